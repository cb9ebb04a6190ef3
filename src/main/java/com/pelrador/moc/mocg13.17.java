package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Set to -1 by cmdRefresh once its browse call has completed.
     */
    public int _mwaitrefresh = 0;
    public PanelWrapper _svp2 = null;
    public List _allrecnid = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Resumable version of cmdReadyAdjust. It packs selected columns of the first two grids in
     * _svp2, sends them to the "ReadyAdjust" call, and loads the reply into the second grid.
     * Locals are fields so they survive across the wait.
     */
    public static class ResumableSub_cmdReadyAdjust extends BA.ResumableSub {
        int limit30;
        int limit32;
        int limit37;
        int limit55;
        int step30;
        int step32;
        int step37;
        int step55;
        String _a = "";
        String _b = "";
        int[] _d = null;
        String[] _c = null;
        int _i = 0;
        int _j = 0;
        int _w = 0;
        int _mcols = 0;
        int _mrows = 0;
        erpgrid _mgrid = null;
        StringBuilderWrapper _sb = null;
        erprun _run = null;
        String _vbback = "";
        String _resustr = "";
        mocg13 parent;

        public ResumableSub_cmdReadyAdjust(mocg13 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                this._a = "";
                                this._b = "";
                                this._d = new int[15];
                                Arrays.fill(this._c = new String[0], "");
                                this._i = 0;
                                this._j = 0;
                                this._w = 0;
                                this._mcols = 0;
                                this._mrows = 0;
                                this._mgrid = new erpgrid();
                                this._sb = new StringBuilderWrapper();
                                this._run = new erprun();
                                // backspace character separates the joined grid values
                                this._vbback = BA.ObjectToString(Common.Chr(8));
                                continue;
                            case 1:
                                state = 30;
                                catchState = 29;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 29;
                                this._mgrid = (erpgrid) parent._svp2.GetView(1).getTag();
                                this._d[0] = this._mgrid._getfieldsindex("KB003");
                                this._d[1] = this._mgrid._getfieldsindex("INVCB.CB002");
                                this._d[2] = this._mgrid._getfieldsindex("INVCB.CB003");
                                this._d[3] = this._mgrid._getfieldsindex("KB004");
                                this._d[4] = this._mgrid._getfieldsindex("INVCE.CE003");
                                this._d[5] = this._mgrid._getfieldsindex("KB008");
                                this._d[6] = this._mgrid._getfieldsindex("KB005");
                                this._d[7] = this._mgrid._getfieldsindex("INVCB.CB014");
                                this._d[8] = this._mgrid._getfieldsindex("KB010");
                                this._d[9] = this._mgrid._getfieldsindex("CMSAF.AF002");
                                this._d[10] = this._mgrid._getfieldsindex("KB011");
                                this._d[11] = this._mgrid._getfieldsindex("OtherStock");
                                this._d[12] = this._mgrid._getfieldsindex("NoOtherStock");
                                this._d[13] = this._mgrid._getfieldsindex("KA001");
                                this._d[14] = this._mgrid._getfieldsindex("INVCB.CB026");
                                this._mcols = this._mgrid._getcols();
                                int i = this._mgrid._getrows();
                                this._mrows = i;
                                // Flat row-major buffer for the first grid: cell (row r, column k)
                                // sits at r * _mcols + k. Every slot starts as "" so unread
                                // columns and row 0 are sent as empty strings. With 0 rows the
                                // buffer is empty and only an empty string is joined.
                                Arrays.fill(this._c = new String[i * this._mcols], "");
                                continue;
                            case 4:
                                state = 11;
                                this.step30 = 1;
                                // The row loop starts at 1, so row 0 is never copied and stays
                                // empty in the buffer. With fewer than 2 rows the loop body never
                                // runs.
                                this.limit30 = this._mrows - 1;
                                this._i = 1;
                                state = 31;
                                continue;
                            case 6:
                                state = 7;
                                this._w = this._i * this._mcols;
                                continue;
                            case 7:
                                state = 10;
                                this.step32 = 1;
                                this.limit32 = 14;
                                this._j = 0;
                                state = 33;
                                continue;
                            case 9:
                                state = 34;
                                String[] strArr = this._c;
                                int i2 = this._w;
                                int[] iArr = this._d;
                                int i3 = this._j;
                                // Only the 15 listed columns are copied. With 20 columns, row 2,
                                // field index 5 lands at 2*20+5 = 45. A field index must be below
                                // _mcols or it spills into the next row's slots.
                                strArr[iArr[i3] + i2] = this._mgrid._text(this._i, iArr[i3]);
                                continue;
                            case 10:
                                state = 32;
                                continue;
                            case 11:
                                state = 12;
                                this._sb.Initialize();
                                continue;
                            case 12:
                                state = 15;
                                this.step37 = 1;
                                this.limit37 = 14;
                                this._j = 0;
                                state = 35;
                                continue;
                            case 14:
                                state = 36;
                                // Each index is prefixed with a comma, so the list starts with
                                // one: indices 3 and 5 give ",3,5".
                                this._sb.Append(",").Append(BA.NumberToString(this._d[this._j]));
                                continue;
                            case 15:
                                state = 16;
                                this._a = this._sb.ToString();
                                this._mgrid = (erpgrid) parent._svp2.GetView(2).getTag();
                                this._d[0] = this._mgrid._getfieldsindex("KZ004");
                                this._d[1] = this._mgrid._getfieldsindex("INVCB.CB002");
                                this._d[2] = this._mgrid._getfieldsindex("INVCB.CB003");
                                this._d[3] = this._mgrid._getfieldsindex("KZ005");
                                this._d[4] = this._mgrid._getfieldsindex("INVCE.CE003");
                                this._d[5] = this._mgrid._getfieldsindex("KZ009");
                                this._d[6] = this._mgrid._getfieldsindex("KZ006");
                                this._d[7] = this._mgrid._getfieldsindex("CMSAF.AF002");
                                this._d[8] = this._mgrid._getfieldsindex("KZ007");
                                this._d[9] = this._mgrid._getfieldsindex("KZ008");
                                this._d[10] = this._mgrid._getfieldsindex("KZ010");
                                this._d[11] = this._mgrid._getfieldsindex("KZ013");
                                this._sb.Initialize();
                                continue;
                            case 16:
                                state = 19;
                                this.step55 = 1;
                                // Only the first 12 slots are rewritten and read for the second
                                // grid. Slots 12 to 14 still hold the first grid's indices and are
                                // not sent.
                                this.limit55 = 11;
                                this._j = 0;
                                state = 37;
                                continue;
                            case 18:
                                state = 38;
                                this._sb.Append(",").Append(BA.NumberToString(this._d[this._j]));
                                continue;
                            case 19:
                                state = 20;
                                this._b = this._sb.ToString();
                                this._sb.Initialize();
                                // The payload starts with a tab, so its first tab-separated field
                                // is empty. Field order is the contract with the "ReadyAdjust"
                                // call and must not change.
                                this._sb.Append("\t").Append(parent._getobjectvalue("KX016", (byte) 0));
                                this._sb.Append("\t").Append(BA.NumberToString(this._mgrid._getcols()));
                                this._sb.Append("\t").Append(parent._getobjectvalue("KX005", (byte) 0));
                                this._sb.Append("\t").Append(this._a);
                                this._sb.Append("\t").Append(this._b);
                                this._sb.Append("\t").Append(BA.NumberToString(this._mcols));
                                this._sb.Append("\t").Append(BA.NumberToString(this._mrows));
                                this._sb.Append("\t").Append(erppublic._join(ba, this._c, 0, -1, this._vbback, true));
                                this._run._initialize(ba);
                                // The sub suspends here and resumes at state 39 when the
                                // "complete" event arrives.
                                Common.WaitFor("complete", ba, this, this._run._asp5("G13", "MOC", "ReadyAdjust", this._sb.ToString()));
                                state = 39;
                                return;
                            case 20:
                                state = 27;
                                // Replies of 10 characters or fewer are treated as carrying no
                                // rows, and the second grid is left untouched.
                                if (this._resustr.length() > 10) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                // The reply is tab-separated. Its first field is a message; the
                                // rest fill one grid row.
                                this._c = Regex.Split("\t", this._resustr);
                                this._mgrid._setredraw(false);
                                // The grid is cut to one row before the reply row is appended, so
                                // earlier results are replaced rather than accumulated.
                                this._mgrid._setrows(1);
                                String[] strArr2 = this._c;
                                String str = strArr2[0];
                                this._a = str;
                                // The message is kept in _a (its index list is no longer needed),
                                // and its slot is overwritten with "No" before the array becomes a
                                // row.
                                strArr2[0] = "No";
                                this._mgrid._addrow(strArr2);
                                this._mgrid._checkautoset(-1);
                                this._mgrid._setredraw(true);
                                continue;
                            case 23:
                                state = 26;
                                // The message is toasted only when the reply's first field is
                                // non-empty.
                                if (this._a.length() > 0) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                parent._merp._toastmessageshow2(this._a, false);
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 30;
                                continue;
                            case 29:
                                state = 30;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 30:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 31:
                                state = 11;
                                int i4 = this.step30;
                                if ((i4 > 0 && this._i <= this.limit30) || (i4 < 0 && this._i >= this.limit30)) {
                                    state = 6;
                                }
                                continue;
                            case 32:
                                this._i += this.step30;
                                state = 31;
                                continue;
                            case 33:
                                state = 10;
                                int i5 = this.step32;
                                if ((i5 > 0 && this._j <= this.limit32) || (i5 < 0 && this._j >= this.limit32)) {
                                    state = 9;
                                }
                                continue;
                            case 34:
                                this._j += this.step32;
                                state = 33;
                                continue;
                            case 35:
                                state = 15;
                                int i6 = this.step37;
                                if ((i6 > 0 && this._j <= this.limit37) || (i6 < 0 && this._j >= this.limit37)) {
                                    state = 14;
                                }
                                continue;
                            case 36:
                                this._j += this.step37;
                                state = 35;
                                continue;
                            case 37:
                                state = 19;
                                int i7 = this.step55;
                                if ((i7 > 0 && this._j <= this.limit55) || (i7 < 0 && this._j >= this.limit55)) {
                                    state = 18;
                                }
                                continue;
                            case 38:
                                this._j += this.step55;
                                state = 37;
                                continue;
                            case 39:
                                state = 20;
                                // os[0] is the reply string passed with the "complete" event.
                                this._resustr = (String) os[0];
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With no handler active, the exception propagates. Otherwise it is stored so
                    // the handler state can read it through LastException, and the loop re-enters
                    // at that state.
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
     * Resumable version of cmdRefresh. It rebuilds the browse request from _allrecnid and waits
     * for _cmdbrow to finish.
     */
    public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
        int limit7;
        int step7;
        String _a = "";
        String _b = "";
        StringBuilderWrapper _c = null;
        int _i = 0;
        boolean _resuboolean = false;
        mocg13 parent;

        public ResumableSub_cmdRefresh(mocg13 mocg13) {
            this.parent = mocg13;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                break;
                            case 1:
                                state = 10;
                                catchState = 9;
                                state = 3;
                                break;
                            case 3:
                                state = 4;
                                catchState = 9;
                                this._a = "";
                                // Element 0 of _allrecnid holds an index into the same list, and
                                // _a is the element at that index. For [2, "A", "B", "C"], _a is
                                // "B". An empty list throws here, and the error is logged.
                                this._a = BA.ObjectToString(this.parent._allrecnid.Get((int) BA.ObjectToNumber(this.parent._allrecnid.Get(0))));
                                this._b = BA.ObjectToString(Common.Chr(8));
                                StringBuilderWrapper stringBuilderWrapper = new StringBuilderWrapper();
                                this._c = stringBuilderWrapper;
                                stringBuilderWrapper.Initialize();
                                break;
                            case 4:
                                state = 7;
                                this.step7 = 1;
                                this.limit7 = this.parent._allrecnid.getSize() - 1;
                                // The id list starts at element 1, so the pointer in element 0 is
                                // never sent as an id.
                                this._i = 1;
                                state = 11;
                                continue;
                            case 6:
                                state = 12;
                                this._c.Append(this._b).Append(BA.ObjectToString(this.parent._allrecnid.Get(this._i)));
                                continue;
                            case 7:
                                state = 10;
                                // For [2, "A", "B", "C"], this gives "B\t\bA\bB\bC", where \b is
                                // the backspace character. The id list always starts with a
                                // separator.
                                String s1 = this._a + "\t" + this._c.ToString();
                                Common.WaitFor("complete", ba, this, this.parent._cmdbrow(s1, "", false));
                                state = 13;
                                return;
                            case 9:
                                state = 10;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                break;
                            case 10:
                                state = -1;
                                catchState = 0;
                                // Both the success path and the error path end here, so the caller
                                // always receives true whatever _cmdbrow returned.
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 11:
                                state = 7;
                                int i = this.step7;
                                if ((i > 0 && this._i <= this.limit7) || (i < 0 && this._i >= this.limit7)) {
                                    state = 6;
                                    break;
                                }
                                break;
                            case 12:
                                this._i += this.step7;
                                state = 11;
                                break;
                            case 13:
                                state = 10;
                                this._resuboolean = ((Boolean) os[0]).booleanValue();
                                // This is reset to -1 only after the browse completes. After an
                                // exception it keeps its previous value.
                                this.parent._mwaitrefresh = -1;
                                break;
                        }
                    }
                } catch (Exception e) {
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
     * State holder for the resumable cmdSave. Fields keep locals across waits, and group43,
     * groupLen43 and index43 track a for-each over a list.
     */
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        BA.IterableList group43;
        int groupLen43;
        int index43;
        String _mtype = "";
        String _mno = "";
        String _mcoptype = "";
        String _mcopno = "";
        String _mcopkey = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sb2 = null;
        StringBuilderWrapper _sb3 = null;
        int _madd = 0;
        String _mcreatedate = "";
        String _mgridname = "";
        StringBuilderWrapper _sblog = null;
        int _i = 0;
        int _z = 0;
        String _a = "";
        String[] _c = null;
        erprun _run = null;
        String _mnew = "";
        String _mold = "";
        String _mname = "";
        String _mattrib = "";
        String _mfieltype = "";
        erpcombobox _cob = null;
        String _mgrid = "";
        ConcreteViewWrapper _obj = null;
        String _resustr = "";
        int _answer = 0;
        erpgrid _mmocgrid = null;
        String _vbback = "";
        boolean _mfinderr = false;
        boolean _resuboolean = false;
        mocg13 parent;
        boolean _mnoshow;

        /**
         * The flag passed in is kept as _mnoshow for the resumed body.
         */
        public ResumableSub_cmdSave(mocg13 mocg13, boolean z) {
            this.parent = mocg13;
            this._mnoshow = z;
        }
    }
}
