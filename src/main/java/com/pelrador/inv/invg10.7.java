package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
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

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
 * Browse: selects the records to show (by date/code or through the open grid),
 * fits the number of pager pages to them and loads a record into each page.
 */
public static class ResumableSub_cmdBrow extends BA.ResumableSub {

    public ResumableSub_cmdBrow(invg10 parent,String _mcreatedatestr,String _m_codeno,boolean _mislong) {
        this.parent = parent;
        this._mcreatedatestr = _mcreatedatestr;
        this._m_codeno = _m_codeno;
        this._mislong = _mislong;
    }
    invg10 parent;
    String _mcreatedatestr;
    String _m_codeno;
    boolean _mislong;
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
    int limit43;
    int limit65;
    int limit73;
    int limit103;
    int limit128;
    int step43;
    int step65;
    int step73;
    int step103;
    int step128;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
        try {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
                    return;

                case 0:
state = 1;
this.state = 102;
this.catchState = 101;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 101;
this.state = 7;
// Browsing needs the second character of the first limit string to be "Y". Otherwise the user gets
// a message and the sub returns False.
if (parent._m_arylimit[(int) (0)].substring((int) (1),(int) (2)).equals("Y") == false) { 
this.state = 6; }
if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("尚未开通此权限!","提示");
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 7:
this.state = 8;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
if (true) break;

case 8:
this.state = 33;
if (_mcreatedatestr.length()>0) { 
this.state = 10; }
else {
this.state = 22; }
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 20;
if (_m_codeno.length()>0) { 
this.state = 13; }
else {
this.state = 19; }
if (true) break;

case 13:
this.state = 14;
_run = new erprun();
_run._initialize(ba);
// Looks up the record by date and code number. The two parameters are sent as one string, each
// value preceded by a tab.
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE CW001=@0 AND CW002=@1","\t"+_mcreatedatestr+"\t"+_m_codeno)));
this.state = 103;
return;
case 103:
this.state = 14;
_resustr = (String) result[0];
if (true) break;

case 14:
this.state = 17;
// No match ends browsing with False.
if (_resustr.length()==0) { 
this.state = 16; }
if (true) break;

case 16:
this.state = 17;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 17:
this.state = 20;
// Builds the same "current id, tab, chr(8) list" shape the open grid returns, here with a
// one-record list, so the code from case 33 on serves both paths.
_c = Common.Regex.Split("\t",_resustr+"\t"+BA.ObjectToString(Common.Chr((int) (8)))+_resustr+"\t ");
if (true) break;

case 19:
this.state = 20;
// The trailing "\t " keeps a non-empty last field, so the split always yields an index 1 for case
// 33.
_c = Common.Regex.Split("\t",_mcreatedatestr+"\t ");
if (true) break;

case 20:
this.state = 33;
parent._m_isselectopen = parent.__c.False;
if (true) break;

case 22:
this.state = 23;
_mreturnvalue = new erppublic._ftypereturn();
_mopen = new erpopengrid();
_mopen._initialize(ba,parent,"");
_mreturnvalue.Initialize();
_showtype = (int) (1);
if (true) break;

case 23:
this.state = 26;
if (_mislong) { 
this.state = 25; }
if (true) break;

case 25:
this.state = 26;
// _mislong adds flag 32 to the base show type 1.
_showtype = Bit.Or(_showtype,(int) (32));
if (true) break;

case 26:
this.state = 27;
parent.__c.WaitFor("complete", ba, this, (Object)(_mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","","","",parent._m_programid+"_cmdBrow",_showtype,parent.__c.True,parent._thewincaption,"",parent.__c.False,parent.__c.True,"",_mreturnvalue)));
this.state = 104;
return;
case 104:
this.state = 27;
_resustr = (String) result[0];
if (true) break;

case 27:
this.state = 32;
// A result shorter than 2 characters means nothing was selected.
if (_resustr.length()<2) { 
this.state = 29; }
if (true) break;

case 29:
this.state = 32;
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 32:
this.state = 33;
_c = Common.Regex.Split("\t",_resustr+"\t ");
// The select-open flag is true only when the grid reports "1". The date path always clears it.
parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
if (true) break;

case 33:
this.state = 34;
_a = _c[(int) (0)];
// The second field is a chr(8)-separated id list whose element 0 is not a record. Ids sit at
// 1.._j, so _j is the record count at this point.
_c = Common.Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_c[(int) (1)]);
_i = (int) (0);
_j = (int) (0);
_z = (int) (0);
_w = (int) (0);
_location = (int) (0);
_j = _c.length-1;
parent._allrecnid.Initialize();
parent._allrecnid.AddAll(Common.ArrayToList(_c));
// Slot 0 of _allrecnid holds the 1-based position of the current record, not an id, so getSize()-1
// is the record count. It starts at 1 and is overwritten when the current id is found below.
parent._allrecnid.Set((int) (0),(int) (1));
_location = (int) (1);
if (true) break;

case 34:
this.state = 41;
step43 = 1;
limit43 = _j;
_i = (int) (1);
state = 105;
if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = 40;
// The first match wins and ends the loop. If _a is not in the list, the position stays 1.
if (_c[_i].equals(_a)) { 
this.state = 39; }
if (true) break;

case 39:
this.state = 40;
_location = _i;
parent._allrecnid.Set((int) (0),_location);
this.state = 41;
if (true) break;

case 40:
this.state = 106;
if (true) break;

case 41:
this.state = 42;
parent._mviewpager.setPagingEnabled(parent.__c.False);
_z = parent._pagelist.getSize();
if (true) break;

case 42:
this.state = 65;
// From here on _j is the number of pager pages, not records. Growing caps it at 3; otherwise it
// already equals or is below _z.
if (_j>_z) { 
this.state = 44; }
else if (_z>_j) { 
this.state = 60; }
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 50;
// Both branches cap the page count at 3. For example, 10 records with 1 existing page give 3
// pages.
if (_j-_z>3) { 
this.state = 47; }
else if (_j>3) { 
this.state = 49; }
if (true) break;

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
// New pages take the height of page 0, so at least one page must already exist.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get((int) (0)))));
if (true) break;

case 51:
this.state = 54;
if (parent._svp.IsInitialized()==parent.__c.False) { 
this.state = 53; }
if (true) break;

case 53:
this.state = 54;
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
if (true) break;

case 54:
this.state = 55;
_h = parent._sv.getHeight();
if (true) break;

case 55:
this.state = 58;
step65 = 1;
limit65 = _j-1;
_i = _z;
state = 107;
if (true) break;

case 57:
this.state = 108;
parent._pagelist.Add(parent._createpage(_i,_h,parent.__c.False).getObject());
// Title, limit and flag start as the page index and are overwritten when the page is loaded below.
parent._pagetitle.Add(_i);
parent._pagelimit.Add(_i);
parent._pageflag.Add(_i);
if (true) break;

case 58:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 64;
step73 = 1;
limit73 = _z-1;
_i = _j;
state = 109;
if (true) break;

case 63:
this.state = 110;
// The index _j stays fixed because each removal shifts the later pages down. This runs _z-_j times
// and leaves exactly _j pages.
parent._pagelist.RemoveAt(_j);
parent._pagetitle.RemoveAt(_j);
parent._pagelimit.RemoveAt(_j);
parent._pageflag.RemoveAt(_j);
if (true) break;

case 64:
this.state = 65;
parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
if (true) break;

case 65:
this.state = 88;
// Chooses _z, the record index shown on page 0, and the current page. With 10 records: position 1
// gives records 1..3 on page 0, position 10 gives _z=8 with page 2 current, and position 5 gives
// _z=4 with page 1 current.
if (_location==1) { 
this.state = 67; }
else {
this.state = 73; }
if (true) break;

case 67:
this.state = 68;
_z = (int) (1);
if (true) break;

case 68:
this.state = 71;
if (parent._mviewpager.getCurrentPage()!=0) { 
this.state = 70; }
if (true) break;

case 70:
this.state = 71;
parent._mviewpager.GotoPage((int) (0),parent.__c.False);
if (true) break;

case 71:
this.state = 88;
if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 87;
// The location>2 test sends a last record at position 2 to the middle branch. With 2 records at
// position 2, _z=1 and page 1 is current, so no index below 1 is used.
if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
this.state = 76; }
else {
this.state = 82; }
if (true) break;

case 76:
this.state = 77;
_z = _location-2;
if (true) break;

case 77:
this.state = 80;
if (parent._mviewpager.getCurrentPage()!=2) { 
this.state = 79; }
if (true) break;

case 79:
this.state = 80;
parent._mviewpager.GotoPage((int) (2),parent.__c.False);
if (true) break;

case 80:
this.state = 87;
if (true) break;

case 82:
this.state = 83;
_z = _location-1;
if (true) break;

case 83:
this.state = 86;
if (parent._mviewpager.getCurrentPage()!=1) { 
this.state = 85; }
if (true) break;

case 85:
this.state = 86;
parent._mviewpager.GotoPage((int) (1),parent.__c.False);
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
// _pageindex[i] is a page and _d[i] the _allrecnid index loaded into it. Both start in page order.
parent._pageindex = new byte[_j];
_d = new int[_j];
if (true) break;

case 89:
this.state = 92;
step103 = 1;
limit103 = _j-1;
_i = (int) (0);
state = 111;
if (true) break;

case 91:
this.state = 112;
parent._pageindex[_i] = (byte) (_i);
_d[_i] = _z+_i;
if (true) break;

case 92:
this.state = 95;
if (_mpage!=0) { 
this.state = 94; }
if (true) break;

case 94:
// the current page is loaded first: swap it with slot 0
this.state = 95;
_i = parent._pageindex[(int) (0)];
parent._pageindex[(int) (0)] = (byte) (_mpage);
parent._pageindex[_mpage] = (byte) (_i);
_i = _d[(int) (0)];
_d[(int) (0)] = _d[_mpage];
_d[_mpage] = _i;
if (true) break;

case 95:
this.state = 96;
// Only the visible page's load shows a progress dialog. The remaining pages just add a dot to the
// toolbar title.
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),parent.__c.True);
_w = parent._pageindex[(int) (0)];
_z = _d[(int) (0)];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(_w))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
// The panel tag holds the record's index in _allrecnid, not its id.
parent._svp.setTag(_z);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z)))));
this.state = 113;
return;
case 113:
this.state = 96;
_resu = (erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w,_z);
parent._pagelimit.Set(_w,_resu.Limit);
parent._pageflag.Set(_w,_resu.FLag);

