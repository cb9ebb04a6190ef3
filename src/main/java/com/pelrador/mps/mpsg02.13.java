package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import erp80.library.erppopupselect;
import erp80.library.erprun;
import java.util.Arrays;

public class mpsg02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Coroutine behind the print command. Every local lives in a field so it keeps its value
     * across each WaitFor, where resume returns and is later called again with the awaited result
     * in result[0].
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {
        public ResumableSub_cmdPrint(com.pelrador.mps.mpsg02 parent,boolean _justprint,boolean _mlotprint,String _mpara) {
            this.parent = parent;
            this._justprint = _justprint;
            this._mlotprint = _mlotprint;
            this._mpara = _mpara;
        }
        mpsg02 parent;
        boolean _justprint;
        boolean _mlotprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0L;
        erppopupselect _mpopupselect = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        String _mmoldno = "";
        int index = 0;
        int lastIndex = 0;
        String _mlastselectno = "";
        String key = "";
        String[] values = null;
        String _mlastselectindex = "";
        List _listrs = null;
        String _resustr = "";
        int limitListRows;
        String[] _mprintary = null;
        int stepListRows;
        int limitMoldMatch;
        int limitFieldCopy;
        int limitColumns;
        int stepMoldMatch;
        int stepFieldCopy;
        int stepColumns;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each case sets the next state and then breaks, so the loop runs one step at a time.
            // A return hands control back until the awaited call completes.
            while (true) {
                try {
                switch (state) {
                    case -1:
                        // The normal path ends here with null; every early exit and the catch path
                        // end with False instead.
                        parent.__c.ReturnFromResumableSub(this,null);return;
                    case 0:
                        state = 1;
        _mhandtop = "";
        _mhandleft = "";
        _motherpara = "";
        _moption = 0L;
        _run = new erprun();
        _sb = new StringBuilderWrapper();
        _temprs = new Map();
        _mmoldno = "";
        index = 0;
        lastIndex = 0;
        _mlastselectno = "";
        key = "";
        values = new String[1-1];
        Arrays.fill(values,"");
        if (true) break;

        case 1:
        //try
        this.state = 71;
        // From here on, any exception goes to case 70, which ends the sub with False instead of
        // rethrowing.
        this.catchState = 70;
        this.state = 3;
        if (true) break;

        case 3:
        this.state = 4;
        this.catchState = 70;
        _run._initialize(ba);
        _sb.Initialize();
        _sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
        _sb.Append(parent.__c.TAB).Append(parent._m_programid);
        _sb.Append(parent.__c.TAB).Append("boxSelectMold");
        // reads the last selected print format index of this user and program
        parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),("SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2"),_sb.ToString()));
        this.state = 72;
        return;
        case 72:
        this.state = 4;
        _mlastselectindex = (String) result[0];
        ;
        _sb.Initialize();
        // These fill @0..@2 of both format queries below. The non-admin query appends the user as
        // @3, so the order must not change.
        _sb.Append(parent.__c.TAB).Append(parent._m_bootgrid);
        _sb.Append(parent.__c.TAB).Append("MPSJN");
        _sb.Append(parent.__c.TAB).Append(parent._m_programid);
        if (true) break;
        case 4:
        //if
        this.state = 9;
        // Admin sees every matching format. Other users see only formats granted to them in ADMMC
        // with MC004='Y', further limited by TE003 and TE023.
        if ((parent._erppublic._landinguserno).equals("Admin")) { 
        this.state = 6;
        }else {
        this.state = 8;
        }if (true) break;

        case 6:
        this.state = 9;
        // The name column is picked by the current language setting.
        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001"),_sb.ToString()));
        this.state = 73;
        return;
        case 73:
        this.state = 9;
        _listrs = (List) result[0];
        ;
        if (true) break;
        case 8:
        this.state = 9;
        _sb.Append(parent.__c.TAB).Append(parent._erppublic._landinguserno);
        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001"),_sb.ToString()));
        this.state = 74;
        return;
        case 74:
        this.state = 9;
        _listrs = (List) result[0];
        ;
        if (true) break;
        case 9:
        this.state = 10;
        ;
        // Row 0 of the result list is skipped and data starts at row 1, so lastIndex is the number
        // of format rows. For example, a list of size 4 gives 3 formats, stored at values[0..2].
        lastIndex = _listrs.getSize()-1;
        if (true) break;

        case 10:
        //if
        this.state = 13;
        // Fewer than one format row means there is nothing to offer, so the sub shows a message
        // and returns False.
        if (lastIndex<1) { 
        this.state = 12;
        }if (true) break;

        case 12:
        this.state = 13;
        parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
        if (true) {
            ;
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
            return;};
        if (true) break;

        case 13:
        this.state = 14;
        ;
        values = new String[lastIndex];
        Arrays.fill(values,"");
        _sb.Initialize();
        if (true) break;

        case 14:
        //for
        this.state = 29;
        stepListRows = 1;
        limitListRows = lastIndex-1;
        index = (int) (0) ;
        this.state = 75;
        if (true) break;

        case 75:
        this.state = 29;
        if ((stepListRows > 0 && index <= limitListRows) || (stepListRows < 0 && index >= limitListRows)) this.state = 16;
        if (true) break;

        case 76:
        this.state = 75;
        index = ((int)(0 + index + stepListRows)) ;
        if (true) break;

        case 16:
        this.state = 17;
        // Format index i is list row i+1. The position of a format in values is the number saved
        // in MJ004.
        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (index+1)));
        key = BA.ObjectToString(_temprs.Get("0"));
        values[index] = key;
        _sb.Append(",").Append(key).Append(":").Append(BA.ObjectToString(_temprs.Get("1")));
        if (true) break;

        case 17:
        //if
        this.state = 28;
        // The stored index is text and is compared with the loop index as a string. Only the first
        // match sets the preselected format number.
        if (_mlastselectindex.length()>0) { 
        this.state = 19;
        }if (true) break;

        case 19:
        this.state = 20;
        if (true) break;

        case 20:
        //if
        this.state = 27;
        if ((_mlastselectindex).equals(BA.NumberToString(index))) { 
        this.state = 22;
        }if (true) break;

        case 22:
        this.state = 23;
        if (true) break;

        case 23:
        //if
        this.state = 26;
        if (_mlastselectno.length()==0) { 
        this.state = 25;
        }if (true) break;

        case 25:
        this.state = 26;
        _mlastselectno = key;
        if (true) break;

        case 26:
        this.state = 27;
        ;
        if (true) break;

        case 27:
        this.state = 28;
        ;
        if (true) break;

        case 28:
        this.state = 76;
        ;
        if (true) break;

        case 29:
        this.state = 30;
        ;
        _mpopupselect = new erppopupselect();
        _mpopupselect._initialize(ba,parent,"");
        _mpopupselect._setshowno(parent.__c.False);
        // Items are built as ",no:name,no:name", and substring(1) drops the leading comma. For
        // example, ",A:Alpha,B:Beta" becomes "A:Alpha,B:Beta".
        parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False));
        this.state = 77;
        return;
        case 77:
        this.state = 30;
        _mmoldno = (String) result[0];
        ;
        if (true) break;

        case 30:
        //if
        this.state = 50;
        // An empty answer means the popup was dismissed, so nothing is printed.
        if (_mmoldno.length()==0) { 
        this.state = 32;
        }else {
        this.state = 34;
        }if (true) break;

        case 32:
        this.state = 50;
        if (true) {
            ;
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
            return;};
        if (true) break;

        case 34:
        this.state = 35;
        // The answer may carry more fields after a tab; only the part before the first tab is kept
        // as the format number.
        index = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr(((int)(9)))));
        if (true) break;

        case 35:
        //if
        this.state = 38;
        if (index>-1) { 
        this.state = 37;
        }if (true) break;

        case 37:
        this.state = 38;
        _mmoldno = _mmoldno.substring((int) (0),index);
        if (true) break;

        case 38:
        //for
        this.state = 49;
        stepMoldMatch = 1;
        limitMoldMatch = lastIndex-1;
        index = (int) (0) ;
        this.state = 78;
        if (true) break;

        case 78:
        this.state = 49;
        if ((stepMoldMatch > 0 && index <= limitMoldMatch) || (stepMoldMatch < 0 && index >= limitMoldMatch)) this.state = 40;
        if (true) break;

        case 79:
        this.state = 78;
        index = ((int)(0 + index + stepMoldMatch)) ;
        if (true) break;

        case 40:
        this.state = 41;
        if (true) break;

        case 41:
        //if
        this.state = 48;
        // If the chosen number is not in values, nothing is stored and printing still goes on.
        if ((_mmoldno).equals(values[index])) { 
        this.state = 43;
        }if (true) break;

        case 43:
        this.state = 44;
        _sb.Initialize();
        // Parameter order is index, user, program, "boxSelectMold". The INSERT reuses the same
        // string, which is why it lists MJ004 first.
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.NumberToString(index)).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(parent._erppublic._landinguserno);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(parent._m_programid);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append("boxSelectMold");
        // remembers the chosen format; inserts the row when no row was updated
        parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),("UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3"),_sb.ToString()));
        this.state = 80;
        return;
        case 80:
        this.state = 44;
        _resustr = (String) result[0];
        ;
        if (true) break;

        case 44:
        //if
        this.state = 47;
        if ((_resustr).equals("0")) { 
        this.state = 46;
        }if (true) break;

        case 46:
        this.state = 47;
        parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),("INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)"),_sb.ToString()));
        this.state = 81;
        return;
        case 81:
        this.state = 47;
        _resustr = (String) result[0];
        ;
        if (true) break;

        case 47:
        this.state = 48;
        // Moving straight to state 49 leaves the loop after the first match.
        this.state = 49;
        ;
        if (true) break;
        if (true) break;

        case 48:
        this.state = 79;
        ;
        if (true) break;

        case 49:
        this.state = 50;
        ;
        if (true) break;

        case 50:
        this.state = 51;
        _sb.Initialize();
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mmoldno);
        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0"),_sb.ToString()));
        this.state = 82;
        return;
        case 82:
        this.state = 51;
        _listrs = (List) result[0];
        ;
        if (true) break;

        case 51:
        //if
        this.state = 56;
        // A size below 2 means only row 0, with no format record, so the sub returns False.
        if (_listrs.getSize()<2) { 
        this.state = 53;
        }if (true) break;

        case 53:
        this.state = 56;
        if (true) {
            ;
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
            return;};
        if (true) break;

        case 56:
        this.state = 57;
        ;
        // values is reused with six slots: 0..3 hold TE001, TE003, TE008 and TE005 read by column
        // position, 4 holds TF016 and 5 holds the joined print row.
        values = new String[(int) (6)];
        Arrays.fill(values,"");
        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
        if (true) break;

        case 57:
        //for
        this.state = 60;
        stepFieldCopy = 1;
        limitFieldCopy = 3;
        index = (int) (0) ;
        this.state = 83;
        if (true) break;

        case 83:
        this.state = 60;
        if ((stepFieldCopy > 0 && index <= limitFieldCopy) || (stepFieldCopy < 0 && index >= limitFieldCopy)) this.state = 59;
        if (true) break;

        case 84:
        this.state = 83;
        index = ((int)(0 + index + stepFieldCopy)) ;
        if (true) break;

        case 59:
        this.state = 84;
        values[index] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(index))));
        if (true) break;
        if (true) break;

        case 60:
        this.state = 61;
        ;
        // TF016 is looked up for the table named in TE005.
        parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),("SELECT TF016 FROM SYSTF WHERE TF001=@0"),("\t"+values[3])));
        this.state = 85;
        return;
        case 85:
        this.state = 61;
        _resustr = (String) result[0];
        ;
        values[4] = _resustr;
        _sb.Initialize();
        // Element 0 of _allrecnid is read as an index into the same list. The value found there is
        // matched against CreateDate.
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._allrecnid.Get((int) (0)))))));
        // TF016 is used as a column list with '+' turned into ','. The table name is values[3]
        // prefixed with _showbackstr.
        parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),("SELECT "+values[4].replace("+",",")+" FROM "+parent._showbackstr+values[3]+" WHERE CreateDate=@0"),_sb.ToString()));
        this.state = 86;
        return;
        case 86:
        this.state = 61;
        _listrs = (List) result[0];
        ;
        _mprintary = new String[(int) (1)];
        Arrays.fill(_mprintary,"");
        // Only the first data row is printed. If the query returned no data row, this Get throws
        // and the catch path returns False.
        _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
        values[5] = "";
        if (true) break;

        case 61:
        //for
        this.state = 64;
        stepColumns = 1;
        limitColumns = _temprs.getSize()-1;
        index = (int) (0) ;
        this.state = 87;
        if (true) break;

        case 87:
        this.state = 64;
        if ((stepColumns > 0 && index <= limitColumns) || (stepColumns < 0 && index >= limitColumns)) this.state = 63;
        if (true) break;

        case 88:
        this.state = 87;
        index = ((int)(0 + index + stepColumns)) ;
        if (true) break;

        case 63:
        this.state = 88;
        // Every column value is prefixed with _vbback, so the text starts with one separator.
        values[5] = values[5]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(index))));
        if (true) break;
        if (true) break;

        case 64:
        this.state = 65;
        ;
        // substring(1) removes one leading character, the separator when _vbback is one character
        // long. If the row had no columns, values[5] is empty, this call throws, and the sub ends
        // with False.
        _mprintary[(int) (0)] = values[5].substring((int) (1));
        _sb.Initialize();
        // The receiver reads these tab separated fields by position: the four format fields, the
        // TF016 list, the print row, the _m_arylog[4] flag, the print-only flag, fixed zeros,
        // _showbackstr, _mpara, the hand offsets, other parameters and the joined print rows.
        // Inserting or reordering a field shifts every field after it.
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[0]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[1]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[2]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[3]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(values[4]).Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mprintary[(int) (0)]);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? 1 : 0));
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.ObjectToString(_justprint ? 1 : 0));
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.NumberToString(0));
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(parent._showbackstr);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(BA.NumberToString(0));
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mpara);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mhandtop);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_mhandleft);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(_motherpara);
        _sb.Append(BA.ObjectToString(parent.__c.Chr(((int)(9))))).Append(parent._erppublic._join(ba,_mprintary,(int)(0),(int)(-1),BA.ObjectToString(parent.__c.Chr(((int)(9)))),parent.__c.False));
        // hands the tab separated print parameters to the caller's click event
        parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",(Object)(_sb.ToString())));
        this.state = 89;
        return;
        case 89:
        this.state = 65;
        _resustr = (String) result[0];
        ;
        if (true) break;

        case 65:
        //if
        this.state = 68;
        // A non-empty reply from the callback is shown to the user as a message.
        if (_resustr.length()>0) { 
        this.state = 67;
        }if (true) break;

        case 67:
        this.state = 68;
        parent._merp._toastmessageshow2(_resustr,parent.__c.False);
        if (true) break;

        case 68:
        this.state = 71;
        ;
        if (true) break;

        case 70:
        this.state = 71;
        // catchState is cleared before returning, so a failure here is rethrown rather than sent
        // back to this case.
        this.catchState = 0;
        if (true) {
            ;
            parent.__c.ReturnFromResumableSub(this,parent.__c.False);
            return;};
        if (true) break;
        if (true) break;

        case 71:
        this.state = -1;
        this.catchState = 0;
        ;
        if (true) break;

            }
                } catch (Exception e) {
                    // With catchState 0 the exception propagates to the caller. Otherwise the sub
                    // continues at the catch state with the exception recorded.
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
