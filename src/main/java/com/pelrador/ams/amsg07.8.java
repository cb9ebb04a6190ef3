package com.pelrador.ams;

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

/**
 * Record browser form: records are shown in the pages of a view pager, and each page is a scroll
 * view whose panel holds two panels, kept in _svp and _svp2.
 */
public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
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
     * State machine behind cmdBrow. resume runs one state after another until it suspends on a
     * WaitFor or completes. It completes with True once the pages are loaded. It completes with
     * False when browsing is not permitted, no record is found, nothing is selected, or an
     * exception occurs.
     */
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        amsg07 parent;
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

        /**
         * result holds the values passed with the awaited "complete" event.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each pass runs one state. Leaving the loop only happens through a return, either a
            // WaitFor suspension or a completion.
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
                            // From here on any exception is routed to state 101, which logs it and
                            // completes with False. A permission string shorter than two
                            // characters ends up there as well.
                            this.catchState = 101;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 101;
                            break;

                        case 4:
                            // the second character of the permission string enables browsing
                            this.state = 7;
                            if (!parent._m_arylimit[0].substring(1, 2).equals("Y")) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                            // The message box is not awaited; the sub completes with False right
                            // away.
                            Common.ReturnFromResumableSub(this, Common.False);
                            return;

                        case 7:
                            this.state = 8;
                            // Starts empty; every path that reaches state 33 replaces it.
                            _c = new String[(int) (0)];
                            Arrays.fill(_c, "");
                            break;

                        case 8:
                            this.state = 33;
                            if (_mcreatedatestr.length() > 0) {
                                this.state = 10;
                            } else {
                                this.state = 22;
                            }
                            break;

                        case 10:
                            this.state = 11;
                            break;

                        case 11:
                            this.state = 20;
                            if (_m_codeno.length() > 0) {
                                this.state = 13;
                            } else {
                                this.state = 19;
                            }
                            break;

                        case 13:
                            this.state = 14;
                            _run = new erprun();
                            _run._initialize(ba);
                            // Suspends here; the query result comes back in state 103.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) (1),
                                    "SELECT CreateDate FROM " + parent._m_bootgrid + " WHERE UH001=@0", "\t" + _m_codeno));
                            this.state = 103;
                            return;

                        case 103:
                            this.state = 14;
                            _resustr = (String) result[0];
                            break;

                        case 14:
                            this.state = 17;
                            // An empty result means no row matched the code, so there is nothing
                            // to browse.
                            if (_resustr.length() == 0) {
                                this.state = 16;
                            }
                            break;

                        case 16:
                            this.state = 17;
                            Common.ReturnFromResumableSub(this, Common.False);
                            return;

                        case 17:
                            // a single record: current id, then the list of ids holding only that record
                            this.state = 20;
                            // The Chr(8) in front of the id makes the split in state 33 yield an
                            // empty element 0, which then receives the position. For example, id X
                            // gives c = ["X", Chr(8) & "X", " "], and the list becomes ["", "X"].
                            _c = Regex.Split("\t", _resustr + "\t" + BA.ObjectToString(Common.Chr((int) (8))) + _resustr + "\t" + " ");
                            break;

                        case 19:
                            this.state = 20;
                            // The caller's string must already be "current id TAB Chr(8)-separated
                            // ids". The appended "\t " keeps a non-empty last field, so trailing
                            // empty fields survive the split.
                            _c = Regex.Split("\t", _mcreatedatestr + "\t" + " ");
                            break;

                        case 20:
                            this.state = 33;
                            // Only the grid path can set this flag; the two direct paths clear it.
                            parent._m_isselectopen = Common.False;
                            break;

                        case 22:
                            this.state = 23;
                            _mreturnvalue = new erppublic._ftypereturn();
                            _mopen = new erpopengrid();
                            _mopen._initialize(ba, parent, "");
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
                            _showtype = Bit.Or(_showtype, (int) (32));
                            break;

                        case 26:
                            this.state = 27;
                            Common.WaitFor("complete", ba, this, _mopen._openshow("!" + parent._m_programid, parent._m_bootgrid,
                                    "", "", "", "", "", "", parent._m_programid + "_cmdBrow", _showtype, Common.True,
                                    parent._thewincaption, "", Common.False, Common.True, "", _mreturnvalue));
                            this.state = 104;
                            return;

                        case 104:
                            this.state = 27;
                            _resustr = (String) result[0];
                            break;

                        case 27:
                            this.state = 32;
                            // A result shorter than two characters is treated as no selection.
                            if (_resustr.length() < 2) {
                                this.state = 29;
                            }
                            break;

                        case 29:
                            this.state = 32;
                            Common.ReturnFromResumableSub(this, Common.False);
                            return;

                        case 32:
                            this.state = 33;
                            _c = Regex.Split("\t", _resustr + "\t" + " ");
                            parent._m_isselectopen = (_mreturnvalue.ReturnStr).equals("1");
                            break;

                        case 33:
                            // c(0) is the current record id, c(1) all record ids separated by Chr(8)
                            this.state = 34;
                            _a = _c[(int) (0)];
                            // Index 0 is never a record id. It is overwritten with the current
                            // position below, so ids occupy 1..j.
                            _c = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))), _c[(int) (1)]);
                            _i = (int) (0);
                            _j = (int) (0);
                            _z = (int) (0);
                            _w = (int) (0);
                            _location = (int) (0);
                            // j is the number of records; index 0 is excluded.
                            _j = _c.length - 1;
                            parent._allrecnid.Initialize();
                            parent._allrecnid.AddAll(Common.ArrayToList(_c));
                            // If the current id is not found, the position stays 1 and the first
                            // record is shown.
                            parent._allrecnid.Set((int) (0), (Object) (1));
                            _location = (int) (1);
                            break;

                        case 34:
                            this.state = 41;
                            this.step43 = 1;
                            this.limit43 = _j;
                            _i = (int) (1);
                            this.state = 105;
                            break;

                        case 105:
                            this.state = 41;
                            if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) {
                                this.state = 36;
                            }
                            break;

                        case 106:
                            this.state = 105;
                            _i += this.step43;
                            break;

                        case 36:
                            this.state = 37;
                            break;

                        case 37:
                            this.state = 40;
                            // Only indexes 1..j are searched, so the placeholder at index 0 can
                            // never match.
                            if ((_c[_i]).equals(_a)) {
                                this.state = 39;
                            }
                            break;

                        case 39:
                            // position of the selected record; leave the loop
                            this.state = 40;
                            _location = _i;
                            parent._allrecnid.Set((int) (0), (Object) (_location));
                            this.state = 41;
                            break;

                        case 40:
                            this.state = 106;
                            break;

                        case 41:
                            this.state = 42;
                            // Paging stays off while pages are added, removed and loaded. It is
                            // turned back on at the end of the successful path.
                            parent._mviewpager.setPagingEnabled(Common.False);
                            _z = parent._pagelist.getSize();
                            break;

                        case 42:
                            this.state = 65;
                            // When the record count equals the page count, the pages are kept as
                            // they are.
                            if (_j > _z) {
                                this.state = 44;
                            } else if (_z > _j) {
                                this.state = 60;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            break;

                        case 45:
                            // at most three pages are kept
                            this.state = 50;
                            // Both branches cap j at 3, so j becomes min(records, 3). For example,
                            // 10 records with 1 page gives j = 3, and 2 more pages are created.
                            if (_j - _z > 3) {
                                this.state = 47;
                            } else if (_j > 3) {
                                this.state = 49;
                            }
                            break;

                        case 47:
                            this.state = 50;
                            _j = (int) (3);
                            break;

                        case 49:
                            this.state = 50;
                            _j = (int) (3);
                            break;

                        case 50:
                            // the first page serves as template
                            this.state = 51;
                            _h = 0;
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get((int) (0)));
                            break;

                        case 51:
                            this.state = 54;
                            // The panels are taken from the template page only if they have not
                            // been set yet.
                            if (!parent._svp.IsInitialized()) {
                                this.state = 53;
                            }
                            break;

                        case 53:
                            this.state = 54;
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
                            break;

                        case 54:
                            this.state = 55;
                            // New pages get the template's height.
                            _h = parent._sv.getHeight();
                            break;

                        case 55:
                            this.state = 58;
                            this.step65 = 1;
                            this.limit65 = _j - 1;
                            _i = _z;
                            this.state = 107;
                            break;

                        case 107:
                            this.state = 58;
                            if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) {
                                this.state = 57;
                            }
                            break;

                        case 108:
                            this.state = 107;
                            _i += this.step65;
                            break;

                        case 57:
                            this.state = 108;
                            // Title, limit and flag start as the page index. They are
                            // placeholders, replaced when the page's record is loaded.
                            parent._pagelist.Add(parent._createpage(_i, _h, Common.False).getObject());
                            parent._pagetitle.Add((Object) (_i));
                            parent._pagelimit.Add((Object) (_i));
                            parent._pageflag.Add((Object) (_i));
                            break;

                        case 58:
                            this.state = 65;
                            // The container must be given the changed lists, or it keeps showing
                            // the old pages.
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            break;

                        case 60:
                            this.state = 61;
                            break;

                        case 61:
                            this.state = 64;
                            this.step73 = 1;
                            this.limit73 = _z - 1;
                            _i = _j;
                            this.state = 109;
                            break;

                        case 109:
                            this.state = 64;
                            if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) {
                                this.state = 63;
                            }
                            break;

                        case 110:
                            this.state = 109;
                            _i += this.step73;
                            break;

                        case 63:
                            // remove the surplus pages one by one
                            this.state = 110;
                            // Always removes at index j: each removal shifts the next surplus page
                            // down to j. This runs z - j times.
                            parent._pagelist.RemoveAt(_j);
                            parent._pagetitle.RemoveAt(_j);
                            parent._pagelimit.RemoveAt(_j);
                            parent._pageflag.RemoveAt(_j);
                            break;

                        case 64:
                            this.state = 65;
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            break;

                        case 65:
                            this.state = 88;
                            // z becomes the offset between page and record position, so page k
                            // shows record k + z. With position 1, pages show records 1, 2, 3 and
                            // page 0 is current.
                            if (_location == 1) {
                                this.state = 67;
                            } else {
                                this.state = 73;
                            }
                            break;

                        case 67:
                            this.state = 68;
                            _z = (int) (1);
                            break;

                        case 68:
                            this.state = 71;
                            if (parent._mviewpager.getCurrentPage() != 0) {
                                this.state = 70;
                            }
                            break;

                        case 70:
                            this.state = 71;
                            parent._mviewpager.GotoPage((int) (0), Common.False);
                            break;

                        case 71:
                            this.state = 88;
                            break;

                        case 73:
                            this.state = 74;
                            break;

                        case 74:
                            this.state = 87;
                            // getSize() - 1 is the record count, because index 0 holds the
                            // position. The last record (past the third) goes on page 2.
                            if (_location > 2 && _location == parent._allrecnid.getSize() - 1) {
                                this.state = 76;
                            } else {
                                this.state = 82;
                            }
                            break;

                        case 76:
                            this.state = 77;
                            // For example, record 10 of 10 gives z = 8: pages show 8, 9, 10 and
                            // page 2 is current.
                            _z = (int) (_location - 2);
                            break;

                        case 77:
                            this.state = 80;
                            if (parent._mviewpager.getCurrentPage() != 2) {
                                this.state = 79;
                            }
                            break;

                        case 79:
                            this.state = 80;
                            parent._mviewpager.GotoPage((int) (2), Common.False);
                            break;

                        case 80:
                            this.state = 87;
                            break;

                        case 82:
                            this.state = 83;
                            // The record is centred on page 1. For example, record 5 of 10 gives z
                            // = 4: pages show 4, 5, 6. Record 3 of 3 is caught above with z = 1
                            // and page 2.
                            _z = (int) (_location - 1);
                            break;

                        case 83:
                            this.state = 86;
                            if (parent._mviewpager.getCurrentPage() != 1) {
                                this.state = 85;
                            }
                            break;

                        case 85:
                            this.state = 86;
                            parent._mviewpager.GotoPage((int) (1), Common.False);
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
                            // pageindex lists the pages in loading order. It is a byte array,
                            // which is enough for at most three pages.
                            parent._pageindex = new byte[_j];
                            _d = new int[_j];
                            break;

                        case 89:
                            this.state = 92;
                            this.step103 = 1;
                            this.limit103 = _j - 1;
                            _i = (int) (0);
                            this.state = 111;
                            break;

                        case 111:
                            this.state = 92;
                            if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) {
                                this.state = 91;
                            }
                            break;

                        case 112:
                            this.state = 111;
                            _i += this.step103;
                            break;

                        case 91:
                            this.state = 112;
                            // d holds the record position loaded into each page in the same order.
                            // For example, z = 4 and j = 3 give d = [4, 5, 6].
                            parent._pageindex[_i] = (byte) _i;
                            _d[_i] = (int) (_i + _z);
                            break;

                        case 92:
                            this.state = 95;
                            if (_mpage != 0) {
                                this.state = 94;
                            }
                            break;

                        case 94:
                            // load the visible page first: swap it with the first entry
                            this.state = 95;
                            // For example, page 1 current with z = 4 gives pageindex = [1, 0, 2]
                            // and d = [5, 4, 6].
                            _i = parent._pageindex[(int) (0)];
                            parent._pageindex[(int) (0)] = (byte) _mpage;
                            parent._pageindex[_mpage] = (byte) _i;
                            _i = _d[(int) (0)];
                            _d[(int) (0)] = _d[_mpage];
                            _d[_mpage] = _i;
                            break;

                        case 95:
                            this.state = 96;
                            // The progress dialog covers only the visible page. It is hidden once
                            // that page is loaded, and the others load behind it.
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在加载..."), Common.True);
                            _w = parent._pageindex[(int) (0)];
                            _z = _d[(int) (0)];
                            // _sv, _svp and _svp2 are pointed at the target page before each
                            // _cmdopen call.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(_w));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
                            // The panel's tag keeps the record position shown on that page.
                            parent._svp.setTag((Object) (_z));
                            Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
                            this.state = 113;
                            return;

                        case 113:
                            this.state = 96;
                            _resu = (erppublic._ftypereturn) result[0];
                            // Page titles hold record positions. Limit and flag come from the
                            // loaded record.
                            parent._pagetitle.Set(_w, (Object) (_z));
                            parent._pagelimit.Set(_w, (Object) (_resu.Limit));
                            parent._pageflag.Set(_w, (Object) (_resu.FLag));
                            Common.ProgressDialogHide();
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(_mpage));
                            break;

                        case 96:
                            this.state = 99;
                            this.step128 = 1;
                            this.limit128 = _j - 1;
                            _i = (int) (1);
                            this.state = 114;
                            break;

                        case 114:
                            this.state = 99;
                            if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) {
                                this.state = 98;
                            }
                            break;

                        case 115:
                            this.state = 114;
                            _i += this.step128;
                            break;

                        case 98:
                            this.state = 115;
                            // Adds one dot per remaining page as a loading indicator.
                            parent._toolbar1._settitel(parent._toolbar1._gettitel() + ".");
                            _w = parent._pageindex[_i];
                            _z = _d[_i];
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(_w));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
                            parent._svp.setTag((Object) (_z));
                            Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z))));
                            this.state = 116;
                            return;

                        case 116:
                            this.state = 115;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagetitle.Set(_w, (Object) (_z));
                            parent._pagelimit.Set(_w, (Object) (_resu.Limit));
                            parent._pageflag.Set(_w, (Object) (_resu.FLag));
                            break;

                        case 99:
                            this.state = 102;
                            // For example, record 5 of 10 reads "caption(5/10)".
                            parent._toolbar1._settitel(parent._thewincaption + "(" + BA.NumberToString(_location) + "/"
                                    + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(parent._pageindex[(int) (0)]));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (0)).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView((int) (1)).getObject());
                            parent._mviewpager.setPagingEnabled(Common.True);
                            // Browsing leaves edit mode.
                            parent._m_isedit = (byte) (0);
                            parent._setbuttonandmenuenabled("cmdTop", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdLast", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdRefresh", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdSave", (byte) (2));
                            parent._setbuttonandmenuenabled("cmdCancel", (byte) (2));
                            parent._setbuttonbar((int) (0), "Edit", Common.True);
                            parent._setbuttonbar((int) (1), "Brow", Common.True);
                            Common.ReturnFromResumableSub(this, Common.True);
                            return;

                        case 101:
                            this.state = 102;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, Common.False);
                            return;

                        case 102:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no handler active, the exception propagates to the caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // Resume at the handler state; LastException reads the stored exception there.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
