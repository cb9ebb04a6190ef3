package erp80.library;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public Common __c = null;
public PanelWrapper _mfilter = null;
public ScrollViewWrapper _mfiltersv = null;
public String _showmoldno = "";
public erppublic _erppublic = null;

public static class ResumableSub_FilterCustom_Click extends BA.ResumableSub {
public ResumableSub_FilterCustom_Click(erpopengrid parent) {
this.parent = parent;
}
erpopengrid parent;
int limit;
int step;
LabelWrapper _lab = null;
erprun _run = null;
int _i = 0;
int _j = 0;
int _s = 0;
String _mtype = "";
String _mtext = "";
String _mname = "";
String _msql = "";
String[] _c = null;
String[] _d = null;
Object _mobj = null;
ColorDrawable _bd = null;
ColorDrawable _bd2 = null;
String _resustr = "";
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
_run = new erprun();
_i = 0;
_j = 0;
_s = 0;
_mtype = "";
_mtext = "";
_mname = "";
_msql = "";
_c = new String[0];
Arrays.fill(_c,"");
if (true) break;

case 1:
state = 54;
this.catchState = 53;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 53;
// Appending "\t " keeps an empty trailing field from being dropped by the split, so the tag's
// three fields (start index, type, name) stay at c[0], c[1] and c[2].
_c = Regex.Split("\t", BA.ObjectToString(_lab.getTag()) + "\t ");
// The first field is the index of the first view of this label's group inside the scroll panel,
// where the loop below starts.
_s = (int) Double.parseDouble(erppublic._val(ba, _c[0]));
_mtype = _c[1];
_mname = _c[2];
if (true) break;

case 4:
state = 9;
// -12303292 is the dark gray of an unselected label
if (_lab.getTextColor() == -12303292) { 
state = 6;
}else {
state = 8;
}if (true) break;

case 6:
state = 9;
_lab.setTextColor(Colors.RGB(226, 44, 23));
 if (true) break;

case 8:
state = 9;
_lab.setTextColor(-12303292);
 if (true) break;

case 9:
state = 14;
if (parent._showmoldno.length()>0) { 
state = 11;
}else {
state = 13;
}if (true) break;

case 11:
state = 14;
_d = new String[5];
Arrays.fill(_d,"");
// Parameters @0..@4 are filled from d[0..4] in order: flag, label text, user, name and, only here,
// the mold number.
_msql = "UPDATE ADMML SET ML016=@0 WHERE ML001=@1 AND ML015=@2 AND ML011=@3 AND ML002=@4";
_d[4] = parent._showmoldno;
 if (true) break;

case 13:
state = 14;
_d = new String[4];
Arrays.fill(_d,"");
_msql = "UPDATE ADMML SET ML016=@0 WHERE ML001=@1 AND ML015=@2 AND ML011=@3";
 if (true) break;

case 14:
state = 15;
_d[2] = erppublic._landinguserno;
_d[3] = _mname;
// Index of the last child view, the upper bound of the group loop.
_j = parent._mfiltersv.getPanel().getNumberOfViews() - 1;
_mobj = new Object();
_bd = new ColorDrawable();
_bd.Initialize(Colors.RGB(244, 244, 244), Common.DipToCurrent(5));
_bd2 = new ColorDrawable();
// red border for selected labels
_bd2.Initialize2(Colors.RGB(253, 244, 244), Common.DipToCurrent(5), Common.DipToCurrent(1), -65536);
_run._initialize(ba);
if (true) break;

case 15:
state = 48;
// Labels of this type toggle independently. Every other type acts as a single choice within its
// group.
if ((_mtype).equals("自定义选项")) { 
state = 17;
}else {
state = 25;
}if (true) break;

case 17:
state = 18;
_d[1] = _lab.getText();
if (true) break;

case 18:
state = 23;
if (_lab.getTextColor() != -12303292) { 
state = 20;
}else {
state = 22;
}if (true) break;

case 20:
state = 23;
_d[0] = "1";
_lab.setBackground(_bd2.getObject());
 if (true) break;

case 22:
state = 23;
_d[0] = "0";
_lab.setTextColor(-12303292);
_lab.setBackground(_bd.getObject());
 if (true) break;

case 23:
state = 48;
// The values are joined with tabs to fill the statement parameters. The returned string is stored
// but not checked.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, _msql, erppublic._join(ba, _d, 0, -1, "\t", true)));
this.state = 55;
return;

case 25:
state = 26;
_mtext = _lab.getText();
if (true) break;

case 26:
state = 47;
this.step = 1;
this.limit = _j;
// The loop runs from s to j inclusive in steps of 1, e.g. s=4, j=10 visits views 4..10 unless the
// group ends first.
_i = _s;
state = 56;
if (true) break;

case 28:
state = 29;
_mobj = parent._mfiltersv.getPanel().GetView(_i).getObject();
 if (true) break;

case 29:
state = 46;
// Views that are not TextViews are skipped but still advance the index.
if (_mobj instanceof TextView) { 
state = 31;
}if (true) break;

case 31:
state = 32;
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _mobj);
 if (true) break;

case 32:
state = 45;
if (_lab.getTag() != null) { 
state = 34;
}if (true) break;

case 34:
state = 35;
_c = Regex.Split("\t", BA.ObjectToString(_lab.getTag()) + "\t ");
 if (true) break;

case 35:
state = 38;
if ((_c[1]).equals(_mtype) == false) { 
state = 37;
}if (true) break;

case 37:
// leaving the group of the clicked type ends the loop
state = 47;
 if (true) break;

case 38:
state = 39;
_d[1] = _lab.getText();
_d[3] = _c[2];
if (true) break;

