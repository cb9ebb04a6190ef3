package com.pelrador.moc;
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

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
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

    // Browse mode: selects the records to show, sizes the page set (at most 3 pages)
    // and loads each visible page through _cmdopen.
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
        mocg04 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 102;
                                catchState = 101;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 101;
                                continue;
                            case 4:
                                // second flag of the first limit string grants browsing
                                state = 7;
                                // A first limit string shorter than two characters throws here.
                                // The exception is caught, logged, and the sub returns false.
                                if (!this.parent._m_arylimit[0].substring(1, 2).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                // _c starts empty, and every path that reaches the record parsing
                                // replaces it. Failure paths return before that point.
                                Arrays.fill(_c = new String[0], "");
                                continue;
                            case 8:
                                state = 33;
                                if (_mcreatedatestr.length() > 0) {
                                    state = 10;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 20;
                                if (_m_codeno.length() > 0) {
                                    state = 13;
                                    continue;
                                }
                                state = 19;
                                continue;
                            case 13:
                                {
                                    state = 14;
                                    (_run = new erprun())._initialize(ba);
                                    // The parameters are passed as one tab-prefixed string, one
                                    // field for each @n placeholder in order.
                                    String sql = "SELECT CreateDate FROM " + this.parent._m_bootgrid
                                            + " WHERE KI001=@0 AND KI002=@1";
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1, sql,
                                                    "\t" + _mcreatedatestr + "\t" + _m_codeno));
                                    state = 103;
                                    return;
                                }
                            case 14:
                                state = 17;
                                // An empty result means no matching row. The sub returns false and
                                // leaves the pages and the record list untouched.
                                if (_resustr.length() == 0) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 17:
                                state = 20;
                                // Builds the same layout the grid returns: current record, then a
                                // Chr(8)-prefixed list. For a result "R" this gives _c = ["R",
                                // Chr(8)+"R", " "], so the list holds just that one record.
                                _c = Regex.Split("\t", _resustr + "\t" + BA.ObjectToString(Common.Chr(8))
                                        + _resustr + "\t ");
                                continue;
                            case 19:
                                state = 20;
                                // The trailing "\t " guarantees the split yields at least two
                                // elements, so _c[1] exists even when the list part is empty.
                                _c = Regex.Split("\t", _mcreatedatestr + "\t ");
                                continue;
                            case 20:
                                state = 33;
                                // A record found by date never counts as a grid selection.
                                this.parent._m_isselectopen = false;
                                continue;
                            case 22:
                                state = 23;
                                _mreturnvalue = new erppublic._ftypereturn();
                                (_mopen = new erpopengrid())._initialize(ba, this.parent, "");
                                _mreturnvalue.Initialize();
                                _showtype = 1;
                                continue;
                            case 23:
                                state = 26;
                                if (_mislong) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                // Bit 32 is added to the show type only when _mislong is set.
                                _showtype = Bit.Or(_showtype, 32);
                                continue;
                            case 26:
                                state = 27;
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("!" + this.parent._m_programid, this.parent._m_bootgrid,
                                                "", "", "", "", "", "", this.parent._m_programid + "_cmdBrow",
                                                _showtype, true, this.parent._thewincaption, "",
                                                false, true, "", _mreturnvalue));
                                state = 104;
                                return;
                            case 27:
                                state = 32;
                                // A result shorter than two characters is treated as "nothing
                                // chosen", and the sub returns false.
                                if (_resustr.length() < 2) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 32;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 32:
                                state = 33;
                                _c = Regex.Split("\t", _resustr + "\t ");
                                // Only a ReturnStr of exactly "1" marks the grid selection as
                                // open.
                                this.parent._m_isselectopen = _mreturnvalue.ReturnStr.equals("1");
                                continue;
                            case 33:
                                {
                                    // _c[0] is the current record, _c[1] the Chr(8)-separated record list
                                    state = 34;
                                    _a = _c[0];
                                    String[] ids = _c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[1]);
                                    _i = 0;
                                    _j = 0;
                                    _z = 0;
                                    _w = 0;
                                    _location = 0;
                                    // The list string starts with Chr(8), so ids[0] is an empty
                                    // leading slot and _j is the record count. For example,
                                    // Chr(8)+"A"+Chr(8)+"B" splits into ["", "A", "B"], giving _j
                                    // = 2.
                                    _j = ids.length - 1;
                                    this.parent._allrecnid.Initialize();
                                    this.parent._allrecnid.AddAll(Common.ArrayToList(_c));
                                    // Slot 0 of _allrecnid is reused to hold the 1-based position
                                    // of the current record. The default is 1 until a match is
                                    // found.
                                    this.parent._allrecnid.Set(0, 1);
                                    _location = 1;
                                    continue;
                                }
                            case 34:
                                state = 41;
                                this.step43 = 1;
                                limit43 = _j;
                                _i = 1;
                                state = 105;
                                continue;
                            case 36:
                                state = 37;
                                continue;
                            case 37:
                                state = 40;
                                // The first match wins and leaves the loop. If no id equals the
                                // current record, the position stays 1.
                                if (_c[_i].equals(_a)) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 40;
                                _location = _i;
                                this.parent._allrecnid.Set(0, _location);
                                state = 41;
                                continue;
                            case 40:
                                state = 106;
                                continue;
                            case 41:
                                state = 42;
                                // Swiping stays disabled while pages are rebuilt and loaded. It is
                                // re-enabled only on the success path at the end.
                                this.parent._mviewpager.setPagingEnabled(false);
                                _z = this.parent._pagelist.getSize();
                                continue;
                            case 42:
                                state = 65;
                                // From here on _j is the number of pages to show, not the record
                                // count. The record count remains _allrecnid.getSize() - 1.
                                if (_j > _z) {
                                    state = 44;
                                    continue;
                                }
                                if (_z > _j) {
                                    state = 60;
                                }
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 50;
                                // Both branches cap the page count at 3 whenever pages must be
                                // added.
                                if (_j - _z > 3) {
                                    state = 47;
                                    continue;
                                }
                                if (_j > 3) {
                                    state = 49;
                                }
                                continue;
                            case 47:
                                state = 50;
                                _j = 3;
                                continue;
                            case 49:
                                state = 50;
                                _j = 3;
                                continue;
                            case 50:
                                state = 51;
                                _h = 0;
                                // Page 0 must already exist. Its height is used for every new
                                // page.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(0));
                                continue;
                            case 51:
                                state = 54;
                                // Caches the two inner panels of page 0 only on the first run.
                                if (!this.parent._svp.IsInitialized()) {
                                    state = 53;
                                }
                                continue;
                            case 53:
                                state = 54;
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                continue;
                            case 54:
                                state = 55;
                                _h = this.parent._sv.getHeight();
                                continue;
                            case 55:
                                // add the missing pages
                                state = 58;
                                this.step65 = 1;
                                limit65 = _j - 1;
                                _i = _z;
                                state = 107;
                                continue;
                            case 57:
                                state = 108;
                                // The four page lists must stay the same length and order. The
                                // added placeholders are overwritten once each page is loaded.
                                this.parent._pagelist.Add(this.parent._createpage(_i, _h, false).getObject());
                                this.parent._pagetitle.Add(_i);
                                this.parent._pagelimit.Add(_i);
                                this.parent._pageflag.Add(_i);
                                continue;
                            case 58:
                                state = 65;
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist, this.parent._pagetitle);
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                // drop the surplus pages
                                state = 64;
                                this.step73 = 1;
                                limit73 = _z - 1;
                                _i = _j;
                                state = 109;
                                continue;
                            case 63:
                                state = 110;
                                // Removing repeatedly at the fixed index _j drops the tail one
                                // item at a time. It runs _z - _j times.
                                this.parent._pagelist.RemoveAt(_j);
                                this.parent._pagetitle.RemoveAt(_j);
                                this.parent._pagelimit.RemoveAt(_j);
                                this.parent._pageflag.RemoveAt(_j);
                                continue;
                            case 64:
                                state = 65;
                                this.parent._mpagecontainer.SetContent(this.parent._pagelist, this.parent._pagetitle);
                                continue;
                            case 65:
                                state = 88;
                                // Picks _z, the record shown on page 0, and which page is visible.
                                // The current record goes on page 0 when it is first, on page 2
                                // when it is last, and on page 1 otherwise.
                                if (_location == 1) {
                                    state = 67;
                                    continue;
                                }
                                state = 73;
                                continue;
                            case 67:
                                state = 68;
                                _z = 1;
                                continue;
                            case 68:
                                state = 71;
                                if (this.parent._mviewpager.getCurrentPage() != 0) {
                                    state = 70;
                                }
                                continue;
                            case 70:
                                state = 71;
                                this.parent._mviewpager.GotoPage(0, false);
                                continue;
                            case 71:
                                state = 88;
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 87;
                                // Example with 10 records at position 10: _z = 8, so pages show
                                // records 8, 9 and 10, and page 2 is current. At position 2 of 2
                                // the else branch gives _z = 1 with page 1 current.
                                if (_location > 2 && _location == this.parent._allrecnid.getSize() - 1) {
                                    state = 76;
                                    continue;
                                }
                                state = 82;
                                continue;
                            case 76:
                                state = 77;
                                _z = _location - 2;
                                continue;
                            case 77:
                                state = 80;
                                if (this.parent._mviewpager.getCurrentPage() != 2) {
                                    state = 79;
                                }
                                continue;
                            case 79:
                                state = 80;
                                this.parent._mviewpager.GotoPage(2, false);
                                continue;
                            case 80:
                                state = 87;
                                continue;
                            case 82:
                                state = 83;
                                // Example: position 5 gives _z = 4, so pages show records 4, 5 and
                                // 6, and page 1 is current.
                                _z = _location - 1;
                                continue;
                            case 83:
                                state = 86;
                                if (this.parent._mviewpager.getCurrentPage() != 1) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 86;
                                this.parent._mviewpager.GotoPage(1, false);
                                continue;
                            case 86:
                                state = 87;
                                continue;
                            case 87:
                                state = 88;
                                continue;
                            case 88:
                                state = 89;
                                this.parent._toolbar1._settitel("\u6b63\u5728\u52a0\u8f7d.");
                                _mpage = this.parent._mviewpager.getCurrentPage();
                                // Both arrays have one entry per page. A byte easily holds page
                                // numbers up to 3.
                                this.parent._pageindex = new byte[_j];
                                _d = new int[_j];
                                continue;
                            case 89:
                                state = 92;
                                this.step103 = 1;
                                limit103 = _j - 1;
                                _i = 0;
                                state = 111;
                                continue;
                            case 91:
                                state = 112;
                                this.parent._pageindex[_i] = (byte) _i;
                                // Page i shows record _z + i.
                                _d[_i] = _z + _i;
                                continue;
                            case 92:
                                state = 95;
                                if (_mpage != 0) {
                                    state = 94;
                                }
                                continue;
                            case 94:
                                // load the current page first: swap it with slot 0
                                state = 95;
                                // Swaps entry 0 with the visible page so the visible page loads
                                // first. For example, _mpage = 1 and _z = 4 turn [0,1,2]/[4,5,6]
                                // into [1,0,2]/[5,4,6].
                                _i = this.parent._pageindex[0];
                                this.parent._pageindex[0] = (byte) _mpage;
                                this.parent._pageindex[_mpage] = (byte) _i;
                                _i = _d[0];
                                _d[0] = _d[_mpage];
                                _d[_mpage] = _i;
                                continue;
                            case 95:
                                state = 96;
                                // The progress dialog covers only the first (visible) page. It is
                                // hidden as soon as that page has loaded.
                                Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("\u6b63\u5728\u52a0\u8f7d..."), true);
                                _w = this.parent._pageindex[0];
                                _z = _d[0];
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(_w));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                // The panel tag records which record index this page displays.
                                this.parent._svp.setTag(_z);
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get(_z))));
                                state = 113;
                                return;
                            case 96:
                                state = 99;
                                this.step128 = 1;
                                limit128 = _j - 1;
                                _i = 1;
                                state = 114;
                                continue;
                            case 98:
                                state = 115;
                                // Adds one dot to the toolbar title per background page, as
                                // progress.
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
                                state = 116;
                                return;
                            case 99:
                                state = 102;
                                // The title shows the current position over the total record
                                // count, excluding slot 0.
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "("
                                        + BA.NumberToString(_location) + "/"
                                        + BA.NumberToString(this.parent._allrecnid.getSize() - 1) + ")");
                                // Leaves _sv, _svp and _svp2 pointing at the visible page. After
                                // the swap, that page is _pageindex[0], so later actions work on
                                // what the user sees.
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._pagelist.Get(this.parent._pageindex[0]));
                                this.parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(0).getObject());
                                this.parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) this.parent._sv.getPanel().GetView(1).getObject());
                                this.parent._mviewpager.setPagingEnabled(true);
                                this.parent._m_isedit = 0;
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 4);
                                this.parent._setbuttonandmenuenabled("cmdSave", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdCreateSum", (byte) 0);
                                this.parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 0);
                                this.parent._setbuttonbar(0, "Edit", true);
                                this.parent._setbuttonbar(1, "Brow", true);
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 101:
                                state = 102;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 102:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 103:
                                state = 14;
                                // Resumption states store the WaitFor result and continue at the
                                // step after the call.
                                _resustr = (String) os[0];
                                continue;
                            case 104:
                                state = 27;
                                _resustr = (String) os[0];
                                continue;
                            case 105:
                                state = 41;
                                if (step43 > 0 && _i <= limit43 || step43 < 0 && _i >= limit43) {
                                    state = 36;
                                }
                                continue;
                            case 106:
                                state = 105;
                                _i += this.step43;
                                continue;
                            case 107:
                                state = 58;
                                if (step65 > 0 && _i <= limit65 || step65 < 0 && _i >= limit65) {
                                    state = 57;
                                }
                                continue;
                            case 108:
                                state = 107;
                                _i += this.step65;
                                continue;
                            case 109:
                                state = 64;
                                if (step73 > 0 && _i <= limit73 || step73 < 0 && _i >= limit73) {
                                    state = 63;
                                }
                                continue;
                            case 110:
                                state = 109;
                                _i += this.step73;
                                continue;
                            case 111:
                                state = 92;
                                if (step103 > 0 && _i <= limit103 || step103 < 0 && _i >= limit103) {
                                    state = 91;
                                }
                                continue;
                            case 112:
                                state = 111;
                                _i += this.step103;
                                continue;
                            case 113:
                                state = 96;
                                // The page title is set to the loaded record index. The page's
                                // limit and flag come from the _cmdopen result.
                                _resu = (erppublic._ftypereturn) os[0];
                                this.parent._pagetitle.Set(_w, _z);
                                this.parent._pagelimit.Set(_w, _resu.Limit);
                                this.parent._pageflag.Set(_w, _resu.FLag);
                                Common.ProgressDialogHide();
                                this.parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) this.parent._mpagecontainer.GetPageObject(_mpage));
                                continue;
                            case 114:
                                state = 99;
                                if (step128 > 0 && _i <= limit128 || step128 < 0 && _i >= limit128) {
                                    state = 98;
                                }
                                continue;
                            case 115:
                                state = 114;
                                _i += this.step128;
                                continue;
                            case 116:
                                state = 115;
                                _resu = (erppublic._ftypereturn) os[0];
                                this.parent._pagetitle.Set(_w, _z);
                                this.parent._pagelimit.Set(_w, _resu.Limit);
                                this.parent._pageflag.Set(_w, _resu.FLag);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Before catchState is set, an exception is rethrown to the caller instead of
                    // being logged here.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
