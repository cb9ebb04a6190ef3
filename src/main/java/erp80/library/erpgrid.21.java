package erp80.library;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import flm.b4a.scrollview2d.ScrollView2DWrapper;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public ScrollView2DWrapper _sv = null;
    public float _m_zoom = 0.0F;
    public int _m_rows = 0;
    public int _m_fixedrows = 0;
    public boolean _m_redraw = false;
    public int[] _m_rowheight2 = null;
    public float _m_fixeh = 0.0F;
    public Map _visiblerows = null;
    public InputDialog.CustomLayoutDialog _detailsdialog = null;
    public String _m_gridname = "";
    public String _m_moldno = "";
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

/**
 * Handles buttons of the details dialog. Any tag other than Save or Default closes it with the
 * cancel code.
 */
public static class ResumableSub_SetFields_Click extends BA.ResumableSub {
public ResumableSub_SetFields_Click(erp80.library.erpgrid parent) {
this.parent = parent;
}
erp80.library.erpgrid parent;
ButtonWrapper _but = null;
Object _sf = null;
int _answer = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
    switch (state) {
        case -1: return;
		case 0:
this.state = 1;
_but = new ButtonWrapper();
_but = AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
break;

case 1:
this.state = 18;
this.catchState = 17;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 17;
break;

case 4:
//dispatch on the tag of the pressed button
this.state = 15;
if (_but.getTag().equals((Object)("Save"))) { 
this.state = 6;
}else if (_but.getTag().equals((Object)("Default"))) { 
this.state = 8;
}else {
this.state = 14;
}
break;

case 6:
this.state = 15;
//positive response
parent._detailsdialog.CloseDialog(ba, -1);
break;

case 8:
this.state = 9;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("是否恢复为默认格式?"),BA.ObjectToCharSequence("询问"),"确认恢复","取消","",erppublic._getbmpfromxml(ba, "erp_msgbox32"));
// Execution returns here and resumes at state 19, with the pressed button's code in result[0].
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 19;
return;

case 19:
this.state = 9;
_answer = (Integer) result[0];
break;

case 9:
this.state = 12;
//-1 is the positive dialog response
if (_answer == -1) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
// A confirmed reset restores the default fields but leaves the dialog open.
parent._subfieldsdefault();
break;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
//cancel response
parent._detailsdialog.CloseDialog(ba, -3);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 18:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        } 
       catch (Exception e) {
// Each state sets catchState before work that can throw. A nonzero catchState sends the exception
// to the logging state; once the final state has reset it to zero, the exception is rethrown to
// the caller.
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
 * Sets the grid name and reads its stored zoom for the logged-in user.
 */
public static class ResumableSub_setGridName extends BA.ResumableSub {
public ResumableSub_setGridName(erp80.library.erpgrid parent,String _value) {
this.parent = parent;
this._value = _value;
}
erp80.library.erpgrid parent;
String _value;
erprun _run = null;
StringBuilderWrapper _sb = null;
String _resustr = "";
double _t = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
    switch (state) {
        case -1: return;
		case 0:
this.state = 1;
break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 25;
// The name is stored before the query, so it changes even if the lookup fails.
parent._m_gridname = _value;
_run = new erprun();
_sb = new StringBuilderWrapper();
_run._initialize(ba);
_sb.Initialize();
//tab-separated query parameters
_sb.Append("\t").Append(erppublic._landinguserno);
break;

case 4:
this.state = 9;
// With a mold number the grid key becomes moldno_gridname; otherwise it is the grid name alone.
if (parent._m_moldno.length()>0) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_sb.Append("\t").Append(parent._m_moldno).Append("_").Append(parent._m_gridname);
break;

case 8:
this.state = 9;
_sb.Append("\t").Append(parent._m_gridname);
break;

case 9:
this.state = 10;
// The five values follow the order of @0 to @4: user, grid key, "*", 1, 1.
_sb.Append("\t").Append("*");
_sb.Append("\t").Append(BA.NumberToString(1));
_sb.Append("\t").Append(BA.NumberToString(1));
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) 1,"SELECT MN004 FROM ADMMN WHERE MN001=@0 AND MN002=@1 AND MN003=@2 AND MN005=@3 AND MN006=@4",_sb.ToString()));
this.state = 27;
return;

case 27:
this.state = 10;
_resustr = (String) result[0];
_t = Double.parseDouble(erppublic._val(ba,_resustr));
break;

case 10:
this.state = 23;
// A zero result skips all zoom handling and leaves m_zoom unchanged.
if (_t!=0) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
//stored as a percentage
_t = parent.__c.Round2(_t/(double)100,(int) (1));
break;

case 13:
this.state = 22;
// Only zooms strictly between 0.2 and 3 are applied. A stored 150 becomes 1.5 and is used; 20
// becomes 0.2 and is ignored.
if (_t<3 && _t>0.2) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
parent._m_zoom = (float) (_t);
break;

case 16:
this.state = 21;
// The grid repaints only when redraw is enabled; otherwise the new zoom is only stored.
if (parent._m_redraw==parent.__c.True) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
parent._repaint();
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 26:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        } 
       catch (Exception e) {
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
 * Scrolls the given row to the top, then waits for it to be shown.
 */
public static class ResumableSub_SetTopRow extends BA.ResumableSub {
public ResumableSub_SetTopRow(erp80.library.erpgrid parent,int _row) {
this.parent = parent;
this._row = _row;
}
erp80.library.erpgrid parent;
int _row;
long _s = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
    switch (state) {
        case -1: return;
		case 0:
this.state = 1;
break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 25;
break;

case 4:
//clamp the row to the scrollable range
this.state = 9;
if (_row<parent._m_fixedrows) { 
this.state = 6;
}else if(_row>=parent._m_rows) { 
this.state = 8;
}
break;

case 6:
this.state = 9;
_row = parent._m_fixedrows;
break;

case 8:
this.state = 9;
_row = (int) (parent._m_rows-1);
break;

case 9:
this.state = 10;
// The row's m_rowheight2 entry is scaled by zoom, then fixeh is subtracted to set the scroll
// offset. For example, entry 400 at zoom 1.5 with fixeh 60 gives 540.
parent._sv.setVerticalScrollPosition((int) (parent._m_rowheight2[_row]*parent._m_zoom-parent._m_fixeh));
_s = parent.__c.DateTime.getNow();
break;

case 10:
//wait until the row becomes visible
this.state = 23;
this.state = 12;
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 22;
// Once the row is found, the loop ends with no toast and no further sleeps.
if (parent._visiblerows.ContainsKey((Object)(_row))) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 22;
this.state = 23;
break;

case 17:
this.state = 18;
break;

case 18:
//give up after two seconds
this.state = 21;
// This check runs only after a failed visibility test, so the row is polled every 100 ms until
// more than 2000 ms have passed since the scroll.
if (parent.__c.DateTime.getNow()-_s>2000L) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("定位行异常"),parent.__c.False);
this.state = 23;
break;

case 21:
this.state = 22;
parent.__c.Sleep(ba,this,(int) (100));
this.state = 27;
return;

case 22:
this.state = 10;
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
this.catchState = 0;
erppublic._logerror2(ba, Common.LastException(ba));
break;

case 26:
this.state = -1;
this.catchState = 0;
break;

case 27:
this.state = 22;
break;

default:
break;
            }
        } 
       catch (Exception e) {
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
