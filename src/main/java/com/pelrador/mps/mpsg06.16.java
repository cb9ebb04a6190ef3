package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erpminlistview;
import erp80.library.erprun;
import java.util.Arrays;

public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _mgridjoina = "";
    public String _mopenfields = "";
    /**
     * Read in triples from index 3: the view index in _svp, "1" when the field fills a text/value
     * pair, and "1" when the value goes through _val.
     */
    public String[] _mopennameary = null;
    /**
     * Inclusive upper bound for the triple loops in cmdOpen. Each pass reads up to index _i + 2,
     * so this must leave room for two more entries after the last start index.
     */
    public int _mopennamelen = 0;
    public String _mshowbackstr = "";
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public String _showbackstr = "";
    public ButtonWrapper _mmakehournew = null;
    public ButtonWrapper _mmakehouredit = null;
    public erpgrid _mpsjt = null;
    /**
     * Entries 1 to 3 are sent with the grid request in cmdOpenMakeHour.
     */
    public String[] _mgridary = null;
    public String _m_bootgrid = "";
    /**
     * Element 0 must have at least three characters, because cmdOpenMakeHour reads its third one.
     */
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /** Loads one record by its creation date into the combo boxes of the detail panel. */
    public static class ResumableSub_cmdOpen extends BA.ResumableSub {
        int limit28;
        int limit46;
        int step28;
        int step46;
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
        erpminlistview _mlistview1 = null;
        mpsg06 parent;
        String _m_no;
        boolean _mnorefreshmpsjl;

        public ResumableSub_cmdOpen(mpsg06 parent, String recordNo, boolean noRefreshList) {
            this.parent = parent;
            _m_no = recordNo;
            _mnorefreshmpsjl = noRefreshList;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // An exception in any state jumps to catchState. With catchState 0 there is no handler
            // and it is rethrown.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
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
                                continue;
                            case 1:
                                state = 60;
                                catchState = 59;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 59;
                                _mreturn.Initialize();
                                _run._initialize(ba);
                                _sb.Initialize();
                                // The table name is the prefix plus _m_bootgrid, aliased as
                                // _m_bootgrid, so the join text and the WHERE clause can refer to
                                // it by that name.
                                _sb.Append("SELECT ").Append(parent._mopenfields);
                                _sb.Append(" FROM ").Append(parent._showbackstr)
                                        .Append(parent._m_bootgrid).Append(" ").Append(parent._m_bootgrid);
                                _sb.Append(parent._mgridjoina).Append(" WHERE ")
                                        .Append(parent._m_bootgrid).Append(".CreateDate=@0");
                                // The record number fills @0 and is sent with a tab in front of
                                // it. State 61 stores the reply in _listrs before state 4 reads
                                // it.
                                Common.WaitFor("complete", ba, this,
                                        _run._asp0(BA.NumberToString(0), _sb.ToString(), "\t" + _m_no));
                                state = 61;
                                return;
                            case 4:
                                // With no data row this goes straight to state 57. That still
                                // returns Sure = true, with FLag and Limit never set.
                                state = 57;
                                // row 0 holds the column names, data starts at row 1
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _temprs = new Map();
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                // Columns "0", "1" and "2" of the row hold the group, the owner
                                // and the flag, in that order.
                                _mreturn.FLag = (int) Double.parseDouble(erppublic._val(ba,
                                        BA.ObjectToString(_temprs.Get("2"))));
                                continue;
                            case 7:
                                state = 14;
                                // owner gets full rights, same group fewer, everyone else fewest
                                if (_temprs.Get("1").equals(erppublic._landinguserno)) {
                                    state = 9;
                                    continue;
                                }
                                if (_temprs.Get("0").equals(erppublic._landinggroup)) {
                                    state = 11;
                                    continue;
                                }
                                state = 13;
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
                                // Columns 0 to 2 are already used, so _x points at the last column
                                // consumed and field data starts at column 3.
                                _x = 2;
                                continue;
                            case 15:
                                state = 52;
                                // newer SDKs read the row by position, older ones by key
                                if (erppublic._sdkversion > 19) {
                                    state = 17;
                                    continue;
                                }
                                state = 35;
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 33;
                                this.step28 = 3;
                                // _i runs 3, 6, 9 and so on while _i <= _mopennamelen. Each pass
                                // handles one triple of _mopennameary.
                                limit28 = parent._mopennamelen;
                                _i = 3;
                                state = 62;
                                continue;
                            case 20:
                                state = 21;
                                // The index is stored as text and parsed through double to int.
                                // The tag of that view must be an erpcombobox, or the cast throws
                                // and the error path runs.
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                        .getTag();
                                continue;
                            case 21:
                                state = 32;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 23;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 23:
                                {
                                    // A pair field skips state 31. It never gets _settext, only
                                    // _setback with the text column.
                                    state = 32;
                                    // A pair takes two columns. With _x = 2, the text comes from
                                    // column 3, the value from column 4, and _x ends at 4.
                                    int previous = _x;
                                    _x = previous + 2;
                                    String text = _a = BA.ObjectToString(_temprs.GetValueAt(previous + 1));
                                    String value = BA.ObjectToString(_temprs.GetValueAt(_x));
                                    _cob._additem(text, value, true);
                                    continue;
                                }
                            case 25:
                                state = 26;
                                // A single field takes one column. With _x = 2, it reads column 3.
                                _x++;
                                continue;
                            case 26:
                                state = 31;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 28;
                                    continue;
                                }
                                state = 30;
                                continue;
                            case 28:
                                state = 31;
                                // Fields flagged "1" in the third triple entry are passed through
                                // _val before being shown.
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.GetValueAt(_x)));
                                continue;
                            case 30:
                                state = 31;
                                _a = BA.ObjectToString(_temprs.GetValueAt(_x));
                                continue;
                            case 31:
                                state = 32;
                                _cob._settext(_a);
                                continue;
                            case 32:
                                state = 63;
                                // This runs for both branches, so _a must already hold the shown
                                // text here.
                                _cob._setback(_a);
                                continue;
                            case 33:
                                state = 52;
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 51;
                                // This mirrors the positional loop but reads columns by their
                                // string key. Both loops must consume columns the same way, or
                                // older SDKs read shifted fields.
                                this.step46 = 3;
                                limit46 = parent._mopennamelen;
                                _i = 3;
                                state = 64;
                                continue;
                            case 38:
                                state = 39;
                                _cob = (erpcombobox) parent._svp.GetView((int) Double.parseDouble(parent._mopennameary[_i]))
                                        .getTag();
                                continue;
                            case 39:
                                state = 50;
                                if (parent._mopennameary[_i + 1].equals(BA.NumberToString(1))) {
                                    state = 41;
                                    continue;
                                }
                                state = 43;
                                continue;
                            case 41:
                                {
                                    state = 50;
                                    _x += 2;
                                    // With _x = 2 before the step, the text comes from key "3" and
                                    // the value from key "4".
                                    String text = _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x - 1)));
                                    String value = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                    _cob._additem(text, value, true);
                                    continue;
                                }
                            case 43:
                                state = 44;
                                _x++;
                                continue;
                            case 44:
                                state = 49;
                                if (parent._mopennameary[_i + 2].equals("1")) {
                                    state = 46;
                                    continue;
                                }
                                state = 48;
                                continue;
                            case 46:
                                state = 49;
                                _a = erppublic._val(ba, BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x))));
                                continue;
                            case 48:
                                state = 49;
                                _a = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_x)));
                                continue;
                            case 49:
                                state = 50;
                                _cob._settext(_a);
                                continue;
                            case 50:
                                state = 65;
                                _cob._setback(_a);
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 53;
                                // States 52, 66, 67 and 68 await three _subgetams calls in a fixed
                                // order, with codes 1, 2 and 3. Each result overwrites
                                // _resuboolean, and none of them is checked.
                                Common.WaitFor("complete", ba, this,
                                        parent._subgetams(parent._getobjectvalue("JK013", (byte) 0), (short) 1));
                                state = 66;
                                return;
                            case 53:
                                state = 56;
                                // When the caller passes true, the list is left as it was.
                                if (!_mnorefreshmpsjl) {
                                    state = 55;
                                }
                                continue;
                            case 55:
                                state = 56;
                                _mlistview1 = new erpminlistview();
                                // The list view is the tag of the first child of _svp2. It is
                                // cleared before the reload so old entries do not remain.
                                _mlistview1 = (erpminlistview) parent._svp2.GetView(0).getTag();
                                _mlistview1._clear();
                                // _approvedcode is read from JK007 in state 68, so this reload
                                // must stay after the three awaited calls.
                                Common.WaitFor("complete", ba, this,
                                        parent._toloadmpsjl(_mlistview1, parent._getobjectvalue("JK001", (byte) 0),
                                        parent._getobjectvalue("JK002", (byte) 0),
                                        parent._getobjectvalue("JK003", (byte) 0), _approvedcode));
                                state = 69;
                                return;
                            case 56:
                                state = 57;
                                continue;
                            case 57:
                                state = 60;
                                // Sure is set only on this path. The error path returns the same
                                // object through state 60 without setting it.
                                _mreturn.Sure = true;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 59:
                                state = 60;
                                catchState = 0;
                                // After logging, control falls into state 60, which returns the
                                // partly filled result.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 60:
                                state = -1;
                                catchState = 0;
                                Common.ReturnFromResumableSub(this, _mreturn);
                                return;
                            case 61:
                                state = 4;
                                _listrs = (List) result[0];
                                continue;
                            case 62:
                                state = 33;
                                // The step is always 3, so only the first condition can hold.
                                if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                                    state = 20;
                                }
                                continue;
                            case 63:
                                state = 62;
                                _i += this.step28;
                                continue;
                            case 64:
                                state = 51;
                                if (step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46) {
                                    state = 38;
                                }
                                continue;
                            case 65:
                                state = 64;
                                _i += this.step46;
                                continue;
                            case 66:
                                state = 53;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this,
                                        parent._subgetams(parent._getobjectvalue("JK014", (byte) 0), (short) 2));
                                state = 67;
                                return;
                            case 67:
                                state = 53;
                                _resuboolean = (Boolean) result[0];
                                Common.WaitFor("complete", ba, this,
                                        parent._subgetams(parent._getobjectvalue("JK015", (byte) 0), (short) 3));
                                state = 68;
                                return;
                            case 68:
                                {
                                    state = 53;
                                    _resuboolean = (Boolean) result[0];
                                    parent._subgetamsdate();
                                    String approvedCode = _approvedcode = parent._getobjectvalue("JK007", (byte) 0);
                                    parent._setapproved(approvedCode);
                                    continue;
                                }
                            case 69:
                                state = 56;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Rethrow when no handler is active. Otherwise resume at the handler state
                    // with the exception saved.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /** Loads the working-hour row of one plan into the grid; returns false when there is none. */
    public static class ResumableSub_cmdOpenMakeHour extends BA.ResumableSub {
        String _vbback = "";
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String[] _c = null;
        String _resustr = "";
        String[] _e = null;
        mpsg06 parent;
        String _mdateno;
        String _mplandno;
        String _mclassno;
        String _mdate;
        String _mamsno;

        public ResumableSub_cmdOpenMakeHour(mpsg06 parent, String dateNo, String plandNo, String classNo,
                String date, String amsNo) {
            this.parent = parent;
            _mdateno = dateNo;
            _mplandno = plandNo;
            _mclassno = classNo;
            _mdate = date;
            _mamsno = amsNo;
        }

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
                                continue;
                            case 1:
                                state = 24;
                                catchState = 23;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 23;
                                // parameters are separated by a backspace character
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _sb = new StringBuilderWrapper();
                                _run = new erprun();
                                // _c starts empty and is replaced by the split row in state 15.
                                Arrays.fill(_c = new String[0], "");
                                _run._initialize(ba);
                                _sb.Initialize();
                                // Each value is preceded by the separator. The order must match @0
                                // to @4, which are JT001 to JT005.
                                _sb.Append(_vbback).Append(_mdateno);
                                _sb.Append(_vbback).Append(_mplandno);
                                _sb.Append(_vbback).Append(_mclassno);
                                _sb.Append(_vbback).Append(_mdate);
                                _sb.Append(_vbback).Append(_mamsno);
                                Common.WaitFor("complete", ba, this,
                                        _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT COUNT(-1) FROM MPSJT WHERE JT001=@0 AND JT002=@1 AND JT003=@2 AND JT004=@3 AND JT005=@4",
                                        _sb.ToString()));
                                state = 25;
                                return;
                            case 4:
                                state = 7;
                                // With no matching row, the method returns false before any grid
                                // request, and the buttons keep their state.
                                if (Double.parseDouble(erppublic._val(ba, _resustr)) < 1.0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                // This appends to the same builder. The grid request therefore
                                // carries the five keys above, followed by these six values.
                                _sb.Append(_vbback).Append(parent._mshowbackstr);
                                _sb.Append(_vbback).Append(BA.NumberToString(erppublic._twipstodip));
                                _sb.Append(_vbback).Append(parent._mgridary[1]);
                                _sb.Append(_vbback).Append(parent._mgridary[2]);
                                _sb.Append(_vbback).Append(parent._mgridary[3]);
                                _sb.Append(_vbback).Append("1,");
                                Common.WaitFor("complete", ba, this,
                                        _run._asp5("G06", "MPS", "GetMpsGrid", _sb.ToString()));
                                state = 26;
                                return;
                            case 8:
                                state = 15;
                                // a short reply is an error message instead of grid data
                                if (_resustr.length() < 20) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 14;
                                // Replies of 6 to 19 characters are shown as a message. Replies of
                                // 5 characters or fewer are not replaced and go on to parsing
                                // unchanged.
                                if (_resustr.length() > 5) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                parent._merp._toastmessageshow2(_resustr, true);
                                // Replacing the message with separators makes the grid row come
                                // out empty instead of showing the message text.
                                _resustr = BA.ObjectToString(Common.Chr(8)) + BA.ObjectToString(Common.Chr(8))
                                        + BA.ObjectToString(Common.Chr(8));
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 16;
                                // Regex.Split drops trailing empty strings, as Java's split does.
                                // The extra separator and space keep _e[0] present even when the
                                // reply is only separators.
                                _e = Regex.Split(BA.ObjectToString(Common.Chr(8)),
                                        _resustr + BA.ObjectToString(Common.Chr(8)) + " ");
                                // Only the first record of the reply is used. Its columns are
                                // separated by tabs.
                                _c = Regex.Split("\t", _e[0]);
                                // Drawing is turned off while the rows are rebuilt and turned back
                                // on after the row is added.
                                parent._mpsjt._setredraw(false);
                                // Resetting the row count before adding keeps repeated loads from
                                // stacking rows.
                                parent._mpsjt._setrows(1);
                                parent._mpsjt._addrow(_c);
                                parent._mpsjt._alternatecolor(2, Colors.RGB(205, 255, 231), 0, false);
                                parent._mpsjt._setredraw(true);
                                continue;
                            case 16:
                                // If _m_arylimit[0] is shorter than three characters, substring
                                // throws. The error path then returns false, even though the grid
                                // is already filled.
                                state = 21;
                                // the third flag of the rights string allows editing
                                if (parent._m_arylimit[0].substring(2, 3).equals("Y")) {
                                    state = 18;
                                    continue;
                                }
                                state = 20;
                                continue;
                            case 18:
                                state = 21;
                                // Edit and new are always enabled or disabled together.
                                parent._mmakehouredit.setEnabled(true);
                                parent._mmakehournew.setEnabled(true);
                                continue;
                            case 20:
                                state = 21;
                                parent._mmakehouredit.setEnabled(false);
                                parent._mmakehournew.setEnabled(false);
                                continue;
                            case 21:
                                state = 24;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 23:
                                state = 24;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                // Any failure returns false, the same result as when no row is
                                // found.
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 24:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 25:
                                state = 4;
                                _resustr = (String) result[0];
                                continue;
                            case 26:
                                state = 8;
                                _resustr = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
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
     * Holds the print routine's locals between waits. Each limit/step pair keeps one loop's bounds
     * across resumes.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        int limit32;
        int limit56;
        int limit77;
        int limit88;
        int step32;
        int step56;
        int step77;
        int step88;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        int _moption = 0;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _a = "";
        String[] _c = null;
    }
}
