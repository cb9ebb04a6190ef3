package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _svp2 = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Resumable subroutine that calls SetSFCLQ on the server, splits the returned text into
    // rows (Chr(8)) and cells (tab), and fills the two grids held in the tags of svp2's views.
    public static class ResumableSub_subSetSFCLQ3 extends BA.ResumableSub {
        int limit37;
        int limit39;
        int limit66;
        int limit69;
        int step37;
        int step39;
        int step66;
        int step69;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _i = 0;
        int[] _colindex = null;
        String _resustr = "";
        String[] _rows = null;
        String[] _cells = null;
        int _lastindex = 0;
        int _col = 0;
        int _row = 0;
        int _cellpos = 0;
        int _filled = 0;
        erpgrid _mgrid = null;
        int _answer = 0;
        sfcg11 parent;
        String _mtype;
        String _mno;
        String _mitem;
        String _mpara;

        public ResumableSub_subSetSFCLQ3(sfcg11 parent, String mtype, String mno, String mitem, String mpara) {
            this.parent = parent;
            this._mtype = mtype;
            this._mno = mno;
            this._mitem = mitem;
            this._mpara = mpara;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass runs one state. WaitFor returns out of this method, and the next call
            // re-enters at state 53 (server reply) or 62 (message box answer) with the awaited
            // value in result[0].
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 0:
                            state = 1;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _i = 0;
                            _colindex = new int[0];
                            break;

                        case 1:
                            // try
                            state = 52;
                            // From here on any exception is routed to state 51, which logs it and
                            // falls through to state 52, so a failed run still finishes with true.
                            this.catchState = 51;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 51;
                            _run._initialize(ba);
                            _sb.Initialize();
                            // Every value is preceded by a tab, so the request starts with a tab;
                            // with type "A" it begins "\t3\tA\t".
                            _sb.Append("\t").Append(BA.NumberToString(3));
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(_mitem);
                            _sb.Append("\t").Append(_mpara);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp5("G11", "SFC", "SetSFCLQ", _sb.ToString()));
                            this.state = 53;
                            return;

                        case 4:
                            // if resustr.Length = 0
                            this.state = 9;
                            // An empty reply ends the sub with false before any grid is touched.
                            if (_resustr.length() == 0) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            this.state = 9;
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        case 9:
                            this.state = 10;
                            // The trailing Chr(8) plus space stops the split from dropping
                            // trailing empty rows. It also makes rows.Length at least 2 for any
                            // non-empty reply, so a reply without Chr(8) leaves rows(1) as just
                            // the space.
                            _rows = Regex.Split(BA.ObjectToString(Common.Chr(8)),
                                    _resustr + BA.ObjectToString(Common.Chr(8)) + " ");
                            // The same sentinel is used for cells: index 0 holds the text before
                            // the first tab and the last index holds the space, so data cells run
                            // from 1 to Length - 2.
                            _cells = Regex.Split("\t", _rows[0] + "\t ");
                            _lastindex = 0;
                            _col = 0;
                            _row = 0;
                            _cellpos = 0;
                            _filled = 0;
                            _mgrid = new erpgrid();
                            // The tags of svp2's views 0 and 1 must hold erpgrid objects; any
                            // other tag makes the cast throw and sends control to the catch state.
                            _mgrid = (erpgrid) parent._svp2.GetView(0).getTag();
                            _colindex = new int[8];
                            // Each array position decides which grid column an incoming cell lands
                            // in, so this order must match the cell order of the reply; note that
                            // LQ012 precedes LQ011.
                            _colindex[0] = _mgrid._getfieldsindex("LQ004");
                            _colindex[1] = _mgrid._getfieldsindex("LQ005");
                            _colindex[2] = _mgrid._getfieldsindex("LQ006");
                            _colindex[3] = _mgrid._getfieldsindex("LQ007");
                            _colindex[4] = _mgrid._getfieldsindex("LQ008");
                            _colindex[5] = _mgrid._getfieldsindex("LQ012");
                            _colindex[6] = _mgrid._getfieldsindex("LQ011");
                            _colindex[7] = _mgrid._getfieldsindex("LQ014");
                            // Redraw stays off while cells are written and is turned back on in
                            // state 17.
                            _mgrid._setredraw(false);
                            // This is the count of data cells, e.g. 16 values split into 18 parts
                            // and give lastindex 16.
                            _lastindex = _cells.length - 2;
                            // This clears lastindex / 8 + 1 rows, e.g. 16 values give 3. The first
                            // row must hold a multiple of 8 values, or the last group reads past
                            // the array and ends in the catch state.
                            _mgrid._clearalltext((int) (_lastindex / 8.0 + 1.0));
                            _row = 0;
                            _cellpos = 0;
                            break;

                        case 10:
                            // for i = 1 to lastindex step 8
                            this.state = 17;
                            step37 = 8;
                            limit37 = _lastindex;
                            _i = 1;
                            this.state = 54;
                            break;

                        case 54:
                            this.state = 17;
                            // This is the shared For-loop test. With a positive step it runs while
                            // i <= limit, so a lastindex of 0 skips the loop and row stays 0.
                            if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) {
                                this.state = 12;
                            }
                            break;

                        case 55:
                            this.state = 54;
                            _i += step37;
                            break;

                        case 12:
                            this.state = 13;
                            _row++;
                            break;

                        case 13:
                            // for col = 0 to 7
                            this.state = 16;
                            step39 = 1;
                            limit39 = 7;
                            _col = 0;
                            this.state = 56;
                            break;

                        case 56:
                            this.state = 16;
                            if ((step39 > 0 && _col <= limit39) || (step39 < 0 && _col >= limit39)) {
                                this.state = 15;
                            }
                            break;

                        case 57:
                            this.state = 56;
                            _col += step39;
                            break;

                        case 15:
                            this.state = 57;
                            // cellpos is incremented before use and never reset between groups, so
                            // group r reads cells 8(r-1)+1 to 8r and index 0 is skipped.
                            _cellpos++;
                            // Values are written as they come, empty cells included, unlike the
                            // second grid.
                            _mgrid._textmatrix(_row, _colindex[_col], _cells[_cellpos]);
                            break;

                        case 16:
                            this.state = 55;
                            break;

                        case 17:
                            this.state = 18;
                            _mgrid._setredraw(true);
                            break;

                        case 18:
                            // if row > 0
                            this.state = 21;
                            // Auto-set and the change flag are applied only when at least one row
                            // was written.
                            if (_row > 0) {
                                this.state = 20;
                            }
                            break;

                        case 20:
                            this.state = 21;
                            _mgrid._checkautoset(-1);
                            _mgrid._setischange(true);
                            break;

                        case 21:
                            // if rows.Length > 1
                            this.state = 49;
                            if (_rows.length > 1) {
                                this.state = 23;
                            }
                            break;

                        case 23:
                            this.state = 24;
                            _cells = Regex.Split("\t", _rows[1] + "\t ");
                            break;

                        case 24:
                            // if cells.Length > 2
                            this.state = 48;
                            // Two parts mean the second row held no tab, as with the lone sentinel
                            // space. That case is treated as error text: the whole reply is shown
                            // in a message box and the sub returns false, after the first grid has
                            // already been filled.
                            if (_cells.length > 2) {
                                this.state = 26;
                            } else {
                                this.state = 47;
                            }
                            break;

                        case 26:
                            this.state = 27;
                            _mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                            _colindex = new int[7];
                            _colindex[0] = _mgrid._getfieldsindex("LP007");
                            _colindex[1] = _mgrid._getfieldsindex("LP005");
                            _colindex[2] = _mgrid._getfieldsindex("LP015");
                            _colindex[3] = _mgrid._getfieldsindex("LP010");
                            _colindex[4] = _mgrid._getfieldsindex("LP020");
                            _colindex[5] = _mgrid._getfieldsindex("LP006");
                            _colindex[6] = _mgrid._getfieldsindex("LP004");
                            _mgrid._setredraw(false);
                            // This is the same count with groups of 7, e.g. 14 values give
                            // lastindex 14 and 3 cleared rows.
                            _lastindex = _cells.length - 2;
                            _mgrid._clearalltext((int) (_lastindex / 7.0 + 1.0));
                            _row = 0;
                            _cellpos = 0;
                            break;

                        case 27:
                            // for i = 1 to lastindex step 7
                            this.state = 41;
                            step66 = 7;
                            limit66 = _lastindex;
                            _i = 1;
                            this.state = 58;
                            break;

                        case 58:
                            this.state = 41;
                            if ((step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66)) {
                                this.state = 29;
                            }
                            break;

                        case 59:
                            this.state = 58;
                            _i += step66;
                            break;

                        case 29:
                            this.state = 30;
                            _row++;
                            // filled counts the non-empty cells in the current group of 7.
                            _filled = 0;
                            break;

                        case 30:
                            // for col = 0 to 6
                            this.state = 37;
                            step69 = 1;
                            limit69 = 6;
                            _col = 0;
                            this.state = 60;
                            break;

                        case 60:
                            this.state = 37;
                            if ((step69 > 0 && _col <= limit69) || (step69 < 0 && _col >= limit69)) {
                                this.state = 32;
                            }
                            break;

                        case 61:
                            this.state = 60;
                            _col += step69;
                            break;

                        case 32:
                            this.state = 33;
                            _cellpos++;
                            break;

                        case 33:
                            // if cells(cellpos).Length > 0
                            this.state = 36;
                            // Empty cells are skipped, leaving that grid cell as the clear left
                            // it.
                            if (_cells[_cellpos].length() > 0) {
                                this.state = 35;
                            }
                            break;

                        case 35:
                            this.state = 36;
                            _filled++;
                            _mgrid._textmatrix(_row, _colindex[_col], _cells[_cellpos]);
                            break;

                        case 36:
                            this.state = 61;
                            break;

                        case 37:
                            // if filled = 0, stop reading rows
                            this.state = 40;
                            // A group with all seven cells empty stops reading the second row. The
                            // row was already advanced for that group, so it still counts toward
                            // row > 0.
                            if (_filled == 0) {
                                this.state = 39;
                            }
                            break;

                        case 39:
                            this.state = 41;
                            break;

                        case 40:
                            this.state = 59;
                            break;

                        case 41:
                            this.state = 42;
                            _mgrid._setredraw(true);
                            break;

                        case 42:
                            // if row > 0
                            this.state = 45;
                            if (_row > 0) {
                                this.state = 44;
                            }
                            break;

                        case 44:
                            this.state = 45;
                            _mgrid._checkautoset(-1);
                            _mgrid._setischange(true);
                            break;

                        case 45:
                            this.state = 48;
                            break;

                        case 47:
                            this.state = 48;
                            Common.WaitFor("complete", ba, this,
                                    parent._merp._msgboxasync2(_resustr, "\u9519\u8bef"));
                            this.state = 62;
                            return;

                        case 48:
                            this.state = 49;
                            break;

                        case 49:
                            this.state = 52;
                            break;

                        case 51:
                            // catch
                            this.state = 52;
                            // catchState is reset so that an exception thrown while logging
                            // propagates out of resume instead of looping back here.
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;

                        case 52:
                            this.state = -1;
                            this.catchState = 0;
                            Common.ReturnFromResumableSub(this, true);
                            return;

                        case 53:
                            this.state = 4;
                            _resustr = (String) result[0];
                            break;

                        case 62:
                            this.state = 48;
                            _answer = (Integer) result[0];
                            Common.ReturnFromResumableSub(this, false);
                            return;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no try is active, so the exception leaves resume.
                    // Otherwise it is stored for LastException and control jumps to the catch
                    // state.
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
