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
 * Holds the state for a paged record view: ViewPager pages that each show one record, plus the
 * list of record ids those pages walk through.
 */
public class amsg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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
    /**
     * Load order of the pages: index 0 is the page loaded first, which cmdBrow sets to the page
     * currently on screen.
     */
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Slot 0 holds the 1-based position of the current record and slots 1..n hold the record ids,
     * so getSize() - 1 is the record count.
     */
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    /**
     * Set from the selection grid's ReturnStr being "1"; cleared when the records come from
     * _mcreatedatestr.
     */
    public boolean _m_isselectopen = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /*
     * Browse command: selects the records to show, resizes the page list to at most
     * three pages and loads each page's record.
     */
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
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
        amsg05 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;

        /**
         * Resumable state machine. Each WaitFor returns from here and resumes at state 103, 104,
         * 113 or 116 with the awaited value in result[0]. It completes with false on missing
         * permission, an empty lookup, a cancelled selection or any exception, and with true once
         * all pages are loaded.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (this.state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                this.state = 1;
                                continue;
                            case 1:
                                this.state = 102;
                                // From here on any exception jumps to state 101, which logs it and
                                // completes with false.
                                this.catchState = 101;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 101;
                                continue;
                            case 4:
                                this.state = 7;
                                // Browse needs the second character of the first limit entry to be
                                // "Y". An entry shorter than two characters throws and ends
                                // through the catch state.
                                if (!this.parent._m_arylimit[0].substring(1, 2).equals("Y")) {
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                this.state = 7;
                                this.parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                this.state = 8;
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                continue;
                            case 8:
                                this.state = 33;
                                // A non-empty _mcreatedatestr supplies the records directly and
                                // skips the selection grid.
                                if (_mcreatedatestr.length() > 0) {
                                    this.state = 10;
                                } else {
                                    this.state = 22;
                                }
                                continue;
                            case 10:
                                this.state = 11;
                                continue;
                            case 11:
                                this.state = 20;
                                if (_m_codeno.length() > 0) {
                                    this.state = 13;
                                } else {
                                    this.state = 19;
                                }
                                continue;
                            case 13:
                                this.state = 14;
                                _run = new erprun();
                                _run._initialize(ba);
                                // Looks up the CreateDate for the single code number bound to @0
                                // and waits for the "complete" event.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                                "SELECT CreateDate FROM " + this.parent._m_bootgrid + " WHERE UF001=@0",
                                                "\t" + _m_codeno));
                                this.state = 103;
                                return;
                            case 103:
                                this.state = 14;
                                _resustr = (String) result[0];
                                continue;
                            case 14:
                                this.state = 17;
                                // No matching row, so stop without touching the pages.
                                if (_resustr.length() == 0) {
                                    this.state = 16;
                                }
                                continue;
                            case 16:
                                this.state = 17;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 17:
                                this.state = 20;
                                // Builds the same two-field shape the grid returns: the target,
                                // then a Chr(8)-prefixed id list. For a result X the string is
                                // "X\t\bX\t ", giving c = {X, \bX, " "}, so there is one record
                                // and it is also the target.
                                _c = Regex.Split("\t", _resustr + "\t" + BA.ObjectToString(Common.Chr(8)) + _resustr + "\t ");
                                continue;
                            case 19:
                                this.state = 20;
                                // _mcreatedatestr must already be in the form "target\tlist"; the
                                // trailing space keeps the last field from being dropped as a
                                // trailing empty by the split.
                                _c = Regex.Split("\t", _mcreatedatestr + "\t ");
                                continue;
                            case 20:
                                this.state = 33;
                                this.parent._m_isselectopen = false;
                                continue;
                            case 22:
                                this.state = 23;
                                _mreturnvalue = new erppublic._ftypereturn();
                                _mopen = new erpopengrid();
                                _mopen._initialize(ba, this.parent, "");
                                _mreturnvalue.Initialize();
                                _showtype = 1;
                                continue;
                            case 23:
                                this.state = 26;
                                if (_mislong) {
                                    this.state = 25;
                                }
                                continue;
                            case 25:
                                this.state = 26;
                                // Bit 32 is added to the show type only when _mislong is set.
                                _showtype = Bit.Or(_showtype, 32);
                                continue;
                            case 26:
                                this.state = 27;
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("!" + this.parent._m_programid, this.parent._m_bootgrid, "", "", "", "", "", "",
                                                this.parent._m_programid + "_cmdBrow", _showtype, true, this.parent._thewincaption, "",
                                                false, true, "", _mreturnvalue));
                                this.state = 104;
                                return;
                            case 104:
                                this.state = 27;
                                _resustr = (String) result[0];
                                continue;
                            case 27:
                                this.state = 32;
                                // Fewer than two characters means nothing was selected.
                                if (_resustr.length() < 2) {
                                    this.state = 29;
                                }
                                continue;
                            case 29:
                                this.state = 32;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 32:
                                this.state = 33;
                                // The trailing " " keeps c[1] present even when the id list is
                                // empty, since Regex.Split drops trailing empty fields.
                                _c = Regex.Split("\t", _resustr + "\t ");
                                this.parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
                                continue;
                            case 33:
                                this.state = 34;
                                // c[0] is the record to show first and c[1] is the id list. The
                                // list's leading Chr(8) makes element 0 an empty placeholder, so
                                // ids start at index 1.
                                _a = _c[0];
                                _c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[1]);
                                _i = 0;
                                _j = 0;
                                _z = 0;
                                _w = 0;
                                _location = 0;
                                // j is the record count. With no ids after the target, j is 0,
                                // _pageindex is created empty, and reading _pageindex[0] later
                                // throws, ending in the catch state.
                                _j = _c.length - 1;
                                this.parent._allrecnid.Initialize();
                                this.parent._allrecnid.AddAll(Common.ArrayToList(_c));
                                // The default position is the first record; it is used when the
                                // target is not found.
                                this.parent._allrecnid.Set(0, 1);
                                _location = 1;
                                continue;
                            case 34:
                                this.state = 41;
                                this.step43 = 1;
                                this.limit43 = _j;
                                _i = 1;
                                this.state = 105;
                                continue;
                            case 105:
                                this.state = 41;
                                if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) {
                                    this.state = 36;
                                }
                                continue;
                            case 106:
                                this.state = 105;
                                _i += step43;
                                continue;
                            case 36:
                                this.state = 37;
                                continue;
                            case 37:
                                this.state = 40;
                                // This is an exact string match. When ids are duplicated, the
                                // first one wins because the loop is left at once.
                                if (_c[_i].equals(_a)) {
                                    this.state = 39;
                                }
                                continue;
                            case 39:
                                this.state = 40;
                                _location = _i;
                                this.parent._allrecnid.Set(0, _location);
                                // record found: leave the search loop
                                this.state = 41;
                                continue;
                            case 40:
                                this.state = 106;
                                continue;
                            case 41:
                                this.state = 42;
                                // Paging stays off while pages are added, removed and loaded, and
                                // is turned back on at the end.
                                this.parent._mviewpager.setPagingEnabled(false);
                                _z = this.parent._pagelist.getSize();
                                continue;
                            case 42:
                                this.state = 65;
                                // When the counts are equal, the existing pages are kept as they
                                // are.
                                if (_j > _z) {
                                    this.state = 44;
                                } else if (_z > _j) {
                                    this.state = 60;
                                }
                                continue;
                            case 44:
                                this.state = 45;
                                continue;
                            case 45:
                                this.state = 50;
                                // Either branch caps j at 3, so growing never goes past three
                                // pages.
                                if (_j - _z > 3) {
                                    this.state = 47;
                                } else if (_j > 3) {
                                    this.state = 49;
                                }
                                continue;
                            case 47:
                                this.state = 50;
                                _j = 3;
                                continue;
                            case 49:
                                this.state = 50;
                                _j = 3;
                                continue;
                            case 50:
                                this.state = 51;
                                _h = 0;
                                // New pages take page 0's height, so page 0 must already exist.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(0));
                                continue;
                            case 51:
                                this.state = 54;
                                // _svp and _svp2 wrap child views 0 and 1 of a page's scroll
                                // panel; they are filled here only if not set up yet.
                                if (!this.parent._svp.IsInitialized()) {
                                    this.state = 53;
                                }
                                continue;
                            case 53:
                                this.state = 54;
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                continue;
                            case 54:
                                this.state = 55;
                                _h = this.parent._sv.getHeight();
                                continue;
                            case 55:
                                this.state = 58;
                                this.step65 = 1;
                                this.limit65 = _j - 1;
                                _i = _z;
                                this.state = 107;
                                continue;
                            case 107:
                                this.state = 58;
                                if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) {
                                    this.state = 57;
                                }
                                continue;
                            case 108:
                                this.state = 107;
                                _i += step65;
                                continue;
                            case 57:
                                this.state = 108;
                                // Title, limit and flag start as the page index and are replaced
                                // with real values after each page's record loads.
                                this.parent._pagelist.Add(this.parent._createpage(_i, _h, false).getObject());
                                this.parent._pagetitle.Add(_i);
                                this.parent._pagelimit.Add(_i);
                                this.parent._pageflag.Add(_i);
                                continue;
                            case 58:
                                this.state = 65;
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist, this.parent._pagetitle);
                                continue;
                            case 60:
                                this.state = 61;
                                continue;
                            case 61:
                                this.state = 64;
                                this.step73 = 1;
                                this.limit73 = _z - 1;
                                _i = _j;
                                this.state = 109;
                                continue;
                            case 109:
                                this.state = 64;
                                if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) {
                                    this.state = 63;
                                }
                                continue;
                            case 110:
                                this.state = 109;
                                _i += step73;
                                continue;
                            case 63:
                                this.state = 110;
                                // Removing at index j on each pass drops the tail. With 3 pages
                                // and j = 1, index 1 is removed twice, leaving only page 0.
                                this.parent._pagelist.RemoveAt(_j);
                                this.parent._pagetitle.RemoveAt(_j);
                                this.parent._pagelimit.RemoveAt(_j);
                                this.parent._pageflag.RemoveAt(_j);
                                continue;
                            case 64:
                                this.state = 65;
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist, this.parent._pagetitle);
                                continue;
                            case 65:
                                this.state = 88;
                                // Chooses which record index z goes on page 0 and which page is
                                // shown. At position 1 the pages hold records 1..j and page 0 is
                                // shown.
                                if (_location == 1) {
                                    this.state = 67;
                                } else {
                                    this.state = 73;
                                }
                                continue;
                            case 67:
                                this.state = 68;
                                _z = 1;
                                continue;
                            case 68:
                                this.state = 71;
                                if (this.parent._mviewpager.getCurrentPage() != 0) {
                                    this.state = 70;
                                }
                                continue;
                            case 70:
                                this.state = 71;
                                this.parent._mviewpager.GotoPage(0, false);
                                continue;
                            case 71:
                                this.state = 88;
                                continue;
                            case 73:
                                this.state = 74;
                                continue;
                            case 74:
                                this.state = 87;
                                // This compares against the full record count, not the capped page
                                // count. When the last record is past position 2, the window ends
                                // on it and page 2 is shown; with 10 records at position 10, the
                                // pages hold records 8, 9 and 10.
                                if (_location > 2 && _location == this.parent._allrecnid.getSize() - 1) {
                                    this.state = 76;
                                } else {
                                    this.state = 82;
                                }
                                continue;
                            case 76:
                                this.state = 77;
                                _z = _location - 2;
                                continue;
                            case 77:
                                this.state = 80;
                                if (this.parent._mviewpager.getCurrentPage() != 2) {
                                    this.state = 79;
                                }
                                continue;
                            case 79:
                                this.state = 80;
                                this.parent._mviewpager.GotoPage(2, false);
                                continue;
                            case 80:
                                this.state = 87;
                                continue;
                            case 82:
                                this.state = 83;
                                // Otherwise the target sits on page 1 with one record before it;
                                // position 5 gives records 4, 5 and 6.
                                _z = _location - 1;
                                continue;
                            case 83:
                                this.state = 86;
                                if (this.parent._mviewpager.getCurrentPage() != 1) {
                                    this.state = 85;
                                }
                                continue;
                            case 85:
                                this.state = 86;
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 86:
                                this.state = 87;
                                continue;
                            case 87:
                                this.state = 88;
                                continue;
                            case 88:
                                this.state = 89;
                                this.parent._toolbar1._settitel("正在加载.");
                                _mpage = this.parent._mviewpager.getCurrentPage();
                                // d[i] is the record index for page i; with z = 4 and three pages,
                                // d = {4, 5, 6}.
                                this.parent._pageindex = new byte[_j];
                                _d = new int[_j];
                                continue;
                            case 89:
                                this.state = 92;
                                this.step103 = 1;
                                this.limit103 = _j - 1;
                                _i = 0;
                                this.state = 111;
                                continue;
                            case 111:
                                this.state = 92;
                                if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) {
                                    this.state = 91;
                                }
                                continue;
                            case 112:
                                this.state = 111;
                                _i += step103;
                                continue;
                            case 91:
                                this.state = 112;
                                this.parent._pageindex[_i] = (byte) _i;
                                _d[_i] = _z + _i;
                                continue;
                            case 92:
                                this.state = 95;
                                if (_mpage != 0) {
                                    this.state = 94;
                                }
                                continue;
                            case 94:
                                // swap the current page to the front so it is loaded first
                                this.state = 95;
                                // Swaps both the page index and its record index so each pair
                                // stays matched.
                                _i = this.parent._pageindex[0];
                                this.parent._pageindex[0] = (byte) _mpage;
                                this.parent._pageindex[_mpage] = (byte) _i;
                                _i = _d[0];
                                _d[0] = _d[_mpage];
                                _d[_mpage] = _i;
                                continue;
                            case 95:
                                this.state = 96;
                                // The progress dialog covers only the first, on-screen page. The
                                // remaining pages show progress as dots added to the toolbar
                                // title.
                                Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在加载..."), true);
                                _w = this.parent._pageindex[0];
                                _z = _d[0];
                                // The shared _sv, _svp and _svp2 fields are pointed at the target
                                // page before each _cmdopen, and that page's panel tag is set to
                                // the record index being opened.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(_w));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._svp.setTag(_z);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_z))));
                                this.state = 113;
                                return;
                            case 113:
                                this.state = 96;
                                _resu = (erppublic._ftypereturn) result[0];
                                // The page title holds the record index; Limit and FLag from the
                                // open result are kept per page.
                                this.parent._pagetitle.Set(_w, _z);
                                this.parent._pagelimit.Set(_w, _resu.Limit);
                                this.parent._pageflag.Set(_w, _resu.FLag);
                                Common.ProgressDialogHide();
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(_mpage));
                                continue;
                            case 96:
                                this.state = 99;
                                this.step128 = 1;
                                this.limit128 = _j - 1;
                                // Starts at 1 because the page at _pageindex[0] was already loaded
                                // above.
                                _i = 1;
                                this.state = 114;
                                continue;
                            case 114:
                                this.state = 99;
                                if ((step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128)) {
                                    this.state = 98;
                                }
                                continue;
                            case 115:
                                this.state = 114;
                                _i += step128;
                                continue;
                            case 98:
                                this.state = 115;
                                this.parent._toolbar1._settitel(this.parent._toolbar1._gettitel() + ".");
                                _w = this.parent._pageindex[_i];
                                _z = _d[_i];
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(_w));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._svp.setTag(_z);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_z))));
                                this.state = 116;
                                return;
                            case 116:
                                this.state = 115;
                                _resu = (erppublic._ftypereturn) result[0];
                                this.parent._pagetitle.Set(_w, _z);
                                this.parent._pagelimit.Set(_w, _resu.Limit);
                                this.parent._pageflag.Set(_w, _resu.FLag);
                                continue;
                            case 99:
                                this.state = 102;
                                // Shows the position over the record count, e.g. caption(5/10).
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "(" + BA.NumberToString(_location) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(this.parent._pageindex[0]));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._mviewpager.setPagingEnabled(true);
                                // Returns to view mode; the 4 and 2 arguments are the states set
                                // for the listed commands.
                                this.parent._m_isedit = (byte) 0;
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
                                this.parent._setbuttonbar(0, "Edit", true);
                                this.parent._setbuttonbar(1, "Brow", true);
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            // catchState is cleared first so that an exception while logging
                            // propagates instead of re-entering this handler.
                            case 101:
                                this.state = 102;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 102:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active, the exception propagates. Otherwise it is stored for
                    // LastException and the loop resumes at the handler state.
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
