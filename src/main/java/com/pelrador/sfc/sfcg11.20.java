package com.pelrador.sfc;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * Page class whose long-running commands run as resumable subs, so they can wait on database work
 * without blocking the caller.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public int _mwaitrefresh = 0;
	public List _allrecnid = null;
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;
	
/**
 * Runs as a state machine: each WaitFor saves the next state and returns, and resume picks up
 * there with the awaited result.
 */
public static class ResumableSub_cmdProduction extends BA.ResumableSub {
public ResumableSub_cmdProduction(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
String _mtype = "";
String _mno = "";
erprun _run = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _resustr = "";
erppublic._ftypeparameter _mpara = null;
com.pelrador.sfc.sfcg11 parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _mtype = "";
                        _mno = "";
                        _run = new erprun();
                        _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                        continue;
                    case 1:
                        this.state = 13;
                        // Any exception from here on jumps to state 12, which logs it and ends the
                        // sub instead of propagating.
                        this.catchState = 12;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 12;
                        _mtype = parent._getobjectvalue("LO001",(byte) 0);
                        _mno = parent._getobjectvalue("LO002",(byte) 0);
                        _run._initialize(ba);
                        _sb.Initialize();
                        // Each value is prefixed with a tab; type "A" and number "5" give
                        // "\tA\t5".
                        _sb.Append("\t").Append(_mtype);
                        _sb.Append("\t").Append(_mno);
                        // Count the capacity records for the selected type and number
                        Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT COUNT(-1) FROM SFCLI WHERE LI001=@0 AND LI002=@1",_sb.ToString()));
                        // Resumes in state 14, which stores the count in _resustr and continues at
                        // state 4.
                        this.state = 14;
                        return;
                    case 4:
                        this.state = 7;
                        // A count below 1 means no matching SFCLI rows.
                        if (Double.parseDouble(erppublic._val(ba,_resustr)) < 1.0) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        parent._merp._msgboxasync2("\u5c1a\u65e0\u4ea7\u80fd\u4fe1\u606f","\u63d0\u793a");
                        // Returns without reaching state 13, so the callback below is never raised
                        // when there are no rows.
                        return;
                    case 7:
                        this.state = 10;
                        // The callback is raised only if the event sub exists and takes two
                        // arguments.
                        if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",2)) {
                            this.state = 9;
                        }
                        continue;
                    case 9:
                        this.state = 10;
                        _mpara = new erppublic._ftypeparameter();
                        _mpara.Initialize();
                        _mpara.Para0 = "";
                        _mpara.Para1 = "0";
                        _mpara.Para2 = "0";
                        _mpara.Para3 = _mtype;
                        _mpara.Para4 = _mno;
                        Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SFCG07",_mpara);
                        continue;
                    case 10:
                        this.state = 13;
                        continue;
                    case 12:
                        this.state = 13;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        continue;
                    case 13:
                        this.state = -1;
                        this.catchState = 0;
                        continue;
                    case 14:
                        this.state = 4;
                        _resustr = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            // Outside a try region the exception goes to the caller. Inside one, execution resumes
            // at the handler state with the exception available through LastException.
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
 * Always completes with true, including after a logged error.
 */
public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
public ResumableSub_cmdRefresh(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
int loopLimit;
int loopStep;
String _firstid = "";
String _separator = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _ids = null;
int _i = 0;
boolean _resuboolean = false;
com.pelrador.sfc.sfcg11 parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 10;
                        this.catchState = 9;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 9;
                        _firstid = "";
                        // Element 0 holds an index into the same list. For [2, "A", "B", "C"], the
                        // first id is "B". An empty list throws here and goes to the error
                        // handler.
                        _firstid = BA.ObjectToString(parent._allrecnid.Get((int) BA.ObjectToNumber(parent._allrecnid.Get(0))));
                        // Chr(8) separates ids so it cannot clash with the tab placed after the
                        // first id.
                        _separator = BA.ObjectToString(Common.Chr(8));
                        _ids = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
                        _ids.Initialize();
                        continue;
                    case 4:
                        this.state = 7;
                        loopStep = 1;
                        // Element 0 is skipped because it is the index, not an id. With size 1,
                        // the limit is 0, the loop body never runs, and the id list stays empty.
                        loopLimit = parent._allrecnid.getSize()-1;
                        _i = 1;
                        this.state = 11;
                        continue;
                    case 6:
                        this.state = 12;
                        // Every id is preceded by the separator, including the one already used as
                        // first id. The example list gives "\bA\bB\bC".
                        _ids.Append(_separator).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
                        continue;
                    case 7:
                        this.state = 10;
                        // Resumes in state 13 with the browse result.
                        Common.WaitFor("complete", ba, this, parent._cmdbrow(_firstid+"\t"+_ids.ToString(),"",false));
                        this.state = 13;
                        return;
                    case 9:
                        this.state = 10;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba,Common.LastException(ba));
                        continue;
                    case 10:
                        this.state = -1;
                        this.catchState = 0;
                        Common.ReturnFromResumableSub(this,true);
                        return;
                    case 11:
                        this.state = 7;
                        if (loopStep > 0 && _i <= loopLimit || loopStep < 0 && _i >= loopLimit) {
                            this.state = 6;
                        }
                        continue;
                    case 12:
                        this.state = 11;
                        _i += loopStep;
                        continue;
                    case 13:
                        this.state = 10;
                        _resuboolean = (Boolean) result[0];
                        // The wait flag is reset only after the browse completes. An exception
                        // before this point leaves it unchanged.
                        parent._mwaitrefresh = -1;
                        continue;
                    default:
                        continue;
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
public static class ResumableSub_cmdSave extends BA.ResumableSub {
public ResumableSub_cmdSave(com.pelrador.sfc.sfcg11 parent,boolean mnoshow) {
this.parent = parent;
// Kept as a field so the flag survives across the suspensions of the save.
this._mnoshow = mnoshow;
}
BA.IterableList eachGroup;
int eachGroupLen;
int eachIndex;
String _mtype = "";
String _mno = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb2 = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb3 = null;
int _madd = 0;
String _mcreatedate = "";
String _mgridname = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sblog = null;
String _a = "";
erprun _run = null;
erpgrid _msfcgrid = null;
String _resustr = "";
int _answer = 0;
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erpcombobox _cob = null;
String _mgrid = "";
ConcreteViewWrapper _obj = null;
String _vbback = "";
boolean _resuboolean = false;
boolean _mfinderr = false;
double _mlo010 = 0;
List _listrs = null;
Map _temprs = null;
double _msum = 0;
double _mmakesum = 0;
String _resuint = "";
com.pelrador.sfc.sfcg11 parent;
boolean _mnoshow;
}
}
