package com.pelrador.inv;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Form whose pages are browsed through a view pager; the record-browse flow below fills its pages
 * and list fields.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public erp80.library.erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
    public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
    public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
    public de.amberhome.viewpager.AHPageContainer _mpagecontainer = null;
    public de.amberhome.viewpager.AHViewPager _mviewpager = null;
    /**
     * _pagelist, _pagetitle, _pagelimit and _pageflag are kept the same length: _cmdBrow adds and
     * removes entries in all four together.
     */
    public anywheresoftware.b4a.objects.collections.List _pagelist = null;
    public anywheresoftware.b4a.objects.collections.List _pagetitle = null;
    public anywheresoftware.b4a.objects.collections.List _pagelimit = null;
    public anywheresoftware.b4a.objects.collections.List _pageflag = null;
    public byte[] _pageindex = null;
    public byte _m_isedit = (byte)0;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Slot 0 holds the 1-based position of the current record, and slots 1..n hold the record ids,
     * so getSize()-1 is the record count.
     */
    public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
    public String[] _m_arylimit = null;
    public boolean _m_isselectopen = false;
    public com.zenbelio.system.erpsystem _merp = null;
    public com.zenbelio.lib.erppublic _erppublic = null;
/**
 * Resumable browse: returns True once pages are loaded, and False when the permission is missing,
 * nothing is chosen, the lookup finds nothing, or an exception is caught.
 */
public static class ResumableSub_cmdBrow extends BA.ResumableSub {
public ResumableSub_cmdBrow(com.pelrador.inv.invg05 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
this.parent = parent;
this._mcreatedatestr = _mcreatedatestr;
this._m_codeno = _m_codeno;
this._mislong = _mislong;
}
com.pelrador.inv.invg05 parent;
String _mcreatedatestr;
String _m_codeno;
boolean _mislong;
String[] _c = null;
erp80.library.erprun _run = null;
String _resustr = "";
com.zenbelio.lib.erppublic._ftypereturn _mreturnvalue = null;
erp80.library.erpopengrid _mopen = null;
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
com.zenbelio.lib.erppublic._ftypereturn _resu = null;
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
//Try
this.state = 102;
this.catchState = 101;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 101;
if (true) break;

case 4:
//if
// browsing needs the permission flag at position 1 of the first limit entry
this.state = 7;
// An entry shorter than two characters throws here and ends in the catch state, which also returns
// False.
if ((parent._m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y")) == false) { 
this.state = 6;
} if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.False));
return;

case 7:
this.state = 8;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
if (true) break;

case 8:
//if
this.state = 33;
if (_mcreatedatestr.length()>0) { 
this.state = 10;
}else {
this.state = 22;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
//if
this.state = 20;
if (_m_codeno.length()>0) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
// look up the record list for the given date and code
this.state = 14;
_run = new erp80.library.erprun();
_run._initialize(ba);
// Parameters are sent as one tab-separated string with a leading tab, filling @0 and @1 in order;
// an empty reply means no match.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE CO001=@0 AND CO002=@1","\t"+_mcreatedatestr+"\t"+_m_codeno));
this.state = 103;
return;
case 103:
this.state = 14;
_resustr = (String) result[0];
if (true) break;

case 14:
//if
this.state = 17;
if (_resustr.length()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.False));
return;

case 17:
this.state = 20;
// Produces the same shape as the picker result: field 0 is the id, field 1 is Chr(8)+id. The
// trailing "\t " keeps the last field from being dropped by Split.
_c = Common.Regex.Split("\t",_resustr+"\t"+BA.ObjectToString(Common.Chr(8))+_resustr+"\t ");
if (true) break;

case 19:
this.state = 20;
_c = Common.Regex.Split("\t",_mcreatedatestr+"\t ");
if (true) break;

case 20:
this.state = 33;
// Records reached by date go through the direct path, so the picker's select flag is cleared.
parent._m_isselectopen = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 22:
this.state = 23;
_mreturnvalue = new com.zenbelio.lib.erppublic._ftypereturn();
_mopen = new erp80.library.erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = (int) (1);
if (true) break;

case 23:
//if
this.state = 26;
if (_mislong) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
// Adds bit 0b100000 (32) to the show type, giving 33 for long mode.
_showtype = anywheresoftware.b4a.keywords.Common.Bit.Or(_showtype,Integer.parseInt("100000",2));
if (true) break;

