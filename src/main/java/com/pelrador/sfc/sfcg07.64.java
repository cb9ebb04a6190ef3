package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcodebar2;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class sfcg07 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Refreshes the grids held by _svp2 views 0 and 1. Each call to resume continues from the
     * saved state, including after every WaitFor. The sub returns true when the grid is shown, and
     * false on a message, an empty reply or an error.
     */
    public static class ResumableSub_ToRefresh extends BA.ResumableSub {
        StringBuilderWrapper builder = null;
        erprun run = null;
        int colCount = 0, extraCols = 0, recordCount = 0, limit;
        String[] parts = null;
        erpgrid _mgrid = null;
        String key = "";
        int _mlastleft = 0;
        String result = "";
        int _mlasttop = 0;
        int[] rowColors = null;
        int loopIndex, step;
        sfcg07 parent;
        String _mtype, _mno, _mitem;
        int _editadd;
        String _mgridstr, _mgridstr2;

        public ResumableSub_ToRefresh(sfcg07 parent, String _mtype,
                                      String _mno, String _mitem, int _editAction,
                                      String _mgridstr, String _mgridstr2) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mitem = _mitem;
            this._editadd = _editAction;
            this._mgridstr = _mgridstr;
            this._mgridstr2 = _mgridstr2;
        }

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                state = 1;
                                builder = new StringBuilderWrapper();
                                run = new erprun();
                                colCount = 0;
                                extraCols = 0;
                                recordCount = 0;
                                parts = new String[0];
                                Arrays.fill(parts, "");
                                this.builder = new StringBuilderWrapper();
                                this._mgrid = new erpgrid();
                                break;
                            case 1:
                                // 主体开始
                                state = 80;
                                // From here on, exceptions go to case 79, which logs them and
                                // returns false.
                                catchState = 79;
                                state = 3;
                                break;
                            case 3:
                                state = 4;
                                catchState = 79;
                                _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                                // This key is used for both the cache and the grid. For example,
                                // type "A", number "12" and edit action 1 give "A-12-1".
                                key = _mtype + "-" + _mno + "-" + BA.NumberToString(_editadd);
                                break;
                            case 4:
                                state = 7;
                                // _tag2 holds the key the grid was last filled from. A match means
                                // the grid already shows this data, so the sub returns true
                                // without clearing or redrawing.
                                if (_mgrid._tag2.equals(key)) {
                                    state = 6;
                                }
                                break;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 7:
                                state = 8;
                                // The horizontal scroll position is saved before clearing and
                                // restored once the rows are back.
                                _mlastleft = _mgrid._getleftcol();
                                _mgrid._setredraw(false);
                                _mgrid._clearalltext(1);
                                // _tag2 is cleared here and set again only at the end of a
                                // successful fill. A failed or abandoned refresh therefore never
                                // leaves a stale match for the check in case 4.
                                _mgrid._tag2 = "";
                                break;
                            case 8:
                                state = 53;
                                // Data sources in order of priority: the cached value for the key,
                                // then the caller's grid strings, then a GetTotal server request.
                                if (parent._mtempgridvalue.ContainsKey(key)) {
                                    state = 10;
                                } else if (_mgridstr.length() > 0) {
                                    state = 34;
                                } else {
                                    state = 36;
                                }
                                break;
                            case 10:
                                state = 11;
                                // The appended space keeps the part after the last Chr(8) from
                                // being empty, so a value that ends in Chr(8) still splits into
                                // two parts. The second part then carries a trailing space.
                                parts = Regex.Split(BA.ObjectToString(Common.Chr(8)),
                                        BA.ObjectToString(parent._mtempgridvalue.Get(key)) + " ");
                                break;
                            case 11:
                                state = 14;
                                // A cached value with no Chr(8) separator is treated as a message.
                                // It is shown as a toast and the sub returns false.
                                if (parts.length < 2) {
                                    state = 13;
                                }
                                break;
                            case 13:
                                state = 14;
                                parent._merp._toastmessageshow2(parts[0], false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 14:
                                state = 15;
                                _mgridstr = parts[0];
                                _mgridstr2 = parts[1];
                                break;
                            case 15:
                                state = 32;
                                // A second part under 20 characters is treated as holding no
                                // detail rows. It is refetched with GetTotal3 only when
                                // _funshowtotal is non-zero; otherwise the cached first part is
                                // used as is.
                                if (_mgridstr2.length() < 20) {
                                    state = 17;
                                }
                                break;
                            case 17:
                                state = 18;

                                break;
                            case 18:
                                state = 31;
                                if (parent._funshowtotal() != 0) {
                                    state = 20;
                                }
                                break;
                            case 20:
                                state = 21;
                                builder.Initialize();
                                // Request fields are tab-separated with a leading tab. The same
                                // field order is built for GetTotal3 here and for GetTotal in
                                // cases 36 to 42, so keep both in step.
                                builder.Append("\t").Append(_mtype);
                                builder.Append("\t").Append(_mno);
                                break;
                            case 21:
                                state = 26;
                                if (parent._m_isworktotal) {
                                    state = 23;
                                } else {
                                    state = 25;
                                }
                                break;
                            case 23:
                                state = 26;
                                builder.Append("\t").Append(BA.NumberToString(1));
                                break;
                            case 25:
                                state = 26;
                                builder.Append("\t").Append(BA.NumberToString(0));
                                break;
                            case 26:
                                state = 27;
                                builder.Append("\t").Append(parent._defaworkno);
                                builder.Append("\t").Append(parent._defascrapno);
                                builder.Append("\t").Append(parent._defadefectiveno);
                                builder.Append("\t").Append(parent._defasubsidyno);
                                builder.Append("\t").Append(BA.NumberToString(parent._m_exceed));
                                builder.Append("\t").Append(parent._defaatmachine);
                                builder.Append("\t").Append(_mitem);
                                builder.Append("\t").Append(BA.NumberToString(60));
                                builder.Append("\t").Append(BA.NumberToString(parent._funshowtotal()));
                                run._initialize(ba);
                                // WaitFor suspends the sub here. The state set on the next line
                                // makes the resume land in case 81, which stores args[0] in
                                // result.
                                Common.WaitFor("complete", ba, this, run._asp5("G07", "SFC", "GetTotal3", builder.ToString()));
                                state = 81;
                                return;
                            case 27:
                                state = 30;
                                // A reply over 20 characters supplies the new second part. A
                                // shorter reply leaves the cached second part in use.
                                if (result.length() > 20) {
                                    state = 29;
                                }
                                break;
                            case 29:
                                state = 30;
                                parts = Regex.Split(BA.ObjectToString(Common.Chr(8)), result + " ");
                                _mgridstr2 = parts[1];

                                // This is called with the type-number prefix, for example "A-12-",
                                // before the new entry is put under the full key.
                                parent._removetempgridvalue(_mtype + "-" + _mno + "-");
                                parent._mtempgridvalue.Put(key, _mgridstr + result);
                                break;
                            case 30:
                                state = 31;
                                break;
                            case 31:
                                state = 32;
                                break;
                            case 32:
                                state = 53;
                                break;
                            case 34:
                                state = 53;
                                // Caller-supplied strings are joined with Chr(8) and cached, which
                                // is the same layout that case 10 splits apart.
                                parent._removetempgridvalue(_mtype + "-" + _mno + "-");
                                builder.Initialize();
                                builder.Append(_mgridstr).Append(BA.ObjectToString(Common.Chr(8))).Append(_mgridstr2);
                                parent._mtempgridvalue.Put(key, builder.ToString());
                                builder.Initialize();
                                break;
                            case 36:
                                state = 37;
                                builder.Initialize();
                                builder.Append("\t").Append(_mtype);
                                builder.Append("\t").Append(_mno);
                                break;
                            case 37:
                                state = 42;
                                if (parent._m_isworktotal) {
                                    state = 39;
                                } else {
                                    state = 41;
                                }
                                break;
                            case 39:
                                state = 42;
                                builder.Append("\t").Append(BA.NumberToString(1));
                                break;
                            case 41:
                                state = 42;
                                builder.Append("\t").Append(BA.NumberToString(0));
                                break;
                            case 42:
                                state = 43;
                                builder.Append("\t").Append(parent._defaworkno);
                                builder.Append("\t").Append(parent._defascrapno);
                                builder.Append("\t").Append(parent._defadefectiveno);
                                builder.Append("\t").Append(parent._defasubsidyno);
                                builder.Append("\t").Append(BA.NumberToString(parent._m_exceed));
                                builder.Append("\t").Append(parent._defaatmachine);
                                builder.Append("\t").Append(_mitem);
                                builder.Append("\t").Append(BA.NumberToString(60));
                                builder.Append("\t").Append(BA.NumberToString(parent._funshowtotal()));
                                run._initialize(ba);
                                Common.WaitFor("complete", ba, this, run._asp5("G07", "SFC", "GetTotal", builder.ToString()));
                                state = 82;
                                return;
                            case 43:
                                state = 52;
                                // A reply of 20 characters or less counts as no data. The first
                                // grid's redraw is restored, the second grid is emptied, and the
                                // sub returns false without a message.
                                if (result.length() > 20) {
                                    state = 45;
                                } else {
                                    state = 51;
                                }
                                break;
                            case 45:
                                state = 46;
                                parent._removetempgridvalue(_mtype + "-" + _mno + "-");
                                // The reply is cached before it is checked. A reply over 20
                                // characters with no Chr(8) is shown as a toast now, and again
                                // from the cache on later calls with this key.
                                parent._mtempgridvalue.Put(key, result);
                                parts = Regex.Split(BA.ObjectToString(Common.Chr(8)), result + " ");
                                break;
                            case 46:
                                state = 49;
                                if (parts.length < 2) {
                                    state = 48;
                                }
                                break;
                            case 48:
                                state = 49;
                                parent._merp._toastmessageshow2(result, false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 49:
                                state = 52;
                                _mgridstr = parts[0];
                                _mgridstr2 = parts[1];
                                break;
                            case 51:
                                state = 52;
                                _mgrid._setredraw(true);
                                _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                _mgrid._setredraw(false);
                                _mgrid._clearalltext(1);
                                _mgrid._tag2 = "";
                                _mgrid._setredraw(true);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 52:
                                state = 53;
                                break;
                            case 53:
                                state = 54;
                                parts = new String[0];
                                Arrays.fill(parts, "");
                                parts = Regex.Split("\t", _mgridstr);
                                // parts[0] is the header cell, either "cols" or "cols:records".
                                // colCount briefly holds the index of ':' (-1 when there is none)
                                // and is turned into a column count in the next states.
                                colCount = parts[0].indexOf(":");
                                break;
                            case 54:
                                state = 59;
                                if (colCount > -1) {
                                    state = 56;
                                } else {
                                    state = 58;
                                }
                                break;
                            case 56:
                                state = 59;
                                // The record count is read before colCount is overwritten, because
                                // colCount still holds the position of ':' at this point. A header
                                // of "5:12" gives recordCount 12 and colCount 5.
                                recordCount = (int) Double.parseDouble(erppublic._val(ba, parts[0].substring(colCount + 1)));
                                colCount = (int) Double.parseDouble(erppublic._val(ba, parts[0].substring(0, colCount)));
                                break;
                            case 58:
                                state = 59;
                                recordCount = 0;
                                colCount = (int) Double.parseDouble(erppublic._val(ba, parts[0]));
                                break;
                            case 59:
                                state = 60;
                                colCount = (int) Double.parseDouble(erppublic._val(ba, parts[0]));
                                _mgrid._setrows(0);
                                _mgrid._setcols(colCount);
                                // This is the number of rows actually present: the flattened cell
                                // count divided by the column count, truncated. For example, 17
                                // cells over 5 columns gives 3. If colCount is 0, the division is
                                // infinite and the int cast yields Integer.MAX_VALUE.
                                double x = (double) parts.length / (double) colCount;
                                extraCols = (int) (x);
                                // The header cell held the counts. It is relabelled "No" before
                                // the cells are added as rows.
                                parts[0] = "No";

                                break;
                            case 60:
                                state = 65;
                                // The grid's record count uses the server figure only when it
                                // exceeds the rows actually present; otherwise it is set to 1.
                                if (recordCount > extraCols) {
                                    state = 62;
                                } else {
                                    state = 64;
                                }
                                break;
                            case 62:
                                state = 65;
                                _mgrid._setgridrecncount(recordCount);
                                break;
                            case 64:
                                state = 65;
                                _mgrid._setgridrecncount(1);
                                break;
                            case 65:
                                state = 66;

                                _mgrid._addrow(parts);
                                // _tag2 is set only here, after the rows are in, so the shortcut
                                // in case 4 only skips grids that were really filled for this key.
                                _mgrid._tag2 = key;
                                _mgrid._setredraw(true);
                                _mgrid._setleftcol(_mlastleft);
                                break;
                            case 66:
                                state = 77;
                                // The second grid is refilled only when its data exceeds 20
                                // characters; otherwise it keeps its previous contents.
                                if (_mgridstr2.length() > 20) {
                                    state = 68;
                                }
                                break;
                            case 68:
                                state = 69;
                                _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                _mlastleft = _mgrid._getleftcol();
                                _mlasttop = _mgrid._gettoprow();
                                _mgrid._setredraw(false);
                                _mgrid._clearalltext(1);
                                parts = Regex.Split("\t", _mgridstr2);
                                colCount = (int) Double.parseDouble(erppublic._val(ba, parts[0]));
                                _mgrid._setrows(0);
                                _mgrid._setcols(colCount);
                                // This is the last cell index, used as the inclusive limit of the
                                // colour loop.
                                extraCols = parts.length - 1;
                                parts[0] = "No";
                                _mgrid._addrow(parts);
                                // There is one colour slot per grid row after the add. A data row
                                // beyond that count throws, and control lands in case 79.
                                rowColors = new int[_mgrid._getrows()];
                                // It starts at -1 because the store in case 71 pre-increments, so
                                // the first row colour lands in slot 0.
                                recordCount = -1;
                                break;
                            case 69:
                                state = 76;
                                // This walks the first cell of each data row after the header row:
                                // indices colCount, 2*colCount and so on, up to the last index.
                                // With 4 columns and 13 cells it reads indices 4, 8 and 12.
                                step = colCount;
                                limit = extraCols;
                                loopIndex = step;
                                state = 83;
                                break;
                            case 71:
                                state = 72;

                                rowColors[++recordCount] = (int) Double.parseDouble(erppublic._val(ba, parts[loopIndex]));
                                break;
                            case 72:
                                state = 75;
                                // Positive colour values are replaced by -1. Zero and negative
                                // values are passed through unchanged.
                                if (rowColors[recordCount] > 0) {
                                    state = 74;
                                }
                                break;
                            case 74:
                                state = 75;
                                rowColors[recordCount] = -1;
                                break;
                            case 75:
                                state = 84;
                                break;
                            case 76:
                                state = 77;
                                _mgrid._rowcolor(1, rowColors);
                                _mgrid._setredraw(true);
                                _mgrid._setleftcol(_mlastleft);
                                _mgrid._settoprow(_mlasttop);
                                break;
                            case 77:
                                state = 80;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 79:
                                state = 80;
                                catchState = 0;

                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 80:
                                state = -1;
                                catchState = 0;
                                break;
                            case 81:
                                state = 27;
                                result = (String) args[0];
                                break;
                            case 82:
                                state = 43;
                                result = (String) args[0];
                                break;
                            case 83:
                                state = 76;
                                // The loop test handles either sign of step. Because step is
                                // colCount, a column count of 0 fails both branches and ends the
                                // loop instead of spinning.
                                state = (((step > 0 && (loopIndex <= limit)) || (step < 0 && (loopIndex >= limit))) ? 71 : 76);
                                break;
                            case 84:
                                state = 83;
                                loopIndex += step;
                                break;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates to
                    // the caller.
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
     * Handles one scan result. It pauses the scanner, runs _checkcodetype unless scanning is
     * stopped, and then unpauses the scanner.
     */
    public static class ResumableSub_zxslv_ScanResult extends BA.ResumableSub {
        sfcg07 parent;
        boolean resultBool = false;
        String _code, _style;

        public ResumableSub_zxslv_ScanResult(sfcg07 parent, String code, String style) {
            this.parent = parent;
            this._code = code;
            this._style = style;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            break;
                        case 1:
                            // 主体开始
                            state = 10;
                            catchState = 9;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 9;
                            // The scanner is paused so no further scan is delivered while this
                            // code is checked.
                            parent._zxslv._setpause(true);

                            break;
                        case 4:
                            state = 7;
                            // When _m_stopscancode is set, the code is ignored but the scanner is
                            // still unpaused.
                            if (!parent._m_stopscancode) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            Common.WaitFor("complete", ba, this, parent._checkcodetype(_code));
                            state = 11;
                            return;
                        case 7:
                            state = 10;
                            parent._zxslv._setpause(false);
                            break;
                        case 9:
                            state = 10;
                            catchState = 0;

                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 10:
                            state = -1;
                            catchState = 0;
                            break;
                        case 11:
                            state = 7;
                            resultBool = (Boolean) result[0];
                            break;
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

    public Common __c = null;
    public erpcodebar2 _zxslv = null;
    public boolean _m_stopscancode = false;
    public erppublic _erppublic = null;

}
