package com.pelrador.moc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

public class moct02 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Resumable load of one order: it queries, waits for the "complete" event, then fills the form
     * fields. It returns True when a record is loaded and False when none is found or an error
     * occurs.
     */
    public static class ResumableSub_mLoadMoc extends BA.ResumableSub {
        public ResumableSub_mLoadMoc(com.pelrador.moc.moct02 parent,String _mtype,String _mno,String _mpackno) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mpackno = _mpackno;
        }
        com.pelrador.moc.moct02 parent;
        String _mtype;
        String _mno;
        String _mpackno;
        erp80.library.erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
parent.__c.ReturnFromResumableSub(this, null);return;
case 0:
this.state = 1;
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;
case 1:
//try
this.state = 19;
// Any exception from here on goes to state 18, which logs it and returns False. This includes a
// null _mpackno.
this.catchState = 18;
this.state = 3;
if (true) break;
case 3:
this.state = 4;
this.catchState = 18;
_run._initialize(ba);
_sb.Initialize();
// Each value is preceded by a tab and appended in the order @0, @1, @2, so the order must match
// the query parameters.
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
if (true) break;
case 4:
//if
this.state = 9;
// An empty pack number selects the query on MOCKA alone, which has no pack columns.
if (_mpackno.length()>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_sb.Append("\t").Append(_mpackno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,LP003,RTRIM(LP005)+'/'+RTRIM(LP006)+'/'+RTRIM(LP007)+'/'+RTRIM(LP008) FROM SFCLP LEFT JOIN MOCKA ON KA001=LP001 AND KA002=LP002 LEFT JOIN INVCB ON CB001=KA006 WHERE LP001=@0 AND LP002=@1 AND LP003=@2",_sb.ToString()));
this.state = 20;
return;
case 20:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 8:
this.state = 9;
// Two '' columns keep the result ten columns wide, so keys "8" and "9" exist in both shapes.
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT CB038,KA040,KA053,CB002,CB003,KA006,CB004,CB005,'','' FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",_sb.ToString()));
this.state = 21;
return;
case 21:
this.state = 9;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
;
if (true) break;

case 9:
//if
this.state = 12;
// The record is read from index 1, so fewer than two entries means nothing was found.
if (_listrs.getSize()<2) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._merp._toastmessageshow2("\u5de5\u5355\u4e0d\u5b58\u5728",parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;
case 12:
this.state = 13;
// Columns are keyed by their position as a string ("0" to "9") and must follow the SELECT order.
_temprs = ((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(1)))));
parent._setobjectvalue("LO001",_mtype,"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("LO002",_mno,"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB038",BA.ObjectToString(_temprs.Get("0")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("MOCKA.KA040",BA.ObjectToString(_temprs.Get("1")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("MOCKA.KA053",BA.ObjectToString(_temprs.Get("2")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB002",BA.ObjectToString(_temprs.Get("3")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB003",BA.ObjectToString(_temprs.Get("4")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("MOCKA.KA006",BA.ObjectToString(_temprs.Get("5")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB004",BA.ObjectToString(_temprs.Get("6")),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("INVCB.CB005",BA.ObjectToString(_temprs.Get("7")),"",parent.__c.True,parent.__c.False);
;
if (true) break;
case 13:
//if
this.state = 16;
if (_mpackno.length()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._setobjectvalue("LP003",BA.ObjectToString(_temprs.Get("8")),BA.ObjectToString(_temprs.Get("9")),parent.__c.True,parent.__c.False);
;
if (true) break;

case 16:
this.state = 19;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
case 18:
this.state = 19;
this.catchState = 0;
erppublic._logerror2(ba,parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;
case 19:
this.state = -1;
this.catchState = 0;
if (true) break;
default:
if (true) break;
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    if (catchState == 0) 
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public Common __c = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;
}
