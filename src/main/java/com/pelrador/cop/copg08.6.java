package com.pelrador.cop;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Page state is held in parallel lists indexed by page slot (_pagelist, _pagetitle, _pagelimit,
 * _pageflag). _allrecnid holds the current 1-based position at slot 0 and record ids from slot 1.
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public erptoolbar _toolbar1 = null;
	public String _thewincaption = "";
	public ScrollViewWrapper _sv = null;
	public PanelWrapper _svp = null;
	public PanelWrapper _svp2 = null;
	public AHPageContainer _mpagecontainer = null;
	public AHViewPager _mviewpager = null;
	public List _pagelist = null;
	public List _pagetitle = null;
	public List _pagelimit = null;
	public List _pageflag = null;
	public byte[] _pageindex = null;
	public byte _m_isedit = 0;
	public String _m_programid = "";
	public String _m_bootgrid = "";
	public List _allrecnid = null;
	public String[] _m_arylimit = null;
	public boolean _m_isselectopen = false;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	/**
	 * State machine for the browse command. resume is entered again after every WaitFor, with the
	 * awaited value in result[0]. It returns True once the pages are loaded, and False when
	 * permission is missing, the lookup is empty, the pick is cancelled or any exception occurs.
	 */
	public static class ResumableSub_cmdBrow extends BA.ResumableSub {
		public ResumableSub_cmdBrow(com.pelrador.cop.copg08 parent) {
			this.parent = parent;
		}
		com.pelrador.cop.copg08 parent;
		String[] parts = null;
		erprun _run = null;
		String resultStr = "";
		com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
		erp80.library.erpopengrid _mopen = null;
		int _showtype = 0;
		String targetRecId = "";
		int index = 0;
		int lastIndex = 0;
		int pageNum = 0;
		int pageSlot = 0;
		int location = 0;
		int viewHeight = 0;
		int _mpage = 0;
		int[] pageOrder = null;
		com.zenbelio.lib.erppublic._ftypereturn _resu = null;
		String _mcreatedatestr;
		String _m_codeno;
		boolean _mislong;
		int recStep;
		int recLimit;
		int titleStep;
		int titleLimit;
		int addStep;
		int addLimit;
		int removeStep;
		int removeLimit;
		int pageStep;
		int pageLimit;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
		// Runs state after state until a case returns; a WaitFor case returns, and the next resume
		// continues at the stored state.
		while (true) {
			try {
			switch (state) {
			case -1:
				Common.ReturnFromResumableSub(this, null);
				return;
			case 0:
				this.state = 1;
				break;

			case 1:
				this.state = 102;
				// From here any exception jumps to state 101, which logs it and returns False.
				this.catchState = 101;
				this.state = 3;
				break;

			case 3:
				this.state = 4;
				this.catchState = 101;
				break;

			case 4:
				this.state = 7;
				// Permission gate: the second character of the first limit string must be "Y". A
				// string shorter than two characters throws and ends in the error state.
				if (!parent._m_arylimit[0].substring(1, 2).equals("Y")) {
					this.state = 6;
				}
				break;

			case 6:
				this.state = 7;
				parent._merp._msgboxasync2("尚未开通此权限!","提示");
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
				return;

			case 7:
				this.state = 8;
				parts = new String[0];
				Arrays.fill(parts,"");
				break;

			case 8:
				this.state = 33;
				// A preset create-date string skips the picker; otherwise the grid picker in state
				// 22 supplies the selection.
				if (_mcreatedatestr.length()>0) {
					this.state = 10;
					break;
				}
				this.state = 22;
				break;

			case 10:
				this.state = 11;
				break;

			case 11:
				this.state = 20;
				if (_m_codeno.length()>0) {
					this.state = 13;
					break;
				}
				this.state = 19;
				break;

			case 13:
				this.state = 14;
				_run = new erprun();
				_run._initialize(ba);
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,("SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE GP001=@0"),("\t"+_m_codeno)));
				this.state = 103;
				return;

			case 103:
				this.state = 14;
				resultStr = (String) result[0];
				break;

			case 14:
				this.state = 17;
				// No matching row, so stop and return False.
				if (resultStr.length()==0) {
					this.state = 16;
				}
				break;

			case 16:
				this.state = 17;
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
				return;

			case 17:
				this.state = 20;
				// Builds the same shape the picker returns: target id, tab, then a
				// Chr(8)-separated id list. For "A" the text is "A", tab, Chr(8), "A", tab, space,
				// so parts[0] is "A" and parts[1] splits into "" and "A", a one-record list. The
				// trailing space stops the split from dropping a final empty field.
				parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",(resultStr+"\t"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8))+resultStr+"\t "));
				break;

			case 19:
				this.state = 20;
				// _mcreatedatestr must already hold the target-id, tab, id-list form. The appended
				// space makes sure parts[1] exists.
				parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",(_mcreatedatestr+"\t "));
				break;

			case 20:
				this.state = 33;
				parent._m_isselectopen = anywheresoftware.b4a.keywords.Common.False;
				break;

			case 22:
				this.state = 23;
				_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
				_mopen = new erp80.library.erpopengrid();
				_mopen._initialize(ba,parent,"");
				_mreturnvalue.Initialize();
				_showtype = 1;
				break;

			case 23:
				this.state = 26;
				if (_mislong) {
					this.state = 25;
				}
				break;

			case 25:
				this.state = 26;
				_showtype = anywheresoftware.b4a.keywords.Common.Bit.Or(_showtype,32);
				break;

			case 26:
				this.state = 27;
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mopen._openshow(("!"+parent._m_programid),parent._m_bootgrid,"","","","","","",(parent._m_programid+"_cmdBrow"),_showtype,anywheresoftware.b4a.keywords.Common.True,parent._thewincaption,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"",_mreturnvalue));
				this.state = 104;
				return;

			case 104:
				this.state = 27;
				resultStr = (String) result[0];
				break;

			case 27:
				this.state = 32;
				// A result shorter than two characters counts as no selection.
				if (resultStr.length()<2) {
					this.state = 29;
				}
				break;

			case 29:
				this.state = 32;
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
				return;

			case 32:
				this.state = 33;
				parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",(resultStr+"\t "));
				// Select-open mode is on only when the picker reports "1".
				parent._m_isselectopen = (_mreturnvalue.ReturnStr).equals("1");
				break;

			case 33:
				this.state = 34;
				// parts[1] is expected to start with Chr(8), so its split leaves an empty slot 0
				// before the ids. Slot 0 is then overwritten with the target's position, which
				// stays 1 when the target id is not found. lastIndex is the record count.
				targetRecId = parts[0];
				parts = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8)),parts[1]);
				index = 0;
				lastIndex = 0;
				pageNum = 0;
				pageSlot = 0;
				location = 0;
				lastIndex = parts.length-1;
				parent._allrecnid.Initialize();
				parent._allrecnid.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(parts));
				parent._allrecnid.Set(0,(Object)(1));
				location = 1;
				break;

			case 34:
				this.state = 41;
				// Linear search over ids 1..lastIndex; the first match wins.
				this.recStep = 1;
				this.recLimit = lastIndex;
				index = 1;
				this.state = 105;
				break;

			case 105:
				this.state = 41;
				if ((recStep > 0 && index <= recLimit) || (recStep < 0 && index >= recLimit)) this.state = 36;
				break;

			case 106:
				this.state = 105;
				index = index + recStep;
				break;

			case 36:
				this.state = 37;
				break;

			case 37:
				this.state = 40;
				if ((parts[index]).equals(targetRecId)) {
					this.state = 39;
				}
				break;

			case 39:
				// record found: remember its position and leave the search loop
				this.state = 40;
				location = index;
				parent._allrecnid.Set(0,(Object)(location));
				this.state = 41;
				break;

			case 40:
				this.state = 106;
				break;

			case 41:
				this.state = 42;
				// Paging stays off while pages are added, removed and reloaded; state 99 turns it
				// back on.
				parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
				pageNum = parent._pagelist.getSize();
				break;

			case 42:
				this.state = 65;
				// Grows or shrinks the page set toward the record count (lastIndex), starting from
				// the current page count (pageNum).
				if (lastIndex>pageNum) {
					this.state = 44;
					break;
				}
				if (pageNum>lastIndex) {
					this.state = 60;
				}
				break;

			case 44:
				this.state = 45;
				break;

			case 45:
				this.state = 50;
				// Both branches cap the page count at 3. From here lastIndex is the page count,
				// and the record total comes from _allrecnid. E.g. with 10 records and 1 page,
				// lastIndex becomes 3 and slots 1 and 2 are added.
				if ((lastIndex-pageNum)>3) {
					this.state = 47;
					break;
				}
				if (lastIndex>3) {
					this.state = 49;
				}
				break;

			case 47:
				this.state = 50;
				lastIndex = 3;
				break;

			case 49:
				this.state = 50;
				lastIndex = 3;
				break;

			case 50:
				this.state = 51;
				viewHeight = 0;
				// New pages take their height from the first existing page.
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._pagelist.Get(0));
				break;

			case 51:
				this.state = 54;
				if (!parent._svp.IsInitialized()) {
					this.state = 53;
				}
				break;

			case 53:
				this.state = 54;
				// Each page's scroll panel holds two child panels; views 0 and 1 become _svp and
				// _svp2.
				parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(0).getObject());
				parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(1).getObject());
				break;

			case 54:
				this.state = 55;
				viewHeight = parent._sv.getHeight();
				break;

			case 55:
				this.state = 58;
				this.addStep = 1;
				this.addLimit = lastIndex-1;
				index = pageNum;
				this.state = 107;
				break;

			case 107:
				this.state = 58;
				if ((addStep > 0 && index <= addLimit) || (addStep < 0 && index >= addLimit)) this.state = 57;
				break;

			case 108:
				this.state = 107;
				index = index + addStep;
				break;

			case 57:
				this.state = 108;
				// New pages get their index as a placeholder title, limit and flag; the load loop
				// below overwrites all three.
				parent._pagelist.Add(parent._createpage(index,viewHeight,anywheresoftware.b4a.keywords.Common.False).getObject());
				parent._pagetitle.Add((Object)(index));
				parent._pagelimit.Add((Object)(index));
				parent._pageflag.Add((Object)(index));
				break;

			case 58:
				this.state = 65;
				// Refreshes the container so it shows the changed page set.
				parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
				break;

			case 60:
				this.state = 61;
				break;

			case 61:
				this.state = 64;
				this.removeStep = 1;
				this.removeLimit = pageNum-1;
				index = lastIndex;
				this.state = 109;
				break;

			case 109:
				this.state = 64;
				if ((removeStep > 0 && index <= removeLimit) || (removeStep < 0 && index >= removeLimit)) this.state = 63;
				break;

			case 110:
				this.state = 109;
				index = index + removeStep;
				break;

			case 63:
				this.state = 110;
				// Removing at the fixed index lastIndex trims the tail, because each removal
				// shifts later items down. E.g. 3 pages and 1 record: two removals at index 1
				// leave one page. The four lists stay equal in length.
				parent._pagelist.RemoveAt(lastIndex);
				parent._pagetitle.RemoveAt(lastIndex);
				parent._pagelimit.RemoveAt(lastIndex);
				parent._pageflag.RemoveAt(lastIndex);
				break;

			case 64:
				this.state = 65;
				parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
				break;

			case 65:
				this.state = 88;
				// pageNum becomes the record shown on slot 0, and the current page is set so the
				// target is visible. The first record goes on page 0, the last of three or more on
				// page 2, and any other on page 1. E.g. 10 records at position 5 shows records 4,
				// 5, 6 with page 1 current; at position 10 it shows 8, 9, 10 with page 2 current.
				if (location==1) {
					this.state = 67;
					break;
				}
				this.state = 73;
				break;

			case 67:
				this.state = 68;
				pageNum = 1;
				break;

			case 68:
				this.state = 71;
				if (parent._mviewpager.getCurrentPage()!=0) {
					this.state = 70;
				}
				break;

			case 70:
				this.state = 71;
				parent._mviewpager.GotoPage(0,anywheresoftware.b4a.keywords.Common.False);
				break;

			case 71:
				this.state = 88;
				break;

			case 73:
				this.state = 74;
				break;

			case 74:
				this.state = 87;
				// location > 2 keeps a two-record list on page 1 with pageNum 1.
				if ((location>2) && (location==(parent._allrecnid.getSize()-1))) {
					this.state = 76;
					break;
				}
				this.state = 82;
				break;

			case 76:
				this.state = 77;
				pageNum = location-2;
				break;

			case 77:
				this.state = 80;
				if (parent._mviewpager.getCurrentPage()!=2) {
					this.state = 79;
				}
				break;

			case 79:
				this.state = 80;
				parent._mviewpager.GotoPage(2,anywheresoftware.b4a.keywords.Common.False);
				break;

			case 80:
				this.state = 87;
				break;

			case 82:
				this.state = 83;
				pageNum = location-1;
				break;

			case 83:
				this.state = 86;
				if (parent._mviewpager.getCurrentPage()!=1) {
					this.state = 85;
				}
				break;

			case 85:
				this.state = 86;
				parent._mviewpager.GotoPage(1,anywheresoftware.b4a.keywords.Common.False);
				break;

			case 86:
				this.state = 87;
				break;

			case 87:
				this.state = 88;
				break;

			case 88:
				this.state = 89;
				parent._toolbar1._settitel("正在加载.");
				_mpage = parent._mviewpager.getCurrentPage();
				// _pageindex maps load order to page slot, and pageOrder maps load order to record
				// number. E.g. pageNum 4 with three pages gives slots 0, 1, 2 and records 4, 5, 6.
				parent._pageindex = new byte[lastIndex];
				pageOrder = new int[lastIndex];
				break;

			case 89:
				this.state = 92;
				this.pageStep = 1;
				this.pageLimit = lastIndex-1;
				index = 0;
				this.state = 111;
				break;

			case 111:
				this.state = 92;
				if ((pageStep > 0 && index <= pageLimit) || (pageStep < 0 && index >= pageLimit)) this.state = 91;
				break;

			case 112:
				this.state = 111;
				index = index + pageStep;
				break;

			case 91:
				this.state = 112;
				parent._pageindex[index] = (byte) (index);
				pageOrder[index] = pageNum+index;
				break;

			case 92:
				this.state = 95;
				if (_mpage!=0) {
					this.state = 94;
				}
				break;

			case 94:
				// swap the current page into slot 0 so it is loaded first
				this.state = 95;
				// With _mpage 1 the order becomes slots 1, 0, 2 and records 5, 4, 6.
				index = parent._pageindex[0];
				parent._pageindex[0] = (byte) (_mpage);
				parent._pageindex[_mpage] = (byte) (index);
				index = pageOrder[0];
				pageOrder[0] = pageOrder[_mpage];
				pageOrder[_mpage] = index;
				break;

			case 95:
				this.state = 96;
				// The progress dialog covers only the first, visible page. The rest load behind
				// the toolbar title, which gains one dot per page.
				anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),anywheresoftware.b4a.keywords.Common.True);
				pageSlot = parent._pageindex[0];
				pageNum = pageOrder[0];
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._pagelist.Get(pageSlot));
				parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(0).getObject());
				parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(1).getObject());
				// Each page's first panel is tagged with its record number in _allrecnid.
				parent._svp.setTag((Object)(pageNum));
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(pageNum))));
				this.state = 113;
				return;

			case 113:
				this.state = 96;
				_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
				// Replaces the placeholders with the record number and the limit and flag returned
				// by the load.
				parent._pagetitle.Set(pageSlot,(Object)(pageNum));
				parent._pagelimit.Set(pageSlot,(Object)(_resu.Limit));
				parent._pageflag.Set(pageSlot,(Object)(_resu.FLag));
				anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._mpagecontainer.GetPageObject(_mpage));
				break;

			case 96:
				this.state = 99;
				this.titleStep = 1;
				this.titleLimit = lastIndex-1;
				index = 1;
				this.state = 114;
				break;

			case 114:
				this.state = 99;
				if ((titleStep > 0 && index <= titleLimit) || (titleStep < 0 && index >= titleLimit)) this.state = 98;
				break;

			case 115:
				this.state = 114;
				index = index + titleStep;
				break;

			case 98:
				this.state = 115;
				parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
				pageSlot = parent._pageindex[index];
				pageNum = pageOrder[index];
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._pagelist.Get(pageSlot));
				parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(0).getObject());
				parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(1).getObject());
				parent._svp.setTag((Object)(pageNum));
				anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(pageNum))));
				this.state = 116;
				return;

			case 116:
				this.state = 115;
				_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
				parent._pagetitle.Set(pageSlot,(Object)(pageNum));
				parent._pagelimit.Set(pageSlot,(Object)(_resu.Limit));
				parent._pageflag.Set(pageSlot,(Object)(_resu.FLag));
				break;

			case 99:
				this.state = 102;
				// Title is the caption plus position over total; the total excludes slot 0 of
				// _allrecnid. E.g. record 5 of 10 gives "(5/10)".
				parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(location)+"/"+BA.NumberToString((parent._allrecnid.getSize()-1))+")");
				// Points the view fields back at the current page, which _pageindex[0] names after
				// the swap.
				parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),(ScrollView) parent._pagelist.Get(parent._pageindex[0]));
				parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(0).getObject());
				parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent._sv.getPanel().GetView(1).getObject());
				parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
				// Leaves edit mode and resets the buttons and bar for browsing.
				parent._m_isedit = (byte) (0);
				parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
				parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
				parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
				parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
				parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
				parent._setbuttonbar(0,"Edit",anywheresoftware.b4a.keywords.Common.True);
				parent._setbuttonbar(1,"Brow",anywheresoftware.b4a.keywords.Common.True);
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
				return;

			case 101:
				this.state = 102;
				// catchState is cleared first, so an exception inside the handler is rethrown
				// instead of coming back here.
				this.catchState = 0;
				erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
				Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
				return;

			case 102:
				this.state = -1;
				this.catchState = 0;
				break;

			default:
				break;
			}
			} catch (Exception e) {
				// With no handler set the exception propagates. Otherwise control moves to the
				// handler state, and the exception is kept for LastException.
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
