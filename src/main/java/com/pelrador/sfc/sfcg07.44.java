package com.pelrador.sfc;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erpopengrid;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Opens a process picker and either checks the chosen package number or loads the order from
	 * the chosen row.
	 */
	public static class ResumableSub_LJ012_ButtonClick extends BA.ResumableSub {
		public ResumableSub_LJ012_ButtonClick(sfcg07 parent,
			erppublic._ftypecancel _cancel) {
			this.parent = parent;
			this._cancel = _cancel;
		}
		sfcg07 parent;
		erppublic._ftypecancel _cancel;
		String _ttype = "";
		String _tno = "";
        String whereClause = "";
        erpopengrid _mopen = null;
        String _resustr = "";
        String[] splitParts = null;
        boolean _resuboolean = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    
        while (true) {
            try {
            switch (state) {
                case -1:
    return;

case 0:
this.state = 1;
// Cancel is set before any work, so the default click handling stays suppressed even if a later
// step fails.
_cancel.IsCancel = true;
whereClause = "";
_ttype = "";
_tno = "";
if (true) break;

case 1:
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
_ttype = parent._getobjectvalue("LI001",(byte) (0));
_tno = parent._getobjectvalue("LI002",(byte) (0));
 if (true) break;

case 4:
this.state = 9;
// A filter is built only when both LI001 and LI002 are filled in. Otherwise the grid opens
// unfiltered.
if (_ttype.length()>0 && _tno.length()>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// quotes are doubled so the values stay inside the SQL string literals
whereClause = "SFCLP.LP001='"+_ttype.replace("'", "''")+"'";
whereClause = whereClause+" AND SFCLP.LP002='"+_tno.replace("'", "''")+"'";
 if (true) break;

case 8:
this.state = 9;
whereClause = "";
 if (true) break;

case 9:
this.state = 10;
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
Common.WaitFor("complete", ba, this, _mopen._openshow("SFCG11","SFCLP","","LP001,LP002,LP003","",whereClause,"","SELECT LP001,LP002,LP003 FROM SFCLP WHERE CreateDate=@0",parent._m_programid+"_LJ012",(int) (0),false,"选择工艺","",false,false,"",(erppublic._ftypereturn) (anywheresoftware.b4a.keywords.Common.Null)));
this.state = 23;
return;
case 23:
this.state = 10;
_resustr = (String) result[0];
if (true) break;

case 10:
this.state = 19;
// An empty result means nothing was chosen, and then nothing is loaded.
if (_resustr.length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The selection is split on tabs after appending a tab and a space, so trailing empty fields still
// produce entries and indexes 0 to 2 line up with LP001, LP002 and LP003. A result with fewer than
// three fields throws here and is logged by state 21.
splitParts = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString((char) (9)),_resustr+BA.ObjectToString((char) (9))+" ");
if (true) break;

case 13:
this.state = 18;
// With a filter, the chosen LP003 is checked against the entered type and number. Without one, the
// order is loaded from the chosen row's three fields.
if (whereClause.length()>0) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
Common.WaitFor("complete", ba, this, parent._subcheckpackno(_ttype,_tno,splitParts[(int) (2)],false));
this.state = 24;
return;
case 24:
this.state = 18;
_resuboolean = (Boolean) result[0];
if (true) break;

case 17:
this.state = 18;
Common.WaitFor("complete", ba, this, parent._subloadmoc(splitParts[(int) (0)],splitParts[(int) (1)],false,false,false,splitParts[(int) (2)],""));
this.state = 25;
return;
case 25:
this.state = 18;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
 if (true) break;

            }
            } catch (Exception e) {
                // With catchState 0 the error propagates. Otherwise execution jumps to the logging
                // state and the sub ends there without rethrowing.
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
 * Handles a long click, acting only in edit mode 1 with card scanning on.
 */
public static class ResumableSub_LJ012_LongClick extends BA.ResumableSub {
public ResumableSub_LJ012_LongClick(sfcg07 parent,
erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
sfcg07 parent;
erppublic._ftypecancel _cancel;
boolean _resuboolean = false;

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
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
if (true) break;

case 4:
this.state = 7;
if (parent._m_isedit==1 && parent._atscancard) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Cancel is set only when the tag entry runs. Otherwise default long-click handling proceeds.
_cancel.IsCancel = true;
Common.WaitFor("complete", ba, this, parent._entertag(false));
this.state = 11;
return;
case 11:
this.state = 7;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 10:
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
/**
 * Keeps a three-page window over _allrecnid and loads the neighbouring record into whichever page
 * scrolls out of view.
 */
public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
public ResumableSub_mViewPager_PageChanged(sfcg07 parent,
int _position) {
this.parent = parent;
this._position = _position;
}
sfcg07 parent;
int _position;
int limit57;
int step57;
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
this.state = 1;
if (true) break;

case 1:
this.state = 38;
this.catchState = 37;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 37;
if (true) break;

case 4:
this.state = 7;
// While paging is disabled, page changes are ignored and no page or title is updated.
if (!parent._mviewpager.getPagingEnabled()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) return ;
 if (true) break;

case 7:
this.state = 8;
_location = (int) (0);
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(_position)));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
if (true) break;

case 8:
this.state = 21;
// Position 2 maps to branch 0 (load the next record) and position 0 maps to branch 1 (load the
// previous one). Position 1, the middle page, changes no pages.
switch (BA.switchObjectToInt(_position,(int) (2),(int) (0))) {
case 0: {
this.state = 10;
if (true) break;
}
case 1: {
this.state = 16;
if (true) break;
}
}
;
 if (true) break;

case 10:
this.state = 11;
// The tag of the page's first panel holds that page's record index in _allrecnid.
_location = (int) (BA.ObjectToNumber(parent._svp.getTag())+1);
 if (true) break;

case 11:
this.state = 14;
// The next record is loaded only while the index is below the list size. For example, with a size
// of 6, records 1 to 5 are valid and the title shows "(n/5)".
if (_location<parent._allrecnid.getSize()) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// reuse the first page for the next record
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (0))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_location));
parent._subsetgridindex(true);
// The short sleep lets the grid index update settle before the record is opened into the reused
// page.
parent.__c.Sleep(ba,this,(int) (10));
this.state = 39;
return;
case 39:
this.state = 14;
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 40;
return;
case 40:
this.state = 14;
_resu = (erppublic._ftypereturn) result[0];
// The four page lists are rotated in step: the reused first page moves to the end, so each list
// keeps exactly three entries in the same order.
parent._pagelist.Add(parent._sv.getObject());
parent._pagelist.RemoveAt((int) (0));
parent._pagetitle.Add((Object)(_location));
parent._pagetitle.RemoveAt((int) (0));
parent._pagelimit.Add((Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (0));
parent._pageflag.Add((Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (0));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
// Jumping back to the middle page without animation keeps a neighbour on both sides for the next
// swipe.
parent._mviewpager.GotoPage((int) (1),false);
 if (true) break;

case 14:
this.state = 21;
 if (true) break;

case 16:
this.state = 17;
_location = (int) (BA.ObjectToNumber(parent._svp.getTag())-1);
 if (true) break;

case 17:
this.state = 20;
// Records start at index 1 because slot 0 of _allrecnid holds the current location, so the
// previous record is loaded only while the index stays above 0.
if (_location>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// reuse the last page for the previous record
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (2))));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_location));
parent._subsetgridindex(true);
parent.__c.Sleep(ba,this,(int) (10));
this.state = 41;
return;
case 41:
this.state = 20;
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
this.state = 42;
return;
case 42:
this.state = 20;
_resu = (erppublic._ftypereturn) result[0];
// This mirrors the forward case: the reused last page goes to the front and index 3 is dropped, so
// each list keeps three entries.
parent._pagelist.InsertAt((int) (0),parent._sv.getObject());
parent._pagelist.RemoveAt((int) (3));
parent._pagetitle.InsertAt((int) (0),(Object)(_location));
parent._pagetitle.RemoveAt((int) (3));
parent._pagelimit.InsertAt((int) (0),(Object)(_resu.Limit));
parent._pagelimit.RemoveAt((int) (3));
parent._pageflag.InsertAt((int) (0),(Object)(_resu.FLag));
parent._pageflag.RemoveAt((int) (3));
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
parent._mviewpager.GotoPage((int) (1),false);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
_location = (int) (BA.ObjectToNumber(parent._svp.getTag()));
_mpage = parent._mviewpager.getCurrentPage();
 if (true) break;

