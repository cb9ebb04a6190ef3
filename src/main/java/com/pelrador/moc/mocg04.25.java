package com.pelrador.moc;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Page with two grids in svp2, both filled from one GetGrid reply. It also runs a pull-to-refresh
 * panel driven by timer_refresh and a CB038 lookup for a chosen grid row.
 */
public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _mshowbackstr = "";
    /**
     * Negative once the refresh wait has ended; otherwise a counter that rises in steps of 30.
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
    public String[] _mgridary = null;
    public String _mmockbtag = "";
    public int _m_lastrow = 0;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Reads the order type and number from one grid row, fetches CB038 for them and stores it as
     * INVCB.CB038. Errors are logged and not rethrown.
     */
    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        public ResumableSub_ShowImg(com.pelrador.moc.mocg04 parent,erpgrid _mgrid,int _row) {
            this.parent = parent;
            this._mgrid = _mgrid;
            this._row = _row;
        }
        com.pelrador.moc.mocg04 parent;
        erpgrid _mgrid;
        int _row;
        String _mtype = "";
        String _mno = "";
        int[] _d = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            this._mtype = "";
                            this._mno = "";
                            this._d = new int[3];
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            break;

                        case 1:
                            // start of the guarded block
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            // The row is stored before the lookup, so it stays set even when the
                            // lookup fails.
                            parent._m_lastrow = _row;
                            _d[0] = _mgrid._getfieldsindex("KJ003");
                            _d[1] = _mgrid._getfieldsindex("KJ004");
                            _mtype = _mgrid._text(_row,_d[0]);
                            _mno = _mgrid._text(_row,_d[1]);
                            _sb.Initialize();
                            // Each value is preceded by a tab, and the two values are sent in the
                            // order of @0 and @1.
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _run._initialize(ba);
                            // look up the item's CB038 value for the selected order type and number
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte)(1),"SELECT CB038 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",_sb.ToString())));
                            this.state = 7;
                            return;

                        case 7:
                            this.state = 6;
                            _resustr = (String) result[0];
                            // The reply is stored as is, even when empty. When the lookup throws,
                            // this call is skipped and the error is only logged.
                            parent._setobjectvalue("INVCB.CB038",_resustr,"",parent.__c.False,parent.__c.False);
                            break;

                        case 5:
                            this.state = 6;
                            this.catchState = 0;
                            erppublic._logerror2(ba, parent.__c.LastException(ba));
                            break;

                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A non-zero catchState sends the exception to that state, which logs it.
                    // Outside the guarded block it propagates to the caller.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }

    /**
     * Timer tick that turns the refresh icon while waiting and, once the wait ends, hides the
     * refresh panel.
     */
    public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
        public ResumableSub_timer_refresh_Tick(com.pelrador.moc.mocg04 parent) {
            this.parent = parent;
        }
        com.pelrador.moc.mocg04 parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            break;

                        case 1:
                            // start of the guarded block
                            state = 22;
                            catchState = 21;
                            state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            catchState = 21;
                            break;

                        case 4:
                            this.state = 19;
                            // A negative mwaitrefresh means the wait is over. The panel is closed
                            // only on a tick where mdropdown is also True; otherwise the tick
                            // changes nothing.
                            if (parent._mwaitrefresh < 0) {
                                this.state = 6;
                            }
                            else {
                                this.state = 12;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            break;

                        case 7:
                            this.state = 10;
                            if (parent._mdropdown==parent.__c.True) {
                                this.state = 9;
                            }
                            break;

                        case 9:
                            // refresh finished: stop the timer and slide the refresh panel away
                            this.state = 10;
                            // The flag is cleared and the timer stopped before the first Sleep, so
                            // a tick arriving during the animation cannot start the close sequence
                            // a second time.
                            parent._mdropdown = parent.__c.False;
                            parent._timer_refresh.setEnabled(parent.__c.False);
                            parent._starty = parent._endy;
                            parent._endy = (float) (0);
                            // Each Sleep(1) returns to the message loop, so the previous layout
                            // change is applied before the next one starts.
                            parent.__c.Sleep(ba,this,(int) (1));
                            this.state = 23;
                            return;

                        case 23:
                            this.state = 10;
                            // The panel is first set to a square of side mrefreshtop at top
                            // mrefreshtop. It is then moved to top -mrefreshtop minus 10 dip, so
                            // its bottom edge ends 10 dip above the visible area.
                            parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
                            parent.__c.Sleep(ba,this,(int) (1));
                            this.state = 24;
                            return;

                        case 24:
                            this.state = 10;
                            parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
                            parent.__c.Sleep(ba,this,(int) (1));
                            this.state = 25;
                            return;

                        case 25:
                            this.state = 10;
                            // The icon rotation is reset to 0 so the next pull starts from angle
                            // 0.
                            erppublic._rotation(ba,(ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject()))),"",(float) (0));
                            parent._mviewpager.setPagingEnabled(parent.__c.True);
                            parent._merp._toastmessageshow2("已刷新",parent.__c.False);
                            break;

                        case 10:
                            this.state = 19;
                            break;

                        case 12:
                            this.state = 13;
                            break;

                        case 13:
                            this.state = 18;
                            if (parent._mwaitrefresh>parent._mmaxwait) {
                                this.state = 15;
                            }
                            else {
                                this.state = 17;
                            }
                            break;

                        case 15:
                            this.state = 18;
                            parent._mwaitrefresh = (int) (-1);
                            break;

                        case 17:
                            // keep spinning the refresh icon while waiting
                            this.state = 18;
                            // While waiting, mwaitrefresh grows by 30 per tick and also serves as
                            // the icon's rotation angle. With mmaxwait at 90 it goes 30, 60, 90,
                            // 120; the next tick sees 120 > 90 and sets it to -1.
                            parent._mwaitrefresh = parent._mwaitrefresh+(int) (30);
                            erppublic._rotation(ba,(ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject()))),"",(float) (parent._mwaitrefresh));
                            break;

                        case 18:
                            this.state = 19;
                            break;

                        case 19:
                            this.state = 22;
                            break;

                        case 21:
                            this.state = 22;
                            catchState = 0;
                            erppublic._logerror2(ba, parent.__c.LastException(ba));
                            break;

                        case 22:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                }
                catch(Exception e) {
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }

    /**
     * Sends the grid request and splits the reply into rows by Chr(8) and fields by tab. The first
     * two rows go to the first two grids, and the sub completes with True or False.
     */
    public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
        public ResumableSub_ToLoadGrid(com.pelrador.moc.mocg04 parent,String _mtype,String _mno) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
        }
        com.pelrador.moc.mocg04 parent;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _mtype;
        String _mno;
        int _z = 0;
        int _j = 0;
        int _w = 0;
        String _resustr = "";
        String[] _rows = null;
        String[] _fields = null;
        erpgrid _mgrid = null;
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this,null);
                            return;

                        case 0:
                            this.state = 1;
                            _sb = new StringBuilderWrapper();
                            _run = new erprun();
                            _z = 0;
                            _j = 0;
                            _w = 0;
                            break;

                        case 1:
                            // start of the guarded block
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 17;
                            _mgrid = new erpgrid();
                            _mlastleft = 0;
                            _mlasttop = 0;
                            _vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
                            // request parameters are separated by Chr(8)
                            _sb.Initialize();
                            _sb.Append(_vbback).Append(_mtype);
                            _sb.Append(_vbback).Append(_mno);
                            _sb.Append(_vbback).Append(parent._mshowbackstr);
                            _sb.Append(_vbback).Append(BA.NumberToString(erppublic._twipstodip));
                            // mgridary must hold at least 34 entries, since indexes 1 to 3 and 31
                            // to 33 are read.
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
                            _sb.Append(_vbback).Append("1,");
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (31)]);
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (32)]);
                            _sb.Append(_vbback).Append(parent._mgridary[(int) (33)]);
                            _sb.Append(_vbback).Append("1,");
                            _sb.Append(_vbback).Append("19");
                            _sb.Append(_vbback).Append(parent._mmockbtag);
                            _run._initialize(ba);
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G04","MOC","GetGrid",_sb.ToString())));
                            this.state = 19;
                            return;

                        case 19:
                            this.state = 4;
                            _resustr = (String) result[0];
                            break;

                        case 4:
                            this.state = 11;
                            // Any reply under 20 characters counts as carrying no grid data. Only
                            // those over 5 characters are shown as a message; replies of 0 to 5
                            // characters go straight to the split.
                            if (_resustr.length()<20) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            break;

                        case 7:
                            this.state = 10;
                            if (_resustr.length()>5) {
                                this.state = 9;
                            }
                            break;

                        case 9:
                            // short replies are error messages; show it and fall back to empty rows
                            this.state = 10;
                            parent._merp._toastmessageshow2(_resustr,parent.__c.True);
                            // Three Chr(8) make sure the split below yields at least two empty
                            // rows.
                            _resustr = BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)));
                            break;

                        case 10:
                            this.state = 11;
                            break;

                        case 11:
                            this.state = 12;
                            // Regex.Split drops trailing empty pieces, so a Chr(8) and a space are
                            // appended before splitting; this keeps empty rows at the end. For
                            // example, "a" becomes "a", Chr(8), " " and splits into "a" and " ".
                            // The fallback of three Chr(8) splits into four empty rows plus " ".
                            _rows = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
                            break;

                        case 12:
                            this.state = 15;
                            // Fewer than three pieces means the reply had no row separator at all;
                            // an empty reply, for example, gives only "" and " ". Three empty rows
                            // keep indexes 0 and 1 below valid.
                            if (_rows.length<3) {
                                this.state = 14;
                            }
                            break;

                        case 14:
                            this.state = 15;
                            _rows = new String[]{"","",""};
                            break;

                        case 15:
                            this.state = 18;
                            _fields = new String[(int) (0)];
                            Arrays.fill(_fields,"");
                            // first grid page gets the first row
                            _fields = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),_rows[(int) (0)]);
                            // svp2 needs two child views, each tagged with an erpgrid. Otherwise
                            // the cast or lookup throws, and the sub logs the error and returns
                            // False.
                            _mgrid = (erpgrid)parent._svp2.GetView((int) (0)).getTag();
                            // The scroll position is saved before the rows are replaced and
                            // restored afterwards, so a reload does not jump the view.
                            _mlastleft = _mgrid._getleftcol();
                            _mlasttop = _mgrid._gettoprow();
                            _mgrid._setredraw(parent.__c.False);
                            // The grid is cut back to one row before the new row is appended, so
                            // repeated loads do not pile up rows.
                            _mgrid._setrows((int) (1));
                            _mgrid._addrow(_fields);
                            _mgrid._setredraw(parent.__c.True);
                            _mgrid._setleftcol(_mlastleft);
                            _mgrid._settoprow(_mlasttop);
                            // second grid page gets the second row
                            _fields = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (9))),_rows[(int) (1)]);
                            _mgrid = (erpgrid)parent._svp2.GetView((int) (1)).getTag();
                            _mlastleft = _mgrid._getleftcol();
                            _mlasttop = _mgrid._gettoprow();
                            _mgrid._setredraw(parent.__c.False);
                            _mgrid._setrows((int) (1));
                            _mgrid._addrow(_fields);
                            _mgrid._setredraw(parent.__c.True);
                            _mgrid._setleftcol(_mlastleft);
                            _mgrid._settoprow(_mlasttop);
                            // True means both grids were filled; False comes only from the error
                            // state.
                            parent.__c.ReturnFromResumableSub(this,parent.__c.True);
                            return;

                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            erppublic._logerror2(ba, parent.__c.LastException(ba));
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;

                        case 18:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }
}