case 26:
// let the user pick the records to browse
this.state = 27;
Common.WaitFor("complete", ba, this, _mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","INVCO.CO004='11'","","",parent._m_programid+"_cmdBrow",_showtype,anywheresoftware.b4a.keywords.Common.True,parent._thewincaption,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"",_mreturnvalue));
this.state = 104;
return;
case 104:
this.state = 27;
_resustr = (String) result[0];
if (true) break;

case 27:
//if
this.state = 32;
// A reply shorter than two characters is treated as cancelled.
if (_resustr.length()<2) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 32;
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.False));
return;

case 32:
this.state = 33;
_c = Common.Regex.Split("\t",_resustr+"\t ");
parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
if (true) break;

case 33:
// first field: current record id; second field: all record ids separated by Chr(8)
this.state = 34;
_a = _c[(int) (0)];
// The leading Chr(8) leaves element 0 empty; it becomes the position slot that is set below.
_c = Common.Regex.Split(BA.ObjectToString(Common.Chr(8)),_c[(int) (1)]);
_i = (int) (0);
_j = (int) (0);
_z = (int) (0);
_w = 0;
_location = 0;
_j = _c.length-1;
parent._allrecnid.Initialize();
parent._allrecnid.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_c));
// Defaults to position 1 when the current id is not found in the loop below.
parent._allrecnid.Set((int) (0),(Object)(1));
_location = (int) (1);
if (true) break;

case 34:
//for
this.state = 41;
this.step43 = 1;
this.limit43 = _j;
_i = (int) (1) ;
this.state = 105;
if (true) break;

case 105:
this.state = 41;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
//if
this.state = 40;
// Stops at the first matching id.
if ((_c[_i]).equals(_a)) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
_location = _i;
parent._allrecnid.Set((int) (0),(Object)(_location));
this.state = 41;
if (true) break;

case 40:
this.state = 106;
if (true) break;

case 106:
this.state = 105;
_i = _i + this.step43;
if (true) break;

case 41:
this.state = 42;
// Paging stays off while pages are rebuilt and loaded, and is switched back on at the end.
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.False);
_z = parent._pagelist.getSize();
if (true) break;

case 42:
//if
// grow or shrink the page list to the number of records (at most 3 pages)
this.state = 65;
// Fits the page count to the record count, with at most 3 pages. Example: 10 records and 1 page
// gives _j = 3, so pages 1 and 2 are added.
if (_j>_z) { 
this.state = 44;
}else if(_z>_j) { 
this.state = 60;
}if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
//if
this.state = 50;
if (_j-_z>3) { 
this.state = 47;
}else if(_j>3) { 
this.state = 49;
}if (true) break;

case 47:
this.state = 50;
_j = (int) (3);
if (true) break;

case 49:
this.state = 50;
_j = (int) (3);
if (true) break;

case 50:
this.state = 51;
_h = (int) (0);
// Page 0 is the template. Its height sizes the new pages, and its panels are used when _svp is not
// yet set.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._pagelist.Get((int) (0))));
if (true) break;

