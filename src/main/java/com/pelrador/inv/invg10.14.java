package com.pelrador.inv;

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

/**
 * B4A class whose cmdOpen loads one saved record into the combo boxes held by _svp, then reloads
 * the grid; cmdPrint's resumable state is declared below.
 */
public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * Read in triples from index 3: a view index into _svp, a "1" flag for a two-value combo, and
     * a "1" flag for passing the value through erppublic._val. Indices 0 to 2 are not read here.
     */
    public String[] _mopennameary = null;
    /**
     * Upper bound for the triple start index. The loop reads up to index _mopennamelen + 2, so
     * _mopennameary needs at least _mopennamelen + 3 entries.
     */
    public int _mopennamelen = 0;
    public PanelWrapper _svp = null;
    public String _showbackstr = "";
    public String _m_bootgrid = "";
    public erppublic _erppublic = null;

    /**
     * Resumable body of cmdOpen. It returns an _ftypereturn on success, but false from the catch
     * path, so callers must handle both result types.
     */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        public ResumableSub_cmdOpen(com.pelrador.inv.invg10 parent,String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }
        com.pelrador.inv.invg10 parent;
        String _m_no;
        int limit28;
        int limit46;
        int step28;
        int step46;
        String _approvedcode = "";
        erppublic._ftypereturn _mreturn = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        erprun _run = null;
        String cellText = "";
        int _i = 0;
        int _x = 0;
        erpcombobox _cob = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        boolean _resuboolean = false;

        /**
         * Each case sets the next state before it runs, so a WaitFor can return and later resume
         * at the stored state.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // state machine; an exception jumps to catchState when one is set
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            //return final result
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            _approvedcode = "";
                            _mreturn = new erppublic._ftypereturn();
                            _sb = new StringBuilderWrapper();
                            _run = new erprun();
                            cellText = "";
                            _i = 0;
                            _x = 0;
                            _cob = new erpcombobox();
                            break;
                        case 1:
                            state = 56;
                            catchState = 55;
                            state = 3;
                            break;
                        case 3:
                            //try
                            state = 4;
                            catchState = 55;
                            _mreturn.Initialize();
                            _run._initialize(ba);
                            _sb.Initialize();
                            // _mopenfields must begin with the group, user and flag columns (keys
                            // "0", "1", "2"). The fields read by the triple loop follow in the
                            // same order.
                            _sb.Append("SELECT ").Append(parent._mopenfields);
                            // _showbackstr is joined straight onto the table name with no
                            // separator. The table name is repeated as its own alias so that
                            // _mgridjoina and the WHERE clause can qualify columns by it.
                            _sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                            _sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
                            // The record number is sent as the @0 parameter, prefixed with a tab,
                            // rather than concatenated into the SQL.
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                            state = 57;
                            return;
                        case 57:
                            state = 4;
                            _listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                            break;
                        case 4:
                            state = 53;
                            // Row 1 is the first row read, so at least two entries are needed.
                            // With fewer, the code skips straight to the return, leaving Flag and
                            // Limit unset and _setapproved and _toloadgrid uncalled.
                            if (_listrs.getSize()>1) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            _temprs = new anywheresoftware.b4a.objects.collections.Map();
                            _temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) (_listrs.Get((int) (1))));
                            // Throws, and so ends in the catch path, if column "2" does not parse
                            // as a number after _val.
                            _mreturn.FLag = (int)(Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("2"))))));
                            break;
                        case 7:
                            state = 14;
                            // A null in column "1" or "0" throws on equals and ends in the catch
                            // path.
                            if (_temprs.Get((Object)("1")).equals((Object)(erppublic._landinguserno))) {
                                state = 9;
                            }
                            else {
                                if (_temprs.Get((Object)("0")).equals((Object)(erppublic._landinggroup))) {
                                    state = 11;
                                }
                                else {
                                    state = 13;
                                }
                            }
                            break;
                        case 9:
                            state = 14;
                            // Limit is 0 when the record's user matches the logged-in user, 3 when
                            // only the group matches, and 4 otherwise.
                            _mreturn.Limit = (int) (0);
                            break;
                        case 11:
                            state = 14;
                            _mreturn.Limit = (int) (3);
                            break;
                        case 13:
                            state = 14;
                            _mreturn.Limit = (int) (4);
                            break;
                        case 14:
                            state = 15;
                            // _x is pre-incremented before each read, so the first field comes
                            // from column 3, just after the three header columns.
                            _x = (int) (2);
                            break;
                        case 15:
                            state = 52;
                            // Both branches read the same columns. This one reads by position; the
                            // other reads by the string key of the same index, so the map's order
                            // and keys must agree.
                            if (erppublic._sdkversion>19) {
                                state = 17;
                            }
                            else {
                                state = 35;
                            }
                            break;
                        case 17:
                            state = 18;
                            break;
                        case 18:
                            state = 33;
                            step28 = 3;
                            limit28 = parent._mopennamelen;
                            _i = (int) (3);
                            state = 58;
                            break;
                        case 58:
                            state = 33;
                            // Example with _mopennamelen = 6: _i takes the values 3 and 6, so two
                            // fields are loaded.
                            if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) {
                                state = 20;
                            }
                            break;
                        case 59:
                            state = 58;
                            _i = _i + step28;
                            break;
                        case 20:
                            state = 21;
                            // The tag of the view at this index must be an erpcombobox, or the
                            // cast throws.
                            _cob = (erpcombobox)(parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
                            break;
                        case 21:
                            state = 32;
                            // A two-value combo uses two columns. For example, with _x = 2 the
                            // text comes from column 3, the value from column 4, and _x ends at 4.
                            if (parent._mopennameary[_i+1].equals(BA.NumberToString(1))) {
                                state = 23;
                            }
                            else {
                                state = 25;
                            }
                            break;
                        case 23:
                            state = 32;
                            // This path adds the item and sets the back value but never calls
                            // _settext.
                            cellText = BA.ObjectToString(_temprs.GetValueAt(_x+1));
                            _x = (int)(_x+2);
                            _cob._additem(cellText,BA.ObjectToString(_temprs.GetValueAt(_x)),true);
                            break;
                        case 25:
                            state = 26;
                            // A single-value field uses one column. The _val flag in the third
                            // slot is only checked on this path.
                            _x = (int)(_x+1);
                            break;
                        case 26:
                            state = 31;
                            if (parent._mopennameary[_i+2].equals("1")) {
                                state = 28;
                            }
                            else {
                                state = 30;
                            }
                            break;
                        case 28:
                            state = 31;
                            cellText = erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt(_x)));
                            break;
                        case 30:
                            state = 31;
                            cellText = BA.ObjectToString(_temprs.GetValueAt(_x));
                            break;
                        case 31:
                            state = 32;
                            _cob._settext(cellText);
                            break;
                        case 32:
                            state = 59;
                            // The back value is set from the same text on both paths.
                            _cob._setback(cellText);
                            break;
                        case 33:
                            state = 52;
                            break;
                        case 35:
                            state = 36;
                            break;
                        case 36:
                            state = 51;
                            step46 = 3;
                            limit46 = parent._mopennamelen;
                            _i = (int) (3);
                            state = 60;
                            break;
                        case 60:
                            state = 51;
                            if ((step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46)) {
                                state = 38;
                            }
                            break;
                        case 61:
                            state = 60;
                            _i = _i + step46;
                            break;
                        case 38:
                            state = 39;
                            _cob = (erpcombobox)(parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
                            break;
                        case 39:
                            state = 50;
                            if (parent._mopennameary[_i+1].equals(BA.NumberToString(1))) {
                                state = 41;
                            }
                            else {
                                state = 43;
                            }
                            break;
                        case 41:
                            state = 50;
                            // Same column arithmetic as the positional branch, with the index
                            // turned into a string key.
                            cellText = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x+1)+""));
                            _x = (int)(_x+2);
                            _cob._additem(cellText,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)+"")),true);
                            break;
                        case 43:
                            state = 44;
                            _x = (int)(_x+1);
                            break;
                        case 44:
                            state = 49;
                            if (parent._mopennameary[_i+2].equals("1")) {
                                state = 46;
                            }
                            else {
                                state = 48;
                            }
                            break;
                        case 46:
                            state = 49;
                            cellText = erppublic._val(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)+"")));
                            break;
                        case 48:
                            state = 49;
                            cellText = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)+""));
                            break;
                        case 49:
                            state = 50;
                            _cob._settext(cellText);
                            break;
                        case 50:
                            state = 61;
                            _cob._setback(cellText);
                            break;
                        case 51:
                            state = 52;
                            break;
                        case 52:
                            state = 53;
                            // The approved state and grid are applied only after every combo has
                            // been filled, and only when a row was found.
                            _approvedcode = parent._getobjectvalue("CW006",(byte) (0));
                            parent._setapproved(_approvedcode);
                            // The Boolean result is stored but does not change what is returned.
                            Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("CW001",(byte) (0)),parent._getobjectvalue("CW002",(byte) (0))));
                            state = 62;
                            return;
                        case 62:
                            state = 53;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 53:
                            state = 56;
                            // Sure is set to true even when no row was found.
                            _mreturn.Sure = true;
                            Common.ReturnFromResumableSub(this, _mreturn);
                            return;
                        case 55:
                            state = 56;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            // Any exception after catchState is set is logged here and returns
                            // false, not an _ftypereturn.
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 56:
                            state = -1;
                            this.catchState = 0;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no catch state set, the exception is passed to the caller instead of
                    // being routed to a case.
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
     * Holds cmdPrint's arguments and its locals across waits.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        public ResumableSub_cmdPrint(com.pelrador.inv.invg10 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        com.pelrador.inv.invg10 parent;
        boolean _justprint;
        boolean _mlotprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _a = "";
        int step32;
        int limit32;
        String[] cols;
        String _mlastselectindex = "";
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary;
        int step56;
        int limit56;
        int step77;
        int limit77;
        int step88;
        int limit88;
    }

}
