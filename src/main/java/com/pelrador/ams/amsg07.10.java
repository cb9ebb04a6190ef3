package com.pelrador.ams;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public ScrollViewWrapper _sv = null;
public PanelWrapper _svp = null;
public erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public byte _m_isedit = 0;
public String _showbackstr = "";
public String _m_programid = "";
public String _m_bootgrid = "";
public List _allrecnid = null;
public String[] _m_arylimit = null;
public boolean[] _m_arylog = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

/**
 * Deletes the current record. Completes with True once the record is deleted and the form updated,
 * or False when permission is missing, the data is read-only, the user cancels, or an exception is
 * caught. When _mnoshow is true, no messages or confirmation are shown.
 */
public static class ResumableSub_cmdDelete extends BA.ResumableSub {
public ResumableSub_cmdDelete(com.pelrador.ams.amsg07 parent,boolean _mnoshow) {
this.parent = parent;
this._mnoshow = _mnoshow;
}
com.pelrador.ams.amsg07 parent;
boolean _mnoshow;
int _i = 0;
int _j = 0;
String _a = "";
String _b = "";
String _mno = "";
String _fkey = "";
erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
int _answer = 0;
String _resustr = "";
erpcombobox _cob = null;
ConcreteViewWrapper _v = null;
BA.IterableList viewGroup;
int viewIndex;
int viewCount;
int loopStep;
int loopLimit;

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
_i = 0;
_j = 0;
_a = "";
_b = "";
_mno = "";
_fkey = "";
_run = new erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
break;

case 1:
//try
this.state = 79;
this.catchState = 78;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 78;
break;

case 4:
//if
this.state = 11;
// Delete permission is the fourth character of the current page's limit string. _pagelimit maps
// the page index to an index into _m_arylimit.
if (Common.Not(parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (3),(int) (4)).equals("Y"))) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
//if
this.state = 10;
if (_mnoshow==Common.False) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
break;

case 10:
this.state = 11;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 11:
//if
this.state = 18;
// Any non-empty _showbackstr marks the data as read-only background data, so the delete is
// refused.
if (parent._showbackstr.length()>0) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
break;

case 14:
//if
this.state = 17;
if (_mnoshow==Common.False) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
parent._merp._msgboxasync2("后台数据为只读，请移至前台后再操作！","提示");
break;

case 17:
this.state = 18;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 18:
this.state = 19;
_mno = parent._getobjectvalue("UH001",(byte) (0));
_run._initialize(ba);
break;

case 19:
//if
this.state = 26;
if (_mnoshow==Common.False) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否删除{0}单据资料？",_mno),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
this.state = 80;
return;
case 80:
this.state = 22;
_answer = (Integer) result[0];
break;

case 22:
//if
this.state = 25;
// Anything other than the positive button, including the dialog's cancel, aborts without deleting.
if (_answer!=parent._merp._positive) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 25:
this.state = 26;
break;

case 26:
this.state = 27;
// Edit mode 3 marks a delete. It also selects the _m_arylog flag below and is passed to the log as
// the action code, so _m_arylog needs at least four entries.
parent._m_isedit = (byte) (3);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TS013 FROM SYSTS WHERE TS001=@0","\t"+parent._m_bootgrid));
this.state = 81;
return;
case 81:
this.state = 27;
_resustr = (String) result[0];
break;

case 27:
//if
this.state = 32;
// When no key definition is found for the table, the key falls back to UH001 plus UH002.
if (_resustr.length()==0) { 
this.state = 29;
}else {
this.state = 31;
}
break;

case 29:
this.state = 32;
_fkey = "UH001+UH002";
break;

case 31:
this.state = 32;
_fkey = _resustr;
break;

case 32:
this.state = 33;
_sb.Initialize();
_sb.Append("\t").Append(_mno);
// The key list becomes a parameterised condition. For example, "UH001+UH002" becomes "UH001=? AND
// UH002=?".
_fkey = _fkey.replace("+","=? AND ")+"=?";
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM "+parent._m_bootgrid+" WHERE "+erppublic._replace3(ba,_fkey),_sb.ToString()));
this.state = 82;
return;
case 82:
this.state = 33;
_resustr = (String) result[0];
break;

case 33:
//if
this.state = 36;
if (_mnoshow==Common.False) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
// _resustr now holds the row count returned by the delete.
parent._merp._toastmessageshow2(erppublic._strformat(ba,"共删除{0}条记录！",_resustr),Common.False);
break;

