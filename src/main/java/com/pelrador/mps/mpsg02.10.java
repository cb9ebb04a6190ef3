package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;

/**
 * Form class whose delete-all and edit actions run as resumable subs that suspend at each WaitFor
 * and continue in resume().
 */
public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public ScrollViewWrapper _sv = null;
public PanelWrapper _svp2 = null;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public byte _m_isedit = 0;
/**
 * Element 0 holds the list position of the current record, and elements 1 onward hold record ids.
 * For example, [2, "A", "B", "C"] gives three records with "B" as the current one.
 */
public List _allrecnid = null;
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

// Asks for confirmation, then opens and deletes every loaded record in turn and reports the counts.
public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
public ResumableSub_cmdDeleteLot(com.pelrador.mps.mpsg02 parent) {
this.parent = parent;
}
com.pelrador.mps.mpsg02 parent;
int loadLimit;
int deleteLimit;
int appendLimit;
int loadStep;
int deleteStep;
int appendStep;
int index = 0;
int last = 0;
int _answer = 0;
int successCount = 0;
int failCount = 0;
erppublic._ftypereturn _resureturn = null;
boolean _resuboolean = false;
String firstId = "";
String separator = "";
StringBuilderWrapper idBuilder = null;
String[] ids = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
index = (int) (0);
last = (int) (0);
successCount = (int) (0);
failCount = (int) (0);
if (true) break;

case 1:
this.state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3: {
this.state = 4;
this.catchState = 42;
// Ids are copied into an array before any deletion, so the delete loop walks the ids as they stood
// at confirmation and never reads _allrecnid while it runs.
int size = parent._allrecnid.getSize();
last = (int) (size-1);
ids = new String[size];
java.util.Arrays.fill(ids,"");
if (true) break;
}

case 4:
this.state = 7;
this.loadStep = 1;
this.loadLimit = last;
// Starts at 1 because element 0 is the position, not an id.
index = (int) (1) ;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
ids[index] = BA.ObjectToString(parent._allrecnid.Get(index));
 if (true) break;

case 7:
this.state = 8;
// The count shown is size minus one, so it excludes element 0.
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",last),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
this.state = 46;
return;
case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
// Any answer other than positive ends the sub before anything is opened or deleted.
if (_answer!=parent._merp._positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) return ;
if (true) break;

case 11:
this.state = 12;
successCount = (int) (0);
failCount = (int) (0);
if (true) break;

case 12:
this.state = 27;
this.deleteStep = 1;
this.deleteLimit = last;
index = (int) (1) ;
this.state = 47;
if (true) break;

case 14:
this.state = 15;
// The delete call takes no id, so each record is opened first.
Common.WaitFor("complete", ba, this, parent._cmdopen(ids[index]));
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
}else {
// A record that fails to open counts as a failure, and no delete is tried for it.
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(index),BA.NumberToString(last)}));
Common.WaitFor("complete", ba, this, parent._cmddelete(anywheresoftware.b4a.keywords.Common.True));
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
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
successCount = (int) (successCount+1);
 if (true) break;

case 22:
this.state = 23;
failCount = (int) (failCount+1);
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
failCount = (int) (failCount+1);
 if (true) break;

case 26:
this.state = 48;
 if (true) break;

case 27:
this.state = 28;
// Recounted after the loop, because the number of entries may differ from the count taken before
// deleting.
last = (int) (parent._allrecnid.getSize()-1);
if (true) break;

case 28:
this.state = 35;
// The browse list is rebuilt only when more than one record is left.
if (last>1) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// Looks up the id at the position stored in element 0.
firstId = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int)(0))))));
separator = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
idBuilder = new StringBuilderWrapper();
idBuilder.Initialize();
if (true) break;

case 31:
this.state = 34;
this.appendStep = 1;
this.appendLimit = last;
index = (int) (1) ;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
// Each id gets a character 8 in front. Remaining ids "A" and "B" with firstId "B" produce "B",
// character 9, character 8 "A", character 8 "B".
idBuilder.Append(separator).Append(BA.ObjectToString(parent._allrecnid.Get(index)));
 if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(firstId+anywheresoftware.b4a.keywords.Common.Chr((int) (9))+idBuilder.ToString(),"",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 35:
this.state = 40;
if (failCount>0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(successCount),BA.NumberToString(failCount)}),"提示");
 if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",successCount),"提示");
 if (true) break;

case 40:
this.state = 43;
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

// Error path: logs the exception and restores the caption so the progress title does not stay on
// screen.
case 42:
this.state = 43;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

case 44:
this.state = 7;
// Inclusive for-loop test with step 1. When last is below 1, the body never runs.
if ((loadStep > 0 && index <= loadLimit) || (loadStep < 0 && index >= loadLimit)) this.state = 6;
if (true) break;

case 45:
this.state = 44;
index = index + loadStep;
if (true) break;

case 47:
this.state = 27;
if ((deleteStep > 0 && index <= deleteLimit) || (deleteStep < 0 && index >= deleteLimit)) this.state = 14;
if (true) break;

case 48:
this.state = 47;
index = index + deleteStep;
if (true) break;

case 51:
this.state = 34;
if ((appendStep > 0 && index <= appendLimit) || (appendStep < 0 && index >= appendLimit)) this.state = 33;
if (true) break;

case 52:
this.state = 51;
index = index + appendStep;
if (true) break;

default:
if (true) break;
}
          } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates to the caller.
            if (this.catchState == 0) {
              throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
          }
}
}
}
// Opens the current record for editing when the page allows it and switches the form into edit mode.
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(com.pelrador.mps.mpsg02 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.mps.mpsg02 parent;
boolean _noshow;
erppublic._ftypereturn _resu = null;
erpgrid _mgrid = null;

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
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
this.state = 11;
// The page's entry in _pagelimit selects a rights string, and its third character must be "Y". A
// string shorter than three characters throws and is logged through state 13.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// When _noshow is set, the missing right is ignored without a message.
if (anywheresoftware.b4a.keywords.Common.Not(_noshow)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
if (true) return ;
 if (true) break;

case 11:
this.state = 14;
// Opens the current record, the id at the position stored in element 0.
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar((int) (0),"Cancel",anywheresoftware.b4a.keywords.Common.True);
parent._setbuttonbar((int) (1),"Save",anywheresoftware.b4a.keywords.Common.True);
parent._toolbar1._enabled("New",anywheresoftware.b4a.keywords.Common.False);
parent._toolbar1._enabled("CodeBar",anywheresoftware.b4a.keywords.Common.False);
// Everything from here on switches the form to edit mode. If an exception occurs partway, state 13
// only logs it, so the steps already applied stay in effect.
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),anywheresoftware.b4a.keywords.Common.False);
// Page swiping is turned off so the current page cannot change while editing.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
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
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
_mgrid = (erpgrid) parent._svp2.GetView((int) (0)).getTag();
_mgrid._appendmsflexgrid((int) (5));
// Tells the callback to handle the back key while the form is in edit mode.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,BA.ObjectToString(parent._meventname+"_SetValue"),"SetKeyEvent",(Object)(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK));
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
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
