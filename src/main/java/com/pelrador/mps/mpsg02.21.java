package com.pelrador.mps;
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

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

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
public float _starty = 0f;
public float _endy = 0f;
public boolean _mdropdown = false;
public int _mmaxwait = 0;
public AHViewPager _mviewpager = null;
public byte _m_isedit = (byte)0;
public String[] _mgridary = null;
public erpsystem _merp = null;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

/**
 * Drives the pull-to-refresh spinner on each timer tick. A negative _mwaitrefresh means the
 * refresh has ended, so the panel is hidden again. Otherwise the icon is turned 30 more degrees.
 * Errors are logged and end this tick only.
 */
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
public ResumableSub_timer_refresh_Tick(mpsg02 parent) {
this.parent = parent;
}
mpsg02 parent;
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                while (true) {
                    switch (state) {
case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 22;
this.catchState = 21;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 21;
continue;

case 4:
this.state = 19;
// A negative value is the stop signal, set either by a timeout below or from elsewhere in the
// class.
if (parent._mwaitrefresh<0) {
this.state = 6;
}else {
this.state = 12;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
// Only the first tick after the stop does the hide animation, because _mdropdown is cleared right
// away.
if (parent._mdropdown==parent.__c.True) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
// stop the drop-down and let the refresh panel slide back
parent._mdropdown = parent.__c.False;
parent._timer_refresh.setEnabled(parent.__c.False);
parent._starty = parent._endy;
parent._endy = (float) (0);
// One-millisecond sleeps let each layout change take effect before the next animation starts.
parent.__c.Sleep(ba,this,(int) (1));
this.state = 23;
return;

case 23:
this.state = 10;
parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
parent.__c.Sleep(ba,this,(int) (1));
this.state = 24;
return;

case 24:
this.state = 10;
// Moves the panel 10 dip above its own height, fully out of view.
parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),-parent._mrefreshtop-parent.__c.DipToCurrent((int) (10)),parent._mrefreshtop,parent._mrefreshtop);
parent.__c.Sleep(ba,this,(int) (1));
this.state = 25;
return;

case 25:
this.state = 10;
parent._erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject())),"",(float) (0));
// Paging is turned back on here, so the pager stays locked until the refresh ends.
parent._mviewpager.setPagingEnabled(parent.__c.True);
parent._merp._toastmessageshow2("已刷新",parent.__c.False);
continue;

case 10:
this.state = 19;
continue;

case 12:
this.state = 13;
continue;

case 13:
this.state = 18;
// Timeout. Setting -1 makes the next tick run the hide branch.
if (parent._mwaitrefresh>parent._mmaxwait) {
this.state = 15;
}else {
this.state = 17;
}
continue;

case 15:
this.state = 18;
parent._mwaitrefresh = (int) (-1);
continue;

case 17:
this.state = 18;
// keep spinning the refresh icon while waiting
parent._mwaitrefresh = parent._mwaitrefresh+30;
parent._erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject())),"",(float) (parent._mwaitrefresh));
continue;

case 18:
this.state = 19;
continue;

case 19:
this.state = 22;
continue;

case 21:
this.state = 22;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
continue;

case 22:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
                    }
                }
            } catch (Exception e) {
                // With no handler active the exception goes to the caller. Otherwise execution
                // resumes at the logging state.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}

/**
 * Reloads the single data row of the grid for _mno. Yields True on success and false when an
 * exception was logged.
 */
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
public ResumableSub_ToLoadGrid(mpsg02 parent,String _mno) {
this.parent = parent;
this._mno = _mno;
}
mpsg02 parent;
String _mno;
StringBuilderWrapper _sb = null;
erprun _run = null;
erpgrid _mgrid = null;
int _mlastleft = 0;
int _mlasttop = 0;
String _vbback = "";
String _resustr = "";
String[] _e = null;
String[] _c = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
continue;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 17;
_mgrid = new erpgrid();
_mlastleft = (int) (0);
_mlasttop = (int) (0);
_vbback = BA.ObjectToString(parent.__c.Chr((int) (8)));
// request fields, each preceded by Chr(8)
_sb.Initialize();
_sb.Append(_vbback).Append(BA.NumberToString(1));
_sb.Append(_vbback).Append(_mno);
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append(parent._mshowbackstr);
_sb.Append(_vbback).Append(BA.NumberToString(parent._erppublic._twipstodip));
_sb.Append(_vbback).Append(BA.NumberToString(0));
// _mgridary must hold at least four entries; index 0 is not sent.
_sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
_sb.Append(_vbback).Append("1,");
_sb.Append(_vbback).Append("MPSJN");
_sb.Append(_vbback).Append("JN001=?");
_run._initialize(ba);
// Waits for the server response as a string in result[0].
parent.__c.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString()));
this.state = 19;
return;

case 19:
this.state = 4;
_resustr = (String) result[0];
continue;

case 4:
this.state = 11;
// A reply under 20 characters is not grid data. If it is longer than 5 characters it is shown as a
// message and replaced by three empty fields, so the grid gets a blank row. Replies of 5
// characters or fewer pass through as they are.
if (_resustr.length()<20) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
if (_resustr.length()>5) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
parent._merp._toastmessageshow2(_resustr,parent.__c.True);
_resustr = BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)))+BA.ObjectToString(parent.__c.Chr((int) (8)));
continue;

