package com.pelrador.inv;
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

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * This page loads three erpgrid views from one server request and handles toolbar keys and the
 * refresh spinner. Events go to _mcallback under the _meventname prefix.
 */
public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public String _mshowbackstr = "";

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
    public byte _m_isedit = 0;
    public String[] _mgridary = null;

    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;


public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {

    public ResumableSub_timer_refresh_Tick(invg03 parent) {
        this.parent = parent;
    }
    invg03 parent;

    @Override
    public void resume(BA _ba, Object[] result) throws Exception {

        // Each case is one step of the resumable sub. Returning after Sleep or WaitFor saves the
        // next state, and resume re-enters the switch there. catchState names the case that
        // handles an exception thrown inside the try region.
        while (true) {
            try {
            switch (state) {
                case -1:
                    return;
                case 0:
                    state = 1;
                    if (true) break;

                case 1:
                    state = 22;
                    catchState = 21;
                    state = 3;
                    if (true) break;

                case 3:
                    state = 4;
                    catchState = 21;
                    if (true) break;

                case 4:
                    state = 19;
                    // _mwaitrefresh drives the spinner. A value of 0 or more means still waiting,
                    // and -1 means the wait is over and the refresh panel should close.
                    if (parent._mwaitrefresh<0) { 
                        state = 6;
                    }
                    else {
                        state = 12;
                    }
                    if (true) break;

                case 6:
                    state = 7;
                    // The close-out runs only while _mdropdown is set. Otherwise the tick does
                    // nothing and the timer keeps running.
                    if (parent._mdropdown) { 
                        state = 9;
                        if (true) break;
                    }

                case 7:
                    state = 10;
                    if (true) break;

                case 9:
                    state = 10;
                    // The flag is cleared and the timer stopped before the first Sleep, so no
                    // later tick can start the close-out again while the animations run.
                    parent._mdropdown = false;
                    parent._timer_refresh.setEnabled(false);
                    parent._starty = parent._endy;
                    parent._endy = (int) (0);
                    // Each Sleep(1) yields to the message loop, so the previous layout change is
                    // processed before the next one starts.
                    Common.Sleep(_ba, this, 1);
                    this.state = 23;
                    return;
                case 23:
                    this.state = 10;
                    parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
                    Common.Sleep(_ba, this, 1);
                    this.state = 24;
                    return;
                case 24:
                    this.state = 10;
                    // Slides the panel up to 10dip beyond its own height above the top, so it is
                    // fully out of view.
                    parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),-parent._mrefreshtop-Common.DipToCurrent(10),parent._mrefreshtop,parent._mrefreshtop);
                    Common.Sleep(_ba, this, 1);
                    this.state = 25;
                    return;
                case 25:
                    this.state = 10;
                    // Resets the icon rotation to 0 and turns pager swiping back on before the
                    // toast is shown.
                    erppublic._rotation(_ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._iv_refresh.getObject()),"",(float) (0));
                    parent._mviewpager.setPagingEnabled(true);
                    parent._merp._toastmessageshow2("已刷新",false);
                    if (true) break;

                case 10:
                    this.state = 19;
                    if (true) break;

                case 12:
                    this.state = 13;
                    // Each tick adds 30 to the counter and turns the icon to that value. Starting
                    // at 0 with _mmaxwait 300, the counter reaches 330 after 11 ticks. The next
                    // tick sees 330 > 300 and sets -1, and the tick after that closes the panel.
                    if (parent._mwaitrefresh>parent._mmaxwait) { 
                        state = 15;
                        if (true) break;
                    }

                case 13:
                    this.state = 18;
                    parent._mwaitrefresh = parent._mwaitrefresh + 30;
                    erppublic._rotation(_ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent._iv_refresh.getObject()),"",(float) (parent._mwaitrefresh));
                    if (true) break;

                case 15:
                    this.state = 18;
                    parent._mwaitrefresh = -1;
                    if (true) break;

                case 18:
                    this.state = 19;
                    if (true) break;

                case 19:
                    this.state = 22;
                    if (true) break;

                case 21:
                    this.state = 22;
                    this.catchState = 0;
                    // An exception in a tick is logged and ends that tick only. The catch path
                    // does not touch the timer.
                    erppublic._logerror2(_ba,Common.LastException(_ba));
                    if (true) break;

                case 22:
                    this.state = -1;
                    this.catchState = 0;
                    if (true) break;
                }
            } catch (Exception e) {
                // With catchState 0 the exception propagates to the caller. Otherwise it is stored
                // as LastException, and the loop continues at the handler case.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                _ba.setLastException(e);
            }
        }
    }
}
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {

    public ResumableSub_ToLoadGrid(invg03 parent,String _mno) {
        this.parent = parent;
		this._mno = _mno;
    }
    invg03 parent;
	String _mno;
	anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
	erprun _run = null;
	erpgrid _mgrid = null;
	int _mlastleft = 0;
	int _mlasttop = 0;
	String _vbback = "";
	String _resustr = "";
	String[] _e = null;
	String[] _c = null;
    @Override
    public void resume(BA _ba, Object[] result) throws Exception {

        while (true) {
            try {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);return;
                case 0:
                    state = 1;

                    _sb = new StringBuilderWrapper();
                    _run = new erprun();
                    if (true) break;

                case 1:
                    state = 18;
                    catchState = 17;
                    state = 3;
                    if (true) break;

                case 3:
                    state = 4;
                    catchState = 17;
                    _mgrid = new erpgrid();
                    _mlastleft = 0;
                    _mlasttop = 0;
                    // request parameters are separated by Chr(8)
                    _vbback = BA.ObjectToString(Common.Chr((int) (8)));
                    _sb.Initialize();
                    // Every field, including the first, is preceded by Chr(8), so the first field
                    // the receiver splits off is empty. The three groups below read _mgridary
                    // entries 1-3, 31-33 and 61-63. _mgridary therefore needs at least 64
                    // elements, or this throws and the sub returns false.
                    _sb.Append(_vbback).Append(BA.NumberToString(1));
                    _sb.Append(_vbback).Append(_mno);
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append("");
                    _sb.Append(_vbback).Append(parent._mshowbackstr);
                    _sb.Append(_vbback).Append(BA.NumberToString(erppublic._twipstodip));
                    _sb.Append(_vbback).Append(BA.NumberToString(0));
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
                    _sb.Append(_vbback).Append("1,");
                    _sb.Append(_vbback).Append("INVCD");
                    _sb.Append(_vbback).Append("CD001=?");
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (31)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (32)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (33)]);
                    _sb.Append(_vbback).Append("1,");
                    _sb.Append(_vbback).Append("INVCC");
                    _sb.Append(_vbback).Append("CC001=?");
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (61)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (62)]);
                    _sb.Append(_vbback).Append(parent._mgridary[(int) (63)]);
                    _sb.Append(_vbback).Append("1,");
                    _sb.Append(_vbback).Append("INVCG");
                    _sb.Append(_vbback).Append("CG001=?");
                    _run._initialize(_ba);
                    Common.WaitFor("complete", _ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString()));
                    this.state = 19;
                    return;
                case 19:
                    this.state = 4;
                    _resustr = (String) result[0];
                    if (true) break;

                case 4:
                    this.state = 11;
                    // A reply shorter than 20 characters is not treated as grid data. If it is
                    // longer than 5 characters, it is shown to the user as a message and then
                    // replaced.
                    if (_resustr.length()<20) { 
                        this.state = 6;
                    }if (true) break;

                case 6:
                    this.state = 7;
                    if (true) break;

                case 7:
                    this.state = 10;
                    if (_resustr.length()>5) { 
                        this.state = 9;
                    }if (true) break;

                case 9:
                    this.state = 10;
                    parent._merp._toastmessageshow2(_resustr,true);
                    // Three separators plus the appended "\b " split into "", "", "", "", " ", so
                    // all three grids get an empty row instead of the message text.
                    _resustr = BA.ObjectToString(Common.Chr((int) (8)))+BA.ObjectToString(Common.Chr((int) (8)))+BA.ObjectToString(Common.Chr((int) (8)));
                    if (true) break;

                case 10:
                    this.state = 11;
                    if (true) break;

                case 11:
                    this.state = 12;
                    // The trailing Chr(8) and space keep the split from dropping empty trailing
                    // fields, so each segment of the reply gets its own slot. For example,
                    // "a\bb\bc" plus "\b " splits into "a", "b", "c", " ". A reply of "" splits
                    // into only "" and " ", which the length check below replaces.
                    _e = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+BA.ObjectToString(Common.Chr((int) (8)))+" ");
                    if (true) break;

                case 12:
                    this.state = 15;
                    // This makes sure indices 0 to 2 exist before the three grids read them.
                    if (_e.length<3) { 
                        this.state = 14;
                    }if (true) break;

                case 14:
                    this.state = 15;
                    _e = new String[3];
                    Arrays.fill(_e,"");
                    if (true) break;

                case 15:
                    this.state = 18;
                    _c = new String[0];
                    Arrays.fill(_c,"");
                    _c = Regex.Split("\t",_e[(int) (0)]);
                    // Child views 0, 1 and 2 of _svp2 must carry an erpgrid as their tag. Segment
                    // n of the reply fills grid n with one row built from its tab-separated
                    // fields.
                    _mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
                    _mlastleft = _mgrid._getleftcol();
                    _mlasttop = _mgrid._gettoprow();
                    // The column and row scroll positions are read before the reload and restored
                    // after it, so a refresh keeps the user's view in place. Redraw is off while
                    // the rows change.
                    _mgrid._setredraw(false);
                    _mgrid._setrows(1);
                    _mgrid._addrow(_c);
                    _mgrid._setredraw(true);
                    _mgrid._setleftcol(_mlastleft);
                    _mgrid._settoprow(_mlasttop);
                    _c = Regex.Split("\t",_e[(int) (1)]);
                    _mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
                    _mlastleft = _mgrid._getleftcol();
                    _mlasttop = _mgrid._gettoprow();
                    _mgrid._setredraw(false);
                    _mgrid._setrows(1);
                    _mgrid._addrow(_c);
                    _mgrid._setredraw(true);
                    _mgrid._setleftcol(_mlastleft);
                    _mgrid._settoprow(_mlasttop);
                    _c = Regex.Split("\t",_e[(int) (2)]);
                    _mgrid = (erpgrid)(parent._svp2.GetView((int) (2)).getTag());
                    _mlastleft = _mgrid._getleftcol();
                    _mlasttop = _mgrid._gettoprow();
                    _mgrid._setredraw(false);
                    _mgrid._setrows(1);
                    _mgrid._addrow(_c);
                    _mgrid._setredraw(true);
                    _mgrid._setleftcol(_mlastleft);
                    _mgrid._settoprow(_mlasttop);
                    // Returns true when all three grids were filled. Any exception is logged, and
                    // the sub returns false.
                    Common.ReturnFromResumableSub(this,true);
                    return;
                case 17:
                    this.state = 18;
                    this.catchState = 0;
                    erppublic._logerror2(_ba,Common.LastException(_ba));
                    Common.ReturnFromResumableSub(this,false);
                    return;

                case 18:
                    this.state = -1;
                    this.catchState = 0;
                    if (true) break;
                }
            } catch (Exception e) {
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                _ba.setLastException(e);
            }
        }
    }
}
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {

    public ResumableSub_ToolBar1_click(invg03 parent,String _key,boolean _islong) {
        this.parent = parent;
		this._key = _key;
		this._islong = _islong;
    }
    invg03 parent;
	String _key;
	boolean _islong;
	anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
	boolean _result = false;
	erpcodebar _mscancodebar = null;
	String _resustr = "";
	erpcodebar3 _mscancodebar3 = null;
	int _answer = 0;
    @Override
    public void resume(BA _ba, Object[] result) throws Exception {

        while (true) {
            try {
            switch (state) {
                case -1:
                    return;
                case 0:
                    state = 1;
                    if (true) break;

                case 1:
                    state = 42;
                    catchState = 41;
                    state = 3;
                    if (true) break;

                case 3:
                    state = 4;
                    catchState = 41;
                    if (true) break;

                case 4:
                    this.state = 39;
                    // Keys other than these five reach the end and do nothing. _islong is passed
                    // on only to Brow and More.
                    switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
                        case 0: {
                            this.state = 6;
                            break;
                        }
                        case 1: {
                            this.state = 8;
                            break;
                        }
                        case 2: {
                            this.state = 10;
                            break;
                        }
                        case 3: {
                            this.state = 12;
                            break;
                        }
                        case 4: {
                            this.state = 27;
                            break;
                        }
                    }
                    if (true) break;

                case 6:
                    this.state = 39;
                    parent._cmdnew(false);
                    if (true) break;

                case 8:
                    this.state = 39;
                    parent._cmdbrow("","",_islong);
                    if (true) break;

                case 10:
                    this.state = 39;
                    parent._openmenu(_islong);
                    if (true) break;

                case 12:
                    this.state = 13;
                    _rp = new RuntimePermissions();
                    // Camera permission is asked through the callback's "<event>_GetValue" sub,
                    // which must return a Boolean. Any other result fails the cast, and the error
                    // is logged.
                    Common.WaitFor("complete", _ba, this, Common.CallSubNew3(_ba,parent._mcallback,parent._meventname + "_GetValue","Permissions","android.permission.CAMERA"));
                    this.state = 43;
                    return;
                case 43:
                    this.state = 13;
                    _result = (Boolean) result[0];
                    if (true) break;

                case 13:
                    this.state = 25;
                    if (_result) { 
                        this.state = 15;
                    }
                    if (true) break;

                case 15:
                    this.state = 16;
                    if (true) break;

                case 16:
                    this.state = 21;
                    // erppublic._defascancodebar selects which scanner is used. Both return the
                    // scanned text, and an empty result is ignored.
                    if (erppublic._defascancodebar) { 
                        this.state = 18;
                    }
                    else {
                        this.state = 20;
                    }
                    if (true) break;

                case 18:
                    this.state = 21;
                    _mscancodebar = new erpcodebar();
                    _mscancodebar._initialize(_ba,parent,"");
                    Common.WaitFor("complete", _ba, this, _mscancodebar._stardscan());
                    this.state = 44;
                    return;
                case 44:
                    this.state = 21;
                    _resustr = (String) result[0];
                    if (true) break;

                case 20:
                    this.state = 21;
                    _mscancodebar3 = new erpcodebar3();
                    _mscancodebar3._initialize(_ba,parent,"");
                    Common.WaitFor("complete", _ba, this, _mscancodebar3._stardscan());
                    this.state = 45;
                    return;
                case 45:
                    this.state = 21;
                    _resustr = (String) result[0];
                    if (true) break;

                case 21:
                    this.state = 24;
                    if (_resustr.length()>0) { 
                        this.state = 23;
                    }if (true) break;

                case 23:
                    this.state = 24;
                    parent._checkcodetype(_resustr);
                    if (true) break;

                case 24:
                    this.state = 25;
                    if (true) break;

                case 25:
                    this.state = 39;
                    if (true) break;

                case 27:
                    this.state = 28;
                    if (true) break;

                case 28:
                    this.state = 35;
                    // Only _m_isedit values from 1 to 126 count as unsaved edits and trigger the
                    // prompt. Values of 0, negatives and 127 go straight to the Back handling.
                    if (parent._m_isedit>0 && parent._m_isedit<127) { 
                        this.state = 30;
                    }
                    if (true) break;

                case 30:
                    this.state = 31;
                    Common.WaitFor("complete", _ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",erppublic._getbmpfromxml(_ba,"erp_msgbox16"),Common.True));
                    this.state = 46;
                    return;
                case 46:
                    this.state = 31;
                    _answer = (Integer) result[0];
                    if (true) break;

                case 31:
                    this.state = 34;
                    // Choosing Cancel ends the click here. _cmdcancel is not called, and the
                    // callback is not told about Back.
                    if (_answer==parent._merp._cancel) { 
                        this.state = 33;
                    }
                    if (true) break;

                case 33:
                    this.state = 34;
                    return;

                case 34:
                    this.state = 35;
                    // _cmdcancel(true) runs before the callback hears about Back.
                    parent._cmdcancel(true);
                    if (true) break;

                case 35:
                    this.state = 38;
                    // The Back event is raised only if the callback has an "<event>_Click" sub
                    // taking exactly two parameters. It is called with "ToolBar" and "Back".
                    if (B4XViewWrapper.XUI.SubExists(_ba,parent._mcallback,parent._meventname + "_Click",2)) { 
                        this.state = 37;
                    }
                    if (true) break;

                case 37:
                    this.state = 38;
                    Common.CallSubNew3(_ba,parent._mcallback,parent._meventname + "_Click","ToolBar","Back");
                    if (true) break;

                case 38:
                    this.state = 39;
                    if (true) break;

                case 39:
                    this.state = 42;
                    if (true) break;

                case 41:
                    this.state = 42;
                    this.catchState = 0;
                    erppublic._logerror2(_ba,Common.LastException(_ba));
                    if (true) break;

                case 42:
                    this.state = -1;
                    this.catchState = 0;
                    if (true) break;
                }
            } catch (Exception e) {
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                _ba.setLastException(e);
            }
        }
    }
}
}
