package com.pelrador.inv;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

public class invg10 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * This asks the user for a print format among the modules they may use and remembers the
     * choice per user and program. It then loads the current record's print columns and passes
     * everything to the caller's "_Click" event. It completes with False when no module is found,
     * the choice is cancelled, the format row is missing or a step throws, and with null
     * otherwise.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        com.pelrador.inv.invg10 parent;
        boolean _justprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _mcode = "";
        String[] _cells = null;
        String _mlastselectindex = "";
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each case runs one step, and "if (true) break" leaves the switch so the loop
            // dispatches the next state. Every WaitFor stores its resume state and returns; the
            // awaited value arrives in result[0].
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            this._mhandtop = "";
                            this._mhandleft = "";
                            this._motherpara = "";
                            this._moption = 0L;
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._temprs = new Map();
                            this._mmoldno = "";
                            this._i = 0;
                            this._j = 0;
                            this._mlastselectno = "";
                            this._mcode = "";
                            this._cells = new String[0];
                            Arrays.fill(_cells,"");
                            if (true) break;

                        case 1:
                            this.state = 71;
                            // From here on, any exception jumps to state 70, which ends the sub
                            // with False instead of throwing.
                            this.catchState = 70;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 70;
                            this._run._initialize(ba);
                            this._sb.Initialize();
                            // Each value is led by a tab (Chr 9), one per @n placeholder in order:
                            // @0 user, @1 program id, @2 "boxSelectMold".
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._erppublic._landinguserno)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._m_programid)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"boxSelectMold"));
                            // index of the print format this user last chose for this program
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte)(1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString())));
                            this.state = 72;
                            return;
                        case 72:
                            this.state = 4;
                            this._mlastselectindex = (String) result[0];
                            this._sb.Initialize();
                            // Parameters for the module query: @0 _m_bootgrid, @1 "INVCX", @2 the
                            // program id. The non-Admin branch appends the user as @3, so these
                            // three must stay first.
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._m_bootgrid)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"INVCX")).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._m_programid));
                            if (true) break;

                        case 4:
                            this.state = 9;
                            // This is an exact, case-sensitive match. That user sees every
                            // matching module without the ADMMC permission filter.
                            if ((parent._erppublic._landinguserno).equals("Admin")) { 
                                this.state = 6;
                            }
                            else {
                                this.state = 8;
                            }
                            if (true) break;

                        case 6:
                            this.state = 9;
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001",_sb.ToString())));
                            this.state = 73;
                            return;
                        case 73:
                            this.state = 9;
                            this._listrs = (List) result[0];
                            if (true) break;

                        case 8:
                            this.state = 9;
                            // only the modules this user is allowed to use
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._erppublic._landinguserno));
                            // The user appended above becomes @3, after the three values set up
                            // for this query.
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001",_sb.ToString())));
                            this.state = 74;
                            return;
                        case 74:
                            this.state = 9;
                            this._listrs = (List) result[0];
                            if (true) break;

                        case 9:
                            this.state = 10;
                            // the first row of the result holds the column names
                            this._j = _listrs.getSize() - 1;
                            if (true) break;

                        case 10:
                            this.state = 13;
                            // An empty or header-only result leaves _j below 1.
                            if (_j<1) { 
                                this.state = 12;
                            }
                            if (true) break;

                        case 12:
                            this.state = 13;
                            parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;
                        case 13:
                            this.state = 14;
                            // One slot per data row. _cells[i] keeps the code of row i+1, so the
                            // chosen code can be mapped back to its list position.
                            this._cells = new String[_j];
                            Arrays.fill(_cells,"");
                            this._sb.Initialize();
                            if (true) break;

                        case 14:
                            //for
                            this.state = 29;
                            this.step19 = 1;
                            this.limit19 = (int) (_cells.length-1);
                            this._i = (int) (0) ;
                            this.state = 75;
                            if (true) break;

                        case 75:
                            this.state = 29;
                            if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 16;
                            if (true) break;

                        case 76:
                            this.state = 75;
                            this._i = ((int)(0 + _i + step19)) ;
                            if (true) break;

                        case 16:
                            this.state = 17;
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i + 1));
                            this._mcode = BA.ObjectToString(_temprs.Get((Object)("0")));
                            _cells[_i] = _mcode;
                            this._sb.Append(",").Append(_mcode).Append(":").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
                            if (true) break;

                        case 17:
                            this.state = 28;
                            if (_mlastselectindex.length()>0) { 
                                this.state = 19;
                            }
                            if (true) break;

                        case 19:
                            this.state = 20;
                            if (true) break;

                        case 20:
                            this.state = 27;
                            // The saved value is a position in this list, not a module code. It
                            // only preselects the same format while the list keeps its order. An
                            // index past the last row preselects nothing, and _mlastselectno stays
                            // empty.
                            if (_mlastselectindex.equals(BA.NumberToString(_i))) { 
                                this.state = 22;
                            }
                            if (true) break;

                        case 22:
                            this.state = 23;
                            if (true) break;

                        case 23:
                            this.state = 26;
                            if (_mlastselectno.length()==0) { 
                                this.state = 25;
                            }
                            if (true) break;

                        case 25:
                            this.state = 26;
                            // Positions are unique, so at most one row matches; the guard keeps
                            // the first code set.
                            _mlastselectno = _mcode;
                            if (true) break;

                        case 26:
                            this.state = 27;
                            if (true) break;

                        case 27:
                            this.state = 28;
                            if (true) break;

                        case 28:
                            this.state = 76;
                            if (true) break;

                        case 29:
                            this.state = 30;
                            this._mpopupselect = new erppopupselect();
                            _mpopupselect._initialize(ba,parent,"");
                            _mpopupselect._setshowno(parent.__c.False);
                            // substring(1) drops the leading comma. For example, codes A01 and A02
                            // named X and Y give "A01:X,A02:Y". The remembered code is
                            // preselected, or nothing when it is empty.
                            parent.__c.WaitFor("complete", ba, this, (Object)(_mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False)));
                            this.state = 77;
                            return;
                        case 77:
                            this.state = 30;
                            this._mmoldno = (String) result[0];
                            if (true) break;

                        case 30:
                            this.state = 50;
                            // An empty answer means the popup was dismissed. Nothing is saved and
                            // the sub returns False.
                            if (_mmoldno.length()==0) { 
                                this.state = 32;
                            }
                            else {
                                this.state = 34;
                            }
                            if (true) break;

                        case 32:
                            this.state = 50;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;
                        case 34:
                            this.state = 35;
                            // The popup's answer may carry more text after a tab. Only the part
                            // before the first tab is the module code.
                            _i = _mmoldno.indexOf(parent.__c.Chr((int) (9)));
                            if (true) break;

                        case 35:
                            this.state = 38;
                            if (_i>-1) { 
                                this.state = 37;
                            }
                            if (true) break;

                        case 37:
                            this.state = 38;
                            _mmoldno = _mmoldno.substring((int) (0),_i);
                            if (true) break;

                        case 38:
                            //for
                            this.state = 49;
                            this.step35 = 1;
                            this.limit35 = (int) (_cells.length-1);
                            this._i = (int) (0) ;
                            this.state = 78;
                            if (true) break;

                        case 78:
                            this.state = 49;
                            if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) this.state = 40;
                            if (true) break;

                        case 79:
                            this.state = 78;
                            this._i = ((int)(0 + _i + step35)) ;
                            if (true) break;

                        case 40:
                            this.state = 41;
                            if (true) break;

                        case 41:
                            this.state = 48;
                            // Only a code found in the offered list is saved. Otherwise the loop
                            // runs out without writing, and printing continues with the chosen
                            // code.
                            if (_mmoldno.equals(_cells[_i])) { 
                                this.state = 43;
                            }
                            if (true) break;

                        case 43:
                            this.state = 44;
                            this._sb.Initialize();
                            // One tab-led value per placeholder, in order: @0 the list position
                            // _i, @1 the user, @2 the program id, @3 the fixed key
                            // "boxSelectMold".
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_i)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._erppublic._landinguserno)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._m_programid)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"boxSelectMold"));
                            // remember the chosen format; insert it when no row was updated
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1("0",(byte)(2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString())));
                            this.state = 80;
                            return;
                        case 80:
                            this.state = 44;
                            this._resustr = (String) result[0];
                            if (true) break;

                        case 44:
                            this.state = 47;
                            if (_resustr.equals("0")) { 
                                this.state = 46;
                            }
                            if (true) break;

                        case 46:
                            this.state = 47;
                            // This reuses the UPDATE's parameter string. MJ004 is listed first so
                            // that @0..@3 land in the same columns as in the UPDATE.
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1("0",(byte)(2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString())));
                            this.state = 81;
                            return;
                        case 81:
                            this.state = 47;
                            this._resustr = (String) result[0];
                            if (true) break;

                        case 47:
                            // leave the loop once the format is saved
                            this.state = 49;
                            if (true) break;

                        case 48:
                            this.state = 79;
                            if (true) break;

                        case 49:
                            this.state = 50;
                            if (true) break;

                        case 50:
                            this.state = 51;
                            this._sb.Initialize();
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmoldno);
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString())));
                            this.state = 82;
                            return;
                        case 82:
                            this.state = 51;
                            this._listrs = (List) result[0];
                            if (true) break;

                        case 51:
                            this.state = 56;
                            // Fewer than two rows means only the header came back, so the chosen
                            // code has no SYSTE row.
                            if (_listrs.getSize()<2) { 
                                this.state = 53;
                            }
                            if (true) break;

                        case 53:
                            this.state = 56;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;
                        case 56:
                            this.state = 57;
                            // The six slots are reused for the chosen format. Slots 0..3 take the
                            // TE001, TE003, TE008 and TE005 values; the map keys are column
                            // positions "0" to "3". Slot 4 takes the TF016 column list and slot 5
                            // the joined record.
                            this._cells = new String[(int) (6)];
                            Arrays.fill(_cells,"");
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                            if (true) break;

                        case 57:
                            //for
                            this.state = 60;
                            this.step52 = 1;
                            // The limit is inclusive, so exactly four columns are copied.
                            this.limit52 = (int) (3);
                            this._i = (int) (0) ;
                            this.state = 83;
                            if (true) break;

                        case 83:
                            this.state = 60;
                            if ((step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52)) this.state = 59;
                            if (true) break;

                        case 84:
                            this.state = 83;
                            this._i = ((int)(0 + _i + step52)) ;
                            if (true) break;

                        case 59:
                            this.state = 84;
                            _cells[_i] = BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_i))));
                            if (true) break;

                        case 60:
                            this.state = 61;
                            // The TE005 value of the chosen format keys this lookup, and its TF016
                            // value becomes _cells[4].
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(1),(byte)(1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_cells[(int) (3)])));
                            this.state = 85;
                            return;
                        case 85:
                            this.state = 61;
                            this._resustr = (String) result[0];
                            _cells[(int) (4)] = _resustr;
                            this._sb.Initialize();
                            // Element 0 of _allrecnid is read as an index into the same list. The
                            // value stored at that index is the one matched against CreateDate.
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
                            // TF016 holds column names joined by '+'. Replacing each '+' with a
                            // comma turns "A+B+C" into the select list "A,B,C". The table name is
                            // _showbackstr followed by the TE005 value.
                            parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT "+_cells[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_cells[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString())));
                            this.state = 86;
                            return;
                        case 86:
                            this.state = 61;
                            this._listrs = (List) result[0];
                            this._mprintary = new String[(int) (1)];
                            Arrays.fill(_mprintary,"");
                            // Row 0 holds the column names, so row 1 is the first record. When no
                            // record matches, Get(1) throws and the run ends through state 70 with
                            // False.
                            this._temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
                            _cells[(int) (5)] = "";
                            if (true) break;

                        case 61:
                            //for
                            this.state = 64;
                            this.step61 = 1;
                            this.limit61 = (int) (_temprs.getSize()-1);
                            this._i = (int) (0) ;
                            this.state = 87;
                            if (true) break;

                        case 87:
                            this.state = 64;
                            if ((step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61)) this.state = 63;
                            if (true) break;

                        case 88:
                            this.state = 87;
                            this._i = ((int)(0 + _i + step61)) ;
                            if (true) break;

                        case 63:
                            this.state = 88;
                            // Every column value is prefixed with _vbback; the leading one is
                            // stripped after the loop.
                            _cells[(int) (5)] = _cells[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(BA.NumberToString(_i))));
                            if (true) break;

                        case 64:
                            this.state = 65;
                            // substring(1) removes exactly one leading character, so it drops the
                            // whole leading separator only while _vbback is one character long.
                            // With no columns, cells[5] is empty, substring(1) throws, and state
                            // 70 ends the sub with False.
                            _mprintary[(int) (0)] = _cells[(int) (5)].substring((int) (1));
                            this._sb.Initialize();
                            this._sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (0)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (1)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (2)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (3)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_cells[(int) (4)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? 1 : 0)).Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_justprint ? BA.NumberToString(1) : BA.NumberToString(0))).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"0")).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._showbackstr)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+"0")).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+_mpara)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+_mhandtop)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+_mhandleft)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+_motherpara)).Append(BA.ObjectToString(parent.__c.Chr((int) (9))+parent._erppublic._join(ba,_mprintary,0,-1,"\t",false)));
                            // hand the print parameters to the caller's click event
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",(Object)(_sb.ToString()))));
                            this.state = 89;
                            return;
                        case 89:
                            this.state = 65;
                            this._resustr = (String) result[0];
                            if (true) break;

                        case 65:
                            this.state = 68;
                            // A non-empty reply from the callback is shown as a toast. An empty
                            // reply shows nothing.
                            if (_resustr.length()>0) { 
                                this.state = 67;
                            }
                            if (true) break;

                        case 67:
                            this.state = 68;
                            parent._merp._toastmessageshow2(_resustr,parent.__c.False);
                            if (true) break;

                        case 68:
                            this.state = 71;
                            if (true) break;

                        case 70:
                            this.state = 71;
                            this.catchState = 0;
                            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                            return;
                        case 71:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception reaches the
                    // caller. Otherwise execution resumes at the handler state with the exception
                    // recorded.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
        int step19;
        int limit19;
        int step35;
        int limit35;
        int step52;
        int limit52;
        int step61;
        int limit61;
    }
}
