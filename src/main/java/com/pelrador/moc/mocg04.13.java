package com.pelrador.moc;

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

public class mocg04 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public PanelWrapper _svp = null;
    public String _showbackstr = "";
    public String _m_bootgrid = "";
    public erppublic _erppublic = null;

       public static class ResumableSub_cmdPrint extends BA.ResumableSub {
       public ResumableSub_cmdPrint(com.pelrador.moc.mocg04 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
this.parent = parent;
this._justprint = _justprint;
this._mlotprint = _mlotprint;
this._mpara = _mpara;
}
int limitFirstLoop;
int limitSecondLoop;
int limitThirdLoop;
int limitFourthLoop;
int stepFirstLoop;
int stepSecondLoop;
int stepThirdLoop;
int stepFourthLoop;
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
String _a = "";
String[] _c = null;
String _mlastselectindex = "";
List _listrs = null;
erppopupselect _mpopupselect = null;
String _resustr = "";
String[] _mprintary = null;
com.pelrador.moc.mocg04 parent;
boolean _justprint;
boolean _mlotprint;
String _mpara;
}
public static class ResumableSub_cmdOpen extends BA.ResumableSub {
public ResumableSub_cmdOpen(com.pelrador.moc.mocg04 parent,String _m_no) {
this.parent = parent;
this._m_no = _m_no;
}
int limitModern;
int limitLegacy;
int stepModern;
int stepLegacy;
String _approvedcode = "";
erppublic._ftypereturn _mreturn = null;
StringBuilderWrapper _sb = null;
erprun _run = null;
String _a = "";
int _i = 0;
int _x = 0;
erpcombobox _cob = null;
List _listrs = null;
Map _temprs = null;
boolean _resuboolean = false;
com.pelrador.moc.mocg04 parent;
String _m_no;

// Resumable state machine: each case is one step of the sub; Wait For suspends by returning
// and resumes here with the awaited result in result[0].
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
_a = "";
_i = 0;
_x = 0;
_cob = new erpcombobox();
continue;

case 1:
//try
this.state = 56;
this.catchState = 55;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("SELECT ").Append(parent._mopenfields);
// _m_bootgrid is appended twice, once after the _showbackstr prefix as the table and once as its
// alias, so _mgridjoina and the WHERE clause can qualify columns with it.
_sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
_sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_sb.ToString(),"\t"+_m_no));
this.state = 57;
return;

case 57:
this.state = 4;
_listrs = (List) result[0];
continue;

case 4:
//if
this.state = 53;
// Entry 1 is the first record read, so a result with one entry or fewer skips all loading yet
// still returns Sure = true.
if (_listrs.getSize()>1) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
_temprs = new Map();
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
// Column "2" goes through _val and is parsed as a double, then truncated to int.
_mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("2"))));
continue;

case 7:
//if
this.state = 14;
// The user check comes before the group check, so a user's own record gets Limit 0 even when the
// group also matches.
if (_temprs.Get("1").equals(erppublic._landinguserno)) {
this.state = 9;
continue;
}
if (_temprs.Get("0").equals(erppublic._landinggroup)) {
this.state = 11;
continue;
}
this.state = 13;
continue;

case 9:
this.state = 14;
// own record
_mreturn.Limit = 0;
continue;

case 11:
this.state = 14;
// same group
_mreturn.Limit = 3;
continue;

case 13:
this.state = 14;
_mreturn.Limit = 4;
continue;

case 14:
this.state = 15;
// Columns 0 to 2 hold group, user and flag. Each field advances _x before reading, so field values
// start at column 3.
_x = 2;
continue;

case 15:
//if: newer SDKs read the row by position, older ones by key
this.state = 52;
if (erppublic._sdkversion>19) {
this.state = 17;
continue;
}
this.state = 35;
continue;

case 17:
this.state = 18;
continue;

case 18:
//for
this.state = 33;
stepModern = 3;
// Each field takes three entries of _mopennameary: view index, pair flag and _val flag. Index _i+2
// is read, so the array needs at least _mopennamelen+3 entries.
limitModern = parent._mopennamelen;
_i = 3;
this.state = 58;
continue;

