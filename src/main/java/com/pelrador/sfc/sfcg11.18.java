package com.pelrador.sfc;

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
 * Fills the comboboxes held in _svp from one query row and then loads the grid.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    public String[] _mopennameary = null;
    /**
     * This is the start index of the last triple in _mopennameary, inclusive.
     */
    public int _mopennamelen = 0;
    public PanelWrapper _svp = null;
    public String _showbackstr = "";
    public String _m_bootgrid = "";
    public erppublic _erppublic = null;

    /**
     * Runs cmdOpen as a state machine. Each Wait For saves the next state and returns, and resume
     * is called again later with the awaited result in result[0].
     */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        public ResumableSub_cmdOpen(sfcg11 parent, String _m_no) {
            this.parent = parent;
            this._m_no = _m_no;
        }
        /**
         * Each loop's bound and step are read once when the loop starts, so the loop covers the
         * _mopennamelen value seen at that moment.
         */
        int limit28;
        int limit46;
        int step28;
        int step46;
        sfcg11 parent;
        String _m_no;
        String _approvedcode = "";
        erppublic._ftypereturn _mreturn = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        erprun _run = null;
        String cellText = "";
        int _i = 0;
        int _x = 0;
        erp80.library.erpcombobox _cob = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                state = 1;
                                this._approvedcode = "";
                                this._mreturn = new erppublic._ftypereturn();
                                this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                                this._run = new erprun();
                                this.cellText = "";
                                this._i = 0;
                                this._x = 0;
                                this._cob = new erp80.library.erpcombobox();
                                continue;

                            case 1:
                                state = 56;
                                // From this point any exception is routed to state 55.
                                catchState = 55;
                                state = 3;
                                continue;

                            case 3:
                                state = 4;
                                catchState = 55;
                                this._mreturn.Initialize();
                                _run._initialize(ba);
                                this._sb.Initialize();
                                _sb.Append("SELECT ").Append(parent._mopenfields);
                                // The table name is showbackstr followed by m_bootgrid, aliased
                                // back to m_bootgrid so the join text and the WHERE clause can use
                                // the bare name.
                                _sb.Append(" FROM ").Append(parent._showbackstr).Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                                _sb.Append(parent._mgridjoina).Append(" WHERE ").Append(parent._m_bootgrid).Append(".CreateDate=@0");
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                                state = 57;
                                return;

                            case 57:
                                state = 4;
                                this._listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
                                continue;

                            case 4:
                                state = 53;
                                // Only the row at index 1 is read. With one row or none, the views
                                // and the grid are left untouched, and the result still returns
                                // with Sure set and Limit and FLag at their initial values.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;

                            case 6:
                                state = 7;
                                this._temprs = new anywheresoftware.b4a.objects.collections.Map();
                                _temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _listrs.Get(1)));
                                // FLag comes from column 2 through _val and a double parse, and
                                // the int cast drops any fraction.
                                _mreturn.FLag = (int) (Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("2")))));
                                continue;

                            case 7:
                                state = 14;
                                // The user match is tested first, so a row owned by the current
                                // user gets Limit 0 even when the group also matches. A group-only
                                // match gives 3 and anyone else gets 4.
                                if (_temprs.Get("1").equals(erppublic._landinguserno)) {
                                    state = 9;
                                } else if (_temprs.Get("0").equals(erppublic._landinggroup)) {
                                    state = 11;
                                } else {
                                    state = 13;
                                }
                                continue;

                            case 9:
                                state = 14;
                                _mreturn.Limit = 0;
                                continue;

                            case 11:
                                state = 14;
                                _mreturn.Limit = 3;
                                continue;

                            case 13:
                                state = 14;
                                _mreturn.Limit = 4;
                                continue;

                            case 14:
                                state = 15;
                                // Columns 0 to 2 of the row hold the group, user and flag, so view
                                // values start at column 3. _x always points at the last column
                                // already used.
                                this._x = 2;
                                continue;

                            case 15:
                                state = 52;
                                // Both branches fill the same views in the same order. One reads
                                // the row by position and the other by the key "x", so they agree
                                // only if the row's keys are "0", "1" and so on in column order.
                                if (erppublic._sdkversion > 19) {
                                    state = 17;
                                } else {
                                    state = 35;
                                }
                                continue;

                            case 17:
                                state = 18;
                                continue;

                            case 18:
                                state = 33;
                                // The loop visits _i = 3, 6, 9 and so on up to _mopennamelen
                                // inclusive, and it reads _i+1 and _i+2. So _mopennameary needs at
                                // least _mopennamelen + 3 entries. If _mopennamelen is below 3, no
                                // view is filled.
                                this.step28 = 3;
                                this.limit28 = parent._mopennamelen;
                                _i = 3;
                                this.state = 58;
                                continue;

                            case 58:
                                state = 33;
                                if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                                    state = 20;
                                }
                                continue;

                            case 59:
                                state = 58;
                                _i = _i + step28;
                                continue;

                            case 20:
                                state = 21;
                                // The view's tag must be an erpcombobox; otherwise the cast throws
                                // and the sub ends in the error state.
                                this._cob = (erp80.library.erpcombobox) (parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
                                continue;

                            // Each triple in _mopennameary is read as follows: the view index is
                            // at _i, a "1" at _i+1 marks a text/value item pair, and a "1" at _i+2
                            // passes the single value through _val. An item pair uses two result
                            // columns and any other entry uses one.
                            case 21:
                                state = 32;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 23;
                                } else {
                                    state = 25;
                                }
                                continue;

                            case 23: {
                                state = 32;
                                // values are read by position here: text at x+1, value at x+2
                                int previousX = _x;
                                _x = previousX + 2;
                                this.cellText = BA.ObjectToString(_temprs.GetValueAt(previousX + 1));
                                _cob._additem(cellText, BA.ObjectToString(_temprs.GetValueAt(_x)), true);
                                continue;
                            }

                            case 25:
                                state = 26;
                                _x = _x + 1;
                                continue;

                            case 26:
                                state = 31;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 28;
                                } else {
                                    state = 30;
                                }
                                continue;

                            case 28:
                                state = 31;
                                this.cellText = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
                                continue;

                            case 30:
                                state = 31;
                                cellText = BA.ObjectToString(_temprs.GetValueAt(_x));
                                continue;

                            case 31:
                                state = 32;
                                _cob._settext(cellText);
                                continue;

                            case 32:
                                state = 59;
                                // For an item pair _settext is skipped, but _setback still
                                // receives the display text.
                                _cob._setback(cellText);
                                continue;

                            case 33:
                                state = 52;
                                continue;

                            case 35:
                                state = 36;
                                continue;

                            case 36:
                                state = 51;
                                this.step46 = 3;
                                this.limit46 = parent._mopennamelen;
                                _i = 3;
                                this.state = 60;
                                continue;

                            case 60:
                                state = 51;
                                if (step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46) {
                                    state = 38;
                                }
                                continue;

                            case 61:
                                state = 60;
                                _i = _i + step46;
                                continue;

                            case 38:
                                state = 39;
                                this._cob = (erp80.library.erpcombobox) (parent._svp.GetView((int) (Double.parseDouble(parent._mopennameary[_i]))).getTag());
                                continue;

                            case 39:
                                state = 50;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 41;
                                } else {
                                    state = 43;
                                }
                                continue;

                            case 41:
                                state = 50;
                                // values are read by key here: text at x-1, value at x
                                _x = _x + 2;
                                this.cellText = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
                                _cob._additem(cellText, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))), true);
                                continue;

                            case 43:
                                state = 44;
                                _x = _x + 1;
                                continue;

                            case 44:
                                state = 49;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 46;
                                } else {
                                    state = 48;
                                }
                                continue;

                            case 46:
                                state = 49;
                                this.cellText = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
                                continue;

                            case 48:
                                state = 49;
                                cellText = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                continue;

                            case 49:
                                state = 50;
                                _cob._settext(cellText);
                                continue;

                            case 50:
                                state = 61;
                                _cob._setback(cellText);
                                continue;

                            case 51:
                                state = 52;
                                continue;

                            case 52:
                                state = 53;
                                // The approved code from LO006 is applied before the grid loads.
                                _approvedcode = parent._getobjectvalue("LO006", (byte) 0);
                                parent._setapproved(_approvedcode);
                                // The sub waits for the grid to load from LO001 and LO002, so its
                                // caller resumes only after that.
                                Common.WaitFor("complete", ba, this, parent._toloadgrid(parent._getobjectvalue("LO001", (byte) 0), parent._getobjectvalue("LO002", (byte) 0)));
                                state = 62;
                                return;

                            case 62:
                                state = 53;
                                this._resuboolean = (Boolean) result[0];
                                continue;

                            case 53:
                                state = 56;
                                _mreturn.Sure = true;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;

                            case 55:
                                state = 56;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // Any exception in the sub ends here. It is logged, and the sub
                                // returns false rather than an _ftypereturn, so a caller must
                                // accept either type.
                                Common.ReturnFromResumableSub(this, false);
                                return;

                            case 56:
                                state = -1;
                                this.catchState = 0;
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active, the exception leaves resume. Otherwise control jumps
                    // to the handler state with the exception stored for LastException.
                    if (catchState == 0)
                        throw e;

                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Holds the state of the print routine across its waits. _justprint, _mlotprint and _mpara are
     * fixed when it is created.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        public ResumableSub_cmdPrint(sfcg11 parent, boolean _justprint, boolean _mlotprint, String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        int limit37;
        int limit61;
        int limit82;
        int limit93;
        int step37;
        int step61;
        int step82;
        int step93;
        sfcg11 parent;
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
        String cellText = "";
        String[] parts = null;
        int _answer = 0;
        boolean _resuboolean = false;
        String _mlastselectindex = "";
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        erp80.library.erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;
    }
}
