package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import java.util.Arrays;

public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public byte _mstyle = 0;
    public String _mtext = "";
    public String _mformat = "";
    public String _mlink = "";
    public EditTextWrapper _medt = null;
    public erpsystem _merp = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    public static class ResumableSub_mImg_Click extends BA.ResumableSub {
        public ResumableSub_mImg_Click(erp80.library.erpcombobox parent) {
            this.parent = parent;
        }
        erp80.library.erpcombobox parent;
        String _a = "";
        erp80.library.erpdatepicker _mseldate = null;
        String _resudate = "";
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 47;
this.catchState = 46;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 46;
if (true) break;

case 4:
// branch on the combo box style
this.state = 44;
if (parent._mstyle==1) { 
this.state = 6;
}else 
{if (parent._mstyle==8) { 
this.state = 8;
}else {
if (parent._mstyle==5) { 
this.state = 16;
}else if (
parent._mstyle==9 || parent._mstyle==12) { 
// Styles 9 and 12 only raise the owner's _Click event, and only if that handler exists. Any other
// style does nothing.
this.state = 39;
}}}
if (true) break;

case 6:
this.state = 44;
parent._openspinner();
if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 14;
if (parent._mformat.length()==0) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent._openloadspi();
if (true) break;

case 13:
this.state = 14;
parent._openspinner();
if (true) break;

case 14:
this.state = 44;
if (true) break;

case 16:
this.state = 17;
_a = "";
_a = parent._medt.getText().trim();
if (true) break;

case 17:
this.state = 26;
if (_a.length()==0) { 
this.state = 19;
}else {
this.state = 25;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
// With empty text and no format, the picker receives an empty string.
if (parent._mformat.length()>0) { 
this.state = 22;
}if (true) break;

case 22:
// empty text: start from the current date
this.state = 23;
_a = parent._erppublic._formatdate(ba,parent._erppublic._getdati(ba,false,"",6,""),parent._mformat,"","");
if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
_a = parent._erppublic._formatdate(ba,_a,parent._mformat,"","");
if (true) break;

case 26:
this.state = 27;
_mseldate = new erp80.library.erpdatepicker();
_mseldate._initialize(ba,parent,"");
// Execution resumes at state 48, which stores the picker's first result in _resudate.
parent.__c.WaitFor("complete", ba, this, _mseldate._getdate(_a));
this.state = 48;
return;
case 27:
this.state = 37;
// An empty result leaves the text and _mtext unchanged and raises no event.
if (_resudate.length()>0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 33;
if (parent._mformat.length()>0) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_resudate = parent._erppublic._formatdate(ba,_resudate,parent._mformat,"","");
if (true) break;

case 33:
this.state = 36;
if (parent._xui.SubExists(ba,parent._mcallback,"" +parent._meventname+ "_TextChanged",2)) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
// The handler runs before _mtext is updated, so it receives the old and the new text. It fires
// even when both are equal.
parent.__c.CallSubNew3(ba,parent._mcallback,"" +parent._meventname+ "_TextChanged",(Object)(parent._mtext),(Object)(_resudate));
if (true) break;

case 36:
this.state = 37;
parent._mtext = _resudate;
parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
if (true) break;

case 37:
this.state = 44;
if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
this.state = 43;
if (parent._xui.SubExists(ba,parent._mcallback,"" +parent._meventname+ "_Click",0)) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
parent.__c.CallSubNew(ba,parent._mcallback,"" +parent._meventname+ "_Click");
if (true) break;

case 43:
this.state = 44;
if (true) return;

case 44:
this.state = 47;
if (true) break;

case 46:
this.state = 47;
this.catchState = 0;
// Exceptions are logged here and not rethrown to the caller.
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
if (true) break;

case 47:
this.state = -1;
this.catchState = 0;
if (true) break;

case 48:
this.state = 27;
_resudate = (String) result[0];
if (true) break;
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
public static class ResumableSub_mOpenLink extends BA.ResumableSub {
public ResumableSub_mOpenLink(erp80.library.erpcombobox parent,String _ttext) {
this.parent = parent;
this._ttext = _ttext;
}
erp80.library.erpcombobox parent;
String _ttext;
String[] _c = null;
int _i = 0;
int _j = 0;
erp80.library.erprun _run = null;
Map _temprs = null;
StringBuilderWrapper _sb = null;
String _mmoldno = "";
List _listrs = null;
String _a = "";
int _v = 0;
erppublic._ftypeparameter _mpara = null;
int limit;
int step;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_c = new String[(int) (0)];
Arrays.fill(_c,"");
_i = 0;
_j = 0;
_run = new erp80.library.erprun();
_temprs = new Map();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 51;
this.catchState = 50;
this.state = 3;
if (true) break;

case 3:
// the link holds colon separated fields: mold number followed by its parameters
this.state = 4;
this.catchState = 50;
_run._initialize(ba);
// The appended ": " makes the last element nonblank, so empty trailing fields survive the split.
// _j leaves out that padding element. For "M1:a:b:c:d:e" the split gives 7 elements and _j is 6.
_c = parent.__c.Regex.Split(":",parent._mlink+": ");
_j = (int) (_c.length-1);
if (true) break;

case 4:
this.state = 9;
// Fewer than six fields returns without calling Mold_Click. With exactly six, Para5 receives the
// padding " " element.
if (_j<6) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
if (true) return;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 21;
step = 1;
// Only fields 1 to _j-1 are resolved. Field 0 is the mold number and the padding element is left
// as it is.
limit = (int) (_j-1);
_i = (int) (1) ;
this.state = 52;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// [T] marks a literal value, [M] the current text, anything else names an object
this.state = 20;
if (_c[_i].startsWith("[T]")) { 
this.state = 15;
}else if (_c[_i].startsWith("[M]")) { 
this.state = 17;
}else {
// Blank fields keep their value unchanged.
if (_c[_i].trim().length()>0) { 
this.state = 19;
}}if (true) break;

case 15:
this.state = 20;
_c[_i] = _c[_i].substring((int) (3));
if (true) break;

case 17:
this.state = 20;
_c[_i] = _ttext;
if (true) break;

case 19:
this.state = 20;
_c[_i] = parent._fungetvaluebyobjname(_c[_i]);
if (true) break;

case 20:
this.state = 53;
if (true) break;

case 21:
this.state = 22;
_mmoldno = _c[(int) (0)];
_sb.Initialize();
// Parameters are tab-separated with a leading tab and fill @0 (application type) and @1 (mold
// number) in order.
_sb.Append("\t").Append(BA.NumberToString(parent._erppublic._applicatype)).Append("\t").Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 54;
return;
case 22:
this.state = 25;
// The first row is read at index 1, so a size below 2 means no matching row.
if (_listrs.getSize()<2) { 
this.state = 24;
}if (true) break;

case 24:
// nothing for this application type, fall back to type 0
this.state = 25;
_sb.Initialize();
_sb.Append("\t").Append("0").Append("\t").Append(_mmoldno);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),"SELECT TR001,TR017 FROM SYSTR WHERE TR018=@0 AND TR019=@1",_sb.ToString()));
this.state = 55;
return;
case 25:
this.state = 28;
if (_listrs.getSize()>1) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
// Column "0" is TR001, which replaces the mold number from the link. If neither query returns a
// row, the link value is kept.
_mmoldno = BA.ObjectToString(_temprs.Get("0"));
if (true) break;

case 28:
this.state = 29;
_a = "SELECT TR015,TR"+parent._erppublic._languagegrid+"12,TR017 FROM SYSTR WHERE TR001=@0";
_v = 0;
if (true) break;

case 29:
// follow the chain of redirected molds
this.state = 48;
this.state = 31;
if (true) break;

case 31:
this.state = 32;
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),_a,"\t"+_mmoldno));
this.state = 56;
return;
case 32:
this.state = 47;
if (_listrs.getSize()>1) { 
this.state = 34;
}else {
this.state = 46;
}if (true) break;

