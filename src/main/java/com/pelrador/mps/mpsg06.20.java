package com.pelrador.mps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Page class whose resumable subs remove a work number from a label and load machine rows as a
 * flat 20-column array.
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public anywheresoftware.b4a.objects.collections.List _allrecnid = null;
public String _m_programid = "";
public com.zenbelio.system.erpsystem _merp = null;
public com.zenbelio.lib.erppublic _erppublic = null;

public static class ResumableSub_funRemoveWorkNo extends BA.ResumableSub {
public ResumableSub_funRemoveWorkNo(com.pelrador.mps.mpsg06 parent,anywheresoftware.b4a.objects.LabelWrapper _mlab) {
this.parent = parent;
this._mlab = _mlab;
}
com.pelrador.mps.mpsg06 parent;
anywheresoftware.b4a.objects.LabelWrapper _mlab;
String[] _c = null;
String[] _c2 = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
int _j = 0;
String _mworkno = "";
String _mworkname = "";
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
erp80.library.erpminlistview _mlistview1 = null;
String _mmachine = "";
String _mdateno = "";
String _mplanno = "";
String _mclassno = "";
erp80.library.erppopupselect _mpopupselect = null;
String _mlastselectno = "";
int listStep;
int listLimit;
String _resuint = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb2 = null;
int keepStep;
int keepLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 47;
this.catchState = 46;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 46;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_c2 = new String[(int) (0)];
java.util.Arrays.fill(_c2,"");
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_i = 0;
_j = 0;
_mworkno = "";
_mworkname = "";
_run = new erp80.library.erprun();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_mlab.getParent()));
_mlistview1 = new erp80.library.erpminlistview();
_mlistview1 = (erp80.library.erpminlistview)(parent._svp2.GetView((int) (0)).getTag());
// The machine is the list item whose index is stored in the tag of the label's parent panel.
_mmachine = BA.ObjectToString(_mlistview1._getitemvalue((int)(BA.ObjectToNumber(_p.getTag()))));
_mdateno = parent._getobjectvalue("JK001",(byte) (0));
_mplanno = parent._getobjectvalue("JK002",(byte) (0));
_mclassno = parent._getobjectvalue("JK003",(byte) (0));
_run._initialize(ba);
// the label's tag holds the work numbers (tab separated), its text the names (comma separated)
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))),BA.ObjectToString(_mlab.getTag()));
_c2 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_mlab.getText());
_j = _c.length;
break;

case 4:
//if
this.state = 17;
// With one entry it is removed without asking. With several, the user picks from a popup.
if (_j>1) { 
this.state = 6;
}else {
this.state = 16;
}break;

case 6:
this.state = 7;
_sb.Initialize();
break;

case 7:
//for
this.state = 10;
listStep = 1;
listLimit = (int) (_j-1);
_i = (int) (0) ;
this.state = 48;
break;

case 48:
this.state = 10;
if ((listStep > 0 && _i <= listLimit) || (listStep < 0 && _i >= listLimit)) this.state = 9;
break;

case 49:
this.state = 48;
_i = ((int)(0 + _i + listStep)) ;
break;

case 9:
this.state = 49;
// Each entry becomes ",number:name". For tag "A01<TAB>A02" and text "Li,Wang" the popup gets
// "A01:Li,A02:Wang" once substring(1) drops the leading comma.
_sb.Append(",").Append(_c[_i]).Append(":").Append(_c2[_i]);
break;

case 10:
this.state = 11;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
_mpopupselect._setshowno(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_mpopupselect._popupshow("请选择删除信息",_sb.ToString().substring((int) (1)),_mlastselectno,anywheresoftware.b4a.keywords.Common.False)));
this.state = 50;
return;
case 50:
this.state = 11;
_mworkno = (String) result[0];
break;

case 11:
//if
this.state = 14;
// An empty selection means the popup was dismissed, so nothing is deleted.
if (_mworkno.length()==0) { 
this.state = 13;
}break;

case 13:
this.state = 14;
return;

case 14:
this.state = 17;
// the selection comes back as "number<TAB>name"
_i = _mworkno.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_mworkname = _mworkno.substring((int) (_i+1));
_mworkno = _mworkno.substring((int) (0),_i);
break;

case 16:
this.state = 17;
_mworkno = _c[(int) (0)];
_mworkname = _c2[(int) (0)];
break;

case 17:
this.state = 18;
_sb.Initialize();
// Each value is preceded by a tab. Their order must match @0 to @5 in the DELETE: date, plan,
// class, machine, slot, work number.
_sb.Append("\t").Append(_mdateno);
_sb.Append("\t").Append(_mplanno);
_sb.Append("\t").Append(_mclassno);
_sb.Append("\t").Append(_mmachine);
break;

case 18:
//if
this.state = 25;
// the label's vertical position tells which slot (1, 2 or 3) it belongs to
if (_mlab.getTop() == anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
this.state = 20;
}else if (_mlab.getTop() == anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (31))) { 
this.state = 22;
}else {
this.state = 24;
}break;

