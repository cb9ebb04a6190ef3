package com.pelrador.moc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * Page class whose panel _svp2 holds grids as view tags. Child 0 is the grid whose cell edits go
 * through MOCKJ_CellRunCode, and child 1 is the grid whose rows mRefreshSum recalculates.
 */
public class mocg04 extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _svp2 = null;
    public erppublic _erppublic = null;

    /**
     * Resumable state for MOCKJ_CellRunCode. It returns True when the cell was handled without an
     * exception and False after an exception has been logged. For KJ003/KJ004 it returns only once
     * the item selection has completed.
     */
    public static class ResumableSub_MOCKJ_CellRunCode extends BA.ResumableSub {
        public ResumableSub_MOCKJ_CellRunCode(com.pelrador.moc.mocg04 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cell = _cell;
            this._cancel = _cancel;
        }
        com.pelrador.moc.mocg04 parent;
        erppublic._ftypecells _cell;
        erppublic._ftypecancel _cancel;

        String _a = "";
        erpgrid _mgrid = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // The outer loop re-enters the state machine after an exception. While catchState is
            // non-zero, the exception is routed to that state instead of being thrown out of
            // resume.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this,null);
                                return;
                            case 0:
                                this.state = 1;
                                _a = "";
                                _mgrid = new erpgrid();
                                continue;
                            case 1:
                                //try
                                this.state = 10;
                                // From here until state 10 clears it, catchState 9 covers both the
                                // field lookup and the code that runs after the item selection
                                // resumes, so an exception in either is logged and the sub returns
                                // False.
                                this.catchState = 9;
                                this.state = 3;
                                continue;
                            case 3:
                                this.state = 4;
                                this.catchState = 9;
                                // Throws, and so ends in state 9, if child 0 of _svp2 is missing
                                // or its tag is not an erpgrid.
                                _a = (_mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag()))._getfieldsname(_cell.Col);
                                continue;
                            case 4:
                                //if
                                this.state = 7;
                                if ((_a).equals("KJ003") || (_a).equals("KJ004")) { 
                                    this.state = 6;
                                }
                                continue;
                            case 6:
                                // KJ003/KJ004 cells cancel the default edit and open the item selection
                                this.state = 7;
                                _cancel.IsCancel = true;
                                // The sub suspends here and resumes at state 11 with the selection
                                // result. mSelectItem gets the cell row, an empty item, False for
                                // _mishand and True for _miscop.
                                Common.WaitFor("complete", ba, this, (Object)(parent._mselectitem(_cell.Row,"",parent.__c.False,parent.__c.True)));
                                this.state = 11;
                                return;
                            case 7:
                                this.state = 10;
                                // True is returned for every column, including columns other than
                                // KJ003/KJ004 that need no action.
                                Common.ReturnFromResumableSub(this,parent.__c.True);
                                return;
                            case 9:
                                //catch
                                this.state = 10;
                                // Cleared before returning so that a later exception is not routed
                                // back into the catch state.
                                this.catchState = 0;
                                erppublic._logerror2(ba,Common.LastException(ba));
                                Common.ReturnFromResumableSub(this,parent.__c.False);
                                return;
                            case 10:
                                this.state = -1;
                                this.catchState = 0;
                                continue;
                            case 11:
                                this.state = 7;
                                // result[0] is unboxed into a boolean, so a null result throws
                                // here. Because catchState is still 9, it ends in the catch state
                                // and returns False.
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
    /**
     * Resumable state for mRefreshSum, which recalculates the amount columns of grid child 1. When
     * _row > 0 it does one row; otherwise it does rows 1 to the last used row. It always returns
     * True. No catch state is set, so an exception leaves the sub.
     */
    public static class ResumableSub_mRefreshSum extends BA.ResumableSub {
        public ResumableSub_mRefreshSum(com.pelrador.moc.mocg04 parent,int _row) {
            this.parent = parent;
            this._row = _row;
        }
        com.pelrador.moc.mocg04 parent;
        int _row;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _z = 0;
        int _s = 0;
        String _mtax = "";
        double _ltax = 0;
        double _mrate = 0;
        int[] _c = null;
        double[] _d = null;
        String[] _e = null;
        erpgrid _mgrid = null;
        erprun _run = null;
        String _resustr = "";
        int step22;
        int limit22;
        int step26;
        int limit26;
        int step35;
        int limit35;
        int step39;
        int limit39;
        int step40;
        int limit40;
        int step44;
        int limit44;
        int step53;
        int limit53;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        _i = 0;
                        _j = 0;
                        _x = 0;
                        _y = 0;
                        _z = 0;
                        _s = 0;
                        _mtax = "";
                        _ltax = 0;
                        _mrate = 0;
                        _c = new int[(int) (6)];
                        _d = new double[(int) (0)];
                        _e = new String[(int) (3)];
                        Arrays.fill(_e,"");
                        _mgrid = new erpgrid();
                        _run = new erprun();
                        _mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
                        // The order of _c is fixed. Entries 0..2 are KK013, KK024 and KK025: KK013
                        // times KK024 is written to KK025. Entries 3..5 are KK004, KK005 and
                        // KK007, passed in that order as @0, @1 and @2 of GetUnitPrice. Reordering
                        // the entries changes both the calculation and the query parameters.
                        _c[0] = _mgrid._getfieldsindex("KK013");
                        _c[1] = _mgrid._getfieldsindex("KK024");
                        _c[2] = _mgrid._getfieldsindex("KK025");
                        _c[3] = _mgrid._getfieldsindex("KK004");
                        _c[4] = _mgrid._getfieldsindex("KK005");
                        _c[5] = _mgrid._getfieldsindex("KK007");
                        _j = _c.length - 1;
                        // _d is sized to all six columns, but only entries 0..2 are used.
                        _d = new double[(int) (_c.length)];
                        // _z becomes the last row to process. It is one before the first free row,
                        // or the last grid row when the free-row index is below 1. For example, a
                        // free row of 5 gives rows 1..4.
                        _z = _mgrid._getfreerowindex(parent.__c.False,parent.__c.False,parent.__c.False);
                        if (true) break;

                        case 1:
                        //if
                        this.state = 6;
                        if (_z<1) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        };continue;
                        case 3:
                        this.state = 6;
                        _z = _mgrid._getrows()-1;
                        if (true) break;

                        case 5:
                        this.state = 6;
                        _z = _z-1;
                        if (true) break;

                        case 6:
                        this.state = 7;
                        // One erprun is initialised here and reused for every price query in this
                        // pass.
                        _run._initialize(ba);
                        if (true) break;

                        case 7:
                        //if
                        this.state = 54;
                        // Row 0 is never recalculated, because the single-row path needs _row > 0
                        // and the all-rows loop starts at 1.
                        if (_row>0) { 
                            this.state = 9;
                        }
                        else {
                            this.state = 30;
                        };continue;
                        case 9:
                        this.state = 10;
                        if (true) break;

                        case 10:
                        //for
                        this.state = 13;
                        step22 = 1;
                        // The limit is inclusive (_i <= limit22), so only _d[0] and _d[1] are read
                        // from the grid. _d[2] is computed, not read.
                        limit22 = (int) (1);
                        _i = (int) (0) ;
                        this.state = 55;
                        if (true) break;
                        case 55:
                        this.state = 13;
                        if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 12;
                        if (true) break;
                        case 56:
                        this.state = 55;
                        _i = ((int) (0 + _i + step22)) ;
                        if (true) break;
                        case 12:
                        this.state = 56;
                        _d[_i] = (double)(Double.parseDouble(erppublic._val(ba,_mgrid._text(_row,_c[_i]))));
                        if (true) break;
                        case 13:
                        //if
                        this.state = 24;
                        // Only a zero price triggers a server lookup. A non-zero price already in
                        // the row is kept as it is.
                        if (_d[(int) (1)]==0) { 
                            this.state = 15;
                        };
                        if (true) break;

                        case 15:
                        this.state = 16;
                        if (true) break;

                        case 16:
                        //for
                        this.state = 19;
                        step26 = 1;
                        limit26 = (int) (2);
                        _i = (int) (0) ;
                        this.state = 57;
                        if (true) break;
                        case 57:
                        this.state = 19;
                        if ((step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26)) this.state = 18;
                        if (true) break;
                        case 58:
                        this.state = 57;
                        _i = ((int) (0 + _i + step26)) ;
                        if (true) break;
                        case 18:
                        this.state = 58;
                        _e[_i] = _mgrid._text(_row,_c[_i+(int) (3)]);
                        if (true) break;
                        case 19:
                        // no unit price in the row: ask the server for it
                        this.state = 20;
                        // The three key texts in _e are joined with tabs into one parameter
                        // string, in @0, @1, @2 order. The sub suspends until the query completes
                        // and resumes at state 59.
                        Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT dbo.GetUnitPrice(@0,@1,@2,0)",erppublic._join(ba,_e,(int) (0),(int) (-1),"\t",parent.__c.True))));
                        this.state = 59;
                        return;
                        case 59:
                        this.state = 20;
                        _resustr = (String) result[0];
                        if (true) break;

                        case 20:
                        //if
                        this.state = 23;
                        // An empty reply leaves the price at 0, so the product written back is 0
                        // as well.
                        if (_resustr.length()>0) { 
                            this.state = 22;
                        };
                        if (true) break;

                        case 22:
                        this.state = 23;
                        // If the reply can't be parsed, Double.parseDouble throws and the pass
                        // stops, leaving any rows already written unchanged from this pass.
                        _d[(int) (1)] = (double)(Double.parseDouble(erppublic._val(ba,_resustr)));
                        if (true) break;

                        case 23:
                        this.state = 24;
                        if (true) break;

                        case 24:
                        this.state = 25;
                        // The product is rounded to exactly two decimals without grouping, so
                        // Double.parseDouble can read it back. For example, 4 × 2.5 formats as
                        // "10.00" and is stored as 10.0. With grouping on, 1234.5 would become
                        // "1,234.50", which Double.parseDouble rejects.
                        _d[(int) (2)] = (double)(Double.parseDouble(parent.__c.NumberFormat2((_d[(int) (0)]*_d[(int) (1)]),(int) (0),(int) (2),(int) (2),parent.__c.False)));
                        if (true) break;

                        case 25:
                        //for
                        this.state = 28;
                        step35 = 1;
                        limit35 = (int) (2);
                        _i = (int) (0) ;
                        this.state = 60;
                        if (true) break;
                        case 60:
                        this.state = 28;
                        if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) this.state = 27;
                        if (true) break;
                        case 61:
                        this.state = 60;
                        _i = ((int) (0 + _i + step35)) ;
                        if (true) break;
                        case 27:
                        this.state = 61;
                        // All three values are written back, including a price fetched from the
                        // server.
                        _mgrid._textmatrixbycheck(_row,_c[_i],BA.NumberToString(_d[_i]));
                        if (true) break;
                        case 28:
                        this.state = 54;
                        if (true) break;

                        case 30:
                        this.state = 31;
                        if (true) break;

                        case 31:
                        //for
                        this.state = 53;
                        step39 = 1;
                        // The limit is _z, so when _z < 1 the loop body never runs and nothing is
                        // changed.
                        limit39 = (int) ((_z));
                        _s = (int) (1) ;
                        this.state = 62;
                        if (true) break;
                        case 62:
                        this.state = 53;
                        if ((step39 > 0 && _s <= limit39) || (step39 < 0 && _s >= limit39)) this.state = 33;
                        if (true) break;
                        case 63:
                        this.state = 62;
                        _s = ((int) (0 + _s + step39)) ;
                        if (true) break;
                        case 33:
                        this.state = 34;
                        if (true) break;

                        case 34:
                        //for
                        this.state = 37;
                        step40 = 1;
                        limit40 = (int) (1);
                        _i = (int) (0) ;
                        this.state = 64;
                        if (true) break;
                        case 64:
                        this.state = 37;
                        if ((step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40)) this.state = 36;
                        if (true) break;
                        case 65:
                        this.state = 64;
                        _i = ((int) (0 + _i + step40)) ;
                        if (true) break;
                        case 36:
                        this.state = 65;
                        // These are the same steps as the single-row path, with _s as the row.
                        // Every _d and _e entry read within a row is set earlier in that same row,
                        // so no value carries over between rows.
                        _d[_i] = (double)(Double.parseDouble(erppublic._val(ba,_mgrid._text(_s,_c[_i]))));
                        if (true) break;
                        case 37:
                        //if
                        this.state = 48;
                        if (_d[(int) (1)]==0) { 
                            this.state = 39;
                        };
                        if (true) break;

                        case 39:
                        this.state = 40;
                        if (true) break;

                        case 40:
                        //for
                        this.state = 43;
                        step44 = 1;
                        limit44 = (int) (2);
                        _i = (int) (0) ;
                        this.state = 66;
                        if (true) break;
                        case 66:
                        this.state = 43;
                        if ((step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44)) this.state = 42;
                        if (true) break;
                        case 67:
                        this.state = 66;
                        _i = ((int) (0 + _i + step44)) ;
                        if (true) break;
                        case 42:
                        this.state = 67;
                        _e[_i] = _mgrid._text(_s,_c[_i+(int) (3)]);
                        if (true) break;
                        case 43:
                        // no unit price in the row: ask the server for it
                        this.state = 44;
                        // Each unpriced row waits for its own query before the next row starts, so
                        // a pass makes one server round trip per unpriced row.
                        Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) 1,"SELECT dbo.GetUnitPrice(@0,@1,@2,0)",erppublic._join(ba,_e,(int) (0),(int) (-1),"\t",parent.__c.True))));
                        this.state = 68;
                        return;
                        case 68:
                        this.state = 44;
                        _resustr = (String) result[0];
                        if (true) break;

                        case 44:
                        //if
                        this.state = 47;
                        if (_resustr.length()>0) { 
                            this.state = 46;
                        };
                        if (true) break;

                        case 46:
                        this.state = 47;
                        _d[(int) (1)] = (double)(Double.parseDouble(erppublic._val(ba,_resustr)));
                        if (true) break;

                        case 47:
                        this.state = 48;
                        if (true) break;

                        case 48:
                        this.state = 49;
                        _d[(int) (2)] = (double)(Double.parseDouble(parent.__c.NumberFormat2((_d[(int) (0)]*_d[(int) (1)]),(int) (0),(int) (2),(int) (2),parent.__c.False)));
                        if (true) break;

                        case 49:
                        //for
                        this.state = 52;
                        step53 = 1;
                        limit53 = (int) (2);
                        _i = (int) (0) ;
                        this.state = 69;
                        if (true) break;
                        case 69:
                        this.state = 52;
                        if ((step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53)) this.state = 51;
                        if (true) break;
                        case 70:
                        this.state = 69;
                        _i = ((int) (0 + _i + step53)) ;
                        if (true) break;
                        case 51:
                        this.state = 70;
                        _mgrid._textmatrixbycheck(_s,_c[_i],BA.NumberToString(_d[_i]));
                        if (true) break;
                        case 52:
                        this.state = 63;
                        if (true) break;

                        case 53:
                        this.state = 54;
                        if (true) break;

                        case 54:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this,parent.__c.True);
                        return;
                    default:
                        continue;
                }
            }
        }
    }
    /**
     * Resumable state for mSelectItem, holding its arguments (_mrow, _mitem, _mishand, _miscop)
     * and its locals across waits.
     */
    public static class ResumableSub_mSelectItem extends BA.ResumableSub {
        public ResumableSub_mSelectItem(com.pelrador.moc.mocg04 parent,int _mrow,String _mitem,boolean _mishand,boolean _miscop) {
            this.parent = parent;
            this._mrow = _mrow;
            this._mitem = _mitem;
            this._mishand = _mishand;
            this._miscop = _miscop;
        }
        com.pelrador.moc.mocg04 parent;
        int _mrow;
        String _mitem;
        boolean _mishand;
        boolean _miscop;
        int _i = 0;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        double _w = 0;
        String _a = "";
        String[] _c = null;
        String[] _d = null;
        short[] _e = null;
        String[] _f = null;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        boolean _mtonext = false;
        erppublic._ftypereturn _mreturnvalue = null;
        erpopengrid _mopen = null;
        List _listrs = null;
        int _answer = 0;
        erpgrid _mgrid = null;
        PanelWrapper _p = null;
        erpcombobox _cob = null;
        String _resustr = "";
        int step39;
        int limit39;
        int step71;
        int limit71;
        int step74;
        int limit74;
        int step107;
        int limit107;
    }
}
