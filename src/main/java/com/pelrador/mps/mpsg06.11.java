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
     * _pagelist, _pagetitle, _pagelimit and _pageflag are parallel lists with one entry per page;
     * they are added to, removed from and set together.
     */
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    public byte[] _pageindex = null;
    /**
     * Record keys in browse order from index 1. Index 0 is reserved, so getSize() - 1 is the
     * record count.
     */
    public List _allrecnid = null;
    public short _m_isedit = 0;
    public boolean _m_isselectopen = false;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Resumable browse command. Each WaitFor leaves resume, and the sub continues at the state set
     * just before it (100, 101, 110, 113), reading the awaited value from result[0]. It completes
     * with true once the pages are shown. It completes with false when permission is missing, the
     * lookup finds nothing, the grid returns under two characters, or an exception occurs.
     */
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        int limit101;
        int limit126;
        int limit43;
        int limit62;
        int limit70;
        int step101;
        int step126;
        int step43;
        int step62;
        int step70;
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
        mpsg06 parent;
        String _mcreatedatestr;
        String _m_codeno;
        String _m_codetype;
        boolean _mislong;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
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
                            this.state = 99;
                            this.catchState = 98;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 98;
                            break;

                        case 4:
                            // the second character of the first limit flag grants browsing
                            this.state = 7;
                            // _m_arylimit[0] needs at least two characters. A shorter value makes
                            // substring throw, and case 98 logs that before returning false.
                            if ((parent._m_arylimit[0].substring(1, 2)).equals("Y") == false) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 7:
                            this.state = 8;
                            _c = new String[0];
                            Arrays.fill(_c, "");
                            break;

                        case 8:
                            // With a create-date value the grid is skipped. With a code number as
                            // well, the key is looked up in _m_bootgrid; otherwise _mcreatedatestr
                            // itself is split into key and list. Without a create-date value, the
                            // selection grid is opened.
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
                            // The three values are concatenated, each after a tab, in the same
                            // order as @0, @1 and @2 in the query.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT CreateDate FROM " + parent._m_bootgrid + " WHERE JK001=@0 AND JK002=@1 AND JK003=@2",
                                    "\t" + _mcreatedatestr + "\t" + _m_codeno + "\t" + _m_codetype));
                            this.state = 100;
                            return;

                        case 100:
                            this.state = 14;
                            _resustr = (String) result[0];
                            break;

                        case 14:
                            this.state = 17;
                            // An empty lookup result ends with false before any page is touched.
                            if (_resustr.length() == 0) {
                                this.state = 16;
                            }
                            break;

                        case 16:
                            this.state = 17;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 17:
                            this.state = 20;
                            // The lookup returns a single key, so it becomes both the current key
                            // in _c[0] and a one-entry list in _c[1]. The leading Chr(8) leaves an
                            // empty first entry, which case 33 reuses as the position slot. For
                            // example, result "K1" gives _allrecnid ["", "K1"], and then [1,
                            // "K1"].
                            _c = Regex.Split("\t", _resustr + "\t" + BA.ObjectToString(Common.Chr(8)) + _resustr + "\t ");
                            break;

                        case 19:
                            this.state = 20;
                            _c = Regex.Split("\t", _mcreatedatestr + "\t ");
                            break;

                        case 20:
                            this.state = 33;
                            // Opening by key never counts as a selection opened from the grid.
                            parent._m_isselectopen = parent.__c.False;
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
                            // Bit 32 is added to the show type only for _mislong; the value 1 is
                            // always set.
                            _showtype = Bit.Or(_showtype, 32);
                            break;

                        case 26:
                            this.state = 27;
                            Common.WaitFor("complete", ba, this, _mopen._openshow("!" + parent._m_programid, parent._m_bootgrid,
                                    "", "", "", "", "", "", parent._m_programid + "_cmdBrow", _showtype, true,
                                    parent._thewincaption, "", false, true, "", _mreturnvalue));
                            this.state = 101;
                            return;

                        case 101:
                            this.state = 27;
                            _resustr = (String) result[0];
                            break;

                        case 27:
                            this.state = 32;
                            // A grid result shorter than two characters ends with false and leaves
                            // the pages unchanged.
                            if (_resustr.length() < 2) {
                                this.state = 29;
                            }
                            break;

                        case 29:
                            this.state = 32;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 32:
                            this.state = 33;
                            // The trailing space keeps a second field even when nothing follows
                            // the tab, so _c[1] exists in case 33.
                            _c = Regex.Split("\t", _resustr + "\t ");
                            // _m_isselectopen becomes true only when the grid returned "1" in
                            // ReturnStr.
                            parent._m_isselectopen = (_mreturnvalue.ReturnStr).equals("1");
                            break;

                        case 33:
                            this.state = 34;
                            _a = _c[0];
                            // _c[1] holds the record keys separated by Chr(8), and its first entry
                            // is reserved. So _j (length minus one) is the record count, and the
                            // keys sit at positions 1.._j.
                            _c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _c[1]);
                            _i = 0;
                            _j = 0;
                            _z = 0;
                            _w = 0;
                            _location = 0;
                            _j = _c.length - 1;
                            parent._allrecnid.Initialize();
                            parent._allrecnid.AddAll(Common.ArrayToList(_c));
                            // slot 0 holds the position of the current record
                            parent._allrecnid.Set(0, 1);
                            _location = 1;
                            break;

                        case 34:
                            this.state = 41;
                            step43 = 1;
                            limit43 = _j;
                            _i = 1;
                            this.state = 102;
                            break;

                        case 102:
                            this.state = 41;
                            if ((step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43)) this.state = 36;
                            break;

                        case 103:
                            this.state = 102;
                            _i += step43;
                            break;

                        case 36:
                            this.state = 37;
                            break;

                        case 37:
                            this.state = 40;
                            if ((_c[_i]).equals(_a)) {
                                this.state = 39;
                            }
                            break;

                        case 39:
                            this.state = 40;
                            _location = _i;
                            // Once the current key is found, its index becomes the position and
                            // the search stops. If it is never found, the position stays 1.
                            parent._allrecnid.Set(0, _location);
                            this.state = 41;
                            break;

                        case 40:
                            this.state = 103;
                            break;

                        case 41:
                            this.state = 42;
                            _z = parent._pagelist.getSize();
                            break;

                        case 42:
                            this.state = 61;
                            // Pages are matched to the record count: added when there are more
                            // records than pages, and removed from index _j when there are fewer.
                            // Afterwards each of the four page lists holds exactly _j entries.
                            if (_j > _z) {
                                this.state = 44;
                            } else if (_z > _j) {
                                this.state = 56;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            break;

                        case 45:
                            this.state = 50;
                            // Both branches cap the count at three, so growing gives _j = min(_j,
                            // 3). For example, 1 page and 10 records gives 3 pages, while 1 page
                            // and 2 records gives 2 pages.
                            if (_j - _z > 3) {
                                this.state = 47;
                            } else if (_j > 3) {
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
                            // New pages take their height from page 0, so at least one page must
                            // exist before growing. Get(0) on an empty list throws and lands in
                            // case 98.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(0));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            _h = parent._sv.getHeight();
                            break;

                        case 51:
                            this.state = 54;
                            step62 = 1;
                            limit62 = _j - 1;
                            _i = _z;
                            this.state = 104;
                            break;

                        case 104:
                            this.state = 54;
                            if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) this.state = 53;
                            break;

                        case 105:
                            this.state = 104;
                            _i += step62;
                            break;

                        case 53:
                            this.state = 105;
                            parent._pagelist.Add(parent._createpage(_i, _h, false).getObject());
                            parent._pagetitle.Add(_i);
                            parent._pagelimit.Add(_i);
                            parent._pageflag.Add(_i);
                            break;

                        case 54:
                            this.state = 61;
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            break;

                        case 56:
                            this.state = 57;
                            break;

                        case 57:
                            this.state = 60;
                            step70 = 1;
                            limit70 = _z - 1;
                            _i = _j;
                            this.state = 106;
                            break;

                        case 106:
                            this.state = 60;
                            if ((step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70)) this.state = 59;
                            break;

                        case 107:
                            this.state = 106;
                            _i += step70;
                            break;

                        case 59:
                            // drop the surplus pages one by one from the tail
                            this.state = 107;
                            // Index _j stays fixed because each removal shifts the next surplus
                            // page into it.
                            parent._pagelist.RemoveAt(_j);
                            parent._pagetitle.RemoveAt(_j);
                            parent._pagelimit.RemoveAt(_j);
                            parent._pageflag.RemoveAt(_j);
                            break;

                        case 60:
                            this.state = 61;
                            parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                            break;

                        case 61:
                            this.state = 62;
                            // Paging stays disabled while pages are rebuilt and loaded; case 96
                            // enables it again after every page has loaded.
                            parent._mviewpager.setPagingEnabled(false);
                            break;

                        case 62:
                            // Chooses the first record shown (_z) and the visible page, so the
                            // current record sits on the middle page except at either end. With 10
                            // records, location 1 puts records 1–3 on pages 0–2 and shows page 0.
                            // Location 5 shows 4–6 with page 1 visible, and location 10 shows 8–10
                            // with page 2 visible.
                            if (_location == 1) {
                                this.state = 64;
                            } else {
                                this.state = 70;
                            }
                            break;

                        case 64:
                            this.state = 65;
                            _z = 1;
                            break;

                        case 65:
                            this.state = 68;
                            if (parent._mviewpager.getCurrentPage() != 0) {
                                this.state = 67;
                            }
                            break;

                        case 67:
                            this.state = 68;
                            parent._mviewpager.GotoPage(0, false);
                            break;

                        case 68:
                            this.state = 85;
                            break;

                        case 70:
                            this.state = 71;
                            break;

                        case 71:
                            // Location 2 is excluded here, so with two records the last one still
                            // goes to page 1 with _z = 1.
                            if (_location > 2 && _location == parent._allrecnid.getSize() - 1) {
                                this.state = 73;
                            } else {
                                this.state = 79;
                            }
                            break;

                        case 73:
                            this.state = 74;
                            _z = _location - 2;
                            break;

                        case 74:
                            this.state = 77;
                            if (parent._mviewpager.getCurrentPage() != 2) {
                                this.state = 76;
                            }
                            break;

                        case 76:
                            this.state = 77;
                            parent._mviewpager.GotoPage(2, false);
                            break;

                        case 77:
                            this.state = 84;
                            break;

                        case 79:
                            this.state = 80;
                            _z = _location - 1;
                            break;

                        case 80:
                            this.state = 83;
                            if (parent._mviewpager.getCurrentPage() != 1) {
                                this.state = 82;
                            }
                            break;

                        case 82:
                            this.state = 83;
                            parent._mviewpager.GotoPage(1, false);
                            break;

                        case 83:
                            this.state = 84;
                            break;

                        case 84:
                            this.state = 85;
                            break;

                        case 85:
                            this.state = 86;
                            parent._toolbar1._settitel("正在加载.");
                            _mpage = parent._mviewpager.getCurrentPage();
                            // Both arrays hold one entry per page: _pageindex gives the load
                            // order, and _d gives the record position for each page.
                            parent._pageindex = new byte[_j];
                            _d = new int[_j];
                            break;

                        case 86:
                            this.state = 89;
                            step101 = 1;
                            limit101 = _j - 1;
                            _i = 0;
                            this.state = 108;
                            break;

                        case 108:
                            this.state = 89;
                            if ((step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101)) this.state = 88;
                            break;

                        case 109:
                            this.state = 108;
                            _i += step101;
                            break;

                        case 88:
                            this.state = 109;
                            parent._pageindex[_i] = (byte) _i;
                            // _d[i] is the record position shown on page i, counting up from the
                            // window start _z.
                            _d[_i] = _z + _i;
                            break;

                        case 89:
                            this.state = 92;
                            if (_mpage != 0) {
                                this.state = 91;
                            }
                            break;

                        case 91:
                            // load the visible page first by swapping it into slot 0
                            this.state = 92;
                            _i = parent._pageindex[0];
                            parent._pageindex[0] = (byte) _mpage;
                            // After the swap, entries 1.._j-1 still name every other page exactly
                            // once, so each page is loaded once.
                            parent._pageindex[_mpage] = (byte) _i;
                            _i = _d[0];
                            _d[0] = _d[_mpage];
                            _d[_mpage] = _i;
                            break;

                        case 92:
                            this.state = 93;
                            Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在加载..."), true);
                            // Only the first slot loads under the progress dialog. The dialog is
                            // hidden when it returns, and the remaining pages then load while a
                            // dot is added to the toolbar title for each.
                            _w = parent._pageindex[0];
                            _z = _d[0];
                            // The shared fields _sv, _svp and _svp2 are repointed to the page
                            // being loaded before every _cmdopen. Case 96 points them at the
                            // visible page at the end. Each page's scroll panel must hold at least
                            // two child views.
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(_w));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            // The panel tag records which record position the page holds;
                            // _pagetitle gets the same position after loading.
                            parent._svp.setTag(_z);
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z)), false));
                            this.state = 110;
                            return;

                        case 110:
                            this.state = 93;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagetitle.Set(_w, _z);
                            parent._pagelimit.Set(_w, _resu.Limit);
                            parent._pageflag.Set(_w, _resu.FLag);
                            Common.ProgressDialogHide();
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._mpagecontainer.GetPageObject(_mpage));
                            break;

                        case 93:
                            this.state = 96;
                            step126 = 1;
                            limit126 = _j - 1;
                            _i = 1;
                            this.state = 111;
                            break;

                        case 111:
                            this.state = 96;
                            if ((step126 > 0 && _i <= limit126) || (step126 < 0 && _i >= limit126)) this.state = 95;
                            break;

                        case 112:
                            this.state = 111;
                            _i += step126;
                            break;

                        case 95:
                            this.state = 112;
                            parent._toolbar1._settitel(parent._toolbar1._gettitel() + ".");
                            _w = parent._pageindex[_i];
                            _z = _d[_i];
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(_w));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._svp.setTag(_z);
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_z)), false));
                            this.state = 113;
                            return;

                        case 113:
                            this.state = 112;
                            _resu = (erppublic._ftypereturn) result[0];
                            parent._pagetitle.Set(_w, _z);
                            parent._pagelimit.Set(_w, _resu.Limit);
                            parent._pageflag.Set(_w, _resu.FLag);
                            break;

                        case 96:
                            this.state = 99;
                            // Shows position over record count, e.g. "(5/10)". Subtracting one
                            // leaves out the position slot.
                            parent._toolbar1._settitel(parent._thewincaption + "(" + BA.NumberToString(_location) + "/"
                                    + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                            parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                    (ScrollView) parent._pagelist.Get(parent._pageindex[0]));
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            parent._mviewpager.setPagingEnabled(true);
                            // 0: browse, 1: add, 2: edit
                            parent._m_isedit = (short) (0);
                            parent._setbuttonandmenuenabled("cmdTop", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdLast", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdRefresh", (byte) (4));
                            parent._setbuttonandmenuenabled("cmdSave", (byte) (2));
                            parent._setbuttonandmenuenabled("cmdCancel", (byte) (2));
                            parent._setbuttonbar(0, "Edit", true);
                            parent._setbuttonbar(1, "Brow", true);
                            parent._toolbar1._enabled("MakeHour", true);
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 98:
                            this.state = 99;
                            this.catchState = 0;
                            // Any exception thrown after case 1 sets catchState ends here; it is
                            // logged and the sub returns false.
                            parent._erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 99:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    // Otherwise resume continues at the catch state with the exception stored for
                    // LastException.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
