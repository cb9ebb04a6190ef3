package com.pelrador.sfc;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

// Resumable subs that read and save the combo-box snapshot, show the image field
// for a grid row, and handle the toolbar clicks and scanning.
public class sfct06 extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public PanelWrapper _svp = null;
public String _m_programid = "";
/**
 * Row last passed to ShowImg. It is set even when the image lookup fails.
 */
public int _m_lastrow = 0;
public B4XViewWrapper.XUI _xui = null;
public erppublic _erppublic = null;

public static class ResumableSub_ShowImg extends BA.ResumableSub {
public ResumableSub_ShowImg(sfct06 parent,erpgrid _mgrid,int _row) {
this.parent = parent;
this._mgrid = _mgrid;
this._row = _row;
}
sfct06 parent;
erpgrid _mgrid;
int _row;
String _mtype = "";
String _mno = "";
int[] keyIndexes = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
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
_mtype = "";
_mno = "";
keyIndexes = new int[3];
_run = new erprun();
_sb = new StringBuilderWrapper();
break;
case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// The row is recorded before the query, so it is kept even if the lookup fails.
parent._m_lastrow = _row;
keyIndexes[0] = _mgrid._getfieldsindex("KA001");
keyIndexes[1] = _mgrid._getfieldsindex("KA002");
_mtype = _mgrid._text(_row,keyIndexes[0]);
_mno = _mgrid._text(_row,keyIndexes[1]);
_sb.Initialize();
// Each parameter is preceded by a tab and fills @0, then @1. A type "A" and number "7" give
// "\tA\t7".
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mtype);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mno);
_run._initialize(ba);
// wait for the query result: the image field of the row's item
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT CB038 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 7;
return;
case 7:
this.state = 6;
_resustr = (String) result[0];
parent._setobjectvalue("INVCB.CB038",_resustr,"",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
break;

case 5:
//catch
this.state = 6;
this.catchState = 0;
// Errors are logged and not rethrown. When the query fails, the image field is left unchanged.
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        } catch (Exception e) {
            // An exception jumps to the state held in catchState. With catchState 0 it propagates
            // to the caller instead.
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
 * Restores combo box text and titles from the private data saved for this program, and returns
 * True on success.
 */
public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
public ResumableSub_subReadSnapshot(sfct06 parent) {
this.parent = parent;
}
sfct06 parent;
erprun _run = null;
List _mlist = null;
erpcombobox _cob = null;
JSONParser _mjson = null;
int _i = 0;
int _lastindex = 0;
String _divisionid = "";
String _resustr = "";
String[] _tem = null;
ConcreteViewWrapper _obj = null;
BA.IterableList group20;
int index20;
int groupLen20;
int step16;
int limit16;
int step24;
int limit24;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {

            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_run = new erprun();
_mlist = new List();
_cob = new erpcombobox();
_mjson = new JSONParser();
_i = 0;
_lastindex = 0;
_divisionid = "";
break;
case 1:
//try
this.state = 34;
this.catchState = 33;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 33;
_run._initialize(ba);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._readprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,"2",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))),"_"));
this.state = 35;
return;
case 35:
this.state = 4;
_resustr = (String) result[0];
break;

