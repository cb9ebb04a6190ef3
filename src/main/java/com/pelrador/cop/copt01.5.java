package com.pelrador.cop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import de.amberhome.actionbarhelper.MenuItemWrapper;

import erp80.library.erpcombobox;
import erp80.library.erprun;
import erp80.library.erpselectdate;
import java.util.Arrays;

/**
 * Page class whose async flows are resumable subs; each keeps its locals in fields so they survive
 * every Wait For resume.
 */
public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

// Lets the user pick a date range and writes it into GJ002 / GJ003.
public static class ResumableSub_GJ003_ButtonClick extends BA.ResumableSub {
public ResumableSub_GJ003_ButtonClick(copt01 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
copt01 parent;
erppublic._ftypecancel _cancel;
erpselectdate _mseldate = null;
String _startdate = "";
String _enddate = "";
String _result = "";
String[] _parts = null;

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
this.state = 10;
this.catchState = 9;
// Entering the try body with catchState 9, so any exception there ends in the logging state
// instead of propagating.
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// Set before the dialog opens; nothing shown here clears it, whatever the user picks.
_cancel.IsCancel = parent.__c.True;
_mseldate = new erpselectdate();
_mseldate._initialize(ba,parent,"");
_startdate = "";
_enddate = "";
_startdate = parent._getobjectvalue("GJ002",(byte) (0));
_enddate = parent._getobjectvalue("GJ003",(byte) (0));
// Execution resumes at state 11 with the dialog's selection string in result[0].
parent.__c.WaitFor("complete", ba, this, _mseldate._getselectdate(_startdate,_enddate));
this.state = 11;
return;
case 11:
this.state = 4;
_result = (String)(result[0]);
if (true) break;

case 4:
this.state = 7;
// An empty selection skips the update and leaves GJ002 and GJ003 unchanged.
if (_result.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
// The selection comes back tab separated: [0] display text, [1] start date, [2] end date.
this.state = 7;
_parts = new String[(int) (0)];
Arrays.fill(_parts,"");
// For "text\tS\tE", GJ002 gets "S" and GJ003 gets "E" with "text" as its display value. Fewer than
// three fields throws, and state 9 logs it.
_parts = parent.__c.Regex.Split("\t",_result);
parent._setobjectvalue("GJ002",_parts[(int) (1)],"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("GJ003",_parts[(int) (2)],_parts[(int) (0)],parent.__c.True,parent.__c.False);
if (true) break;

case 7:
this.state = 10;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;


            }
        }
        } catch (Exception e) {
            // With no handler state set, the exception propagates; otherwise control jumps to the
            // handler state and the exception is stored for LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
// Loads a work order (optionally a package) and fills the form fields; returns true on success.
public static class ResumableSub_mLoadMoc extends BA.ResumableSub {
public ResumableSub_mLoadMoc(copt01 parent,String _mtype,String _mno,String _mpackno) {
this.parent = parent;
this._mtype = _mtype;
this._mno = _mno;
this._mpackno = _mpackno;
}
copt01 parent;
String _mtype;
String _mno;
String _mpackno;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
if (true) break;

case 1:
this.state = 19;
this.catchState = 18;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 18;
_run._initialize(ba);
_sb.Initialize();
// Each value is appended tab-prefixed in @0, @1, @2 order, e.g. type "5101" and number "A1" give
// "\t5101\tA1".
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
if (true) break;

case 4:
this.state = 9;
// A package number switches to the SFCLP query and adds a third parameter. Otherwise MOCKA is
// queried with two empty trailing columns, so both result sets keep columns 0 to 9.
if (_mpackno.length()>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_sb.Append("\t").Append(_mpackno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,LP003,RTRIM(LP005)+'/'+RTRIM(LP006)+'/'+RTRIM(LP007)+'/'+RTRIM(LP008) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 LEFT JOIN INVCB ON CB001=KA006 WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));
this.state = 20;
return;
case 20:
this.state = 9;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 9;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,'','' FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 21;
return;
case 21:
this.state = 9;
_listrs = (List) result[0];
if (true) break;

case 9:
// Row 0 is the header, so fewer than two rows means no data.
this.state = 12;
if (_listrs.getSize()<2) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._toastmessageshow2("工单不存在",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 12:
this.state = 13;
// Row 1 is the first data row; its map is keyed by column index as a string, "0" to "9".
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
parent._setobjectvalue("LO001",_mtype,"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LO002",_mno,"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB038",BA.ObjectToString(_temprs.Get("0")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("MOCKA.KA040",BA.ObjectToString(_temprs.Get("1")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("MOCKA.KA053",BA.ObjectToString(_temprs.Get("2")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB002",BA.ObjectToString(_temprs.Get("3")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB003",BA.ObjectToString(_temprs.Get("4")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("MOCKA.KA006",BA.ObjectToString(_temprs.Get("5")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB004",BA.ObjectToString(_temprs.Get("6")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB005",BA.ObjectToString(_temprs.Get("7")),"",parent.__c.True,parent.__c.False);
if (true) break;

case 13:
this.state = 16;
// LP003 is filled only for a package, taking column 8 as the value and the joined column 9 as its
// display text.
if (_mpackno.length()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._setobjectvalue("LP003",BA.ObjectToString(_temprs.Get("8")),BA.ObjectToString(_temprs.Get("9")),parent.__c.True,parent.__c.False);
if (true) break;

case 16:
this.state = 19;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 18:
this.state = 19;
this.catchState = 0;
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
// Errors return False just like a missing work order, so callers cannot tell the two apart.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 19:
this.state = -1;
this.catchState = 0;
if (true) break;


            }
        }
        } catch (Exception e) {
            // With no handler state set, the exception propagates; otherwise control jumps to the
            // handler and the exception is stored for LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_Repaint extends BA.ResumableSub {
public ResumableSub_Repaint(copt01 parent) {
this.parent = parent;
}
int limit28;
int limit66;
int limit97;
int step28;
int step66;
int step97;
String _a = "";
int _l1 = 0;
byte[] _pageindex = null;
MenuItemWrapper _mmenuitem = null;
boolean _u = false;
erprun _run = null;
String _resustr = "";
int _i = 0;
boolean _resuboolean = false;
ButtonWrapper _but = null;
CanvasWrapper _canv = null;
StringBuilderWrapper _sb = null;
String _b = "";
String _e = "";
String[] _c = null;
int _z = 0;
String _msql = "";
Map _temprs = null;
List _listrs = null;
erpcombobox _cob = null;
copt01 parent;
}
}