case 34:
this.state = 35;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get((int) (1)));
// Column "0" is TR015. A non-empty value redirects to another mold, and an empty one ends the
// chain.
_a = BA.ObjectToString(_temprs.Get("0"));
if (true) break;

case 35:
this.state = 44;
if (_a.length()>0) { 
this.state = 37;
}else {
this.state = 43;
}if (true) break;

case 37:
this.state = 38;
_mmoldno = _a;
_v++;
if (true) break;

case 38:
this.state = 41;
// After 255 redirects a toast is shown and the current mold is opened, so a cyclic chain cannot
// loop forever.
if (_v>255) { 
this.state = 40;
}if (true) break;

case 40:
// stop following the chain after too many steps
this.state = 41;
parent._merp._toastmessageshow2("可能进入死循环！",parent.__c.False);
this.state = 48;
if (true) continue;

case 41:
this.state = 44;
if (true) break;

case 43:
this.state = 44;
this.state = 48;
if (true) continue;

case 44:
this.state = 47;
if (true) break;

case 46:
this.state = 47;
this.state = 48;
if (true) continue;

case 47:
this.state = 29;
if (true) continue;

case 48:
this.state = 51;
_mpara = new erppublic._ftypeparameter();
_mpara.Initialize();
_mpara.Para0 = _mmoldno;
_mpara.Para1 = _c[(int) (2)];
_mpara.Para2 = _c[(int) (3)];
_mpara.Para3 = _c[(int) (4)];
_mpara.Para4 = _c[(int) (5)];
_mpara.Para5 = _c[(int) (6)];
// The first argument is the unresolved field 0 from the link, while Para0 carries the mold number
// reached through the chain.
parent.__c.CallSubNew3(ba,parent._erppublic._moldcallback,"Mold_Click",(Object)(_c[(int) (0)]),(Object)(_mpara));
if (true) break;

case 50:
this.state = 51;
// catchState is reset first, so an exception raised while logging propagates instead of looping
// back here.
this.catchState = 0;
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
if (true) break;

case 51:
this.state = -1;
this.catchState = 0;
if (true) break;

case 52:
this.state = 21;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 12;
if (true) break;

case 53:
this.state = 52;
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 54:
this.state = 22;
_listrs = (List) result[0];
if (true) break;

case 55:
this.state = 25;
_listrs = (List) result[0];
if (true) break;

case 56:
this.state = 32;
_listrs = (List) result[0];
if (true) break;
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
