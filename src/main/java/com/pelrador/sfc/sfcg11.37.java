package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpinput;
import erp80.library.erprun;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Resumable body of TagPrint2. The switch runs as a state machine: each wait stores the state
     * to resume at, and cases 66-75 pick up the awaited result and move on. It ends with true
     * after the print loop and false on any refusal, cancel or exception.
     */
    public static class ResumableSub_TagPrint2 extends BA.ResumableSub {
        public ResumableSub_TagPrint2(sfcg11 parent,String _tagno) {
            this.parent = parent;
            this._tagno = _tagno;
        }
        sfcg11 parent;
        String _tagno;
        erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        String _mtype = "";
        String _mno = "";
        int _i = 0;
        String _startno = "";
        String _endno = "";
        String[] _arr = null;
        String _meditdate = "";
        boolean _resuboolean = false;
        erpinput _minput = null;
        erppublic._ftypereturn _resu = null;
        String _resustr = "";
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);return;
                        case 0:
                            state = 1;this._run = new erprun();
                            this._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                            this._mtype = "";
                            this._mno = "";
                            this._i = 0;
                            this._startno = "";
                            this._endno = "";
                            this._arr = new String[(int) (0)];
                            java.util.Arrays.fill(_arr,"");
                            this._meditdate = "";
                            if (true) break;
                        case 1:
                            state = 65;
                            this.catchState = 64;
                            state = 3;
                            // From here until state 65, any exception jumps to case 64, which logs
                            // it and returns false instead of propagating.
                            if (true) break;
                        case 3:
                            state = 4;
                            this.catchState = 64;
                            // Printing continues only if _tagcheckprintisok completes with true.
                            // On false, the sub returns false before any update.
                            Common.WaitFor("complete", ba, this, parent._tagcheckprintisok());
                            state = 66;
                            return;
                        case 4:
                            state = 7;
                            if (_resuboolean == false) { 
                            state = 6 ; }
                            if (true) break;
                        case 6:
                            state = 7;
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 7:
                            state = 8;
                            this._mtype = parent._getobjectvalue("LO001",(byte) (0));
                            this._mno = parent._getobjectvalue("LO002",(byte) (0));
                            this._run._initialize(ba);
                            if (true) break;
                        case 8:
                            state = 17;
                            // An empty _tagno means the range comes from the user. Otherwise
                            // _tagno itself is parsed as the range.
                            if (_tagno.length()==0) { 
                            state = 10; }
                            else { 
                            state = 16; }
                            if (true) break;
                        case 10:
                            state = 11;
                            this._minput = new erpinput();
                            this._minput._initialize(ba,parent,"");
                            // Asks for a single tag or a range. If the user cancels, the sub
                            // returns false without touching any rows.
                            Common.WaitFor("complete", ba, this, _minput._show("请输入打印吊牌(如:9或9-9)",(byte) (0),(int) (3),"","","",0,"","","",true,"","","","","",(Object)(Common.Null)));
                            state = 67;
                            return;
                        case 11:
                            state = 14;
                            if (_resu.Sure==false) { 
                            state = 13; }
                            if (true) break;
                        case 13:
                            state = 14;
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 14:
                            state = 17;
                            _startno = _resu.ReturnStr;
                            if (true) break;
                        case 16:
                            state = 17;
                            _startno = _tagno;
                            if (true) break;
                        case 17:
                            state = 18;
                            // "3-7" gives start 3 and end 7. "9" gives start and end both 9. Parts
                            // after the second dash are ignored.
                            _arr = Common.Regex.Split("-",_startno);
                            if (true) break;
                        case 18:
                            state = 23;
                            if (_arr.length>1) { 
                            state = 20; }
                            else { 
                            state = 22; }
                            if (true) break;
                        case 20:
                            state = 23;
                            _startno = _arr[(int) (0)];
                            _endno = _arr[(int) (1)];
                            if (true) break;
                        case 22:
                            state = 23;
                            _startno = _arr[(int) (0)];
                            _endno = _arr[(int) (0)];
                            if (true) break;
                        case 23:
                            state = 26;
                            if (_startno.length()<parent._packagenolen) { 
                            state = 25; }
                            if (true) break;
                        case 25:
                            state = 26;
                            // Left-pads with zeros to _packagenolen characters. For example, with
                            // width 5, "9" becomes "00009". A value that is already at least as
                            // long is left unchanged, so both bounds share one width before the
                            // range query.
                            _startno = "0000"+_startno;
                            _startno = _startno.substring((int) (_startno.length()-parent._packagenolen));
                            if (true) break;
                        case 26:
                            state = 29;
                            if (_endno.length()<parent._packagenolen) { 
                            state = 28; }
                            if (true) break;
                        case 28:
                            state = 29;
                            _endno = "0000"+_endno;
                            _endno = _endno.substring((int) (_endno.length()-parent._packagenolen));
                            if (true) break;
                        case 29:
                            state = 30;
                            _sb.Initialize();
                            _sb.Append("\t").Append("Y");
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            // First resets the flag to "Y" for every row of this type and number,
                            // so that only the range chosen below ends up as "N".
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2",_sb.ToString()));
                            state = 68;
                            return;
                        case 30:
                            state = 33;
                            // Runs only once. If no rows matched and both bounds start with "0",
                            // one leading zero is stripped and the range is re-marked. Case 70
                            // resumes at 33, so there is no second retry.
                            if (_i<1 && _startno.substring((int) (0),(int) (1)).equals("0") && _endno.substring((int) (0),(int) (1)).equals("0")) { 
                            state = 32; }
                            if (true) break;
                        case 32:
                            state = 33;
                            _startno = _startno.substring((int) (1));
                            _endno = _endno.substring((int) (1));
                            _sb.Initialize();
                            _sb.Append("\t").Append("N");
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append(_startno);
                            _sb.Append("\t").Append(_endno);
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003>=@3 AND LP003<=@4",_sb.ToString()));
                            state = 70;
                            return;
                        case 33:
                            state = 42;
                            // A count of zero means no rows exist in the range. The user is told
                            // and nothing more is updated.
                            if (_i<1) { 
                            state = 35; }
                            else { 
                            state = 37; }
                            if (true) break;
                        case 35:
                            state = 42;
                            parent._merp._msgboxasync2(parent._erppublic._strformat(ba,"吊牌编号{0}至{1}不存在！",new String[]{_startno,_endno}),"提示");
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 37:
                            state = 38;
                            // Shows the range and the count of tags about to be reprinted.
                            // Anything but the positive answer returns false, and the range rows
                            // stay at "N".
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2(parent._erppublic._strformat(ba,"是否补打{0}至{1}共{2}张吊牌?",new String[]{_startno,_endno,BA.NumberToString(_i)}),"提示","立即打印 ","取消","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
                            state = 71;
                            return;
                        case 38:
                            state = 41;
                            if (_answer!=parent._merp._positive) { 
                            state = 40; }
                            if (true) break;
                        case 40:
                            state = 41;
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 41:
                            state = 42;
                            if (true) break;
                        case 42:
                            state = 43;
                            _meditdate = parent._erppublic._getdati(ba,false,"",(int) (0),"");
                            _sb.Initialize();
                            _sb.Append("\t").Append("W");
                            _sb.Append("\t").Append(_meditdate);
                            _sb.Append("\t").Append(parent._erppublic._landinguserno);
                            _sb.Append("\t").Append(_mtype);
                            _sb.Append("\t").Append(_mno);
                            _sb.Append("\t").Append("N");
                            // Every row still at "N" becomes "W", stamped with the edit time and
                            // user. The affected count must equal _i from the range marking, or
                            // the user is asked whether to force on.
                            Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0,EditDate=@1,Modifier=@2 WHERE LP001=@3 AND LP002=@4 AND LP011=@5",_sb.ToString()));
                            state = 72;
                            return;
                        case 43:
                            state = 50;
                            // _val returns text, so the count is compared as a string. For
                            // example, "3" is compared with NumberToString(3).
                            if (parent._erppublic._val(ba,_resustr).equals(BA.NumberToString(_i))==false) { 
                            state = 45; }
                            if (true) break;
                        case 45:
                            state = 46;
                            // The updated count did not match. Continuing prints anyway.
                            // Cancelling returns false with rows already changed to "W".
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("更新打印码出现异常,是否强制执行?","警示","继续吧","取消返回","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
                            state = 73;
                            return;
                        case 46:
                            state = 49;
                            if (_answer!=parent._merp._positive) { 
                            state = 48; }
                            if (true) break;
                        case 48:
                            state = 49;
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 49:
                            state = 50;
                            if (true) break;
                        case 50:
                            state = 51;
                            // The tag of _mtagbut4 keeps a running total of reprinted tags,
                            // increased by this batch's count.
                            parent._mtagbut4.setTag(BA.ObjectToNumber(parent._mtagbut4.getTag())+_i);
                            // The leading tab makes slot 0 an empty entry, so the values from
                            // _tag4 start at index 1. Slot 0 is then replaced with the header
                            // below.
                            _arr = Common.Regex.Split("\t","\t"+parent._mtagmoldno._tag4);
                            _sb.Initialize();
                            // Chr(8) separates type, number and edit time. For example, type A,
                            // number 12 and time T give "A\bB12\bT" with \b as Chr(8).
                            _sb.Append(_mtype).Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mno).Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_meditdate);
                            _arr[(int) (0)] = _sb.ToString();
                            // The button is disabled while printing so a second print cannot
                            // start. Case 62 restores its text and state.
                            parent._mtagbut6.setText(BA.ObjectToCharSequence("正在打印..."));
                            parent._mtagbut6.setEnabled(false);
                            if (true) break;
                        case 51:
                            state = 62;
                            // Print retry loop. It repeats until the callback returns true or the
                            // user declines a reprint. Either way it leaves through case 62, which
                            // re-enables the button and returns true.
                            if (Common.True) { 
                            state = 53; }
                            if (true) break;
                        case 53:
                            state = 54;
                            // The callback is named "<eventname>_Click" on _mcallback. It receives
                            // "ToPrint" and the array, and must complete with a Boolean.
                            Common.WaitFor("complete", ba, this, Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPrint",_arr));
                            state = 74;
                            return;
                        case 54:
                            state = 57;
                            if (_resuboolean==true) { 
                            state = 56; }
                            if (true) break;
                        case 56:
                            state = 57;
                            state = 62;
                            if (true) break;
                        case 57:
                            state = 58;
                            // The print callback returned false. The user may try again or give
                            // up.
                            Common.WaitFor("complete", ba, this, parent._merp._msgbox2async2("是否重新打印?","打印机错误 ","重新打印","放弃","",parent._erppublic._getbmpfromxml(ba,"erp_msgbox32"),true));
                            state = 75;
                            return;
                        case 58:
                            state = 61;
                            if (_answer!=parent._merp._positive) { 
                            state = 60; }
                            if (true) break;
                        case 60:
                            state = 61;
                            state = 62;
                            if (true) break;
                        case 61:
                            state = 51;
                            if (true) break;
                        case 62:
                            state = 65;
                            parent._mtagbut6.setEnabled(true);
                            parent._mtagbut6.setText(BA.ObjectToCharSequence("补打吊牌"));
                            Common.ReturnFromResumableSub(this,true);
                            return;
                        case 64:
                            // Clears the handler so that an exception in the logging itself
                            // propagates instead of looping.
                            state = 65;
                            this.catchState = 0;
                            parent._erppublic._logerror2(ba,Common.LastException(ba));
                            Common.ReturnFromResumableSub(this,false);
                            return;
                        case 65:
                            state = -1;
                            this.catchState = 0;
                            if (true) break;

                            case 66:
                                state = 4;
                                this._resuboolean = (Boolean) result[0];
                                ;
                            if (true) break;

                            case 67:
                                state = 11;
                                this._resu = (erppublic._ftypereturn) result[0];
                                ;
                            if (true) break;

                            case 68:
                                state = 30;
                                this._resustr = (String) result[0];
                                _sb.Initialize();
                                _sb.Append("\t").Append("N");
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(_startno);
                                _sb.Append("\t").Append(_endno);
                                // Second step of the marking: all rows of this type and number
                                // were just reset to "Y", and now only those inside the range are
                                // set to "N". The count from the reset is overwritten. _i keeps
                                // the number of rows in the range.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE SFCLP SET LP011=@0 WHERE LP001=@1 AND LP002=@2 AND LP003>=@3 AND LP003<=@4",_sb.ToString()));
                                state = 69;
                                return;

                            case 69:
                                state = 30;
                                this._resustr = (String) result[0];
                                _i = (int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)));
                            if (true) break;

                            case 70:
                                state = 33;
                                this._resustr = (String) result[0];
                                _i = (int) (Double.parseDouble(parent._erppublic._val(ba,_resustr)));
                            if (true) break;

                            case 71:
                                state = 38;
                                this._answer = (Integer) result[0];
                            if (true) break;

                            case 72:
                                state = 43;
                                this._resustr = (String) result[0];
                            if (true) break;

                            case 73:
                                state = 46;
                                this._answer = (Integer) result[0];
                            if (true) break;

                            case 74:
                                state = 54;
                                this._resuboolean = (Boolean) result[0];
                            if (true) break;

                            case 75:
                                state = 58;
                                this._answer = (Integer) result[0];
                            if (true) break;

                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception propagates.
                    // Otherwise the handler state runs on the next loop pass with the exception
                    // stored.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * Fixed width that tag numbers are padded to before the range queries.
     */
    public int _packagenolen = 0;
    public erpcombobox _mtagmoldno = null;
    /**
     * Its tag holds the running count of reprinted tags and must be numeric.
     */
    public ButtonWrapper _mtagbut4 = null;
    /**
     * The reprint button, disabled while printing.
     */
    public ButtonWrapper _mtagbut6 = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;
}
