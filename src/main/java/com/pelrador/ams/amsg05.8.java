package com.pelrador.ams;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;

/**
 * Screen class whose resumable subs batch-delete the listed records and switch the current record
 * into edit mode.
 */
public class amsg05  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public ScrollViewWrapper _sv = null;
public AHViewPager _mviewpager = null;
/**
 * Maps a page number to an index into _m_arylimit, the permission string for that page.
 */
public List _pagelimit = null;
/**
 * Set to 2 by cmdEdit while the current record is being edited.
 */
public byte _m_isedit = 0;
/**
 * Element 0 holds the list index of the current record; elements 1 to size-1 hold record ids.
 * Example: [2, "A", "B", "C"] means "B" is current and there are 3 ids.
 */
public List _allrecnid = null;
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;
    
	/**
	 * Each id is opened and then deleted in turn. The user sees a running count in the toolbar
	 * title and a summary at the end.
	 */
	public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
		public ResumableSub_cmdDeleteLot(com.pelrador.ams.amsg05 parent) {
			this.parent = parent;
		}
		com.pelrador.ams.amsg05 parent;
		// bounds and steps of the three For loops
		int copyLimit;
		int copyStep;
		int deleteLimit;
		int deleteStep;
		int joinLimit;
		int joinStep;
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
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;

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
{
this.state = 4;
this.catchState = 42;
int size = parent._allrecnid.getSize();
// _j is the number of record ids, not counting the position slot. With the example list it is 3,
// so _c becomes ["", "A", "B", "C"] and _c[0] stays unused.
_j = size-1;
_c = new String[size];
java.util.Arrays.fill(_c,"");
}
if (true) break;

case 4:
// copy the record ids (index 0 holds the current position)
this.state = 7;
copyStep = 1;
copyLimit = _j;
_i = (int) (1) ;
this.state = 44;
if (true) break;

case 44:
this.state = 7;
if (copyStep > 0 && _i <= copyLimit || copyStep < 0 && _i >= copyLimit) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
if (true) break;
case 45:
this.state = 44;
_i += copyStep;
if (true) break;

case 7:
this.state = 8;
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",_j),"警示","确定","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox16"),parent.__c.True));
this.state = 46;
return;
case 46:
this.state = 8;
// Any answer other than positive ends the sub before anything is opened or deleted, and the title
// is left unchanged.
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
if (_answer!=parent._merp._positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) return ;
;
 if (true) break;

case 11:
this.state = 12;
// Each pass adds exactly one to either _s or _t, so _s + _t equals the _j that was confirmed.
_s = (int) (0);
_t = (int) (0);
if (true) break;

case 12:
// open and delete each record, counting successes and failures
this.state = 27;
deleteStep = 1;
deleteLimit = _j;
_i = (int) (1) ;
this.state = 47;
if (true) break;

case 47:
this.state = 27;
if (deleteStep > 0 && _i <= deleteLimit || deleteStep < 0 && _i >= deleteLimit) {
this.state = 14;
}
if (true) break;

case 14:
this.state = 15;
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
this.state = 49;
return;
case 49:
this.state = 15;
_resureturn = (erppublic._ftypereturn) result[0];
if (true) break;

case 15:
this.state = 26;
// A record that fails to open counts as a failure and no delete is attempted for it.
if (_resureturn.Sure) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(parent._erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_i),BA.NumberToString(_j)}));
parent.__c.WaitFor("complete", ba, this, parent._cmddelete(true));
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
_s = _s+1;
 if (true) break;

case 22:
this.state = 23;
_t = _t+1;
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
_t = _t+1;
 if (true) break;

case 26:
this.state = 48;
 if (true) break;
case 48:
this.state = 47;
_i += deleteStep;
if (true) break;

case 27:
this.state = 28;
// The list size is read again here, while the loop above worked from the copy in _c.
_j = parent._allrecnid.getSize()-1;
if (true) break;

case 28:
this.state = 35;
// The browse list is rebuilt only when more than one id remains.
if (_j>1) { 
this.state = 30;
}if (true) break;

case 30:
// rebuild the browse list from the remaining record ids
this.state = 31;
// Example: with remaining list [1, "A", "B"], _j is 2 and the text passed on is "A", Chr(9),
// Chr(8), "A", Chr(8), "B".
_a = BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get(0)))));
_b = BA.ObjectToString(parent.__c.Chr((int) (8)));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 31:
this.state = 34;
joinStep = 1;
joinLimit = _j;
_i = (int) (1) ;
this.state = 51;
if (true) break;

case 51:
this.state = 34;
if (joinStep > 0 && _i <= joinLimit || joinStep < 0 && _i >= joinLimit) {
this.state = 33;
}
if (true) break;

case 33:
this.state = 52;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
 if (true) break;
case 52:
this.state = 51;
_i += joinStep;
if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(_a+parent.__c.Chr((int) (9))+_sb.ToString(),"",parent.__c.False);
 if (true) break;

case 35:
this.state = 40;
// Both counts are shown only when at least one deletion failed.
if (_t>0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[]{BA.NumberToString(_s),BA.NumberToString(_t)}),"提示");
 if (true) break;

case 39:
this.state = 40;
parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"成功删除{0}笔单据!",_s),"提示");
 if (true) break;

case 40:
this.state = 43;
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 42:
this.state = 43;
this.catchState = 0;
// The title is restored here as well, because an exception skips the restore at state 40.
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent._toolbar1._settitel(parent._thewincaption);
 if (true) break;

case 43:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates. Otherwise
			// execution resumes at the handler state with the exception stored for LastException.
			if (catchState == 0)
				throw e;
			state = catchState;
			ba.setLastException(e);
			}
		}
	}
}
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
public ResumableSub_cmdEdit(com.pelrador.ams.amsg05 parent,boolean _noshow) {
this.parent = parent;
this._noshow = _noshow;
}
com.pelrador.ams.amsg05 parent;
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
// A permission string shorter than three characters makes substring throw. The handler at state 13
// then logs the error and no edit starts.
if (parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (2),(int) (3)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// _noshow only hides the message. The sub still returns without editing.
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
 if (true) break;

case 11:
this.state = 14;
parent.__c.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get(0)))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar((int) (0),"Cancel",parent.__c.True);
parent._setbuttonbar((int) (1),"Save",parent.__c.True);
parent._toolbar1._enabled("New",parent.__c.False);
parent._toolbar1._enabled("CodeBar",parent.__c.False);
parent._m_isedit = BA.numberCast(byte.class, 2);
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",BA.numberCast(byte.class, 4),parent.__c.False);
// Paging stays off while editing, so the user cannot swipe to another page until it is re-enabled.
parent._mviewpager.setPagingEnabled(parent.__c.False);
parent._setbuttonandmenuenabled("cmdNew",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdBrow",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdEdit",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdDelete",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdApproved",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdUnApproved",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdInvalid",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdPrint",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdTop",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdLast",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdRefresh",BA.numberCast(byte.class, 2));
parent._setbuttonandmenuenabled("cmdSave",BA.numberCast(byte.class, 3));
parent._setbuttonandmenuenabled("cmdCancel",BA.numberCast(byte.class, 3));
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// 4 is the back key code
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",4);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
 if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
			if (catchState == 0)
				throw e;
			state = catchState;
			ba.setLastException(e);
			}
		}
	}
}
}
