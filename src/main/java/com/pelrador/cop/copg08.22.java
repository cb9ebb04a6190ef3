package com.pelrador.cop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public anywheresoftware.b4a.keywords.Common __c = null;
public String _mshowbackstr = "";
public int _mwaitrefresh = 0;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pn_refresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv_refresh = null;
public anywheresoftware.b4a.objects.Timer _timer_refresh = null;
public int _mrefreshtop = 0;
public float _starty = 0f;
public float _endy = 0f;
public boolean _mdropdown = false;
public int _mmaxwait = 0;
public de.amberhome.viewpager.AHViewPager _mviewpager = null;
public String[] _mgridary = null;
public int _m_lastrow = 0;
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

// Looks up INVCB.CB038 for the item in the given grid row and stores it as an object value.
public static class ResumableSub_ShowImg extends BA.ResumableSub {
public ResumableSub_ShowImg(com.pelrador.cop.copg08 parent,erp80.library.erpgrid _mgrid,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
com.pelrador.cop.copg08 parent;
erp80.library.erpgrid _mgrid;
int _row;
String _mitem = "";
int _itemindex = 0;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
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
_mitem = "";
_itemindex = (int) (0);
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 if (true) break;

case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// The row is recorded before the item check, so it is updated even when the item is empty.
parent._m_lastrow = _row;
_itemindex = _mgrid._getfieldsindex("GQ004");
_mitem = _mgrid._text(_row,_itemindex);
 if (true) break;

case 4:
//if
this.state = 9;
// Without an item code there is nothing to look up, so the sub ends without a query.
if (_mitem.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
return;
case 9:
this.state = 12;
_sb.Initialize();
// Each parameter is preceded by a TAB and binds to @0, @1… in order.
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(_mitem);
_run._initialize(ba);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CB038 FROM INVCB WHERE CB001=@0",_sb.ToString())));
this.state = 13;
return;
case 13:
this.state = 12;
_resustr = (String) result[0];
// The value is stored even when the lookup returns an empty string.
parent._setobjectvalue("INVCB.CB038",_resustr,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
 if (true) break;
if (true) break;
}
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates. Otherwise
            // control jumps to the logging state.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}
// Reads GP004 for the given order and hands it to cmdbRow.
public static class ResumableSub_subCheckMoc extends BA.ResumableSub {
public ResumableSub_subCheckMoc(com.pelrador.cop.copg08 parent,String _mtype,String _mno) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
}
com.pelrador.cop.copg08 parent;
String _mtype;
String _mno;
erp80.library.erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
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
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 if (true) break;

case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_run._initialize(ba);
_sb.Initialize();
// Type then number, matching @0 and @1 in the query.
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(_mtype);
_sb.Append(anywheresoftware.b4a.keywords.Common.TAB).Append(_mno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (1),"SELECT GP004 FROM MOCKA LEFT JOIN COPGP ON GP001=KA034 AND GP002=KA035 WHERE KA001=@0 AND KA002=@1",_sb.ToString())));
this.state = 13;
return;
case 13:
this.state = 4;
_resustr = (String) result[0];
 if (true) break;

case 4:
//if
this.state = 9;
// An empty result means no GP004 was found, and cmdbRow is not called.
if (_resustr.length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
return;
case 9:
this.state = 12;
parent._cmdbrow("*",_resustr,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;
if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}
// Reloads the first row of the detail grid (COPGQ) from the server; returns True on success.
public static class ResumableSub_ToLoadGrid extends BA.ResumableSub {
public ResumableSub_ToLoadGrid(com.pelrador.cop.copg08 parent,String _mtype,String _mno) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
}
com.pelrador.cop.copg08 parent;
String _mtype;
String _mno;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
erp80.library.erpgrid _mgrid = null;
int _mlastleft = 0;
int _mlasttop = 0;
String _vbback = "";
String _resustr = "";
String[] _rows = null;
String[] _cells = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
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
_mgrid = new erp80.library.erpgrid();
_mlastleft = (int) (0);
_mlasttop = (int) (0);
// Every field is preceded by Chr(8), so the string starts with a separator and empty fields still
// take a slot, keeping each later field at a fixed position.
_vbback = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
_sb.Initialize();
_sb.Append(_vbback).Append(BA.NumberToString(2));
_sb.Append(_vbback).Append(_mtype);
_sb.Append(_vbback).Append(_mno);
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append("");
_sb.Append(_vbback).Append(parent._mshowbackstr);
_sb.Append(_vbback).Append(BA.NumberToString(parent._erppublic._twipstodip));
_sb.Append(_vbback).Append(BA.NumberToString(0));
// Indexes 1 to 3 of mGridAry are read, so it needs at least four entries; a shorter array throws,
// which is logged and makes the sub return False.
_sb.Append(_vbback).Append(parent._mgridary[(int) (1)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (2)]);
_sb.Append(_vbback).Append(parent._mgridary[(int) (3)]);
_sb.Append(_vbback).Append("1,");
_sb.Append(_vbback).Append("COPGQ");
_sb.Append(_vbback).Append("GQ001=? AND GQ002=?");
_run._initialize(ba);
// WaitFor suspends here; the sub resumes at state 19 with the reply in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridData",_sb.ToString())));
this.state = 19;
return;
case 19:
this.state = 4;
_resustr = (String) result[0];
 if (true) break;

case 4:
//if
this.state = 11;
// A reply shorter than 20 characters is not treated as grid data. Over 5 characters it is shown as
// a message, then replaced with three Chr(8) so the grid gets one empty row.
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
parent._merp._toastmessageshow2(_resustr,anywheresoftware.b4a.keywords.Common.True);
_resustr = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)));
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 12;
// The trailing Chr(8) plus a space gives a non-empty last piece, so the split keeps the empty
// fields before it. For the three-Chr(8) fallback it gives five pieces, and rows(0) is empty.
_rows = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8))),_resustr+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8)))+" ");
 if (true) break;