parent.__c.ProgressDialogHide();
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._mpagecontainer.GetPageObject(_mpage))));
if (true) break;

case 96:
this.state = 99;
step128 = 1;
limit128 = _j-1;
_i = (int) (1);
state = 114;
if (true) break;

case 98:
this.state = 115;
parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
_w = parent._pageindex[_i];
_z = _d[_i];
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(_w))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
parent._svp.setTag(_z);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z)))));
this.state = 116;
return;
case 116:
this.state = 115;
_resu = (erppublic._ftypereturn) result[0];
parent._pagetitle.Set(_w,_z);
parent._pagelimit.Set(_w,_resu.Limit);
parent._pageflag.Set(_w,_resu.FLag);
if (true) break;

case 99:
this.state = 102;
// The title shows position over record count, for example "(5/10)".
parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
// After the swap, slot 0 is the current page, so _sv, _svp and _svp2 end up pointing at the
// visible page.
parent._sv = (anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(parent._pagelist.Get(parent._pageindex[(int) (0)]))));
parent._svp = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject())));
parent._svp2 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject())));
// Paging was disabled at case 41 so the pager cannot be swiped while its pages are rebuilt and
// loaded.
parent._mviewpager.setPagingEnabled(parent.__c.True);

parent._m_isedit = (byte) (0);

parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
parent._setbuttonandmenuenabled("cmdCreateINVCX",(byte) (0));
parent._setbuttonandmenuenabled("cmdReadyAdjust",(byte) (0));
parent._setbuttonbar(0,"Edit",parent.__c.True);
parent._setbuttonbar(1,"Brow",parent.__c.True);

// Success returns True. Every other exit returns False: no permission, no selection, empty lookup
// or a logged exception.
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 101:
this.state = 102;
// catchState is reset to 0 so that an exception raised here is rethrown instead of re-entering
// this handler.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));
return;

case 102:
this.state = -1;
this.catchState = 0;
if (true) break;

case 105:
this.state = 41;
if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
if (true) break;

case 106:
this.state = 105;
_i = _i + step43 ;
if (true) break;

case 107:
this.state = 58;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 57;
if (true) break;

case 108:
this.state = 107;
_i = _i + step65 ;
if (true) break;

case 109:
this.state = 64;
if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 63;
if (true) break;

case 110:
this.state = 109;
_i = _i + step73 ;
if (true) break;

case 111:
this.state = 92;
if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 91;
if (true) break;

case 112:
this.state = 111;
_i = _i + step103 ;
if (true) break;

case 114:
this.state = 99;
if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) this.state = 98;
if (true) break;

case 115:
this.state = 114;
_i = _i + step128 ;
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
