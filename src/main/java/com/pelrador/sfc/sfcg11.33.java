package com.pelrador.sfc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

/**
 * Holds the event name and callback that the click handlers forward to, the panel whose first two
 * child views carry the grids, and the button that is guarded during tag creation.
 */
public class sfcg11 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;

    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _svp2 = null;
    public ButtonWrapper _mtagbut4 = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    // Sends the SetSFCLQ request and fills the two grids of svp2 from the reply.
    public static class ResumableSub_subSetSFCLQ6 extends BA.ResumableSub {
        /**
         * Captures the request arguments, which the state machine reads after each wait resumes.
         */
        public ResumableSub_subSetSFCLQ6(com.pelrador.sfc.sfcg11 parent,String _mtype,String _mno,String _mitem,String _mpara,double _mhorsecount) {
            this.parent = parent;
            this._mtype = _mtype;
            this._mno = _mno;
            this._mitem = _mitem;
            this._mpara = _mpara;
            this._mhorsecount = _mhorsecount;
        }
        int limit36;
        int limit38;
        int limit65;
        int limit68;
        int step36;
        int step38;
        int step65;
        int step68;
        com.pelrador.sfc.sfcg11 parent;
        String _mtype;
        String _mno;
        String _mitem;
        String _mpara;
        double _mhorsecount;
        erp80.library.erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        int _i = 0;
        String _resustr = "";
        String[] _e = null;
        String[] _d = null;
        int _j = 0;
        int _x = 0;
        int _y = 0;
        int _t = 0;
        int _u = 0;
        erp80.library.erpgrid _mgrid = null;
        int[] _c = null;
        int _answer = 0;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_i = (int) (0);
_c = new int[(int) (0)];
if (true) break;

case 1:
this.state = 52;
// From here on, any exception jumps to state 51, which logs it.
this.catchState = 51;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
_run._initialize(ba);
_sb.Initialize();
// the request parameters, each preceded by a tab
_sb.Append("\t").Append(BA.NumberToString(6));
_sb.Append("\t").Append(_mtype);
_sb.Append("\t").Append(_mno);
_sb.Append("\t").Append(_mitem);
_sb.Append("\t").Append(_mpara);
_sb.Append("\t").Append(BA.NumberToString(_mhorsecount));
// Resumes at state 53, where result[0] holds the reply text.
Common.WaitFor("complete", ba, this, _run._asp5("G11","SFC","SetSFCLQ",_sb.ToString()));
this.state = 53;
return;

case 53:
this.state = 4;
_resustr = (String) result[0];
if (true) break;

case 4:
this.state = 9;
// An empty reply returns false and leaves both grids untouched.
if (_resustr.length()==0) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 9;
Common.ReturnFromResumableSub(this, false);
return;

case 9:
this.state = 10;
// the reply holds blocks split by Chr(8), whose fields are split by tabs
_e = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr(((int) (8)))),_resustr+BA.ObjectToString(parent.__c.Chr(((int) (8))))+" ");
// _d[0] is the text before the first tab and is never written; the last element is the appended
// filler.
_d = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr(((int) (9)))),_e[(int) (0)]+BA.ObjectToString(parent.__c.Chr(((int) (9))))+" ");
_j = (int) (0);
_x = (int) (0);
_y = (int) (0);
_t = (int) (0);
_u = (int) (0);
_mgrid = new erp80.library.erpgrid();
// The tag of the first child view of svp2 must be an erpgrid.
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (0)).getTag());
// Reply fields map to columns in this order: in each record, field 1 goes to LQ004 and field 6 to
// LQ012.
_c = new int[]{_mgrid._getfieldsindex("LQ004"),_mgrid._getfieldsindex("LQ005"),_mgrid._getfieldsindex("LQ006"),_mgrid._getfieldsindex("LQ007"),_mgrid._getfieldsindex("LQ008"),_mgrid._getfieldsindex("LQ012")};
// Redraw stays off while cells are written one by one and is turned back on at state 17.
_mgrid._setredraw(parent.__c.False);
// This is the index of the last real field. For example, 12 fields after _d[0] give a _d.length of
// 14 and a _j of 12, clearalltext gets 1+12/6 = 3, and rows 1 and 2 are filled.
_j = (int) (_d.length-2);
_mgrid._clearalltext((int) (1+_j/(double)_c.length));
_y = (int) (0);
_t = (int) (0);
if (true) break;

