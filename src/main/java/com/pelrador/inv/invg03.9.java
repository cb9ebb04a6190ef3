package com.pelrador.inv;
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

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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

    // Resumable body of cmdBrow: selects the records to browse and loads them into the pages.
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        invg03 parent;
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
        int step43;
        int limit43;
        int step65;
        int limit65;
        int step73;
        int limit73;
        int step103;
        int limit103;
        int step128;
        int limit128;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Outer loop: an exception sets state to catchState (101 while the try region is
            // active) and resumes there. When catchState is 0 it is rethrown.
            while (true) {
             try {
              while (true) {
                switch (state) {
                    case -1:
                        // Returns null. Every normal path returns earlier, so this is reached only
                        // through state 102.
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        this.state = 102;
                        // From here until state 101/102 clears it, any exception is logged and the
                        // sub returns false.
                        this.catchState = 101;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 101;
                        if (true) break;

                    case 4:
                        this.state = 7;
                        // The second character of the first limit entry must be "Y". A string
                        // shorter than two characters throws and ends in the error path.
                        if ((parent._m_arylimit[(int) (0)]).substring((int) (1),(int) (2)).equals("Y")==false) { 
 this.state = 6;} ;
                        if (true) break;

                    case 6:
                        this.state = 7;
                        parent._merp._msgboxasync2("尚未开通此权限!","提示");
                        Common.ReturnFromResumableSub(this,false);
                        return;

                    case 7:
                        this.state = 8;
                        _c = new String[(int) (0)];
                        java.util.Arrays.fill(_c,"");
                        if (true) break;

                    case 8:
                        this.state = 33;
                        if (_mcreatedatestr.length()>0) { 
 this.state = 10;} 
                        else {

 this.state = 22;}if (true) break;

                    case 10:
                        this.state = 11;
                        if (true) break;

                    case 11:
                        this.state = 20;
                        if (_m_codeno.length()>0) { 
 this.state = 13;} 
                        else {

 this.state = 19;}if (true) break;

                    case 13:
                        this.state = 14;
                        // look up the creation date of the given record
                        _run = new erprun();
                        _run._initialize(ba);
                        // The code is looked up in the table named by _m_bootgrid, and only its
                        // CreateDate is fetched.
                        Common.WaitFor("complete", ba, this, _run._asp1("0",(byte) (1),"SELECT CreateDate FROM "+parent._m_bootgrid+" WHERE CB001=@0","\t"+_m_codeno));
                        this.state = 103;
                        return;
                    case 103:
                        this.state = 14;
                        _resustr = (String) result[0];
                        ;
                        if (true) break;

                    case 14:
                        this.state = 17;
                        // An empty result means the code was not found, and the browse is
                        // abandoned.
                        if (_resustr.length()==0) { 
 this.state = 16;} ;
                        if (true) break;

                    case 16:
                        this.state = 17;
                        Common.ReturnFromResumableSub(this,false);
                        return;

                    case 17:
                        this.state = 20;
                        // Builds the same "current<TAB><chr8>id..." shape the picker returns. For
                        // "R" this gives c = ["R", "<chr8>R", " "], i.e. one record that is also
                        // the current one.
                        _c = Common.Regex.Split("\t",_resustr+"\t"+BA.ObjectToString(Common.Chr((int) (8)))+_resustr+"\t"+" ");
                        if (true) break;

                    case 19:
                        this.state = 20;
                        // _mcreatedatestr must already be in "current<TAB><chr8>id<chr8>id..."
                        // form. The appended "<TAB> " keeps a second element present after the
                        // split.
                        _c = Common.Regex.Split("\t",_mcreatedatestr+"\t"+" ");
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
                        _showtype = 1;
                        if (true) break;

                    case 23:
                        this.state = 26;
                        if (_mislong) { 
 this.state = 25;} ;
                        if (true) break;

                    case 25:
                        this.state = 26;
                        // Bit 32 is added to the picker style only for the long variant.
                        _showtype = parent.__c.Bit.Or(_showtype,32);
                        if (true) break;

                    case 26:
                        this.state = 27;
                        // let the user pick the records to browse
                        Common.WaitFor("complete", ba, this, _mopen._openshow("!"+parent._m_programid,parent._m_bootgrid,"","","","","","",parent._m_programid+"_cmdBrow",_showtype,parent.__c.True,parent._thewincaption,"",parent.__c.False,parent.__c.True,"",_mreturnvalue));
                        this.state = 104;
                        return;
                    case 104:
                        this.state = 27;
                        _resustr = (String) result[0];
                        ;
                        if (true) break;

                    case 27:
                        this.state = 32;
                        // A result shorter than two characters is taken as nothing selected.
                        if (_resustr.length()<2) { 
 this.state = 29;} ;
                        if (true) break;

                    case 29:
                        this.state = 32;
                        Common.ReturnFromResumableSub(this,false);
                        return;

                    case 32:
                        this.state = 33;
                        _c = Common.Regex.Split("\t",_resustr+"\t"+" ");
                        // The open-selection flag is true only when the picker reports "1". The
                        // direct paths above always clear it.
                        parent._m_isselectopen = (_mreturnvalue.ReturnStr).equals("1");
                        if (true) break;

                    case 33:
                        this.state = 34;
                        _a = _c[(int) (0)];
                        // chr(8) has no regex meaning, so this splits on it literally. The leading
                        // chr(8) yields an empty element 0, so record ids start at index 1 and _j
                        // is the record count.
                        _c = Common.Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_c[(int) (1)]);
                        _i = 0;
                        _j = 0;
                        _z = 0;
                        _w = 0;
                        _location = 0;
                        _j = _c.length-1;
                        parent._allrecnid.Initialize();
                        parent._allrecnid.AddAll((List)(Common.ArrayToList(_c)));
                        // Slot 0 of _allrecnid holds the current position (default 1), not an id.
                        // Record n is at index n.
                        parent._allrecnid.Set((int) (0),(Object)(1));
                        _location = (int) (1);
                        if (true) break;

                    case 34:
                        // find the position of the current record in the selection
                        this.state = 41;
                        this.step43 = 1;
                        this.limit43 = _j;
                        _i = (int) (1) ;
                        this.state = 105;
                        if (true) break;

                    case 36:
                        this.state = 37;
                        if (true) break;

                    case 37:
                        this.state = 40;
                        // The first match wins, and its index becomes the position.
                        if ((_c[_i]).equals(_a)) { 
 this.state = 39;} ;
                        if (true) break;

                    case 39:
                        this.state = 40;
                        _location = _i;
                        parent._allrecnid.Set((int) (0),(Object)(_location));
                        this.state = 41;
                        if (true) break;

                    case 40:
                        this.state = 106;
                        ;
                        if (true) break;
                    case 106:
                        this.state = 105;
                        _i = _i + this.step43 ;
                        if (true) break;
                    case 105:
                        this.state = 41;
                        if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
                        if (true) break;

                    case 41:
                        this.state = 42;
                        // Swiping stays disabled while pages are rebuilt and loaded. It is
                        // re-enabled only on success.
                        parent._mviewpager.setPagingEnabled(parent.__c.False);
                        _z = parent._pagelist.getSize();
                        if (true) break;

                    case 42:
                        this.state = 65;
                        // _j changes here from record count to page count. From now on the record
                        // count is _allrecnid.getSize()-1.
                        if (_j>_z) { 
 this.state = 44;}else if(_z>_j) { 
 this.state = 60;} ;
                        if (true) break;

                    case 44:
                        this.state = 45;
                        if (true) break;

                    case 45:
                        this.state = 50;
                        // Both branches cap the page count at 3. For 10 records and 1 existing
                        // page, _j becomes 3 and pages 1 and 2 are created.
                        if (_j-_z>3) { 
 this.state = 47;}else if (_j>3) {
 this.state = 49;}if (true) break;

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
                        // Page 0's ScrollView panel children 0 and 1 are the two panels reused as
                        // _svp and _svp2.
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (0))));
                        if (true) break;

                    case 51:
                        this.state = 54;
                        if (parent.__c.Not(parent._svp.IsInitialized())) { 
 this.state = 53;} ;
                        if (true) break;

                    case 53:
                        this.state = 54;
                        parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                        parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                        if (true) break;

                    case 54:
                        this.state = 55;
                        // New pages take the height of the first page.
                        _h = parent._sv.getHeight();
                        if (true) break;

                    case 55:
                        // add the missing pages
                        this.state = 58;
                        this.step65 = 1;
                        this.limit65 = _j-1;
                        _i = _z ;
                        this.state = 107;
                        if (true) break;

                    case 57:
                        this.state = 108;
                        // Title, limit and flag get the page index as a placeholder and are
                        // overwritten when the page is loaded.
                        parent._pagelist.Add(parent._createpage(_i,_h,parent.__c.False).getObject());
                        parent._pagetitle.Add((Object)(_i));
                        parent._pagelimit.Add((Object)(_i));
                        parent._pageflag.Add((Object)(_i));
                        if (true) break;
                    case 108:
                        this.state = 107;
                        _i = _i + this.step65 ;
                        if (true) break;
                    case 107:
                        this.state = 58;
                        if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 57;
                        if (true) break;

                    case 58:
                        this.state = 65;
                        parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
                        if (true) break;

                    case 60:
                        this.state = 61;
                        if (true) break;

                    case 61:
                        // remove the surplus pages
                        this.state = 64;
                        this.step73 = 1;
                        this.limit73 = _z-1;
                        _i = _j ;
                        this.state = 109;
                        if (true) break;

                    case 63:
                        this.state = 110;
                        // The same index is removed on every pass because later items shift down.
                        // This repeats _z-_j times and leaves exactly _j pages.
                        parent._pagelist.RemoveAt(_j);
                        parent._pagetitle.RemoveAt(_j);
                        parent._pagelimit.RemoveAt(_j);
                        parent._pageflag.RemoveAt(_j);
                        if (true) break;
                    case 110:
                        this.state = 109;
                        _i = _i + this.step73 ;
                        if (true) break;
                    case 109:
                        this.state = 64;
                        if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 63;
                        if (true) break;

                    case 64:
                        this.state = 65;
                        // The container must be given the changed lists, or it keeps showing the
                        // old page set.
                        parent._mpagecontainer.SetContent(parent._pagelist,parent._pagetitle);
                        if (true) break;

                    case 65:
                        this.state = 88;
                        // _z becomes the record number shown on page 0, a window around the
                        // current record. With 10 records: position 1 gives 1,2,3 on page 0;
                        // position 5 gives 4,5,6 on page 1; position 10 gives 8,9,10 on page 2.
                        if (_location==1) { 
 this.state = 67;}else {
 this.state = 73;}
                        if (true) break;

                    case 67:
                        this.state = 68;
                        _z = (int) (1);
                        if (true) break;

                    case 68:
                        this.state = 71;
                        if (parent._mviewpager.getCurrentPage()!=0) { 
 this.state = 70;} ;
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
                        // Only a last record beyond the second sits on page 2. With two records
                        // the last one is at position 2 and lands on page 1 through the else
                        // branch.
                        if (_location>2 && _location==parent._allrecnid.getSize()-1) { 
 this.state = 76;}else {
 this.state = 82;}if (true) break;

                    case 76:
                        this.state = 77;
                        _z = (int) (_location-2);
                        if (true) break;

                    case 77:
                        this.state = 80;
                        if (parent._mviewpager.getCurrentPage()!=2) { 
 this.state = 79;} ;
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
                        _z = (int) (_location-1);
                        if (true) break;

                    case 83:
                        this.state = 86;
                        if (parent._mviewpager.getCurrentPage()!=1) { 
 this.state = 85;} ;
                        if (true) break;

                    case 85:
                        this.state = 86;
                        parent._mviewpager.GotoPage((int) (1),parent.__c.False);
                        if (true) break;

                    case 86:
                        this.state = 87;
                        ;
                        if (true) break;

                    case 87:
                        this.state = 88;
                        ;
                        if (true) break;

                    case 88:
                        this.state = 89;
                        parent._toolbar1._settitel("正在加载.");
                        _mpage = parent._mviewpager.getCurrentPage();
                        // Both arrays have one slot per page. _pageindex[k] is a page number and
                        // _d[k] is the record number for that page.
                        parent._pageindex = new byte[_j];
                        _d = new int[_j];
                        if (true) break;

                    case 89:
                        this.state = 92;
                        this.step103 = 1;
                        this.limit103 = _j-1;
                        _i = (int) (0) ;
                        this.state = 111;
                        if (true) break;

                    case 91:
                        this.state = 112;
                        parent._pageindex[_i] = (byte) (_i);
                        _d[_i] = (int) (_z+_i);
                        if (true) break;
                    case 112:
                        this.state = 111;
                        _i = _i + this.step103 ;
                        if (true) break;
                    case 111:
                        this.state = 92;
                        if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 91;
                        if (true) break;

                    case 92:
                        this.state = 95;
                        if (_mpage!=0) { 
 this.state = 94;} ;
                        if (true) break;

                    case 94:
                        // load the visible page first by swapping it to index 0
                        this.state = 95;
                        // Swaps slot 0 with the visible page so it is loaded first. For page 1 and
                        // _z=4, [0,1,2]/[4,5,6] becomes [1,0,2]/[5,4,6].
                        _i = parent._pageindex[(int) (0)];
                        parent._pageindex[(int) (0)] = (byte) (_mpage);
                        parent._pageindex[_mpage] = (byte) (_i);
                        _i = _d[(int) (0)];
                        _d[(int) (0)] = _d[_mpage];
                        _d[_mpage] = _i;
                        if (true) break;

                    case 95:
                        this.state = 96;
                        // The blocking dialog covers only the visible page. The remaining pages
                        // report progress by adding dots to the toolbar title.
                        parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在加载..."),parent.__c.True);
                        _w = parent._pageindex[(int) (0)];
                        _z = _d[(int) (0)];
                        // _sv, _svp and _svp2 are repointed to the target page before each
                        // _cmdopen, which is given only the record id.
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get(_w)));
                        parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                        parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                        // The panel tag records which record number this page holds.
                        parent._svp.setTag((Object)(_z));
                        Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
                        this.state = 113;
                        return;
                    case 113:
                        this.state = 96;
                        _resu = (erppublic._ftypereturn) result[0];
                        ;
                        // The page title becomes the record number. Limit and flag come from the
                        // load result.
                        parent._pagetitle.Set(_w,(Object)(_z));
                        parent._pagelimit.Set(_w,(Object)(_resu.Limit));
                        parent._pageflag.Set(_w,(Object)(_resu.FLag));
                        parent.__c.ProgressDialogHide();
                        // Leaves _sv on the visible page while the other pages load.
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._mpagecontainer.GetPageObject(_mpage)));
                        if (true) break;

                    case 96:
                        this.state = 99;
                        this.step128 = 1;
                        this.limit128 = _j-1;
                        _i = (int) (1) ;
                        this.state = 114;
                        if (true) break;

                    case 98:
                        this.state = 115;
                        parent._toolbar1._settitel(parent._toolbar1._gettitel()+".");
                        _w = parent._pageindex[_i];
                        _z = _d[_i];
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get(_w)));
                        parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                        parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                        parent._svp.setTag((Object)(_z));
                        Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
                        this.state = 116;
                        return;
                    case 116:
                        this.state = 115;
                        _resu = (erppublic._ftypereturn) result[0];
                        ;
                        parent._pagetitle.Set(_w,(Object)(_z));
                        parent._pagelimit.Set(_w,(Object)(_resu.Limit));
                        parent._pageflag.Set(_w,(Object)(_resu.FLag));
                        if (true) break;

                    case 115:
                        this.state = 114;
                        _i = _i + this.step128 ;
                        if (true) break;
                    case 114:
                        this.state = 99;
                        if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) this.state = 98;
                        if (true) break;

                    case 99:
                        this.state = 102;
                        // Shows the position over the record count. Slot 0 is excluded, so 10
                        // records at position 5 read "(5/10)".
                        parent._toolbar1._settitel(parent._thewincaption+"("+BA.NumberToString(_location)+"/"+BA.NumberToString(parent._allrecnid.getSize()-1)+")");
                        // Restores the working views to the visible page, whose number was moved
                        // into _pageindex[0].
                        parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView)(parent._pagelist.Get((int) (parent._pageindex[(int) (0)]))));
                        parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
                        parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
                        parent._mviewpager.setPagingEnabled(parent.__c.True);
                        // Browsing ends any edit mode before the toolbar and menu states are
                        // reset.
                        parent._m_isedit = (byte) (0);
                        parent._setbuttonandmenuenabled("cmdTop",(byte) (4));
                        parent._setbuttonandmenuenabled("cmdLast",(byte) (4));
                        parent._setbuttonandmenuenabled("cmdRefresh",(byte) (4));
                        parent._setbuttonandmenuenabled("cmdSave",(byte) (2));
                        parent._setbuttonandmenuenabled("cmdCancel",(byte) (2));
                        parent._setbuttonbar((int) (0),"Edit",parent.__c.True);
                        parent._setbuttonbar((int) (1),"Brow",parent.__c.True);
                        Common.ReturnFromResumableSub(this,true);
                        return;

                    case 101:
                        this.state = 102;
                        // Clearing catchState means an exception while logging is rethrown rather
                        // than looping back here.
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                        Common.ReturnFromResumableSub(this,false);
                        return;
                    case 102:
                        this.state = -1;
                        this.catchState = 0;
                        ;
                        if (true) break;

                    default:
                        break;
                }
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