case 39:
state = 44;
// Only the clicked label can stay selected. Clicking an already selected label turned it gray
// above, so the whole group ends unselected.
if (_lab.getTextColor() != -12303292 && (_mtext).equals(_d[1])) { 
state = 41;
}else {
state = 43;
}if (true) break;

case 41:
state = 44;
_d[0] = "1";
_lab.setBackground(_bd2.getObject());
 if (true) break;

case 43:
state = 44;
_d[0] = "0";
_lab.setTextColor(-12303292);
_lab.setBackground(_bd.getObject());
 if (true) break;

case 44:
state = 45;
// One update per label is awaited before the next label is handled, so the updates run in order.
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, _msql, erppublic._join(ba, _d, 0, -1, "\t", true)));
this.state = 58;
return;

case 45:
state = 46;
 if (true) break;

case 46:
state = 57;
 if (true) break;

case 47:
state = 48;
 if (true) break;

case 48:
state = 51;
if (parent._showmoldno.length()>0) { 
state = 50;
}if (true) break;

case 50:
state = 51;
// With a mold number set, the where clause is rebuilt and awaited before the query runs.
Common.WaitFor("complete", ba, this, parent._getselectwhere(true));
this.state = 59;
return;

case 51:
state = 54;
parent._fastquery();
 if (true) break;

case 53:
state = 54;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
 if (true) break;

case 54:
state = -1;
this.catchState = 0;
if (true) break;

case 55:
state = 48;
_resustr = (String) result[0];
 if (true) break;

case 56:
state = 47;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 28;
if (true) break;

case 57:
state = 56;
_i = _i + step;
if (true) break;

case 58:
state = 45;
_resustr = (String) result[0];
 if (true) break;

case 59:
state = 51;
_resuboolean = (Boolean) result[0];
 if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active and the exception propagates. Otherwise
            // control jumps to the state that logs it.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public static class ResumableSub_FilterCustom_LongClick extends BA.ResumableSub {
public ResumableSub_FilterCustom_LongClick(erpopengrid parent) {
this.parent = parent;
}
erpopengrid parent;
LabelWrapper _lab = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
String _mcaption = "";
String _mname = "";
String[] _c = null;
int _result = 0;
String _resustr = "";
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_lab = new LabelWrapper();
_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
_run = new erprun();
_sb = new StringBuilderWrapper();
_mcaption = "";
_mname = "";
_c = new String[0];
Arrays.fill(_c,"");
if (true) break;

case 1:
state = 25;
this.catchState = 24;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 24;
_mcaption = _lab.getText();
_c = Regex.Split("\t", BA.ObjectToString(_lab.getTag()) + "\t ");
_mname = _c[2];
// Deletion needs confirmation. Only the positive button continues.
Common.Msgbox2Async(BA.ObjectToCharSequence(erppublic._strformat(ba, "是否删除[{0}]查询方案?", _mcaption)), BA.ObjectToCharSequence("提示"), "是", "", "否", erppublic._getbmpfromxml(ba, "erp_msgbox32"), ba, true);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 26;
return;

case 4:
state = 7;
// Any other answer, including dismissing the dialog, ends without deleting.
if (_result != DialogResponse.POSITIVE) { 
state = 6;
}if (true) break;

case 6:
state = 7;
if (true) return ;
if (true) break;

case 7:
state = 8;
_run._initialize(ba);
_sb.Initialize();
// The parameter string is tab separated. The mold number is appended below only when one is set.
_sb.Append("\t").Append(_mcaption).Append("\t").Append(erppublic._landinguserno).Append("\t").Append(_mname);
if (true) break;

case 8:
state = 13;
if (parent._showmoldno.length()>0) { 
state = 10;
}else {
state = 12;
}if (true) break;

case 10:
state = 13;
_sb.Append("\t").Append(parent._showmoldno);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "DELETE FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2 AND ML002=@3", _sb.ToString()));
this.state = 27;
return;

case 12:
state = 13;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 2, "DELETE FROM ADMML WHERE ML001=@0 AND ML015=@1 AND ML011=@2", _sb.ToString()));
this.state = 28;
return;

case 13:
state = 18;
// The delete counts as successful only when the result's value equals 1.
if (erppublic._val(ba, _resustr).equals(BA.NumberToString(1))) { 
state = 15;
}else {
state = 17;
}if (true) break;

case 15:
state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence("已成功删除"), true);
 if (true) break;

case 17:
state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence("删除失败:" + _resustr), true);
// On failure the filter panel is left as it is and no query runs.
if (true) return ;
 if (true) break;

case 18:
state = 19;
// The panel is removed and recreated so the filter is redrawn without the deleted scheme.
parent._mfilter.RemoveAllViews();
parent._mfilter.RemoveView();
parent._mfilter = new PanelWrapper();
parent._showfilter();
if (true) break;

case 19:
state = 22;
if (parent._showmoldno.length()>0) { 
state = 21;
}if (true) break;

case 21:
state = 22;
Common.WaitFor("complete", ba, this, parent._getselectwhere(true));
this.state = 29;
return;

case 22:
state = 25;
parent._fastquery();
 if (true) break;

case 24:
state = 25;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
 if (true) break;

case 25:
state = -1;
this.catchState = 0;
if (true) break;

case 26:
state = 4;
_result = (Integer) result[0];
 if (true) break;

case 27:
state = 13;
_resustr = (String) result[0];
 if (true) break;

case 28:
state = 13;
_resustr = (String) result[0];
 if (true) break;

case 29:
state = 22;
_resuboolean = (Boolean) result[0];
 if (true) break;

            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
}
