package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;

import com.zenbelio.lib.erppublic;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public erp80.library.erptoolbar _toolbar1 = null;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
/**
 * These four lists stay parallel, with one entry per pager page.
 */
public anywheresoftware.b4a.objects.collections.List _pagelist = null;
public anywheresoftware.b4a.objects.collections.List _pagetitle = null;
public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
public anywheresoftware.b4a.objects.collections.List _pageflag = null;
/**
 * Order in which pages are loaded; each entry is a page position.
 */
public byte[] _pageindex = null;
public byte _m_isedit = 0;
public String _m_programid = "";
public String _m_bootgrid = "";
/**
 * Slot 0 holds the current location and slots 1 onward hold record ids.
 */
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public String[] _m_arylimit = null;
public boolean _m_isselectopen = false;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;
/**
 * Resumable body of cmdBrow. It checks the permission, builds the record list from a date and code
 * or from the selection grid, and fits the pager to at most three pages around the chosen record.
 * It then loads those pages and sets the buttons. It completes with true on success, and with
 * false on refusal, cancellation, no tag row or an error.
 */
public static class ResumableSub_cmdBrow extends BA.ResumableSub {
int limitFind;
int limitLoad;
int limitAdd;
int limitRemove;
int limitIndex;
int stepFind;
int stepLoad;
int stepAdd;
int stepRemove;
int stepIndex;
com.pelrador.sfc.sfcg11 parent;
String _mcreatedatestr;
String _m_codeno;
boolean _mislong;
String[] _tmpstr = null;
erp80.library.erprun _run = null;
String _resustr = "";
int _answer = 0;
boolean _resuboolean = false;
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
erp80.library.erpopengrid _mopen = null;
int _showtype = 0;
String _codeno = "";
int _i = 0;
int _mnum = 0;
int _cur = 0;
int _pagepos = 0;
int _location = 0;
int _panelheight = 0;
int _mpage = 0;
int[] _aryidx = null;
com.zenbelio.lib.erppublic._ftypereturn _resu = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 112;
// From here on, any exception jumps to state 111, which logs it and returns false.
this.catchState = 111;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 111;
if (true) break;

case 4:
this.state = 7;
// Character 1 of the first limit string must be "Y". A string shorter than two characters throws
// and lands in the catch state.
if ((parent._m_arylimit[(int) (0)]/*String*/.substring((int) (1),(int) (2))).equals("Y") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
if (true) break;

case 7:
this.state = 8;
_tmpstr = new String[(int) (0)];
java.util.Arrays.fill(_tmpstr,"");
if (true) break;

case 8:
this.state = 37;
if (_mcreatedatestr.length()>0) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 24;
if (_m_codeno.length()>0) { 
this.state = 13;
}else {
this.state = 23;
}if (true) break;

case 13:
this.state = 14;
_run = new erp80.library.erprun();
_run._initialize(ba);
// Both parameters go in one tab-joined string that starts with a tab.
Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE LO001=@0 AND LO002=@1","\t"+_mcreatedatestr+"\t"+_m_codeno)));
this.state = 113;
return;
case 113:
this.state = 14;
_resustr = (String) result[0];
;
if (true) break;

case 14:
this.state = 21;
// No row for this date and code. The user is offered to create one, and browsing ends with false
// whether or not it is created.
if (_resustr.length()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("是否立即创建吊牌信息?","工单尚未创建吊牌","创建","取消","",erppublic._getbmpfromxml(ba,"erp_msgbox32"),true)));
this.state = 114;
return;
case 114:
this.state = 17;
_answer = (Integer) result[0];
;
if (true) break;

case 17:
this.state = 20;
if (_answer==parent._merp._positive) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
Common.WaitFor("complete", ba, this, (Object)(parent._cmdnew(true)));
this.state = 115;
return;
case 115:
this.state = 20;
_resuboolean = (Boolean) result[0];
;
parent._loadandcheckmoc(_mcreatedatestr,_m_codeno);
if (true) break;

case 20:
this.state = 21;
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
if (true) break;

case 21:
this.state = 24;
// Builds [value, Chr(8)+value, " "] so one found record goes through the same parsing as a grid
// selection. Splitting the second field on Chr(8) gives an empty slot 0 followed by the value.
_tmpstr = Regex.Split("\t",_resustr+"\t"+BA.ObjectToString(Common.Chr((int) (8)))+_resustr+"\t ");
if (true) break;

case 23:
this.state = 24;
// The trailing space keeps a second field, because a split drops trailing empty strings and index
// 1 is read below.
_tmpstr = Regex.Split("\t",_mcreatedatestr+"\t ");
if (true) break;

case 24:
this.state = 37;
parent._m_isselectopen = false;
if (true) break;

case 26:
this.state = 27;
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_mopen = new erp80.library.erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = (int) (1);
if (true) break;

case 27:
this.state = 30;
if (_mislong) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_showtype = Bit.Or(_showtype,(int) (32));
if (true) break;

case 30:
this.state = 31;
Common.WaitFor("complete", ba, this, (Object)(_mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","","","",parent._m_programid+"_cmdBrow",_showtype,true,parent._thewincaption,"",false,true,"",_mreturnvalue)));
this.state = 116;
return;
case 116:
this.state = 31;
_resustr = (String) result[0];
;
if (true) break;

case 31:
this.state = 36;
// A result shorter than two characters means nothing was chosen in the grid.
if (_resustr.length()<2) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
if (true) break;

case 36:
this.state = 37;
// The trailing space keeps index 1 present even when the second field is empty.
_tmpstr = Regex.Split("\t",_resustr+"\t ");
parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
if (true) break;

case 37:
this.state = 38;
_codeno = _tmpstr[(int) (0)];
_tmpstr = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_tmpstr[(int) (1)]);
_i = (int) (0);
_mnum = (int) (0);
_cur = (int) (0);
_pagepos = (int) (0);
_location = (int) (0);
// Slot 0 of the split is empty, so _mnum is the number of record ids. In _allrecnid that slot is
// reused for the location, which stays 1 until a match is found.
_mnum = _tmpstr.length-1;
parent._allrecnid.Initialize();
parent._allrecnid.AddAll(Common.ArrayToList(_tmpstr));
parent._allrecnid.Set((int) (0),(Object)(1));
_location = (int) (1);
if (true) break;

case 38:
// look for the selected code among the record ids
this.state = 45;
this.stepFind = 1;
this.limitFind = _mnum;
_i = (int) (1) ;
this.state = 117;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
// The first match wins and ends the search. With no match the location stays 1.
if ((_tmpstr[_i]).equals(_codeno)) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_location = _i;
parent._allrecnid.Set((int) (0),(Object)(_location));
this.state = 45;
if (true) break;

case 44:
this.state = 118;
if (true) break;

case 45:
this.state = 46;
// Paging stays off while pages are added, removed and reloaded. Only the success path turns it
// back on.
parent._mviewpager.setPagingEnabled(false);
_cur = parent._pagelist.getSize();
if (true) break;

case 46:
this.state = 69;
if (_mnum>_cur) { 
this.state = 48;
}else if(_cur>_mnum) { 
this.state = 64;
}if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 54;
// Both branches set three, so a growing page set is capped at three pages. Ten records with one
// page gives _mnum 3, and pages 1 and 2 are created. From here on, _mnum counts pages, not
// records.
if (_mnum-_cur>3) { 
this.state = 51;
}else if(_mnum>3) { 
this.state = 53;
}if (true) break;

case 51:
this.state = 54;
_mnum = (int) (3);
if (true) break;

case 53:
this.state = 54;
_mnum = (int) (3);
if (true) break;

case 54:
this.state = 55;
_panelheight = (int) (0);
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (0))));
if (true) break;