case 10:
this.state = 17;
// For _i = 1 To _j Step 6: _i only counts records, and fields are read through _t, so the fields
// are expected in whole groups of six.
this.step36 = _c.length;
this.limit36 = _j;
_i = (int) (1) ;
this.state = 54;
if (true) break;

case 54:
this.state = 17;
if ((step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36)) this.state = 12;
if (true) break;

case 55:
this.state = 54;
_i = ((int)(0 + _i + step36)) ;
if (true) break;

case 12:
this.state = 13;
_y = _y+1;
if (true) break;

case 13:
this.state = 16;
this.step38 = 1;
this.limit38 = (int) (_c.length-1);
_x = (int) (0) ;
this.state = 56;
if (true) break;

case 56:
this.state = 16;
if ((step38 > 0 && _x <= limit38) || (step38 < 0 && _x >= limit38)) this.state = 15;
if (true) break;

case 57:
this.state = 56;
_x = ((int)(0 + _x + step38)) ;
if (true) break;

case 15:
this.state = 57;
// _t is raised before the read, so the first record starts at _d[1].
_t=_t+1;
_mgrid._textmatrix(_y,_c[_x],_d[_t]);
if (true) break;

case 16:
this.state = 55;
if (true) break;

case 17:
this.state = 18;
_mgrid._setredraw(parent.__c.True);
if (true) break;

case 18:
this.state = 21;
// This runs only when at least one record was written.
if (_y>0) { 
this.state = 20;
}
if (true) break;

case 20:
this.state = 21;
_mgrid._checkautoset((int) (-1));
_mgrid._setischange(parent.__c.True);
if (true) break;

case 21:
this.state = 49;
if (_e.length>1) { 
this.state = 23;
}
if (true) break;

case 23:
this.state = 24;
_d = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr(((int) (9)))),_e[(int) (1)]+BA.ObjectToString(parent.__c.Chr(((int) (9))))+" ");
if (true) break;

case 24:
this.state = 48;
// Two or fewer elements mean the second block has no fields, as when the reply has no Chr(8); the
// reply text is then shown as an error.
if (_d.length>2) { 
this.state = 26;
}else {
this.state = 47;
}
if (true) break;

case 26:
this.state = 27;
_mgrid = (erp80.library.erpgrid)(parent._svp2.GetView((int) (1)).getTag());
_c = new int[]{_mgrid._getfieldsindex("LP007"),_mgrid._getfieldsindex("LP005"),_mgrid._getfieldsindex("LP015"),_mgrid._getfieldsindex("LP010"),_mgrid._getfieldsindex("LP020"),_mgrid._getfieldsindex("LP006"),_mgrid._getfieldsindex("LP004")};
_mgrid._setredraw(parent.__c.False);
_j = (int) (_d.length-2);
_mgrid._clearalltext((int) (1+_j/6.0));
_y = (int) (0);
_t = (int) (0);
if (true) break;

case 27:
this.state = 41;
this.step65 = 6;
this.limit65 = _j;
_i = (int) (1) ;
this.state = 58;
if (true) break;

case 58:
this.state = 41;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 29;
if (true) break;

case 59:
this.state = 58;
_i = ((int)(0 + _i + step65)) ;
if (true) break;

case 29:
this.state = 30;
_y = _y+1;
// _u counts the non-empty fields of this record.
_u = (int) (0);
if (true) break;

case 30:
this.state = 37;
this.step68 = 1;
this.limit68 = (int) (_c.length-1);
_x = (int) (0) ;
this.state = 60;
if (true) break;

case 60:
this.state = 37;
if ((step68 > 0 && _x <= limit68) || (step68 < 0 && _x >= limit68)) this.state = 32;
if (true) break;

case 61:
this.state = 60;
_x = ((int)(0 + _x + step68)) ;
if (true) break;

case 32:
this.state = 33;
_t=_t+1;
if (true) break;

case 33:
this.state = 36;
// Empty fields are skipped, so their cells keep the cleared text.
if (_d[_t].length()>0) { 
this.state = 35;
}
if (true) break;

case 35:
this.state = 36;
_u = (int) (_u+1);
_mgrid._textmatrix(_y,_c[_x],_d[_t]);
if (true) break;

case 36:
this.state = 61;
if (true) break;

case 37:
this.state = 40;
if (_u==0) { 
this.state = 39;
}
if (true) break;

