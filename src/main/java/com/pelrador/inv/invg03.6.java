package com.pelrador.inv;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class invg03 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
    public String _m_programid = "";
    public String _m_bootgrid = "";
    public com.zenbelio.lib.erppublic _erppublic = null;
    public static class ResumableSub_CB001_ButtonClick
    extends BA.ResumableSub {
        public ResumableSub_CB001_ButtonClick(com.pelrador.inv.invg03 parent,com.zenbelio.lib.erppublic._ftypecancel _cancel) {
            this.parent = parent;
        this._cancel = _cancel;
}
com.pelrador.inv.invg03 parent;
com.zenbelio.lib.erppublic._ftypecancel _cancel;
anywheresoftware.b4a.keywords.StringBuilderWrapper _args = null;
erp80.library.erprun _run = null;
erp80.library.erppopuptreeselect _mopentree = null;
anywheresoftware.b4a.objects.collections.Map _temprs = null;
String _typecode = "";
String _resustr = "";
String[] _parts = null;
anywheresoftware.b4a.objects.collections.List _listrs = null;
String _unit = "";
erp80.library.erppopupselect _mpopupselect = null;
erp80.library.erpgrid _mgrid = null;
int _mrow = 0;
int[] _colindex = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_args = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
_mopentree = new erp80.library.erppopuptreeselect();
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_typecode = "";
if (true) break;

case 1:
//try
this.state = 55;
this.catchState = 54;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 54;
// Set before the first WaitFor, because the caller regains control at that point and reads the
// flag before the selection finishes.
_cancel.IsCancel = parent.__c.True;
_mopentree._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_mopentree._popupshow("请选择品号分类","1",parent._m_programid,parent._m_programid+"_b_Cbmmand1")));
this.state = 56;
return;
case 56:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
//if
this.state = 9;
// An empty result from the tree popup ends the sub with no fields changed.
if (_resustr.length()==0) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 9;
return;

case 9:
this.state = 10;
// At least five tab-separated parts are required. With fewer, indexing throws and the error is
// logged. Example: "A\tB\tC\tD\tE" gives parts[0]="A" through parts[4]="E".
_parts = parent.__c.Regex.Split("\t",_resustr);
_args.Initialize();
// Every field is preceded by a tab, so the argument string starts with one:
// "\t1\t<bootgrid>\tCB001\tA\tB\tC\tD\tE".
_args.Append("\t").Append("1");
_args.Append("\t").Append(parent._m_bootgrid);
_args.Append("\t").Append("CB001");
_args.Append("\t").Append(_parts[(int) (0)]);
_args.Append("\t").Append(_parts[(int) (1)]);
_args.Append("\t").Append(_parts[(int) (2)]);
_args.Append("\t").Append(_parts[(int) (3)]);
_args.Append("\t").Append(_parts[(int) (4)]);
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetNewTypeNumber",_args.ToString())));
this.state = 57;
return;
case 57:
this.state = 10;
_resustr = (String) result[0];
if (true) break;

case 10:
//if
this.state = 13;
// An empty new number leaves CB001 unchanged, but the category fields below are still filled.
if (_resustr.length()>0) { 
this.state = 12;
}
if (true) break;

case 12:
this.state = 13;
parent._setobjectvalue("CB001",_resustr,"",parent.__c.True,parent.__c.False);
if (true) break;

case 13:
this.state = 14;
_args.Initialize();
_args.Append("\t").Append("1");
_args.Append("\t").Append(_parts[(int) (0)]);
_args.Append("\t").Append(_parts[(int) (1)]);
// The three parameters @0..@2 are bound in order to "1", parts[0] and parts[1] from the argument
// string.
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_run._asp0(BA.NumberToString(0),"SELECT AD002,AD003,AD005,AD006,AD007,AD009,AD010,AD011,AD012,AF002,AD013,AD014,AD015 FROM CMSAD LEFT JOIN CMSAF ON AF001=AD012 WHERE AD001=@0 AND AD002=@1 AND AD003=@2",_args.ToString())));
this.state = 58;
return;
case 58:
this.state = 14;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 14:
//if
this.state = 17;
// Only entry 1 is read as the data row, so a list with fewer than two entries means no match and
// the sub ends.
if (_listrs.getSize()<2) { 
this.state = 16;
}
if (true) break;

