package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;
import java.util.Arrays;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public byte _m_isedit = 0;
    public List _allrecnid = null;
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /*
     * Deletes every record currently loaded in allrecnid after the user confirms.
     * Index 0 of allrecnid is not a record id, so the record ids are read from index 1 on.
     */
    public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
        int limit14;
        int limit5;
        int step14;
        int step5;
        int _i = 0;
        int _j = 0;
        int _s = 0;
        int _t = 0;
        String[] _c = null;
        int _answer = 0;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        sfcg07 parent;

        public ResumableSub_cmdDeleteLot(sfcg07 parent) {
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
                                _i = 0;
                                _j = 0;
                                _s = 0;
                                _t = 0;
                                continue;
                            case 1:
                                // try
                                state = 39;
                                // From here until the end state, any exception jumps to state 38.
                                // That logs it and restores the caption, so a progress title never
                                // stays on the toolbar.
                                catchState = 38;
                                state = 3;
                                continue;
                            case 3: {
                                state = 4;
                                catchState = 38;
                                int size = this.parent._allrecnid.getSize();
                                // j is the number of records and the last valid index. An empty
                                // list gives -1 and a size-1 list gives 0, so both loops are
                                // skipped, but the confirmation still shows that count.
                                _j = size - 1;
                                _c = new String[size];
                                // Slot 0 stays "" and is never read. With a list of size 5, j is
                                // 4, ids go to c[1]..c[4] and the prompt asks about 4 records.
                                Arrays.fill(_c, "");
                                continue;
                            }
                            case 4:
                                // for i = 1 to j
                                state = 7;
                                step5 = 1;
                                limit5 = _j;
                                _i = 1;
                                state = 40;
                                continue;
                            case 6:
                                state = 41;
                                // Ids are copied into c before anything is deleted, so the delete
                                // loop reads this snapshot rather than the live list.
                                _c[_i] = BA.ObjectToString(this.parent._allrecnid.Get(_i));
                                continue;
                            case 7: {
                                state = 8;
                                String prompt = erppublic._strformat(ba,
                                        "\u662f\u5426\u5c06\u5f53\u524d\u6253\u5f00\u7684{0}\u7b14\u5355\u636e\u76f4\u63a5\u6279\u91cf\u5220\u9664?",
                                        _j);
                                CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common.WaitFor("complete", ba, this,
                                        this.parent._merp._msgbox2async2(prompt, "\u8b66\u793a", "\u786e\u5b9a", "\u53d6\u6d88",
                                                "", icon, true));
                                state = 42;
                                return;
                            }
                            case 8:
                                state = 11;
                                // Any answer other than the positive button, including a dismissed
                                // dialog, ends the routine with nothing deleted. The caption has
                                // not been changed yet, so nothing needs restoring.
                                if (_answer != this.parent._merp._positive) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                return;
                            case 11:
                                state = 12;
                                // s counts deleted records and t counts failures. Every id in 1..j
                                // adds to exactly one of them, so s + t = j when the loop ends.
                                _s = 0;
                                _t = 0;
                                continue;
                            case 12:
                                // for i = 1 to j
                                state = 27;
                                step14 = 1;
                                limit14 = _j;
                                _i = 1;
                                state = 43;
                                continue;
                            case 14:
                                state = 15;
                                // cmddelete takes no id, so each record must be opened first and
                                // the delete acts on whatever is now loaded.
                                Common.WaitFor("complete", ba, this, this.parent._cmdopen(_c[_i]));
                                state = 45;
                                return;
                            case 15:
                                state = 26;
                                // A record that cannot be opened is counted as a failure and is
                                // not deleted.
                                if (_resureturn.Sure) {
                                    state = 17;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 17:
                                state = 18;
                                // Progress shows the 1-based position against the total, e.g. 3/4
                                // while the third of four ids is being deleted.
                                this.parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u5220\u9664({0}/{1})...",
                                        new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
                                Common.WaitFor("complete", ba, this, this.parent._cmddelete(true));
                                state = 46;
                                return;
                            case 18:
                                state = 23;
                                if (_resuboolean) {
                                    state = 20;
                                    continue;
                                }
                                state = 22;
                                continue;
                            case 20:
                                state = 23;
                                _s++;
                                continue;
                            case 22:
                                state = 23;
                                _t++;
                                continue;
                            case 23:
                                state = 26;
                                continue;
                            case 25:
                                state = 26;
                                _t++;
                                continue;
                            case 26:
                                state = 44;
                                continue;
                            case 27:
                                state = 28;
                                // j is recomputed from the live list, which may differ from the
                                // snapshot taken before deleting. Browsing is only called when
                                // more than one entry remains.
                                _j = this.parent._allrecnid.getSize() - 1;
                                continue;
                            case 28:
                                state = 31;
                                if (_j > 1) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                Common.WaitFor("complete", ba, this, this.parent._cmdbrow2());
                                state = 47;
                                return;
                            case 31:
                                state = 36;
                                // With any failure, a message box shows both counts. Otherwise a
                                // toast reports only the success count.
                                if (_t > 0) {
                                    state = 33;
                                    continue;
                                }
                                state = 35;
                                continue;
                            case 33:
                                state = 36;
                                this.parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u6210\u529f\u5220\u9664{0}\u7b14\u5355\u636e,\u5220\u9664\u5931\u8d25{1}\u7b14!",
                                        new String[]{BA.NumberToString(_s), BA.NumberToString(_t)}), "\u63d0\u793a");
                                continue;
                            case 35:
                                state = 36;
                                this.parent._merp._toastmessageshow2(erppublic._strformat(ba,
                                        "\u6210\u529f\u5220\u9664{0}\u7b14\u5355\u636e!", _s), false);
                                continue;
                            case 36:
                                state = 39;
                                // The caption is restored on normal completion. The catch state
                                // restores it too.
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                continue;
                            case 38:
                                // catch
                                state = 39;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                this.parent._toolbar1._settitel(this.parent._thewincaption);
                                continue;
                            case 39:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 40:
                                state = 7;
                                // This generic loop test covers both step directions. Here the
                                // step is always 1, so it runs while i <= limit.
                                if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {
                                    state = 6;
                                }
                                continue;
                            case 41:
                                state = 40;
                                _i += step5;
                                continue;
                            case 42:
                                state = 8;
                                // The dialog result arrives as an Integer and is compared with the
                                // positive-button constant.
                                _answer = (Integer) result[0];
                                continue;
                            case 43:
                                state = 27;
                                if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {
                                    state = 14;
                                }
                                continue;
                            case 44:
                                state = 43;
                                _i += step14;
                                continue;
                            case 45:
                                state = 15;
                                // The result of cmdopen decides in state 15 whether the delete is
                                // attempted.
                                _resureturn = (erppublic._ftypereturn) result[0];
                                continue;
                            case 46:
                                state = 18;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 47:
                                state = 31;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions raised outside a try region (catchState 0) propagate to the
                    // caller. Inside one, the exception is recorded for LastException and
                    // execution continues at the catch state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /*
     * Switches the form into edit mode if the current page grants edit rights
     * (third character of its limit string is "Y").
     */
    public static class ResumableSub_cmdEdit extends BA.ResumableSub {
        erppublic._ftypereturn _resu = null;
        sfcg07 parent;
        boolean _noshow;

        public ResumableSub_cmdEdit(sfcg07 parent, boolean noshow) {
            this.parent = parent;
            this._noshow = noshow;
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
                                continue;
                            case 1:
                                // try
                                state = 14;
                                catchState = 13;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 13;
                                continue;
                            case 4:
                                state = 11;
                                // The current page index selects an entry of pagelimit, which is
                                // itself an index into m_arylimit. A limit string shorter than
                                // three characters throws here, and the catch only logs, so edit
                                // mode is not entered.
                                if (!this.parent._m_arylimit[(int) BA.ObjectToNumber(this.parent._pagelimit.Get(this.parent._mviewpager.getCurrentPage()))]
                                        .substring(2, 3).equals("Y")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                // noshow only suppresses the message. Without the right, the
                                // routine returns either way and the form stays unchanged.
                                if (!_noshow) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                this.parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                continue;
                            case 10:
                                state = 11;
                                return;
                            case 11:
                                state = 14;
                                // allrecnid(0) holds the index of the current record
                                Common.WaitFor("complete", ba, this,
                                        this.parent._cmdopen(BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0))))));
                                // Edit mode is applied only after the reopened record arrives in
                                // state 15. Entering it before the reload would let the load
                                // overwrite the locked state.
                                state = 15;
                                return;
                            case 13:
                                // catch
                                state = 14;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 14:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 15: {
                                state = 14;
                                _resu = (erppublic._ftypereturn) result[0];
                                this.parent._setbuttonbar(0, "Cancel", true);
                                this.parent._setbuttonbar(1, "Save", true);
                                this.parent._toolbar1._enabled("New", false);
                                this.parent._toolbar1._enabled("CodeBar", false);
                                // The edit flag is set only here, after the reload, so a failed
                                // open or a missing right leaves it as it was.
                                this.parent._m_isedit = 2;
                                PanelWrapper panel = this.parent._sv.getPanel();
                                // All controls on the scroll view panel go through one call with
                                // mode 4. The empty name applies no single-control filter.
                                this.parent._msetobjlockedandenabled(panel, "", (byte) 4, false);
                                // Paging is disabled so the user cannot swipe to another page
                                // while the current record is being edited.
                                this.parent._mviewpager.setPagingEnabled(false);
                                // Every command except Save and Cancel gets state 2, while those
                                // two get state 3. A new command added to the toolbar or menu
                                // needs a line here, or it keeps its previous state during
                                // editing.
                                this.parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                this.parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                this.parent._setbuttonandmenuenabled("cmdExcel", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdSendUsb", (byte) 2);
                                this.parent._setbuttonandmenuenabled("cmdProhibit", (byte) 2);
                                // The suffix is appended to the saved caption rather than the
                                // current title, so repeated edits do not stack suffixes.
                                this.parent._toolbar1._settitel(this.parent._thewincaption + "(\u4fee\u6539)");
                                // The host is notified through "<eventname>_SetValue" with
                                // "SetKeyEvent" and 4. It runs last so the host sees the form
                                // already locked into edit mode.
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_SetValue", "SetKeyEvent", 4);
                                continue;
                            }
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
