package com.pelrador.moc;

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
import java.util.Arrays;

// Record form shown as pages of a view pager, one record per page.
public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    /**
     * Parallel lists with one entry per view-pager page. _pagelist holds the page's ScrollView and
     * _pagetitle the 1-based record position it shows. _pagelimit and _pageflag hold the Limit and
     * FLag returned when that record was opened. Entries are added and removed together so the
     * indexes stay aligned.
     */
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    /**
     * Page slots in load order. After cmdBrow, element 0 is the slot the user is looking at, so it
     * is opened first.
     */
    public byte[] _pageindex = null;
    public byte _m_isedit = (byte) 0;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Element 0 holds the 1-based position of the current record and elements 1..n hold record
     * ids, so getSize() - 1 is the record count.
     */
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    /**
     * True only when the records came from the selection grid and it returned ReturnStr "1". A
     * browse started from a create-date string always clears it.
     */
    public boolean _m_isselectopen = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Browse command: picks the records to show, fills the pages around the current
    // record and switches the buttons and menu to browse mode.
    public static class ResumableSub_cmdBrow extends BA.ResumableSub {
        /**
         * Bounds and steps of the for-loops. They are fields because each loop's test and
         * increment run in separate states.
         */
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
        String[] parts = null;
        erprun runner = null;
        String resultText = "";
        erppublic._ftypereturn returnValue = null;
        erpopengrid openGrid = null;
        int showType = 0;
        String currentKey = "";
        /**
         * Serves as the loop counter and also as the temporary in the page swap.
         */
        int index = 0;
        int lastPage = 0;
        /**
         * Reused three times: first as the current page count, then as the position of the first
         * record shown, then as the position being loaded.
         */
        int recordBase = 0;
        int slot = 0;
        /**
         * 1-based position of the current record in _allrecnid. It stays 1 when currentKey is not
         * found.
         */
        int location = 0;
        int height = 0;
        int currentPage = 0;
        int[] recordIndexes = null;
        erppublic._ftypereturn pageResult = null;
        mocg13 parent;
        String _mcreatedatestr;
        String _m_codeno;
        boolean _mislong;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                parent.__c.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                if (true) break;

                            case 1:
                                this.state = 102;
                                // Everything from here to the end runs under catchState 101, so
                                // any exception is logged and the sub yields False.
                                this.catchState = 101;
                                this.state = 3;
                                if (true) break;

                            case 3:
                                this.state = 4;
                                this.catchState = 101;
                                if (true) break;

                            case 4:
                                // the second flag of the first limit grants browsing
                                this.state = 7;
                                // A first limit shorter than two characters makes substring throw,
                                // which ends in state 101.
                                if ((parent._m_arylimit[(int) (0)]).substring((int) (1), (int) (2)).equals("Y") == false) {
                                    this.state = 6;
                                }
                                if (true) break;

                            case 6:
                                this.state = 7;
                                parent._merp._msgboxasync2("尚未开通此权限!", "提示");
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 7:
                                this.state = 8;
                                // Every path that reaches state 33 reassigns parts.
                                parts = new String[(int) (0)];
                                Arrays.fill(parts, "");
                                if (true) break;

                            case 8:
                                this.state = 33;
                                // A non-empty create-date string skips the selection grid. A code
                                // number as well means the record is looked up in the database.
                                if (_mcreatedatestr.length() > 0) {
                                    this.state = 10;
                                } else {
                                    this.state = 22;
                                }
                                if (true) break;

                            case 10:
                                this.state = 11;
                                if (true) break;

                            case 11:
                                this.state = 20;
                                if (_m_codeno.length() > 0) {
                                    this.state = 13;
                                } else {
                                    this.state = 19;
                                }
                                if (true) break;

                            case 13:
                                this.state = 14;
                                runner = new erprun();
                                runner._initialize(ba);
                                // The @0 and @1 values are passed as one tab-joined string. The
                                // query result is picked up in state 103.
                                parent.__c.WaitFor("complete", ba, this, runner._asp1(BA.NumberToString(0), (byte) (1),
                                        "SELECT CreateDate FROM " + parent._m_bootgrid + " WHERE KX001=@0 AND KX002=@1",
                                        "\t" + _mcreatedatestr + "\t" + _m_codeno));
                                this.state = 103;
                                return;
                            case 103:
                                this.state = 14;
                                resultText = (String) result[0];
                                if (true) break;

                            case 14:
                                this.state = 17;
                                // No matching row means there is nothing to browse.
                                if (resultText.length() == 0) {
                                    this.state = 16;
                                }
                                if (true) break;

                            case 16:
                                this.state = 17;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 17:
                                this.state = 20;
                                // Builds the same layout the grid returns: a key field, then a
                                // Chr(8)-led id list. For a result "X", parts becomes ["X",
                                // Chr(8)+"X", " "], which later gives one record, with id "X", at
                                // position 1 of 1.
                                parts = parent.__c.Regex.Split("\t", resultText + "\t"
                                        + BA.ObjectToString(parent.__c.Chr((int) (8))) + resultText + "\t ");
                                if (true) break;

                            case 19:
                                this.state = 20;
                                // The trailing "\t " guarantees a non-empty last field, so
                                // parts[1] exists even when the string has no tab. For example,
                                // "K" splits to ["K", " "].
                                parts = parent.__c.Regex.Split("\t", _mcreatedatestr + "\t ");
                                if (true) break;

                            case 20:
                                this.state = 33;
                                parent._m_isselectopen = parent.__c.False;
                                if (true) break;

                            case 22:
                                this.state = 23;
                                returnValue = new erppublic._ftypereturn();
                                openGrid = new erpopengrid();
                                openGrid._initialize(ba, parent, "");
                                returnValue.Initialize();
                                showType = 1;
                                if (true) break;

                            case 23:
                                this.state = 26;
                                // Bit 32 is added to the show flags only for long mode, and bit 1
                                // stays set.
                                if (_mislong) {
                                    this.state = 25;
                                }
                                if (true) break;

                            case 25:
                                this.state = 26;
                                showType = parent.__c.Bit.Or(showType, 32);
                                if (true) break;

                            case 26:
                                this.state = 27;
                                // The grid's answer is picked up in state 104.
                                parent.__c.WaitFor("complete", ba, this, openGrid._openshow("!" + parent._m_programid,
                                        parent._m_bootgrid, "", "", "", "", "", "", parent._m_programid + "_cmdBrow",
                                        showType, parent.__c.True, parent._thewincaption, "", parent.__c.False,
                                        parent.__c.True, "", returnValue));
                                this.state = 104;
                                return;
                            case 104:
                                this.state = 27;
                                resultText = (String) result[0];
                                if (true) break;

                            case 27:
                                this.state = 32;
                                // A result shorter than two characters is taken as nothing chosen.
                                if (resultText.length() < 2) {
                                    this.state = 29;
                                }
                                if (true) break;

                            case 29:
                                this.state = 32;
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 32:
                                this.state = 33;
                                parts = parent.__c.Regex.Split("\t", resultText + "\t ");
                                parent._m_isselectopen = returnValue.ReturnStr.equals("1");
                                if (true) break;

                            case 33:
                                // first field is the current key, the second the Chr(8)-separated record ids
                                this.state = 34;
                                currentKey = parts[(int) (0)];
                                // The id field starts with Chr(8), so element 0 of the split is
                                // the empty field before it. That element is overwritten below
                                // with the current position.
                                parts = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))), parts[(int) (1)]);
                                index = (int) (0);
                                lastPage = (int) (0);
                                recordBase = (int) (0);
                                slot = (int) (0);
                                location = (int) (0);
                                // This is the record count for now. It becomes the page count
                                // after the capping in state 45.
                                lastPage = parts.length - 1;
                                parent._allrecnid.Initialize();
                                parent._allrecnid.AddAll(parent.__c.ArrayToList(parts));
                                // Default position when the search below finds no match.
                                parent._allrecnid.Set((int) (0), (Object) (1));
                                location = (int) (1);
                                if (true) break;

                            case 34:
                                this.state = 41;
                                // States 105 and 106 are this loop's test and increment, running
                                // over indexes 1..lastPage.
                                this.step43 = 1;
                                this.limit43 = lastPage;
                                index = (int) (1);
                                this.state = 105;
                                if (true) break;

                            case 36:
                                this.state = 37;
                                if (true) break;

                            case 37:
                                this.state = 40;
                                if ((parts[index]).equals(currentKey)) {
                                    this.state = 39;
                                }
                                if (true) break;

                            case 39:
                                this.state = 40;
                                location = index;
                                parent._allrecnid.Set((int) (0), (Object) (location));
                                // Jumping straight to 41 ends the search at the first match, so a
                                // key that occurs twice resolves to its lower position.
                                this.state = 41;
                                if (true) break;

                            case 40:
                                this.state = 106;
                                if (true) break;

                            case 41:
                                this.state = 42;
                                // Swiping stays off while pages are rebuilt and loaded. It is
                                // turned back on in state 99.
                                parent._mviewpager.setPagingEnabled(parent.__c.False);
                                // Current number of pages. When it already equals the record
                                // count, no page is added or removed.
                                recordBase = parent._pagelist.getSize();
                                if (true) break;

                            case 42:
                                this.state = 65;
                                if (lastPage > recordBase) {
                                    this.state = 44;
                                } else if (recordBase > lastPage) {
                                    this.state = 60;
                                }
                                if (true) break;

                            case 44:
                                this.state = 45;
                                if (true) break;

                            case 45:
                                // no more than three pages are kept
                                this.state = 50;
                                // Both branches cap at 3, so lastPage becomes min(record count,
                                // 3). With 10 records and 1 page, it becomes 3 and pages 1 and 2
                                // are added.
                                if (lastPage - recordBase > 3) {
                                    this.state = 47;
                                } else if (lastPage > 3) {
                                    this.state = 49;
                                }
                                if (true) break;

                            case 47:
                                this.state = 50;
                                lastPage = (int) (3);
                                if (true) break;

                            case 49:
                                this.state = 50;
                                lastPage = (int) (3);
                                if (true) break;

                            case 50:
                                this.state = 51;
                                height = (int) (0);
                                // The first page is the template. Its height is used for every new
                                // page.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._pagelist.Get((int) (0))));
                                if (true) break;

                            case 51:
                                this.state = 54;
                                // _svp and _svp2 are taken from the first page only when they were
                                // never set. Each page's panel holds these two child panels at
                                // indexes 0 and 1.
                                if (parent._svp.IsInitialized() == parent.__c.False) {
                                    this.state = 53;
                                }
                                if (true) break;

                            case 53:
                                this.state = 54;
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
                                if (true) break;

                            case 54:
                                this.state = 55;
                                height = parent._sv.getHeight();
                                if (true) break;

                            case 55:
                                this.state = 58;
                                this.step65 = 1;
                                this.limit65 = lastPage - 1;
                                // Adds pages at indexes recordBase..lastPage-1. Their title, limit
                                // and flag hold the index as a placeholder until the record is
                                // loaded.
                                index = recordBase;
                                this.state = 107;
                                if (true) break;

                            case 57:
                                this.state = 108;
                                parent._pagelist.Add((Object) (parent._createpage(index, height, parent.__c.False).getObject()));
                                parent._pagetitle.Add((Object) (index));
                                parent._pagelimit.Add((Object) (index));
                                parent._pageflag.Add((Object) (index));
                                if (true) break;

                            case 58:
                                this.state = 65;
                                // The container is refreshed once, after the whole batch.
                                parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                                if (true) break;

                            case 60:
                                this.state = 61;
                                if (true) break;

                            case 61:
                                this.state = 64;
                                this.step73 = 1;
                                // Every pass removes at index lastPage, so each one drops the next
                                // trailing page. With 3 pages and 1 record, index 1 is removed
                                // twice and one page is left.
                                this.limit73 = recordBase - 1;
                                index = lastPage;
                                this.state = 109;
                                if (true) break;

                            case 63:
                                this.state = 110;
                                parent._pagelist.RemoveAt((int) (lastPage));
                                parent._pagetitle.RemoveAt((int) (lastPage));
                                parent._pagelimit.RemoveAt((int) (lastPage));
                                parent._pageflag.RemoveAt((int) (lastPage));
                                if (true) break;

                            case 64:
                                this.state = 65;
                                parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                                if (true) break;

                            case 65:
                                // choose the first record shown and the page that holds the current one
                                this.state = 88;
                                // Picks a window of up to three consecutive records and the page
                                // that holds the current one. The first record uses page 0. The
                                // last record (beyond position 2) uses page 2, and any other
                                // record uses page 1. Of 10 records, position 5 shows 4,5,6 on
                                // page 1 and position 10 shows 8,9,10 on page 2.
                                if (location == 1) {
                                    this.state = 67;
                                } else {
                                    this.state = 73;
                                }
                                if (true) break;

                            case 67:
                                this.state = 68;
                                recordBase = (int) (1);
                                if (true) break;

                            case 68:
                                this.state = 71;
                                if (parent._mviewpager.getCurrentPage() != 0) {
                                    this.state = 70;
                                }
                                if (true) break;

                            case 70:
                                this.state = 71;
                                // GotoPage runs without animation and only when the page differs.
                                parent._mviewpager.GotoPage((int) (0), parent.__c.False);
                                if (true) break;

                            case 71:
                                this.state = 88;
                                if (true) break;

                            case 73:
                                this.state = 74;
                                if (true) break;

                            case 74:
                                this.state = 87;
                                // The location > 2 test leaves the last of two records to the next
                                // branch. That branch puts record 1 on page 0 and record 2 on page
                                // 1, which already matches.
                                if (location > 2 && location == parent._allrecnid.getSize() - 1) {
                                    this.state = 76;
                                } else {
                                    this.state = 82;
                                }
                                if (true) break;

                            case 76:
                                this.state = 77;
                                recordBase = (int) (location - 2);
                                if (true) break;

                            case 77:
                                this.state = 80;
                                if (parent._mviewpager.getCurrentPage() != 2) {
                                    this.state = 79;
                                }
                                if (true) break;

                            case 79:
                                this.state = 80;
                                parent._mviewpager.GotoPage((int) (2), parent.__c.False);
                                if (true) break;

                            case 80:
                                this.state = 87;
                                if (true) break;

                            case 82:
                                this.state = 83;
                                recordBase = (int) (location - 1);
                                if (true) break;

                            case 83:
                                this.state = 86;
                                if (parent._mviewpager.getCurrentPage() != 1) {
                                    this.state = 85;
                                }
                                if (true) break;

                            case 85:
                                this.state = 86;
                                parent._mviewpager.GotoPage((int) (1), parent.__c.False);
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
                                currentPage = parent._mviewpager.getCurrentPage();
                                // A byte is enough because lastPage is at most 3 here.
                                parent._pageindex = new byte[lastPage];
                                recordIndexes = new int[lastPage];
                                if (true) break;

                            case 89:
                                this.state = 92;
                                this.step103 = 1;
                                this.limit103 = lastPage - 1;
                                index = (int) (0);
                                this.state = 111;
                                if (true) break;

                            case 91:
                                this.state = 112;
                                parent._pageindex[index] = (byte) (index);
                                // Slot i shows record recordBase + i. For example, recordBase 4
                                // gives positions 4, 5, 6 for slots 0, 1, 2.
                                recordIndexes[index] = (int) (recordBase + index);
                                if (true) break;

                            case 92:
                                this.state = 95;
                                // When the user is on page 0, the natural order already loads the
                                // visible page first.
                                if (currentPage != 0) {
                                    this.state = 94;
                                }
                                if (true) break;

                            case 94:
                                // swap the visible page to the front so that it is loaded first
                                this.state = 95;
                                index = parent._pageindex[(int) (0)];
                                parent._pageindex[(int) (0)] = (byte) (currentPage);
                                parent._pageindex[currentPage] = (byte) (index);
                                index = recordIndexes[(int) (0)];
                                recordIndexes[(int) (0)] = recordIndexes[currentPage];
                                recordIndexes[currentPage] = index;
                                if (true) break;

                            case 95:
                                this.state = 96;
                                parent.__c.ProgressDialogShow2(ba, BA.ObjectToCharSequence("正在加载..."), parent.__c.True);
                                // The visible page is opened behind a progress dialog. Its result
                                // is picked up in state 113.
                                slot = parent._pageindex[(int) (0)];
                                recordBase = recordIndexes[(int) (0)];
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._pagelist.Get(slot)));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
                                // _sv, _svp and _svp2 point at the slot being filled while
                                // _cmdopen runs. The tag records which position that page shows.
                                parent._svp.setTag((Object) (recordBase));
                                parent.__c.WaitFor("complete", ba, this,
                                        parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(recordBase))));
                                this.state = 113;
                                return;
                            case 113:
                                this.state = 96;
                                pageResult = (erppublic._ftypereturn) result[0];
                                // Replaces the placeholders set when the page was created.
                                parent._pagetitle.Set(slot, (Object) (recordBase));
                                parent._pagelimit.Set(slot, (Object) (pageResult.Limit));
                                parent._pageflag.Set(slot, (Object) (pageResult.FLag));
                                // The dialog covers only the first page. The remaining pages show
                                // progress by adding a dot to the toolbar title.
                                parent.__c.ProgressDialogHide();
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._mpagecontainer.GetPageObject(currentPage)));
                                if (true) break;

                            case 96:
                                this.state = 99;
                                this.step128 = 1;
                                this.limit128 = lastPage - 1;
                                // Starts at 1 because slot order element 0 has already been
                                // loaded. Each result is picked up in state 116.
                                index = (int) (1);
                                this.state = 114;
                                if (true) break;

                            case 98:
                                this.state = 115;
                                parent._toolbar1._settitel(parent._toolbar1._gettitel() + ".");
                                slot = parent._pageindex[index];
                                recordBase = recordIndexes[index];
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._pagelist.Get(slot)));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
                                parent._svp.setTag((Object) (recordBase));
                                parent.__c.WaitFor("complete", ba, this,
                                        parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(recordBase))));
                                this.state = 116;
                                return;
                            case 116:
                                this.state = 115;
                                pageResult = (erppublic._ftypereturn) result[0];
                                parent._pagetitle.Set(slot, (Object) (recordBase));
                                parent._pagelimit.Set(slot, (Object) (pageResult.Limit));
                                parent._pageflag.Set(slot, (Object) (pageResult.FLag));
                                if (true) break;

                            case 99:
                                this.state = 102;
                                // Shows position and count, for example "(5/10)" for record 5 of
                                // 10.
                                parent._toolbar1._settitel(parent._thewincaption + "(" + BA.NumberToString(location) + "/"
                                        + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                                // After the swap, element 0 is the visible page, so the shared
                                // fields point back at what the user sees.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(),
                                        (ScrollView) (parent._pagelist.Get((int) (parent._pageindex[(int) (0)]))));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (0)).getObject()));
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) (parent._sv.getPanel().GetView((int) (1)).getObject()));
                                parent._mviewpager.setPagingEnabled(parent.__c.True);
                                // Leaves edit mode now that the pages show loaded records.
                                parent._m_isedit = (byte) (0);
                                parent._setbuttonandmenuenabled("cmdTop", (byte) (4));
                                parent._setbuttonandmenuenabled("cmdLast", (byte) (4));
                                parent._setbuttonandmenuenabled("cmdRefresh", (byte) (4));
                                parent._setbuttonandmenuenabled("cmdSave", (byte) (2));
                                parent._setbuttonandmenuenabled("cmdCancel", (byte) (2));
                                parent._setbuttonandmenuenabled("cmdCreateSum", (byte) (0));
                                parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) (0));
                                parent._setbuttonbar((int) (0), "Edit", parent.__c.True);
                                parent._setbuttonbar((int) (1), "Brow", parent.__c.True);
                                parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                                return;

                            case 101:
                                this.state = 102;
                                this.catchState = 0;
                                // The exception was stored by the catch block below before jumping
                                // here.
                                parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                                parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                                return;

                            case 102:
                                this.state = -1;
                                this.catchState = 0;
                                if (true) break;

                            case 105:
                                this.state = 41;
                                if ((this.step43 > 0 && index <= this.limit43) || (this.step43 < 0 && index >= this.limit43)) {
                                    this.state = 36;
                                }
                                if (true) break;

                            case 106:
                                this.state = 105;
                                index = index + this.step43;
                                if (true) break;

                            case 107:
                                this.state = 58;
                                if ((this.step65 > 0 && index <= this.limit65) || (this.step65 < 0 && index >= this.limit65)) {
                                    this.state = 57;
                                }
                                if (true) break;

                            case 108:
                                this.state = 107;
                                index = index + this.step65;
                                if (true) break;

                            case 109:
                                this.state = 64;
                                if ((this.step73 > 0 && index <= this.limit73) || (this.step73 < 0 && index >= this.limit73)) {
                                    this.state = 63;
                                }
                                if (true) break;

                            case 110:
                                this.state = 109;
                                index = index + this.step73;
                                if (true) break;

                            case 111:
                                this.state = 92;
                                if ((this.step103 > 0 && index <= this.limit103) || (this.step103 < 0 && index >= this.limit103)) {
                                    this.state = 91;
                                }
                                if (true) break;

                            case 112:
                                this.state = 111;
                                index = index + this.step103;
                                if (true) break;

                            case 114:
                                this.state = 99;
                                if ((this.step128 > 0 && index <= this.limit128) || (this.step128 < 0 && index >= this.limit128)) {
                                    this.state = 98;
                                }
                                if (true) break;

                            case 115:
                                this.state = 114;
                                index = index + this.step128;
                                if (true) break;

                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means the current state is outside any try region, so the
                    // exception propagates to the caller.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    // Stored so that LastException in state 101 can read it.
                    ba.setLastException(e);
                }
            }
        }
    }
}
