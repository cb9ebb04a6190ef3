package com.pelrador.sfc;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpcombobox;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public AHPageContainer _mpagecontainer = null;
    public AHViewPager _mviewpager = null;
    /**
     * _pagelist, _pagetitle, _pagelimit and _pageflag are parallel lists: entry n of each
     * describes the same page, so they must always be changed together.
     */
    public List _pagelist = null;
    public List _pagetitle = null;
    public List _pagelimit = null;
    public List _pageflag = null;
    /**
     * Holds the page order with the current page in slot 0. The page-change handler rebuilds it.
     */
    public byte[] _pageindex = null;
    public byte _m_isedit = (byte) (0);
    public String _m_programid = "";
    public String _m_bootgrid = "";
    /**
     * Slot 0 holds the current position, and the record identifiers start at index 1.
     */
    public List _allrecnid = null;
    public erpcombobox _mtagmoldno = null;
    public Timer _mtagtimer = null;
    /**
     * When true, the tag timer uses the format matching the combobox text and skips the selection
     * popup.
     */
    public boolean _mjustprint = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Runs the mTagTimer tick as a resumable state machine. Each WaitFor stores the next state and
     * returns, and resume continues from that state when the query or popup completes.
     */
    public static class ResumableSub_mTagTimer_Tick extends BA.ResumableSub {
        int moldLoopLimit;
        int tagLoopLimit;
        int moldLoopStep;
        int tagLoopStep;
        String _tmpmoldno = "";
        String _mmoldno = "";
        String _pre_moldno = "";
        String _pre_moldtext = "";
        String[] _tagarray = null;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        int _i = 0;
        int _endi = 0;
        erppopupselect _mpopupselect = null;
        List _listrs = null;
        String _result = "";
        sfcg11 parent;

        public ResumableSub_mTagTimer_Tick(sfcg11 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                state = 1;
                                _tmpmoldno = "";
                                _mmoldno = "";
                                _pre_moldno = "";
                                _pre_moldtext = "";
                                _tagarray = new String[0];
                                Arrays.fill(_tagarray, "");
                                _run = new erprun();
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                _i = 0;
                                _endi = 0;
                                _mpopupselect = new erppopupselect();
                                continue;

                            case 1:
                                // try
                                state = 57;
                                catchState = 56;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 56;
                                // Disabling first makes each tick run once. The rest of the tick
                                // waits on a query and possibly a popup, and a second tick during
                                // that wait would start a parallel run.
                                parent._mtagtimer.setEnabled(false);
                                // tab-separated query parameters @0..@3
                                _sb.Initialize();
                                // Every value gets a leading tab, so the string starts with one.
                                // Case 8 appends @4 in the same way.
                                _sb.Append("\t").Append(parent._m_bootgrid);
                                _sb.Append("\t").Append("SFCLP");
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("LP011");
                                _run._initialize(ba);
                                continue;

                            case 4:
                                state = 9;
                                // The "Admin" user skips the ADMMC join and its MC conditions, so
                                // it sees every format that passes the remaining conditions.
                                if (erppublic._landinguserno.equals("Admin")) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;

                            case 6:
                                state = 9;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02,TE003,TE008,TE005 FROM SYSTE LEFT JOIN SYSTR ON TR001=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND TR016=@3 AND ISNULL(TR021,'0')>'0' AND ISNULL(TR021,'0')<>'2' ORDER BY TE001", _sb.ToString()));
                                state = 58;
                                return;

                            case 8:
                                state = 9;
                                // Adds @4, the user number that the second query matches against
                                // MC001.
                                _sb.Append("\t").Append(erppublic._landinguserno);
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1), "SELECT TE001,TE" + erppublic._languagegrid + "02,TE003,TE008,TE005 FROM SYSTE LEFT JOIN " + erppublic._openusermdb + "..ADMMC ON MC003=TE001 LEFT JOIN SYSTR ON TR001=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND TR016=@3 AND MC001=@4 AND MC004='Y' AND TE003='3' AND TE023='N' AND ISNULL(TR021,'0')>'0' AND ISNULL(TR021,'0')<>'2' ORDER BY TE001", _sb.ToString()));
                                state = 59;
                                return;

                            case 9:
                                state = 10;
                                // _endi is the last row index. For example, four rows give 3, so
                                // rows 1 to 3 are listed.
                                _endi = _listrs.getSize() - 1;
                                _sb.Initialize();
                                _tmpmoldno = "";
                                _pre_moldno = parent._mtagmoldno._gettext();
                                continue;

                            case 10:
                                state = 23;
                                // At least one row after row 0 is needed. With none, a message is
                                // shown, the tick ends, and this method leaves the timer disabled.
                                if (_endi > 0) {
                                    state = 12;
                                    continue;
                                }
                                state = 22;
                                continue;

                            case 12:
                                state = 13;
                                continue;

                            case 13:
                                // for i = 1 to endi
                                state = 20;
                                moldLoopStep = 1;
                                moldLoopLimit = _endi;
                                // The loop starts at 1, so row 0 of the result is never offered as
                                // a format.
                                _i = 1;
                                state = 60;
                                continue;

                            case 15:
                                state = 16;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
                                _mmoldno = BA.ObjectToString(_temprs.Get("0"));
                                // Column "1" is the display name and column "0" the code. For
                                // example, name "Label" and code "M01" give "Label(M01)".
                                _tmpmoldno = BA.ObjectToString(_temprs.Get("1")) + "(" + _mmoldno + ")";
                                continue;

                            case 16:
                                state = 19;
                                // The combobox shows "name(code)", so a row matches when its
                                // rebuilt text equals the current text. On a match, _pre_moldno
                                // changes from that display text to the bare code.
                                if (_tmpmoldno.equals(_pre_moldno)) {
                                    state = 18;
                                }
                                continue;

                            case 18:
                                state = 19;
                                _pre_moldno = _mmoldno;
                                _pre_moldtext = _tmpmoldno;
                                continue;

                            case 19:
                                state = 61;
                                _sb.Append(",").Append(_mmoldno).Append(":").Append(_tmpmoldno);
                                continue;

                            case 20:
                                state = 23;
                                continue;

                            case 22:
                                state = 23;
                                parent._merp._msgboxasync2("请先开通打印模块使用权限!", "缺少打印模块");
                                return;

                            case 23:
                                state = 40;
                                // More than one listed row needs a choice. Exactly one row is
                                // applied directly when both its code and text are non-empty. A
                                // result with no usable rows has already ended at case 22.
                                if (_endi > 1) {
                                    state = 25;
                                    continue;
                                }
                                if (_tmpmoldno.length() > 0 && _mmoldno.length() > 0) {
                                    state = 37;
                                    continue;
                                }
                                state = 39;
                                continue;

                            case 25:
                                state = 26;
                                continue;

                            case 26:
                                state = 35;
                                // When just printing, no popup is shown, and the row matching the
                                // current combobox text is used.
                                if (parent._mjustprint) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;

                            case 28:
                                state = 35;
                                parent._mtagmoldno._settext(_pre_moldtext);
                                _mmoldno = _pre_moldno;
                                continue;

                            case 30:
                                state = 31;
                                _mpopupselect._initialize(ba, parent, "");
                                // substring(1) drops the leading comma. The list cannot be empty
                                // here, because _endi > 1. Items are "code:text", and _pre_moldno
                                // (the matched code, or the combobox text if nothing matched) is
                                // passed as the preselection.
                                Common.WaitFor("complete", ba, this, _mpopupselect._popupshow("选择打印格式", _sb.ToString().substring(1), _pre_moldno, false));
                                state = 62;
                                return;

                            case 31:
                                state = 34;
                                // An empty result leaves the combobox text unchanged and keeps
                                // _mmoldno as the listing loop left it.
                                if (_result.length() > 0) {
                                    state = 33;
                                }
                                continue;

                            case 33:
                                state = 34;
                                // The popup result is split on tab: index 0 becomes the code and
                                // index 1 the combobox text. A result without a tab throws here
                                // and is handled by the catch state.
                                _tagarray = Regex.Split("\t", _result);
                                parent._mtagmoldno._settext(_tagarray[1]);
                                _mmoldno = _tagarray[0];
                                continue;

                            case 34:
                                state = 35;
                                continue;

                            case 35:
                                state = 40;
                                continue;

                            case 37:
                                state = 40;
                                parent._mtagmoldno._settext(_tmpmoldno);
                                continue;

                            case 39:
                                state = 40;
                                return;

                            case 40:
                                state = 41;
                                _tmpmoldno = BA.ObjectToString(parent._mtagmoldno._tag2);
                                continue;

                            case 41:
                                state = 46;
                                // With no _tag2 there is nothing to match against, so the tick
                                // ends without setting _tag4.
                                if (_tmpmoldno.length() == 0) {
                                    state = 43;
                                }
                                continue;

                            case 43:
                                state = 46;
                                return;

                            case 46:
                                state = 47;
                                // _tag2 is read as consecutive six-field, tab-separated records,
                                // each starting with a format code. For example,
                                // "M01\ta\tb\tc\td\te\tM02\t..." gives records starting at indexes
                                // 0, 6 and 12.
                                _tagarray = Regex.Split("\t", _tmpmoldno);
                                continue;

                            case 47:
                                // for i = 0 to tagarray.length - 1 step 6
                                state = 54;
                                tagLoopStep = 6;
                                tagLoopLimit = _tagarray.length - 1;
                                _i = 0;
                                state = 63;
                                continue;

                            case 49:
                                state = 50;
                                continue;

                            case 50:
                                state = 53;
                                if (_tagarray[_i].equals(_mmoldno)) {
                                    state = 52;
                                }
                                continue;

                            case 52:
                                state = 53;
                                // Only fields 0 to 4 of the matching six-field record are copied
                                // into _tag4, and the sixth field is dropped. A last record with
                                // fewer than five fields throws here, and the catch state then
                                // ends the tick.
                                parent._mtagmoldno._tag4 = _tagarray[_i] + "\t" + _tagarray[_i + 1] + "\t" + _tagarray[_i + 2] + "\t" + _tagarray[_i + 3] + "\t" + _tagarray[_i + 4];
                                // leave the loop
                                state = 54;
                                continue;

                            case 53:
                                state = 64;
                                continue;

                            case 54:
                                state = 57;
                                continue;

                            case 56:
                                // catch
                                state = 57;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 57:
                                state = -1;
                                catchState = 0;
                                continue;

                            case 58:
                                state = 9;
                                // The query result arrives in result[0] after the WaitFor. Both
                                // query branches continue at case 9.
                                _listrs = (List) result[0];
                                continue;

                            case 59:
                                state = 9;
                                _listrs = (List) result[0];
                                continue;

                            case 60:
                                state = 20;
                                // This is a general for-loop test that handles both step signs.
                                // With step 1 it runs while _i <= _endi.
                                if (moldLoopStep > 0 && _i <= moldLoopLimit || moldLoopStep < 0 && _i >= moldLoopLimit) {
                                    state = 15;
                                }
                                continue;

                            case 61:
                                state = 60;
                                _i += moldLoopStep;
                                continue;

                            case 62:
                                state = 31;
                                _result = (String) result[0];
                                continue;

                            case 63:
                                state = 54;
                                if (tagLoopStep > 0 && _i <= tagLoopLimit || tagLoopStep < 0 && _i >= tagLoopLimit) {
                                    state = 49;
                                }
                                continue;

                            case 64:
                                state = 63;
                                _i += tagLoopStep;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves resume. Otherwise execution jumps to
                    // the catch case, and Common.LastException returns this exception.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Keeps three pages around the current record. Swiping to the last or first page loads the
     * following or preceding record into a recycled page and re-centres on page 1.
     */
    public static class ResumableSub_mViewPager_PageChanged extends BA.ResumableSub {
        public ResumableSub_mViewPager_PageChanged(sfcg11 parent, int _position) {
            this.parent = parent;
            this._position = _position;
        }
        int loopLimit;
        int loopStep;
        sfcg11 parent;
        int _position;
        int _location = 0;
        int _mpage = 0;
        erppublic._ftypereturn _pageresult = null;
        int _i = 0;
        int _endi = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                state = 1;
                                continue;

                            case 1:
                                // try
                                state = 38;
                                catchState = 37;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 37;
                                continue;

                            case 4:
                                state = 7;
                                // With paging disabled the handler does nothing: no record is
                                // loaded and the title is not updated.
                                if (!parent._mviewpager.getPagingEnabled()) {
                                    state = 6;
                                }
                                continue;

                            case 6:
                                state = 7;
                                return;

                            case 7:
                                state = 8;
                                _location = 0;
                                // _sv, _svp and _svp2 are class fields and are reassigned to the
                                // page at _position. _svp is the first child and _svp2 the second
                                // child of that page's panel. _svp's tag holds the record's index
                                // in _allrecnid.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._mpagecontainer.GetPageObject(_position));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                continue;

                            case 8:
                                // page 2: next record, page 0: previous record
                                state = 21;
                                if (_position == 2) {
                                    state = 10;
                                    continue;
                                }
                                if (_position == 0) {
                                    state = 16;
                                }
                                continue;

                            case 10:
                                state = 11;
                                // Index of the record after the one on page 2. For example, tag 3
                                // gives 4, which is loaded only while it is below _allrecnid's
                                // size.
                                _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) + 1.0);
                                continue;

                            case 11:
                                state = 14;
                                if (_location < parent._allrecnid.getSize()) {
                                    state = 13;
                                }
                                continue;

                            case 13:
                                state = 14;
                                // The page at index 0 is about to be dropped, so its view is
                                // reused for the new record. Its tag is set before loading so that
                                // it names the record being loaded.
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(0));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                parent._svp.setTag(_location);
                                Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                                state = 39;
                                return;

                            case 14:
                                state = 21;
                                continue;

                            case 16:
                                state = 17;
                                _location = (int) (BA.ObjectToNumber(parent._svp.getTag()) - 1.0);
                                continue;

                            case 17:
                                state = 20;
                                // Index 0 of _allrecnid is not a record, because case 35 stores
                                // the current position there, so moving back stops at 1.
                                if (_location > 0) {
                                    state = 19;
                                }
                                continue;

                            case 19:
                                state = 20;
                                parent._sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) parent._pagelist.Get(2));
                                parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                                parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                                parent._svp.setTag(_location);
                                Common.WaitFor("complete", ba, this, parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get(_location))));
                                state = 40;
                                return;

                            case 20:
                                state = 21;
                                continue;

                            case 21:
                                state = 22;
                                // _svp here is the page loaded above if a load happened, otherwise
                                // the page at _position, so _location comes from that page's tag.
                                _location = (int) BA.ObjectToNumber(parent._svp.getTag());
                                _mpage = parent._mviewpager.getCurrentPage();
                                continue;

                            case 22:
                                state = 32;
                                // The index is rebuilt only when slot 0 does not already name the
                                // current page.
                                if (parent._pageindex[0] != _mpage) {
                                    state = 24;
                                }
                                continue;

                            case 24:
                                state = 25;
                                _i = 0;
                                _endi = parent._pagelist.getSize();
                                // The index starts in identity order, sized to the page list.
                                // Entries are bytes, so page numbers must stay below 128.
                                parent._pageindex = new byte[_endi];
                                continue;

                            case 25:
                                // for i = 0 to endi - 1
                                state = 28;
                                loopStep = 1;
                                loopLimit = _endi - 1;
                                _i = 0;
                                state = 41;
                                continue;

                            case 27:
                                state = 42;
                                parent._pageindex[_i] = (byte) _i;
                                continue;

                            case 28:
                                state = 31;
                                if (_mpage != 0) {
                                    state = 30;
                                }
                                continue;

                            case 30:
                                // swap the current page into slot 0
                                state = 31;
                                _i = parent._pageindex[0];
                                parent._pageindex[0] = (byte) _mpage;
                                // For example, three pages with current page 2 give [2, 1, 0].
                                parent._pageindex[_mpage] = (byte) _i;
                                continue;

                            case 31:
                                state = 32;
                                continue;

                            case 32:
                                state = 35;
                                // Outside edit mode, the first toolbar button is reset to an
                                // enabled "Edit".
                                if (parent._m_isedit == 0) {
                                    state = 34;
                                }
                                continue;

                            case 34:
                                state = 35;
                                parent._setbuttonbar(0, "Edit", true);
                                continue;

                            case 35:
                                state = 38;
                                // The title shows the position over the record count, and slot 0
                                // is not counted. For example, size 6 and _location 3 give
                                // "(3/5)".
                                parent._toolbar1._settitel(parent._thewincaption + "(" + BA.NumberToString(_location) + "/" + BA.NumberToString(parent._allrecnid.getSize() - 1) + ")");
                                // Slot 0 keeps the current position, which is why records are
                                // looked up from index 1.
                                parent._allrecnid.Set(0, _location);
                                continue;

                            case 37:
                                // catch
                                state = 38;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;

                            case 38:
                                state = -1;
                                catchState = 0;
                                continue;

                            case 39:
                                // moved forward: append the loaded page, drop the first one
                                state = 14;
                                _pageresult = (erppublic._ftypereturn) result[0];
                                // After Add and RemoveAt(0), all four lists keep their length and
                                // stay aligned entry for entry. GotoPage(1, false) moves to the
                                // middle page without animation.
                                parent._pagelist.Add(parent._sv.getObject());
                                parent._pagelist.RemoveAt(0);
                                parent._pagetitle.Add(_location);
                                parent._pagetitle.RemoveAt(0);
                                parent._pagelimit.Add(_pageresult.Limit);
                                parent._pagelimit.RemoveAt(0);
                                parent._pageflag.Add(_pageresult.FLag);
                                parent._pageflag.RemoveAt(0);
                                parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                                parent._mviewpager.GotoPage(1, false);
                                continue;

                            case 40:
                                // moved back: insert the loaded page in front, drop the last one
                                state = 20;
                                _pageresult = (erppublic._ftypereturn) result[0];
                                parent._pagelist.InsertAt(0, parent._sv.getObject());
                                // After InsertAt(0) each list is one entry longer, so RemoveAt(3)
                                // drops the old last entry.
                                parent._pagelist.RemoveAt(3);
                                parent._pagetitle.InsertAt(0, _location);
                                parent._pagetitle.RemoveAt(3);
                                parent._pagelimit.InsertAt(0, _pageresult.Limit);
                                parent._pagelimit.RemoveAt(3);
                                parent._pageflag.InsertAt(0, _pageresult.FLag);
                                parent._pageflag.RemoveAt(3);
                                parent._mpagecontainer.SetContent(parent._pagelist, parent._pagetitle);
                                parent._mviewpager.GotoPage(1, false);
                                continue;

                            case 41:
                                state = 28;
                                if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                                    state = 27;
                                }
                                continue;

                            case 42:
                                state = 41;
                                _i += loopStep;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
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
