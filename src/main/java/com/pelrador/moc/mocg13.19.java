package com.pelrador.moc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import de.amberhome.viewpager.AHViewPager;
import erp80.library.erprun;
import java.util.Arrays;

public class mocg13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _mgridjoina = "";
public String _mopenfields = "";
public String[] _mopennameary = null;
public int _mopennamelen = 0;
public AHViewPager _mviewpager = null;
public List _pagelimit = null;
public List _m_objary = null;
public String[] _mgridary = null;
public String[] _mgridary2 = null;
public String[] _mtopspace = null;
public String[] _mapprovedxy = null;
public String _m_programid = "";
public String _m_bootgrid = "";
public String[] _m_arylimit = null;
public erpsystem _merp = null;
public erppublic _erppublic = null;

public static class ResumableSub_cmdUnApproved extends BA.ResumableSub {
    public ResumableSub_cmdUnApproved(mocg13 parent,boolean _mnoshow) {
        this.parent = parent;
        this._mnoshow = _mnoshow;
    }
    mocg13 parent;
    boolean _mnoshow;
    erprun _run = null;
    StringBuilderWrapper _sb = null;
    Map _temprs = null;
    String _mkx001 = "";
    String _mkx002 = "";
    List _listrs = null;
    String _result1 = "";
    int _answer = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while(true){
        try {
        while(true){
        switch(state){
        case -1:
if (true) { Common.ReturnFromResumableSub(this,null); return;}
 if (true) break;

case 0:
this.state = 1;
if (true) break;

case 1:
// try block; failures continue at state 33
this.state = 34;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 33;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
_mkx001 = parent._getobjectvalue("KX001",(byte) (0));
_mkx002 = parent._getobjectvalue("KX002",(byte) (0));
if (true) break;

case 4:
this.state = 7;
// Index 5 of the current page's limit string must be "Y", or the user gets a toast and False. A
// limit string shorter than six characters throws here and lands in the catch state, which also
// returns False.
if (parent._m_arylimit[(int)(BA.ObjectToNumber(parent._pagelimit.Get(parent._mviewpager.getCurrentPage())))].substring((int) (5),(int) (6)).equals("Y")==Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._merp._toastmessageshow2("\u5c1a\u672a\u5f00\u901a\u6743\u9650",Common.False);
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

if (true) break;

case 7:
this.state = 8;
_run._initialize(ba);
_sb.Initialize();
_sb.Append("\t").Append("MOCKZ");
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT TOP 1 b.TS013,a.TS015 FROM SYSTS AS a LEFT JOIN SYSTS AS b ON a.TS014=b.TS001 WHERE a.TS001=@0",_sb.ToString())));
this.state = 35;
return;
case 35:
this.state = 8;
_listrs = (List) result[0];
if (true) break;

case 8:
this.state = 31;
// Only rows from index 1 on are read, so a list with a single entry is handled like no match.
if (_listrs.getSize()>1) { 
this.state = 10;
}else {
this.state = 26;
}if (true) break;

case 10:
this.state = 11;
_temprs.setObject((java.util.Map)(_listrs.Get((int) (1))));
_sb.Initialize();
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
_sb.Append("\t").Append(_mkx001);
// Chr(8), not a tab, joins the two object values, so they reach the server as one field.
_sb.Append(BA.ObjectToString(Common.Chr((int) (8)))).Append(_mkx002);
Common.WaitFor("complete", ba, this, (Object)(_run._asp5("G13","MOC","UnApproved",_sb.ToString())));
this.state = 36;
return;
case 36:
this.state = 11;
_result1 = (String) result[0];
if (true) break;

case 11:
this.state = 24;
// Only the exact reply "1" counts as success. Any other reply is shown to the user as the error
// text.
if ((_result1).equals("1")) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// When _mnoshow is True the sub returns its result silently and the grid is not refreshed.
if (_mnoshow==Common.False) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._merp._toastmessageshow2("\u64a4\u5ba1\u6210\u529f\uff01",Common.False);
parent._cmdrefresh();
 if (true) break;

case 17:
this.state = 24;
if (true) { Common.ReturnFromResumableSub(this,Common.True); return;}

 if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_mnoshow==Common.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// The sub waits until the dialog is closed before it returns False.
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2(_result1,"\u64a4\u5ba1\u5931\u8d25","\u786e\u5b9a","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True)));
this.state = 37;
return;
case 37:
this.state = 23;
_answer = (Integer) result[0];
 if (true) break;

case 23:
this.state = 24;
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

 if (true) break;

case 24:
this.state = 31;
 if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 30;
if (_mnoshow==Common.False) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
Common.WaitFor("complete", ba, this, (Object)(parent._merp._msgbox2async2("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8d44\u6599\uff01","\u64a4\u5ba1\u5931\u8d25","\u786e\u5b9a","","",erppublic._getbmpfromxml(ba,"erp_msgbox16"),Common.True)));
this.state = 38;
return;
case 38:
this.state = 30;
_answer = (Integer) result[0];
 if (true) break;

case 30:
this.state = 31;
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

 if (true) break;

case 31:
this.state = 34;
 if (true) break;

// Any exception inside the try block ends here and returns False, with no message and nothing
// logged.
case 33:
this.state = 34;
this.catchState = 0;
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

 if (true) break;

case 34:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
        }
        } catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception is passed on to the
            // caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}

public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
    public ResumableSub_funGetObjAry(mocg13 parent) {
        this.parent = parent;
    }
    mocg13 parent;
    StringBuilderWrapper _sb = null;
    erprun _run = null;
    Map _temprs = null;
    List _listrs = null;
    String _resustr = "";
    String _mlastwidth = "";
    String[] _c = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while(true){
        try {
        while(true){
        switch(state){
        case -1:
if (true) { Common.ReturnFromResumableSub(this,null); return;}
 if (true) break;

case 0:
this.state = 1;
_sb = new StringBuilderWrapper();
_run = new erprun();
_temprs = new Map();
if (true) break;

case 1:
// try block; failures continue at state 9
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_run._initialize(ba);
// Cleared before the query, so the list is empty if no row comes back.
parent._m_objary.Initialize();
_sb.Initialize();
_sb.Append("\t").Append("MOCG13");
_sb.Append("\t").Append("0");
Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT SB004,SB005,SB006,SB010,SB016,SB017 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString())));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (List) result[0];
if (true) break;

case 4:
this.state = 7;
// With no row, _mgridjoina, _mopenfields and the other arrays keep their earlier values.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs.setObject((java.util.Map)(_listrs.Get((int) (1))));
parent._mgridjoina = " "+BA.ObjectToString(_temprs.Get((Object)("0")));
_sb.Initialize();
_sb.Append(parent._m_bootgrid).Append(".GroupNo,");
_sb.Append(parent._m_bootgrid).Append(".Creator,");
_sb.Append(parent._m_bootgrid).Append(".FLag").Append(BA.ObjectToString(_temprs.Get((Object)("1"))));
parent._mopenfields = _sb.ToString();
// The ",," prefix adds two empty leading entries. For example, "A,B" becomes ["","","A","B"], so
// _mopennamelen is 3.
parent._mopennameary = Regex.Split(",",",,"+BA.ObjectToString(_temprs.Get((Object)("2"))));
parent._mopennamelen = parent._mopennameary.length-1;
parent._m_objary.Initialize();
// Each line of the fourth column becomes one list entry.
parent._m_objary.AddAll(Common.ArrayToList(Regex.Split("\n",BA.ObjectToString(_temprs.Get((Object)("3"))))));
parent._mtopspace = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("4"))));
parent._mapprovedxy = Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("5"))));
 if (true) break;

