package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import erp80.library.erppopupselect;
import erp80.library.erprun;

public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /*
     * Resumable print routine. Asks whether tag information is to be printed and, if so,
     * shows the tag dialog. Otherwise lets the user choose a print layout, remembers that
     * choice, loads the data of the current record and hands it to the callback for preview.
     */
    public static class ResumableSub_cmdPrint extends BA.ResumableSub {

        int limit37;
        int limit61;
        int limit82;
        int limit93;
        int step37;
        int step61;
        int step82;
        int step93;
        com.pelrador.sfc.sfcg11 parent;
        boolean _justprint;
        String _mpara;
        String _mhandtop = "";
        String _mhandleft = "";
        String _motherpara = "";
        long _moption = 0;
        erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        String _mmoldno = "";
        int _i = 0;
        int _j = 0;
        String _mlastselectno = "";
        String _mcode = "";
        String[] _mcols = null;
        int _answer = 0;
        boolean _resuboolean = false;
        String _mlastselectindex = "";
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        erppopupselect _mpopupselect = null;
        String _resustr = "";
        String[] _mprintary = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_mhandtop = "";
_mhandleft = "";
_motherpara = "";
_moption = 0;
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_mmoldno = "";
_i = 0;
_j = 0;
_mlastselectno = "";
_mcode = "";
_mcols = new String[(int) (0)];
java.util.Arrays.fill(_mcols,"");
if (true) break;

case 1:
// errors from here on end the routine through state 74
this.state = 75;
this.catchState = 74;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 74;
CanvasWrapper.BitmapWrapper _icon = erppublic._getbmpfromxml(ba, "erp_msgbox16");
parent.__c.WaitFor("complete", ba, this, parent._merp._msgbox2async2("注意:只能打印已存在的吊牌(若要新建吊牌请选后面的新建打印吊牌菜单或者双击颜色尺码表格内的行)","是否打印吊牌信息?","是的","打印其它报表","",_icon,parent.__c.True));
this.state = 76;
return;

case 4:
this.state = 7;
if (_answer==parent._merp._positive) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete", ba, this, parent._tagshow("","","","","cmdPrint"));
this.state = 77;
return;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
// Each parameter is preceded by a tab, so the values bind to @0, @1 and @2 in order. For example,
// the string becomes "\t" + user + "\t" + program + "\tboxSelectMold".
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (1),"SELECT MJ004 FROM ADMMJ WHERE MJ001=@0 AND MJ002=@1 AND MJ003=@2",_sb.ToString()));
this.state = 78;
return;
case 78:
this.state = 8;
// The saved value is a position in the layout list, not a layout code. It is matched against the
// loop index further down.
_mlastselectindex = (String) result[0];
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_bootgrid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("SFCLP");
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
if (true) break;

case 8:
this.state = 13;
// Admin gets every matching layout. Other users only get layouts granted to them in ADMMC with
// MC004='Y'.
if ((parent._erppublic._landinguserno).equals("Admin")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) ORDER BY TE001"),_sb.ToString()));
this.state = 79;
return;
case 79:
this.state = 13;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 12:
this.state = 13;
// the user number is passed as parameter @3
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),("SELECT TE001,TE"+parent._erppublic._languagegrid+"02 FROM SYSTE LEFT JOIN "+parent._erppublic._openusermdb+"..ADMMC ON MC003=TE001 WHERE (TE005=@0 OR TE005=@1 OR TE026=@2) AND MC001=@3 AND MC004='Y' AND TE003='3' AND TE023='N' ORDER BY TE001"),_sb.ToString()));
this.state = 80;
return;
case 80:
this.state = 13;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 13:
this.state = 14;
// the first row of the result list is the header
_j = (int) (_listrs.getSize()-1);
if (true) break;

case 14:
this.state = 17;
// A list holding only the header row means no layout is available, so the routine ends with false.
if (_j<1) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("没有找到可用的打印模块",parent.__c.False);
Common.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 18;
// mcols[i] holds the code from row i+1, so a position saved later can be mapped back to a code.
_mcols = new String[_j];
java.util.Arrays.fill(_mcols,"");
_sb.Initialize();
if (true) break;

case 18:
this.state = 33;
step37 = 1;
limit37 = (int) (_j-1);
_i = (int) (0) ;
this.state = 81;
if (true) break;