case 16:
this.state = 17;
return;

case 17:
this.state = 18;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// Row values are looked up by column position given as a string key, not by column name.
_typecode = BA.ObjectToString(_temprs.Get((Object)("5")));
parent._setobjectvalue("CB021",BA.ObjectToString(_temprs.Get((Object)("5"))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB026",BA.ObjectToString(_temprs.Get((Object)("6"))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB007",parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("7")))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB034",BA.ObjectToString(_temprs.Get((Object)("8"))),BA.ObjectToString(_temprs.Get((Object)("9"))),parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB024",BA.ObjectToString(_temprs.Get((Object)("10"))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB075",BA.ObjectToString(_temprs.Get((Object)("11"))),"",parent.__c.True,parent.__c.False);
parent._setobjectvalue("CB032",BA.ObjectToString(_temprs.Get((Object)("12"))),"",parent.__c.True,parent.__c.False);
if (true) break;

case 18:
//if
// Application type 3 with a category code starting with "3": ask for the purchase unit and fill the unit rows
this.state = 52;
// substring(0,1) throws when the category code is empty; that is caught by the try block and only
// logged, so CB049 and the unit rows are then left unset.
if (parent._erppublic._applicatype==3 && _typecode.substring((int) (0),(int) (0+1)).equals("3")) { 
this.state = 20;
}else {
this.state = 51;
}if (true) break;

case 20:
this.state = 21;
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_run._readprivatedata(parent.__c.False,parent._m_programid,"7","","")));
this.state = 59;
return;
case 59:
this.state = 21;
_unit = (String) result[0];
if (true) break;

case 21:
//if
this.state = 26;
// Private data slot "7" holds the last unit choice. When nothing is saved yet, "0" is offered as
// the default.
if (_unit.length()==0) { 
this.state = 23;
}
if (true) break;

case 23:
this.state = 26;
_unit = "0";
if (true) break;

case 26:
this.state = 27;
_mpopupselect = new erp80.library.erppopupselect();
_mpopupselect._initialize(ba,parent,"");
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(_mpopupselect._popupshow("请输入采购单位前的编号(0至2):","0:码,1:米,2:朵",_unit,parent.__c.True)));
this.state = 60;
return;
case 60:
this.state = 27;
_typecode = (String) result[0];
if (true) break;

case 27:
//if
this.state = 32;
if (_typecode.length()>0) { 
this.state = 29;
}
if (true) break;

case 29:
this.state = 32;
// Only the first character is kept, so an answer such as "1:米" becomes "1".
_typecode = _typecode.substring((int) (0),(int) (0+1));
if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
//if
this.state = 36;
// The choice is written back only when it differs from the stored one, which avoids a redundant
// save.
if (_typecode.length()>0 && _typecode.equals(_unit)==false) { 
this.state = 35;
}
if (true) break;

case 35:
this.state = 36;
_run._saveprivatedata(parent.__c.False,parent._m_programid,"7",_typecode,"");
if (true) break;

case 36:
//if
this.state = 43;
// Any answer other than "1" or "2", including an empty one from a cancelled popup, falls back to
// 码.
if (_typecode.equals("1")) { 
this.state = 38;
}else if (_typecode.equals("2")) {
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 38:
this.state = 43;
_unit = "米";
if (true) break;

case 40:
this.state = 43;
_unit = "朵";
if (true) break;

case 42:
this.state = 43;
_unit = "码";
if (true) break;

case 43:
this.state = 44;
parent._setobjectvalue("CB049",_unit,"",parent.__c.True,parent.__c.False);
// The grid is the tag of the first child view of _svp2. The free row index is read before rows are
// appended, and writing starts at that row.
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
_mrow = _mgrid._getfreerowindex(parent.__c.True,parent.__c.False,parent.__c.False);
_mgrid._appendmsflexgrid((int) (6));
// The slot order fixes which value goes to which field. Slot 5, INVCB.CB007, receives the chosen
// unit on every row.
_colindex = new int[(int) (6)];
_colindex[(int) (0)] = _mgrid._getfieldsindex("CD002");
_colindex[(int) (1)] = _mgrid._getfieldsindex("CD003");
_colindex[(int) (2)] = _mgrid._getfieldsindex("CD004");
_colindex[(int) (3)] = _mgrid._getfieldsindex("CD005");
_colindex[(int) (4)] = _mgrid._getfieldsindex("CD006");
_colindex[(int) (5)] = _mgrid._getfieldsindex("INVCB.CB007");
// The first row is always 码, whatever unit was chosen.
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"码");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[Y]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
_mrow = (int) (_mrow+1);
if (true) break;