case 20:
this.state = 25;
_sb.Append("\t").Append(BA.ObjectToString("1"));
break;

case 22:
this.state = 25;
_sb.Append("\t").Append(BA.ObjectToString("2"));
break;

case 24:
this.state = 25;
_sb.Append("\t").Append(BA.ObjectToString("3"));
break;

case 25:
this.state = 26;
_sb.Append("\t").Append(_mworkno);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM MPSJX WHERE JX001=@0 AND JX002=@1 AND JX003=@2 AND JX004=@3 AND JX005=@4 AND JX006=@5",_sb.ToString())));
this.state = 51;
return;
case 51:
this.state = 26;
_resuint = (String) result[0];
break;

case 26:
//if
this.state = 44;
// Only a result above zero counts as success. Zero or a non-numeric reply shows the failure box
// and leaves the label unchanged.
if (Double.parseDouble(com.zenbelio.lib.erppublic._val(ba,_resuint))>0) { 
this.state = 28;
}else {
this.state = 43;
}break;

case 28:
this.state = 29;
_sb2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb2.Initialize();
_sb.Initialize();
break;

case 29:
//for
this.state = 36;
keepStep = 1;
keepLimit = (int) (_c.length-1);
_i = (int) (0) ;
this.state = 52;
break;

case 52:
this.state = 36;
if ((keepStep > 0 && _i <= keepLimit) || (keepStep < 0 && _i >= keepLimit)) this.state = 31;
break;

case 53:
this.state = 52;
_i = ((int)(0 + _i + keepStep)) ;
break;

case 31:
this.state = 32;
break;

case 32:
//if
this.state = 35;
// Every entry equal to the removed number is dropped, so duplicates of it go too. Names are kept
// by the same index.
if ((_c[_i]).equals(_mworkno) == false) { 
this.state = 34;
}break;

case 34:
this.state = 35;
_sb.Append("\t").Append(_c[_i]);
_sb2.Append(",").Append(_c2[_i]);
break;

case 35:
this.state = 53;
break;

case 36:
//if
this.state = 41;
// When no entry is left, the tag and text become empty instead of calling substring on an empty
// string.
if (_sb.getLength()>0) { 
this.state = 38;
}else {
this.state = 40;
}break;

case 38:
this.state = 41;
_mlab.setTag((Object)(_sb.ToString().substring((int) (1))));
_mlab.setText(BA.ObjectToCharSequence(_sb2.ToString().substring((int) (1))));
break;

case 40:
this.state = 41;
_mlab.setTag((Object)(""));
_mlab.setText(BA.ObjectToCharSequence(""));
break;

case 41:
this.state = 44;
parent._merp._toastmessageshow2(com.zenbelio.lib.erppublic._strformat(ba,"成功移除{0}信息",_mworkname),anywheresoftware.b4a.keywords.Common.False);
_sb.Initialize();
_sb.Append("移除").Append(_mmachine).Append("车").Append(_mworkno).Append(":").Append(_mworkname).Append("员工信息");
// The log key is "date-plan-class".
_run._cmdsavelog("1",BA.NumberToString(3),parent._m_programid,com.zenbelio.lib.erppublic._landinguserno,_mdateno+"-"+_mplanno+"-"+_mclassno,_sb.ToString());
break;

case 43:
this.state = 44;
parent._merp._msgboxasync2("移除失败！","错误");
return;

case 44:
this.state = 47;
break;

// Any exception inside the try is logged here and the sub ends without rethrowing.
case 46:
this.state = 47;
this.catchState = 0;
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 47:
this.state = -1;
this.catchState = 0;
break;
}
        } catch (Exception e) {
            // catchState 0 means the failure happened outside the try, so it is rethrown to the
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

public static class ResumableSub_GetItemFromMachine extends BA.ResumableSub {
public ResumableSub_GetItemFromMachine(com.pelrador.mps.mpsg06 parent,String _mmachine) {
this.parent = parent;
this._mmachine = _mmachine;
}
com.pelrador.mps.mpsg06 parent;
String _mmachine;
String[] _c = null;
String[] _d = null;
int _i = 0;
int _j = 0;
int _x = 0;
int _y = 0;
int _w = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
erp80.library.erprun _run = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
int keyStep;
int keyLimit;
int rowStep;
int rowLimit;
int columnStep;
int columnLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_c = new String[(int) (0)];
java.util.Arrays.fill(_c,"");
_d = new String[(int) (0)];
java.util.Arrays.fill(_d,"");
_i = 0;
_j = 0;
_x = 0;
_y = 0;
_w = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erp80.library.erprun();
break;

case 1:
//try
this.state = 22;
this.catchState = 21;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 21;
_run._initialize(ba);
_sb.Initialize();
// Parameters: @0 is the record id at the index held in _svp's tag, and @1 is the machine. Both are
// tab prefixed.
_sb.Append("\t").Append(BA.ObjectToString(parent._allrecnid.Get((int)(BA.ObjectToNumber(parent._svp.getTag())))));
_sb.Append("\t").Append(_mmachine);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(0),"SELECT JL006,JL007,dbo.formatdate(KA010,1),KA040,KA053,KA035,JL008,dbo.formatdate(JL024,8),CB002,JL010,JL011,dbo.formatdate(JL014,8),dbo.formatdate(JL015,8),JL005,CB003,JL001,JL002,JL003,JL004,0 FROM MPSJK LEFT JOIN MPSJL ON J"+"L001=JK001 AND JL002=JK002 AND JL003=JK003 LEFT JOIN MOCKA ON KA001=JL006 AND KA002=JL007 LEFT JOIN COPGK ON GK001=KA034 AND GK002=KA035 AND GK003=KA036 LEFT JOIN INVCB ON CB001=JL008 WHERE MPSJK.CreateDate=@0 AND JL004=@1 ORDER BY JL005",_sb.ToString())));
this.state = 23;
return;
case 23:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
break;

