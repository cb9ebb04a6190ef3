package com.pelrador.inv;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;

/**
 * Form class whose cmdOpen loads one record into the combo boxes held as tags of the views in
 * _svp, then reloads the grid.
 */
public class invg05 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    public int _mopennamelen = 0;
    public PanelWrapper _svp = null;
    public String _showbackstr = "";
    public String _m_bootgrid = "";
    public erppublic _erppublic = null;

    /**
     * Resumable state machine for cmdOpen. Every step runs with catchState 55, so any exception is
     * logged and the sub returns false instead of an _ftypereturn; callers must handle both result
     * types.
     */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        public ResumableSub_cmdOpen(com.pelrador.inv.invg05 parent,String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }
        int limit28;
        int limit46;
        int step28;
        int step46;
        com.pelrador.inv.invg05 parent;
        String _m_no;
        String _approvedcode = "";
        erppublic._ftypereturn _mreturn = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        erp80.library.erprun _run = null;
        String _a = "";
        int _i = 0;
        int _x = 0;
        erp80.library.erpcombobox _cob = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;

                    case 0:
state = 1;
_approvedcode = "";
_mreturn = new erppublic._ftypereturn();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_a = "";
_i = 0;
_x = 0;
_cob = new erp80.library.erpcombobox();
this.catchState = 55;
this.state = 3;
if (true) break;

case 3:
//try
this.state = 4;
this.catchState = 55;
_mreturn.Initialize();
_run._initialize(ba);
_sb.Initialize();
_sb.Append("SELECT ").Append(parent._mopenfields);
// The table name is appended twice, once after _showbackstr and once as its own alias, so
// _mgridjoina and the WHERE clause can qualify columns with _m_bootgrid.
_sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
_sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
// The record number is bound to @0 and sent with a leading tab.
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_sb.ToString(),"\t"+_m_no));
this.state = 57;
return;
case 57:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 4:
//if
this.state = 53;
// At least two elements are needed because element 1 is the record read and element 0 is never
// used. With fewer, nothing is filled, yet Sure is still set and the default Limit and FLag are
// returned.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
// Column "2" holds the flag, so field reading starts after it, with _x at 2.
_mreturn.FLag = (int) (Double.parseDouble(parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2"))))));
if (true) break;

case 7:
//if
this.state = 14;
// The user match is checked before the group match. The owner gets Limit 0, the same group gets 3,
// and anyone else gets 4.
if ((_temprs.Get((Object)("1"))).equals((Object)(parent._erppublic._landinguserno))) { 
this.state = 9;
}else if((_temprs.Get((Object)("0"))).equals((Object)(parent._erppublic._landinggroup))) { 
this.state = 11;
}else {
this.state = 13;
}
if (true) break;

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
_x = (int) (2);
if (true) break;

case 15:
//if
this.state = 52;
// Both loops do the same work. Above SDK 19, columns are read by position with GetValueAt.
// Otherwise they are read by their string key, "3", "4" and so on, so both ways must agree on
// column order.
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
this.step28 = 3;
this.limit28 = (int) (parent._mopennamelen);
// _mopennameary holds triples from index 3: a view index in _svp, a "1" combo flag, and a "1"
// numeric flag. The loop includes _mopennamelen itself, so the array must reach _mopennamelen+2.
_i = (int) (3) ;
this.state = 58;
if (true) break;

case 58:
this.state = 33;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 20;
if (true) break;

case 59:
this.state = 58;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 20:
this.state = 21;
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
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
// A combo field uses two columns. For example, with _x=2, column 3 becomes the item text and
// column 4 its value, and _x ends at 4. No text is set here, but _setback still receives column 3.
_a = BA.ObjectToString(_temprs.GetValueAt((int) (_x+1)));
_x = (int) (_x+2);
_cob._additem(_a,BA.ObjectToString(_temprs.GetValueAt((int) (_x))),Common.True);
 if (true) break;

case 25:
this.state = 26;
// Any other field uses one column, passed through _val when its numeric flag is "1".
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
_a = parent._erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt((int) (_x))));
 if (true) break;

case 30:
this.state = 31;
_a = BA.ObjectToString(_temprs.GetValueAt((int) (_x)));
 if (true) break;

case 31:
this.state = 32;
_cob._settext(_a);
 if (true) break;

case 32:
this.state = 59;
_cob._setback(_a);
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
this.step46 = 3;
this.limit46 = (int) (parent._mopennamelen);
_i = (int) (3) ;
this.state = 60;
if (true) break;

case 60:
this.state = 51;
if ((step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46)) this.state = 38;
if (true) break;

case 61:
this.state = 60;
_i = ((int)(0 + _i + step46)) ;
if (true) break;

case 38:
this.state = 39;
_cob = (erp80.library.erpcombobox)(parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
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
_x = (int) (_x+2);
// The key is built after the increment, so _x-1 and _x point to the same two columns as in the
// positional branch.
_a = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x-1))));
_cob._additem(_a,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)))),Common.True);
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
_a = parent._erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x)))));
 if (true) break;

case 48:
this.state = 49;
_a = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_x))));
 if (true) break;

case 49:
this.state = 50;
_cob._settext(_a);
 if (true) break;

case 50:
this.state = 61;
_cob._setback(_a);
 if (true) break;

case 51:
this.state = 52;
 if (true) break;

case 52:
this.state = 53;
// The approved code is applied before the grid reload, which is keyed by CO001 and CO002. Its
// result is awaited before returning.
_approvedcode = parent._getobjectvalue("CO013",(byte) (0));
parent._setapproved(_approvedcode);
Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("CO001",(byte) (0)),parent._getobjectvalue("CO002",(byte) (0))));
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
parent._erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 56:
this.state = -1;
this.catchState = 0;
if (true) break;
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
     * Holds the locals and loop bounds of the cmdPrint resumable sub.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        public ResumableSub_cmdPrint(com.pelrador.inv.invg05 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;
        com.pelrador.inv.invg05 parent;
        boolean _justprint;
        boolean _mlotprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        int _moption = 0;
        erp80.library.erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _a = "";
        String[] _c = null;
        String _mlastselectindex = "";
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        erp80.library.erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;
    }
}
