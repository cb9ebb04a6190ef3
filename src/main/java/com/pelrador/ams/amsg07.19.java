package com.pelrador.ams;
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
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class amsg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _svp = null;
public PanelWrapper _svp2 = null;
public String _mshowbackstr = "";
public int _mwaitrefresh = 0;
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
public Map _mobject = null;
public String[] _mgridary = null;
public String _m_bootgrid = "";
public erpsystem _merp = null;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

/**
 * Pull-to-refresh tick. While _mwaitrefresh is 0 or more, each tick adds 30 and uses the count as
 * the icon's rotation angle. Once the count passes _mmaxwait it becomes -1, and the next tick
 * collapses the panel. With _mmaxwait 90 and a start of 0, ticks give 30, 60, 90, 120, then -1.
 */
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
public ResumableSub_timer_refresh_Tick(amsg07 parent) {
this.parent = parent;
}
amsg07 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
if (true) break;

case 4:
//a negative wait count means the refresh has finished
this.state = 19;
if (parent._mwaitrefresh<0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (parent._mdropdown) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._mdropdown = false;
// The flag is cleared and the timer stopped before the sleeps, so this teardown runs only once per
// drag.
parent._timer_refresh.setEnabled(false);
parent._starty = parent._endy;
parent._endy = 0f;
// Each Sleep(1) gives the message loop a turn before the next layout change is started.
Common.Sleep(ba,this,(int) (1));
this.state = 23;
return;

case 23:
this.state = 10;
parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
Common.Sleep(ba,this,(int) (1));
this.state = 24;
return;

case 24:
//slide the refresh panel back out of sight
this.state = 10;
// This moves the panel fully above the top edge. With _mrefreshtop 60, its top goes to -60 minus
// 10dip.
parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int) (-parent._mrefreshtop-Common.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
Common.Sleep(ba,this,(int) (1));
this.state = 25;
return;

case 25:
this.state = 10;
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject())),"",0f);
parent._mviewpager.setPagingEnabled(true);
parent._merp._toastmessageshow2("\u5df2\u5237\u65b0",false);
if (true) break;

case 10:
this.state = 19;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (parent._mwaitrefresh>parent._mmaxwait) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// Setting -1 sends the next tick into the finishing branch.
parent._mwaitrefresh = (int) (-1);
if (true) break;

case 17:
//keep spinning the refresh icon
this.state = 18;
parent._mwaitrefresh = (int) (parent._mwaitrefresh+30);
erppublic._rotation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._iv_refresh.getObject())),"",parent._mwaitrefresh);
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
// Errors are logged only, and the tick simply ends.
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves the sub. Otherwise control jumps to the
            // handler state, and the exception is kept for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Asks for grid data for _mno and loads the reply into the grid stored as the tag of _svp2's first
 * view. Returns true when loaded and false when an exception was logged.
 */
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
public ResumableSub_ToLoadGrid(amsg07 parent,String _mno) {
this.parent = parent;
this._mno = _mno;
}
amsg07 parent;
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

        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
if (true) break;

case 1:
//try
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
_mgrid = new erpgrid();
_mlastleft = 0;
_mlasttop = 0;
//Chr(8) separates the request fields
_vbback = BA.ObjectToString(Common.Chr((int) (8)));
_sb.Initialize();
// Positions in this request are fixed and it starts with a separator, so the empty fields must
// stay even when unused.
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
// _mgridary needs at least four entries; index 0 is not sent.
_sb.Append(_vbback).Append(parent._mgridary[1]);
_sb.Append(_vbback).Append(parent._mgridary[2]);
_sb.Append(_vbback).Append(parent._mgridary[3]);
_sb.Append(_vbback).Append("1,");
_sb.Append(_vbback).Append("AMSUI");
_sb.Append(_vbback).Append("UI001=?");
_run._initialize(ba);
// The sub resumes when "complete" fires, with the reply string in result[0].
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString()));
this.state = 19;
return;
case 19:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
//a short reply is an error message or an empty result
this.state = 11;
if (_resustr.length()<20) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// Replies of 6 to 19 characters are shown as a message and replaced by three separators, so the
// grid gets an empty record. Replies of 5 or fewer are split unchanged.
if (_resustr.length()>5) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._merp._toastmessageshow2(_resustr,true);
_resustr = BA.ObjectToString(Common.Chr((int) (8)))+BA.ObjectToString(Common.Chr((int) (8)))+BA.ObjectToString(Common.Chr((int) (8)));
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 12;
// The trailing Chr(8) and space stop the split from dropping empty trailing fields, and the last
// element carries that extra space.
_e = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+BA.ObjectToString(Common.Chr((int) (8)))+" ");
if (true) break;

