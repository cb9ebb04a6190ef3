package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public byte _m_isedit = 0;
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Deletes all open records after confirmation and reports how many succeeded and failed.
    public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {

        public ResumableSub_cmdDeleteLot(com.pelrador.moc.mocg04 parent) {
            this.parent = parent;
        }
        com.pelrador.moc.mocg04 parent;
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

        StringBuilderWrapper _sb = null;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        java.lang.String _a = "";
        java.lang.String _b = "";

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
this.state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
{
this.state = 4;
this.catchState = 42;
// Item 0 of allrecnid holds the position of the current record, so only items 1 to size-1 are
// record IDs. For example, a size of 4 gives _j = 3 IDs, and _c[0] stays "".
int size = parent._allrecnid.getSize();
_j = size - 1;
_c = new String[size];
Arrays.fill(_c,"");
if (true) break;
}

case 4:
//for
this.state = 7;
step5 = 1;
limit5 = _j;
// Starts at 1 to skip the position item. An empty list gives _j = -1, so the loop does not run.
_i = 1;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
 if (true) break;

case 7:
{
this.state = 8;
String s = erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",_j);
CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(s,"警示","确定","取消","",wrapper,true));
this.state = 46;
return;
}
case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
//if
this.state = 11;
// Any answer except positive ends here, before the title is changed and before anything is
// deleted.
if (_answer!=parent._merp._positive) { 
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

case 14:
this.state = 15;
// cmddelete takes no ID, so each record is opened first to make it the one that gets deleted.
Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
this.state = 49;
return;
case 49:
this.state = 15;
_resureturn = (erppublic._ftypereturn) result[0];
if (true) break;

case 15:
//if
this.state = 26;
if (_resureturn.Sure) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_i),BA.NumberToString(_j)}));
Common.WaitFor("complete", ba, this, parent._cmddelete(true));
this.state = 50;
return;
case 50:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 18:
//if
this.state = 23;
if (_resuboolean) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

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

// A record that fails to open counts as a failure, just like a failed delete.
case 25:
this.state = 26;
_t++;
 if (true) break;

case 26:
this.state = 48;
 if (true) break;

case 27:
this.state = 28;
// Counts the list again after the deletes, because the earlier _j can be out of date.
_j = parent._allrecnid.getSize()-1;
if (true) break;

case 28:
//if
this.state = 35;
// Rebrowses only when more than one ID is left. For example, a size of 3 gives _j = 2.
if (_j>1) { 
this.state = 30;
}if (true) break;

case 30:
// item 0 of allrecnid is used as the index of the current record
this.state = 31;
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get(0)))));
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

case 33:
this.state = 52;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
 if (true) break;

case 34:
this.state = 35;
// The browse key is the current record's ID, a tab, then every ID with Chr(8) before it. For
// example, if the current ID is "A" and the list holds "A" and "B", the key is "A", tab, Chr(8),
// "A", Chr(8), "B".
parent._cmdbrow(_a+"\t"+_sb.ToString(),"",false);
 if (true) break;

case 35:
//if
this.state = 40;
if (_t>0) {
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(_s),BA.NumberToString(_t)}),"提示");
 if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",_s),"提示");
 if (true) break;

case 40:
this.state = 43;
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

// On any exception, the error is logged and the window caption is restored, the same as on the
// normal path.
case 42:
this.state = 43;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

case 44:
//for
this.state = 7;
if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {
this.state = 6;
}
if (true) break;

case 45:
this.state = 44;
_i += step5;
if (true) break;
case 47:
//for
this.state = 27;
if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {
this.state = 14;
}
if (true) break;

case 48:
this.state = 47;
_i += step14;
if (true) break;
case 51:
//for
this.state = 34;
if (step34 > 0 && _i <= limit34 || step34 < 0 && _i >= limit34) {
this.state = 33;
}
if (true) break;

case 52:
this.state = 51;
_i += step34;
if (true) break;
default:
if (true) break;
}
}
catch (Exception e) {
// A catchState of 0 means the failure happened outside the try region, so it is rethrown.
if (catchState == 0) throw e;
state = catchState;
ba.setLastException(e);}
}

    }
}
// Opens the current record for editing when the page's rights allow it.
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(com.pelrador.moc.mocg04 parent,boolean Noshow) {
this.parent = parent;
this._noshow = Noshow;
}
com.pelrador.moc.mocg04 parent;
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
this.state = 1;
if (true) break;

case 1:
//try
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
//if
this.state = 11;
// The third character of the page's rights string must be "Y". A rights string shorter than 3
// characters throws here, and the error is only logged.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring(2,3).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// When Noshow is true, the refusal is silent.
if (_noshow==false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
return;

case 11:
this.state = 14;
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get(0)))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar(0,"Cancel",true);
parent._setbuttonbar(1,"Save",true);
parent._toolbar1._enabled("New",false);
parent._toolbar1._enabled("CodeBar",false);
// edit mode
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),false);
// Paging stays off while editing so the user cannot swipe to another page mid-edit.
parent._mviewpager.setPagingEnabled(false);
// Browse and record commands get mode 2, and the edit-only commands below get mode 3.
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
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
parent._setbuttonandmenuenabled("cmdCreateSum",(byte) (3));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (3));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// Passes the back key to the callback's _SetValue sub under "SetKeyEvent".
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",KeyCodes.KEYCODE_BACK);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;
default:
if (true) break;
}
}
catch (Exception e) {
if (catchState == 0) throw e;
state = catchState;
ba.setLastException(e);}
}
}
}
}
