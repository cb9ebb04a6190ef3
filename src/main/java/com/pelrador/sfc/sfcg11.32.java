package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpgrid;
import erp80.library.erprun;

// Resumable sub that posts the SFC LQ settings and fills the two grids on svp2 with the reply.
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _svp2 = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Completes with False on an empty reply or when no second record with fields came back.
     * Otherwise it completes with True, including after a logged exception.
     */
    public static class ResumableSub_subSetSFCLQ5 extends BA.ResumableSub {
        int limit37;
        int limit39;
        int limit66;
        int limit69;
        int step37;
        int step39;
        int step66;
        int step69;
        public ResumableSub_subSetSFCLQ5(sfcg11 parent, String _mtype, String _mno, String _mitem, String _mpara) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mitem = _mitem;
            this._mpara = _mpara;
        }
        sfcg11 parent;
        String _mtype;
        String _mno;
        String _mitem;
        String _mpara;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        int _i = 0;
        int[] _c = null;
        String _resustr = "";
        String[] _e = null;
        String[] _d = null;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _t = 0;
        int _u = 0;
        erpgrid _mgrid = null;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _run = new erprun();
                        _sb = new StringBuilderWrapper();
                        _i = 0;
                        _c = new int[0];
                        if (true) break;

                    case 1:
                        this.state = 52;
                        // From here on, exceptions jump to state 51 instead of propagating.
                        this.catchState = 51;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 51;
                        _run._initialize(ba);
                        _sb.Initialize();
                        _sb.Append(parent.__c.TAB).Append(BA.NumberToString(5));
                        _sb.Append(parent.__c.TAB).Append(_mtype);
                        _sb.Append(parent.__c.TAB).Append(_mno);
                        _sb.Append(parent.__c.TAB).Append(_mitem);
                        _sb.Append(parent.__c.TAB).Append(_mpara);
                        // Each request value is preceded by a TAB, starting with the constant 5.
                        // The sub resumes at state 53 with the reply string in result(0).
                        parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp5("G11","SFC","SetSFCLQ",_sb.ToString())));
                        this.state = 53;
                        return;

                    case 53:
                        this.state = 4;
                        _resustr = (String) result[0];
                        if (true) break;

                    case 4:
                        this.state = 9;
                        // An empty reply returns False without touching either grid.
                        if (_resustr.length()==0) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                        return;

                    case 9:
                        // Chr(8) and a space are appended so the split keeps trailing empty
                        // records and always gives at least two elements. A reply with no Chr(8)
                        // becomes the whole reply followed by the lone space.
                        this.state = 10;
                        // records are separated by Chr(8), fields by TAB
                        _e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+BA.ObjectToString(parent.__c.Chr((int) (8)))+" ");
                        // Only the first record feeds the first grid. The appended TAB and space
                        // keep trailing empty fields, so _d always ends with the space. _d(0), the
                        // text before the first TAB, is never written because _t is raised before
                        // each read.
                        _d = parent.__c.Regex.Split(parent.__c.TAB,_e[(int) (0)]+parent.__c.TAB+" ");
                        _j = (int) (0);
                        _x = (int) (0);
                        _y = (int) (0);
                        _t = (int) (0);
                        _u = (int) (0);
                        _mgrid = new erpgrid();
                        _mgrid = (erpgrid)(parent._svp2.GetView((int) (0)).getTag());
                        // The order of _c is the order of the fields within each row of the reply,
                        // eight per row. LQ012 comes before LQ011 here, so swapping entries moves
                        // values into other columns.
                        _c = new int[8];
                        _c[0] = _mgrid._getfieldsindex("LQ004");
                        _c[1] = _mgrid._getfieldsindex("LQ005");
                        _c[2] = _mgrid._getfieldsindex("LQ006");
                        _c[3] = _mgrid._getfieldsindex("LQ007");
                        _c[4] = _mgrid._getfieldsindex("LQ008");
                        _c[5] = _mgrid._getfieldsindex("LQ012");
                        _c[6] = _mgrid._getfieldsindex("LQ011");
                        _c[7] = _mgrid._getfieldsindex("LQ014");
                        _mgrid._setredraw(parent.__c.False);
                        // _j counts the real fields by dropping _d(0) and the trailing space. For
                        // example, a leading TAB plus 16 fields splits into 18 parts, so _j is 16,
                        // the loop fills rows 1 and 2, and _clearalltext gets 16/8+1 = 3.
                        _j = (int) (_d.length-2);
                        _mgrid._clearalltext((int) (_j/(double)8+1));
                        _y = (int) (0);
                        _t = (int) (0);
                        if (true) break;

                    case 10:
                        this.state = 17;
                        step37 = 8;
                        // _i only counts rows, one per eight fields, while _t walks the fields.
                        // Each pass reads exactly eight, so _d must hold a multiple of eight
                        // fields for every index read.
                        limit37 = _j;
                        _i = (int) (1) ;
                        this.state = 54;
                        if (true) break;

                    case 54:
                        this.state = 17;
                        if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) this.state = 12;
                        if (true) break;

                    case 55:
                        this.state = 54;
                        _i = ((int)(0 + _i + step37)) ;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        _y = (int) (_y+1);
                        if (true) break;

                    case 13:
                        this.state = 16;
                        step39 = 1;
                        limit39 = (int) (7);
                        _x = (int) (0) ;
                        this.state = 56;
                        if (true) break;

                    case 56:
                        this.state = 16;
                        if ((step39 > 0 && _x <= limit39) || (step39 < 0 && _x >= limit39)) this.state = 15;
                        if (true) break;

                    case 57:
                        this.state = 56;
                        _x = ((int)(0 + _x + step39)) ;
                        if (true) break;

                    case 15:
                        this.state = 57;
                        _t = (int) (_t+1);
                        // Every field is written, empty ones included, unlike the second grid.
                        _mgrid._textmatrix(_y,_c[_x],_d[_t]);
                        if (true) break;

                    case 16:
                        this.state = 55;
                        if (true) break;

                    case 17:
                        this.state = 18;
                        _mgrid._setredraw(parent.__c.True);
                        if (true) break;

                    case 18:
                        this.state = 21;
                        // _checkautoset and the change flag run only when at least one row was
                        // filled.
                        if (_y>0) {
                            this.state = 20;
                        }
                        if (true) break;

                    case 20:
                        this.state = 21;
                        _mgrid._checkautoset((int) (-1));
                        _mgrid._setischange(parent.__c.True);
                        if (true) break;

                    case 21:
                        this.state = 49;
                        if (_e.length>1) {
                            this.state = 23;
                        }
                        if (true) break;

                    case 23:
                        this.state = 24;
                        _d = parent.__c.Regex.Split(parent.__c.TAB,_e[(int) (1)]+parent.__c.TAB+" ");
                        if (true) break;

                    case 24:
                        this.state = 48;
                        // _e(1) always exists here because of the appended space. When the reply
                        // has a single record, _e(1) is just that space, which splits into two
                        // parts, so it takes the error branch.
                        if (_d.length>2) {
                            this.state = 26;
                        }else {
                            this.state = 47;
                        }
                        if (true) break;

                    case 26:
                        this.state = 27;
                        // The second record fills the grid held by the second child of svp2, seven
                        // fields per row. _c follows the reply's field order, not the LP
                        // numbering.
                        _mgrid = (erpgrid)(parent._svp2.GetView((int) (1)).getTag());
                        _c = new int[7];
                        _c[0] = _mgrid._getfieldsindex("LP007");
                        _c[1] = _mgrid._getfieldsindex("LP005");
                        _c[2] = _mgrid._getfieldsindex("LP015");
                        _c[3] = _mgrid._getfieldsindex("LP010");
                        _c[4] = _mgrid._getfieldsindex("LP020");
                        _c[5] = _mgrid._getfieldsindex("LP006");
                        _c[6] = _mgrid._getfieldsindex("LP004");
                        _mgrid._setredraw(parent.__c.False);
                        _j = (int) (_d.length-2);
                        _mgrid._clearalltext((int) (_j/(double)7+1));
                        _y = (int) (0);
                        _t = (int) (0);
                        if (true) break;

                    case 27:
                        this.state = 41;
                        step66 = 7;
                        limit66 = _j;
                        _i = (int) (1) ;
                        this.state = 58;
                        if (true) break;

                    case 58:
                        this.state = 41;
                        if ((step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66)) this.state = 29;
                        if (true) break;

                    case 59:
                        this.state = 58;
                        _i = ((int)(0 + _i + step66)) ;
                        if (true) break;

                    case 29:
                        this.state = 30;
                        _y = (int) (_y+1);
                        // _u counts the non-empty fields of this row. Empty fields are skipped and
                        // leave their cell untouched.
                        _u = (int) (0);
                        if (true) break;

                    case 30:
                        this.state = 37;
                        step69 = 1;
                        limit69 = (int) (6);
                        _x = (int) (0) ;
                        this.state = 60;
                        if (true) break;

                    case 60:
                        this.state = 37;
                        if ((step69 > 0 && _x <= limit69) || (step69 < 0 && _x >= limit69)) this.state = 32;
                        if (true) break;

                    case 61:
                        this.state = 60;
                        _x = ((int)(0 + _x + step69)) ;
                        if (true) break;

                    case 32:
                        this.state = 33;
                        _t = (int) (_t+1);
                        if (true) break;

                    case 33:
                        this.state = 36;
                        if (_d[_t].length()>0) {
                            this.state = 35;
                        }
                        if (true) break;

                    case 35:
                        this.state = 36;
                        _u = (int) (_u+1);
                        _mgrid._textmatrix(_y,_c[_x],_d[_t]);
                        if (true) break;

                    case 36:
                        this.state = 61;
                        if (true) break;

                    case 37:
                        this.state = 40;
                        // a row without any filled field ends the list
                        if (_u==0) {
                            this.state = 39;
                        }
                        if (true) break;

                    case 39:
                        this.state = 40;
                        this.state = 41;
                        if (true) break;

                    case 40:
                        this.state = 59;
                        if (true) break;

                    case 41:
                        this.state = 42;
                        _mgrid._setredraw(parent.__c.True);
                        if (true) break;

                    case 42:
                        this.state = 45;
                        // _y already counts the all-empty row that ended the loop, so this test
                        // passes even if nothing was written to this grid.
                        if (_y>0) {
                            this.state = 44;
                        }
                        if (true) break;

                    case 44:
                        this.state = 45;
                        _mgrid._checkautoset((int) (-1));
                        _mgrid._setischange(parent.__c.True);
                        if (true) break;

                    case 45:
                        this.state = 48;
                        if (true) break;

                    case 47:
                        this.state = 48;
                        // Without a second record that has fields, the raw reply is shown as the
                        // error text. The sub returns False once the box is closed, though the
                        // first grid is already filled.
                        parent.__c.WaitFor("complete", ba, this, (Object)(parent._merp._msgboxasync2(_resustr,"错误")));
                        this.state = 62;
                        return;

                    case 62:
                        this.state = 48;
                        _answer = (Integer) result[0];
                        parent.__c.ReturnFromResumableSub(this, parent.__c.False);
                        return;

                    case 48:
                        this.state = 49;
                        if (true) break;

                    case 49:
                        this.state = 52;
                        if (true) break;

                    case 51:
                        this.state = 52;
                        this.catchState = 0;
                        // Any exception after the request is logged here, and the sub still ends
                        // with True.
                        parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
                        if (true) break;

                    case 52:
                        this.state = -1;
                        this.catchState = 0;
                        parent.__c.ReturnFromResumableSub(this, parent.__c.True);
                        return;
                }
            }
            catch (Exception e0) {
                if (catchState == 0)
                    throw e0;
                else {
                    this.state = catchState;
                    ba.setLastException(e0);
                }
            }

        }
    }
	}

}