case 55:
this.state = 58;
if (parent._svp.IsInitialized()==false) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
if (true) break;

case 58:
this.state = 59;
_panelheight = parent._sv.getHeight();
if (true) break;

case 59:
// create the missing pages
this.state = 62;
this.stepAdd = 1;
this.limitAdd = _mnum-1;
_i = _cur ;
this.state = 119;
if (true) break;

case 61:
this.state = 120;
// Title, limit and flag entries are placeholders, overwritten once the page is loaded.
parent._pagelist.Add((Object)(parent._createpage(_i,_panelheight,false).getObject()));
parent._pagetitle.Add((Object)(_i));
parent._pagelimit.Add((Object)(_i));
parent._pageflag.Add((Object)(_i));
if (true) break;

case 62:
this.state = 69;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
// drop the surplus pages
this.state = 68;
this.stepRemove = 1;
this.limitRemove = _cur-1;
_i = _mnum ;
this.state = 121;
if (true) break;

case 67:
this.state = 122;
// Removing at _mnum each time drops the tail, because the list shrinks under the same index. With
// 3 pages and 1 record, index 1 is removed twice.
parent._pagelist.RemoveAt(_mnum);
parent._pagetitle.RemoveAt(_mnum);
parent._pagelimit.RemoveAt(_mnum);
parent._pageflag.RemoveAt(_mnum);
if (true) break;

