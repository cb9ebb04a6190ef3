package com.pelrador.mps;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;

import com.zenbelio.lib.erppublic;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import java.util.Arrays;

public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    @SuppressWarnings("unused")
    public Common __c = null;
    public String _m_programid = "";
    @SuppressWarnings("unused")
    public erppublic _erppublic = null;
    /**
     * Resumable handler for a cell edit on an erpgrid. It returns True for the columns JK002,
     * JK003 and CMSAL.AH002 and False for any other column or after a logged error.
     */
    public static class ResumableSub_MPSJK_CellRunCode extends BA.ResumableSub {
        public ResumableSub_MPSJK_CellRunCode(mpst06 parent,erppublic._ftypecells _cell,erppublic._ftypecancel _cancel) {
            this.parent = parent;
            this._cell = _cell;
            this._cancel = _cancel;
        }
        mpst06 parent;
        erppublic._ftypecells _cell;
        erppublic._ftypecancel _cancel;
        erpgrid _mgrid = null;
        erpopengrid _mopengrid = null;
        String _a = "";
        String[] _c = null;
        String[] _d = null;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // State machine; exceptions jump to catchState when one is set
            while (true) {
                try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);return;
                    case 0:
                        this.state = 1;
                        // The sender must be an erpgrid. This cast runs in state 0, before
                        // catchState is set, so a wrong sender throws straight to the caller
                        // instead of being logged.
                        _mgrid = (erpgrid) Common.Sender(ba);
                        _mopengrid = new erpopengrid();
                        _a = "";
                        _c = new String[(int) (0)];
                        Arrays.fill(_c,"");
                        if (true) break;

                    case 1:
                        this.state = 36;
                        // From here on, any exception jumps to state 35, which logs it and returns
                        // False.
                        this.catchState = 35;
                        this.state = 3;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        this.catchState = 35;
                        if (true) break;

                    case 4:
                        this.state = 33;
                        // Dispatch on the name of the edited column
                        switch (BA.switchObjectToInt(_mgrid._getfieldsname(_cell.Col),"JK002","JK003","CMSAL.AH002")) {
                            case 0:
                                this.state = 6;
                                break;
                            case 1:
                                this.state = 12;
                                break;
                            case 2:
                                this.state = 18;
                                break;
                            default:
                                this.state = 32;
                                break;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        // The edit is marked cancelled before the picker opens. A value is
                        // supplied only through SetNewVlaue and NewValue, and only when a row is
                        // picked.
                        _cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
                        _mopengrid._initialize(ba,parent,"");
                        Common.WaitFor("complete", ba, this, _mopengrid._openshow("CMSG05","CMSAG","","","","","","SELECT AG001,AG002,AG018 FROM CMSAG WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",(int) (0),anywheresoftware.b4a.keywords.Common.False,"","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",(erppublic._ftypereturn) (anywheresoftware.b4a.keywords.Common.Null)));
                        // Set after WaitFor registers, so the sub resumes at 37, which copies
                        // result[0] into _a before continuing at 7.
                        this.state = 37;
                        return;
                    case 7:
                        this.state = 10;
                        // An empty result leaves NewValue and the row untouched, but the handler
                        // still returns True.
                        if (_a.length()>0) { 
                        this.state = 9;
                        }if (true) break;

                    case 9:
                        this.state = 10;
                        // Selected row comes back as tab-separated values
                        _c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_a);
                        _cancel.SetNewVlaue = anywheresoftware.b4a.keywords.Common.True;
                        // For a result of "A1<TAB>Name<TAB>X", the cell gets "A1" and the
                        // CMSAG.AG002 column of the same row gets "Name".
                        _cancel.NewValue = _c[(int) (0)];
                        _mgrid._textmatrix(_cell.Row,_mgrid._getfieldsindex("CMSAG.AG002"),_c[(int) (1)]);
                        if (true) break;

                    case 10:
                        this.state = 33;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        _cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
                        _mopengrid._initialize(ba,parent,"");
                        Common.WaitFor("complete", ba, this, _mopengrid._openshow("CMSG06","CMSAI","","","","","","",parent._m_programid+"_b_Cbmmand2",(int) (0),anywheresoftware.b4a.keywords.Common.False,"","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",(erppublic._ftypereturn) (anywheresoftware.b4a.keywords.Common.Null)));
                        this.state = 38;
                        return;
                    case 13:
                        this.state = 16;
                        if (_a.length()>0) { 
                        this.state = 15;
                        }if (true) break;

                    case 15:
                        this.state = 16;
                        _c = anywheresoftware.b4a.keywords.Common.Regex.Split("\t",_a);
                        _cancel.SetNewVlaue = anywheresoftware.b4a.keywords.Common.True;
                        _cancel.NewValue = _c[(int) (0)];
                        _mgrid._textmatrix(_cell.Row,_mgrid._getfieldsindex("CMSAI.AI002"),_c[(int) (1)]);
                        if (true) break;

                    case 16:
                        this.state = 33;
                        if (true) break;

                    case 18:
                        this.state = 19;
                        _cancel.IsCancel = anywheresoftware.b4a.keywords.Common.True;
                        // _a is reused here. It first holds this row's JK002 value, then the
                        // filter, then the picker result from state 39.
                        _a = _mgrid._getgridtext(_cell.Row,"JK002");
                        if (true) break;

                    case 19:
                        this.state = 22;
                        // With an empty JK002, _a stays "" and the picker opens with no filter.
                        if (_a.length()>0) { 
                        this.state = 21;
                        }if (true) break;

                    case 21:
                        this.state = 22;
                        // Filter on the JK002 value, quotes escaped
                        _a = "CMSAH.AH001='"+_a.replace("'","''")+"'";
                        if (true) break;

                    case 22:
                        this.state = 23;
                        _mopengrid._initialize(ba,parent,"");
                        // Unlike the other two pickers, this call passes True in the eleventh
                        // argument.
                        Common.WaitFor("complete", ba, this, _mopengrid._openshow("CMSG05","CMSAH","","","",_a,"","SELECT AH002,AH003 FROM CMSAH WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand5",(int) (0),anywheresoftware.b4a.keywords.Common.True,"","",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"",(erppublic._ftypereturn) (anywheresoftware.b4a.keywords.Common.Null)));
                        this.state = 39;
                        return;
                    case 23:
                        this.state = 30;
                        if (_a.length()>0) { 
                        this.state = 25;
                        }if (true) break;

                    case 25:
                        this.state = 26;
                        // Multiple selected rows: join the first column of each with commas
                        _c = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_a);
                        // The first row seeds _a, so the loop below starts at index 1 and each
                        // later value is prefixed with a comma.
                        _d = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.TAB,_c[(int) (0)]);
                        _a = _d[(int) (0)];
                        if (true) break;

                    case 26:
                        this.state = 29;
                        loopStep = 1;
                        // With one selected row the limit is 0, so the loop body never runs and _a
                        // is that row's first value alone. For rows "H1<TAB>x" and "H2<TAB>y", the
                        // result is "H1,H2".
                        loopLimit = (int) (_c.length-1);
                        _i = (int) (1) ;
                        this.state = 40;
                        if (true) break;

                    case 28:
                        this.state = 41;
                        _d = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.TAB,_c[_i]);
                        _a = _a+","+_d[(int) (0)];
                         if (true) break;

                    case 29:
                        this.state = 30;
                        _cancel.SetNewVlaue = anywheresoftware.b4a.keywords.Common.True;
                        _cancel.NewValue = _a;
                         if (true) break;

                    case 30:
                        this.state = 33;
                         if (true) break;

                    case 32:
                        this.state = 33;
                        if (true) {
                            // Any other column is reported as not handled.
                            Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;}
                         if (true) break;

                    case 33:
                        this.state = 36;
                        if (true) {
                            // Handled columns return True whether or not a row was picked.
                            Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;}
                         if (true) break;

                    case 35:
                        this.state = 36;
                        // catchState is cleared before logging, so an exception thrown while
                        // logging reaches the caller instead of re-entering state 35.
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
                        if (true) {
                            Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;}
                         if (true) break;
                    case 36:
                        this.state = -1;
                        this.catchState = 0;
                        ;
                        if (true) break;

                    case 37:
                        this.state = 7;
                        _a = (String) result[0];
                        ;
                        if (true) break;
                    case 38:
                        this.state = 13;
                        _a = (String) result[0];
                        ;
                        if (true) break;
                    case 39:
                        this.state = 23;
                        _a = (String) result[0];
                        ;
                        if (true) break;
                    case 40:
                        this.state = 29;
                        // loopStep is always 1 here, so only the ascending test can be true.
                        if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) this.state = 28;
                        if (true) break;
                    case 41:
                        this.state = 40;
                        _i = ((int)(0 + _i + loopStep)) ;
                        if (true) break;
                }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception goes to the
                    // caller. Otherwise the loop continues at the handler state with the exception
                    // stored for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
        int loopStep;
        int loopLimit;
    }
}
