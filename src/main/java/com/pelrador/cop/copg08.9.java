package com.pelrador.cop;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Page class whose batch-delete and edit commands run as resumable state machines, so they can
 * wait on dialogs and record loads without blocking the UI thread.
 */
public class copg08
    extends B4AClass.ImplB4AClass 
		implements BA.SubDelegator
{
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
	
	/**
	 * Batch delete of every record in _allrecnid except element 0. Each WaitFor records the next
	 * state and returns, and resume re-enters the switch at that state.
	 */
	public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
		public ResumableSub_cmdDeleteLot(com.pelrador.cop.copg08 parent) {
			this.parent = parent;
		}
		com.pelrador.cop.copg08 parent;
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
		int step5;
		int limit5;
		int step14;
		int limit14;
		int step34;
		int limit34;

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
state = 43;
this.catchState = 42;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 42;
_i = 0;
_j = 0;
_s = 0;
_t = 0;
// The ids are copied before any deletion, so the loop walks the original set even if deleting
// changes _allrecnid. Slot 0 stays "" and is never used.
_c = new String[parent._allrecnid.getSize()];
Arrays.fill(_c,"");
// Example: with a list of size 6, _j is 5, so ids 1..5 are copied and the prompt offers 5 records.
_j = _c.length - 1;
if (true) break;

case 4:
this.state = 7;
step5 = 1;
limit5 = _j;
_i = (int) (1) ;
this.state = 44;
if (true) break;

case 6:
this.state = 45;
_c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",(Object) (_j)),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),anywheresoftware.b4a.keywords.Common.True));
this.state = 46;
return;
case 46:
this.state = 8;
_answer = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
// Any answer other than positive ends here, before the title is changed or any record is touched.
if (_answer!=parent._merp._positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) return;
if (true) break;

case 11:
this.state = 12;
_s = 0;
_t = 0;
if (true) break;

case 12:
this.state = 27;
step14 = 1;
limit14 = _j;
_i = (int) (1) ;
this.state = 47;
if (true) break;

case 14:
this.state = 15;
// Each record must be opened before _cmddelete is called, because the delete acts on whatever
// record is currently open.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
this.state = 49;
return;
case 49:
this.state = 15;
_resureturn = (erppublic._ftypereturn) result[0];
if (true) break;

case 15:
this.state = 26;
// A record that fails to open counts as a failure, just like a failed delete. So _s + _t always
// equals _j.
if (_resureturn.Sure==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[]{BA.NumberToString(_i),BA.NumberToString(_j)}));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmddelete(anywheresoftware.b4a.keywords.Common.True));
this.state = 50;
return;
case 50:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 18:
this.state = 23;
if (_resuboolean==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_s = (int) (_s+1);
if (true) break;

case 22:
this.state = 23;
_t = (int) (_t+1);
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
_t = (int) (_t+1);
if (true) break;

case 26:
this.state = 48;
if (true) break;

case 27:
this.state = 28;
// re-read the collection size after the deletions
_j = (int) (parent._allrecnid.getSize()-1);
if (true) break;

case 28:
// only browse the remaining records as a batch when more than one is left
this.state = 35;
if (_j>1) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// element 0 holds the index of the current record
_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(parent.__c.Chr((int) (8)));
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 31:
this.state = 34;
step34 = 1;
limit34 = _j;
_i = (int) (1) ;
this.state = 51;
if (true) break;

case 33:
this.state = 52;
_sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 34:
this.state = 35;
parent._cmdbrow(_a+parent.__c.Chr((int) (9))+_sb.ToString(),"",parent.__c.False);
if (true) break;

case 35:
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
parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",(Object) (_s)),"提示");
if (true) break;

case 40:
this.state = 43;
// The "deleting (i/j)" progress title is replaced by the plain caption on both normal completion
// and the catch path (state 42).
parent._toolbar1._settitel(parent._thewincaption);
if (true) break;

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
// loop test of the first For loop
this.state = 7;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) { 
this.state = 6;
}if (true) break;

case 45:
this.state = 44;
_i = _i + step5;
if (true) break;

case 47:
// loop test of the delete loop
this.state = 27;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) { 
this.state = 14;
}if (true) break;

case 48:
this.state = 47;
_i = _i + step14;
if (true) break;

case 51:
// loop test of the browse loop
this.state = 34;
if ((step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34)) { 
this.state = 33;
}if (true) break;

case 52:
this.state = 51;
_i = _i + step34;
if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception is rethrown. Otherwise
            // control jumps to the catch state, with the exception kept for LastException.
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
	/**
	 * _noshow suppresses only the no-permission message box. The permission check itself still
	 * returns early.
	 */
	public ResumableSub_cmdEdit(com.pelrador.cop.copg08 parent,boolean _noshow) {
		this.parent = parent;
		this._noshow = _noshow;
	}
	com.pelrador.cop.copg08 parent;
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
state = 14;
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
// The current page is mapped through _pagelimit to a slot in _m_arylimit. A permission string
// shorter than 3 characters makes substring throw, which lands in state 13 and is logged.
if ((parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))]).substring((int) (2),(int) (3)).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_noshow== anywheresoftware.b4a.keywords.Common.False) { 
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
// Element 0 of _allrecnid holds the index of the current record, so this reopens that record
// before switching into edit mode.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))))));
this.state = 15;
return;
case 15:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
parent._setbuttonbar(0,"Cancel",anywheresoftware.b4a.keywords.Common.True);
parent._setbuttonbar(1,"Save",anywheresoftware.b4a.keywords.Common.True);
parent._toolbar1._enabled("New",anywheresoftware.b4a.keywords.Common.False);
parent._toolbar1._enabled("CodeBar",anywheresoftware.b4a.keywords.Common.False);
// Edit mode is set before the controls under _sv are relocked. cmdSave and cmdCancel get mode 3,
// while every other command gets mode 2.
parent._m_isedit = 2;
parent._msetobjlockedandenabled(parent._sv.getPanel(),"",(byte) 4,anywheresoftware.b4a.keywords.Common.False);
// no page turning while editing
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._setbuttonandmenuenabled("cmdNew",(byte) 2);
parent._setbuttonandmenuenabled("cmdBrow",(byte) 2);
parent._setbuttonandmenuenabled("cmdEdit",(byte) 2);
parent._setbuttonandmenuenabled("cmdDelete",(byte) 2);
parent._setbuttonandmenuenabled("cmdApproved",(byte) 2);
parent._setbuttonandmenuenabled("cmdUnApproved",(byte) 2);
parent._setbuttonandmenuenabled("cmdInvalid",(byte) 2);
parent._setbuttonandmenuenabled("cmdPrint",(byte) 2);
parent._setbuttonandmenuenabled("cmdTop",(byte) 2);
parent._setbuttonandmenuenabled("cmdLast",(byte) 2);
parent._setbuttonandmenuenabled("cmdRefresh",(byte) 2);
parent._setbuttonandmenuenabled("cmdSave",(byte) 3);
parent._setbuttonandmenuenabled("cmdCancel",(byte) 3);
parent._toolbar1._settitel(parent._thewincaption+"(修改)");
// The back key code is passed to the owner's <eventname>_SetValue handler under "SetKeyEvent"
// while editing is in progress.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",parent.__c.KeyCodes.KEYCODE_BACK);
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