case 58:
this.state = 33;
if (stepModern > 0 && _i <= limitModern || stepModern < 0 && _i >= limitModern) {
this.state = 20;
}
continue;

case 59:
this.state = 58;
_i += stepModern;
continue;

case 20:
this.state = 21;
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
continue;

case 21:
//if
this.state = 32;
// A field flagged "1" uses two consecutive columns, _x-1 and _x. For example, with _x at 2 it
// reads columns 3 and 4. Any other field uses one column.
if (parent._mopennameary[_i+1].equals(BA.NumberToString(1))) {
this.state = 23;
continue;
}
this.state = 25;
continue;

case 23:
this.state = 32;
_x += 2;
// GetValueAt reads by position, so this relies on the map keeping its columns in query order.
_a = BA.ObjectToString(_temprs.GetValueAt(_x-1));
_cob._additem(_a,BA.ObjectToString(_temprs.GetValueAt(_x)),true);
continue;

case 25:
this.state = 26;
_x++;
continue;

case 26:
//if
this.state = 31;
if (parent._mopennameary[_i+2].equals("1")) {
this.state = 28;
continue;
}
this.state = 30;
continue;

case 28:
this.state = 31;
_a = erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt(_x)));
continue;

case 30:
this.state = 31;
_a = BA.ObjectToString(_temprs.GetValueAt(_x));
continue;

case 31:
this.state = 32;
_cob._settext(_a);
continue;

case 32:
this.state = 59;
// In the pair branch _a still holds the first of the two columns.
_cob._setback(_a);
continue;

case 33:
this.state = 52;
continue;

case 35:
this.state = 36;
continue;

case 36:
//for
this.state = 51;
stepLegacy = 3;
limitLegacy = parent._mopennamelen;
_i = 3;
this.state = 60;
continue;

case 60:
this.state = 51;
if (stepLegacy > 0 && _i <= limitLegacy || stepLegacy < 0 && _i >= limitLegacy) {
this.state = 38;
}
continue;

case 61:
this.state = 60;
_i += stepLegacy;
continue;

case 38:
this.state = 39;
_cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i])).getTag();
continue;

case 39:
//if
this.state = 50;
if (parent._mopennameary[_i+1].equals(BA.NumberToString(1))) {
this.state = 41;
continue;
}
this.state = 43;
continue;

case 41:
this.state = 50;
_x += 2;
// Reads by string key "3", "4" and so on, the same column sequence the positional branch walks.
_a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x-1)));
_cob._additem(_a,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x))),true);
continue;

case 43:
this.state = 44;
_x++;
continue;

case 44:
//if
this.state = 49;
if (parent._mopennameary[_i+2].equals("1")) {
this.state = 46;
continue;
}
this.state = 48;
continue;

case 46:
this.state = 49;
_a = erppublic._val(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x))));
continue;

case 48:
this.state = 49;
_a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)));
continue;

case 49:
this.state = 50;
_cob._settext(_a);
continue;

case 50:
this.state = 61;
_cob._setback(_a);
continue;

case 51:
this.state = 52;
continue;

case 52:
this.state = 53;
_approvedcode = parent._getobjectvalue("KI012",(byte) (0));
parent._setapproved(_approvedcode);
Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("KI001",(byte) (0)),parent._getobjectvalue("KI002",(byte) (0))));
this.state = 62;
return;

case 62:
this.state = 53;
_resuboolean = (Boolean) result[0];
continue;

case 53:
this.state = 56;
_mreturn.Sure = true;
Common.ReturnFromResumableSub(this, _mreturn);
return;

case 55:
//catch
this.state = 56;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
// On failure this returns false instead of an _ftypereturn, so callers must check the result type.
Common.ReturnFromResumableSub(this, false);
return;

case 56:
this.state = -1;
this.catchState = 0;
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            // A catchState of 0 means the step is outside the try block, so the exception
            // propagates.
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
