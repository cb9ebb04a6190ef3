package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Coroutine for the scan query. Each case runs one step, sets the next state and either breaks to
 * continue or returns to wait. It ends with false on a failed check, an empty reply or an
 * exception, and with true once the grid is filled.
 */
public class moct02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public static class ResumableSub_ToScan extends BA.ResumableSub {
        int loopLimit;
        int loopStep;
        String _mdate1 = "";
        String _mdate2 = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sbwhere = null;
        StringBuilderWrapper _sbvalue = null;
        erprun _run = null;
        int _z = 0;
        int _j = 0;
        int _w = 0;
        erpgrid _mgrid = null;
        int _mlastleft = 0;
        int _mlasttop = 0;
        String _vbback = "";
        String _mwhere = "";
        byte _mscandate = 0;
        boolean _monlycheckmac = false;
        String _a = "";
        int _answer = 0;
        String _msorted = "";
        boolean _resuboolean = false;
        String _resustr = "";
        String[] _c = null;
        String[] _e = null;
        int[] _d = null;
        int _i = 0;
        moct02 parent;

        /**
         * Called first with state 0 and again after each WaitFor completes. The awaited value
         * arrives in result[0] and is read in states 112 to 114.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            parent.__c.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            this.state = 1;
                            _mdate1 = "";
                            _mdate2 = "";
                            _sb = new StringBuilderWrapper();
                            _sbwhere = new StringBuilderWrapper();
                            _sbvalue = new StringBuilderWrapper();
                            _run = new erprun();
                            _z = 0;
                            _j = 0;
                            _w = 0;
                            _mgrid = new erpgrid();
                            _mlastleft = 0;
                            _mlasttop = 0;
                            // Chr(8) separates the fields of the request and of the reply
                            _vbback = BA.ObjectToString(parent.__c.Chr(8));
                            _mwhere = "";
                            _mscandate = 0;
                            _monlycheckmac = false;
                            _a = "";
                            break;

                        case 1:
                            // Try
                            this.state = 111;
                            // From here on, any exception moves to state 110 instead of leaving
                            // the coroutine.
                            this.catchState = 110;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 110;
                            // Both dates are normalized to yyyy-MM-dd. An empty result stops the
                            // scan in state 6.
                            _mdate1 = parent._erppublic._formatdate2(ba, parent._getobjectvalue("KA010", (byte) 0),
                                    "yyyy-MM-dd", "yyyy-MM-dd");
                            _mdate2 = parent._erppublic._formatdate2(ba, parent._getobjectvalue("KA011", (byte) 0),
                                    "yyyy-MM-dd", "yyyy-MM-dd");
                            break;

                        case 4:
                            this.state = 7;
                            if (_mdate1.length() == 0 || _mdate2.length() == 0) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            parent._merp._msgboxasync2("\u8bf7\u5148\u9009\u62e9\u6216\u8bbe\u7f6e\u67e5\u8be2\u65e5\u671f\u8303\u56f4\uff01",
                                    "\u63d0\u793a");
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 7:
                            this.state = 8;
                            // Day difference between the two dates. It drives the range check
                            // below and is reused later as the grid column count.
                            _z = (int) parent._erppublic._datediff(ba, "d", _mdate1, _mdate2);
                            break;

                        case 8:
                            this.state = 17;
                            // A negative difference ends the scan. Ranges over 1100 days only
                            // continue after the user confirms.
                            if (_z < 0) {
                                this.state = 10;
                            } else if (_z > 1100) {
                                this.state = 12;
                            }
                            break;

                        case 10:
                            this.state = 17;
                            parent._merp._msgboxasync2("\u67e5\u8be2\u8d77\u59cb\u65e5\u671f\u5fc5\u987b\u5c0f\u4e8e\u7ec8\u6b62\u65e5\u671f",
                                    "\u63d0\u793a");
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 12:
                            this.state = 13;
                            parent.__c.WaitFor("complete", ba, this,
                                    parent._merp._msgbox2async2(
                                            parent._erppublic._strformat(ba,
                                                    "\u67e5\u8be2{0}\u5929\u5df2\u8d85\u8fc7\u4e09\u5e74,\u662f\u5426\u7ee7\u7eed?",
                                                    _z),
                                            "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", "",
                                            parent._erppublic._getbmpfromxml(ba, "erp_msgbox32"), true));
                            // State 112 stores the button pressed into _answer and resumes at 13.
                            this.state = 112;
                            return;

                        case 13:
                            this.state = 16;
                            // Anything but the positive button, including a dismissed dialog, ends
                            // the sub with false.
                            if (_answer != parent._merp._positive) {
                                this.state = 15;
                            }
                            break;

                        case 15:
                            this.state = 16;
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 16:
                            this.state = 17;
                            break;

                        case 17:
                            // Build the WHERE clause and its parameter values
                            this.state = 18;
                            // Each ? appended to _sbwhere must have exactly one value appended to
                            // _sbvalue, in the same order. Every value is prefixed with _vbback,
                            // so _sbvalue always starts with a separator.
                            _sbwhere.Initialize();
                            _sbvalue.Initialize();
                            _sbwhere.Append(" WHERE KA016<>?");
                            _sbvalue.Append(_vbback).Append("V");
                            break;

                        case 18:
                            this.state = 23;
                            // Chooses the column the date range applies to: KA010 when CHK1 is
                            // checked, KA003 otherwise. _mscandate records that choice for the
                            // request.
                            if (parent._getobjectvalue("CHK1", (byte) 0).equals("Y")) {
                                this.state = 20;
                            } else {
                                this.state = 22;
                            }
                            break;

                        case 20:
                            this.state = 23;
                            _sbwhere.Append(" And KA010>=? And KA010<=?");
                            _mscandate = 1;
                            break;

                        case 22:
                            this.state = 23;
                            _sbwhere.Append(" AND KA003>=? AND KA003<=?");
                            _mscandate = 0;
                            break;

                        case 23:
                            this.state = 24;
                            // The two range values are bound here for whichever pair of
                            // placeholders was added above. This format is yyyyMMdd, while the
                            // request fields in state 96 use yyyy-MM-dd.
                            _sbvalue.Append(_vbback).Append(parent._erppublic._formatdate(ba, _mdate1, "yyyyMMdd", "", ""));
                            _sbvalue.Append(_vbback).Append(parent._erppublic._formatdate(ba, _mdate2, "yyyyMMdd", "", ""));
                            break;

                        case 24:
                            this.state = 27;
                            if (parent._getobjectvalue("CHK2", (byte) 0).equals("Y")) {
                                this.state = 26;
                            }
                            break;

                        case 26:
                            this.state = 27;
                            _sbwhere.Append(" And GJ004=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ004", (byte) 0));
                            break;

                        case 27:
                            this.state = 30;
                            if (parent._getobjectvalue("CHK3", (byte) 0).equals("Y")) {
                                this.state = 29;
                            }
                            break;

                        case 29:
                            this.state = 30;
                            _sbwhere.Append(" And GJ006=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ006", (byte) 0));
                            break;

                        case 30:
                            this.state = 33;
                            if (parent._getobjectvalue("CHK4", (byte) 0).equals("Y")) {
                                this.state = 32;
                            }
                            break;

                        case 32:
                            this.state = 33;
                            _sbwhere.Append(" And GJ005=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ005", (byte) 0));
                            break;

                        case 33:
                            this.state = 42;
                            if (parent._getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                                this.state = 35;
                            }
                            break;

                        case 35:
                            this.state = 36;
                            // KA001 must be non-empty here: substring(0, 1) on an empty string
                            // throws, and the catch path returns false.
                            _a = parent._getobjectvalue("KA001", (byte) 0);
                            break;

                        case 36:
                            this.state = 41;
                            if (_a.substring(0, 1).equals("1")) {
                                this.state = 38;
                            } else {
                                this.state = 40;
                            }
                            break;

                        case 38:
                            this.state = 41;
                            _sbwhere.Append(" And AB037=?");
                            break;

                        case 40:
                            this.state = 41;
                            _sbwhere.Append(" And AB037<>?");
                            break;

                        // Both AB037 branches bind the same single value "0". Only the operator
                        // differs.
                        case 41:
                            this.state = 42;
                            _sbvalue.Append(_vbback).Append("0");
                            break;

                        case 42:
                            this.state = 45;
                            if (parent._getobjectvalue("CHK8", (byte) 0).equals("Y")) {
                                this.state = 44;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            _sbwhere.Append(" And GK051=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GK051", (byte) 0));
                            break;

                        case 45:
                            this.state = 66;
                            if (parent._getobjectvalue("CHK9", (byte) 0).equals("Y")) {
                                this.state = 47;
                            }
                            break;

                        case 47:
                            this.state = 48;
                            // Same non-empty requirement as KA001 above. These conditions compare
                            // KA013 against literals and add no ? placeholders, so nothing is
                            // appended to _sbvalue.
                            _a = parent._getobjectvalue("KA013", (byte) 0);
                            break;

                        case 48:
                            this.state = 65;
                            // A first character before "T" selects the rows below 'T'. Anything
                            // else selects the complement, widened by the KA045/KA022 comparison
                            // when _m_aa077 is set.
                            if (_a.substring(0, 1).compareTo("T") < 0) {
                                this.state = 50;
                            } else {
                                this.state = 58;
                            }
                            break;

                        case 50:
                            this.state = 51;
                            break;

                        case 51:
                            this.state = 56;
                            if (parent._m_aa077) {
                                this.state = 53;
                            } else {
                                this.state = 55;
                            }
                            break;

                        case 53:
                            this.state = 56;
                            _sbwhere.Append(" And MOCKA.KA013<'T' And MOCKA.KA045>MOCKA.KA022");
                            break;

                        case 55:
                            this.state = 56;
                            _sbwhere.Append(" And MOCKA.KA013<'T'");
                            break;

                        case 56:
                            this.state = 65;
                            break;

                        case 58:
                            this.state = 59;
                            break;

                        case 59:
                            this.state = 64;
                            if (parent._m_aa077) {
                                this.state = 61;
                            } else {
                                this.state = 63;
                            }
                            break;

                        case 61:
                            this.state = 64;
                            _sbwhere.Append(" And (MOCKA.KA013>'S' OR MOCKA.KA045<=MOCKA.KA022)");
                            break;

                        case 63:
                            this.state = 64;
                            _sbwhere.Append(" And (MOCKA.KA013>'S')");
                            break;

                        case 64:
                            this.state = 65;
                            break;

                        case 65:
                            this.state = 66;
                            break;

                        case 66:
                            this.state = 69;
                            if (parent._getobjectvalue("CHK10", (byte) 0).equals("Y")) {
                                this.state = 68;
                            }
                            break;

                        case 68:
                            this.state = 69;
                            _sbwhere.Append(" And GJ018=?");
                            _sbvalue.Append(_vbback).Append(parent._getobjectvalue("GJ018", (byte) 0));
                            break;

                        case 69:
                            this.state = 70;
                            _run._initialize(ba);
                            _msorted = "";
                            break;

                        case 70:
                            this.state = 73;
                            if (parent._mobject.ContainsKey("s_Sorted")) {
                                this.state = 72;
                            }
                            break;

                        case 72:
                            this.state = 73;
                            _msorted = parent._getobjectvalue("s_Sorted", (byte) 0);
                            // The sort string is saved privately under the program id and also
                            // sent in the request. State 113 resumes at 73.
                            parent.__c.WaitFor("complete", ba, this,
                                    _run._saveprivatedata(false, parent._m_programid, "10", _msorted, ""));
                            this.state = 113;
                            return;

                        case 73:
                            // Build the scan request
                            this.state = 74;
                            // The request is a positional list of fields, each preceded by
                            // _vbback. Adding, removing or reordering a field shifts every field
                            // after it.
                            _sb.Initialize();
                            break;

                        case 74:
                            this.state = 79;
                            if (parent._getobjectvalue("CHK5", (byte) 0).equals("Y")) {
                                this.state = 76;
                            } else {
                                this.state = 78;
                            }
                            break;

                        case 76:
                            this.state = 79;
                            // CHK5 also sets _monlycheckmac, which decides whether the header row
                            // is merged after filling.
                            _sb.Append(_vbback).Append("1");
                            _monlycheckmac = true;
                            break;

                        case 78:
                            this.state = 79;
                            _sb.Append(_vbback).Append("0");
                            _monlycheckmac = false;
                            break;

                        case 79:
                            this.state = 80;
                            // The date-column flag is sent twice, as two separate fields.
                            _sb.Append(_vbback).Append(BA.NumberToString(_mscandate));
                            _sb.Append(_vbback).Append(BA.NumberToString(_mscandate));
                            break;

                        case 80:
                            this.state = 91;
                            if (parent._getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                                this.state = 82;
                            } else {
                                this.state = 90;
                            }
                            break;

                        case 82:
                            this.state = 83;
                            _a = parent._getobjectvalue("KA001", (byte) 0);
                            break;

                        case 83:
                            this.state = 88;
                            // Unlike the WHERE branch, this path guards against an empty KA001 and
                            // sends "-1" instead.
                            if (_a.length() > 0) {
                                this.state = 85;
                            } else {
                                this.state = 87;
                            }
                            break;

                        case 85:
                            this.state = 88;
                            _sb.Append(_vbback).Append(_a.substring(0, 1));
                            break;

                        case 87:
                            this.state = 88;
                            _sb.Append(_vbback).Append("-1");
                            break;

                        case 88:
                            this.state = 91;
                            break;

                        case 90:
                            this.state = 91;
                            _sb.Append(_vbback).Append("-1");
                            break;

                        case 91:
                            this.state = 96;
                            if (parent._getobjectvalue("CHK6", (byte) 0).equals("Y")) {
                                this.state = 93;
                            } else {
                                this.state = 95;
                            }
                            break;

                        case 93:
                            this.state = 96;
                            _sb.Append(_vbback).Append("1");
                            break;

                        case 95:
                            this.state = 96;
                            _sb.Append(_vbback).Append("0");
                            break;

                        case 96:
                            this.state = 97;
                            _sb.Append(_vbback).Append(_mdate1);
                            _sb.Append(_vbback).Append(_mdate2);
                            _sb.Append(_vbback).Append(_sbwhere.ToString());
                            _sb.Append(_vbback).Append("0");
                            _sb.Append(_vbback).Append(parent._mgridary[3]);
                            _sb.Append(_vbback).Append(_msorted);
                            _sb.Append(_vbback).Append(parent._m_orderstr);
                            _sb.Append(_vbback).Append(parent._mgridary[9]);
                            _sb.Append(_vbback).Append("");
                            _sb.Append(_vbback).Append("");
                            _sb.Append(_vbback).Append("");
                            // _sbvalue already begins with a separator, so the bound values follow
                            // the last empty field directly, in placeholder order.
                            _sb.Append(_sbvalue.ToString());
                            _sbvalue.Initialize();
                            // A non-cancelable progress dialog. It is hidden in state 114 as soon
                            // as the reply arrives, before the reply is checked.
                            parent.__c.ProgressDialogShow2(ba,
                                    BA.ObjectToCharSequence("\u6b63\u5728\u67e5\u8be2(\u8bf7\u7a0d\u5019)..."), false);
                            parent.__c.WaitFor("complete", ba, this,
                                    _run._asp5("T02", "MOC", "Scan", _sb.ToString()));
                            this.state = 114;
                            return;

                        case 97:
                            this.state = 100;
                            // Replies shorter than 20 characters are treated as no data, and the
                            // grid is left untouched.
                            if (_resustr.length() < 20) {
                                this.state = 99;
                            }
                            break;

                        case 99:
                            this.state = 100;
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 100:
                            // Fill the grid: rows are separated by tabs, the first row holds the column count and widths
                            this.state = 101;
                            _c = new String[0];
                            Arrays.fill(_c, "");
                            parent._m_lastrow = -1;
                            // The grid is found as the tag of the first view in _svp2. Redraw
                            // stays off while it is rebuilt.
                            _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                            _mgrid._setredraw(false);
                            _mgrid._clearalltext(1);
                            // Cells are tab-separated in row-major order. The appended space keeps
                            // a trailing empty cell from being dropped by the split.
                            _c = parent.__c.Regex.Split("\t", _resustr + " ");
                            _e = new String[0];
                            Arrays.fill(_e, "");
                            // The first cell holds Chr(8)-separated metadata: the column count,
                            // then one width per column.
                            _e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr(8)), _c[0]);
                            // _val is applied only to the count, so a malformed count does not
                            // throw here. The width fields are parsed directly in state 103.
                            _z = (int) Double.parseDouble(parent._erppublic._val(ba, _e[0]));
                            // Rows are cleared before the column count is set. _addrow then
                            // receives the whole cell array and lays it out over _z columns.
                            _mgrid._setrows(0);
                            _mgrid._setcols(_z);
                            _j = _c.length - 1;
                            // Once the metadata has been read, the first cell becomes the header
                            // label of the first column.
                            _c[0] = "No";
                            // Number of rows in the reply. For example, 30 cells over 3 columns
                            // gives 10.
                            _w = (int) (_c.length / (double) _z);
                            _mgrid._addrow(_c);
                            _j = _e.length;
                            // _d[0] keeps its default 0. For example, metadata "3", "80", "120",
                            // "60" gives _z = 3 and _d = {0, 80, 120, 60}.
                            _d = new int[_j];
                            break;

                        case 101:
                            // For i = 1 To j - 1
                            this.state = 104;
                            this.loopStep = 1;
                            // If the metadata holds only the count, the limit is 0 and no width is
                            // read.
                            this.loopLimit = _j - 1;
                            _i = 1;
                            this.state = 115;
                            break;

                        case 103:
                            this.state = 116;
                            // A non-numeric width throws here and ends the scan through the catch
                            // path.
                            _d[_i] = (int) Double.parseDouble(_e[_i]);
                            break;

                        case 104:
                            this.state = 105;
                            _mgrid._backcolor(0, _d);
                            // The first row after the fixed rows is highlighted, and the rows
                            // after it alternate colors.
                            _mgrid._rowcolor(_mgrid._getfixedrows(), parent.__c.Colors.RGB(255, 255, 150));
                            _mgrid._alternatecolor(_mgrid._getfixedrows() + 1, parent.__c.Colors.RGB(205, 255, 231), 0, true);
                            break;

                        case 105:
                            this.state = 108;
                            if (_monlycheckmac) {
                                this.state = 107;
                            }
                            break;

                        case 107:
                            this.state = 108;
                            // Applied only when CHK5 was checked for this request.
                            _mgrid._mergerow(0, new boolean[]{true, true});
                            break;

                        case 108:
                            this.state = 111;
                            _mgrid._autofixedwidth(-2, false);
                            _mgrid._setredraw(true);
                            parent.__c.ReturnFromResumableSub(this, true);
                            return;

                        case 110:
                            // Catch
                            this.state = 111;
                            this.catchState = 0;
                            // LastException returns the exception stored by setLastException in
                            // the handler at the bottom.
                            parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                            parent.__c.ReturnFromResumableSub(this, false);
                            return;

                        case 111:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        case 112:
                            this.state = 13;
                            _answer = (Integer) result[0];
                            break;

                        case 113:
                            this.state = 73;
                            _resuboolean = (Boolean) result[0];
                            break;

                        case 114:
                            this.state = 97;
                            _resustr = (String) result[0];
                            parent.__c.ProgressDialogHide();
                            break;

                        case 115:
                            this.state = 104;
                            // General For-loop test for either step sign. With step 1 it reduces
                            // to _i <= loopLimit.
                            if (this.loopStep > 0 && _i <= this.loopLimit || this.loopStep < 0 && _i >= this.loopLimit) {
                                this.state = 103;
                            }
                            break;

                        case 116:
                            this.state = 115;
                            _i = _i + this.loopStep;
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no Try is active, so the exception propagates to the
                    // caller. Otherwise it is stored and the catch state runs on the next pass.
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
