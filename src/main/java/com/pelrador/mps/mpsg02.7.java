package com.pelrador.mps;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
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

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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

// Resumable body of cmdBrow: picks the records to browse and loads them into the pager pages.
public static class ResumableSub_cmdBrow extends BA.ResumableSub {
public ResumableSub_cmdBrow(com.pelrador.mps.mpsg02 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
this.parent = parent;
this._mcreatedatestr = _mcreatedatestr;
this._m_codeno = _m_codeno;
this._mislong = _mislong;
}
int limit103;
int limit128;
int limit43;
int limit65;
int limit73;
int step103;
int step128;
int step43;
int step65;
int step73;
String[] _c = null;
erprun _run = null;
String _resustr = "";
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
int _showtype = 0;
String _a = "";
int _i = 0;
int _j = 0;
int _z = 0;
int _w = 0;
int _location = 0;
int _h = 0;
int _mpage = 0;
int[] _d = null;
erppublic._ftypereturn _resu = null;
com.pelrador.mps.mpsg02 parent;
String _mcreatedatestr;
String _m_codeno;
boolean _mislong;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
this.catchState = 101;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 101;
break;

case 4:
//if
this.state = 7;
// The second character of the first limit entry is the permission flag; anything but "Y" shows a
// message and returns false before any query runs. The entry must be at least two characters long.
if (parent._m_arylimit[0].substring(1, 2).equals("Y")==false) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!", "\u63d0\u793a");
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 8;
_c = new String[0];
Arrays.fill(_c, "");
break;

case 8:
//if
this.state = 33;
if (_mcreatedatestr.length()>0) { 
this.state = 10;
}else {
this.state = 22;
}
break;

case 10:
this.state = 11;
break;

case 11:
//if
this.state = 20;
if (_m_codeno.length()>0) { 
this.state = 13;
}else {
this.state = 19;
}
break;

case 13:
this.state = 14;
_run = new erprun();
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE JM001=@0","\t"+_m_codeno));
this.state = 103;
return;

case 14:
//if
this.state = 17;
if (_resustr.length()==0) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
Common.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 20;
// current record, then the record list separated by Chr(8)
_c = Regex.Split("\t", _resustr+"\t"+BA.ObjectToString(Common.Chr(8))+_resustr+"\t ");
break;

case 19:
this.state = 20;
// The caller's string must already hold "current\tlist", with list items separated by Chr(8);
// without a tab, _c[1] becomes the padding " ".
_c = Regex.Split("\t", _mcreatedatestr+"\t ");
break;

case 20:
this.state = 33;
parent._m_isselectopen = false;
break;

case 22:
this.state = 23;
parent.getClass();
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba, parent, "");
_mreturnvalue.Initialize();
_showtype = 1;
break;

case 23:
//if
this.state = 26;
if (_mislong) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_showtype = Bit.Or(_showtype, 32);
break;

case 26:
this.state = 27;
Common.WaitFor("complete", ba, this, _mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","","","",parent._m_programid+"_cmdBrow",_showtype,true,parent._thewincaption,"",false,true,"",_mreturnvalue));
this.state = 104;
return;

case 27:
//if
this.state = 32;
if (_resustr.length()<2) { 
this.state = 29;
}
break;

case 29:
this.state = 32;
Common.ReturnFromResumableSub(this, false);
return;

case 32:
this.state = 33;
// The trailing " " keeps a final empty field from being dropped by the split, so _c[1] always
// exists.
_c = Regex.Split("\t", _resustr+"\t ");
parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
break;

case 33:
this.state = 34;
_a = _c[0];
// Entry 0 of the split list is the empty text before the first Chr(8), so records occupy indexes
// 1.._j.
_c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[1]);
_i = 0;
_j = 0;
_z = 0;
_w = 0;
_location = 0;
_j = _c.length-1;
parent._allrecnid.Initialize();
parent._allrecnid.AddAll(Common.ArrayToList(_c));
// Slot 0 of _allrecnid holds the current position rather than a record; it is 1 unless a match is
// found below.
parent._allrecnid.Set(0, 1);
_location = 1;
break;

