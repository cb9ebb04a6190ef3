package com.pelrador.cop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erppopupselect;
import erp80.library.erprun;

public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
public String _mgridjoina = "";
public String _mopenfields = "";
public String[] _mopennameary = null;
public int _mopennamelen = 0;
public int _lastflag = 0;
public PanelWrapper _svp = null;
public String _showbackstr = "";
public String _m_bootgrid = "";
public erppublic _erppublic = null;

/**
 * Resumable form of cmdOpen. It loads one record, fills the combo boxes from it, then reloads the
 * grid.
 */
public static class ResumableSub_cmdOpen extends BA.ResumableSub {
public ResumableSub_cmdOpen(copg08 parent,String _m_no) {
this.parent = parent;
this._m_no = _m_no;
}
copg08 parent;
String _m_no;
String _approvedcode = "";
erppublic._ftypereturn _mreturn = null;
StringBuilderWrapper _sb = null;
erprun _run = null;
String _value = "";
int _i = 0;
int _x = 0;
erpcombobox _cob = null;
List _listrs = null;
Map _temprs = null;
boolean _resuboolean = false;
int loopLimit29;
int loopStep29;
int loopLimit47;
int loopStep47;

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
_approvedcode = "";
_mreturn = new erppublic._ftypereturn();
_sb = new StringBuilderWrapper();
_run = new erprun();
_value = "";
_i = 0;
_x = 0;
_cob = new erpcombobox();
if (true) break;

case 1:
//try
this.state = 56;
this.catchState = 55;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
_sb.Initialize();
// _m_bootgrid is appended twice, as the table name and as its alias, which qualifies CreateDate.
// _m_no is bound to @0 and sent with a leading tab.
_sb.Append("SELECT ").Append(parent._mopenfields).Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid).Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
// the query result arrives asynchronously and is picked up in state 57
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_sb.ToString(),"\t"+_m_no));
this.state = 57;
return;

case 57:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
//if
this.state = 53;
// Row 1 is read below, so at least two rows are needed. With fewer, every field is left as it is
// and the sub still returns Sure as true.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_listrs.Get((int) (1))));
// This value is kept on the parent as well as in the return object.
parent._lastflag = (int) Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2")))));
_mreturn.FLag = parent._lastflag;
if (true) break;

case 7:
//if
this.state = 14;
// The user number is checked before the group. A row matching both gets Limit 0, a group-only
// match gets 3, and any other row gets 4.
if ((_temprs.Get((Object)("1"))).equals((Object)(parent._erppublic._landinguserno))) { 
this.state = 9;
}else if((_temprs.Get((Object)("0"))).equals((Object)(parent._erppublic._landinggroup))) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 9:
this.state = 14;
_mreturn.Limit = (int) (0);
 if (true) break;

case 11:
this.state = 14;
_mreturn.Limit = (int) (3);
 if (true) break;

case 13:
this.state = 14;
_mreturn.Limit = (int) (4);
 if (true) break;

case 14:
this.state = 15;
// Fields 0 to 2 were read above, so per-field columns start after index 2.
_x = (int) (2);
if (true) break;

case 15:
//if
this.state = 52;
// Both branches walk the same column layout. Above SDK 19 values are read by position; otherwise
// the row map is looked up by the index as a string key.
if (parent._erppublic._sdkversion>19) { 
this.state = 17;
}else {
this.state = 35;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
//for
this.state = 33;
this.loopStep29 = 3;
// _mopennameary holds triples from index 3: view index, combo flag, value-conversion flag. Reads
// go up to _i+2, so with _mopennamelen 9 the loop visits 3, 6 and 9 and needs indexes up to 11.
this.loopLimit29 = parent._mopennamelen;
_i = (int) (3) ;
this.state = 58;
if (true) break;

case 58:
this.state = 33;
if ((this.loopStep29 > 0 && _i <= this.loopLimit29) || (this.loopStep29 < 0 && _i >= this.loopLimit29)) this.state = 20;
if (true) break;

case 59:
this.state = 58;
_i = ((int)(0 + _i + this.loopStep29)) ;
if (true) break;

case 20:
this.state = 21;
_cob = (erpcombobox)(parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag());
if (true) break;

case 21:
//if
this.state = 32;
if ((parent._mopennameary[(int) (_i+1)]).equals(BA.NumberToString(1))) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 32;
// A combo field uses two columns and any other field uses one. For example, with _x at 2, the
// value comes from 3 and the text from 4, leaving _x at 4.
_value = BA.ObjectToString(_temprs.GetValueAt((int) (_x+1)));
_x = (int) (_x+2);
_cob._additem(_value,BA.ObjectToString(_temprs.GetValueAt(_x)),Common.True);
 if (true) break;

case 25:
this.state = 26;
_x = (int) (_x+1);
 if (true) break;

case 26:
//if
this.state = 31;
if ((parent._mopennameary[(int) (_i+2)]).equals("1")) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_value = parent._erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt(_x)));
 if (true) break;