case 12:
//if
this.state = 15;
if (_rows.length<1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_rows = new String[(int) (3)];
java.util.Arrays.fill(_rows,"");
 if (true) break;

case 15:
this.state = 18;
_cells = new String[(int) (0)];
java.util.Arrays.fill(_cells,"");
_cells = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_rows[(int) (0)]);
// The grid is the tag of the first view in svp2. Only rows(0) is loaded. Redraw is off while the
// row is replaced, and the left column and top row are saved and restored so the scroll position
// survives the reload.
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mlastleft = _mgrid._getleftcol();
_mlasttop = _mgrid._gettoprow();
_mgrid._setredraw(anywheresoftware.b4a.keywords.Common.False);
_mgrid._setrows((int) (1));
_mgrid._addrow(_cells);
_mgrid._setredraw(anywheresoftware.b4a.keywords.Common.True);
_mgrid._setleftcol(_mlastleft);
_mgrid._settoprow(_mlasttop);
// The grid was rebuilt, so the remembered row goes back to 0.
parent._m_lastrow = (int) (0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;

case 17:
this.state = 18;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
// Any failure in the try block is logged, and the caller gets False instead of an exception.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;

case 18:
this.state = -1;
this.catchState = 0;
 if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}
// Drives the pull-to-refresh indicator: spins the icon while waiting and slides the panel away when done.
public static class ResumableSub_timer_refresh_Tick extends BA.ResumableSub {
public ResumableSub_timer_refresh_Tick(com.pelrador.cop.copg08 parent) {
this.parent = parent;
}
com.pelrador.cop.copg08 parent;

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
//if
this.state = 19;
// mWaitRefresh below 0 means waiting is over. Otherwise it is the current spin angle.
if (parent._mwaitrefresh<0) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// The finish steps run only once per drop-down: the flag is cleared and the timer disabled before
// the first Sleep, so later ticks cannot repeat them.
if (parent._mdropdown) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._mdropdown = anywheresoftware.b4a.keywords.Common.False;
parent._timer_refresh.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._starty = parent._endy;
parent._endy = (float) (0);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 23;
return;
case 23:
this.state = 10;
;
// The first animation sets the panel to mRefreshTop for top, width and height. The second moves it
// to mRefreshTop plus 10dip above the top edge, out of view.
parent._pn_refresh.SetLayoutAnimated((int) (100),parent._pn_refresh.getLeft(),parent._mrefreshtop,parent._mrefreshtop,parent._mrefreshtop);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 24;
return;
case 24:
this.state = 10;
;
parent._pn_refresh.SetLayoutAnimated((int) (200),parent._pn_refresh.getLeft(),(int)(-parent._mrefreshtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),parent._mrefreshtop,parent._mrefreshtop);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1));
this.state = 25;
return;
case 25:
this.state = 10;
;
// The icon's rotation is reset to 0 so the next pull starts upright, and paging is enabled again.
parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject()))),"",(float) (0));
parent._mviewpager.setPagingEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._merp._toastmessageshow2("已刷新",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;
if (true) break;

case 10:
this.state = 19;
;
 if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 18;
// Each tick adds 30 degrees. Once the angle exceeds mMaxWait it becomes -1, and the next tick
// finishes. For example, with mMaxWait 300, 300 becomes 330, 330 becomes -1, and the tick after
// that slides the panel away.
if (parent._mwaitrefresh>parent._mmaxwait) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
parent._mwaitrefresh = (int) (-1);
 if (true) break;

case 17:
this.state = 18;
parent._mwaitrefresh = parent._mwaitrefresh+30;
parent._erppublic._rotation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._iv_refresh.getObject()))),"",(float) (parent._mwaitrefresh));
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 22;
;
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
 if (true) break;
if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
}
}
}
}