case 34:
//for: find the position of the current record
this.state = 41;
this.step43 = 1;
this.limit43 = _j;
_i = 1;
this.state = 105;
break;
case 105:
this.state = 41;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
break;
case 106:
this.state = 105;
_i += step43;
break;

case 36:
this.state = 37;
break;

case 37:
//if
this.state = 40;
if (_c[_i].equals(_a)) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
_location = _i;
parent._allrecnid.Set(0, _location);
this.state = 41;
break;

case 40:
this.state = 106;
break;

case 41:
this.state = 42;
// Paging stays off until all pages are refilled; it is turned back on only at the end of the
// successful path.
parent._mviewpager.setPagingEnabled(false);
_z = parent._pagelist.getSize();
break;

case 42:
//if: add or remove pages to match the record count
this.state = 65;
if (_j>_z) { 
this.state = 44;
}else if(_z>_j) { 
this.state = 60;
}
break;

case 44:
this.state = 45;
break;

case 45:
//if
this.state = 50;
// From here _j is the page count, not the record count. It is capped at 3 only when pages are
// added; shrinking keeps _j pages.
if (_j-_z>3) { 
this.state = 47;
}else if(_j>3) { 
this.state = 49;
}
break;

case 47:
this.state = 50;
_j = 3;
break;

case 49:
this.state = 50;
_j = 3;
break;

case 50:
this.state = 51;
_h = 0;
// Page 0 must already exist; its height sizes the new pages.
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(0));
break;

case 51:
//if
this.state = 54;
if (parent._svp.IsInitialized()==false) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
break;

case 54:
this.state = 55;
_h = parent._sv.getHeight();
break;

case 55:
//for
this.state = 58;
this.step65 = 1;
this.limit65 = _j-1;
_i = _z;
this.state = 107;
break;
case 107:
this.state = 58;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 57;
break;
case 108:
this.state = 107;
_i += step65;
break;

case 57:
this.state = 108;
parent._pagelist.Add(parent._createpage(_i,_h,false).getObject());
// Title, limit and flag get placeholder values that are overwritten once each page is loaded.
parent._pagetitle.Add(_i);
parent._pagelimit.Add(_i);
parent._pageflag.Add(_i);
break;

case 58:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
break;

case 60:
this.state = 61;
break;

case 61:
//for: remove the surplus pages
this.state = 64;
this.step73 = 1;
this.limit73 = _z-1;
_i = _j;
this.state = 109;
break;
case 109:
this.state = 64;
if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 63;
break;
case 110:
this.state = 109;
_i += step73;
break;

case 63:
this.state = 110;
// The list shifts after each removal, so the index stays at _j while the loop runs _z-_j times.
parent._pagelist.RemoveAt(_j);
parent._pagetitle.RemoveAt(_j);
parent._pagelimit.RemoveAt(_j);
parent._pageflag.RemoveAt(_j);
break;

case 64:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
break;

case 65:
//if: choose the first record shown and the page to show it on
this.state = 88;
// _z becomes the record shown on page 0. The current record goes on page 0 when it is first, on
// page 2 when it is last, otherwise on page 1. With 10 records, position 10 shows 8, 9, 10 on page
// 2; position 5 shows 4, 5, 6 on page 1. Position 2 of 2 gets page 1, showing 1 and 2.
if (_location==1) { 
this.state = 67;
}else {
this.state = 73;
}
break;

case 67:
this.state = 68;
_z = 1;
break;

case 68:
//if
this.state = 71;
if (parent._mviewpager.getCurrentPage()!=0) { 
this.state = 70;
}
break;

case 70:
this.state = 71;
parent._mviewpager.GotoPage(0, false);
break;

case 71:
this.state = 88;
break;

case 73:
this.state = 74;
break;

case 74:
//if
this.state = 87;
// The location>2 test keeps a two-record list off page 2, since _location-2 would then be 0, the
// position slot.
if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
this.state = 76;
}else {
this.state = 82;
}
break;

