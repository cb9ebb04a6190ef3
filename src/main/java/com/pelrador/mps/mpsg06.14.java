package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public AHViewPager _mviewpager = null;
public PanelWrapper _svp = null;
public List _pagelimit = null;
public List _allrecnid = null;
public short _m_isedit = 0;
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

/**
 * Deletes every open record in turn after one confirmation, counting successes in _s and failures
 * in _t, then rebuilds the browse list and reports both counts.
 */
public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
public ResumableSub_cmdDeleteLot(mpsg06 parent) {
this.parent = parent;
}
mpsg06 parent;
int limit14;
int limit34;
int limit5;
int step14;
int step34;
int step5;
int _i = 0;
int _j = 0;
int _s = 0;
int _t = 0;
String[] _c = null;
int _answer = 0;
erppublic._ftypereturn _resureturn = null;
boolean _resuboolean = false;
String _a = "";
String _b = "";
StringBuilderWrapper _sb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_i = 0;
_j = 0;
_s = 0;
_t = 0;
if (true) break;

case 1:
//try
state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
{
this.state = 4;
this.catchState = 42;
// copy the open record ids; index 0 of allrecnid holds the current position
int size = parent._allrecnid.getSize();
// _j is the record count, since index 0 is not an id. With only the position entry, _j is 0, no
// record is touched and the prompt offers 0 records.
_j = size - 1;
// The ids are copied up front, so the loop below works from a fixed snapshot. The list's size is
// read again after the deletions.
_c = new String[size];
Arrays.fill(_c, "");
if (true) break;
}

case 4:
//for
this.state = 7;
step5 = 1;
limit5 = _j;
_i = 1;
this.state = 44;
if (true) break;

case 44:
this.state = 7;
if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {this.state = 6;}
if (true) break;

case 45:
this.state = 44;
_i += step5;
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
if (true) break;

case 7:
{
this.state = 8;
String message = erppublic._strformat(ba, "是否将当前打开的{0}笔单据直接批量删除?", _j);
CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
// Suspends until the dialog closes. Any answer other than _positive ends the sub before anything
// is deleted or the title changes.
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(message, "警示", "确定", "取消", "", icon, true));
this.state = 46;
return;
}

case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
if (_answer != parent._merp._positive) {
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 12;
_s = 0;
_t = 0;
if (true) break;

case 12:
//for
this.state = 27;
step14 = 1;
limit14 = _j;
_i = 1;
this.state = 47;
if (true) break;

case 47:
this.state = 27;
if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {this.state = 14;}
if (true) break;

case 48:
this.state = 47;
_i += step14;
if (true) break;

case 14:
this.state = 15;
// A record that fails to open counts as a failure without any delete being attempted.
Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i], false));
this.state = 49;
return;

case 49:
this.state = 15;
_resureturn = (erppublic._ftypereturn) result[0];
if (true) break;

case 15:
this.state = 26;
if (_resureturn.Sure) {
this.state = 17;
} else {
this.state = 25;
}
if (true) break;

case 17:
this.state = 18;
// Shows progress in the title, for example "(3/10)" while the third of ten records is deleted.
parent._toolbar1._settitel(erppublic._strformat(ba, "正在删除({0}/{1})...", new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
Common.WaitFor("complete", ba, this, parent._cmddelete(true));
this.state = 50;
return;

case 50:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 18:
this.state = 23;
if (_resuboolean) {
this.state = 20;
} else {
this.state = 22;
}
if (true) break;

case 20:
this.state = 23;
_s++;
if (true) break;

case 22:
this.state = 23;
_t++;
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
_t++;
if (true) break;

case 26:
this.state = 48;
if (true) break;

case 27:
this.state = 28;
_j = parent._allrecnid.getSize() - 1;
if (true) break;

case 28:
this.state = 35;
// The browse list is rebuilt only when more than one id remains after the deletions.
if (_j > 1) {
this.state = 30;
}
if (true) break;

case 30:
// rebuild the browse list from the remaining record ids
this.state = 31;
// _a is the id at the position that index 0 holds.
_a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
// Each remaining id gets a Chr(8) before it, and a tab splits the current id from the list.
// Current "A" with ids "X" and "Y" gives "A", tab, Chr(8) "X", Chr(8) "Y".
_b = BA.ObjectToString(Common.Chr(8));
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 31:
//for
this.state = 34;
step34 = 1;
limit34 = _j;
_i = 1;
this.state = 51;
if (true) break;

case 51:
this.state = 34;
if (step34 > 0 && _i <= limit34 || step34 < 0 && _i >= limit34) {this.state = 33;}
if (true) break;

case 52:
this.state = 51;
_i += step34;
if (true) break;

case 33:
this.state = 52;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(_a + "\t" + _sb.ToString(), "", "", false);
if (true) break;

case 35:
this.state = 40;
if (_t > 0) {
this.state = 37;
} else {
this.state = 39;
}
if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba, "成功删除{0}笔单据,删除失败{1}笔!", new String[]{BA.NumberToString(_s), BA.NumberToString(_t)}), "提示");
if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba, "成功删除{0}笔单据!", _s), "提示");
if (true) break;

case 40:
this.state = 43;
// The title is restored here and in the catch path, so a failure part way through does not leave
// the progress text showing.
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 42:
//catch
this.state = 43;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 the exception propagates. Otherwise it is stored for LastException
            // and the sub jumps to its catch state.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Checks the edit permission of the current page, reopens the current record, then locks the
 * window into edit mode.
 */
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(mpsg06 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
mpsg06 parent;
boolean _noshow;
erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
//try
state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
//if
// the third character of the page's permission string grants editing
this.state = 11;
// substring throws if the permission string is shorter than three characters. That exception goes
// to the catch state and is only logged.
if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))].substring(2, 3).equals("Y")) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// _noshow only suppresses the message. Without permission the sub returns either way.
if (!_noshow) {
this.state = 9;
}
if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!", "提示");
if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 14;
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0)))), false));
this.state = 15;
return;

case 13:
//catch
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar(0, "Cancel", true);
parent._setbuttonbar(1, "Save", true);
parent._toolbar1._enabled("MakeHour", false);
parent._m_isedit = 2;
parent._msetobjlockedandenabled(parent._svp, "", (byte) 4, false);
// Paging stays off while editing, so the user cannot move to another page mid-edit.
parent._mviewpager.setPagingEnabled(false);
parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
parent._toolbar1._settitel(parent._thewincaption + "(修改)");
// Asks the callback to take over the Back key while editing.
Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue", "SetKeyEvent", KeyCodes.KEYCODE_BACK);
if (true) break;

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
