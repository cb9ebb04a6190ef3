package com.pelrador.ams;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpgrid;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public ScrollViewWrapper _sv = null;
	public PanelWrapper _svp2 = null;
	public erptoolbar _toolbar1 = null;
	public String _thewincaption = "";
	public AHViewPager _mviewpager = null;
	public List _pagelimit = null;
	public byte _m_isedit = 0;
	public List _allrecnid = null;
	public String[] _m_arylimit = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
		public ResumableSub_cmdDeleteLot(amsg07 parent) {
			this.parent = parent;
		}
		amsg07 parent;
		int limit14;
		int limit34;
		int limit5;
		int step14;
		int step34;
		int step5;
		int _index = 0;
		int _lastindex = 0;
		int _okcount = 0;
		int _failcount = 0;
		String[] _codes = null;
		int _answer = 0;
		erppublic._ftypereturn _resureturn = null;
		boolean _resuboolean = false;
		String _prefix = "";
		String _separator = "";
		StringBuilderWrapper _sb = null;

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
_index = 0;
_lastindex = 0;
_okcount = 0;
_failcount = 0;
if (true) break;

case 1:
this.state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 42;
_lastindex = parent._allrecnid.getSize()-1;
// The ids are copied into codes before anything is deleted, so the delete loop works from this
// snapshot however allrecnid changes meanwhile. The fill leaves codes[0] as "" rather than null.
_codes = new String[(int) (_lastindex+1)];
Arrays.fill(_codes,"");
if (true) break;

case 4:
// entry 0 of allrecnid is not a record id, so the loop starts at 1
this.state = 7;
step5 = 1;
limit5 = _lastindex;
_index = 1 ;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
_codes[_index] = BA.ObjectToString(parent._allrecnid.Get(_index));
 if (true) break;

case 7:
this.state = 8;
// The count shown is lastindex, the number of ids excluding entry 0. For example, allrecnid = [2,
// "A", "B", "C"] gives 3.
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",(Object)(_lastindex)),"警示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 46;
return;
case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
if (_answer!=parent._merp._positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Declining the prompt ends the sub before any record is opened or deleted, so both counters stay
// 0 and no message is shown.
if (true) return ;
 if (true) break;

case 11:
this.state = 12;
_okcount = (int) (0);
_failcount = (int) (0);
if (true) break;

case 12:
this.state = 27;
step14 = 1;
limit14 = _lastindex;
_index = 1 ;
this.state = 47;
if (true) break;

case 14:
this.state = 15;
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(_codes[_index]));
this.state = 49;
return;
case 49:
this.state = 15;
_resureturn = (erppublic._ftypereturn) result[0];
if (true) break;

case 15:
this.state = 26;
// A record that fails to open is counted as a failure and no delete is attempted for it.
if (_resureturn.Sure) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(parent._erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_index),BA.NumberToString(_lastindex)}));
parent.__c.WaitFor("complete", ba, this, parent._cmddelete(parent.__c.True));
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
_okcount = (int) (_okcount+1);
 if (true) break;

case 22:
this.state = 23;
_failcount = (int) (_failcount+1);
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
_failcount = (int) (_failcount+1);
 if (true) break;

case 26:
this.state = 48;
 if (true) break;

case 27:
this.state = 28;
// The size is read again because the value from before the loop counted ids that existed before
// the deletions.
_lastindex = parent._allrecnid.getSize()-1;
if (true) break;

case 28:
this.state = 35;
// The browse list is reloaded only when at least two ids follow entry 0. Otherwise it is left as
// is.
if (_lastindex>1) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// Entry 0 holds an index into allrecnid, and the id at that index becomes the prefix. For example,
// with [2, "A", "B", "C"] the prefix is "B".
_prefix = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get(0)))));
_separator = BA.ObjectToString(parent.__c.Chr((int) (8)));
(_sb = new StringBuilderWrapper()).Initialize();
if (true) break;

case 31:
this.state = 34;
step34 = 1;
limit34 = _lastindex;
_index = 1 ;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
// Each id is preceded by Chr(8), so the ids "A" and "C" give "\bA\bC" and the call receives prefix
// + "\t" + "\bA\bC".
_sb.Append(_separator).Append(BA.ObjectToString(parent._allrecnid.Get(_index)));
 if (true) break;

case 34:
// reload the browse list with the remaining record ids
this.state = 35;
parent._cmdbrow(_prefix+"\t"+_sb.ToString(),"",parent.__c.False);
 if (true) break;

case 35:
this.state = 40;
if (_failcount>0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(_okcount),BA.NumberToString(_failcount)}),"提示");
 if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"成功删除{0}笔单据!",(Object)(_okcount)),"提示");
 if (true) break;

case 40:
this.state = 43;
// The caption is restored here and also in the error handler, so it never keeps the progress text.
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
// Any exception from state 3 onward lands here, is logged and ends the sub. The remaining records
// are then neither deleted nor counted.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) return ;

case 44:
this.state = 7;
if ((step5 > 0 && _index <= limit5) || (step5 < 0 && _index >= limit5)) this.state = 6;
if (true) break;

case 45:
this.state = 44;
_index = ((int)(0 + _index + step5)) ;
if (true) break;

case 47:
this.state = 27;
if ((step14 > 0 && _index <= limit14) || (step14 < 0 && _index >= limit14)) this.state = 14;
if (true) break;

case 48:
this.state = 47;
_index = ((int)(0 + _index + step14)) ;
if (true) break;

case 51:
this.state = 34;
if ((step34 > 0 && _index <= limit34) || (step34 < 0 && _index >= limit34)) this.state = 33;
if (true) break;

case 52:
this.state = 51;
_index = ((int)(0 + _index + step34)) ;
 if (true) break;
            }
        }
     } catch (Exception e) {
      // With catchState 0, outside the guarded steps, an exception is rethrown instead of being
      // routed to a handler state.
      if (this.catchState == 0) {
       throw e;
      }
      this.state = this.catchState;
      ba.setLastException(e);
     }
    }
    }
}
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(amsg07 parent,boolean Noshow) {
this.parent = parent;
this._noshow = Noshow;
}
amsg07 parent;
boolean _noshow;
erppublic._ftypereturn _resu = null;
erpgrid _mgrid = null;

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
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
if (true) break;

case 4:
// the third character of the page's permission string grants editing
this.state = 11;
// If the permission string is shorter than three characters, substring throws, and the handler in
// state 13 logs the error.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// When Noshow is true, a missing permission ends the sub silently.
if (_noshow==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
 if (true) break;

case 10:
this.state = 11;
if (true) return ;

case 11:
this.state = 14;
// The record opened for editing is the one at the index stored in entry 0 of allrecnid.
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._enabled("New",parent.__c.False);
parent._toolbar1._enabled("CodeBar",parent.__c.False);
// From here on the form is in edit mode. m_isedit becomes 2 and the view pager's paging is
// switched off. Browse and approval commands get mode 2, while Save and Cancel get mode 3.
parent._m_isedit = (byte) (2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) (4),parent.__c.False);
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
parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mgrid._appendmsflexgrid((int) (5));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// The back key is handed to the callback's _SetValue sub while editing.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",KeyCodes.KEYCODE_BACK);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) return ;
}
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