case 36:
//if
this.state = 55;
if (parent._m_arylog[parent._m_isedit]) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
_sb.Initialize();
_sb.Append("KEY:");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("UH001=["+_mno+"]");
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append("DELETE:"+BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
_cob = new erpcombobox();
break;

case 39:
//for
this.state = 54;
_v = new ConcreteViewWrapper();
viewGroup = parent._svp.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewGroup.getSize();
this.state = 83;
break;

case 83:
this.state = 54;
if (viewIndex < viewCount) {
this.state = 41;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(viewGroup.Get(viewIndex)));}
break;

case 84:
this.state = 83;
viewIndex++;
break;

case 41:
this.state = 42;
break;

case 42:
//if
this.state = 53;
if (_v.getTag()!= null) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
break;

case 45:
//if
this.state = 52;
if (_v.getTag() instanceof erpcombobox) { 
this.state = 47;
}
break;

case 47:
this.state = 48;
_cob = (erpcombobox)(_v.getTag());
break;

case 48:
//if
this.state = 51;
// Only combo boxes whose grid name appears inside "_AMSUH_" are added to the log.
if ("_AMSUH_".indexOf(_cob._getgrid())>-1) { 
this.state = 50;
}
break;

case 50:
this.state = 51;
_sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n").Append(_cob._getname()).Append("=[").Append(_cob._gettext()).Append("]");
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 53;
break;

case 53:
this.state = 84;
break;

case 54:
this.state = 55;
_run._cmdsavelog("1",BA.NumberToString(parent._m_isedit),parent._m_programid,erppublic._landinguserno,_mno,_sb.ToString());
break;

case 55:
this.state = 56;
// element 0 of allrecnid holds the index of the current record
_i = (int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))));
// Record ids start at index 1, because element 0 is the pointer. The entry is removed whatever
// count the delete returned.
parent._allrecnid.RemoveAt(_i);
// _j is the last valid record index after the removal. A value of 0 means no records remain.
_j = parent._allrecnid.getSize()-1;
break;

case 56:
//if
this.state = 63;
// If the last record was deleted, the pointer moves back to the new last record.
if (_i>_j) { 
this.state = 58;
}
break;

case 58:
this.state = 59;
break;

case 59:
//if
this.state = 62;
if (_j>=1) { 
this.state = 61;
}
break;

case 61:
this.state = 62;
parent._allrecnid.Set(0, _j);
break;

case 62:
this.state = 63;
break;

case 63:
//if
this.state = 76;
if (_j>=1) { 
this.state = 65;
}else {
this.state = 75;
}
break;

case 65:
this.state = 66;
// Records remain, so the form leaves delete mode. It is re-browsed only when messages are shown.
parent._m_isedit = (byte) (0);
break;

case 66:
//if
this.state = 73;
if (_mnoshow==Common.False) { 
this.state = 68;
}
break;

case 68:
this.state = 69;
// This builds the current id, a tab, then every id each prefixed by Chr(8). For example,
// [2,"A","B","C"] gives "B\t\bA\bB\bC".
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(Common.Chr((int) (8)));
_sb.Initialize();
break;

case 69:
//for
this.state = 72;
this.loopStep = 1;
this.loopLimit = (int) (parent._allrecnid.getSize()-1);
_i = 1 ;
this.state = 85;
break;

case 85:
this.state = 72;
if (this.loopStep > 0 && _i <= this.loopLimit || this.loopStep < 0 && _i >= this.loopLimit) {
this.state = 71;
}
break;

case 71:
this.state = 86;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
break;

case 86:
this.state = 85;
_i = ((int)(0 + _i + this.loopStep));
break;

case 72:
this.state = 73;
parent._cmdbrow(_a+"\t"+_sb.ToString(),"",Common.False);
break;

case 73:
this.state = 76;
break;

case 75:
this.state = 76;
// No records remain, so the form switches to state 127. Record actions are disabled, and only New
// is offered.
parent._m_isedit = (byte) (127);
parent._setbuttonandmenuenabled("cmdEdit",(byte) (0));
parent._setbuttonandmenuenabled("cmdDelete",(byte) (0));
parent._setbuttonandmenuenabled("cmdApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) (2));
parent._setbuttonandmenuenabled("cmdInvalid",(byte) (2));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (2));
parent._setbuttonandmenuenabled("cmdTop",(byte) (2));
parent._setbuttonandmenuenabled("cmdLast",(byte) (2));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (2));
parent._toolbar1._settitel(parent._thewincaption);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (3),Common.True);
parent._setbuttonbar((int) (0),"New",Common.True);
break;

case 76:
this.state = 79;
Common.ReturnFromResumableSub(this, Common.True);
return;

case 78:
//catch
this.state = 79;
this.catchState = 0;
// Every exception from the try section is logged here and ends the sub with False.
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, Common.False);
return;

case 79:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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
