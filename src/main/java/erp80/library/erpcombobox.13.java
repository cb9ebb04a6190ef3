package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.zenbelio.lib.erppublic;

public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _mname = "";
    public String _mcheck = "";
    public String[] _mcheckary = null;
    public LabelWrapper _mlab = null;
    public boolean _mrunnow = false;
    public erppublic _erppublic = null;

    /**
     * Rebuilds this input's value from its check rule: parses mcheck into mcheckary once, joins
     * the parameters into a tab-separated string, runs the query and writes the first result into
     * the edit text and title label.
     */
    public static class ResumableSub_subCheckInput extends BA.ResumableSub {
        public ResumableSub_subCheckInput(erp80.library.erpcombobox parent, anywheresoftware.b4a.objects.EditTextWrapper _medtx, String _mvalue) {
            this.parent = parent;
            this._medtx = _medtx;
            this._mvalue = _mvalue;
        }
        erp80.library.erpcombobox parent;
        anywheresoftware.b4a.objects.EditTextWrapper _medtx;
        String _mvalue;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _a2 = "";
        String[] _d = null;
        String _ttitel = "";
        erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        int limit1;
        int limit2;
        int step1;
        int step2;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
this.state = 1;
this._i = 0;
this._j = 0;
this._a = "";
this._a2 = "";
if (true) break;

case 1:
//try: on failure the check rules are dropped
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
if (true) break;

case 4:
//parse the rules only once
this.state = 19;
if (parent._mcheckary.length==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The ": " suffix keeps trailing empty fields, and the extra element it adds is dropped by taking
// length-1. For example "a:q:x.f" splits into four parts, so j = 3 and three rules are kept.
this._d = anywheresoftware.b4a.keywords.Common.Regex.Split(":",parent._mcheck+": ");
this._j = _d.length-1;
if (true) break;

case 7:
this.state = 12;
// With fewer than three fields, slot 2 defaults to this input's own name, so its typed value
// becomes the only parameter.
if (_j<3) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._mcheckary = new String[]{"","",parent._mname};
java.util.Arrays.fill(parent._mcheckary,"");
parent._mcheckary[(int) (2)] = parent._mname;
if (true) break;

case 11:
this.state = 12;
parent._mcheckary = new String[_j];
java.util.Arrays.fill(parent._mcheckary,"");
if (true) break;

case 12:
//for i = 0 to j-1
this.state = 15;
this.step1 = 1;
this.limit1 = _j-1;
_i = (int) (0) ;
this.state = 73;
if (true) break;

case 73:
this.state = 15;
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) this.state = 14;
if (true) break;

case 74:
this.state = 73;
_i = ((int)(0 + _i + step1)) ;
if (true) break;

case 14:
this.state = 74;
//second string holds the rules
parent._mcheckary[_i] = _d[_i];
if (true) break;

case 15:
this.state = 18;
// Only a "?" after the first character triggers the replacement.
if (parent._mcheckary[1].indexOf("?")>0) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
parent._mcheckary[1] = erppublic._replace3(ba, parent._mcheckary[1]);
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
if (true) break;

// A parse failure also ends this call before any query runs.
case 21:
this.state = 22;
this.catchState = 0;
parent._mcheck = "";
if (true) return ;

case 22:
this.state = 23;
this.catchState = 0;
// Reset on every call, so a result without a title clears the label.
this._ttitel = "";
_run = new erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 23:
//try
this.state = 72;
this.catchState = 71;
this.state = 25;
if (true) break;

case 25:
this.state = 26;
this.catchState = 71;
_sb.Initialize();
if (true) break;

case 26:
//for i = 2 to mcheckary.Length-1
this.state = 50;
this.step2 = 1;
this.limit2 = parent._mcheckary.length-1;
_i = (int) (2) ;
this.state = 75;
if (true) break;

case 75:
this.state = 50;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 28;
if (true) break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + step2)) ;
if (true) break;

case 28:
this.state = 29;
_a = parent._mcheckary[_i];
//get just the field name
_j = _a.lastIndexOf(".");
if (true) break;

case 29:
this.state = 34;
if (_j>-1) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
_a2 = _a.substring((int) (_j+1));
if (true) break;

case 33:
this.state = 34;
_a2 = "";
if (true) break;

case 34:
this.state = 49;
if (_a.length()>0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
if (true) break;

case 37:
//entries prefixed with [T] are title texts
this.state = 48;
if (_a.startsWith("[T]")) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 48;
// Title text goes in without its [T] prefix. Every entry is preceded by a tab, so a non-empty
// string always starts with one.
_sb.Append("\t").Append(_a.substring((int) (3)));
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 47;
// A rule matches this input by its full name or by the part after the last dot, and then the value
// being checked is used instead of a lookup.
if ((_a.equals(parent._mname)) || (_a2.equals(parent._mname))) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
_a = _mvalue;
if (true) break;

case 46:
this.state = 47;
//value taken from another input object
_a = parent._fungetvaluebyobjname(_a);
if (true) break;

case 47:
this.state = 48;
_sb.Append("\t").Append(_a);
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 76;
if (true) break;

case 50:
this.state = 55;
// No parameters means no query, and the text and label are left unchanged.
if (_sb.getLength()==0) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
if (true) return ;

case 55:
this.state = 56;
_run._initialize(ba);
parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),parent._mcheckary[(int) (1)],_sb.ToString()));
this.state = 77;
return;
case 77:
this.state = 56;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 56:
//no result entry leaves the value empty
this.state = 65;
// Index 1 is the only row read: key "0" gives the value and key "1", when the row has more than
// one entry, gives the title.
if (_listrs.getSize()<2) { 
this.state = 58;
}else {
this.state = 60;
}if (true) break;

case 58:
this.state = 65;
_mvalue = "";
if (true) break;

case 60:
this.state = 61;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_temprs = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_mvalue = BA.ObjectToString(_temprs.Get((Object)("0")));
if (true) break;

case 61:
this.state = 64;
if (_temprs.getSize()>1) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_ttitel = BA.ObjectToString(_temprs.Get((Object)("1")));
if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
this.state = 66;
//suppress the change event while setting the text
parent._mrunnow = parent.__c.True;
_medtx.setText(BA.ObjectToCharSequence(_mvalue));
parent._mrunnow = parent.__c.False;
if (true) break;

case 66:
this.state = 69;
if (parent._mlab.IsInitialized()) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
parent._mlab.setText(BA.ObjectToCharSequence(_ttitel));
if (true) break;

case 69:
this.state = 72;
if (true) break;

// Failures from here on are only logged; the parsed rules are kept.
case 71:
this.state = 72;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 72:
this.state = -1;
this.catchState = 0;
if (true) return ;
}
                } catch (Exception e) {
                    if (this.catchState == 0)
                        throw e;
                    else {
                        this.state = this.catchState;
                        ba.setLastException(e);
                    }
                }
}
}
}
}