case 81:
this.state = 33;
if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) this.state = 20;
if (true) break;

case 82:
this.state = 81;
_i = ((int)(0 + _i + step37)) ;
if (true) break;

case 20:
this.state = 21;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (_i+1)));
_mcode = BA.ObjectToString(_temprs.Get((Object)("0")));
_mcols[_i] = _mcode;
// This builds ",code:name" pairs. The leading comma is cut off before the popup is shown, and at
// least one pair always exists here.
_sb.Append(",").Append(_mcode).Append(":").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
if (true) break;

case 21:
this.state = 32;
if (_mlastselectindex.length()>0) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 31;
// The saved position is compared as text. Only the first match sets the default, so later rows
// cannot overwrite it.
if ((_mlastselectindex).equals(BA.NumberToString(_i))) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mlastselectno.length()==0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_mlastselectno = _mcode;
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 82;
 if (true) break;

case 33:
this.state = 34;
_mpopupselect = new erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, _mpopupselect._popupshow("请选择打印格式",_sb.ToString().substring((int) (1)),_mlastselectno,parent.__c.False));
this.state = 83;
return;
case 83:
this.state = 34;
// An empty result means the popup was closed without a choice.
_mmoldno = (String) result[0];
if (true) break;

case 34:
this.state = 54;
if (_mmoldno.length()==0) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 54;
Common.ReturnFromResumableSub(this, false);
return;

case 38:
this.state = 39;
// Only the part before the first tab is used as the layout code.
_i = _mmoldno.indexOf(BA.ObjectToString(parent.__c.Chr((int) (9))));
if (true) break;

case 39:
this.state = 42;
if (_i>-1) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_mmoldno = _mmoldno.substring((int) (0),_i);
 if (true) break;

case 42:
this.state = 53;
step61 = 1;
limit61 = (int) (_j-1);
_i = (int) (0) ;
this.state = 84;
if (true) break;

case 84:
this.state = 53;
if ((step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61)) this.state = 44;
if (true) break;

case 85:
this.state = 84;
_i = ((int)(0 + _i + step61)) ;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 52;
// The chosen code is searched for among the loaded codes. Its position, not the code, is what gets
// stored.
if ((_mmoldno).equals(_mcols[_i])) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
// remember the chosen layout: update the saved entry, insert it when none exists yet
_sb.Initialize();
// The parameter order (index, user, program, key) matches both the UPDATE and the INSERT column
// list, so one string serves both statements.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(_i));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._erppublic._landinguserno);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._m_programid);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("boxSelectMold");
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"UPDATE ADMMJ SET MJ004=@0 WHERE MJ001=@1 AND MJ002=@2 AND MJ003=@3",_sb.ToString()));
this.state = 86;
return;
case 86:
this.state = 48;
_resustr = (String) result[0];
if (true) break;

case 48:
this.state = 51;
// "0" means no row was updated, so a first entry is inserted for this user, program and key.
if ((_resustr).equals("0")) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"INSERT INTO ADMMJ (MJ004,MJ001,MJ002,MJ003) VALUES (@0,@1,@2,@3)",_sb.ToString()));
this.state = 87;
return;
case 87:
this.state = 51;
_resustr = (String) result[0];
 if (true) break;

case 51:
this.state = 52;
// Once the match has been saved, the search loop ends.
this.state = 53;
if (true) break;

case 52:
this.state = 85;
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 55;
_sb.Initialize();
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TE001,TE003,TE008,TE005 FROM SYSTE WHERE TE001=@0",_sb.ToString()));
this.state = 88;
return;
case 88:
this.state = 55;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 55:
this.state = 60;
// Row 0 is the header, so fewer than 2 rows means the chosen layout no longer exists.
if (_listrs.getSize()<2) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 60;
Common.ReturnFromResumableSub(this, false);
return;

case 60:
this.state = 61;
// mcols is reused with six slots: 0 to 3 hold TE001, TE003, TE008 and TE005, slot 4 holds the
// field list, and slot 5 holds the joined values.
_mcols = new String[(int) (6)];
java.util.Arrays.fill(_mcols,"");
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
if (true) break;

case 61:
this.state = 64;
step82 = 1;
limit82 = (int) (3);
_i = (int) (0) ;
this.state = 89;
if (true) break;

