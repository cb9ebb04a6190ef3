package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
    public String _meventname = "";
public Object _mcallback = null;
public erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public ScrollViewWrapper _sv = null;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public byte _m_isedit = (byte)0;
public List _allrecnid = null;
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;
/**
 * Deletes the records whose ids are in entries 1 onward of _allrecnid, one at a time, after asking
 * the user once, then rebuilds the browse list and reports how many were deleted and how many
 * failed.
 */
public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
        public ResumableSub_cmdDeleteLot(sfcg11 parent) {
            this.parent = parent;
        }
        sfcg11 parent;
        int index = 0 ;
        int lastIndex = 0 ;
        int successCount = 0 ;
        int failCount = 0 ;
        String[] recIds = null ;
        int _answer = 0;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        String firstRecId = "";
        String separator = "";
        StringBuilderWrapper sb = null;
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
while (true) {
		switch (state) {
			case -1:
				return;
			case 0:
				state = 1;
				index = 0 ;
				lastIndex = 0 ;
				successCount = 0 ;
				failCount = 0 ;
continue;
			case 1:
				state = 43;
				this.catchState = 42;
				state = 3;
continue;
			case 3:
				{
				this.state = 4;
				this.catchState = 42;
				int size = parent._allrecnid.getSize();
				this.lastIndex = size-1 ;
				this.recIds = new String[size];
				// Slot 0 stays empty because entry 0 of the list holds a position, not an id; the
				// delete loop reads ids from this copy, not from the list, which is sized again
				// after the loop.
				Arrays.fill(this.recIds,"");
				if (true) break;
				}
			case 4:
				this.state = 7;
				step5 = 1;
				limit5 = lastIndex;
				index = 1 ;
				this.state = 44;
				if (true) break;
			case 6:
				this.state = 45;
				this.recIds[index] = BA.ObjectToString(parent._allrecnid.Get(index));
if (true) break;
			case 7:
				this.state = 8;
				// The count shown is size minus one, since entry 0 is not a record.
				Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(erppublic._strformat(ba,"是否将当前打开的{0}笔单据直接批量删除?",lastIndex),"警示","确定","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True));
				this.state = 46;
				return;
			case 8:
				this.state = 11;
				// Any answer but positive ends the sub before anything is deleted or the title is
				// changed.
				if (_answer!=parent._merp._positive) { 
					this.state = 10;
;}
				if (true) break;
			case 10:
				this.state = 11;
				return;
			case 11:
				this.state = 12;
				successCount = 0 ;
				failCount = 0 ;
				if (true) break;
			case 12:
				this.state = 27;
				step14 = 1;
				limit14 = lastIndex;
				index = 1 ;
				this.state = 47;
				if (true) break;
			case 14:
				this.state = 15;
				// Each record must be opened before cmdDelete can act on it.
				Common.WaitFor("complete", ba, this, parent._cmdopen(recIds[index]));
				this.state = 49;
				return;
			case 15:
				this.state = 26;
				// A record that fails to open counts as a failure and is not deleted.
				if (_resureturn.Sure) { 
					this.state = 17;
;}
				else {
					this.state = 25;
;}
				if (true) break;
			case 17:
				this.state = 18;
				parent._toolbar1._settitel(erppublic._strformat(ba,"正在删除({0}/{1})...",new String[] {BA.NumberToString(index),BA.NumberToString(lastIndex)}));
				// The True argument is passed for every record in the batch.
				Common.WaitFor("complete", ba, this, parent._cmddelete(Common.True));
				this.state = 50;
				return;
			case 18:
				this.state = 23;
				if (_resuboolean) { 
					this.state = 20;
;}
				else {
					this.state = 22;
;}
				if (true) break;
			case 20:
				this.state = 23;
				successCount = (int)(0 + successCount + 1) ;
				if (true) break;
			case 22:
				this.state = 23;
				failCount = (int)(0 + failCount + 1) ;
				if (true) break;
			case 23:
				this.state = 26;
				if (true) break;
			case 25:
				this.state = 26;
				failCount = (int)(0 + failCount + 1) ;
				if (true) break;
			case 26:
				this.state = 48;
				if (true) break;
			case 27:
				this.state = 28;
				// The list is sized again here rather than reusing the earlier value.
				lastIndex = (int)(parent._allrecnid.getSize()-1) ;
				if (true) break;
			case 28:
				this.state = 35;
				// The browse list is rebuilt only when at least two ids remain; with one or none,
				// cmdBrow is not called.
				if (lastIndex>1) { 
					this.state = 30;
;}
				if (true) break;
			case 30:
				this.state = 31;
				// the first list entry holds the position of the record to show
				firstRecId = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
				separator = BA.ObjectToString(Common.Chr(8));
				sb = new StringBuilderWrapper();
				sb.Initialize();
				if (true) break;
			case 31:
				this.state = 34;
				step34 = 1;
				limit34 = lastIndex;
				index = 1 ;
				this.state = 51;
				if (true) break;
			case 33:
				this.state = 52;
				// The separator goes before every id, so the text starts with Chr(8).
				sb.Append(separator).Append(BA.ObjectToString(parent._allrecnid.Get(index)));
if (true) break;
			case 34:
				this.state = 35;
				// For a shown id X and remaining ids A and B, this passes X, a tab, Chr(8), A,
				// Chr(8), B.
				parent._cmdbrow(firstRecId+"\t"+sb.ToString(),"",Common.False);
				if (true) break;
			case 35:
				this.state = 40;
				// A failure count above zero picks the message that reports both counts.
				if (failCount>0) { 
					this.state = 37;
;}
				else {
					this.state = 39;
;}
				if (true) break;
			case 37:
				this.state = 40;
				parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据,删除失败{1}笔!",new String[] {BA.NumberToString(successCount),BA.NumberToString(failCount)}),"提示");
				if (true) break;
			case 39:
				this.state = 40;
				parent._merp._msgboxasync2(erppublic._strformat(ba,"成功删除{0}笔单据!",successCount),"提示");
				if (true) break;
			case 40:
				this.state = 43;
				parent._toolbar1._settitel(parent._thewincaption);
				if (true) break;
			case 42:
				this.state = 43;
				this.catchState = 0;
				// Any exception after state 1 lands here; it is logged and the toolbar title is
				// put back so the progress text does not stay.
				erppublic._logerror2(ba,Common.LastException(ba));
				parent._toolbar1._settitel(parent._thewincaption);
				if (true) break;
			case 43:
				this.state = -1;
				this.catchState = 0;
				if (true) break;
			case 44:
				this.state = 7;
				if (step5 > 0 && index <= limit5 || step5 < 0 && index >= limit5) {
					this.state = 6;
				}
				if (true) break;
			case 45:
				this.state = 44;
				index = ((int)(0 + index + step5)) ;
				if (true) break;
			case 46:
				this.state = 8;
				_answer = (Integer) result[0];
				if (true) break;
			case 47:
				this.state = 27;
				if (step14 > 0 && index <= limit14 || step14 < 0 && index >= limit14) {
					this.state = 14;
				}
				if (true) break;
			case 48:
				this.state = 47;
				index = ((int)(0 + index + step14)) ;
				if (true) break;
			case 49:
				this.state = 15;
				_resureturn = (erppublic._ftypereturn) result[0];
				if (true) break;
			case 50:
				this.state = 18;
				_resuboolean = (Boolean) result[0];
				if (true) break;
			case 51:
				this.state = 34;
				if (step34 > 0 && index <= limit34 || step34 < 0 && index >= limit34) {
					this.state = 33;
				}
				if (true) break;
			case 52:
				this.state = 51;
				index = ((int)(0 + index + step34)) ;
				if (true) break;
		}
}
}
catch (Exception e) {
			// With catchState 0 there is no handler left, so the exception goes to the caller.
			if (catchState == 0) throw e;
			else {
				state = catchState;ba.setLastException(e);
				}
}
			}
		}
}
/**
 * Opens the record shown for editing if the current page allows it, then puts the form into edit
 * mode.
 */
