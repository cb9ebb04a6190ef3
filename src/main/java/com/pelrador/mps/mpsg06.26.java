package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpgrid;
import erp80.library.erpinput;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * Shows the records listed in _allrecnid in a three-page pager that reuses its pages as the user
 * swipes, and a grid whose cells are edited through an input dialog.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public erptoolbar _toolbar1 = null;
	public String _thewincaption = "";
	public AHPageContainer _mpagecontainer = null;
	public AHViewPager _mviewpager = null;
	public ScrollViewWrapper _sv = null;
	public PanelWrapper _svp = null;
	public PanelWrapper _svp2 = null;
	/**
	 * These four lists are kept index-aligned with each other.
	 */
	public List _pagelist = null;
	public List _pagetitle = null;
	public List _pagelimit = null;
	public List _pageflag = null;
	public byte[] _pageindex = null;
	public List _allrecnid = null;
	public short _m_isedit = 0;

	/**
	 * Its enabled state decides whether grid cells may be edited.
	 */
	public ButtonWrapper _mmakehoursave = null;
	public erpgrid _mpsjt = null;
	public erpsystem _merp = null;
	public erppublic _erppublic = null;

	public static class ResumableSub_MPSJT_CellDoubleClick extends BA.ResumableSub {
		public ResumableSub_MPSJT_CellDoubleClick(mpsg06 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}
		mpsg06 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;
		String _a = "";
		String _b = "";
		int _minputtype = 0;
		erpinput _minput = null;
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
							state = 26;
							// From here on, any exception jumps to state 25, which logs it and
							// ends the sub.
							catchState = 25;
							state = 3;
							if (true) break;

						case 3:
							state = 4;
							catchState = 25;
							if (true) break;

						case 4:
							// cells can only be edited after the edit button was pressed
							state = 7;
							if (parent._mmakehoursave.getEnabled()==Common.False) { 
							state = 6;
							}if (true) break;

						case 6:
							state = 7;
							parent._merp._toastmessageshow2("请先按[修改]按钮" ,Common.False);
							return;
						case 7:
							state = 8;
							_a = "";
							_b = "";
							_minputtype = 0;
							_b = parent._mpsjt._getfieldsname(_cell.Col);
							if (true) break;

						case 8:
							state = 19;
							if (_b.equals("JT011")) { 
							state = 10;
							}else if (_b.equals("JT012")) { 
							state = 12;
							}else if (_b.equals("JT013")) { 
							state = 14;
							}else if (_b.equals("JT021")) { 
							state = 16;
							}else {
							state = 18;
							}if (true) break;

						case 10:
							state = 19;
							_a = "请输入新工时";
							// The hour and score columns share one input type, and JT021 uses type
							// 1.
							_minputtype = 12290;
							if (true) break;

						case 12:
							state = 19;
							_a = "请输入品质分";
							_minputtype = 12290;
							if (true) break;

						case 14:
							state = 19;
							_a = "请输入态度分";
							_minputtype = 12290;
							if (true) break;

						case 16:
							state = 19;
							_a = "请输入备注信息";
							_minputtype = 1;
							if (true) break;

						case 18:
							state = 19;
							// Other columns return before the cancel flag is set, so the flag
							// stays as the caller passed it.
							return;

						case 19:
							state = 20;
							// The cancel flag is raised only for the four handled columns.
							_cancel.IsCancel = parent.__c.True;
							_b = parent._mpsjt._text(_cell.Row,_cell.Col);
							_minput = new erpinput();
							_minput._initialize(ba,parent,"");
							// Execution resumes at state 27 when the input raises "complete", and
							// its result arrives in result[0].
							parent.__c.WaitFor("complete", ba, this, (Object)(_minput._show(_a,(byte)(0),_minputtype,"","","",(int)(0),_b,"","",parent.__c.True,"","","","","",parent.__c.Null)));
							state = 27;
							return;
						case 27:
							state = 20;
							_resu = (erppublic._ftypereturn) result[0];
							if (true) break;

						case 20:
							state = 23;
							// A dismissed input leaves the cell unchanged.
							if (_resu.Sure==parent.__c.False) { 
							state = 22;
							}if (true) break;

						case 22:
							state = 23;
							return;
						case 23:
							state = 26;
							// Only a confirmed value reaches the grid.
							parent._mpsjt._textmatrixbycheck(_cell.Row,_cell.Col,_resu.ReturnStr);
							if (true) break;

						case 25:
							state = 26;
							catchState = 0;
							// catchState is cleared first, so a failure while logging propagates
							// instead of looping back here.
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							if (true) break;

						case 26:
							state = -1;
							catchState = 0;
							if (true) break;

						default: break;
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception propagates.
					// Otherwise it is stored for LastException and the handler state runs next.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	public static class ResumableSub_MPSJT_CellRunCode extends BA.ResumableSub {
		public ResumableSub_MPSJT_CellRunCode(mpsg06 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cell = _cell;
			this._cancel = _cancel;
		}
		mpsg06 parent;
		erppublic._ftypecells _cell;
		erppublic._ftypecancel _cancel;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
					parent.__c.ReturnFromResumableSub(this,null);return;

						case 0:
							state = 1;
							if (true) break;

						case 1:
							state = 10;
							catchState = 9;
							state = 3;
							if (true) break;

						case 3:
							state = 4;
							catchState = 9;
							if (true) break;

						case 4:
							state = 7;
							if (parent._mpsjt._getfieldsname(_cell.Col).equals("JT008")) { 
							state = 6;
							}if (true) break;

						case 6:
							state = 7;
							if (true) break;

						case 7:
							state = 10;
							parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

						case 9:
							state = 10;
							catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							// The caller gets False only when an exception was logged.
							parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

						case 10:
							state = -1;
							catchState = 0;
							if (true) break;

						default: break;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
		public ResumableSub_mViewPager_PageChanged(mpsg06 parent,int _position) {
			this.parent = parent;
			this._position = _position;
		}
		mpsg06 parent;
		int _position;
		int loopLimit;
		int loopStep;
		int _location = 0;
		erppublic._ftypereturn _resu = null;
		int _mpage = 0;
		int _i = 0;
		int _j = 0;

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
							state = 38;
							catchState = 37;
							state = 3;
							if (true) break;

						case 3:
							state = 4;
							catchState = 37;
							if (true) break;

						case 4:
							state = 7;
							// Swipes made while paging is disabled leave the pages and the title
							// untouched.
							if (parent._mviewpager.getPagingEnabled()==parent.__c.False) { 
							state = 6;
							}if (true) break;

						case 6:
							state = 7;
							return;
						case 7:
							state = 8;
							_location = 0;
							// Reads the page that just became current, taking its first child
							// panel as _svp and its second as _svp2.
							parent._sv = (ScrollViewWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(_position))));
							parent._svp = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
							parent._svp2 = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
							if (true) break;

						case 8:
							state = 21;
							if (_position==2) { 
							state = 10;
							}else if (_position==0) { 
							state = 16;
							}if (true) break;

						case 10:
							state = 11;
							// The panel tag holds the record position shown on that page.
							_location = (int) (BA.ObjectToNumber(parent._svp.getTag())+1);
							if (true) break;

						case 11:
							state = 14;
							// Paging forward stops once the next position would pass the last
							// slot.
							if (_location<parent._allrecnid.getSize()) { 
							state = 13;
							}if (true) break;

						case 13:
							// paged forward: reuse the first page for the next record and move it to the end
							state = 14;
							parent._sv = (ScrollViewWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (0)))));
							parent._svp = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
							parent._svp2 = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
							// The tag is set before the wait, so the reused page already carries
							// its new position while the record loads.
							parent._svp.setTag((Object)(_location));
							parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location)),parent.__c.False)));
							state = 39;
							return;
						case 39:
							state = 14;
							_resu = (erppublic._ftypereturn) result[0];
							// All four lists are rotated the same way, so an index into one still
							// names the same page in the others.
							parent._pagelist.Add(parent._sv.getObject());
							parent._pagelist.RemoveAt((int) (0));
							parent._pagetitle.Add((Object)(_location));
							parent._pagetitle.RemoveAt((int) (0));
							parent._pagelimit.Add(_resu.Limit);
							parent._pagelimit.RemoveAt((int) (0));
							parent._pageflag.Add(_resu.FLag);
							parent._pageflag.RemoveAt((int) (0));
							parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
							// Only positions 0 and 2 load a new record, so going back to the
							// middle page without animation lets the next swipe go either way.
							parent._mviewpager.GotoPage((int) (1),parent.__c.False);
							if (true) break;

						case 14:
							state = 21;
							if (true) break;

						case 16:
							state = 17;
							_location = (int) (BA.ObjectToNumber(parent._svp.getTag())-1);
							if (true) break;

						case 17:
							state = 20;
							// Slot 0 is the bookkeeping slot, so paging back stops at record 1.
							if (_location>0) { 
							state = 19;
							}if (true) break;

						case 19:
							// paged back: reuse the last page for the previous record and move it to the front
							state = 20;
							parent._sv = (ScrollViewWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (2)))));
							parent._svp = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
							parent._svp2 = (PanelWrapper) (Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
							parent._svp.setTag((Object)(_location));
							parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location)),parent.__c.False)));
							state = 40;
							return;
						case 40:
							state = 20;
							_resu = (erppublic._ftypereturn) result[0];
							parent._pagelist.InsertAt((int) (0),parent._sv.getObject());
							// After the insert at the front, the old last page sits at index 3,
							// and removing it keeps three pages.
							parent._pagelist.RemoveAt((int) (3));
							parent._pagetitle.InsertAt((int) (0),(Object)(_location));
							parent._pagetitle.RemoveAt((int) (3));
							parent._pagelimit.InsertAt((int) (0),_resu.Limit);
							parent._pagelimit.RemoveAt((int) (3));
							parent._pageflag.InsertAt((int) (0),_resu.FLag);
							parent._pageflag.RemoveAt((int) (3));
							parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
							parent._mviewpager.GotoPage((int) (1),parent.__c.False);
							if (true) break;

						case 20:
							state = 21;
							if (true) break;

						case 21:
							state = 22;
							_location = (int) (BA.ObjectToNumber(parent._svp.getTag()));
							_mpage = parent._mviewpager.getCurrentPage();
							if (true) break;

						case 22:
							// rebuild the page index with the current page first
							state = 32;
							// The index is rebuilt only when slot 0 no longer names the current
							// page.
							if (parent._pageindex[0]!=_mpage) { 
							state = 24;
							}if (true) break;

						case 24:
							state = 25;
							_i = 0;
							_j = (int) (parent._pagelist.getSize());
							// The byte cast keeps page numbers correct only while the pager holds
							// fewer than 128 pages.
							parent._pageindex = new byte[_j];
							if (true) break;

						case 25:
							state = 28;
							state = 41;
							loopStep = 1;
							loopLimit = (int) (_j-1);
							_i = 0 ;
							if (true) break;
						case 41:
							state = 28;
							if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) state = 27;
							if (true) break;
						case 42:
							state = 41;
							_i = _i + loopStep ;
							if (true) break;
						case 27:
							state = 42;
							parent._pageindex[_i] = (byte) (_i);
							if (true) break;

						case 28:
							state = 31;
							if (_mpage!=0) { 
							state = 30;
							}if (true) break;

						case 30:
							state = 31;
							// Swaps the current page into slot 0, so with three pages and page 2
							// current the index becomes [2,1,0].
							_i = parent._pageindex[0];
							parent._pageindex[0] = (byte) (_mpage);
							parent._pageindex[_mpage] = (byte) (_i);
							if (true) break;

						case 31:
							state = 32;
							if (true) break;

						case 32:
							state = 35;
							// The toolbar button is reset only when _m_isedit is 0.
							if (parent._m_isedit==0) { 
							state = 34;
							}if (true) break;

						case 34:
							state = 35;
							parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
							if (true) break;

						case 35:
							state = 38;
							// The count leaves out slot 0, so with six entries and position 3 the
							// title ends in "(3/5)".
							parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
							// Slot 0 of _allrecnid stores the current record position, so the
							// records themselves occupy slots 1 to size-1.
							parent._allrecnid.Set((int) (0),_location);
							if (true) break;

						case 37:
							state = 38;
							catchState = 0;
							parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
							if (true) break;

						case 38:
							state = -1;
							catchState = 0;
							if (true) break;

						default: break;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
	/**
	 * Holds the locals of Repaint so they survive between resumptions.
	 */
	public static class ResumableSub_Repaint extends BA.ResumableSub {
		public ResumableSub_Repaint(mpsg06 parent,erppublic._ftypeparameter _mpara) {
			this.parent = parent;
			this._mpara = _mpara;
		}
		mpsg06 parent;
		erppublic._ftypeparameter _mpara;
		int _i = 0;
		int _j = 0;
		String _a = "";
		Map _temprs = null;
		erprun _run = null;
		anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
		de.amberhome.actionbarhelper.MenuItemWrapper _mmenuitem = null;
		boolean _u = false;
		int _t = 0;
		String _resustr = "";
		List _listrs = null;
		boolean _resuboolean = false;
		anywheresoftware.b4a.objects.ButtonWrapper _but = null;
		int _l1 = 0;
		String[] _topennameary = null;
		boolean _resu = false;
	}
}