case 89:
this.state = 64;
if ((step82 > 0 && _i <= limit82) || (step82 < 0 && _i >= limit82)) this.state = 63;
if (true) break;

case 90:
this.state = 89;
_i = ((int)(0 + _i + step82)) ;
if (true) break;

case 63:
this.state = 90;
// The result row is keyed by column position as text, "0" to "3", in select order.
_mcols[_i] = BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
 if (true) break;

case 64:
this.state = 65;
// The field list is looked up by TE005, which also forms the end of the table name below.
parent.__c.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TF016 FROM SYSTF WHERE TF001=@0","\t"+_mcols[(int) (3)]));
this.state = 91;
return;
case 91:
this.state = 65;
_resustr = (String) result[0];
_mcols[(int) (4)] = _resustr;
_sb.Initialize();
// Element 0 of _allrecnid holds an index into the same list. The value at that index is the key
// used for CreateDate.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
// "+" separators become a column list. For example, "A+B" selects A,B from _showbackstr followed
// by TE005.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT "+_mcols[(int) (4)].replace("+",",")+" FROM "+parent._showbackstr+_mcols[(int) (3)]+" WHERE CreateDate=@0",_sb.ToString()));
this.state = 92;
return;
case 92:
this.state = 65;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
_mprintary = new String[(int) (1)];
java.util.Arrays.fill(_mprintary,"");
// Row 1 is the first data row. A result with no data row throws here and ends the routine with
// false.
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
_mcols[(int) (5)] = "";
if (true) break;

case 65:
this.state = 68;
step93 = 1;
limit93 = (int) (_temprs.getSize()-1);
_i = (int) (0) ;
this.state = 93;
if (true) break;

case 93:
this.state = 68;
if ((step93 > 0 && _i <= limit93) || (step93 < 0 && _i >= limit93)) this.state = 67;
if (true) break;

case 94:
this.state = 93;
_i = ((int)(0 + _i + step93)) ;
if (true) break;

case 67:
this.state = 94;
// Each value is prefixed with _vbback, and the first prefix is removed below.
_mcols[(int) (5)] = _mcols[(int) (5)]+parent._erppublic._vbback+BA.ObjectToString(_temprs.Get((Object)(""+BA.NumberToString(_i))));
 if (true) break;

case 68:
this.state = 69;
// substring(1) removes one leading character. If no values were read, the string is empty, the
// call throws, and the routine ends through the error state.
_mprintary[(int) (0)] = _mcols[(int) (5)].substring((int) (1));
_sb.Initialize();
// The callback reads these fields by position, so their order must not change.
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (1)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (2)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (3)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mcols[(int) (4)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mprintary[(int) (0)]);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(parent._m_arylog[(int) (4)] ? Integer.valueOf(1) : Integer.valueOf(0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.ObjectToString(_justprint ? Integer.valueOf(1) : Integer.valueOf(0)));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(parent._showbackstr);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(BA.NumberToString(0));
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandtop);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_mhandleft);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_motherpara);
_sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(erppublic._join(ba,_mprintary,(int) (0),(int) (-1),BA.ObjectToString(parent.__c.Chr((int) (9))),parent.__c.False));
// The callback receives "ToPreview" and the tab-joined fields, and returns a message.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ToPreview",_sb.ToString()));
this.state = 95;
return;
case 95:
this.state = 69;
_resustr = (String) result[0];
if (true) break;

case 69:
this.state = 72;
// A non-empty reply from the callback is shown to the user as a toast.
if (_resustr.length()>0) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
parent._merp._toastmessageshow2(_resustr,parent.__c.False);
 if (true) break;

case 72:
this.state = 75;
 if (true) break;

// Any exception after state 1 lands here and ends the routine with false.
case 74:
this.state = 75;
this.catchState = 0;
Common.ReturnFromResumableSub(this, false);
return;

case 75:
this.state = -1;
this.catchState = 0;
if (true) break;

case 76:
this.state = 4;
_answer = (Integer) result[0];
if (true) break;

case 77:
this.state = 7;
_resuboolean = (Boolean) result[0];
// After the tag dialog the routine ends with true, skipping the layout selection.
Common.ReturnFromResumableSub(this, true);
return;
                }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    // With a catch state set, the exception resumes the routine at that state
                    // instead of propagating.
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
