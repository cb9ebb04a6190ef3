package com.pelrador.sfc;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erpcodebar;
import erp80.library.erpinput;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Form logic for work-order tags. Events go to _mcallback under names built from _meventname plus
 * "_GetValue" or "_Click".
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public String _m_programid = "";
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Click handler of the toolbar labels (ScanFind, ScanCodeBar, Back).
    public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {
        LabelWrapper _v = null;
        RuntimePermissions _rp = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _result1 = "";
        sfcg11 parent;

        public ResumableSub_labToolBar1_click(sfcg11 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _v = new LabelWrapper();
                        // The sender must be a TextView-based label, because the tag and the view
                        // for animation both come from it.
                        _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
                        continue;
                    case 1:
                        {
                            state = 20;
                            // Any tag other than the three names maps to state 20 and ends the
                            // click with no effect.
                            int tagIndex = BA.switchObjectToInt(_v.getTag(), "ScanFind", "ScanCodeBar", "Back");
                            if (tagIndex == 0) {
                                state = 3;
                            } else if (tagIndex == 1) {
                                state = 5;
                            } else if (tagIndex == 2) {
                                state = 15;
                            }
                            continue;
                        }
                    case 3:
                        {
                            state = 20;
                            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            // ScanFind only animates, from light grey to -1, which is opaque
                            // white. It starts no scan and raises no event.
                            erppublic._tocoloranimated(ba, view, Colors.RGB(246, 246, 246), -1);
                            continue;
                        }
                    case 5:
                        {
                            state = 6;
                            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            erppublic._tocoloranimated(ba, view, -1, Colors.RGB(213, 213, 213));
                            _rp = new RuntimePermissions();
                            // Ask the callback for the camera permission before scanning.
                            Common.WaitFor("complete", ba, this,
                                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue",
                                    "Permissions", "android.permission.CAMERA"));
                            // The callback must finish with a Boolean, which state 21 reads as the
                            // permission result.
                            state = 21;
                            return;
                        }
                    case 6:
                        // A denied permission ends the click without scanning and without any
                        // message.
                        state = 13;
                        if (_result) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        state = 9;
                        (_mscancodebar = new erpcodebar())._initialize(ba, parent, "");
                        Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                        state = 22;
                        return;
                    case 9:
                        state = 12;
                        // An empty scan result, such as a cancelled scan, shows nothing.
                        if (_result1.length() > 0) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 12;
                        parent._merp._msgboxasync2(_result1, "\u6761\u7801");
                        continue;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 20;
                        continue;
                    case 15:
                        {
                            state = 16;
                            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) _v.getObject());
                            erppublic._tocoloranimated(ba, view, -1, Colors.RGB(213, 213, 213));
                            continue;
                        }
                    case 16:
                        state = 19;
                        // The Back event is raised only if the callback defines a two-argument
                        // "_Click" sub. Otherwise Back only animates.
                        if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback, parent._meventname + "_Click", 2)) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "ToolBar", "Back");
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = -1;
                        continue;
                    case 21:
                        state = 6;
                        _result = (Boolean) result[0];
                        continue;
                    case 22:
                        state = 9;
                        _result1 = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Opens a grid of work orders without a SFCLO record and loads the chosen one.
    public static class ResumableSub_LO001_ButtonClick extends BA.ResumableSub {
        erpopengrid _mopen = null;
        String _resustr = "";
        String[] _c = null;
        sfcg11 parent;
        /**
         * This object is shared with the caller, which reads IsCancel after this sub first yields.
         */
        erppublic._ftypecancel _cancel;

        public ResumableSub_LO001_ButtonClick(sfcg11 parent, erppublic._ftypecancel cancel) {
            this.parent = parent;
            _cancel = cancel;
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
                                state = 10;
                                // Any exception from opening the grid or loading the order lands
                                // in state 9, where it is logged instead of propagated.
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 9;
                                // IsCancel must be set before the first WaitFor. The caller
                                // regains control at that await and reads the flag only then, so
                                // setting it after the grid closes would be too late.
                                _cancel.IsCancel = true;
                                (_mopen = new erpopengrid())._initialize(ba, parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _mopen._openshow("MOCG02", "MOCKA", "", "",
                                        "LEFT JOIN dbo.SFCLO SFCLO ON SFCLO.LO001=MOCKA.KA001 AND SFCLO.LO002=MOCKA.KA002",
                                        "SFCLO.LO001 IS NULL AND MOCKA.KA013<'T' AND MOCKA.KA016<>'V'", "",
                                        "SELECT KA001,KA002 FROM MOCKA WHERE CreateDate=@0", parent._m_programid + "_LI001", 0, false,
                                        "\u9009\u62e9\u5de5\u5355", "", false, false, "",
                                        (erppublic._ftypereturn) Common.Null));
                                state = 11;
                                return;
                            case 4:
                                state = 7;
                                // An empty result means the grid was closed without a choice, and
                                // nothing is loaded.
                                if (_resustr.length() > 0) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    // The trailing "\t " guarantees at least two fields.
                                    String[] fields = Regex.Split("\t", _resustr + "\t ");
                                    _c = fields;
                                    parent._loadandcheckmoc(fields[0], fields[1]);
                                    continue;
                                }
                            case 7:
                                state = 10;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 10:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 11:
                                state = 4;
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

    // Loads a work order into the form, runs the matching SFCLQ setup and opens the result.
    public static class ResumableSub_LoadAndCheckMoc extends BA.ResumableSub {
        int limit15;
        int step15;
        int _i = 0;
        erppublic._ftypereturn _mpara = null;
        String[] _c = null;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        String _mapptype = "";
        boolean _resuboolean = false;
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        sfcg11 parent;
        String _mtype;
        String _mno;

        public ResumableSub_LoadAndCheckMoc(sfcg11 parent, String mType, String mNo) {
            this.parent = parent;
            _mtype = mType;
            _mno = mNo;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _i = 0;
                        _mpara = new erppublic._ftypereturn();
                        Arrays.fill(_c = new String[0], "");
                        _run = new erprun();
                        _temprs = new Map();
                        _sb = new StringBuilderWrapper();
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        _sb.Append("\t").Append("V");
                        // Parameters are sent as one tab-led string, "\t" + mType + "\t" + mNo +
                        // "\tV", filling @0, @1 and @2 in that order.
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT KA001 [LO001],KA002 [LO002],CMSAB.AB002 [CMSAB.AB002],KA003 [MOCKA.KA003],KA006 [MOCKA.KA006],INVCB.CB002 [INVCB.CB002],INVCB.CB003 [INVCB.CB003],KA019 [MOCKA.KA019],KA045 [MOCKA.KA045],CB038 [INVCB.CB038],KA046 FROM MOCKA LEFT JOIN CMSAB ON AB001=KA001 LEFT JOIN INVCB ON CB001=KA006 LEFT JOIN INVCE ON CE001=KA006 AND CE002=KA007 WHERE MOCKA.KA001=@0 AND MOCKA.KA002=@1 AND MOCKA.KA016<>@2",
                                _sb.ToString()));
                        state = 41;
                        return;
                    case 1:
                        state = 6;
                        // Row 0 holds the column names; no data row means nothing to load.
                        if (_listrs.getSize() < 2) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        // Returning here ends the sub; nothing resumes it from state 6.
                        return;
                    case 6:
                        state = 7;
                        // The first data row is a map keyed by column index as text, "0" to "10",
                        // in the order of the SELECT list above.
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        // There are twelve slots: indexes 0 to 10 take the 11 selected columns,
                        // and index 11 is kept for the quantity that only the type "6" branch
                        // fills.
                        Arrays.fill(_c = new String[12], "");
                        continue;
                    case 7:
                        state = 10;
                        step15 = 1;
                        // The limit is inclusive, so the loop copies indexes 0 through 10, one per
                        // selected column.
                        limit15 = 10;
                        _i = 0;
                        state = 42;
                        continue;
                    case 9:
                        state = 43;
                        // The key is the index as text, so for _i = 3 this reads "3", the KA003
                        // column.
                        _c[_i] = BA.ObjectToString(_temprs.Get("" + BA.NumberToString(_i)));
                        continue;
                    case 10:
                        // LO001 also takes the joined CMSAB.AB002 value from column 2.
                        parent._setobjectvalue("LO001", _c[0], _c[2], true, false);
                        parent._setobjectvalue("LO002", _c[1], "", true, false);
                        // Column 3 is a date and is formatted yyyy-MM-dd before display.
                        parent._setobjectvalue("MOCKA.KA003", erppublic._showdati(ba, _c[3], "yyyy-MM-dd"), "", true, false);
                        parent._setobjectvalue("MOCKA.KA006", _c[4], "", true, false);
                        parent._setobjectvalue("INVCB.CB002", _c[5], "", true, false);
                        parent._setobjectvalue("INVCB.CB003", _c[6], "", true, false);
                        parent._setobjectvalue("MOCKA.KA019", _c[7], "", true, false);
                        parent._setobjectvalue("MOCKA.KA045", _c[8], "", true, false);
                        parent._setobjectvalue("INVCB.CB038", _c[9], "", true, false);
                        parent._setobjectvalue("MOCKA.KA046", _c[10], "", true, false);
                        _mpara.Initialize();
                        state = 11;
                        Common.WaitFor("complete", ba, this,
                                parent._getapplicatype(parent._m_programid, "subSetSFCLQ", _mpara));
                        state = 44;
                        return;
                    case 11:
                        state = 36;
                        if (_mapptype.equals("2")) {
                            state = 13;
                            continue;
                        }
                        if (_mapptype.equals("3")) {
                            state = 15;
                            continue;
                        }
                        if (_mapptype.equals("6")) {
                            state = 17;
                            continue;
                        }
                        state = 35;
                        continue;
                    case 13:
                        state = 36;
                        Common.WaitFor("complete", ba, this,
                                parent._subsetsfclq2(_c[0], _c[1], _c[4], _mpara.ReturnStr));
                        state = 45;
                        return;
                    case 15:
                        state = 36;
                        Common.WaitFor("complete", ba, this,
                                parent._subsetsfclq3(_c[0], _c[1], _c[4], _mpara.ReturnStr));
                        state = 46;
                        return;
                    case 17:
                        state = 18;
                        // Initialize clears the builder so it can be reused, this time with only
                        // the two key parameters.
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT CB024,IL018 FROM MOCKA LEFT JOIN BOMIL ON IL001=KA006 LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",
                                _sb.ToString()));
                        state = 47;
                        return;
                    case 18:
                        state = 33;
                        // With no BOM/item row, type "6" skips its setup entirely but still goes
                        // on to the SFCLO check.
                        if (_listrs.getSize() > 1) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 21;
                        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                        continue;
                    case 21:
                        state = 32;
                        // Column "0" is CB024. Only the text "1" asks the user for a quantity; any
                        // other value uses 0.
                        if (_temprs.Get("0").equals("1")) {
                            state = 23;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 23:
                        state = 24;
                        (_minput = new erpinput())._initialize(ba, parent, "");
                        Common.WaitFor("complete", ba, this,
                                _minput._show("\u8bf7\u8f93\u5165\u6bcf\u758b\u5e03\u6bcf\u8f66\u523a\u7ee3\u6570\u91cf:",
                                (byte) 0, 12290, "", "", "", 0, "", "", "", true, "", "", "", "", "", Common.Null));
                        state = 48;
                        return;
                    case 24:
                        state = 29;
                        // Cancelling the input ends the whole load: no setup runs and the SFCLO
                        // check is skipped.
                        if (!_resu.Sure) {
                            state = 26;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 26:
                        state = 29;
                        return;
                    case 28:
                        state = 29;
                        // _c[11] must stay a numeric string here, because it is handed to
                        // Double.parseDouble below.
                        _c[11] = erppublic._val(ba, _resu.ReturnStr);
                        continue;
                    case 29:
                        state = 32;
                        continue;
                    case 31:
                        state = 32;
                        // "0" keeps Double.parseDouble valid when no quantity was asked for.
                        _c[11] = "0";
                        continue;
                    case 32:
                        state = 33;
                        Common.WaitFor("complete", ba, this,
                                parent._subsetsfclq6(_c[0], _c[1], _c[4], _mpara.ReturnStr,
                                Double.parseDouble(_c[11])));
                        state = 49;
                        return;
                    case 33:
                        state = 36;
                        continue;
                    case 35:
                        state = 36;
                        Common.WaitFor("complete", ba, this,
                                parent._subsetsfclq5(_c[0], _c[1], _c[4], _mpara.ReturnStr));
                        state = 50;
                        return;
                    case 36:
                        state = 37;
                        // This check runs after every setup variant and decides by the SFCLO row
                        // itself, not by the setup's returned flag.
                        _sb.Initialize();
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        Common.WaitFor("complete", ba, this,
                                _run._asp0(BA.NumberToString(0),
                                "SELECT LO001,LO002 FROM SFCLO WHERE LO001=@0 AND LO002=@1", _sb.ToString()));
                        state = 51;
                        return;
                    case 37:
                        state = 40;
                        // When no SFCLO row exists after setup, the load ends with no message.
                        if (_listrs.getSize() > 1) {
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 40;
                        parent._merp._msgboxasync2("\u672c\u5de5\u5355\u5df2\u521b\u5efa\u540a\u724c\u4fe1\u606f(\u7a0d\u540e\u81ea\u52a8\u6253\u5f00)",
                                "\u63d0\u793a");
                        // The record is opened right after the non-blocking message box is raised.
                        parent._cmdbrow(_mtype, _mno, false);
                        continue;
                    case 40:
                        state = -1;
                        continue;
                    case 41:
                        state = 1;
                        _listrs = (List) result[0];
                        continue;
                    case 42:
                        state = 10;
                        // The generic For condition takes the step's sign into account; with step
                        // 1 it runs while _i <= limit15.
                        if (step15 > 0 && _i <= limit15 || step15 < 0 && _i >= limit15) {
                            state = 9;
                        }
                        continue;
                    case 43:
                        state = 42;
                        _i += step15;
                        continue;
                    case 44:
                        state = 11;
                        _mapptype = (String) result[0];
                        continue;
                    case 45:
                        state = 36;
                        _resuboolean = (Boolean) result[0];
                        continue;
                    case 46:
                        state = 36;
                        _resuboolean = (Boolean) result[0];
                        continue;
                    case 47:
                        state = 18;
                        _listrs = (List) result[0];
                        continue;
                    case 48:
                        state = 24;
                        _resu = (erppublic._ftypereturn) result[0];
                        continue;
                    case 49:
                        state = 33;
                        _resuboolean = (Boolean) result[0];
                        continue;
                    case 50:
                        state = 36;
                        _resuboolean = (Boolean) result[0];
                        continue;
                    case 51:
                        state = 37;
                        _listrs = (List) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