case 22:
this.state = 32;
if (parent._pageindex[(int) (0)]!=_mpage) { 
this.state = 24;
}if (true) break;

// The list is rebuilt as 0..n-1, then slot 0 is swapped with the shown page. For example, with
// three pages and page 1 shown, the result is [1,0,2].
case 24:
this.state = 25;
_i = 0;
_j = parent._pagelist.getSize();
parent._pageindex = new byte[_j];
if (true) break;

case 25:
this.state = 28;
this.step57 = 1;
this.limit57 = _j-1;
_i = (int) (0) ;
this.state = 43;
if (true) break;

case 27:
this.state = 44;
parent._pageindex[_i] = (byte) (_i);
 if (true) break;

case 28:
this.state = 31;
if (_mpage!=0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
_i = parent._pageindex[(int) (0)];
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 35;
// In view mode, the button bar is reset to offer Edit after every page change.
if (parent._m_isedit==0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
parent._setbuttonbar((int) (0),"Edit",true);
 if (true) break;

case 35:
this.state = 38;
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
// Slot 0 of _allrecnid stores the shown record index, so that slot is never itself a record.
parent._allrecnid.Set((int) (0),(Object)(_location));
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 38:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 43:
this.state = 28;
if ((this.step57 > 0 && _i <= this.limit57) || (this.step57 < 0 && _i >= this.limit57)) this.state = 27;
if (true) break;

case 44:
this.state = 43;
_i += this.step57;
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
public anywheresoftware.b4a.keywords.Common __c = null;
public erp80.library.erptoolbar _toolbar1 = null;
public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public anywheresoftware.b4a.objects.collections.List _pagelist = null;
public anywheresoftware.b4a.objects.collections.List _pagetitle = null;
public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
public anywheresoftware.b4a.objects.collections.List _pageflag = null;
public byte[] _pageindex = null;
public byte _m_isedit = (byte)0;
public String _m_programid = "";
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public boolean _atscancard = false;
public com.zenbelio.lib.erppublic _erppublic = null;
}