case 51:
//if
this.state = 54;
if (parent._svp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
if (true) break;

case 54:
this.state = 55;
_h = parent._sv.getHeight();
if (true) break;

case 55:
//for
this.state = 58;
this.step65 = 1;
this.limit65 = _j-1;
_i = _z ;
this.state = 107;
if (true) break;

case 107:
this.state = 58;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 57;
if (true) break;

case 57:
this.state = 108;
parent._pagelist.Add(parent._createpage(_i,_h,anywheresoftware.b4a.keywords.Common.False).getObject());
// Title, limit and flag start as the page index and are replaced once the page's record loads.
parent._pagetitle.Add((Object)(_i));
parent._pagelimit.Add((Object)(_i));
parent._pageflag.Add((Object)(_i));
if (true) break;

case 108:
this.state = 107;
_i = _i + this.step65;
if (true) break;

case 58:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
//for
this.state = 64;
this.step73 = 1;
this.limit73 = _z-1;
_i = _j ;
this.state = 109;
if (true) break;

case 109:
this.state = 64;
if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 63;
if (true) break;

case 63:
this.state = 110;
// Always removes at index _j, so z-j passes trim the tail. Example: z=3, j=1 removes index 1
// twice.
parent._pagelist.RemoveAt(_j);
parent._pagetitle.RemoveAt(_j);
parent._pagelimit.RemoveAt(_j);
parent._pageflag.RemoveAt(_j);
if (true) break;

case 110:
this.state = 109;
_i = _i + this.step73;
if (true) break;

case 64:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 65:
//if
// choose the first record id shown and the page that holds the current record
this.state = 88;
// _z becomes the record position shown on page 0. Example with 10 records: position 1 gives ids
// 1-3 on page 0, position 10 gives ids 8-10 on page 2, and position 5 gives ids 4-6 on page 1.
if (_location==1) { 
this.state = 67;
}else {
this.state = 73;
}if (true) break;

case 67:
this.state = 68;
_z = (int) (1);
if (true) break;

case 68:
//if
this.state = 71;
if (parent._mviewpager.getCurrentPage()!=_z-1) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
parent._mviewpager.GotoPage(_z-1,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 71:
this.state = 88;
if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
//if
this.state = 87;
if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
this.state = 76;
}else {
this.state = 82;
}if (true) break;

case 76:
this.state = 77;
_z = _location-2;
if (true) break;

case 77:
//if
this.state = 80;
if (parent._mviewpager.getCurrentPage()!=2) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;
parent._mviewpager.GotoPage(2,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 80:
this.state = 87;
if (true) break;

case 82:
this.state = 83;
_z = _location-1;
if (true) break;

case 83:
//if
this.state = 86;
if (parent._mviewpager.getCurrentPage()!=1) { 
this.state = 85;
}if (true) break;

case 85:
this.state = 86;
parent._mviewpager.GotoPage(1,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 86:
this.state = 87;
if (true) break;

case 87:
this.state = 88;
if (true) break;

case 88:
this.state = 89;
parent._toolbar1._settitel("正在加载.");
_mpage = parent._mviewpager.getCurrentPage();
// _pageindex is the load order of pages, and _d is the record position for each page (z+i).
parent._pageindex = new byte[_j];
_d = new int[_j];
if (true) break;

case 89:
//for
this.state = 92;
this.step103 = 1;
this.limit103 = _j-1;
_i = (int) (0) ;
this.state = 111;
if (true) break;

case 111:
this.state = 92;
if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 91;
if (true) break;

case 91:
this.state = 112;
parent._pageindex[_i] = (byte) (_i);
_d[_i] = _z+_i;
if (true) break;

case 112:
this.state = 111;
_i = _i + this.step103;
if (true) break;

case 92:
//if
this.state = 95;
if (_mpage!=0) { 
this.state = 94;
}if (true) break;

case 94:
// swap the current page to the front so it is loaded first
this.state = 95;
// Swaps the visible page into slot 0 so it loads first under the progress dialog; the others load
// afterwards.
_i = parent._pageindex[(int) (0)];
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
_i = _d[(int) (0)];
_d[(int) (0)] = _d[_mpage];
_d[_mpage] = _i;
if (true) break;

case 95:
this.state = 96;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),anywheresoftware.b4a.keywords.Common.True);
_w = parent._pageindex[(int) (0)];
_z = _d[(int) (0)];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._pagelist.Get(_w)));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
// The panel tag carries the record position of the page being filled.
parent._svp.setTag((Object)(_z));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
this.state = 113;
return;
case 113:
this.state = 96;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
// After loading, the page title holds the record position.
parent._pagetitle.Set(_w,(Object)(_z));
parent._pagelimit.Set(_w,(Object)(_resu.Limit));
parent._pageflag.Set(_w,(Object)(_resu.FLag));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._mpagecontainer.GetPageObject(_mpage)));
if (true) break;

case 96:
//for
this.state = 99;
this.step128 = 1;
this.limit128 = _j-1;
_i = (int) (1) ;
this.state = 114;
if (true) break;

case 114:
this.state = 99;
if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) this.state = 98;
if (true) break;

case 98:
this.state = 115;
// Adds one dot per page as a progress mark.
parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
_w = parent._pageindex[_i];
_z = _d[_i];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._pagelist.Get(_w)));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._svp.setTag((Object)(_z));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
this.state = 116;
return;
case 116:
this.state = 115;
_resu = (com.zenbelio.lib.erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w,(Object)(_z));
parent._pagelimit.Set(_w,(Object)(_resu.Limit));
parent._pageflag.Set(_w,(Object)(_resu.FLag));
if (true) break;

case 115:
this.state = 114;
_i = _i + this.step128;
if (true) break;

case 99:
this.state = 102;
// Example: position 5 of 10 records shows caption "(5/10)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
// Slot 0 holds the visible page after the swap, so the _sv/_svp/_svp2 fields end up on it.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (parent._pagelist.Get((int) (parent._pageindex[(int) (0)]))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._m_isedit = (byte) (0);
parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
parent._setbuttonbar((int) (0),"Edit",anywheresoftware.b4a.keywords.Common.True);
parent._setbuttonbar((int) (1),"Brow",anywheresoftware.b4a.keywords.Common.True);
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.True));
return;

case 101:
//Catch
this.state = 102;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
Common.ReturnFromResumableSub(this,BA.ObjectToBoolean(Common.False));
return;

case 102:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
            } catch (Exception e) {
                // catchState 0 means no Try is active, so the exception goes to the caller.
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
