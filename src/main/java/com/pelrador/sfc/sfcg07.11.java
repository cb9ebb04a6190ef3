package com.pelrador.sfc;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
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

// Paged form of scrollable pages. This part holds the resumable routine that browses records:
// it selects the records, loads them into the pages and refreshes the toolbar and button state.
// Members it uses from other parts:
//   public Common.ResumableSubWrapper _cmdopen(String recordId) throws Exception
//   public ScrollViewWrapper _createpage(int pageIndex, int height, boolean flag) throws Exception
//   public String _setbuttonandmenuenabled(String name, byte mode) throws Exception
//   public String _setbuttonbar(int index, String text, boolean visible) throws Exception
public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    public AHPageContainer _mpagecontainer = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHViewPager _mviewpager = null;
    /**
     * _pagelist, _pagetitle, _pagelimit and _pageflag are parallel lists indexed by page slot and
     * must change together.
     */
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    /**
     * Maps load order to page slot; entry 0 is always the visible page.
     */
    public byte[] _pageindex = null;
    public byte _m_isedit = 0;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Slot 0 holds the current 1-based position; entries 1.. hold the record ids.
     */
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    /**
     * True only after a grid selection whose ReturnStr is "1".
     */
    public boolean _m_isselectopen = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // State machine: each case is one step; waits resume in the case given by the state set before returning.
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        sfcg07 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;

        /**
         * Resumable browse routine. It returns false when the permission check fails, no record is
         * found, the grid selection is empty, or an exception occurs. It returns true once the
         * pages are loaded.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:

                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            // C 0
                            this.state = 1;
                            break;
                        case 1:
                            // C 1
                            this.state = 103;
                            // From here on, exceptions lead to case 102.
                            this.catchState = 102;
                            this.state = 3;
                            ;
                            break;
                        case 3:
                            // C 3
                            this.state = 4;
                            this.catchState = 102;
                            ;
                            break;
                        case 4:
                            // C 4
                            this.state = 7;
                            // Character 1 of the first limit entry must be "Y" to continue. A
                            // missing array or an entry shorter than two characters throws, and
                            // the routine ends through case 102 returning false.
                            if (parent._m_arylimit[0].substring(1, 1 + 1).equals("Y") == false) {
                                this.state = 6;
                                ;
                            }
                            ;
                            break;
                        case 6:
                            // C 6
                            this.state = 7;
                            parent._merp._msgboxasync2("尚未开通此权限!",
                                    "提示");
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 7:
                            // C 7
                            this.state = 8;
                            // Cleared here; every branch that reaches case 33 assigns it again.
                            Arrays.fill(parts = new String[0], "");
                            ;
                            break;
                        case 8:
                            // C 8
                            this.state = 33;
                            // With a create-date string the grid is skipped: either one record is
                            // looked up by create date and code, or the string itself carries the
                            // ids.
                            if (_mcreatedatestr.length() > 0) {
                                this.state = 10;
                            } else {
                                this.state = 22;
                                ;
                            }
                            break;
                        case 10:
                            // C 10
                            this.state = 11;
                            ;
                            break;
                        case 11:
                            // C 11
                            this.state = 20;
                            // A code number narrows the lookup to one record; without it,
                            // _mcreatedatestr is parsed directly as
                            // "currentId<TAB><chr8>id1<chr8>id2...".
                            if (_m_codeno.length() > 0) {
                                this.state = 13;
                            } else {
                                this.state = 19;
                                ;
                            }
                            break;
                        case 13:
                            // C 13
                            this.state = 14;
                            runner = new erprun();
                            runner._initialize(ba);
                            // The two values go in one string, each preceded by a tab, in the
                            // order of @0 and @1.
                            Common.WaitFor("complete",
                                    ba,
                                    this,
                                    runner._asp1(BA.NumberToString(0), (byte) (1),
                                            "SELECT CreateDate FROM "
                                                    + parent._m_bootgrid
                                                    + " WHERE LI001=@0 AND LI002=@1",
                                            "\t" + _mcreatedatestr + "\t" + _m_codeno));
                            this.state = 104;
                            return;
                        case 104:
                            // C 104
                            this.state = 14;
                            resultText = (String) result[0];
                            ;
                            break;
                        case 14:
                            // C 14
                            this.state = 17;
                            // An empty lookup result means the record does not exist, so the
                            // routine returns false.
                            if (resultText.length() == 0) {
                                this.state = 16;
                            }
                            ;
                            break;
                        case 16:
                            // C 16
                            this.state = 17;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 17:
                            // C 17
                            this.state = 20;
                            ;
                            // Reshapes a single looked-up record into the same
                            // "currentId<TAB><chr8>ids" form the grid returns, so case 33 can
                            // handle both paths. For resultText "R" this gives ["R", "\bR", " "],
                            // which case 33 turns into ids ["", "R"] with the current id "R".
                            parts = Common.Regex.Split("\t", resultText + "\t" + BA.ObjectToString(Common.Chr((int) (8))) + resultText + "\t ");
                            break;
                        case 19:
                            // C 19
                            this.state = 20;
                            ;
                            // The trailing "\t " keeps a non-empty last field, because regex split
                            // drops trailing empty strings; parts[1] then always exists for case
                            // 33. "X\t" alone would split to ["X"], while "X\t\t " gives ["X", "",
                            // " "].
                            parts = Common.Regex.Split("\t", _mcreatedatestr + "\t ");
                            break;
                        case 20:
                            // C 20
                            this.state = 33;
                            parent._m_isselectopen = false;
                            ;
                            break;
                        case 22:
                            // C 22
                            this.state = 23;
                            returnValue = new erppublic._ftypereturn();
                            opengrid = new erpopengrid();
                            opengrid._initialize(ba, parent, "");
                            returnValue.Initialize();
                            showType = 1;
                            ;
                            break;
                        case 23:
                            // C 23
                            this.state = 26;
                            if (_mislong == true) {
                                this.state = 25;
                            }
                            ;
                            break;
                        case 25:
                            // C 25
                            this.state = 26;
                            ;
                            // Adds bit 32 to the base show type 1, giving 33 when _mislong is set.
                            showType = Bit.Or(showType, (int) (32));
                            ;
                            break;
                        case 26:
                            // C 26
                            this.state = 27;
                            // The callback name is the program id plus "_cmdBrow".
                            Common.WaitFor("complete",
                                    ba,
                                    this,
                                    opengrid._openshow("!" + parent._m_programid, parent._m_bootgrid,
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            parent._m_programid + "_cmdBrow",
                                            showType,
                                            true,
                                            parent._thewincaption,
                                            "",
                                            Common.False,
                                            Common.True, "", returnValue));
                            this.state = 105;
                            return;
                        case 105:
                            // C 105
                            this.state = 27;
                            resultText = (String) result[0];
                            ;
                            break;
                        case 27:
                            // C 27
                            this.state = 32;
                            // A grid result shorter than two characters means nothing was chosen;
                            // the routine returns false and leaves the pages untouched.
                            if (resultText.length() < 2) {
                                this.state = 29;
                            }
                            ;
                            break;
                        case 29:
                            // C 29
                            this.state = 32;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 32:
                            // C 32
                            this.state = 33;
                            parts = Common.Regex.Split("\t", resultText + "\t ");
                            // Only the grid path can set this flag; it is true only when the grid
                            // returns ReturnStr "1". Both direct-lookup paths clear it at case 20.
                            parent._m_isselectopen = returnValue.ReturnStr.equals("1");
                            ;
                            break;
                        case 33:
                            // C 33
                            this.state = 34;
                            // parts[0] is the current record id and parts[1] is the
                            // chr(8)-separated id list.
                            currentId = parts[0];
                            parts = Common.Regex.Split(BA.ObjectToString(Common.Chr(
                                    (int) (8))),
                                    parts[1]);
                            i = 0;
                            pageCount = 0;
                            pageBase = 0;
                            pageSlot = 0;
                            location = 0;
                            // The id list is expected to start with chr(8), so element 0 is empty
                            // and the ids sit at 1..length-1; pageCount starts as the number of
                            // records. For "\bA\bB\bC" that gives ["", "A", "B", "C"] and
                            // pageCount 3.
                            pageCount = (parts.length) - 1;
                            parent._allrecnid.Initialize();
                            parent._allrecnid.AddAll(Common.ArrayToList(parts));
                            // Slot 0 of the id list is reused to hold the 1-based position of the
                            // current record, so the ids stay at 1..size-1 and the record total is
                            // always size-1.
                            parent._allrecnid.Set(0, 1);
                            location = 1;
                            ;
                            break;
                        case 34:
                            // C 34
                            this.state = 41;
                            this.searchStep = 1;
                            this.searchLimit = pageCount;
                            i = 1;
                            this.state = 106;
                            ;
                            break;
                        case 36:
                            // C 36
                            this.state = 37;
                            ;
                            break;
                        case 37:
                            // C 37
                            this.state = 40;
                            // The first id that matches wins. If none matches, location stays 1
                            // and the first record is shown.
                            if (parts[i].equals(currentId)) {
                                this.state = 39;
                            }
                            ;
                            break;
                        case 39:
                            // C 39
                            this.state = 40;
                            ;
                            location = i;
                            parent._allrecnid.Set(0, location);
                            this.state = 41;
                            ;
                            break;
                        case 40:
                            // C 40
                            this.state = 107;
                            ;
                            break;
                        case 41:
                            // C 41
                            this.state = 42;
                            // pageBase first holds the number of pages that already exist. From
                            // case 66 on it holds the id index shown on page 0, and in the load
                            // loops it holds the id index for each page.
                            pageBase = parent._pagelist.getSize();
                            ;
                            break;
                        case 42:
                            // C 42
                            this.state = 65;
                            if (pageCount > pageBase) {
                                this.state = 44;
                            } else if (pageBase > pageCount) {
                                this.state = 60;
                            }
                            ;
                            break;
                        case 44:
                            // C 44
                            this.state = 45;
                            ;
                            break;
                        case 45:
                            // C 45
                            this.state = 50;
                            // Both branches cap pageCount at 3, so at most three pages are ever
                            // built. With 1 existing page and 10 records, pageCount becomes 3 and
                            // pages 1 and 2 are added. With 3 existing pages and 10 records,
                            // nothing is added.
                            if (pageCount - pageBase > 3) {
                                this.state = 47;
                            } else if (pageCount > 3) {
                                this.state = 49;
                            }
                            ;
                            break;
                        case 47:
                            // C 47
                            this.state = 50;
                            pageCount = 3;
                            ;
                            break;
                        case 49:
                            // C 49
                            this.state = 50;
                            pageCount = 3;
                            ;
                            break;
                        case 50:
                            // C 50
                            this.state = 51;
                            viewHeight = 0;
                            // Page 0 must already exist. Its height is used for every page created
                            // here. With an empty page list, Get(0) throws and the routine ends
                            // through case 102, returning false.
                            parent._sv = (ScrollViewWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new ScrollViewWrapper(),
                                            (ScrollView) parent._pagelist
                                                    .Get(0)));
                            ;
                            break;
                        case 51:
                            // C 51
                            this.state = 54;
                            // The two child panels are taken only on first use; after that the
                            // fields already refer to a page's panels.
                            if (parent._svp
                                    .IsInitialized() == Common.False) {
                                this.state = 53;
                            }
                            ;
                            break;
                        case 53:
                            // C 53
                            this.state = 54;
                            parent._svp = (PanelWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new PanelWrapper(),
                                            (ViewGroup) (parent._sv
                                                    .getPanel()
                                                    .GetView(0)
                                                    .getObject())));
                            parent._svp2 = (PanelWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new PanelWrapper(),
                                            (ViewGroup) (parent._sv
                                                    .getPanel()
                                                    .GetView(1)
                                                    .getObject())));
                            ;
                            break;
                        case 54:
                            // C 54
                            this.state = 55;
                            // New pages take the height of page 0, which was read before any pages
                            // were added.
                            viewHeight = parent._sv
                                    .getHeight();
                            ;
                            break;
                        case 55:
                            // C 55
                            this.state = 58;
                            this.addStep = 1;
                            this.addLimit = pageCount - 1;
                            // Adds pages pageBase..pageCount-1, so existing pages are kept and
                            // reused.
                            i = pageBase;
                            this.state = 108;
                            ;
                            break;
                        case 57:
                            // C 57
                            this.state = 109;
                            parent._pagelist.Add(parent._createpage(
                                    i, viewHeight,
                                    Common.False).getObject());
                            // Adds placeholders so the four page lists keep the same length. The
                            // real title, limit and flag are set once each page's record is
                            // opened.
                            parent._pagetitle.Add(i);
                            parent._pagelimit.Add(i);
                            parent._pageflag.Add(i);
                            ;
                            break;
                        case 58:
                            // C 58
                            this.state = 65;
                            // The container is handed the changed lists so the pager shows the new
                            // page count.
                            parent._mpagecontainer.SetContent(
                                    parent._pagelist,
                                    parent._pagetitle);
                            ;
                            break;
                        case 60:
                            // C 60
                            this.state = 61;
                            ;
                            break;
                        case 61:
                            // C 61
                            this.state = 64;
                            this.removeStep = 1;
                            this.removeLimit = pageBase - 1;
                            // Runs pageBase-pageCount times, once for each surplus page.
                            i = pageCount;
                            this.state = 110;
                            ;
                            break;
                        case 63:
                            // C 63
                            this.state = 111;
                            // Always removes at index pageCount, because each removal shifts the
                            // later pages down. With 3 pages and 1 record, index 1 is removed
                            // twice, leaving 1 page.
                            parent._pagelist.RemoveAt(
                                    pageCount);
                            parent._pagetitle.RemoveAt(
                                    pageCount);
                            parent._pagelimit.RemoveAt(
                                    pageCount);
                            parent._pageflag.RemoveAt(
                                    pageCount);
                            ;
                            break;
                        case 64:
                            // C 64
                            this.state = 65;
                            parent._mpagecontainer.SetContent(
                                    parent._pagelist,
                                    parent._pagetitle);
                            ;
                            break;
                        case 65:
                            // C 65
                            this.state = 66;
                            // Paging is turned off while the pages load. It is turned back on at
                            // the end of a successful load.
                            parent._mviewpager
                                    .setPagingEnabled(
                                            Common.False);
                            ;
                            break;
                        case 66:
                            // C 66
                            this.state = 89;
                            // Picks the window of records shown on the pages and the page that
                            // holds the current record. The first record uses page 0 with pageBase
                            // 1. The last record, when it is beyond position 2, uses page 2 with
                            // pageBase location-2: of 10 records, position 10 shows 8, 9 and 10.
                            // Any other position uses page 1 with pageBase location-1: position 5
                            // shows 4, 5 and 6.
                            if (location == 1) {
                                this.state = 68;
                            } else {
                                this.state = 74;
                                ;
                            }
                            ;
                            break;
                        case 68:
                            // C 68
                            this.state = 69;
                            pageBase = 1;
                            ;
                            break;
                        case 69:
                            // C 69
                            this.state = 72;
                            if (parent._mviewpager
                                    .getCurrentPage() != 0) {
                                this.state = 71;
                            }
                            ;
                            break;
                        case 71:
                            // C 71
                            this.state = 72;
                            parent._mviewpager
                                    .GotoPage(
                                            0,
                                            Common.False);
                            ;
                            break;
                        case 72:
                            // C 72
                            this.state = 89;
                            ;
                            break;
                        case 74:
                            // C 74
                            this.state = 75;
                            ;
                            break;
                        case 75:
                            // C 75
                            this.state = 88;
                            // The location > 2 test sends the last of exactly two records to the
                            // middle branch: position 2 gives pageBase 1 on page 1, which fits two
                            // pages.
                            if (location > 2 && location == parent._allrecnid.getSize() - 1) {
                                this.state = 77;
                            } else {
                                this.state = 83;
                                ;
                            }
                            ;
                            break;
                        case 77:
                            // C 77
                            this.state = 78;
                            pageBase = location - 2;
                            ;
                            break;
                        case 78:
                            // C 78
                            this.state = 81;
                            if (parent._mviewpager
                                    .getCurrentPage() != 2) {
                                this.state = 80;
                            }
                            ;
                            break;
                        case 80:
                            // C 80
                            this.state = 81;
                            parent._mviewpager
                                    .GotoPage(
                                            2,
                                            Common.False);
                            ;
                            break;
                        case 81:
                            // C 81
                            this.state = 88;
                            ;
                            break;
                        case 83:
                            // C 83
                            this.state = 84;
                            pageBase = location - 1;
                            ;
                            break;
                        case 84:
                            // C 84
                            this.state = 87;
                            if (parent._mviewpager
                                    .getCurrentPage() != 1) {
                                this.state = 86;
                            }
                            ;
                            break;
                        case 86:
                            // C 86
                            this.state = 87;
                            parent._mviewpager
                                    .GotoPage(
                                            1,
                                            Common.False);
                            ;
                            break;
                        case 87:
                            // C 87
                            this.state = 88;
                            ;
                            break;
                        case 88:
                            // C 88
                            this.state = 89;
                            ;
                            break;
                        case 89:
                            // C 89
                            this.state = 90;
                            parent._toolbar1
                                    ._settitel(
                                            "正在加载.");
                            // Read after any GotoPage above, so this is the page that shows the
                            // current record.
                            currentPage = parent._mviewpager
                                    .getCurrentPage();
                            // Both arrays have one entry per page and are filled in slot order
                            // before the swap below.
                            parent._pageindex = new byte[pageCount];
                            recordIndexes = new int[pageCount];
                            ;
                            break;
                        case 90:
                            // C 90
                            this.state = 93;
                            this.indexStep = 1;
                            this.indexLimit = pageCount - 1;
                            i = 0;
                            this.state = 112;
                            ;
                            break;
                        case 92:
                            // C 92
                            this.state = 113;
                            parent._pageindex[
                                    i] = (byte) (i);
                            // recordIndexes[i] is the id index for page slot i: pageBase,
                            // pageBase+1 and so on.
                            recordIndexes[
                                    i] = pageBase + i;
                            ;
                            break;
                        case 93:
                            // C 93
                            this.state = 96;
                            // Swaps entry 0 with the visible page so that page is loaded first,
                            // under the progress dialog. With currentPage 1 and pageBase 4,
                            // _pageindex becomes [1, 0, 2] and recordIndexes becomes [5, 4, 6].
                            if (currentPage != 0) {
                                this.state = 95;
                            }
                            ;
                            break;
                        case 95:
                            // C 95
                            this.state = 96;
                            i = parent._pageindex[
                                    0];
                            parent._pageindex[
                                    0] = (byte) (currentPage);
                            parent._pageindex[
                                    currentPage] = (byte) (i);
                            i = recordIndexes[
                                    0];
                            recordIndexes[0] = recordIndexes[
                                    currentPage];
                            recordIndexes[
                                    currentPage] = i;
                            ;
                            break;
                        case 96:
                            // C 96
                            this.state = 97;
                            // The dialog covers only the visible page; the other pages load after
                            // it closes.
                            Common.ProgressDialogShow2(
                                    ba,
                                    (java.lang.CharSequence) (BA.ObjectToCharSequence("正在加载...")),
                                    Common.True);
                            pageSlot = parent._pageindex[
                                    0];
                            pageBase = recordIndexes[0];
                            parent._sv = (ScrollViewWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new ScrollViewWrapper(),
                                            (ScrollView) parent._pagelist
                                                    .Get(pageSlot)));
                            parent._svp = (PanelWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new PanelWrapper(),
                                            (ViewGroup) (parent._sv
                                                    .getPanel()
                                                    .GetView(0)
                                                    .getObject())));
                            parent._svp2 = (PanelWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new PanelWrapper(),
                                            (ViewGroup) (parent._sv
                                                    .getPanel()
                                                    .GetView(1)
                                                    .getObject())));
                            // The tag holds the page's index into _allrecnid, not the record id
                            // itself.
                            parent._svp
                                    .setTag(pageBase);
                            Common.WaitFor("complete",
                                    ba,
                                    this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid
                                            .Get(pageBase))));
                            this.state = 114;
                            return;
                        case 114:
                            // C 114
                            this.state = 97;
                            openResult = (erppublic._ftypereturn) result[0];
                            ;
                            // Page titles hold the record's id index, matching the tag set on the
                            // page.
                            parent._pagetitle.Set(pageSlot,
                                    pageBase);
                            parent._pagelimit.Set(pageSlot,
                                    openResult.Limit);
                            parent._pageflag.Set(pageSlot,
                                    openResult.FLag);
                            Common.ProgressDialogHide();
                            // Once the visible page is loaded, _sv points back at the page the
                            // pager currently shows. The loop below repoints it for each remaining
                            // page.
                            parent._sv = (ScrollViewWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new ScrollViewWrapper(),
                                            (ScrollView) parent._mpagecontainer
                                                    .GetPageObject(
                                                            currentPage)));
                            ;
                            break;
                        case 97:
                            // C 97
                            this.state = 100;
                            this.openStep = 1;
                            this.openLimit = pageCount - 1;
                            i = 1;
                            this.state = 115;
                            ;
                            break;
                        case 99:
                            // C 99
                            this.state = 116;
                            // One dot is added to the loading title for each background page.
                            parent._toolbar1
                                    ._settitel(parent._toolbar1
                                            ._gettitel()
                                            + ".");
                            pageSlot = parent._pageindex[
                                    i];
                            pageBase = recordIndexes[i];
                            parent._sv = (ScrollViewWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new ScrollViewWrapper(),
                                            (ScrollView) parent._pagelist
                                                    .Get(pageSlot)));
                            parent._svp = (PanelWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new PanelWrapper(),
                                            (ViewGroup) (parent._sv
                                                    .getPanel()
                                                    .GetView(0)
                                                    .getObject())));
                            parent._svp2 = (PanelWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new PanelWrapper(),
                                            (ViewGroup) (parent._sv
                                                    .getPanel()
                                                    .GetView(1)
                                                    .getObject())));
                            parent._svp
                                    .setTag(pageBase);
                            Common.WaitFor("complete",
                                    ba,
                                    this,
                                    parent._cmdopen(BA.ObjectToString(parent._allrecnid
                                            .Get(pageBase))));
                            this.state = 117;
                            return;
                        case 117:
                            // C 117
                            this.state = 116;
                            openResult = (erppublic._ftypereturn) result[0];
                            ;
                            parent._pagetitle.Set(pageSlot,
                                    pageBase);
                            parent._pagelimit.Set(pageSlot,
                                    openResult.Limit);
                            parent._pageflag.Set(pageSlot,
                                    openResult.FLag);
                            ;
                            break;
                        case 100:
                            // C 100
                            this.state = 103;
                            // Shows the caption with position and total; for the 5th of 12 records
                            // it reads "(5/12)".
                            parent._toolbar1
                                    ._settitel(parent._thewincaption
                                            + "("
                                            + BA.NumberToString(location) + "/" + BA.NumberToString((parent._allrecnid
                                                    .getSize()) - 1)
                                            + ")");
                            // Leaves _sv, _svp and _svp2 on _pageindex[0], the visible page, once
                            // the background pages are done.
                            parent._sv = (ScrollViewWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new ScrollViewWrapper(),
                                            (ScrollView) parent._pagelist
                                                    .Get(parent._pageindex[
                                                            0])));
                            parent._svp = (PanelWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new PanelWrapper(),
                                            (ViewGroup) (parent._sv
                                                    .getPanel()
                                                    .GetView(0)
                                                    .getObject())));
                            parent._svp2 = (PanelWrapper) (AbsObjectWrapper
                                    .ConvertToWrapper(
                                            new PanelWrapper(),
                                            (ViewGroup) (parent._sv
                                                    .getPanel()
                                                    .GetView(1)
                                                    .getObject())));
                            parent._mviewpager
                                    .setPagingEnabled(
                                            Common.True);
                            // Edit mode is cleared before the buttons are set for browsing.
                            parent._m_isedit = (byte) (0);
                            parent._setbuttonandmenuenabled(
                                    "cmdTop", (byte) (4));
                            parent._setbuttonandmenuenabled(
                                    "cmdLast", (byte) (4));
                            parent._setbuttonandmenuenabled(
                                    "cmdRefresh", (byte) (4));
                            parent._setbuttonandmenuenabled(
                                    "cmdSave", (byte) (2));
                            parent._setbuttonandmenuenabled(
                                    "cmdCancel", (byte) (2));
                            parent._setbuttonandmenuenabled(
                                    "cmdExcel", (byte) (5));
                            parent._setbuttonandmenuenabled(
                                    "cmdSendUsb", (byte) (5));
                            parent._setbuttonandmenuenabled(
                                    "cmdProhibit", (byte) (5));
                            parent._setbuttonbar(0,
                                    "Edit", Common.True);
                            parent._setbuttonbar(1,
                                    "Brow", Common.True);
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 102:
                            // C 102
                            this.state = 103;
                            // catchState is reset first, so an exception while logging propagates
                            // instead of looping back here.
                            this.catchState = 0;
                            parent._erppublic._logerror2(
                                    ba,
                                    Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 103:
                            // C 103
                            this.state = -1;
                            this.catchState = 0;
                            ;
                            break;
                        case 106:
                            // C 106
                            this.state = 41;
                            // Loop bounds are inclusive. The step is always 1, so only the first
                            // clause can hold; cases 108, 110, 112 and 115 work the same way.
                            if ((this.searchStep > 0 && i <= searchLimit)
                                    || (this.searchStep < 0 && i >= searchLimit)) {
                                this.state = 36;
                            }
                            break;
                        case 107:
                            // C 107
                            this.state = 106;
                            i = (int) (0 + i + this.searchStep);
                            break;
                        case 108:
                            // C 108
                            this.state = 58;
                            if ((this.addStep > 0 && i <= addLimit)
                                    || (this.addStep < 0 && i >= addLimit)) {
                                this.state = 57;
                            }
                            break;
                        case 109:
                            // C 109
                            this.state = 108;
                            i = (int) (0 + i + this.addStep);
                            break;
                        case 110:
                            // C 110
                            this.state = 64;
                            if ((this.removeStep > 0 && i <= removeLimit)
                                    || (this.removeStep < 0 && i >= removeLimit)) {
                                this.state = 63;
                            }
                            break;
                        case 111:
                            // C 111
                            this.state = 110;
                            i = (int) (0 + i + this.removeStep);
                            break;
                        case 112:
                            // C 112
                            this.state = 93;
                            if ((this.indexStep > 0 && i <= indexLimit)
                                    || (this.indexStep < 0 && i >= indexLimit)) {
                                this.state = 92;
                            }
                            break;
                        case 113:
                            // C 113
                            this.state = 112;
                            i = (int) (0 + i + this.indexStep);
                            break;
                        case 115:
                            // C 115
                            this.state = 100;
                            if ((this.openStep > 0 && i <= openLimit)
                                    || (this.openStep < 0 && i >= openLimit)) {
                                this.state = 99;
                            }
                            break;
                        case 116:
                            // C 116
                            this.state = 115;
                            i = (int) (0 + i + this.openStep);
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions in steps guarded by catchState 102 jump to the error step; with
                    // catchState 0 they propagate to the caller.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }

        String[] parts;
        erprun runner;
        String resultText = "";
        erppublic._ftypereturn returnValue;
        erpopengrid opengrid;
        int showType;
        String currentId = "";
        int i;
        int pageCount;
        /**
         * pageBase changes meaning from step to step; see case 41.
         */
        int pageBase;
        int pageSlot;
        /**
         * 1-based position of the current record in _allrecnid, also stored in its slot 0.
         */
        int location;
        int viewHeight;
        int currentPage;
        int[] recordIndexes;
        erppublic._ftypereturn openResult;
        int searchStep;
        int searchLimit;
        int addStep;
        int addLimit;
        int removeStep;
        int removeLimit;
        int indexStep;
        int indexLimit;
        int openStep;
        int openLimit;

    }
}