case 12:
this.state = 15;
if (_e.length<1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_e = new String[(int) (3)];
Arrays.fill(_e,"");
if (true) break;

case 15:
this.state = 18;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
// Only the first record is loaded, split into columns on tabs.
_c = Regex.Split("\t",_e[(int) (0)]);
_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
// The scroll position is saved before the rows are reset and restored afterwards, so a reload
// keeps the user's place.
_mlastleft = _mgrid._getleftcol();
_mlasttop = _mgrid._gettoprow();
_mgrid._setredraw(false);
_mgrid._setrows((int) (1));
_mgrid._addrow(_c);
_mgrid._setredraw(true);
_mgrid._setleftcol(_mlastleft);
_mgrid._settoprow(_mlasttop);
Common.ReturnFromResumableSub(this,true);
return;

case 17:
this.state = 18;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 18:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Handles toolbar keys; keys not listed do nothing.
 */
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(amsg07 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
amsg07 parent;
String _key;
boolean _islong;
erpcodebar _mscancodebar = null;
String _resustr = "";
erpcodebar3 _mscancodebar3 = null;
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 38;
this.catchState = 37;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 37;
if (true) break;

case 4:
//select
this.state = 35;
switch (BA.switchObjectToInt(_key,"New","Brow","More","CodeBar","Back")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
case 4: {
this.state = 23;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 35;
parent._cmdnew(false);
if (true) break;

case 8:
this.state = 35;
parent._cmdbrow("","",_islong);
if (true) break;

case 10:
this.state = 35;
parent._openmenu(_islong);
if (true) break;

case 12:
this.state = 13;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
if (true) break;

case 13:
//if
this.state = 18;
// _defascancodebar chooses which scanner is used. An empty result means nothing was scanned, so
// _checkcodetype is skipped.
if (erppublic._defascancodebar) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 39;
return;
case 39:
this.state = 18;
_resustr = (String) result[0];
if (true) break;

case 17:
this.state = 18;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 40;
return;
case 40:
this.state = 18;
_resustr = (String) result[0];
if (true) break;

case 18:
this.state = 21;
if (_resustr.length()>0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent._checkcodetype(_resustr);
if (true) break;

case 21:
this.state = 35;
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//if
this.state = 31;
// _m_isedit is a byte, so only 1 to 126 ask for confirmation before leaving; 0, 127 and negative
// values go straight to cancel.
if (parent._m_isedit>0 && parent._m_isedit<127) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba,"erp_msgbox16");
Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("\u662f\u5426\u653e\u5f03\u4fdd\u5b58?","\u63d0\u793a","\u786e\u5b9a","\u53d6\u6d88","",_icon,true));
this.state = 41;
return;
case 41:
this.state = 27;
_answer = (Integer) result[0];
if (true) break;

case 27:
//if
this.state = 30;
// Choosing cancel ends the Back action entirely, so neither _cmdcancel nor the callback runs.
if (_answer==parent._merp._cancel) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
if (true) return ;
if (true) break;

case 30:
this.state = 31;
// Reached on confirmation or when no edit is pending, always before the callback.
parent._cmdcancel(true);
if (true) break;

case 31:
//if
this.state = 34;
// The callback runs only if a two-argument sub named after _meventname exists.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 38;
if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 38:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Asks the server for a new number for field UH001 and writes it into the field.
 */
public static class ResumableSub_UH001_ButtonClick extends BA.ResumableSub {
public ResumableSub_UH001_ButtonClick(amsg07 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
amsg07 parent;
erppublic._ftypecancel _cancel;
erprun _run = null;
StringBuilderWrapper _sb = null;
erpcombobox _cob = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// IsCancel must be set before the first WaitFor, because the caller gets control back at that wait
// and reads the flag then.
_cancel.IsCancel = true;
_cob = (erpcombobox)(parent._svp.GetView((int)(BA.ObjectToNumber(parent._mobject.Get((Object)("UH001"))))).getTag());
_sb.Initialize();
// Fields are tab-separated with a leading tab, in fixed order.
_sb.Append("\t").Append("2");
_sb.Append("\t").Append(parent._m_bootgrid);
_sb.Append("\t").Append(BA.NumberToString(_cob._getmaxlength()));
_sb.Append("\t").Append("UH001");
_run._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
this.state = 7;
// An empty reply leaves the field unchanged.
if (_resustr.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._setobjectvalue("UH001",_resustr,"",true,false);
if (true) break;

case 7:
this.state = 10;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
