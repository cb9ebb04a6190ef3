package com.pelrador.sfc;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Page with three grids in a view pager and a pull-down refresh indicator. Events go to _mcallback
 * through subs named after _meventname, for example _Click and _GetValue.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public String _mshowbackstr = "";
    /**
     * Negative means the refresh has ended. Zero or more is the spin amount, raised by 30 on each
     * timer tick.
     */
    public int _mwaitrefresh = 0;
    public PanelWrapper _svp2 = null;
    public PanelWrapper _pn_refresh = null;
    public ImageViewWrapper _iv_refresh = null;
    public Timer _timer_refresh = null;
    public int _mrefreshtop = 0;
    public float _starty = 0.0F;
    public float _endy = 0.0F;
    public boolean _mdropdown = false;
    public int _mmaxwait = 0;
    public AHViewPager _mviewpager = null;
    /**
     * Edit state. Values from 1 to 126 make Back ask before throwing edits away.
     */
    public byte _m_isedit = 0;
    /**
     * Holds per-grid settings. Indexes 1–3, 31–33 and 61–63 are sent when the grids are loaded.
     */
    public String[] _mgridary = null;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
        sfcg11 parent;

        public ResumableSub_timer_refresh_Tick(sfcg11 parent) {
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
                                this.state = 1;
                                break;

                            case 1:
                                // Try
                                this.state = 22;
                                // Exceptions from here on go to state 21, where they are logged.
                                // They do not stop the timer.
                                this.catchState = 21;
                                this.state = 3;
                                break;

                            case 3:
                                this.state = 4;
                                this.catchState = 21;
                                break;

                            case 4:
                                // A negative _mwaitrefresh means the refresh is over and the
                                // indicator should close. Zero or more means it is still spinning,
                                // and the value is the current spin amount.
                                if (parent._mwaitrefresh < 0) {
                                    this.state = 6;
                                } else {
                                    this.state = 12;
                                }
                                break;

                            case 6:
                                this.state = 7;
                                break;

                            case 7:
                                this.state = 10;
                                // The closing steps run only while _mdropdown is set. Clearing it
                                // below makes sure they run once per pull.
                                if (parent._mdropdown) {
                                    this.state = 9;
                                }
                                break;

                            case 9:
                                // Refresh finished: stop the timer and slide the indicator away
                                this.state = 10;
                                // The timer is stopped and the drag positions reset before the
                                // first Sleep. A tick that fires during the animation then cannot
                                // start the close a second time.
                                parent._mdropdown = false;
                                parent._timer_refresh.setEnabled(false);
                                parent._starty = parent._endy;
                                parent._endy = 0.0F;
                                // Sleep returns control to the message loop. The state set just
                                // after the call is where resume continues, so each animation step
                                // runs on a later pass.
                                Common.Sleep(ba, this, 1);
                                this.state = 23;
                                return;

                            case 23:
                                this.state = 10;
                                // The panel first settles at the top position, with the same value
                                // used for its width and height. It then slides up in the next
                                // step.
                                parent._pn_refresh.SetLayoutAnimated(100, parent._pn_refresh.getLeft(), parent._mrefreshtop, parent._mrefreshtop, parent._mrefreshtop);
                                Common.Sleep(ba, this, 1);
                                this.state = 24;
                                return;

                            case 24:
                                this.state = 10;
                                // Moves the square panel fully above the top edge with a further
                                // 10 dip margin, so no part of it stays visible.
                                parent._pn_refresh.SetLayoutAnimated(200, parent._pn_refresh.getLeft(), -parent._mrefreshtop - Common.DipToCurrent(10), parent._mrefreshtop, parent._mrefreshtop);
                                Common.Sleep(ba, this, 1);
                                this.state = 25;
                                return;

                            case 25:
                                this.state = 10;
                                // Resets the icon's spin to 0 so the next pull starts from an
                                // upright icon.
                                erppublic._rotation(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._iv_refresh.getObject()), "", 0.0F);
                                // Paging is turned back on here so that swiping between pages
                                // works again once the refresh has ended.
                                parent._mviewpager.setPagingEnabled(true);
                                // Tells the user the data has been refreshed.
                                parent._merp._toastmessageshow2("已刷新", false);
                                break;

                            case 10:
                                this.state = 19;
                                break;

                            case 12:
                                this.state = 13;
                                break;

                            case 13:
                                // Each tick checks the limit before adding 30. With _mmaxwait at
                                // 300, the value climbs 30, 60 … 300, 330; the next tick sees 330
                                // > 300 and sets -1, and the tick after that closes the indicator.
                                if (parent._mwaitrefresh > parent._mmaxwait) {
                                    this.state = 15;
                                } else {
                                    this.state = 17;
                                }
                                break;

                            case 15:
                                this.state = 18;
                                // -1 marks the wait as over. The next tick then goes down the
                                // finishing branch instead of spinning again.
                                parent._mwaitrefresh = -1;
                                break;

                            case 17:
                                // Still waiting: keep spinning the refresh icon
                                this.state = 18;
                                // Adding 30 each tick turns the icon a little further, so it keeps
                                // spinning while the wait lasts.
                                parent._mwaitrefresh += 30;
                                erppublic._rotation(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._iv_refresh.getObject()), "", parent._mwaitrefresh);
                                break;

                            case 18:
                                this.state = 19;
                                break;

                            case 19:
                                this.state = 22;
                                break;

                            case 21:
                                // Catch
                                this.state = 22;
                                this.catchState = 0;
                                // Errors in a tick are only logged, so the timer keeps running.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;

                            case 22:
                                this.state = -1;
                                this.catchState = 0;
                                break;

                            default:
                                break;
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

    public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        erpgrid _mgrid = null;
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";
        String _resustr = "";
        String[] _e = null;
        String[] _c = null;
        sfcg11 parent;
        String _mtype;
        String _mno;

        public ResumableSub_ToLoadGrid(sfcg11 parent, String mtype, String mno) {
            this.parent = parent;
            this._mtype = mtype;
            this._mno = mno;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                break;

                            case 1:
                                // Try
                                this.state = 18;
                                // From here on, any exception resumes at state 17 instead of
                                // leaving the sub. Once catchState is back to 0, exceptions are
                                // rethrown to the caller.
                                this.catchState = 17;
                                this.state = 3;
                                break;

                            case 3:
                                // Build the request and ask the server for the three grids
                                this.state = 4;
                                this.catchState = 17;
                                _mgrid = new erpgrid();
                                _mlastleft = 0;
                                _mlasttop = 0;
                                // Character 8 separates the fields. Every field is written with a
                                // separator in front, so the request starts with one.
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb.Initialize();
                                _sb.Append(_vbback).Append(_mtype);
                                _sb.Append(_vbback).Append(_mno);
                                _sb.Append(_vbback).Append(parent._mshowbackstr);
                                _sb.Append(_vbback).Append(BA.NumberToString(erppublic._twipstodip));
                                // Entries 1–3, 31–33 and 61–63 of _mgridary describe the three
                                // grids in turn, each group followed by "1,". _mgridary must
                                // therefore have at least 64 entries.
                                _sb.Append(_vbback).Append(parent._mgridary[1]);
                                _sb.Append(_vbback).Append(parent._mgridary[2]);
                                _sb.Append(_vbback).Append(parent._mgridary[3]);
                                _sb.Append(_vbback).Append("1,");
                                _sb.Append(_vbback).Append(parent._mgridary[31]);
                                _sb.Append(_vbback).Append(parent._mgridary[32]);
                                _sb.Append(_vbback).Append(parent._mgridary[33]);
                                _sb.Append(_vbback).Append("1,");
                                _sb.Append(_vbback).Append(parent._mgridary[61]);
                                _sb.Append(_vbback).Append(parent._mgridary[62]);
                                _sb.Append(_vbback).Append(parent._mgridary[63]);
                                _sb.Append(_vbback).Append("1,");
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this, _run._asp5("G11", "SFC", "GetSfcGrid", _sb.ToString()));
                                this.state = 19;
                                return;

                            case 19:
                                this.state = 4;
                                _resustr = (String) result[0];
                                break;

                            case 4:
                                this.state = 11;
                                // Answers shorter than 20 characters are not grid data. Those
                                // longer than 5 are shown to the user as a message, and all of
                                // them are replaced below by three bare separators, which clears
                                // all three grids.
                                if (_resustr.length() < 20) {
                                    this.state = 6;
                                }
                                break;

                            case 6:
                                this.state = 7;
                                break;

                            case 7:
                                this.state = 10;
                                if (_resustr.length() > 5) {
                                    this.state = 9;
                                }
                                break;

                            case 9:
                                // Short answer is an error message; show it and fall back to empty grids
                                this.state = 10;
                                parent._merp._toastmessageshow2(_resustr, true);
                                // Three separators give the split below enough empty sections to
                                // fill every grid with an empty row set.
                                _resustr = BA.ObjectToString(Common.Chr(8)) + BA.ObjectToString(Common.Chr(8)) + BA.ObjectToString(Common.Chr(8));
                                break;

                            case 10:
                                this.state = 11;
                                break;

                            case 11:
                                this.state = 12;
                                // The trailing separator plus a space keeps empty trailing
                                // sections: a regex split drops trailing empty strings, so
                                // "\b\b\b" split alone would give too few parts. Split with the
                                // suffix, it gives five parts ("", "", "", "", " "), and indexes 0
                                // to 2 stay valid.
                                _e = Regex.Split(BA.ObjectToString(Common.Chr(8)), _resustr + BA.ObjectToString(Common.Chr(8)) + " ");
                                break;

                            case 12:
                                this.state = 15;
                                // Fewer than three sections would make the indexing below fail.
                                // Three empty strings are used instead, so each grid is cleared.
                                if (_e.length < 3) {
                                    this.state = 14;
                                }
                                break;

                            case 14:
                                this.state = 15;
                                Arrays.fill(_e = new String[3], "");
                                break;

                            case 15:
                                // Fill the three grids, keeping their scroll positions
                                this.state = 18;
                                Arrays.fill(_c = new String[0], "");
                                // The answer's sections are not in page order: section 1 fills
                                // page 0, section 0 fills page 1, and section 2 fills page 2. Keep
                                // this mapping in step with the order the server writes them.
                                _c = Regex.Split("\t", _e[1]);
                                // Each page view in _svp2 carries its erpgrid in its tag. A
                                // missing or wrong tag throws here and lands in the catch.
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                _mlastleft = _mgrid._getleftcol();
                                _mlasttop = _mgrid._gettoprow();
                                // Redraw stays off while the rows are replaced. Column and row
                                // positions are read beforehand and restored afterwards, so the
                                // user's scroll position survives the reload.
                                _mgrid._setredraw(false);
                                _mgrid._setrows(1);
                                _mgrid._addrow(_c);
                                _mgrid._setredraw(true);
                                _mgrid._setleftcol(_mlastleft);
                                _mgrid._settoprow(_mlasttop);
                                _c = Regex.Split("\t", _e[0]);
                                _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                _mlastleft = _mgrid._getleftcol();
                                _mlasttop = _mgrid._gettoprow();
                                _mgrid._setredraw(false);
                                _mgrid._setrows(1);
                                _mgrid._addrow(_c);
                                _mgrid._setredraw(true);
                                _mgrid._setleftcol(_mlastleft);
                                _mgrid._settoprow(_mlasttop);
                                _c = Regex.Split("\t", _e[2]);
                                _mgrid = (erpgrid) parent._svp2.GetView(2).getTag();
                                _mlastleft = _mgrid._getleftcol();
                                _mlasttop = _mgrid._gettoprow();
                                _mgrid._setredraw(false);
                                _mgrid._setrows(1);
                                _mgrid._addrow(_c);
                                _mgrid._setredraw(true);
                                _mgrid._setleftcol(_mlastleft);
                                _mgrid._settoprow(_mlasttop);
                                // True tells the caller all three grids were filled. The catch
                                // returns false after logging.
                                Common.ReturnFromResumableSub(this, true);
                                return;

                            case 17:
                                // Catch
                                this.state = 18;
                                this.catchState = 0;
                                // A failed load leaves the grids as they were.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 18:
                                this.state = -1;
                                this.catchState = 0;
                                break;

                            default:
                                break;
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

    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        RuntimePermissions _rp = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        boolean _resuboolean = false;
        int _answer = 0;
        sfcg11 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(sfcg11 parent, String key, boolean islong) {
            this.parent = parent;
            this._key = key;
            this._islong = islong;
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
                                break;

                            case 1:
                                // Try
                                state = 42;
                                this.catchState = 41;
                                this.state = 3;
                                break;

                            case 3:
                                state = 4;
                                this.catchState = 41;
                                break;

                            case 4:
                                state = 39;
                                // Keys not in this list fall through to state 39 and do nothing.
                                switch (BA.switchObjectToInt(_key, "New", "Brow", "More", "CodeBar", "Back")) {
                                    case 0:
                                        state = 6;
                                        break;
                                    case 1:
                                        state = 8;
                                        break;
                                    case 2:
                                        state = 10;
                                        break;
                                    case 3:
                                        state = 12;
                                        break;
                                    case 4:
                                        state = 27;
                                        break;
                                }
                                break;

                            case 6:
                                state = 39;
                                parent._cmdnew(false);
                                break;

                            case 8:
                                state = 39;
                                // A long press is passed on, so browse and the menu can act
                                // differently from a short tap.
                                parent._cmdbrow("", "", _islong);
                                break;

                            case 10:
                                state = 39;
                                parent._openmenu(_islong);
                                break;

                            case 12:
                                // Ask the callback whether the camera permission is granted
                                state = 13;
                                _rp = new RuntimePermissions();
                                // The callback decides whether the camera may be used. Its
                                // _GetValue sub must answer with a Boolean, and a false answer
                                // skips scanning.
                                Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue", "Permissions", "android.permission.CAMERA"));
                                this.state = 43;
                                return;

                            case 43:
                                this.state = 13;
                                _result = (Boolean) result[0];
                                break;

                            case 13:
                                this.state = 25;
                                if (_result) {
                                    this.state = 15;
                                }
                                break;

                            case 15:
                                this.state = 16;
                                break;

                            case 16:
                                // The global setting chooses which scanner class is used. Both
                                // return the scanned text, and an empty string means nothing was
                                // scanned.
                                if (erppublic._defascancodebar) {
                                    this.state = 18;
                                } else {
                                    this.state = 20;
                                }
                                break;

                            case 18:
                                this.state = 21;
                                _mscancodebar = new erpcodebar();
                                _mscancodebar._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                                this.state = 44;
                                return;

                            case 44:
                                this.state = 21;
                                _resustr = (String) result[0];
                                break;

                            case 20:
                                this.state = 21;
                                _mscancodebar3 = new erpcodebar3();
                                _mscancodebar3._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                                this.state = 45;
                                return;

                            case 45:
                                this.state = 21;
                                _resustr = (String) result[0];
                                break;

                            case 21:
                                this.state = 24;
                                // An empty scan result ends the click without checking a code
                                // type.
                                if (_resustr.length() > 0) {
                                    this.state = 23;
                                }
                                break;

                            case 23:
                                this.state = 24;
                                Common.WaitFor("complete", ba, this, parent._checkcodetype(_resustr));
                                this.state = 46;
                                return;

                            case 46:
                                this.state = 24;
                                _resuboolean = (Boolean) result[0];
                                break;

                            case 24:
                                this.state = 25;
                                break;

                            case 25:
                                this.state = 39;
                                break;

                            case 27:
                                this.state = 28;
                                break;

                            case 28:
                                this.state = 35;
                                // Only values from 1 to 126 count as unsaved edits. 0, 127 and
                                // negatives go straight to cancel without asking.
                                if (parent._m_isedit > 0 && parent._m_isedit < 127) {
                                    this.state = 30;
                                }
                                break;

                            case 30:
                                // Unsaved edits: ask before discarding them
                                this.state = 31;
                                // The dialog asks whether to give up saving. Only the cancel
                                // answer is tested below.
                                CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
                                Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?", "提示", "确定", "取消", "", icon, true));
                                this.state = 47;
                                return;

                            case 47:
                                this.state = 31;
                                _answer = (Integer) result[0];
                                break;

                            case 31:
                                this.state = 34;
                                // Cancel ends the handler at once. Edits are kept, and the
                                // callback gets no Back click.
                                if (_answer == parent._merp._cancel) {
                                    this.state = 33;
                                }
                                break;

                            case 33:
                                this.state = 34;
                                return;

                            case 34:
                                this.state = 35;
                                // Edits are dropped before the Back event is raised, so the
                                // callback sees the page already reset.
                                parent._cmdcancel(true);
                                break;

                            case 35:
                                this.state = 38;
                                // The Back event is raised only if the callback has a matching sub
                                // taking two arguments. Otherwise Back does nothing more after
                                // cancelling.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
                                    this.state = 37;
                                }
                                break;

                            case 37:
                                this.state = 38;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
                                break;

                            case 38:
                                this.state = 39;
                                break;

                            case 39:
                                this.state = 42;
                                break;

                            case 41:
                                // Catch
                                this.state = 42;
                                this.catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;

                            case 42:
                                this.state = -1;
                                this.catchState = 0;
                                break;

                            default:
                                break;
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