case 7:
this.state = 10;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip)).Append("\t").Append(parent._m_programid).Append("\t").Append("MOCKY").Append("\t").Append("1").Append("\t").Append(parent._m_programid).Append("\t").Append("MOCKZ").Append("\t").Append("1");
Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFields",_sb.ToString())));
this.state = 12;
return;
case 12:
this.state = 10;
_resustr = (String) result[0];
// The appended space stops the split from dropping empty trailing fields. For example, "a\bb\b "
// gives three entries, where "a\bb\b" would give two.
parent._mgridary = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+" ");
Common.WaitFor("complete", ba, this, (Object)(_run._readprivatedata(Common.False,parent._m_programid,"2","\t","")));
this.state = 13;
return;
case 13:
this.state = 10;
_mlastwidth = (String) result[0];
// All twelve slots start as "", so unset slots still send an empty tab-separated field. Each
// slot's position in the request must stay fixed.
_c = new String[(int) (12)];
Arrays.fill(_c,"");
// Slots 0, 2 and 6 each split into the same 20 pipe-separated positions, so position n refers to
// the same column in all three. Keep them aligned when adding or removing a column.
_c[(int) (0)] = "||KB003|INVCB.CB002|INVCB.CB003|KB004|INVCE.CE003|MOCKK.KK006|KB005|INVCB.CB014|KB008|KB010|CMSAF.AF002|OtherStock|NoOtherStock|KB011|KA001|INVCB.CB026|KB020|KB021";
_c[(int) (2)] = "||R    |R          |R          |R    |R          |R          |R    |R          |R    |R    |R          |R         |R           |R    |R    |R          |R    |R";
_c[(int) (6)] = "|No|   |           |           |     |           |\u4f30\u9886\u6570\u91cf   |     |           |     |\u4e3b\u4ed3\u5e93\u5b58|        |\u975e\u4e3b\u4ed3\u5e93\u5b58|\u975e\u4e3b\u9690\u6027\u5e93\u5b58|     |\u6765\u6e90\u5de5\u5355|        |     |";
// The widths come from private data that was read just above, under this program id.
_c[(int) (8)] = _mlastwidth;
_sb.Initialize();
_sb.Append("\t").Append(BA.NumberToString(erppublic._twipstodip)).Append("\t").Append("11").Append("\t").Append(parent._m_programid).Append("\t").Append("MOCKB").Append("\t").Append(_c[(int) (0)]).Append("\t").Append(_c[(int) (1)]).Append("\t").Append(_c[(int) (2)]).Append("\t").Append(_c[(int) (3)]).Append("\t").Append(_c[(int) (4)]).Append("\t").Append(_c[(int) (5)]).Append("\t").Append(_c[(int) (6)]).Append("\t").Append(_c[(int) (7)]).Append("\t").Append(_c[(int) (8)]).Append("\t").Append(_c[(int) (9)]).Append("\t").Append(_c[(int) (10)]).Append("\t").Append(_c[(int) (11)]);
Common.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString())));
this.state = 14;
return;
case 14:
this.state = 10;
_resustr = (String) result[0];
parent._mgridary2 = Regex.Split(BA.ObjectToString(Common.Chr((int) (8))),_resustr+" ");
// True is returned only after both grid requests have completed.
if (true) { Common.ReturnFromResumableSub(this,Common.True); return;}

// Unlike cmdUnApproved, this path logs the exception before it returns False.
case 9:
this.state = 10;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) { Common.ReturnFromResumableSub(this,Common.False); return;}

 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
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
}
