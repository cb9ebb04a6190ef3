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
import erp80.library.erpgrid;
import erp80.library.erprun;

public class sfct07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public long _mleft = 0L;
    public long _mtop = 0L;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public int _leftmax = 0;
    public erppublic _erppublic = null;

    /**
     * Handles a double-click on the grid. It resolves two header values and, for data columns,
     * looks up CreateDate history, then raises <eventname>_Click on the callback with a form id
     * and parameters.
     */
    public static class ResumableSub_SFCLP_CellDoubleClick extends BA.ResumableSub {
        int limit66;
        int step66;
        String _first = "";
        String _second = "";
        int _mrow = 0;
        int _mcol = 0;
        String _clist = "";
        String _ffield = "";
        String _celllist = "";
        String _mstr = "";
        double _d01 = 0.0;
        int _index = 0;
        erpgrid _mgrid = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _vbback = "";
        erppublic._ftypeparameter _mpara = null;
        List _listrs = null;
        sfct07 parent;
        erppublic._ftypecells _mf01;
        erppublic._ftypecancel _cancel;

        public ResumableSub_SFCLP_CellDoubleClick(sfct07 parent, erppublic._ftypecells mf01,
                erppublic._ftypecancel cancel) {
            this.parent = parent;
            this._mf01 = mf01;
            this._cancel = cancel;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // try block
                                state = 63;
                                // Any exception from here on jumps to the catch state, which logs
                                // it.
                                catchState = 62;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 62;
                                _first = "";
                                _second = "";
                                _mrow = 0;
                                _mcol = 0;
                                _clist = "";
                                _ffield = "";
                                _celllist = "";
                                _mstr = "";
                                _d01 = 0.0;
                                _index = 0;
                                _mgrid = (erpgrid) Common.Sender(ba);
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                _temprs = new Map();
                                // backspace character separates the collected dates
                                _vbback = BA.ObjectToString(Common.Chr(8));
                                _mpara = new erppublic._ftypeparameter();
                                _run._initialize(ba);
                                _mrow = _mf01.Row;
                                _mcol = _mf01.Col;
                                _first = parent._getobjectvalue("LO001", (byte) 0);
                                _second = parent._getobjectvalue("LO002", (byte) 0);
                                continue;
                            case 4:
                                state = 9;
                                // Both LO001 and LO002 must be non-empty. If either is blank the
                                // sub returns at once, leaving the cancel flag unset and the grid
                                // untouched.
                                if (_first.length() != 0 && _second.length() != 0) {
                                    continue;
                                }
                                state = 6;
                                continue;
                            case 6:
                                state = 9;
                                return;
                            case 9:
                                state = 10;
                                // The cancel flag is set before the first WaitFor. The caller
                                // regains control at that first wait, so setting the flag after it
                                // would be too late to be seen.
                                _cancel.IsCancel = true;
                                continue;
                            case 10:
                                state = 57;
                                // Columns from _leftmax onward run the date lookups and open
                                // SFCG07. Columns left of it skip the queries and open MOCG02 with
                                // the two header values.
                                if (_mcol >= parent._leftmax) {
                                    state = 12;
                                    continue;
                                }
                                state = 56;
                                continue;
                            case 12:
                                state = 13;
                                // Row 0 and row 1 of the clicked column are read as headers, and
                                // column 1 of the clicked row as the row key.
                                _clist = _mgrid._text(_mrow, 1);
                                _ffield = _mgrid._text(0, _mcol);
                                _mstr = _mgrid._text(1, _mcol);
                                _sb.Initialize();
                                // Parameters go in as one string with each value preceded by a
                                // tab, so it starts with a tab. The order must match @0..@4:
                                // LO001, LO002, row text from column 1, row-1 header, row-0
                                // header. For example, "\tA\tB\tR1\tH1\tF" gives LI001=A, LI002=B,
                                // LJ012=R1, LC002=H1, AT002=F.
                                _sb.Append("\t").Append(_first);
                                _sb.Append("\t").Append(_second);
                                _sb.Append("\t").Append(_clist);
                                _sb.Append("\t").Append(_mstr);
                                _sb.Append("\t").Append(_ffield);
                                Common.WaitFor("complete", ba, this,
                                        parent._getnumber(_mgrid, _first, _second, _ffield, _mcol));
                                state = 64;
                                return;
                            case 13:
                                state = 18;
                                if (_d01 > 0.0) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                state = 18;
                                // A positive number from _getnumber becomes a sixth parameter and
                                // adds the LI004=@5 filter. Zero or a negative value leaves LI004
                                // unfiltered.
                                _sb.Append("\t").Append(BA.NumberToString(_d01));
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LC002=@3 AND AT002=@4 AND LI004=@5 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 65;
                                return;
                            case 17:
                                state = 18;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT SFCLI.CreateDate FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LJ012=@2 AND LC002=@3 AND AT002=@4 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 66;
                                return;
                            case 18:
                                state = 31;
                                // Fewer than two rows means the strict query is not enough. It is
                                // retried without the LJ012 filter on the row's column-1 text,
                                // capped at 50 rows.
                                if (_listrs.getSize() < 2) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 24;
                                // Only superusers get the row's column-1 text copied to the
                                // clipboard, and only when the first lookup found fewer than two
                                // rows.
                                if (erppublic._landingsuperuser) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                erppublic._copytoclipboard(ba, _clist, (byte) 0);
                                continue;
                            case 24:
                                state = 25;
                                // The parameter list is rebuilt without the column-1 text, so the
                                // placeholders shift. @2 is now the row-1 header, @3 the row-0
                                // header and @4 the optional number.
                                _sb.Initialize();
                                _sb.Append("\t").Append(_first);
                                _sb.Append("\t").Append(_second);
                                _sb.Append("\t").Append(_mstr);
                                _sb.Append("\t").Append(_ffield);
                                continue;
                            case 25:
                                state = 30;
                                if (_d01 > 0.0) {
                                    state = 27;
                                    continue;
                                }
                                state = 29;
                                continue;
                            case 27:
                                state = 30;
                                _sb.Append("\t").Append(BA.NumberToString(_d01));
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 50 SFCLI.CreateDate FROM SFCLI LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC002=@2 AND AT002=@3 AND LI004=@4 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 67;
                                return;
                            case 29:
                                state = 30;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 50 SFCLI.CreateDate FROM SFCLI LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC002=@2 AND AT002=@3 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 68;
                                return;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 40;
                                // Still fewer than two rows, so the lookup is retried once more.
                                // This time the row-0 header is matched against AT003 instead of
                                // AT002.
                                if (_listrs.getSize() < 2) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                _sb.Initialize();
                                _sb.Append("\t").Append(_first);
                                _sb.Append("\t").Append(_second);
                                _sb.Append("\t").Append(_mstr);
                                _sb.Append("\t").Append(_ffield);
                                continue;
                            case 34:
                                state = 39;
                                if (_d01 > 0.0) {
                                    state = 36;
                                    continue;
                                }
                                state = 38;
                                continue;
                            case 36:
                                state = 39;
                                _sb.Append("\t").Append(BA.NumberToString(_d01));
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 50 SFCLI.CreateDate FROM SFCLI LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC002=@2 AND AT003=@3 AND LI004=@4 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 69;
                                return;
                            case 38:
                                state = 39;
                                Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT TOP 50 SFCLI.CreateDate FROM SFCLI LEFT JOIN CMSAT ON AT001=LI005 LEFT JOIN SFCLC ON LC001=LI009 WHERE LI001=@0 AND LI002=@1 AND LC002=@2 AND AT003=@3 ORDER BY SFCLI.CreateDate DESC",
                                        _sb.ToString()));
                                state = 70;
                                return;
                            case 39:
                                state = 40;
                                continue;
                            case 40:
                                state = 49;
                                // A list is built only with at least two rows. A single row, or
                                // none, clears _ffield so the plain SFCG07 call is used.
                                if (_listrs.getSize() > 1) {
                                    state = 42;
                                    continue;
                                }
                                state = 48;
                                continue;
                            case 42:
                                state = 43;
                                _celllist = "";
                                _sb.Initialize();
                                continue;
                            case 43:
                                // for index = 1 to listrs.Size - 1
                                state = 46;
                                // Loop starts at index 1, so row 0, the newest CreateDate under
                                // the DESC order, is never added. The limit is read once, when the
                                // loop begins.
                                this.step66 = 1;
                                limit66 = _listrs.getSize() - 1;
                                _index = 1;
                                state = 71;
                                continue;
                            case 45:
                                state = 72;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_index));
                                // The query selects one column, so each row map holds its value
                                // under the key "0".
                                _ffield = BA.ObjectToString(_temprs.Get("0"));
                                // Each date is preceded by a backspace, so the list starts with
                                // one. For dates d0, d1, d2 it is Chr(8)+d1+Chr(8)+d2, and _ffield
                                // is left holding d2, the oldest.
                                _sb.Append(_vbback).Append(_ffield);
                                continue;
                            case 46:
                                state = 49;
                                _celllist = _sb.ToString();
                                continue;
                            case 48:
                                state = 49;
                                _ffield = "";
                                continue;
                            case 49:
                                state = 54;
                                // A non-empty _ffield means the list was built. SFCG07 then gets
                                // Para1 "9", the oldest listed date and the backspace-separated
                                // list. Otherwise it gets Para1 "0" with the two header values.
                                if (_ffield.length() > 0) {
                                    state = 51;
                                    continue;
                                }
                                state = 53;
                                continue;
                            case 51:
                                state = 54;
                                _mpara.Initialize();
                                _mpara.Para0 = "";
                                _mpara.Para1 = "9";
                                _mpara.Para2 = "0";
                                _mpara.Para3 = _ffield;
                                _mpara.Para4 = _celllist;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SFCG07",
                                        _mpara);
                                continue;
                            case 53:
                                state = 54;
                                _mpara.Initialize();
                                _mpara.Para0 = "";
                                _mpara.Para1 = "0";
                                _mpara.Para2 = "0";
                                _mpara.Para3 = _first;
                                _mpara.Para4 = _second;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "SFCG07",
                                        _mpara);
                                continue;
                            case 54:
                                state = 57;
                                continue;
                            case 56:
                                state = 57;
                                _mpara.Initialize();
                                _mpara.Para0 = "";
                                _mpara.Para1 = "0";
                                _mpara.Para2 = "0";
                                _mpara.Para3 = _first;
                                _mpara.Para4 = _second;
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "MOCG02",
                                        _mpara);
                                continue;
                            case 57:
                                state = 60;
                                // Runs after every branch, including the ones that waited on
                                // queries. An empty double-clicked cell is marked "?" so it no
                                // longer shows blank.
                                if (_mgrid._text(_mrow, _mcol).length() == 0) {
                                    state = 59;
                                }
                                continue;
                            case 59:
                                state = 60;
                                _mgrid._textmatrix(_mrow, _mcol, "?");
                                continue;
                            case 60:
                                state = 63;
                                continue;
                            case 62:
                                // catch block
                                state = 63;
                                catchState = 0;
                                // Any exception in the try region ends here. It is logged and the
                                // sub finishes without rethrowing, so the caller never sees the
                                // error.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 63:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 64:
                                state = 13;
                                // getnumber must complete with a Double. Any other result throws
                                // on the cast, and the catch state then logs it.
                                _d01 = (Double) result[0];
                                continue;
                            case 65:
                                state = 18;
                                _listrs = (List) result[0];
                                continue;
                            case 66:
                                state = 18;
                                _listrs = (List) result[0];
                                continue;
                            case 67:
                                state = 30;
                                _listrs = (List) result[0];
                                continue;
                            case 68:
                                state = 30;
                                _listrs = (List) result[0];
                                continue;
                            case 69:
                                state = 39;
                                _listrs = (List) result[0];
                                continue;
                            case 70:
                                state = 39;
                                _listrs = (List) result[0];
                                continue;
                            case 71:
                                state = 46;
                                // This is the general For test for either step sign; the step here
                                // is always 1. With limit 2 the body runs for index 1 and 2.
                                if (this.step66 > 0 && _index <= limit66 || this.step66 < 0 && _index >= limit66) {
                                    state = 45;
                                }
                                continue;
                            case 72:
                                state = 71;
                                _index += this.step66;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means the failure happened outside the try region, so it is
                    // rethrown. Otherwise execution resumes at the catch state with the exception
                    // recorded.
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
     * Shows the view. It stores the program id and limit array, records the base bounds once,
     * repaints, then optionally loads data depending on Para1.
     */
    public static class ResumableSub_show extends BA.ResumableSub {
        boolean _resuboolean = false;
        sfct07 parent;
        String[] _mlimit;
        erppublic._ftypeparameter _mpara;

        public ResumableSub_show(sfct07 parent, String[] mlimit, erppublic._ftypeparameter mpara) {
            this.parent = parent;
            this._mlimit = mlimit;
            this._mpara = mpara;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // try block
                                state = 32;
                                catchState = 31;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 31;
                                // Para0 is kept as the program id and mlimit replaces the stored
                                // limit array on every show.
                                parent._m_programid = _mpara.Para0;
                                parent._m_arylimit = _mlimit;
                                continue;
                            case 4:
                                state = 7;
                                // The base panel's bounds are captured only while _mwidth is 0,
                                // normally on the first show. Later shows keep those values even
                                // if the panel has been resized.
                                if (parent._mwidth == 0L) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                parent._mleft = parent._mbase.getLeft();
                                parent._mtop = parent._mbase.getTop();
                                parent._mwidth = parent._mbase.getWidth();
                                parent._mheight = parent._mbase.getHeight();
                                continue;
                            case 7:
                                state = 8;
                                // Repaint is awaited before Para is read, so the loads below run
                                // on the redrawn view.
                                Common.WaitFor("complete", ba, this, parent._repaint());
                                state = 33;
                                return;
                            case 8:
                                state = 29;
                                // An uninitialized Para only repaints. No load or scan follows.
                                if (_mpara.IsInitialized) {
                                    state = 10;
                                }
                                continue;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 28;
                                if (_mpara.Para1.length() > 0) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 27;
                                // Para1 "9" or "1" stops after the repaint. Any other non-empty
                                // value loads through _mloadmoc with Para3, Para4 and Para5.
                                if (_mpara.Para1.equals("9")) {
                                    state = 16;
                                    continue;
                                }
                                if (_mpara.Para1.equals("1")) {
                                    state = 18;
                                    continue;
                                }
                                state = 20;
                                continue;
                            case 16:
                                state = 27;
                                continue;
                            case 18:
                                state = 27;
                                continue;
                            case 20:
                                state = 21;
                                Common.WaitFor("complete", ba, this,
                                        parent._mloadmoc(_mpara.Para3, _mpara.Para4, _mpara.Para5));
                                state = 34;
                                return;
                            case 21:
                                state = 26;
                                // LJ012 becomes "Y" when Para5 is non-empty and "N" when it is
                                // empty.
                                if (_mpara.Para5.length() > 0) {
                                    state = 23;
                                    continue;
                                }
                                state = 25;
                                continue;
                            case 23:
                                state = 26;
                                parent._setobjectvalue("LJ012", "Y", "", true, false);
                                continue;
                            case 25:
                                state = 26;
                                parent._setobjectvalue("LJ012", "N", "", true, false);
                                continue;
                            case 26:
                                state = 27;
                                // Buttons are refreshed before the scan is awaited, so their state
                                // reflects the freshly loaded data.
                                parent._subrefreshbuuton();
                                Common.WaitFor("complete", ba, this, parent._toscan(false));
                                state = 35;
                                return;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 29;
                                continue;
                            case 29:
                                state = 32;
                                continue;
                            case 31:
                                // catch block
                                state = 32;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 32:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 33:
                                state = 8;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 34:
                                state = 21;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 35:
                                state = 27;
                                _resuboolean = (Boolean) result[0];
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
}