case 4:
//if
this.state = 7;
// A reply shorter than 20 characters counts as no saved snapshot. The sub then returns False and
// leaves every combo box as it is.
if (_resustr.length()<20) {
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 7:
{
this.state = 8;
// The reply is a JSON array of strings in name, text, title triples, the same layout
// subSaveSnapshot writes.
_mjson.Initialize(_resustr);
_mlist = _mjson.NextArray();
int size = _mlist.getSize();
_lastindex = size-1;
_tem = new String[size];
Arrays.fill(_tem,"");
break;
}

case 8:
//for
this.state = 11;
step16 = 1;
limit16 = _lastindex;
_i = 0;
this.state = 36;
break;

case 10:
this.state = 37;
_tem[_i] = BA.ObjectToString(_mlist.Get(_i));
break;

case 37:
this.state = 36;
_i += step16;
break;

case 36:
this.state = 11;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 10;
break;

case 11:
this.state = 12;
_mlist.Initialize();
break;

case 12:
//for each view in svp
this.state = 31;
// Nested views are searched too. Only views whose tag is an erpcombobox are restored.
_obj = new ConcreteViewWrapper();
group20 = parent._svp.GetAllViewsRecursive();
index20 = 0;
groupLen20 = group20.getSize();
this.state = 38;
break;

case 14:
this.state = 15;
break;

case 15:
//if
this.state = 30;
if (_obj.getTag() instanceof erpcombobox) {
this.state = 17;
}
break;

case 17:
this.state = 18;
_cob = (erpcombobox)(_obj.getTag());
_divisionid = _cob._getname();
break;

case 18:
//for: entries are stored as name, text, title
this.state = 29;
// Stepping by 3 visits only the name slots, so a text or title equal to a combo name is never
// matched. Six entries give _lastindex 5, so _i takes 0 and 3.
step24 = 3;
limit24 = _lastindex;
_i = 0;
this.state = 40;
break;

case 20:
this.state = 21;
break;

case 21:
//if
this.state = 28;
if ((_tem[_i]).equals(_divisionid)) {
this.state = 23;
}
break;

case 23:
this.state = 24;
_cob._settext(_tem[_i+1]);
break;

case 24:
//if
this.state = 27;
// An empty stored title keeps the title the combo box already has.
if (_tem[_i+2].length()>0) {
this.state = 26;
}
break;

case 26:
this.state = 27;
_cob._settitle(_tem[_i+2]);
break;

case 27:
// entry found: leave the inner loop
this.state = 28;
this.state = 29;
break;

case 28:
this.state = 41;
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 39;
break;
case 31:
this.state = 34;
// Buttons are refreshed only after every combo box has been restored.
parent._subrefreshbuuton();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 33:
//catch
this.state = 34;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
// Any failure ends here with False. This includes an array whose length is not a multiple of
// three, where reading _i+1 or _i+2 goes out of bounds.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 34:
this.state = -1;
this.catchState = 0;
break;

case 38:
this.state = 31;
if (index20 < groupLen20) {
this.state = 14;
_obj = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group20.Get(index20))));}
break;

case 39:
this.state = 38;
index20++;
break;
case 40:
this.state = 29;
if ((step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24)) this.state = 20;
break;

case 41:
this.state = 40;
_i += step24;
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
 * Builds the tab-separated SavePrivateData request for the combo boxes and returns it as a string
 * without sending it.
 */
public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
public ResumableSub_subSaveSnapshot(sfct06 parent) {
this.parent = parent;
}
sfct06 parent;
List _mlist = null;
erpcombobox _cob = null;
JSONParser.JSONGenerator _mjson = null;
StringBuilderWrapper _sb = null;
ConcreteViewWrapper _obj = null;
BA.IterableList group7;
int index7;
int groupLen7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {

            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_mlist = new List();
_cob = new erpcombobox();
_mjson = new JSONParser.JSONGenerator();
_sb = new StringBuilderWrapper();
break;
case 1:
//try
this.state = 14;
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
_mlist.Initialize();
break;

case 4:
//for each view in svp
this.state = 11;
_obj = new ConcreteViewWrapper();
group7 = parent._svp.GetAllViewsRecursive();
index7 = 0;
groupLen7 = group7.getSize();
this.state = 15;
break;

case 6:
this.state = 7;
break;

case 7:
//if
this.state = 10;
if (_obj.getTag() instanceof erpcombobox) {
this.state = 9;
}
break;

case 9:
this.state = 10;
_cob = (erpcombobox)(_obj.getTag());
// The name, text, title order must match the triples subReadSnapshot expects.
_mlist.Add((Object)(_cob._getname()));
_mlist.Add((Object)(_cob._gettext()));
_mlist.Add((Object)(_cob._gettitle()));
break;

case 10:
this.state = 16;
break;
case 11:
this.state = 14;
_mjson.Initialize2(_mlist);
_sb.Initialize();
// Every field is preceded by a tab, so the string starts with a tab. The program id, "2" and "_"
// match the arguments subReadSnapshot reads with.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("SavePrivateData");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("2");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append(_mjson.ToString());
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))).Append("_");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_sb.ToString());
return;