case 44:
//if
this.state = 49;
// With choice 2 the second row is 朵, with "1" in CD004. Every other choice gets 米 with "0".
if (_typecode.equals("2")) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"朵");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[M]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
if (true) break;

case 48:
this.state = 49;
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"米");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[M]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
if (true) break;

case 49:
this.state = 52;
_mrow = (int) (_mrow+1);
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"段");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[D]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
_mrow = (int) (_mrow+1);
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"条");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[T]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
_mrow = (int) (_mrow+1);
_mgrid._textmatrix(_mrow,_colindex[(int) (0)],"疋");
_mgrid._textmatrix(_mrow,_colindex[(int) (1)],"1");
_mgrid._textmatrix(_mrow,_colindex[(int) (2)],"0");
_mgrid._textmatrix(_mrow,_colindex[(int) (3)],"Y");
_mgrid._textmatrix(_mrow,_colindex[(int) (4)],"[F]");
_mgrid._textmatrix(_mrow,_colindex[(int) (5)],_unit);
if (true) break;

case 51:
this.state = 52;
// When the type-3 unit prompt does not apply, CB049 takes the same trimmed value that was written
// to CB007.
parent._setobjectvalue("CB049",parent._erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("7")))),"",parent.__c.True,parent.__c.False);
if (true) break;

case 52:
this.state = 55;
if (true) break;

case 54:
this.state = 55;
// Cleared before logging so that an error raised while logging propagates instead of looping back
// here.
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 55:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
    }
    catch (Exception e) {
        // With catchState 0 no try block is active and the exception propagates. Otherwise resume
        // continues at the catch state with the exception recorded for LastException.
        if (catchState == 0)
            throw e;
        state = catchState;
        ba.setLastException(e);
    }
}
}
}
public static class ResumableSub_CB038_Click extends BA.ResumableSub {
public ResumableSub_CB038_Click(com.pelrador.inv.invg03 parent) {
this.parent = parent;
}
com.pelrador.inv.invg03 parent;
erp80.library.erpcombobox _cob = null;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// The event sender must be an erpcombobox. Any other sender fails the cast, and the error is
// logged.
_cob = (erp80.library.erpcombobox)(parent.__c.Sender(ba));
// Click and long click differ only in the third argument, False here and True for long click.
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(parent._cmsalimg(_cob,"CB038",parent.__c.False)));
this.state = 7;
return;
case 7:
this.state = 6;
_resuboolean = (Boolean) result[0];
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
    }
    catch (Exception e) {
        if (catchState == 0)
            throw e;
        state = catchState;
        ba.setLastException(e);
    }
}
}
}
public static class ResumableSub_CB038_LongClick extends BA.ResumableSub {
/**
 * _cancel is taken for the same signature as the other long-click handlers but is not read here.
 */
public ResumableSub_CB038_LongClick(com.pelrador.inv.invg03 parent,com.zenbelio.lib.erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
com.pelrador.inv.invg03 parent;
com.zenbelio.lib.erppublic._ftypecancel _cancel;
erp80.library.erpcombobox _cob = null;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_cob = (erp80.library.erpcombobox)(parent.__c.Sender(ba));
parent.__c.WaitFor("complete", ba, this, (java.lang.Object)(parent._cmsalimg(_cob,"CB038",parent.__c.True)));
this.state = 7;
return;
case 7:
this.state = 6;
_resuboolean = (Boolean) result[0];
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
    }
    catch (Exception e) {
        if (catchState == 0)
            throw e;
        state = catchState;
        ba.setLastException(e);
    }
}
}
}
}