case 30:
this.state = 31;
_value = BA.ObjectToString(_temprs.GetValueAt(_x));
 if (true) break;

case 31:
this.state = 32;
_cob._settext(_value);
 if (true) break;

case 32:
this.state = 59;
// In the combo branch _value is the item value, not the displayed text.
_cob._setback(_value);
 if (true) break;

case 33:
this.state = 52;
 if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
//for
this.state = 51;
this.loopStep47 = 3;
this.loopLimit47 = parent._mopennamelen;
_i = (int) (3) ;
this.state = 60;
if (true) break;

case 60:
this.state = 51;
if ((this.loopStep47 > 0 && _i <= this.loopLimit47) || (this.loopStep47 < 0 && _i >= this.loopLimit47)) this.state = 38;
if (true) break;

case 61:
this.state = 60;
_i = ((int)(0 + _i + this.loopStep47)) ;
if (true) break;

case 38:
this.state = 39;
_cob = (erpcombobox)(parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag());
if (true) break;

case 39:
//if
this.state = 50;
if ((parent._mopennameary[(int) (_i+1)]).equals(BA.NumberToString(1))) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 50;
_value = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString((_x+1))+"")));
_x = (int) (_x+2);
_cob._additem(_value,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)+""))),Common.True);
 if (true) break;

case 43:
this.state = 44;
_x = (int) (_x+1);
 if (true) break;

case 44:
//if
this.state = 49;
if ((parent._mopennameary[(int) (_i+2)]).equals("1")) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
_value = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)+""))));
 if (true) break;

case 48:
this.state = 49;
_value = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)+"")));
 if (true) break;

case 49:
this.state = 50;
_cob._settext(_value);
 if (true) break;

case 50:
this.state = 61;
_cob._setback(_value);
 if (true) break;

case 51:
this.state = 52;
 if (true) break;

case 52:
this.state = 53;
// The approved code is set before the grid loads. The grid load is awaited, so the sub only
// returns after it completes.
_approvedcode = parent._getobjectvalue("GP021",(byte) (0));
parent._setapproved(_approvedcode);
parent.__c.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("GP001",(byte) (0)),parent._getobjectvalue("GP002",(byte) (0))));
this.state = 62;
return;
case 62:
this.state = 53;
_resuboolean = (Boolean) result[0];
 if (true) break;

case 53:
this.state = 56;
_mreturn.Sure = Common.True;
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 55:
this.state = 56;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
// On failure the result is false rather than a return object, so callers must accept both.
Common.ReturnFromResumableSub(this, false);
return;

case 56:
this.state = -1;
this.catchState = 0;
 if (true) break;
 default:
 break;
        }
    }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception propagates.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_cmdPrint extends BA.ResumableSub {
public ResumableSub_cmdPrint(copg08 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mlotprint = _mlotprint;
this._mpara = _mpara;
}
copg08 parent;
boolean _justprint;
boolean _mlotprint;
String _mpara;
String _mhandtop = "";
String _mhandleft = "";
String _motherpara = "";
long _moption = 0L;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
String _mmoldno = "";
int _i = 0;
int _j = 0;
String _mlastselectno = "";
String _value = "";
String[] _c = null;
String _mlastselectindex = "";
List _listrs = null;
erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _mprintary = null;
int loopLimit77;
int loopStep77;
int loopLimit32;
int loopStep32;
int loopLimit88;
int loopStep88;
int loopLimit56;
int loopStep56;
}
}
