package com.pelrador.inv;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public int _mwaitrefresh = 0;
public List _allrecnid = null;
public erppublic _erppublic = null;

public static class ResumableSub_cmdRefresh extends BA.ResumableSub {
public ResumableSub_cmdRefresh(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
String _a = "";
String _b = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _c = null;
int _i = 0;

int step7;
int limit7;

boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 10;
// Exceptions in states 3 to 13 jump to state 9, which logs them, so the sub still ends through
// state 10 and returns True.
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_a = "";
// Element 0 is read as a number and used as an index, so the first id is whichever element it
// points to. An empty list throws here and the error is logged in state 9.
_a = BA.ObjectToString(parent._allrecnid.Get((int) (BA.ObjectToNumber(parent._allrecnid.Get((int) (0))))));
_b = BA.ObjectToString(parent.__c.Chr((int) (8)));
_c = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_c.Initialize();
if (true) break;

case 4:
//for
this.state = 7;
step7 = 1;
limit7 = (int) (parent._allrecnid.getSize()-1);
_i = (int) (1) ;
this.state = 11;
if (true) break;

case 6:
this.state = 12;
_c.Append(_b).Append(BA.ObjectToString(parent._allrecnid.Get(_i)));
if (true) break;

case 7:
this.state = 10;
;
// first id, a tab, then the remaining ids each prefixed by Chr(8)
parent.__c.WaitFor("complete", ba, this, parent._cmdbrow(_a+parent.__c.Chr((int) (9))+_c.ToString(),"",false));
// Suspends here; the browse result comes back later in result[0] when resuming at state 13.
this.state = 13;
return;
case 13:
this.state = 10;
_resuboolean = (Boolean) result[0];
;
// This is reached only after the browse call completes; if anything throws first, the wait flag is
// left unchanged.
parent._mwaitrefresh = (int) (-1);
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}

case 11:
//if
this.state = 7;
// With only one element the limit is 0, so no ids are appended and the builder stays empty.
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
if (true) break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step7)) ;
if (true) break;
}
} catch (Exception e) {
// A catch state of 0 means no try block is active, so the exception propagates to the caller.
if (catchState == 0) {
throw e;
}
state = catchState;
ba.setLastException(e);
}
}
}
}

public static class ResumableSub_cmdSave extends BA.ResumableSub {
public ResumableSub_cmdSave(com.pelrador.inv.invg03 parent, boolean z) {
this.parent = parent;
_mnoshow = z;
}
BA.IterableList group37;
int groupLen37;
int index37;
String _mno = "";
String _mcoptype = "";
String _mcopno = "";
String _mcopkey = "";
StringBuilderWrapper _sb = null;
StringBuilderWrapper _sb2 = null;
StringBuilderWrapper _sb3 = null;
int _madd = 0;
String _mcreatedate = "";
String _mgridname = "";
StringBuilderWrapper _sblog = null;
int _i = 0;
int _z = 0;
String _a = "";
String[] _c = null;
erprun _run = null;
String _mnew = "";
String _mold = "";
String _mname = "";
String _mattrib = "";
String _mfieltype = "";
erpcombobox _cob = null;
String _mgrid = "";
ConcreteViewWrapper _obj = null;
String _resustr = "";
int _answer = 0;
erpgrid _minvcd = null;
String _vbback = "";
boolean _mfinderr = false;
boolean _resuboolean = false;
com.pelrador.inv.invg03 parent;
boolean _mnoshow;
}
}