case 76:
this.state = 77;
_z = _location-2;
break;

case 77:
//if
this.state = 80;
if (parent._mviewpager.getCurrentPage()!=2) { 
this.state = 79;
}
break;

case 79:
this.state = 80;
parent._mviewpager.GotoPage(2, false);
break;

case 80:
this.state = 87;
break;

case 82:
this.state = 83;
_z = _location-1;
break;

case 83:
//if
this.state = 86;
if (parent._mviewpager.getCurrentPage()!=1) { 
this.state = 85;
}
break;

case 85:
this.state = 86;
parent._mviewpager.GotoPage(1, false);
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
// _pageindex[i] is the page loaded i-th and _d[i] is its record index. Both hold at most 3
// entries, so the byte cast cannot overflow.
parent._pageindex = new byte[_j];
_d = new int[_j];
break;

case 89:
//for
this.state = 92;
this.step103 = 1;
this.limit103 = _j-1;
_i = 0;
this.state = 111;
break;
case 111:
this.state = 92;
if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 91;
break;
case 112:
this.state = 111;
_i += step103;
break;

case 91:
this.state = 112;
parent._pageindex[_i] = (byte) _i;
_d[_i] = _z+_i;
break;

case 92:
//if: the current page is loaded first
this.state = 95;
if (_mpage!=0) { 
this.state = 94;
}
break;

case 94:
this.state = 95;
// Swapping entry 0 with the visible page makes that page load first, while the progress dialog is
// showing.
_i = parent._pageindex[0];
parent._pageindex[0] = (byte) _mpage;
parent._pageindex[_mpage] = (byte) _i;
_i = _d[0];
_d[0] = _d[_mpage];
_d[_mpage] = _i;
break;

case 95:
this.state = 96;
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),true);
_w = parent._pageindex[0];
_z = _d[0];
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(_w));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
// The panel tag keeps the record index this page displays.
parent._svp.setTag(_z);
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
this.state = 113;
return;

case 96:
//for: load the remaining pages
this.state = 99;
this.step128 = 1;
this.limit128 = _j-1;
_i = 1;
this.state = 114;
break;
case 114:
this.state = 99;
if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) this.state = 98;
break;
case 115:
this.state = 114;
_i += step128;
break;

case 98:
this.state = 115;
parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
_w = parent._pageindex[_i];
_z = _d[_i];
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(_w));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
parent._svp.setTag(_z);
Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
this.state = 116;
return;

case 99:
this.state = 102;
// The title shows the position out of the record count; size-1 leaves out slot 0.
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(parent._pageindex[0]));
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
parent._mviewpager.setPagingEnabled(true);
parent._m_isedit = 0;
parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
parent._setbuttonbar(0, "Edit", true);
parent._setbuttonbar(1, "Brow", true);
Common.ReturnFromResumableSub(this, true);
return;

case 101:
//catch
this.state = 102;
this.catchState = 0;
// Any failure inside the try states is logged and reported as false.
erppublic._logerror2(ba, Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 102:
this.state = -1;
this.catchState = 0;
break;

case 103:
this.state = 14;
_resustr = (String) result[0];
break;

case 104:
this.state = 27;
_resustr = (String) result[0];
break;

case 113:
this.state = 96;
_resu = (erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w, _z);
parent._pagelimit.Set(_w, _resu.Limit);
parent._pageflag.Set(_w, _resu.FLag);
// The dialog closes after the visible page loads. The other pages load afterwards, adding a dot to
// the toolbar title each time.
Common.ProgressDialogHide();
parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._mpagecontainer.GetPageObject(_mpage));
break;

case 116:
this.state = 115;
_resu = (erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w, _z);
parent._pagelimit.Set(_w, _resu.Limit);
parent._pageflag.Set(_w, _resu.FLag);
break;

default:
break;
            }
        } catch (Exception e) {
            // catchState 0 means no handler is set, so the exception is rethrown. Otherwise it is
            // stored and the state machine jumps to the catch state.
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