case 39:
// an empty row ends the filling
this.state = 40;
this.state = 41;
if (true) break;

case 40:
this.state = 59;
if (true) break;

case 41:
this.state = 42;
_mgrid._setredraw(parent.__c.True);
if (true) break;

case 42:
this.state = 45;
if (_y>0) { 
this.state = 44;
}
if (true) break;

case 44:
this.state = 45;
_mgrid._checkautoset((int) (-1));
_mgrid._setischange(parent.__c.True);
if (true) break;

case 45:
this.state = 48;
if (true) break;

case 47:
this.state = 48;
Common.WaitFor("complete", ba, this, parent._merp._msgboxasync2(_resustr,"错误"));
this.state = 62;
return;

case 62:
this.state = 48;
// The answer is not used; false is returned once the dialog is closed.
_answer = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 52;
if (true) break;

// A logged exception still passes through state 52, so the caller gets true.
case 51:
this.state = 52;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 52:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, true);
return;
}
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception goes to the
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

// Checks the coarse location permission, then asks the callback to connect the printer.
public static class ResumableSub_TagBut1_Click extends BA.ResumableSub {

public ResumableSub_TagBut1_Click(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg11 parent;
RuntimePermissions _rp = null;
boolean _result = false;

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
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_rp = new RuntimePermissions();
// Asks the callback's <event>_GetValue for the permission and resumes at state 11 with its Boolean
// answer.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.ACCESS_COARSE_LOCATION"));
this.state = 11;
return;

case 11:
this.state = 4;
_result = (Boolean) result[0];
if (true) break;

case 4:
this.state = 7;
if (_result==parent.__c.False) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
// When permission is denied, the message is shown and ConnectPrint is never requested.
parent._merp._msgboxasync2("缺少蓝牙权限","提示");
return;

case 7:
this.state = 10;
// Passes this instance so the callback knows which control asked.
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","ConnectPrint",parent);
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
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

// Checks the coarse and fine location permissions, then asks the callback to find a printer.
public static class ResumableSub_TagBut3_Click extends BA.ResumableSub {

public ResumableSub_TagBut3_Click(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg11 parent;
RuntimePermissions _rp = null;
boolean _result = false;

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
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
_rp = new RuntimePermissions();
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.ACCESS_COARSE_LOCATION"));
this.state = 15;
return;

case 15:
this.state = 4;
_result = (Boolean) result[0];
if (true) break;

case 4:
this.state = 7;
if (_result==parent.__c.False) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
parent._merp._msgboxasync2("缺少蓝牙权限","提示");
return;

case 7:
this.state = 8;
// Fine location is asked only after coarse location was granted, and either refusal stops before
// FindPrint.
parent.__c.WaitFor("complete", ba, this, parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_GetValue","Permissions","android.permission.ACCESS_FINE_LOCATION"));
this.state = 16;
return;

case 16:
this.state = 8;
_result = (Boolean) result[0];
if (true) break;

case 8:
this.state = 11;
if (_result==parent.__c.False) { 
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
parent._merp._msgboxasync2("缺少蓝牙权限","提示");
return;

case 11:
this.state = 14;
parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","FindPrint",parent);
if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
parent._erppublic._logerror2(ba,parent.__c.LastException(ba));
if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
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

// Creates a tag, keeping the button disabled while it runs.
public static class ResumableSub_TagBut4_Click extends BA.ResumableSub {

public ResumableSub_TagBut4_Click(com.pelrador.sfc.sfcg11 parent) {
this.parent = parent;
}
com.pelrador.sfc.sfcg11 parent;
boolean _resuboolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A click while the button is disabled means a tag creation is still waiting.
if (parent._mtagbut4.getEnabled()==parent.__c.False) { 
this.state = 3;
}
if (true) break;

case 3:
// the click is ignored while the button is disabled
this.state = 4;
return;

case 4:
this.state = -1;
parent._mtagbut4.setEnabled(parent.__c.False);
parent.__c.WaitFor("complete", ba, this, parent._cmdcreatetag());
this.state = 5;
return;

case 5:
this.state = -1;
_resuboolean = (Boolean) result[0];
// The button is re-enabled only after _cmdcreatetag completes, so the next click starts a new
// creation.
parent._mtagbut4.setEnabled(parent.__c.True);
if (true) break;
}
}
}
}
}