case 10:
this.state = 11;
continue;

case 11:
this.state = 12;
// The trailing Chr(8) plus space keeps the last real field, because the split drops trailing empty
// strings.
_e = Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
continue;

case 12:
this.state = 15;
// Fallback so that _e[0] below always exists.
if (_e.length<1) {
this.state = 14;
}
continue;

case 14:
this.state = 15;
_e = new String[(int) (3)];
Arrays.fill(_e,"");
continue;

case 15:
this.state = 18;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Fields of the first record are tab-separated grid columns.
_c = Regex.Split("\t",_e[(int) (0)]);
// the grid is kept in the tag of the first view of svp2
_mgrid = (erpgrid) parent._svp2.GetView((int) (0)).getTag();
// The scroll position is saved before the rows are replaced and restored after redraw, so the view
// does not jump.
_mlastleft = _mgrid._getleftcol();
_mlasttop = _mgrid._gettoprow();
_mgrid._setredraw(parent.__c.False);
_mgrid._setrows((int) (1));
_mgrid._addrow(_c);
_mgrid._setredraw(parent.__c.True);
_mgrid._setleftcol(_mlastleft);
_mgrid._settoprow(_mlasttop);
Common.ReturnFromResumableSub(this, parent.__c.True);
return;

case 17:
this.state = 18;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 18:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
                    }
                }
            } catch (Exception e) {
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}

/**
 * Handles toolbar keys. A key not in the list does nothing. Errors are logged and not rethrown.
 */
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(mpsg02 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
mpsg02 parent;
String _key;
boolean _islong;
RuntimePermissions _rp = null;
boolean _result = false;
erpcodebar _mscancodebar = null;
String _resustr = "";
erpcodebar3 _mscancodebar3 = null;
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                while (true) {
                    switch (state) {
case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 42;
this.catchState = 41;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 41;
continue;

case 4:
this.state = 39;
switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
case 0:
this.state = 6;
break;
case 1:
this.state = 8;
break;
case 2:
this.state = 10;
break;
case 3:
this.state = 12;
break;
case 4:
this.state = 27;
break;
}
continue;

case 6:
this.state = 39;
parent._cmdnew(parent.__c.False);
continue;

case 8:
this.state = 39;
parent._cmdbrow("","",_islong);
continue;

case 10:
this.state = 39;
parent._openmenu(_islong);
continue;

case 12:
this.state = 13;
_rp = new RuntimePermissions();
// ask the caller for the camera permission
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
this.state = 43;
return;

case 43:
this.state = 13;
_result = (Boolean) result[0];
continue;

case 13:
this.state = 25;
if (_result) {
this.state = 15;
}
continue;

case 15:
this.state = 16;
continue;

case 16:
this.state = 21;
// The scanner class is picked by _defascancodebar. Both return the scanned text, and an empty
// result is ignored.
if (parent._erppublic._defascancodebar) {
this.state = 18;
}else {
this.state = 20;
}
continue;

case 18:
this.state = 21;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 44;
return;

case 20:
this.state = 21;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 45;
return;

case 44:
this.state = 21;
_resustr = (String) result[0];
continue;

case 45:
this.state = 21;
_resustr = (String) result[0];
continue;

case 21:
this.state = 24;
if (_resustr.length()>0) {
this.state = 23;
}
continue;

case 23:
this.state = 24;
parent._checkcodetype(_resustr);
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 39;
continue;

case 27:
this.state = 28;
continue;

case 28:
this.state = 35;
// Values 1 to 126 count as editing in progress. 0 and out-of-range values skip the confirmation.
if (parent._m_isedit>0 && parent._m_isedit<127) {
this.state = 30;
}
continue;

case 30:
{
this.state = 31;
// unsaved edits: ask before leaving
CanvasWrapper.BitmapWrapper icon = parent._erppublic._getbmpfromxml(ba,"erp_msgbox16");
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否放弃保存?","提示","确定","取消","",icon,parent.__c.True));
this.state = 46;
return;
}

case 46:
this.state = 31;
_answer = (Integer) result[0];
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 47;
return;

case 47:
this.state = 31;
_answer = (Integer) result[0];
continue;

case 31:
this.state = 34;
// Cancel leaves the form open. Nothing is discarded and no Back event is raised.
if (_answer==parent._merp._cancel) {
this.state = 33;
}
continue;

case 33:
this.state = 34;
return;

case 34:
this.state = 35;
parent._cmdcancel(parent.__c.True);
continue;

case 35:
this.state = 38;
// The Back event is raised only when the callback has a two-argument _Click sub.
if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) {
this.state = 37;
}
continue;

case 37:
this.state = 38;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToolBar","Back");
continue;

case 38:
this.state = 39;
continue;

case 39:
this.state = 42;
continue;

case 41:
this.state = 42;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
continue;

case 42:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
                    }
                }
            } catch (Exception e) {
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