case 68:
this.state = 69;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 69:
this.state = 92;
// The pages form a sliding window, and _cur becomes the record shown on page 0. Location 1 shows
// records from 1 on page 0. The last of ten records gives _cur 8 on page 2. Location 5 gives _cur
// 4 on page 1.
if (_location==1) { 
this.state = 71;
}else {
this.state = 77;
}if (true) break;

case 71:
this.state = 72;
_cur = (int) (1);
if (true) break;

case 72:
this.state = 75;
if (parent._mviewpager.getCurrentPage()!=0) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
parent._mviewpager.GotoPage((int) (0),false);
if (true) break;

case 75:
this.state = 92;
;
if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 91;
if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
this.state = 80;
}else {
this.state = 86;
}if (true) break;

case 80:
this.state = 81;
_cur = _location-2;
if (true) break;

case 81:
this.state = 84;
if (parent._mviewpager.getCurrentPage()!=2) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
parent._mviewpager.GotoPage((int) (2),false);
if (true) break;

case 84:
this.state = 91;
;
if (true) break;

case 86:
this.state = 87;
_cur = _location-1;
if (true) break;

case 87:
this.state = 90;
if (parent._mviewpager.getCurrentPage()!=1) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
parent._mviewpager.GotoPage((int) (1),false);
if (true) break;

case 90:
this.state = 91;
;
if (true) break;

case 91:
this.state = 92;
;
if (true) break;

case 92:
this.state = 93;
;
parent._toolbar1._settitel("正在加载.");
_mpage = parent._mviewpager.getCurrentPage();
parent._pageindex = new byte[_mnum];
_aryidx = new int[_mnum];
if (true) break;

case 93:
this.state = 96;
this.stepIndex = 1;
this.limitIndex = _mnum-1;
_i = (int) (0) ;
this.state = 123;
if (true) break;

case 95:
this.state = 124;
parent._pageindex[_i] = (byte) (_i);
_aryidx[_i] = _cur+_i;
if (true) break;

case 96:
this.state = 99;
if (_mpage!=0) { 
this.state = 98;
}if (true) break;

case 98:
// move the current page to the front so it is loaded first
this.state = 99;
// Slot 0 and the current page are swapped in both arrays, so the page on screen loads first. On
// page 2 with _cur 8, the order becomes pages 2,1,0 with records 10,9,8.
_i = parent._pageindex[(int) (0)];
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
_i = _aryidx[(int) (0)];
_aryidx[(int) (0)] = _aryidx[_mpage];
_aryidx[_mpage] = _i;
if (true) break;

case 99:
this.state = 100;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),true);
_pagepos = parent._pageindex[(int) (0)];
_cur = _aryidx[(int) (0)];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(_pagepos)));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
// The tag records which _allrecnid slot this page shows. _sv, _svp and _svp2 are pointed at this
// page before each _cmdopen call.
parent._svp.setTag((Object)(_cur));
Common.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_cur)))));
this.state = 125;
return;
case 125:
this.state = 100;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
parent._pagetitle.Set(_pagepos,(Object)(_cur));
parent._pagelimit.Set(_pagepos,(Object)(_resu.Limit));
parent._pageflag.Set(_pagepos,(Object)(_resu.FLag));
// Only the visible page loads under the progress dialog. The rest just add a dot to the toolbar
// title.
Common.ProgressDialogHide();
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(_mpage)));
if (true) break;