case 13:
//catch
this.state = 14;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
// On error an empty string is returned. The Back handler still passes it on to the callback.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");
return;

case 14:
this.state = -1;
this.catchState = 0;
break;

case 15:
this.state = 11;
if (index7 < groupLen7) {
this.state = 6;
_obj = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group7.Get(index7))));}
break;

case 16:
this.state = 15;
index7++;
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
public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
public ResumableSub_ToolBar1_click(sfct06 parent,String _key,boolean _islong) {
this.parent = parent;
this._key = _key;
this._islong = _islong;
}
sfct06 parent;
String _key;
boolean _islong;
RuntimePermissions _rp = null;
boolean _result = false;
erpcodebar _mscancodebar = null;
String _resustr = "";
erpcodebar3 _mscancodebar3 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {

            case -1:
return;
case 0:
this.state = 1;
break;
case 1:
//try
this.state = 33;
this.catchState = 32;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 32;
break;

case 4:
//select
this.state = 30;
// Keys other than these four fall through and do nothing.
switch (BA.switchObjectToInt(_key,"New","More","CodeBar","Back")) {
case 0: {
this.state = 6;
 break; }
case 1: {
this.state = 8;
 break; }
case 2: {
this.state = 10;
 break; }
case 3: {
this.state = 25;
 break; }
}
break;

case 6:
this.state = 30;
break;

case 8:
this.state = 30;
parent._openmenu(_islong);
break;

case 10:
this.state = 11;
_rp = new RuntimePermissions();
// ask the caller whether the camera permission is granted
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.CAMERA"));
this.state = 34;
return;
case 34:
this.state = 11;
_result = (Boolean) result[0];
break;

case 11:
//if
this.state = 23;
if (_result) {
this.state = 13;
}
break;

case 13:
this.state = 14;
break;

case 14:
//if
this.state = 19;
// The scanner class is picked by the shared erppublic._defascancodebar flag. Both are expected to
// return a String.
if (erppublic._defascancodebar) {
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_mscancodebar = new erpcodebar();
_mscancodebar._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
this.state = 35;
return;
case 35:
this.state = 19;
_resustr = (String) result[0];
break;

case 18:
this.state = 19;
_mscancodebar3 = new erpcodebar3();
_mscancodebar3._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
this.state = 36;
return;
case 36:
this.state = 19;
_resustr = (String) result[0];
break;

case 19:
//if
this.state = 22;
// An empty scan result is ignored and not checked.
if (_resustr.length()>0) {
this.state = 21;
}
break;

case 21:
this.state = 22;
parent._checkcodetype(_resustr);
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 30;
break;

case 25:
this.state = 26;
// The snapshot is built before the callback hears about Back, and its string is passed along as
// the second argument.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
this.state = 37;
return;
case 37:
this.state = 26;
_resustr = (String) result[0];
break;

case 26:
//if
this.state = 29;
// Only a _Click sub taking two arguments is called. Otherwise Back does nothing beyond building
// the snapshot.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) {
this.state = 28;
}
break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Back",_resustr);
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 33;
break;

case 32:
//catch
this.state = 33;
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 33:
this.state = -1;
this.catchState = 0;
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
public static class ResumableSub_ToScan extends BA.ResumableSub {
public ResumableSub_ToScan(sfct06 parent,boolean _outexcel,String _mworkcenter,String _mworkname) {
this.parent = parent;
this._outexcel = _outexcel;
this._mworkcenter = _mworkcenter;
this._mworkname = _mworkname;
}
sfct06 parent;
boolean _outexcel;
String _mworkcenter;
String _mworkname;
String _msdate = "";
String _medate = "";
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sbwhere = null;
erprun _run = null;
long _datediff = 0L;
int _j = 0;
int _w = 0;
erpgrid _mgrid = null;
String _a = "";
int _mlastleft = 0;
int _mlasttop = 0;
String _vbback = "";
String _theno = "";
String[] _subarg = null;
int _km = 0;
int _mmonth = 0;
int _myear = 0;
int _answer = 0;
String _msorted = "";
boolean _resuboolean = false;
String _resustr = "";
String[] _cells = null;
}
}
