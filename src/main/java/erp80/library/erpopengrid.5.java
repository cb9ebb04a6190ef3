package erp80.library;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public boolean _mshowcheckbox = false;
    public boolean[] _mcheckary = null;
    public erp80.library.erpminlistview _mlistview = null;
    public anywheresoftware.b4a.objects.LabelWrapper _mselectlab = null;
    public String _showmoldsysmdb = "";
    public String _thesqlreturn = "";
    public boolean _thereturnall = false;
    public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
    public String _mselectvalue = "";
    public com.zenbelio.lib.erppublic._ftypereturn _mreturvalue = null;
    public com.zenbelio.lib.erppublic _erppublic = null;

    /**
     * Coroutine for the confirm button. Each case of resume is one step, and state holds the next
     * one to run. A WaitFor followed by return suspends the sub, and resume is called again with
     * the awaited values in result.
     */
    public static class ResumableSub_but2_click extends BA.ResumableSub {
        public ResumableSub_but2_click(erp80.library.erpopengrid parent) {
            this.parent = parent;
        }
        erp80.library.erpopengrid parent;
        String _item = "";
        String _separator = "";
        int _index = 0;
        int _lastindex = 0;
        int _mseleteitem = 0;
        Object _mvalue = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;
        erp80.library.erprun _run = null;
        int _x = 0;
        int _y = 0;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb2 = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        boolean _returnboolean = false;
        int step1;
        int limit1;
        int step2;
        int limit2;
        int step4;
        int limit4;
        int step5;
        int limit5;
        int step3;
        int limit3;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

case 0:
this.state = 1;
_item = "";
_separator = "";
_index = 0;
_lastindex = 0;
_mseleteitem = 0;
_mvalue = new Object();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if (true) break;

case 1:
//try
this.state = 103;
// An exception from any state between 3 and 100 jumps to state 102, where it is logged and the sub
// ends instead of propagating.
this.catchState = 102;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 102;
// A value of -1 means no row is selected, and every later branch on the selection tests for that.
_mseleteitem = parent._mlistview._getselecteditem();
if (true) break;

case 4:
//if
this.state = 9;
if (_mseleteitem>-1) {
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_mvalue = parent._mlistview._getitemvalue(_mseleteitem);
if (true) break;

case 8:
this.state = 9;
// With no selection the saved value is 0, and it is still passed to _tosavelistview in state 100.
_mvalue = (Object)(0);
if (true) break;

case 9:
//if
this.state = 100;
if (parent._thereturnall) {
this.state = 11;
}else {
this.state = 34;
}if (true) break;

case 11:
this.state = 12;
// Chr(8) goes before every row value, keeping it apart from the tab after the selected value. For
// example, selected "A" with rows "B" and "C" gives "A\t\bB\bC".
_separator = BA.ObjectToString(__c.Chr((int) (8)));
_sb.Initialize();
// An empty list gives -1, so neither loop below runs.
_lastindex = (int) (parent._mlistview._getsize()-1);
if (true) break;

case 12:
//if
this.state = 29;
// Checked rows are used only when checkboxes are shown and the label tag, which must be numeric,
// is above 0. Otherwise every row is taken.
if (parent._mshowcheckbox && BA.ObjectToNumber(parent._mselectlab.getTag())>0) {
this.state = 14;
}else {
this.state = 24;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
//for
this.state = 22;
this.step1 = 1;
this.limit1 = _lastindex;
_index = 0 ;
this.state = 104;
if (true) break;

case 104:
this.state = 22;
if ((step1 > 0 && _index <= limit1) || (step1 < 0 && _index >= limit1)) this.state = 17;
if (true) break;

case 105:
this.state = 104;
_index = _index + step1 ;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
//if
this.state = 21;
// _mcheckary needs at least one entry per list row, or this index goes out of range.
if (parent._mcheckary[_index]==__c.True) {
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_item = BA.ObjectToString(parent._mlistview._getitemvalue(_index));
_sb.Append(_separator).Append(_item);
if (true) break;

case 21:
this.state = 105;
if (true) break;

case 22:
this.state = 29;
parent._mreturvalue.ReturnStr = "1";
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
//for
this.state = 28;
this.step2 = 1;
this.limit2 = _lastindex;
_index = 0 ;
this.state = 106;
if (true) break;

case 106:
this.state = 28;
if ((step2 > 0 && _index <= limit2) || (step2 < 0 && _index >= limit2)) this.state = 27;
if (true) break;

case 107:
this.state = 106;
_index = _index + step2 ;
if (true) break;

case 27:
this.state = 107;
_item = BA.ObjectToString(parent._mlistview._getitemvalue(_index));
_sb.Append(_separator).Append(_item);
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
//if
this.state = 32;
if (_mseleteitem>-1) {
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
// Without a selection _item stays empty, so the result then starts with the tab.
_item = BA.ObjectToString(_mvalue);
if (true) break;

case 32:
this.state = 100;
parent._mselectvalue = _item+"\t"+_sb.ToString();
_sb.Initialize();
parent._detailsdialog.CloseDialog(ba, (int) (-1));
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
//if
this.state = 94;
if (parent._mshowcheckbox && BA.ObjectToNumber(parent._mselectlab.getTag())>0) {
this.state = 37;
}else {
this.state = 69;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
//if
this.state = 67;
if (parent._thesqlreturn.length()>0) {
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erp80.library.erprun();
_x = 0;
_y = (int) (parent._mlistview._getsize()-1);
_sb2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// rows are separated by CR LF
_separator = BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_run._initialize(ba);
_sb2.Initialize();
if (true) break;

case 41:
//for
this.state = 62;
this.step3 = 1;
this.limit3 = _y;
_x = 0 ;
this.state = 108;
if (true) break;

case 108:
this.state = 62;
if ((step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3)) this.state = 43;
if (true) break;

case 109:
this.state = 108;
_x = _x + step3 ;
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
//if
this.state = 61;
if (parent._mcheckary[_x]==__c.True) {
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_item = BA.ObjectToString(parent._mlistview._getitemvalue(_x));
// The query runs once per checked row, with a tab before the row value as its parameter. The loop
// continues only after that row's result arrives.
__c.WaitFor("complete", ba, this, _run._asp0(parent._showmoldsysmdb,parent._thesqlreturn,"\t"+_item));
this.state = 110;
return;

case 110:
this.state = 47;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 47:
//if
this.state = 60;
// A row whose query gave no data row adds nothing to the result.
if (_listrs.getSize()>1) {
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
// row 0 holds the column headers, row 1 the data
_temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
// Columns are keyed "0" to "n" as strings. With keys "0", "1" and "2", lastindex is 2, the loop
// appends column 1, and column 2 is handled after the loop.
_lastindex = (int) (_temprs.getSize()-1);
_sb.Initialize();
_sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
if (true) break;

case 50:
//for
this.state = 53;
this.step4 = 1;
this.limit4 = (int) (_lastindex-1);
_index = (int) (1) ;
this.state = 111;
if (true) break;

case 111:
this.state = 53;
if ((step4 > 0 && _index <= limit4) || (step4 < 0 && _index >= limit4)) this.state = 52;
if (true) break;

case 112:
this.state = 111;
_index = _index + step4 ;
if (true) break;

case 52:
this.state = 112;
_item = BA.NumberToString(_index);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)(_item))));
if (true) break;

case 53:
this.state = 54;
_item = BA.NumberToString(_lastindex);
_item = BA.ObjectToString(_temprs.Get((Object)(_item)));
if (true) break;

case 54:
//if
this.state = 59;
// An empty last column becomes a single space, so the row does not end in a bare tab.
if (_item.length()==0) {
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
this.state = 59;
_sb.Append("\t").Append(" ");
if (true) break;

case 58:
this.state = 59;
_sb.Append("\t").Append(_item);
if (true) break;

case 59:
this.state = 60;
_sb2.Append(_separator).Append(_sb.ToString());
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 109;
if (true) break;

case 62:
this.state = 63;
parent._mselectvalue = _sb2.ToString();
if (true) break;

case 63:
//if
this.state = 66;
// Each row was added with CR LF in front, so the first two characters are always that separator.
if (parent._mselectvalue.length()>2) {
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
// drop the leading CR LF
parent._mselectvalue = parent._mselectvalue.substring((int) (2));
parent._mreturvalue.ReturnStr = "1";
if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 94;
if (true) break;

case 69:
this.state = 70;
if (true) break;

case 70:
//if
this.state = 93;
if (parent._thesqlreturn.length()>0) {
this.state = 72;
}else {
this.state = 92;
}if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
//if
this.state = 90;
if (_mseleteitem>-1) {
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
_run = new erp80.library.erprun();
_sb2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_separator = BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_run._initialize(ba);
_sb2.Initialize();
_item = BA.ObjectToString(parent._mlistview._getitemvalue(_mseleteitem));
__c.WaitFor("complete", ba, this, _run._asp0(parent._showmoldsysmdb,parent._thesqlreturn,"\t"+_item));
this.state = 113;
return;

case 113:
this.state = 76;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 76:
//if
this.state = 89;
if (_listrs.getSize()>1) {
this.state = 78;
}else {
this.state = 88;
}if (true) break;

case 78:
this.state = 79;
_temprs = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_lastindex = (int) (_temprs.getSize()-1);
_sb.Initialize();
_sb.Append(BA.ObjectToString(_temprs.Get((Object)("0"))));
if (true) break;

case 79:
//for
this.state = 82;
this.step5 = 1;
// Unlike the checked-row case, this loop runs through the last column and appends it as it is,
// even if it is empty.
this.limit5 = _lastindex;
_index = (int) (1) ;
this.state = 114;
if (true) break;

case 114:
this.state = 82;
if ((step5 > 0 && _index <= limit5) || (step5 < 0 && _index >= limit5)) this.state = 81;
if (true) break;

case 115:
this.state = 114;
_index = _index + step5 ;
if (true) break;

case 81:
this.state = 115;
_item = BA.NumberToString(_index);
_sb.Append("\t").Append(BA.ObjectToString(_temprs.Get((Object)(_item))));
if (true) break;

case 82:
this.state = 83;
_sb2.Append(_separator).Append(_sb.ToString());
parent._mselectvalue = _sb2.ToString();
if (true) break;

case 83:
//if
this.state = 86;
if (parent._mselectvalue.length()>2) {
this.state = 85;
}if (true) break;

case 85:
this.state = 86;
parent._mselectvalue = parent._mselectvalue.substring((int) (2));
if (true) break;

case 86:
this.state = 89;
if (true) break;

case 88:
this.state = 89;
// When the selected row's query gives no data row, there is nothing to return.
parent._mselectvalue = "";
if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 93;
if (true) break;

case 92:
this.state = 93;
parent._mselectvalue = "";
if (true) break;

case 93:
this.state = 94;
if (true) break;

case 94:
//if
this.state = 99;
// A non-empty result closes the dialog with -1, and an empty one closes it with -3.
if (parent._mselectvalue.length()>0) {
this.state = 96;
}else {
this.state = 98;
}if (true) break;

case 96:
this.state = 99;
parent._detailsdialog.CloseDialog(ba, (int) (-1));
if (true) break;

case 98:
this.state = 99;
parent._detailsdialog.CloseDialog(ba, (int) (-3));
if (true) break;

case 99:
this.state = 100;
if (true) break;

case 100:
this.state = 103;
// Every path that reaches state 100 runs this, after the dialog has been closed.
__c.WaitFor("complete", ba, this, parent._tosavelistview(_mseleteitem,parent._mlistview._getsize(),_mvalue));
this.state = 116;
return;

case 116:
this.state = 103;
_returnboolean = (Boolean) result[0];
if (true) break;

case 102:
this.state = 103;
this.catchState = 0;
parent._erppublic._logerror2(ba,__c.LastException(ba));
if (true) break;

case 103:
this.state = -1;
this.catchState = 0;
if (true) break;

    }
                } catch (Exception e) {
                    // A catchState of 0 means the step was outside the try block, so the exception
                    // goes to the caller.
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
