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
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;

/**
 * Each nested ResumableSub is a state machine. resume is re-entered after every WaitFor with the
 * awaited values in result, and state picks where to continue. catchState names the state a caught
 * exception jumps to. When catchState is 0, the exception propagates to the caller instead.
 */
public class sfct07 extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
    /**
     * Scans grid header columns from _mcol down to the parent's _leftmax and returns a number
     * found by two chained LH003 lookups. It returns 0 when nothing is found, when the scan range
     * is empty, or on any error.
     */
    public static class ResumableSub_GetNumber
            extends BA.ResumableSub
    {
        String _text = "";
        long _index = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        double _mvalue = 0.0D;
        String _resustr = "";
        sfct07 parent;
        erpgrid _grid;
        String _mtype;
        String _mno;
        String _mname;
        int _mcol;

        public ResumableSub_GetNumber(sfct07 parent, erpgrid _grid, String _mtype, String _mno, String _mname, int _mcol)
        {
            this.parent = parent;
            this._grid = _grid;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mname = _mname;
            this._mcol = _mcol;
        }

        long step;
        long limit;

        @Override
        public void resume(BA ba, Object[] result)
                throws Exception
        {
            for (; ; )
            {
                try
                {
                    switch (this.state)
                    {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;

                            this._text = "";
                            this._index = 0L;
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._mvalue = 0.0D;

                            this._run._initialize(ba);
                            continue;
                        case 1:
                            // The state 22 assignment is overwritten at once. What matters is
                            // catchState 21, which makes any later failure log the error and still
                            // return the current _mvalue.
                            this.state = 22;
                            this.catchState = 21;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 21;
                            continue;
                        case 4:
                            // The scan counts down and includes both ends. For example, _mcol 5
                            // with _leftmax 2 visits columns 5, 4, 3 and 2. If _mcol is below
                            // _leftmax, no column is read and the result is 0.
                            this.state = 19;
                            this.step = (-1L);
                            this.limit = this.parent._leftmax;
                            this._index = this._mcol;
                            this.state = 23;
                            continue;

                        case 6:
                            this.state = 7;

                            // Only header row 0 of the grid is compared against _mname.
                            this._text = this._grid._text(0, (int) this._index);
                            continue;
                        case 7:
                            this.state = 18;
                            // Columns whose header equals _mname are skipped. The first column
                            // with a different header ends the scan after its lookups, because
                            // states 17 and 19 leave the loop whether or not anything was found.
                            if (!this._text.equals(this._mname)) {
                                this.state = 9;
                            }
                            continue;
                        case 9:
                            this.state = 10;

                            this._sb.Initialize();

                            // Every parameter is preceded by a tab, and they are appended in the
                            // order @0, @1, @2 used in the query.
                            this._sb.Append("\t").Append(this._mtype);
                            this._sb.Append("\t").Append(this._mno);
                            this._sb.Append("\t").Append(this._text);

                            Common.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte) 1, "SELECT LH003 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 AND AT002=@2 ORDER BY LH003", this._sb
                                    .ToString()));
                            this.state = 25;
                            return;
                        case 10:
                            this.state = 17;
                            if (this._resustr.length() > 0) {
                                this.state = 12;
                            }
                            continue;
                        case 12:
                            this.state = 13;

                            // The first lookup's value becomes @3. LH003>@3 with ORDER BY LH003
                            // makes the second lookup target the next LH003 after it, this time
                            // matched on _mname instead of the column header.
                            this._text = this.parent._erppublic._val(ba, this._resustr);

                            this._sb.Initialize();

                            this._sb.Append("\t").Append(this._mtype);
                            this._sb.Append("\t").Append(this._mno);
                            this._sb.Append("\t").Append(this._mname);
                            this._sb.Append("\t").Append(this._text);

                            Common.WaitFor("complete", ba, this, this._run._asp1(BA.NumberToString(0), (byte) 1, "SELECT LH003 FROM SFCLH LEFT JOIN CMSAT ON AT001=LH004 WHERE LH001=@0 AND LH002=@1 AND AT002=@2 AND LH003>@3 ORDER BY LH003", this._sb
                                    .ToString()));
                            this.state = 26;
                            return;
                        case 13:
                            this.state = 16;
                            if (this._resustr.length() > 0) {
                                this.state = 15;
                            }
                            continue;
                        case 15:
                            this.state = 16;

                            // parseDouble throws on non-numeric text. The catch at state 21 then
                            // logs the error, and 0 is returned because _mvalue was not yet
                            // assigned.
                            this._mvalue = Double.parseDouble(this.parent._erppublic._val(ba, this._resustr));
                            continue;
                        case 16:
                            this.state = 17;
                            continue;
                        case 17:
                            this.state = 18;

                            // This leaves the column loop, so later columns are never looked at.
                            this.state = 19;
                            continue;
                        case 18:
                            this.state = 24;
                            continue;
                        case 19:
                            this.state = 22;
                            continue;
                        case 21:
                            this.state = 22;
                            this.catchState = 0;

                            // Errors are logged and not rethrown, so the caller always receives a
                            // number.
                            this.parent._erppublic._logerror2(ba, Common.LastException(ba));
                            continue;
                        case 22:
                            this.state = -1;
                            this.catchState = 0;

                            Common.ReturnFromResumableSub(this, Double.valueOf(this._mvalue));
                            return;
                        case 23:
                            this.state = 19;
                            // This is a general loop test for either sign of step. Here step is
                            // always -1, so only the index >= limit half applies.
                            if (((this.step > 0L) && (this._index <= this.limit)) || ((this.step < 0L) && (this._index >= this.limit))) {
                                this.state = 6;
                            }
                            continue;
                        case 24:
                            this.state = 23;
                            this._index += this.step;
                            continue;
                        case 25:
                            this.state = 10;
                            // result[0] is the first value delivered with the awaited "complete"
                            // event.
                            this._resustr = ((String) result[0]);
                            continue;
                        case 26:
                            this.state = 13;
                            this._resustr = ((String) result[0]);
                            continue;
                        default:
                            continue;
                    }
                }
                catch (Exception e)
                {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public Common __c = null;
    public String _m_programid = "";
    public int _leftmax = 0;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Builds a filter from the current LO001 and LO002 values and opens a selection grid on SFCLP.
     * A non-empty selection is passed to _mloadmoc as three tab-separated fields.
     */
    public static class ResumableSub_LP003_ButtonClick
            extends BA.ResumableSub
    {
        StringBuilderWrapper _sb = null;
        erpopengrid _mopengrid = null;
        erppublic._ftypecancel _cancel = null;
        String _mtype = "";
        String _mno = "";
        String _mwhere = "";
        String _resustr = "";
        String[] _parts = null;
        sfct07 parent;

        public ResumableSub_LP003_ButtonClick(sfct07 parent, erppublic._ftypecancel _cancel)
        {
            this.parent = parent;
            this._cancel = _cancel;
        }

        @Override
        public void resume(BA ba, Object[] result)
                throws Exception
        {
            for (; ; )
            {
                try
                {
                    switch (this.state)
                    {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;

                            // break only leaves the switch, and the for loop then continues with
                            // state 1.
                            break;
                        case 1:
                            this.state = 22;
                            this.catchState = 21;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 21;

                            // IsCancel is set before any step that can throw, so it stays true
                            // even when a later step fails.
                            this._cancel.IsCancel = true;

                            this._sb = new StringBuilderWrapper();

                            this._mopengrid = new erpopengrid();
                            this._mtype = "";
                            this._mno = "";
                            this._mwhere = "";

                            this._mopengrid._initialize(ba, this.parent, "");

                            this._sb.Initialize();

                            // Only non-empty LO001 and LO002 values become filters. When both are
                            // empty, _mwhere stays empty and the substring step is skipped.
                            this._mtype = this.parent._getobjectvalue("LO001", (byte) 0);
                            continue;
                        case 4:
                            this.state = 7;
                            if (this._mtype.length() > 0) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 7;

                            // quotes are doubled so the value stays inside the SQL literal
                            this._sb.Append(" AND LP001='").Append(this._mtype.replace("'", "''")).Append("'");
                            continue;
                        case 7:
                            this.state = 8;

                            this._mno = this.parent._getobjectvalue("LO002", (byte) 0);
                            continue;
                        case 8:
                            this.state = 11;
                            if (this._mno.length() > 0) {
                                this.state = 10;
                            }
                            continue;
                        case 10:
                            this.state = 11;

                            this._sb.Append(" AND LP002='").Append(this._mno.replace("'", "''")).Append("'");
                            continue;
                        case 11:
                            this.state = 12;

                            this._mwhere = this._sb.ToString();
                            continue;
                        case 12:
                            this.state = 15;
                            if (this._mwhere.length() > 0) {
                                this.state = 14;
                            }
                            continue;
                        case 14:
                            this.state = 15;

                            // drop the leading " AND "
                            this._mwhere = this._mwhere.substring(5);
                            continue;
                        case 15:
                            this.state = 16;

                            // The grid is opened with _m_programid + "_LP003" and the built where
                            // text. The chosen row comes back as a string in state 23.
                            Common.WaitFor("complete", ba, this, this._mopengrid
                                    ._openshow("SFCG11", "SFCLP", "", "", "", this._mwhere, "", "SELECT LP001,LP002,LP003 FROM SFCLP WHERE CreateDate=@0", this.parent._m_programid + "_LP003", 9, false, "", "", false, false, "", (erppublic._ftypereturn) Common.Null));
                            this.state = 23;
                            return;
                        case 16:
                            this.state = 19;
                            // An empty result leaves the form unchanged.
                            if (this._resustr.length() > 0) {
                                this.state = 18;
                            }
                            continue;
                        case 18:
                            this.state = 19;

                            // At least three tab-separated fields are expected. With fewer,
                            // _parts[2] throws, and the error is caught at state 21 and logged.
                            this._parts = Regex.Split("\t", this._resustr);

                            this.parent._mloadmoc(this._parts[0], this._parts[1], this._parts[2]);
                            continue;
                        case 19:
                            this.state = 22;
                            continue;
                        case 21:
                            this.state = 22;
                            this.catchState = 0;

                            this.parent._erppublic._logerror2(ba, Common.LastException(ba));
                            continue;
                        case 22:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 23:
                            this.state = 16;
                            this._resustr = ((String) result[0]);
                            continue;
                        default:
                            continue;
                    }
                }
                catch (Exception e)
                {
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
     * Loads the record for type and number, narrowed to pack number LP003 when one is given, into
     * the form fields. Returns true when a data row was found and copied. Returns false when no
     * row exists or any step fails.
     */
    public static class ResumableSub_mLoadMoc
            extends BA.ResumableSub
    {
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        List _listrs = null;
        sfct07 parent;
        String _mtype;
        String _mno;
        String _mpackno;

        public ResumableSub_mLoadMoc(sfct07 parent, String _mtype, String _mno, String _mpackno)
        {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mpackno = _mpackno;
        }

        @Override
        public void resume(BA ba, Object[] result)
                throws Exception
        {
            for (; ; )
            {
                try
                {
                    switch (this.state)
                    {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;

                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._temprs = new Map();
                            continue;
                        case 1:
                            this.state = 19;
                            this.catchState = 18;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 18;

                            this._run._initialize(ba);

                            this._sb.Initialize();

                            // Parameters are tab-prefixed in query order. The pack number is
                            // appended as the third one only on the state 6 path.
                            this._sb.Append("\t").Append(this._mtype);
                            this._sb.Append("\t").Append(this._mno);
                            continue;
                        case 4:
                            this.state = 9;
                            if (this._mpackno.length() > 0)
                            {
                                this.state = 6;
                                continue;
                            }
                            this.state = 8;
                            continue;

                        case 6:
                            this.state = 9;

                            this._sb.Append("\t").Append(this._mpackno);

                            Common.WaitFor("complete", ba, this, this._run
                                    ._asp0(BA.NumberToString(0), "SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,LP003,RTRIM(LP005)+'/'+RTRIM(LP006)+'/'+RTRIM(LP007)+'/'+RTRIM(LP008) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 LEFT JOIN INVCB ON CB001=KA006 WHERE LP001=@0 AND LP002=@1 AND LP003=@2", this._sb.ToString()));
                            this.state = 20;
                            return;
                        case 8:
                            this.state = 9;

                            // The two empty columns keep this query at the same ten columns as the
                            // SFCLP query. Keys "0" to "7" therefore mean the same in both, and
                            // keys "8" and "9" are simply empty here.
                            Common.WaitFor("complete", ba, this, this._run
                                    ._asp0(BA.NumberToString(0), "SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,'','' FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1", this._sb.ToString()));
                            this.state = 21;
                            return;
                        case 9:
                            this.state = 12;
                            // Fewer than two rows means no data row came back, so a message is
                            // shown and false is returned. A null _listrs throws here and ends in
                            // state 18.
                            if (this._listrs.getSize() < 2) {
                                this.state = 11;
                            }
                            continue;
                        case 11:
                            this.state = 12;

                            this.parent._merp._toastmessageshow2("\u5de5\u5355\u4e0d\u5b58\u5728", false);

                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 12:
                            this.state = 13;

                            // row 0 holds the column names, row 1 the first data row
                            this._temprs = ((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) this._listrs.Get(1)));

                            // LO001 and LO002 are set from the arguments, not from the query
                            // result.
                            this.parent._setobjectvalue("LO001", this._mtype, "", true, false);
                            this.parent._setobjectvalue("LO002", this._mno, "", true, false);
                            this.parent._setobjectvalue("INVCB.CB038", BA.ObjectToString(this._temprs.Get("0")), "", true, false);
                            this.parent._setobjectvalue("MOCKA.KA040", BA.ObjectToString(this._temprs.Get("1")), "", true, false);
                            this.parent._setobjectvalue("MOCKA.KA053", BA.ObjectToString(this._temprs.Get("2")), "", true, false);
                            this.parent._setobjectvalue("INVCB.CB002", BA.ObjectToString(this._temprs.Get("3")), "", true, false);
                            this.parent._setobjectvalue("INVCB.CB003", BA.ObjectToString(this._temprs.Get("4")), "", true, false);
                            this.parent._setobjectvalue("MOCKA.KA006", BA.ObjectToString(this._temprs.Get("5")), "", true, false);
                            this.parent._setobjectvalue("INVCB.CB004", BA.ObjectToString(this._temprs.Get("6")), "", true, false);
                            this.parent._setobjectvalue("INVCB.CB005", BA.ObjectToString(this._temprs.Get("7")), "", true, false);
                            continue;
                        case 13:
                            this.state = 16;
                            // LP003 and its display text are set only when a pack number was
                            // given. Otherwise the current LP003 value is left untouched.
                            if (this._mpackno.length() > 0) {
                                this.state = 15;
                            }
                            continue;
                        case 15:
                            this.state = 16;

                            // Column 9 is the four LP005 to LP008 values trimmed and joined with
                            // "/", used as the display text for LP003.
                            Object _vobj = this._temprs.Get("8");
                            Object _vobjname = this._temprs.Get("9");
                            this.parent._setobjectvalue("LP003", BA.ObjectToString(_vobj), BA.ObjectToString(_vobjname), true, false);
                            continue;
                        case 16:
                            this.state = 19;

                            Common.ReturnFromResumableSub(this, Boolean.valueOf(true));
                            return;
                        case 18:
                            this.state = 19;
                            this.catchState = 0;

                            this.parent._erppublic._logerror2(ba, Common.LastException(ba));

                            // Errors are logged, and the caller sees false just as for a missing
                            // record.
                            Common.ReturnFromResumableSub(this, Boolean.valueOf(false));
                            return;
                        case 19:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 20:
                            this.state = 9;
                            this._listrs = ((List) result[0]);
                            continue;
                        case 21:
                            this.state = 9;
                            this._listrs = ((List) result[0]);
                            continue;
                        default:
                            continue;
                    }
                }
                catch (Exception e)
                {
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