case 100:
// load the remaining pages
this.state = 103;
this.stepLoad = 1;
this.limitLoad = _mnum-1;
_i = (int) (1) ;
this.state = 126;
if (true) break;

case 102:
this.state = 127;
parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
_pagepos = parent._pageindex[_i];
_cur = _aryidx[_i];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(_pagepos)));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_cur));
Common.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_cur)))));
this.state = 128;
return;
case 128:
this.state = 127;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
;
parent._pagetitle.Set(_pagepos,(Object)(_cur));
parent._pagelimit.Set(_pagepos,(Object)(_resu.Limit));
parent._pageflag.Set(_pagepos,(Object)(_resu.FLag));
if (true) break;

case 103:
this.state = 104;
// Shows position and total, for example "(5/10)" for the fifth of ten records. Slot 0 is not
// counted.
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
// Points the fields back at the visible page, since the loop leaves them on the last page loaded.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(parent._pageindex[(int) (0)])));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._mviewpager.setPagingEnabled(true);
parent._m_isedit = (byte) (0);
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
if (true) break;

case 104:
this.state = 109;
// Character 7 of the same string decides whether tagging and printing are enabled.
if ((parent._m_arylimit[(int) (0)]/*String*/.substring((int) (7),(int) (8))).equals("Y")) { 
this.state = 106;
}else {
this.state = 108;
}if (true) break;

case 106:
this.state = 109;
parent._setbuttonandmenuenabled("cmdTagAppend",(byte) (1));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (1));
if (true) break;

case 108:
this.state = 109;
parent._setbuttonandmenuenabled("cmdTagAppend",(byte) (0));
parent._setbuttonandmenuenabled("cmdPrint",(byte) (0));
if (true) break;

case 109:
this.state = 112;
;
parent._setbuttonbar((int) (0),"Edit",true);
parent._setbuttonbar((int) (1),"Brow",true);
if (true) {
Common.ReturnFromResumableSub(this,true);return;};
if (true) break;

case 111:
this.state = 112;
// catchState is cleared first so a failure while logging propagates instead of coming back here.
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) {
Common.ReturnFromResumableSub(this,false);return;};
if (true) break;

case 112:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 117:
this.state = 45;
if (this.stepFind > 0 && _i <= this.limitFind || this.stepFind < 0 && _i >= this.limitFind) {
this.state = 40;
}if (true) break;

case 118:
this.state = 117;
_i = _i + this.stepFind;
if (true) break;

case 119:
this.state = 62;
if (this.stepAdd > 0 && _i <= this.limitAdd || this.stepAdd < 0 && _i >= this.limitAdd) {
this.state = 61;
}if (true) break;

case 120:
this.state = 119;
_i = _i + this.stepAdd;
if (true) break;

case 121:
this.state = 68;
if (this.stepRemove > 0 && _i <= this.limitRemove || this.stepRemove < 0 && _i >= this.limitRemove) {
this.state = 67;
}if (true) break;

case 122:
this.state = 121;
_i = _i + this.stepRemove;
if (true) break;

case 123:
this.state = 96;
if (this.stepIndex > 0 && _i <= this.limitIndex || this.stepIndex < 0 && _i >= this.limitIndex) {
this.state = 95;
}if (true) break;

case 124:
this.state = 123;
_i = _i + this.stepIndex;
if (true) break;

case 126:
this.state = 103;
if (this.stepLoad > 0 && _i <= this.limitLoad || this.stepLoad < 0 && _i >= this.limitLoad) {
this.state = 102;
}if (true) break;

case 127:
this.state = 126;
_i = _i + this.stepLoad;
if (true) break;

            }
        }
        catch (Exception e) {
            // With no catch state set, the exception escapes. Otherwise it is stored for
            // LastException and the loop resumes at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