case 4:
//if
this.state = 19;
// The first row of the result is skipped, so at least two rows are needed. Otherwise an empty
// array is returned.
if (_listrs.getSize()>1) { 
this.state = 6;
}break;

case 6:
this.state = 7;
// This matches the 20 columns of the SELECT. Row maps are keyed by the column index as text, "0"
// to "19".
_x = (int) (20);
_d = new String[_x];
java.util.Arrays.fill(_d,"");
break;

case 7:
//for
this.state = 10;
keyStep = 1;
keyLimit = (int) (_x-1);
_j = (int) (0) ;
this.state = 24;
break;

case 24:
this.state = 10;
if ((keyStep > 0 && _j <= keyLimit) || (keyStep < 0 && _j >= keyLimit)) this.state = 9;
break;

case 25:
this.state = 24;
_j = ((int)(0 + _j + keyStep)) ;
break;

case 9:
this.state = 25;
// row maps are keyed by the column index as text
_d[_j] = BA.NumberToString(_j);
break;

case 10:
this.state = 11;
// Data row r (counted from 0) column j lands at r*20+j. A result of 3 rows gives 2 data rows, a
// 40-element array, and row 1 column 5 at index 25.
_y = (int) ((_listrs.getSize()-1)*_x);
_c = new String[_y];
java.util.Arrays.fill(_c,"");
// the first row of the result is skipped
_w = (int) (0);
break;

case 11:
//for
this.state = 18;
rowStep = _x;
rowLimit = (int) (_y-1);
_i = (int) (0) ;
this.state = 26;
break;

case 26:
this.state = 18;
if ((rowStep > 0 && _i <= rowLimit) || (rowStep < 0 && _i >= rowLimit)) this.state = 13;
break;

case 27:
this.state = 26;
_i = ((int)(0 + _i + rowStep)) ;
break;

case 13:
this.state = 14;
// _w starts at 1 so that list row 0 is never read.
_w = (int) (_w+1);
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get(_w)));
break;

case 14:
//for
this.state = 17;
columnStep = 1;
columnLimit = (int) (_x-1);
_j = (int) (0) ;
this.state = 28;
break;

case 28:
this.state = 17;
if ((columnStep > 0 && _j <= columnLimit) || (columnStep < 0 && _j >= columnLimit)) this.state = 16;
break;

case 29:
this.state = 28;
_j = ((int)(0 + _j + columnStep)) ;
break;

case 16:
this.state = 29;
_c[_i+_j] = BA.ObjectToString(_temprs.Get((Object)(_d[_j])));
break;

case 17:
this.state = 27;
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
break;

// If the exception comes after _c is allocated, the partly filled array is still returned.
case 21:
this.state = 22;
this.catchState = 0;
com.zenbelio.lib.erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
break;

case 22:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _c);
return;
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

public static class ResumableSub_JK013_TextChanged extends BA.ResumableSub {
public ResumableSub_JK013_TextChanged(com.pelrador.mps.mpsg06 parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
com.pelrador.mps.mpsg06 parent;
String _old;
String _new;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The new text is passed with 1. JK014 passes 2 and JK015 passes 3.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._subgetams(_new,(short) (1))));
this.state = 1;
return;
case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
break;
}
}
}
}

public static class ResumableSub_JK014_TextChanged extends BA.ResumableSub {
public ResumableSub_JK014_TextChanged(com.pelrador.mps.mpsg06 parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
com.pelrador.mps.mpsg06 parent;
String _old;
String _new;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._subgetams(_new,(short) (2))));
this.state = 1;
return;
case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
break;
}
}
}
}

public static class ResumableSub_JK015_TextChanged extends BA.ResumableSub {
public ResumableSub_JK015_TextChanged(com.pelrador.mps.mpsg06 parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
com.pelrador.mps.mpsg06 parent;
String _old;
String _new;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._subgetams(_new,(short) (3))));
this.state = 1;
return;
case 1:
this.state = -1;
_resuboolean = (Boolean) result[0];
break;
}
}
}
}
}
