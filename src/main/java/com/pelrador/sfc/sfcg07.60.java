package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erprun;

/**
 * Holds the per-screen defaults (work, scrap and defective numbers), the edit flag and the
 * scan-card mode flag that the pack recovery check reads.
 */
public class sfcg07
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator
{
    public Common __c = null;

    /**
     * Sent as a number in the field right after the command name of the deduction request.
     */
    public byte _m_isedit = 0;
    public String _defaworkno = "";
    public String _defascrapno = "";
    public String _defadefectiveno = "";
    /**
     * When true, problems are shown in red on the screen label; when false, they go to an
     * asynchronous message box instead.
     */
    public boolean _atscancard = false;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Checks the quantities already booked for a pack against the earlier processes
    // and submits the resulting deduction request.
    public static class ResumableSub_subRecoveryQuantity extends BA.ResumableSub
    {

        /**
         * Only stores the arguments. All work happens in resume, which runs each time a query
         * finishes and carries on from the saved state.
         */
        public ResumableSub_subRecoveryQuantity(sfcg07 parent, String _mtype, String _mno, String _mresponsibility, String _mcreatedate, String _morderno, String _mstyle, String _mpackno, String _mworkdate, 
            double _mvalue, String _mli003, String _mworkno)
        {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mresponsibility = _mresponsibility;
            this._mcreatedate = _mcreatedate;
            this._morderno = _morderno;
            this._mstyle = _mstyle;
            this._mpackno = _mpackno;
            this._mworkdate = _mworkdate;
            this._mvalue = _mvalue;
            this._mli003 = _mli003;
            this._mworkno = _mworkno;
        }

        /**
         * Each WaitFor saves a state between 125 and 141 and returns. The next call copies
         * result[0] into _resustr or _listrs, then jumps back to the join state after the branch
         * that issued the query.
         */
        @Override
        public void resume(BA ba, Object[] result)
            throws Exception
        {
            while (true)
            {
                try
                {
                    while (true)
                    {
                        switch (state)
                        {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            _u = 0.0D;
                            _t = 0.0D;
                            _w = 0.0D;
                            _z = 0;
                            _temprs = new Map();
                            _packcount = 0.0D;
                            _mreturn = "";
                            _i = 0;
                            _j = 0;
                            _f = new String[0];
                            _e = new String[0];
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _a = "";
                            continue;

                        case 1:
                            state = 124;
                            catchState = 123;
                            state = 3;
                            continue;

                        // Every query parameter is prefixed with a tab, so the string begins with
                        // a tab. Values must be appended in the order of the @n placeholders of
                        // the query that follows.
                        case 3:
                            state = 4;
                            catchState = 123;
                            _run._initialize(ba);
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            continue;

                        // With a pack number, the pack's quantity comes from SFCLP; without one,
                        // it comes from MOCKA for the type and number.
                        case 4:
                            state = 9;
                            if (_mpackno.length() > 0)
                            {
                                state = 6;
                                continue;
                            }
                            state = 8;
                            continue;

                        case 6:
                            state = 9;
                            _sb.Append("\t").Append(_mpackno);
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT LP010 FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 LEFT JOIN INVCB ON CB001=KA006 WHERE LP001=@0 AND LP002=@1 AND LP003=@2", _sb.ToString()));
                            state = 125;
                            return;

                        case 8:
                            state = 9;
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT KA045 FROM MOCKA WHERE KA001=@0 AND KA002=@1", _sb.ToString()));
                            state = 126;
                            return;

                        // Only an empty reply counts as "not found". This ends the sub with false
                        // before any totals are read.
                        case 9:
                            state = 18;
                            if (_resustr.length() == 0)
                                state = 11;
                            continue;

                        case 11:
                            state = 12;
                            continue;

                        case 12:
                            state = 17;
                            if (parent._atscancard)
                            {
                                state = 14;
                                continue;
                            }
                            state = 16;
                            continue;

                        case 14:
                            state = 17;
                            parent._subshowlabel(erppublic._strformat(ba, "\u540A\u724C\u7F16\u53F7{0}\u4E0D\u5B58\u5728\uFF01", _mpackno), Colors.Red);
                            continue;

                        case 16:
                            state = 17;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "\u540A\u724C\u7F16\u53F7 {0} \u4E0D\u5B58\u5728\uFF01", _mpackno), "\u63D0\u793A");
                            continue;

                        case 17:
                            state = 18;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        // _resustr holds the reply of whichever pack-quantity query ran. The
                        // parameter list is rebuilt here for the defective-total queries.
                        case 18:
                            state = 19;
                            _packcount = Double.parseDouble(erppublic._val(ba, _resustr));
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(parent._defadefectiveno);
                            continue;

                        case 19:
                            state = 36;
                            if (_mcreatedate.length() > 0)
                            {
                                state = 21;
                                continue;
                            }
                            state = 29;
                            continue;

                        case 21:
                            state = 22;
                            continue;

                        case 22:
                            state = 27;
                            if (_mpackno.length() > 0)
                            {
                                state = 24;
                                continue;
                            }
                            state = 26;
                            continue;

                        // The pack number goes before the create date so that they bind to
                        // LJ012=@3 and LI003<@4.
                        case 24:
                            state = 27;
                            _sb.Append("\t").Append(_mpackno);
                            _sb.Append("\t").Append(_mcreatedate);
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LJ012=@3 AND LI003<@4", _sb.ToString()));
                            state = 127;
                            return;

                        // Without a pack number the create date becomes @3, so the LI003 filter
                        // shifts to @3.
                        case 26:
                            state = 27;
                            _sb.Append("\t").Append(_mcreatedate);
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LI003<@3", _sb.ToString()));
                            state = 128;
                            return;

                        case 27:
                            state = 36;
                            continue;

                        case 29:
                            state = 30;
                            continue;

                        case 30:
                            state = 35;
                            if (_mpackno.length() > 0)
                            {
                                state = 32;
                                continue;
                            }
                            state = 34;
                            continue;

                        case 32:
                            state = 35;
                            _sb.Append("\t").Append(_mpackno);
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LJ012=@3", _sb.ToString()));
                            state = 129;
                            return;

                        case 34:
                            state = 35;
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2", _sb.ToString()));
                            state = 130;
                            return;

                        case 35:
                            state = 36;
                            continue;

                        // The value being submitted is added to the total only when its style is
                        // the defective number. Otherwise only quantities already booked count.
                        case 36:
                            state = 41;
                            if (_mstyle.equals(parent._defadefectiveno))
                            {
                                state = 38;
                                continue;
                            }
                            state = 40;
                            continue;

                        case 38:
                            state = 41;
                            _u = _mvalue;
                            continue;

                        case 40:
                            state = 41;
                            _u = 0.0D;
                            continue;

                        // _u is the defective total: booked defectives plus this submission when
                        // it is a defective one.
                        case 41:
                            state = 42;
                            _u += Double.parseDouble(erppublic._val(ba, _resustr));
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(parent._defascrapno);
                            continue;

                        case 42:
                            state = 59;
                            if (_mcreatedate.length() > 0)
                            {
                                state = 44;
                                continue;
                            }
                            state = 52;
                            continue;

                        case 44:
                            state = 45;
                            continue;

                        case 45:
                            state = 50;
                            if (_mpackno.length() > 0)
                            {
                                state = 47;
                                continue;
                            }
                            state = 49;
                            continue;

                        case 47:
                            state = 50;
                            _sb.Append("\t").Append(_mpackno);
                            _sb.Append("\t").Append(_mcreatedate);
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LJ012=@3 AND LI003<@4", _sb.ToString()));
                            state = 131;
                            return;

                        case 49:
                            state = 50;
                            _sb.Append("\t").Append(_mcreatedate);
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LI003<@3", _sb.ToString()));
                            state = 132;
                            return;

                        case 50:
                            state = 59;
                            continue;

                        case 52:
                            state = 53;
                            continue;

                        case 53:
                            state = 58;
                            if (_mpackno.length() > 0)
                            {
                                state = 55;
                                continue;
                            }
                            state = 57;
                            continue;

                        case 55:
                            state = 58;
                            _sb.Append("\t").Append(_mpackno);
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LJ012=@3", _sb.ToString()));
                            state = 133;
                            return;

                        case 57:
                            state = 58;
                            Common.WaitFor("complete", ba, this, _run._asp1("0", (byte)1, "SELECT SUM(LI010) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2", _sb.ToString()));
                            state = 134;
                            return;

                        case 58:
                            state = 59;
                            continue;

                        // Same rule for scrap: this submission's value counts toward _t only when
                        // its style is the scrap number.
                        case 59:
                            state = 64;
                            if (_mstyle.equals(parent._defascrapno))
                            {
                                state = 61;
                                continue;
                            }
                            state = 63;
                            continue;

                        case 61:
                            state = 64;
                            _t = _mvalue;
                            continue;

                        case 63:
                            state = 64;
                            _t = 0.0D;
                            continue;

                        // _w is the good quantity still left on the pack. Example: pack 100, scrap
                        // 2, defective 5 + 3 gives _w = 100 - 2 - 8 = 90. _w is computed now
                        // because _u and _t are reused inside the loop below.
                        case 64:
                            state = 65;
                            _t += Double.parseDouble(erppublic._val(ba, _resustr));
                            _w = (_packcount - _t) - _u;
                            _sb.Initialize();
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(parent._defaworkno);
                            _sb.Append("\t").Append(_morderno);
                            continue;

                        // These grouped queries return one row per process (LI004) up to
                        // _morderno, newest first. The columns are the booked plus LJ013 quantity,
                        // the process and the latest LI003.
                        case 65:
                            state = 82;
                            if (_mcreatedate.length() > 0)
                            {
                                state = 67;
                                continue;
                            }
                            state = 75;
                            continue;

                        case 67:
                            state = 68;
                            continue;

                        case 68:
                            state = 73;
                            if (_mpackno.length() > 0)
                            {
                                state = 70;
                                continue;
                            }
                            state = 72;
                            continue;

                        case 70:
                            state = 73;
                            _sb.Append("\t").Append(_mpackno);
                            _sb.Append("\t").Append(_mcreatedate);
                            Common.WaitFor("complete", ba, this, _run._asp0("0", "SELECT SUM(ISNULL(LI010,0)+ISNULL(LJ013,0)),LI004,Max(LI003) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 And LJ002=LI002 And LJ003=LI003 WHERE LI001=@0 And LI002=@1 And LI009=@2 And LI004<=@3 And LJ012=@4 And LI003<@5 GROUP BY LI001,LI002,LI004 ORDER BY LI004 DESC", _sb.ToString()));
                            state = 135;
                            return;

                        case 72:
                            state = 73;
                            _sb.Append("\t").Append(_mcreatedate);
                            Common.WaitFor("complete", ba, this, _run._asp0("0", "SELECT SUM(ISNULL(LI010,0)+ISNULL(LJ013,0)),LI004,MAX(LI003) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LI004<=@3 AND LI003<@4 GROUP BY LI001,LI002,LI004 ORDER BY LI004 DESC", _sb.ToString()));
                            state = 136;
                            return;

                        case 73:
                            state = 82;
                            continue;

                        case 75:
                            state = 76;
                            continue;

                        case 76:
                            state = 81;
                            if (_mpackno.length() > 0)
                            {
                                state = 78;
                                continue;
                            }
                            state = 80;
                            continue;

                        case 78:
                            state = 81;
                            _sb.Append("\t").Append(_mpackno);
                            Common.WaitFor("complete", ba, this, _run._asp0("0", "SELECT SUM(ISNULL(LI010,0)+ISNULL(LJ013,0)),LI004,MAX(LI003) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LI004<=@3 AND LJ012=@4 GROUP BY LI001,LI002,LI004 ORDER BY LI004 DESC", _sb.ToString()));
                            state = 137;
                            return;

                        case 80:
                            state = 81;
                            Common.WaitFor("complete", ba, this, _run._asp0("0", "SELECT SUM(ISNULL(LI010,0)+ISNULL(LJ013,0)),LI004,MAX(LI003) FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI001=@0 AND LI002=@1 AND LI009=@2 AND LI004<=@3 GROUP BY LI001,LI002,LI004 ORDER BY LI004 DESC", _sb.ToString()));
                            state = 138;
                            return;

                        case 81:
                            state = 82;
                            continue;

                        // _j is the last index of the result list. If the list is empty or has one
                        // row, the loop body never runs.
                        case 82:
                            state = 83;
                            _vbcrlf = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                            _j = _listrs.getSize() - 1;
                            _z = 0;
                            continue;

                        // The loop runs _i from 1 to _j. _z is bumped before each Get, so rows
                        // 1..size-1 are read and row 0 is never read. Example: 4 rows give reads
                        // of rows 1, 2 and 3.
                        case 83:
                            state = 118;
                            loopStep = 1;
                            loopLimit = _j;
                            _i = 1;
                            state = 139;
                            continue;

                        // Row maps are keyed by column position: "0" is the quantity sum, "1" the
                        // process, "2" the latest LI003. From here on _u holds the process and _t
                        // holds the row quantity.
                        case 85:
                            state = 86;
                            _z++;
                            _temprs = (Map)AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)_listrs.Get(_z));
                            _u = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("1"))));
                            _t = Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("0"))));
                            continue;

                        // A process total above the pack quantity is limited to the pack quantity.
                        // Example: pack 100 with row total 120 is treated as 120 → 100.
                        case 86:
                            state = 91;
                            if (_t > _packcount)
                                state = 88;
                            continue;

                        case 88:
                            state = 91;
                            _t = _packcount;
                            continue;

                        case 91:
                            state = 92;
                            continue;

                        // _morderno must parse as a number. Text that does not parse throws, and
                        // the error path below logs it and returns false.
                        case 92:
                            state = 117;
                            if (_u == Double.parseDouble(_morderno))
                            {
                                state = 94;
                                continue;
                            }
                            state = 106;
                            continue;

                        case 94:
                            state = 95;
                            continue;

                        // The over-scan message appears only when the process total exceeds the
                        // remaining good quantity. Example: _t 95, _w 90 reports 5.
                        case 95:
                            state = 104;
                            if (_t > _w)
                                state = 97;
                            continue;

                        case 97:
                            state = 98;
                            continue;

                        case 98:
                            state = 103;
                            if (parent._atscancard)
                            {
                                state = 100;
                                continue;
                            }
                            state = 102;
                            continue;

                        case 100:
                            state = 103;
                            parent._subshowlabel(erppublic._strformat(ba, "\u5305\u53F7{0}\u7B2C{1}\u5DE5\u5E8F\u6570\u91CF\u591A\u626B{2}", new String[] {
                                _mpackno, BA.NumberToString(_u), BA.NumberToString(_t - _w)
                            }), Colors.Red);
                            continue;

                        case 102:
                            state = 103;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "\u5305\u53F7{0}\u7B2C{1}\u5DE5\u5E8F\u6570\u91CF\u591A\u626B{2}", new String[] {
                                _mpackno, BA.NumberToString(_u), BA.NumberToString(_t - _w)
                            }), "\u63D0\u793A");
                            continue;

                        case 103:
                            state = 104;
                            continue;

                        // The row is appended whether or not it was over. The amount _t - _w is
                        // zero or negative when the total fits. Each entry is CR LF, process, tab,
                        // amount, tab, latest LI003.
                        case 104:
                            state = 117;
                            _mreturn += _vbcrlf + BA.ObjectToString(_temprs.Get("1")) + "\t" + BA.NumberToString(_t - _w) + "\t" + BA.ObjectToString(_temprs.Get("2"));
                            continue;

                        case 106:
                            state = 107;
                            continue;

                        // A row for an earlier process is handled the same way, but it is the last
                        // row processed.
                        case 107:
                            state = 116;
                            if (_t > _w)
                                state = 109;
                            continue;

                        case 109:
                            state = 110;
                            continue;

                        case 110:
                            state = 115;
                            if (parent._atscancard)
                            {
                                state = 112;
                                continue;
                            }
                            state = 114;
                            continue;

                        case 112:
                            state = 115;
                            parent._subshowlabel(erppublic._strformat(ba, "\u5305\u53F7{0}\u7B2C{1}\u5DE5\u5E8F\u6570\u91CF\u591A\u626B{2}", new String[] {
                                _mpackno, BA.NumberToString(_u), BA.NumberToString(_t - _w)
                            }), Colors.Red);
                            continue;

                        case 114:
                            state = 115;
                            parent._merp._msgboxasync2(erppublic._strformat(ba, "\u5305\u53F7{0}\u7B2C{1}\u5DE5\u5E8F\u6570\u91CF\u591A\u626B{2}", new String[] {
                                _mpackno, BA.NumberToString(_u), BA.NumberToString(_t - _w)
                            }), "\u63D0\u793A");
                            continue;

                        case 115:
                            state = 116;
                            continue;

                        case 116:
                            state = 117;
                            _mreturn += _vbcrlf + BA.ObjectToString(_temprs.Get("1")) + "\t" + BA.NumberToString(_t - _w) + "\t" + BA.ObjectToString(_temprs.Get("2"));
                            // leaves the loop
                            state = 118;
                            continue;

                        case 117:
                            state = 140;
                            continue;

                        // The deduction request is sent only when at least one row was collected
                        // or a responsible party was given. Otherwise the sub returns true without
                        // a server call.
                        case 118:
                            state = 121;
                            if (_mreturn.length() <= 0 && _mresponsibility.length() <= 0)
                                continue;
                            state = 120;
                            continue;

                        // Fields are separated by Chr(8), and the first field is the command name.
                        // The receiver reads them by position, so the order of the appends must
                        // stay as is. _mreturn keeps its CR LF row breaks inside its own field.
                        case 120:
                            state = 121;
                            _vbback = BA.ObjectToString(Common.Chr(8));
                            _sb.Initialize();
                            _sb.Append(_vbback).Append("subDeduct");
                            _sb.Append(_vbback).Append(BA.NumberToString(parent._m_isedit));
                            _sb.Append(_vbback).Append(parent._defaworkno);
                            // The deduct value comes from the style through _fungetdeduct and is
                            // sent as a number.
                            _sb.Append(_vbback).Append(BA.NumberToString(parent._fungetdeduct(_mstyle)));
                            _sb.Append(_vbback).Append(_mtype);
                            _sb.Append(_vbback).Append(_mno);
                            _sb.Append(_vbback).Append(_mpackno);
                            _sb.Append(_vbback).Append(_mreturn);
                            _sb.Append(_vbback).Append(_morderno);
                            _sb.Append(_vbback).Append(_mresponsibility);
                            _sb.Append(_vbback).Append(_mworkdate);
                            _sb.Append(_vbback).Append(BA.NumberToString(_mvalue));
                            _sb.Append(_vbback).Append(_mcreatedate);
                            _sb.Append(_vbback).Append(_mli003);
                            _sb.Append(_vbback).Append(_mworkno);
                            // The request goes out through RunCommand for G07 in SFC. The sub
                            // continues at state 141 when the reply arrives.
                            Common.WaitFor("complete", ba, this, _run._asp5("G07", "SFC", "RunCommand", _sb.ToString()));
                            state = 141;
                            return;

                        // Reached after the request completes, or when nothing needed to be sent.
                        // Both cases end with true.
                        case 121:
                            state = 124;
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        // Any exception thrown while catchState is 123 lands here. It is logged
                        // and the sub ends with false, so the caller receives a result rather than
                        // an exception.
                        case 123:
                            state = 124;
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 124:
                            state = -1;
                            catchState = 0;
                            continue;

                        case 125:
                            state = 9;
                            _resustr = (String)result[0];
                            continue;

                        case 126:
                            state = 9;
                            _resustr = (String)result[0];
                            continue;

                        case 127:
                            state = 27;
                            _resustr = (String)result[0];
                            continue;

                        case 128:
                            state = 27;
                            _resustr = (String)result[0];
                            continue;

                        case 129:
                            state = 35;
                            _resustr = (String)result[0];
                            continue;

                        case 130:
                            state = 35;
                            _resustr = (String)result[0];
                            continue;

                        case 131:
                            state = 50;
                            _resustr = (String)result[0];
                            continue;

                        case 132:
                            state = 50;
                            _resustr = (String)result[0];
                            continue;

                        case 133:
                            state = 58;
                            _resustr = (String)result[0];
                            continue;

                        case 134:
                            state = 58;
                            _resustr = (String)result[0];
                            continue;

                        case 135:
                            state = 73;
                            _listrs = (List)result[0];
                            continue;

                        case 136:
                            state = 73;
                            _listrs = (List)result[0];
                            continue;

                        case 137:
                            state = 81;
                            _listrs = (List)result[0];
                            continue;

                        case 138:
                            state = 81;
                            _listrs = (List)result[0];
                            continue;

                        // Standard counted-loop test for step +1 or -1. Once _i passes the limit,
                        // control goes to the submit check at state 118.
                        case 139:
                            state = 118;
                            if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit)
                                state = 85;
                            continue;

                        case 140:
                            state = 139;
                            _i += loopStep;
                            continue;

                        case 141:
                            state = 121;
                            _resustr = (String)result[0];
                            continue;

                        default:
                            continue;
                        }
                    }
                }
                catch (Exception e)
                {
                    // catchState 0 means no handler is active, so the exception propagates.
                    // Otherwise the exception is recorded and the loop resumes at the handler
                    // state.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }

        int loopLimit;
        int loopStep;
        double _u = 0.0D;
        double _t = 0.0D;
        double _w = 0.0D;
        int _z = 0;
        Map _temprs = null;
        double _packcount = 0.0D;
        String _mreturn = "";
        int _i = 0;
        int _j = 0;
        String[] _f = null;
        String[] _e = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _a = "";
        String _resustr = "";
        List _listrs = null;
        String _vbcrlf = "";
        String _vbback = "";
        sfcg07 parent;
        String _mtype;
        String _mno;
        String _mresponsibility;
        String _mcreatedate;
        String _morderno;
        String _mstyle;
        String _mpackno;
        String _mworkdate;
        double _mvalue;
        String _mli003;
        String _mworkno;
    }

}