public static class ResumableSub_cmdEdit extends BA.ResumableSub {
        public ResumableSub_cmdEdit(sfcg11 parent,boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
        }
        sfcg11 parent;
        erppublic._ftypereturn _resu = null;
        boolean _noshow;

        @Override
		public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
while (true) {
		switch (state) {
			case -1:
				return;
			case 0:
				state = 1;
continue;
			case 1:
				state = 14;
				this.catchState = 13;
				state = 3;
continue;
			case 3:
				this.state = 4;
				this.catchState = 13;
				if (true) break;
			case 4:
				this.state = 11;
				// the third character of the page's permission string marks edit rights
if (!parent._m_arylimit[(int) (BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring(2,3).equals("Y")) { 
					this.state = 6;
;}
				if (true) break;
			case 6:
				this.state = 7;
				if (true) break;
			case 7:
				this.state = 10;
				// When the check fails, the message appears only if _noshow is False; the sub
				// returns either way.
				if (_noshow==Common.False) { 
					this.state = 9;
;}
				if (true) break;
			case 9:
				this.state = 10;
				parent._merp._msgboxasync2("尚未开通此权限!","提示");
				if (true) break;
			case 10:
				this.state = 11;
				return;
			case 11:
				this.state = 14;
				// Entry 0 of _allrecnid holds the position of the id to open.
				Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
				this.state = 15;
				return;
			case 13:
				this.state = 14;
				this.catchState = 0;
				erppublic._logerror2(ba,Common.LastException(ba));
				if (true) break;
			case 14:
				this.state = -1;
				this.catchState = 0;
				if (true) break;
			case 15:
				this.state = 14;
				_resu = (erppublic._ftypereturn) result[0];
				parent._setbuttonbar(((int)(0)),"Cancel",Common.True);
				parent._setbuttonbar(((int)(1)),"Save",Common.True);
				parent._toolbar1._enabled("New",Common.False);
				parent._toolbar1._enabled("CodeBar",Common.False);
				// Value 2 marks edit mode for the rest of the form.
				parent._m_isedit = ((byte)(2));
				parent._msetobjlockedandenabled(parent._sv.getPanel(),"",((byte)(4)),Common.False);
				// Paging is switched off so the page cannot change while a record is being edited.
				parent._mviewpager.setPagingEnabled(Common.False);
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
				// Only Save and Cancel get state 3; every other command gets 2.
				parent._setbuttonandmenuenabled("cmdSave",(byte) (3));
				parent._setbuttonandmenuenabled("cmdCancel",(byte) (3));
				parent._toolbar1._settitel(parent._thewincaption+"(修改)");
				// The callback is asked to handle the Back key while editing.
				Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_SetValue","SetKeyEvent",KeyCodes.KEYCODE_BACK);
				if (true) break;
			}
}
}
catch (Exception e) {
			if (catchState == 0) throw e;
			else {
				state = catchState;ba.setLastException(e);
				}
}
			}
		}
}
}
