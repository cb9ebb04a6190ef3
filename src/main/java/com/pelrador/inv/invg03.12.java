package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erp80.library.erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
    public de.amberhome.viewpager.AHViewPager _mviewpager = null;
    public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
    public byte _m_isedit = (byte)0;
    public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
    public String[] _m_arylimit = null;
    public com.zenbelio.system.erpsystem _merp = null;
    public com.zenbelio.lib.erppublic _erppublic = null;

// Deletes every record listed in allRecnid one by one after confirmation,
// then browses the records that are left and reports the result.
public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
public ResumableSub_cmdDeleteLot(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
int _i = 0;
int _j = 0;
int _s = 0;
int _t = 0;
String[] _c = null;
int _answer = 0;
com.zenbelio.lib.erppublic._ftypereturn _resureturn = null;
boolean _resuboolean = false;
String _a = "";
String _b = "";
StringBuilderWrapper _sb = null;
int copyStep;
int copyLimit;
int deleteStep;
int deleteLimit;
int joinStep;
int joinLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
_s = 0;
_t = 0;
if (true) break;

case 1:
this.state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 42;
int size = parent._allrecnid.getSize();
_j = size - 1;
// Slot 0 of allRecnid holds an index, and the record ids sit in slots 1 to size-1. So _j is the id
// count. For example, size 6 gives five ids at indices 1 to 5, and _c[0] stays "".
_c = new String[size];
Arrays.fill(_c, "");
if (true) break;

case 4:
this.state = 7;
this.copyStep = 1;
this.copyLimit = _j;
_i = 1;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
if (true) break;

case 7:
this.state = 8;
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba, "是否将当前打开的{0}笔单据直接批量删除?", _j), "警示", "确定", "取消", "", erppublic._getbmpfromxml(ba, "erp_msgbox16"), true));
this.state = 46;
return;

case 8:
this.state = 11;
// Any answer other than the positive button ends the routine before anything is deleted.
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
this.state = 27;
this.deleteStep = 1;
this.deleteLimit = _j;
_i = 1;
this.state = 47;
if (true) break;

case 14:
this.state = 15;
// Ids are read from the _c snapshot, not from allRecnid, so the loop keeps working from the list
// taken before any delete ran.
Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
this.state = 49;
return;

case 15:
this.state = 26;
// A record that fails to open counts as a failure, as does a delete that returns false, so _s + _t
// always equals the id count.
if (_resureturn.Sure) {
this.state = 17;
}else {
this.state = 25;
}
if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(erppublic._strformat(ba, "正在删除({0}/{1})...", new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
Common.WaitFor("complete", ba, this, parent._cmddelete(true));
this.state = 50;
return;

case 18:
this.state = 23;
if (_resuboolean) {
this.state = 20;
}else {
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
// The size is read again instead of reusing the old _j, so the browse below uses the list as it
// stands after the deletes.
_j = parent._allrecnid.getSize() - 1;
if (true) break;

case 28:
this.state = 35;
// The browse runs only when at least two ids remain. With one id or none, only the summary is
// shown.
if (_j > 1) {
this.state = 30;
}
if (true) break;

case 30:
this.state = 31;
// The entry that slot 0 points to becomes the lead value of the browse key.
_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(Common.Chr(8));
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 31:
this.state = 34;
this.joinStep = 1;
this.joinLimit = _j;
_i = 1;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
// Every id is preceded by Chr(8). With slot 0 = 2 and ids A, B, C, the key is "B", a tab, then
// \bA\bB\bC.
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(_a + "\t" + _sb.ToString(), "", false);
if (true) break;

case 35:
this.state = 40;
// The failure count appears in the message only when at least one delete did not go through.
if (_t > 0) {
this.state = 37;
}else {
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
// This replaces the progress text that was set during the loop.
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
// The error path also resets the title, so the progress text does not stay on the toolbar after an
// exception.
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

case 44:
this.state = 7;
// The step is always 1 here, so this loop runs from index 1 up to copyLimit.
if (this.copyStep > 0 && _i <= this.copyLimit || this.copyStep < 0 && _i >= this.copyLimit) {
this.state = 6;
}
if (true) break;

case 45:
this.state = 44;
_i += this.copyStep;
if (true) break;

case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 47:
this.state = 27;
if (this.deleteStep > 0 && _i <= this.deleteLimit || this.deleteStep < 0 && _i >= this.deleteLimit) {
this.state = 14;
}
if (true) break;

case 48:
this.state = 47;
_i += this.deleteStep;
if (true) break;

case 49:
this.state = 15;
_resureturn = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
if (true) break;

case 50:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 51:
this.state = 34;
if (this.joinStep > 0 && _i <= this.joinLimit || this.joinStep < 0 && _i >= this.joinLimit) {
this.state = 33;
}
if (true) break;

case 52:
this.state = 51;
_i += this.joinStep;
if (true) break;

            }
        } catch (Exception e) {
            // Outside a try region the exception propagates. Inside one, it jumps to the handler
            // state, and LastException carries it there.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

// Opens the current record and switches the window into edit mode,
// provided the current page grants the edit permission.
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(com.pelrador.inv.invg03 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.inv.invg03 parent;
boolean _noshow;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
// the third character of the page's permission string marks edit rights
this.state = 11;
// _pagelimit maps the current page to an entry of _m_arylimit. A string shorter than three
// characters throws here, and the catch state then only logs it.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y")==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 10;
 // When _noshow is true, the routine returns silently without a message.
 if (_noshow==parent.__c.False) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
;
;
if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 14;
// This opens the record whose index is stored in slot 0 of allRecnid.
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._enabled("New",parent.__c.False);
parent._toolbar1._enabled("CodeBar",parent.__c.False);
// A value of 2 marks the window as being in edit mode.
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),parent.__c.False);
// Paging is switched off so the page cannot change while a record is being edited.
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
// Save and Cancel get mode 3, while every other command gets mode 2.
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
parent._setbuttonandmenuenabled("cmdUpImage",(byte) (2));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// The back key is passed to the caller's _SetValue sub while editing.
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",parent.__c.KeyCodes.KEYCODE_BACK);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
