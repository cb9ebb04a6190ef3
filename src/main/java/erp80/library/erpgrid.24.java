package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

public class erpgrid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public InputDialog.CustomLayoutDialog _detailsdialog = null;
    public String _m_gridname = "";
    public String _m_moldno = "";
    public byte _m_loadmoldtype = 0;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

	/**
	 * Restores the default layout by deleting this grid's saved rows for the mold and user, then
	 * the user's ADMMN row. An exception in cases 3 to 15 is logged in case 11 and the dialog
	 * stays open.
	 */
	public static class ResumableSub_subFieldsDefault extends BA.ResumableSub {
public ResumableSub_subFieldsDefault(erpgrid parent) {
this.parent = parent;
}
erpgrid parent;
erprun _run = null;
StringBuilderWrapper _sb = null;
String _resustr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_run = new erprun();
_sb = new StringBuilderWrapper();
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
// Query parameters are passed as one tab-separated string
_sb.Initialize();
// Each value gets a leading tab, so the order must match @0, @1, @2 in the DELETE text.
_sb.Append("\t").Append(parent._m_gridname);
_sb.Append("\t").Append(parent._m_moldno);
_sb.Append("\t").Append(erppublic._landinguserno);
_run._initialize(ba);
if (true) break;

case 4:
this.state = 9;
// Types above 9 clear SYSTM and all others, including 0, clear SYSTH, with the same three
// parameters.
if (parent._m_loadmoldtype>9) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (2),"DELETE FROM SYSTM WHERE TM001=@0 And TM002=@1 AND TM030=@2",_sb.ToString()));
// Setting the state after WaitFor makes the next resume enter case 13, where result[0] holds the
// reply.
this.state = 13;
return;
case 13:
this.state = 9;
_resustr = (String) result[0];
 if (true) break;

case 8:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (2),"DELETE FROM SYSTH WHERE TH001=@0 And TH008=@1 AND TH015=@2",_sb.ToString()));
this.state = 14;
return;
case 14:
this.state = 9;
_resustr = (String) result[0];
 if (true) break;

case 9:
this.state = 12;
// Initialize empties the buffer. The user number now comes first because MN001 is @0.
_sb.Initialize();
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(parent._m_gridname);
Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0),(byte) (2),"DELETE FROM ADMMN WHERE MN001=@0 AND MN002=@1",_sb.ToString()));
this.state = 15;
return;
case 15:
this.state = 12;
_resustr = (String) result[0];
Common.ToastMessageShow(BA.ObjectToCharSequence("已恢复默认,请关闭表格重新打开"),true);
// Reached only when every delete finished without an exception.
parent._detailsdialog.CloseDialog(ba,-3);
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception goes to the caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
 public static class ResumableSub_subLoadFiles extends BA.ResumableSub {
public ResumableSub_subLoadFiles(erpgrid parent,erpiconmenu _iconmenu1) {
this.parent = parent;
this._iconmenu1 = _iconmenu1;
}
erpgrid parent;
erprun _run = null;
erpiconmenu _iconmenu1;
StringBuilderWrapper _sb = null;
int _j = 0;
int _y = 0;
int _w = 0;
double _s = 0;
String _a = "";
String _b = "";
List _mlist = null;
int _defaarycount = 0;
String[] _defaary = null;
String[] _c = null;
int _z = 0;
String[] _fieldswidthary = null;
int _i = 0;
List _listrs = null;
int _x = 0;
Map _temprs = null;
int step26;
int limit26;
int step76;
int limit76;
int step82;
int limit82;
int step86;
int limit86;
int step101;
int limit101;
int step105;
int limit105;
int step116;
int limit116;
}
}
