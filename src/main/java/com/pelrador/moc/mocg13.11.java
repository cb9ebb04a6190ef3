package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erptoolbar;
import java.util.Arrays;

/**
 * Holds the bulk-delete and edit actions of this form as resumable state machines that pause on
 * each async message box, open and delete call.
 */
public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Deletes every record id in _allrecnid after one confirmation, counting successes in _s and
     * failures in _t, then reloads the browse list with whatever ids remain.
     */
    public static class ResumableSub_cmdDeleteLot extends BA.ResumableSub {
        int limit14;
        int limit34;
        int limit5;
        int step14;
        int step34;
        int step5;
        int _i = 0;
        int _j = 0;
        int _s = 0;
        int _t = 0;
        String[] _c = null;
        int _answer = 0;
        erppublic._ftypereturn _resureturn = null;
        boolean _resuboolean = false;
        String _a = "";
        String _b = "";
        StringBuilderWrapper _sb = null;
        mocg13 parent;

        public ResumableSub_cmdDeleteLot(mocg13 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state before doing its work, so a continue runs that state
            // and a return after WaitFor resumes at the state that reads result[0].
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
                                //try
                                state = 43;
                                catchState = 42;
                                state = 3;
                                continue;

                            case 3: {
                                state = 4;
                                catchState = 42;
                                // Index 0 of _allrecnid holds the position of the current record,
                                // not an id, so the ids are at 1.._j and _j is the record count.
                                int size = parent._allrecnid.getSize();
                                _j = size - 1;
                                // The ids are copied before anything is deleted, and slot 0 stays
                                // "" because only 1.._j are filled. With an empty list _j is -1,
                                // the array is empty and neither loop body runs.
                                _c = new String[size];
                                Arrays.fill(_c, "");
                                continue;
                            }

                            case 4:
                                //for
                                state = 7;
                                step5 = 1;
                                limit5 = _j;
                                _i = 1;
                                state = 44;
                                continue;

                            case 6:
                                state = 45;
                                _c[_i] = BA.ObjectToString(parent._allrecnid.Get(_i));
                                continue;

                            case 7: {
                                // ask before deleting all open records
                                state = 8;
                                // The prompt shows _j, the number of ids that the loop below will
                                // try.
                                String prompt = erppublic._strformat(ba,
                                        "\u662f\u5426\u5c06\u5f53\u524d\u6253\u5f00\u7684{0}\u7b14\u5355\u636e\u76f4\u63a5\u6279\u91cf\u5220\u9664?",
                                        _j);
                                CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common.WaitFor("complete", ba, this,
                                        parent._merp._msgbox2async2(prompt, "\u8b66\u793a", "\u786e\u5b9a", "\u53d6\u6d88",
                                                "", icon, true));
                                // The answer arrives in result[0] and is stored in _answer at
                                // state 46, then checked at state 8.
                                state = 46;
                                return;
                            }

                            case 8:
                                //if
                                state = 11;
                                // Any answer other than the positive button ends the sub here,
                                // before the title or any record has been touched.
                                if (_answer != parent._merp._positive) {
                                    state = 10;
                                }
                                continue;

                            case 10:
                                state = 11;
                                return;

                            case 11:
                                state = 12;
                                _s = 0;
                                _t = 0;
                                continue;

                            case 12:
                                //for
                                state = 27;
                                step14 = 1;
                                limit14 = _j;
                                _i = 1;
                                state = 47;
                                continue;

                            case 14:
                                state = 15;
                                // Ids come from the _c snapshot rather than the live list, which
                                // is read again only after this loop.
                                Common.WaitFor("complete", ba, this, parent._cmdopen(_c[_i]));
                                state = 49;
                                return;

                            case 15:
                                //if
                                state = 26;
                                // A record that fails to open counts as a failure and is not
                                // deleted.
                                if (_resureturn.Sure) {
                                    state = 17;
                                } else {
                                    state = 25;
                                }
                                continue;

                            case 17:
                                state = 18;
                                // The title shows progress as current index over total, for
                                // example 3/10.
                                parent._toolbar1._settitel(erppublic._strformat(ba,
                                        "\u6b63\u5728\u5220\u9664({0}/{1})...",
                                        new String[]{BA.NumberToString(_i), BA.NumberToString(_j)}));
                                Common.WaitFor("complete", ba, this, parent._cmddelete(true));
                                state = 50;
                                return;

                            case 18:
                                //if
                                state = 23;
                                if (_resuboolean) {
                                    state = 20;
                                } else {
                                    state = 22;
                                }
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
                                state = 48;
                                continue;

                            case 27:
                                state = 28;
                                // The size is read again after the deletions instead of reusing
                                // the count from the prompt.
                                _j = parent._allrecnid.getSize() - 1;
                                continue;

                            case 28:
                                //if
                                state = 35;
                                // The browse list is rebuilt only when more than one id is left.
                                // With one or none, _cmdbrow is not called.
                                if (_j > 1) {
                                    state = 30;
                                }
                                continue;

                            case 30:
                                state = 31;
                                // For example, with a list of [2, A, B, C], Get(0) is 2, so _a is
                                // B and the call below receives "B\t\bA\bB\bC", i.e. the current
                                // id, a tab, then every id each prefixed by Chr(8).
                                _a = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                                // separator between the remaining record ids
                                _b = BA.ObjectToString(Common.Chr(8));
                                _sb = new StringBuilderWrapper();
                                _sb.Initialize();
                                continue;

                            case 31:
                                //for
                                state = 34;
                                step34 = 1;
                                limit34 = _j;
                                _i = 1;
                                state = 51;
                                continue;

                            case 33:
                                state = 52;
                                _sb.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                                continue;

                            case 34:
                                state = 35;
                                parent._cmdbrow(_a + "\t" + _sb.ToString(), "", false);
                                continue;

                            case 35:
                                //if
                                state = 40;
                                // The failure count is shown only when at least one record failed
                                // to open or delete.
                                if (_t > 0) {
                                    state = 37;
                                } else {
                                    state = 39;
                                }
                                continue;

                            case 37:
                                state = 40;
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u6210\u529f\u5220\u9664{0}\u7b14\u5355\u636e,\u5220\u9664\u5931\u8d25{1}\u7b14!",
                                        new String[]{BA.NumberToString(_s), BA.NumberToString(_t)}), "\u63d0\u793a");
                                continue;

                            case 39:
                                state = 40;
                                parent._merp._msgboxasync2(erppublic._strformat(ba,
                                        "\u6210\u529f\u5220\u9664{0}\u7b14\u5355\u636e!", _s), "\u63d0\u793a");
                                continue;

                            case 40:
                                state = 43;
                                // The title set during the loop is put back on the normal path as
                                // well as in the catch state.
                                parent._toolbar1._settitel(parent._thewincaption);
                                continue;

                            case 42:
                                //catch
                                state = 43;
                                catchState = 0;
                                // On an exception the counts so far are dropped and no summary is
                                // shown. The error is only logged and the title restored.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                parent._toolbar1._settitel(parent._thewincaption);
                                continue;

                            case 43:
                                state = -1;
                                catchState = 0;
                                continue;

                            case 44:
                                state = 7;
                                // The step is always 1 here, so only the ascending half of this
                                // test ever applies. The same holds for the loops at states 47 and
                                // 51.
                                if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {
                                    state = 6;
                                }
                                continue;

                            case 45:
                                state = 44;
                                _i += step5;
                                continue;

                            case 46:
                                state = 8;
                                _answer = (Integer) result[0];
                                continue;

                            case 47:
                                state = 27;
                                if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) {
                                    state = 14;
                                }
                                continue;

                            case 48:
                                state = 47;
                                _i += step14;
                                continue;

                            case 49:
                                state = 15;
                                _resureturn = (erppublic._ftypereturn) result[0];
                                continue;

                            case 50:
                                state = 18;
                                _resuboolean = (Boolean) result[0];
                                continue;

                            case 51:
                                state = 34;
                                if (step34 > 0 && _i <= limit34 || step34 < 0 && _i >= limit34) {
                                    state = 33;
                                }
                                continue;

                            case 52:
                                state = 51;
                                _i += step34;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no try block is active, so the exception propagates.
                    // Otherwise it jumps to the catch state with the exception kept for
                    // LastException.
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
     * Switches the form into edit mode for the current record once the page's permission allows
     * it. _noshow suppresses the refusal message.
     */
    public static class ResumableSub_cmdEdit extends BA.ResumableSub {
        erppublic._ftypereturn _resu = null;
        mocg13 parent;
        boolean _noshow;

        public ResumableSub_cmdEdit(mocg13 parent, boolean _noshow) {
            this.parent = parent;
            this._noshow = _noshow;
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
                                //try
                                state = 14;
                                catchState = 13;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 13;
                                continue;

                            case 4:
                                // the third flag of the page's permission string allows editing
                                state = 11;
                                // _pagelimit maps the current page to an index into _m_arylimit. A
                                // permission string shorter than three characters throws here and
                                // lands in the catch state, so edit mode is not entered.
                                if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                        .substring(2, 3).equals("Y")) {
                                    state = 6;
                                }
                                continue;

                            case 6:
                                state = 7;
                                continue;

                            case 7:
                                state = 10;
                                // Without permission the sub ends either way; only the message
                                // depends on _noshow.
                                if (!_noshow) {
                                    state = 9;
                                }
                                continue;

                            case 9:
                                state = 10;
                                parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                        "\u63d0\u793a");
                                continue;

                            case 10:
                                state = 11;
                                return;

                            case 11:
                                state = 14;
                                // The current record is opened again before the controls are
                                // unlocked, and edit mode is set up only after that open
                                // completes.
                                Common.WaitFor("complete", ba, this,
                                        parent._cmdopen(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))))));
                                state = 15;
                                return;

                            case 13:
                                //catch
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
                                parent._setbuttonbar(0, "Cancel", true);
                                parent._setbuttonbar(1, "Save", true);
                                parent._toolbar1._enabled("New", false);
                                parent._toolbar1._enabled("CodeBar", false);
                                // Edit mode is marked as 2 here.
                                parent._m_isedit = 2;
                                PanelWrapper panel = parent._sv.getPanel();
                                parent._msetobjlockedandenabled(panel, "", (byte) 4, false);
                                // Paging is turned off so the page cannot change while a record is
                                // being edited.
                                parent._mviewpager.setPagingEnabled(false);
                                parent._setbuttonandmenuenabled("cmdNew", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdBrow", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdEdit", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdDelete", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdUnApproved", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdInvalid", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdPrint", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdTop", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdLast", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdRefresh", (byte) 2);
                                parent._setbuttonandmenuenabled("cmdSave", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdCancel", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdCreateSum", (byte) 3);
                                parent._setbuttonandmenuenabled("cmdReadyAdjust", (byte) 3);
                                parent._toolbar1._settitel(parent._thewincaption + "(\u4fee\u6539)");
                                // Tells the owner, through its _SetValue sub, to route the back
                                // key while editing.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_SetValue",
                                        "SetKeyEvent", KeyCodes.KEYCODE_BACK);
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

    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public erptoolbar _toolbar1 = null;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public AHViewPager _mviewpager = null;
    public List _pagelimit = null;
    public byte _m_isedit = 0;
    /**
     * Element 0 is the list position of the current record, and elements 1..size-1 are record ids.
     */
    public List _allrecnid = null;
    /**
     * One permission string per entry. The character at index 2 must be "Y" to allow editing.
     */
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;
}
