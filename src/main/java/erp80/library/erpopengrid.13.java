package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import com.zenbelio.lib.erppublic;

public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _runtype ="";
	public String _showmoldno ="";
	public String _theobjname ="";
	public int _showlastid=0;
	public erppublic _erppublic =null;

/**
 * Saves the grid position as a resumable sub: it returns true once the server call completes, or
 * false after logging any exception raised while building or sending the record.
 */
public static class ResumableSub_ToSaveListView extends BA.ResumableSub {
public ResumableSub_ToSaveListView(erp80.library.erpopengrid parent,int _selectedrow,int _listcount,Object _value) {
this.parent = parent;
this._selectedrow = _selectedrow;
this._listcount = _listcount;
this._value = _value;
}
erp80.library.erpopengrid parent;
int _selectedrow;
int _listcount;
Object _value;
int _t = 0;
StringBuilderWrapper _sb = null;
erp80.library.erprun _run = null;
String _resutel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
try {

            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;
                case 0:
//C
this.state = 1;
_t = 0;
_sb = new StringBuilderWrapper();
_run = new erp80.library.erprun();
_run._initialize(ba);
continue;
case 1:
//try
this.state = 12;
this.catchState = 11;
this.state = 3;
continue;
case 3:
//C
this.state = 4;
this.catchState = 11;
continue;

case 4:
//if
this.state = 9;
// A selected row below 1 counts as row 1. Otherwise the offset is the selected row plus one.
if (_selectedrow < 1) { 
this.state = 6;
}else {
this.state = 8;
}
continue;

case 6:
//C
this.state = 9;
_t = 1;
continue;

case 8:
//C
this.state = 9;
_t = _selectedrow + 1;
continue;

case 9:
//C
this.state = 12;
// Round down to the first row of the page that holds the selected row
_t = (int) (Common.Floor(((double) (parent._showlastid - _listcount + _t - 1)) / (double) erppublic._pagelistcount) * (double) erppublic._pagelistcount);
// Tab separated record for SaveOpenGrid
_sb.Initialize();
// The fields are positional. Keep the number of Null placeholders so the page start stays field 18
// and _value stays field 19, counting _Last_ as field 1.
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append(BA.NumberToString(_t));
_sb.Append("\t").Append(BA.ObjectToString(_value));
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
// Execution pauses here and resumes in state 13 with the server reply in result.
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","SaveOpenGrid",_sb.ToString()));
this.state = 13;
return;

case 11:
//C
this.state = 12;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,false);
return;

case 12:
//C
this.state = -1;
this.catchState = 0;
continue;
case 13:
//C
this.state = 12;
_resutel = (String) result[0];
_sb.Initialize();
Common.ReturnFromResumableSub(this,true);
return;
default:
continue;
            }
        }
    catch (Exception e) {
			// With no catch state set, the exception propagates to the caller. Otherwise execution
			// jumps to the logging state.
			if (catchState == 0)
				throw e;
			state = catchState;
			ba.setLastException(e);}
        }
}
}
}
