package com.pelrador.mps;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpminlistview;
import erp80.library.erprun;

/**
 * Screen class whose tool bar clicks, long clicks and refreshes run as resumable state machines,
 * so they can wait on dialogs, scanners and server calls without blocking.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public AHViewPager _mviewpager = null;
    public PanelWrapper _svp2 = null;
    public List _pagelimit = null;
    public List _allrecnid = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    /**
     * Each call to resume runs states until a WaitFor, then returns; the awaited result comes back
     * in os[0] on the next resume.
     */
    public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
        LabelWrapper _v = null;
        RuntimePermissions _rp = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        mpsg06 parent;

        public ResumableSub_labToolBar1_click(mpsg06 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        // From state 3 on, any exception jumps to state 32, which ends the sub
                        // without logging or rethrowing.
                        case 1:
                            state = 33;
                            catchState = 32;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 32;
                            _v = new LabelWrapper();
                            _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) Common.Sender(ba));
                            break;
                        case 4: {
                            // dispatch on the tag of the tool bar label that was clicked
                            state = 30;
                            // A tag other than these four leads straight to state 30, so the click
                            // does nothing.
                            int tagIndex = BA.switchObjectToInt(_v.getTag(), "ScanFind", "ScanCodeBar",
                                    "Back", "Menu");
                            if (tagIndex == 0) {
                                state = 6;
                            } else if (tagIndex == 1) {
                                state = 8;
                            } else if (tagIndex == 2) {
                                state = 23;
                            } else if (tagIndex == 3) {
                                state = 29;
                            }
                            break;
                        }
                        case 6: {
                            state = 30;
                            ConcreteViewWrapper wrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            // ScanFind only animates the label's colour; no search is started
                            // here.
                            erppublic._tocoloranimated(ba, wrapper, Colors.RGB(246, 246, 246), -1);
                            break;
                        }
                        case 8: {
                            state = 9;
                            ConcreteViewWrapper wrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            erppublic._tocoloranimated(ba, wrapper, -1, Colors.RGB(213, 213, 213));
                            _rp = new RuntimePermissions();
                            // ask the callback whether the camera permission is granted
                            Common.WaitFor("complete", ba, this,
                                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue",
                                    "Permissions", "android.permission.CAMERA"));
                            // State 34 reads the callback's reply as a Boolean. Any other reply
                            // type throws and ends the sub through state 32.
                            state = 34;
                            return;
                        }
                        case 9:
                            state = 21;
                            if (_result) {
                                state = 11;
                            }
                            break;
                        case 11:
                            state = 12;
                            break;
                        case 12:
                            state = 17;
                            // The shared flag picks one of two scanner classes; both return their
                            // result as a String.
                            if (erppublic._defascancodebar) {
                                state = 14;
                            } else {
                                state = 16;
                            }
                            break;
                        case 14:
                            state = 17;
                            (_mscancodebar = new erpcodebar())._initialize(ba, parent, "");
                            Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                            state = 35;
                            return;
                        case 16:
                            state = 17;
                            (_mscancodebar3 = new erpcodebar3())._initialize(ba, parent, "");
                            Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                            state = 36;
                            return;
                        case 17:
                            state = 20;
                            // An empty scan result shows nothing. A null result throws here and
                            // ends the sub silently.
                            if (_resustr.length() > 0) {
                                state = 19;
                            }
                            break;
                        case 19:
                            state = 20;
                            parent._merp._msgboxasync2(_resustr, "\u6761\u7801");
                            break;
                        case 20:
                            state = 21;
                            break;
                        case 21:
                            state = 30;
                            break;
                        case 23: {
                            state = 24;
                            ConcreteViewWrapper wrapper = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            erppublic._tocoloranimated(ba, wrapper, -1, Colors.RGB(213, 213, 213));
                            break;
                        }
                        case 24:
                            state = 27;
                            // The Back event goes to the callback only if it has a two-argument
                            // _Click sub; otherwise the click only animates the label.
                            if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                    parent._meventname + "_Click", 2)) {
                                state = 26;
                            }
                            break;
                        case 26:
                            state = 27;
                            Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar",
                                    "Back");
                            break;
                        case 27:
                            state = 30;
                            break;
                        case 29:
                            state = 30;
                            // Menu only writes a log entry.
                            Common.LogImpl("11993129", "\u83dc\u5355", 0);
                            break;
                        case 30:
                            state = 33;
                            break;
                        // Catch target: the exception is kept in LastException, but nothing is
                        // shown to the user.
                        case 32:
                            state = 33;
                            catchState = 0;
                            break;
                        case 33:
                            state = -1;
                            catchState = 0;
                            break;
                        case 34:
                            state = 9;
                            _result = (Boolean) os[0];
                            break;
                        case 35:
                            state = 17;
                            _resustr = (String) os[0];
                            break;
                        case 36:
                            state = 17;
                            _resustr = (String) os[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 the failure is outside the guarded region and goes to the
                    // caller. Otherwise control moves to the handler state and the exception is
                    // stored.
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
     * Deletes the long-clicked schedule row on the server after a rights check and a confirmation,
     * then updates the list and reopens the current record.
     */
    public static class ResumableSub_ListView1_ItemLongClick extends BA.ResumableSub {
        String[] _c = null;
        int _answer = 0;
        erpminlistview _listview1 = null;
        String _mno = "";
        String _mdate = "";
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _result1 = "";
        int _i = 0;
        erppublic._ftypereturn _resu = null;
        mpsg06 parent;
        int _index;
        erpminlistview._touchdown _touchvalue;

        public ResumableSub_ListView1_ItemLongClick(mpsg06 parent, int index, erpminlistview._touchdown touchValue) {
            this.parent = parent;
            _index = index;
            _touchvalue = touchValue;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 32;
                            catchState = 31;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 31;
                            // The row value is tab-separated. Index 0 is compared with list items
                            // later, and index 3 is read as a number.
                            _c = Regex.Split("\t", BA.ObjectToString(_touchvalue.Value));
                            break;
                        case 4:
                            state = 9;
                            // A row with fewer than two fields ends the sub without any message.
                            if (_c.length < 2) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 9;
                            return;
                        case 9:
                            state = 10;
                            break;
                        case 10:
                            // the fourth flag of the current page's limit string allows deleting
                            state = 13;
                            // _pagelimit maps the current page index to an index into _m_arylimit.
                            // A limit string shorter than four characters throws and is logged by
                            // state 31.
                            if (!parent._m_arylimit[(int) BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage()))]
                                    .substring(3, 4).equals("Y")) {
                                state = 12;
                            }
                            break;
                        case 12:
                            state = 13;
                            parent._merp._msgboxasync2("\u5c1a\u672a\u5f00\u901a\u6b64\u6743\u9650!",
                                    "\u63d0\u793a");
                            return;
                        case 13: {
                            state = 14;
                            CanvasWrapper.BitmapWrapper wrapper = erppublic._getbmpfromxml(ba,
                                    "erp_msgbox16");
                            // The dialog has three buttons. State 33 stores the pressed one as an
                            // Integer.
                            Common.WaitFor("complete", ba, this,
                                    parent._merp._msgbox2async2("\u662f\u5426\u5220\u9664\u6b64\u6392\u5355\u4fe1\u606f?",
                                    "\u63d0\u793a", "\u662f", "\u5426", "\u53d6\u6d88", wrapper, true));
                            state = 33;
                            return;
                        }
                        case 14:
                            state = 17;
                            // Only the positive button goes on. The negative and cancel buttons
                            // both end the sub with no change.
                            if (_answer != parent._merp._positive) {
                                state = 16;
                            }
                            break;
                        case 16:
                            state = 17;
                            return;
                        case 17:
                            state = 18;
                            _listview1 = new erpminlistview();
                            // The list view is kept as the tag of the first child of _svp2;
                            // Refresh reads it the same way.
                            _listview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
                            _mno = parent._getobjectvalue("JK001", (byte) 0);
                            _mdate = parent._getobjectvalue("JK010", (byte) 0);
                            (_sb = new StringBuilderWrapper()).Initialize();
                            // Field order matters to the server, and the string starts with a tab.
                            // For example, _c = ["A","B","C","2"] sends
                            // "\tNO\tJK002\tJK003\tA\t2\tB\tC\tDATE\tPID", with the record's
                            // values in place of the names.
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(parent._getobjectvalue("JK002", (byte) 0));
                            _sb.Append("\t").Append(parent._getobjectvalue("JK003", (byte) 0));
                            _sb.Append("\t").Append(_c[0]);
                            _sb.Append("\t").Append(_c[3]);
                            _sb.Append("\t").Append(_c[1]);
                            _sb.Append("\t").Append(_c[2]);
                            _sb.Append("\t").Append(_mdate);
                            _sb.Append("\t").Append(parent._m_programid);
                            (_run = new erprun())._initialize(ba);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp5("G06", "MPS", "DeleteItem", _sb.ToString()));
                            state = 34;
                            return;
                        case 18:
                            state = 29;
                            // The server returns "1" on success; any other text is shown as the
                            // error.
                            if (_result1.equals("1")) {
                                state = 20;
                            } else {
                                state = 28;
                            }
                            break;
                        case 20:
                            state = 21;
                            // The row is removed before _i is used, so _i indexes the shortened
                            // list.
                            _listview1._removeat(_index);
                            // _c[3] is parsed as a decimal and truncated. For example, index 7 and
                            // "2" give 5. A non-numeric value throws and is logged.
                            _i = (int) (_index - Double.parseDouble(_c[3]));
                            break;
                        case 21:
                            state = 26;
                            // If the row _c[3] places above still holds the same key, the
                            // explosion view is shown there. Otherwise the machine rows are
                            // rebuilt around _index.
                            if (_listview1._getitemvalue(_i).equals(_c[0])) {
                                state = 23;
                            } else {
                                state = 25;
                            }
                            break;
                        case 23:
                            state = 26;
                            parent._toexplosion(Common.DipToCurrent(100), _i);
                            break;
                        case 25:
                            state = 26;
                            parent._refreshmachine(_listview1, _index, _c[0]);
                            break;
                        case 26:
                            state = 29;
                            parent._merp._toastmessageshow2("\u5df2\u6210\u529f\u79fb\u9664\u6392\u5355\u4fe1\u606f!",
                                    false);
                            break;
                        case 28:
                            state = 29;
                            parent._merp._msgboxasync2("Error:" + _result1, "\u5220\u9664\u5931\u8d25");
                            break;
                        case 29: {
                            state = 32;
                            // Both success and failure reach here. Element 0 of _allrecnid holds
                            // the position of the current id in that same list. For example, [2,
                            // "a", "b"] reopens "b".
                            String s = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                            Common.WaitFor("complete", ba, this, parent._cmdopen(s, true));
                            state = 35;
                            return;
                        }
                        // Catch target: the error is logged and the sub ends without a message to
                        // the user.
                        case 31:
                            state = 32;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 32:
                            state = -1;
                            catchState = 0;
                            break;
                        case 33:
                            state = 14;
                            _answer = (Integer) os[0];
                            break;
                        case 34:
                            state = 18;
                            _result1 = (String) os[0];
                            break;
                        case 35:
                            state = 32;
                            _resu = (erppublic._ftypereturn) os[0];
                            break;
                        default:
                            break;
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

    /**
     * Clears the list, reloads it through _cmdrefresh, then resets the list's wait-refresh state.
     * There is no catch state, so exceptions go to the caller.
     */
    public static class ResumableSub_ListView1_Refresh extends BA.ResumableSub {
        erpminlistview _listview1 = null;
        boolean _resuboolean = false;
        mpsg06 parent;

        public ResumableSub_ListView1_Refresh(mpsg06 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        _listview1 = new erpminlistview();
                        (_listview1 = (erpminlistview) parent._svp2.GetView(0).getTag())._clear();
                        Common.WaitFor("complete", ba, this, parent._cmdrefresh());
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _resuboolean = (Boolean) os[0];
                        // This runs whatever Boolean _cmdrefresh returns, so the wait state is
                        // reset even when the reload reports failure.
                        _listview1._setwaitrefresh(-1);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
