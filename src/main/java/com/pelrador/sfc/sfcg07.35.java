package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erprun;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _mgridjoina = "";
public String _mopenfields = "";
public String[] _mopennameary = null;
public int _mopennamelen = 0;
public String _m_bootgrid = "";
public List _m_objary = null;
public String[] _mtopspace = null;
public String[] _mapprovedxy = null;
public erppublic _erppublic = null;

/**
 * Loads this form's grid settings from SYSSB into the parent's fields and returns true, or false
 * after logging an error.
 */
public static class ResumableSub_funGetObjAry extends BA.ResumableSub {

public ResumableSub_funGetObjAry(sfcg07 parent) {
this.parent = parent;
}
StringBuilderWrapper _sb = null;
erprun _run = null;
Map _temprs = null;
List _listrs = null;
sfcg07 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
break;

case 1:
this.state = 10;
// Any exception from here on is logged and the sub returns false instead of throwing.
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
parent._m_objary.Initialize();
_sb.Initialize();
// The values for @0 and @1 are "SFCG07" and "0", each preceded by a tab.
_sb.Append(BA.ObjectToString(Common.Chr((int) (9)))).Append("SFCG07").Append(BA.ObjectToString(Common.Chr((int) (9)))).Append("0");
// Loads the grid layout settings of this form from SYSSB
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString()));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (List) result[0];
break;

case 4:
this.state = 7;
// Only entry 1 is read, so with fewer than two entries the fields keep their old values, _m_objary
// stays empty, and the result is still true.
if (_listrs.getSize()>1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_temprs = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), _listrs.Get((int) (1))));
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
// Column 1 is appended right after LG004 with no comma, so it must begin with one or be empty.
_sb.Append(parent._m_bootgrid).Append(".Creator,").Append(parent._m_bootgrid).Append(".FLag,").Append("SFCLG.LG004").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
parent._mopenfields = _sb.ToString();
// Two leading empty entries so the names line up with the field positions
parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
// This is the last index, not the count: "A,B" gives ["", "", "A", "B"] and 3.
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
// Each line of column 3 becomes one entry.
parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
break;

case 7:
this.state = 10;
Common.ReturnFromResumableSub(this, true);
return;

case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception goes to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_funGetWorkDate extends BA.ResumableSub {

public ResumableSub_funGetWorkDate(sfcg07 parent,String _workno,String _thedate,boolean _mnoshow,String _thetime) {
this.parent = parent;
this._workno = _workno;
this._thedate = _thedate;
this._mnoshow = _mnoshow;
this._thetime = _thetime;
}
sfcg07 parent;
String _workno;
String _thedate;
boolean _mnoshow;
String _thetime;
String _a = "";
String _d = "";
String _e = "";
String _dd = "";
String _ee = "";
int _i = 0;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
List _listrs = null;
}
}
