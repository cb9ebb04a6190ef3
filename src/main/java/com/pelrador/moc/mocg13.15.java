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

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Holds the state of an open-by-key routine that runs as a resumable sub. Locals are kept as
     * fields so that they survive each WaitFor suspension, and resume() re-enters at whatever
     * value state holds.
     */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {

        public ResumableSub_cmdOpen(com.pelrador.moc.mocg13 parent,String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }
        com.pelrador.moc.mocg13 parent;
        String _m_no;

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
        int step28;
        int limit28;
        int step46;
        int limit46;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);
                            return;
                        case 0:
                            state = 1;
                            _approvedcode = "";
                            _mreturn = new erppublic._ftypereturn();
                            _sb = new StringBuilderWrapper();
                            _run = new erprun();
                            _a = "";
                            _i = 0;
                            _x = 0;
                            _cob = new erpcombobox();
                            // break only leaves the switch. The enclosing while loop then
                            // dispatches again on the new state, so every case moves the flow
                            // forward by setting state first.
                            if (true) break;

                        case 1:
                            //try
                            state = 56;
                            // Any exception thrown while catchState is 55 is routed to case 55.
                            // That case logs it and completes the sub with false instead of a
                            // _ftypereturn, so callers must handle both result types.
                            this.catchState = 55;
                            state = 3;
                            if (true) break;

                        case 3:
                            state = 4;
                            this.catchState = 55;
                            _mreturn.Initialize();
                            _run._initialize(ba);
                            _sb.Initialize();
                            _sb.Append("SELECT ").Append(parent._mopenfields);
                            // The table name is appended twice, as both table and alias. The join
                            // fragment and the WHERE clause can then qualify columns by
                            // _m_bootgrid, and _showbackstr is prefixed only to the real table
                            // name.
                            _sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                            _sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
                            // The sub suspends here and resume() is called again with the query
                            // rows in result[0]. By then state is 57.
                            Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),_sb.ToString(),"\t"+_m_no));
                            state = 57;
                            return;
                        case 57:
                            state = 4;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 4:
                            state = 53;
                            // The data row is read only from index 1, so a size of 0 or 1 skips
                            // straight to case 53. The sub still returns Sure = true with Flag and
                            // Limit left unset.
                            if (_listrs.getSize()>1) { 
                                state = 6;
                            }
                            if (true) break;

                        case 6:
                            state = 7;
                            _temprs = new Map();
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            _mreturn.FLag = (int) (Double.parseDouble(erppublic._val(ba,BA.ObjectToString(_temprs.Get("2")))));
                            if (true) break;

                        case 7:
                            // The user match is checked before the group match, so a matching user
                            // always gets Limit 0 even if the group also matches. A missing column
                            // "1" makes Get return null, and the resulting exception goes to the
                            // handler.
                            if (_temprs.Get("1").equals(erppublic._landinguserno)) { 
                                state = 9;
                            }
                            else if (_temprs.Get("0").equals(erppublic._landinggroup)) { 
                                state = 11;
                            }
                            else {
                                state = 13;
                            }
                            if (true) break;

                        case 9:
                            state = 14;
                            _mreturn.Limit = (int) (0);
                            if (true) break;

                        case 11:
                            state = 14;
                            _mreturn.Limit = (int) (3);
                            if (true) break;

                        case 13:
                            state = 14;
                            _mreturn.Limit = (int) (4);
                            if (true) break;

                        case 14:
                            state = 15;
                            // Columns 0 to 2 hold the group, the user and the flag. Field values
                            // start after them, and _x is advanced before each read.
                            _x = (int) (2);
                            if (true) break;

                        case 15:
                            // newer SDKs read the row by position, older ones by key
                            if (erppublic._sdkversion>19) { 
                                state = 17;
                            }
                            else {
                                state = 35;
                            }
                            if (true) break;

                        case 17:
                            state = 18;
                            if (true) break;

                        case 18:
                            state = 33;
                            step28 = 3;
                            limit28 = parent._mopennamelen;
                            _i = (int) (3);
                            state = 58;
                            if (true) break;

                        case 58:
                            state = 33;
                            // step28 is always 3, so only the first clause applies. The loop
                            // includes limit28 and reads _mopennameary up to index _i + 2, so the
                            // array must be at least _mopennamelen + 3 long.
                            if (step28 > 0 && (_i <= limit28) || step28 < 0 && (_i >= limit28)) {
                                state = 20;
                            }
                            if (true) break;

                        case 20:
                            state = 21;
                            // The tag of the view at that index must be an erpcombobox. Any other
                            // tag causes a ClassCastException, which is caught by the handler.
                            _cob = (erpcombobox) (parent._svp.GetView((int)Double.parseDouble(parent._mopennameary[_i])).getTag());
                            if (true) break;

                        case 21:
                            if (parent._mopennameary[(int) (_i+1)].equals(BA.NumberToString(1))) { 
                                state = 23;
                            }
                            else {
                                state = 25;
                            }
                            if (true) break;

                        case 23:
                            state = 32;
                            // A combo entry uses two columns. For example, from _x = 2 it reads
                            // column 3 as the text and column 4 as the item value, which leaves _x
                            // = 4.
                            _a = BA.ObjectToString(_temprs.GetValueAt((int) (_x+1)));
                            _x = (int) (_x+2);
                            // This branch goes to case 32 and skips _settext. Only _setback
                            // receives the text.
                            _cob._additem(_a,BA.ObjectToString(_temprs.GetValueAt((int) (_x))),true);
                            if (true) break;

                        case 25:
                            state = 26;
                            // A plain entry uses one column. For example, from _x = 4 it reads
                            // column 5.
                            _x = (int) (_x+1);
                            if (true) break;

                        case 26:
                            if (parent._mopennameary[(int) (_i+2)].equals("1")) { 
                                state = 28;
                            }
                            else {
                                state = 30;
                            }
                            if (true) break;

                        case 28:
                            state = 31;
                            // When the third flag of the triple is "1", the column is passed
                            // through _val before display.
                            _a = erppublic._val(ba,BA.ObjectToString(_temprs.GetValueAt((int) (_x))));
                            if (true) break;

                        case 30:
                            state = 31;
                            _a = BA.ObjectToString(_temprs.GetValueAt((int) (_x)));
                            if (true) break;

                        case 31:
                            state = 32;
                            _cob._settext(_a);
                            if (true) break;

                        case 32:
                            state = 59;
                            _cob._setback(_a);
                            if (true) break;

                        case 59:
                            state = 58;
                            _i = _i + step28;
                            if (true) break;

                        case 33:
                            state = 52;
                            if (true) break;

                        case 35:
                            state = 36;
                            if (true) break;

                        case 36:
                            state = 51;
                            step46 = 3;
                            limit46 = parent._mopennamelen;
                            _i = (int) (3);
                            state = 60;
                            if (true) break;

                        case 60:
                            state = 51;
                            // This loop mirrors the positional loop but reads columns by their
                            // string key. _x must advance identically here so that both SDK paths
                            // map the same columns to the same views.
                            if (step46 > 0 && (_i <= limit46) || step46 < 0 && (_i >= limit46)) {
                                state = 38;
                            }
                            if (true) break;

                        case 38:
                            state = 39;
                            _cob = (erpcombobox) (parent._svp.GetView((int)Double.parseDouble(parent._mopennameary[_i])).getTag());
                            if (true) break;

                        case 39:
                            if (parent._mopennameary[(int) (_i+1)].equals(BA.NumberToString(1))) { 
                                state = 41;
                            }
                            else {
                                state = 43;
                            }
                            if (true) break;

                        case 41:
                            state = 50;
                            _x = (int) (_x+2);
                            // _x is advanced first here, so _x - 1 and _x refer to the same two
                            // columns as the positional branch.
                            _a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x-1)));
                            _cob._additem(_a,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x))),true);
                            if (true) break;

                        case 43:
                            state = 44;
                            _x = (int) (_x+1);
                            if (true) break;

                        case 44:
                            if (parent._mopennameary[(int) (_i+2)].equals("1")) { 
                                state = 46;
                            }
                            else {
                                state = 48;
                            }
                            if (true) break;

                        case 46:
                            state = 49;
                            _a = erppublic._val(ba,BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x))));
                            if (true) break;

                        case 48:
                            state = 49;
                            _a = BA.ObjectToString(_temprs.Get(""+BA.NumberToString(_x)));
                            if (true) break;

                        case 49:
                            state = 50;
                            _cob._settext(_a);
                            if (true) break;

                        case 50:
                            state = 61;
                            _cob._setback(_a);
                            if (true) break;

                        case 61:
                            state = 60;
                            _i = _i + step46;
                            if (true) break;

                        case 51:
                            state = 52;
                            if (true) break;

                        case 52:
                            state = 53;
                            // This runs only after a row has been loaded, because the short-result
                            // path skips it. The grid load waits on KX001 and KX002 before the sub
                            // returns.
                            _approvedcode = parent._getobjectvalue("KX011",(byte) (0));
                            parent._setapproved(_approvedcode);
                            Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("KX001",(byte) (0)),parent._getobjectvalue("KX002",(byte) (0))));
                            this.state = 62;
                            return;
                        case 62:
                            this.state = 53;
                            _resuboolean = (Boolean) result[0];
                            if (true) break;

                        case 53:
                            this.state = 56;
                            _mreturn.Sure = (boolean) (Common.True);
                            Common.ReturnFromResumableSub(this,_mreturn);
                            return;
                        case 55:
                            this.state = 56;
                            this.catchState = 0;
                            erppublic._logerror2(ba,Common.LastException(ba));
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 56:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        default:
                            if (true) break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means the exception was raised outside the try region, so
                    // it propagates. Otherwise the exception is saved for LastException and the
                    // flow jumps to the handler state.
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
        public ResumableSub_cmdPrint(com.pelrador.moc.mocg13 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        com.pelrador.moc.mocg13 parent;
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
        String _a = "";
        String[] _c = null;
        String _mlastselectindex = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;
        int step32;
        int limit32;
        int step56;
        int limit56;
        int step77;
        int limit77;
        int step88;
        int limit88;
    }

    public Common __c = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * This array holds triples starting at index 3. Each triple is a view index in _svp, a "1" for
     * a combo entry, and a "1" for a value that goes through _val.
     */
    public String[] _mopennameary = null;
    /**
     * This is the start index of the last triple, not the length of the array. Both open loops
     * include this index.
     */
    public int _mopennamelen = 0;
    public PanelWrapper _svp = null;
    public String _showbackstr = "";
    public String _m_bootgrid = "";

    public erppublic _erppublic = null;
}
