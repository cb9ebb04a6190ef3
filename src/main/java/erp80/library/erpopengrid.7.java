package erp80.library;
import android.widget.CheckBox;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

// Resumable subs of the open grid: one builds the select, order and join clauses,
// the other hides the filter panel and saves its settings.
public class erpopengrid extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public String _runtype = "";
    public int _mwidth = 0;
    public PanelWrapper _mfilter = null;
    public PanelWrapper _mfilterbox = null;
    public CompoundButtonWrapper.CheckBoxWrapper _mfilterck = null;
    public EditTextWrapper _mfilteredt = null;
    public PanelWrapper _mfilter5 = null;
    public String _showmoldno = "";
    public String _theobjname = "";

    public String _selectgridwhere = "";
    public String _selectgridorder = "";
    public String _selectgridjoin = "";
    public String _scangridwhere = "";
    public String _scangridorder = "";
    public String _scangridjoin = "";
    public String _vbformfeed = "";
    public String _vbverticaltab = "";

    public erppublic _erppublic = null;

public static class ResumableSub_GetSelectWhere extends BA.ResumableSub {
    public ResumableSub_GetSelectWhere(erpopengrid parent,boolean _mnolast) {
        this.parent = parent;
		this._mnolast = _mnolast;
    }
    erpopengrid parent;
    boolean _mnolast;
    String _a = "";
    String _e = "";
    boolean _t = false;
    int _i = 0;
    int _j = 0;
    erprun _run = null;
    StringBuilderWrapper _sb = null;
    Map _temprs = null;
    List _listrs = null;
    int step24;
    int limit24;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
			switch (state) {
				case -1:
				Common.ReturnFromResumableSub(this, null);
				return;

case 0:
state = 1;
_a = "";
_e = "";
_t = false;
_i = 0;
_j = 0;
_run = new erprun();
_sb = new StringBuilderWrapper();
_temprs = new Map();
parent._selectgridjoin = "";
parent._selectgridorder = "";
parent._selectgridwhere = "";
_run._initialize(ba);
if (true) break;

case 1:
state = 62;
this.catchState = 61;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 61;
// tab-separated query parameters @0..@4
_sb.Initialize();
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append("1");
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append(parent._fungetobjfistname("1",parent._theobjname));
if (true) break;

case 4:
this.state = 9;
if (_mnolast) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ML012,ML014,ML013,ML001,ML011 FROM ADMML WHERE ML015=@0 AND ML016=@1 AND ML001<>@2 AND ML002=@3 AND ML011 LIKE @4",_sb.ToString()));
this.state = 63;
return;
case 63:
this.state = 9;
_listrs = (List) result[0];
 if (true) break;

case 8:
this.state = 9;
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT ML012,ML014,ML013,ML001,ML011 FROM ADMML WHERE ML015=@0 AND ML016=@1 AND ML001=@2 AND ML002=@3 AND ML011 LIKE @4",_sb.ToString()));
this.state = 64;
return;
case 64:
this.state = 9;
_listrs = (List) result[0];
 if (true) break;

case 9:
this.state = 10;
_e = parent._runtype+"_"+parent._theobjname;
_j = _listrs.getSize()-1;
if (true) break;

case 10:
// rows 1 .. size-1
this.state = 42;
step24 = 1;
limit24 = _j;
_i = 1;
this.state = 65;
if (true) break;

case 12:
this.state = 13;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
 if (true) break;

case 13:
this.state = 24;
if (_temprs.Get("3").equals("_Last_")) { 
this.state = 15;
}else {
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 21;
if (!_temprs.Get("4").equals(_e)) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_t = false;
 if (true) break;

case 20:
this.state = 21;
_t = true;
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
_t = true;
 if (true) break;

case 24:
this.state = 41;
if (_t) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_a = BA.ObjectToString(_temprs.Get("0"));
if (true) break;

case 27:
this.state = 32;
if (_a.length()>0) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
parent._selectgridwhere = parent._selectgridwhere+" AND ("+_a+")";
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 33;
_a = BA.ObjectToString(_temprs.Get("1"));
if (true) break;

case 33:
this.state = 36;
if (_a.length()>0) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
parent._selectgridorder = parent._selectgridorder+","+_a;
 if (true) break;

case 36:
this.state = 37;
_a = BA.ObjectToString(_temprs.Get("2"));
if (true) break;

case 37:
this.state = 40;
if (_a.length()>0) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent._selectgridjoin = parent._selectgridjoin+" "+_a;
 if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
this.state = 66;
if (true) break;

case 42:
// strip the leading " AND ", "," and " "
this.state = 47;
if (parent._selectgridwhere.length()>5) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
parent._selectgridwhere = parent._selectgridwhere.substring(5);
 if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 53;
if (parent._selectgridorder.length()>1) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 53;
parent._selectgridorder = parent._selectgridorder.substring(1);
 if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 59;
if (parent._selectgridjoin.length()>1) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 59;
parent._selectgridjoin = parent._selectgridjoin.substring(1);
 if (true) break;

case 59:
this.state = 62;
Common.ReturnFromResumableSub(this, true);
return;

case 61:
this.state = 62;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this, false);
return;

case 62:
this.state = -1;
this.catchState = 0;
if (true) break;

case 65:
this.state = 42;
if ((step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24)) this.state = 12;
if (true) break;

case 66:
this.state = 65;
_i = _i + step24 ;
if (true) break;
            }
        }
        catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
                state = catchState;
				ba.setLastException(e);
            }
		}
    }

}
}
public static class ResumableSub_HideFilter extends BA.ResumableSub {
    public ResumableSub_HideFilter(erpopengrid parent) {
        this.parent = parent;
    }
    erpopengrid parent;
    int _h = 0;
    StringBuilderWrapper _sb = null;
    StringBuilderWrapper _a = null;
    CompoundButtonWrapper.CheckBoxWrapper _chk = null;
    erpcombobox _cob = null;
    StringBuilderWrapper _b = null;
    int _i = 0;
    erprun _run = null;
    String _resutel = "";
    int step24;
    int limit24;

	@Override
	public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		try {
			switch (state) {
				case -1:
				return;

case 0:
state = 1;
_h = 0;
if (true) break;

case 1:
state = 21;
this.catchState = 20;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 20;
_h = parent._mfilterbox.getHeight();
parent._mfilterbox.SetLayoutAnimated(300,0,-_h,parent._mwidth,_h);
parent._mfilter.SetVisibleAnimated(200,false);
_sb = new StringBuilderWrapper();
_a = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append("\t").Append("_Last_");
_sb.Append("\t").Append(parent._showmoldno);
_sb.Append("\t").Append(parent._runtype).Append("_").Append(parent._theobjname);
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_chk = new CompoundButtonWrapper.CheckBoxWrapper();
_cob = new erpcombobox();
_b = new StringBuilderWrapper();
_a.Initialize();
if (true) break;

case 4:
this.state = 9;
if (parent._mfilterck.getChecked()) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_a.Append("1").Append(parent._vbverticaltab).Append(parent._mfilteredt.getText());
if (true) break;

case 8:
this.state = 9;
_a.Append("0").Append(parent._vbverticaltab).Append(parent._mfilteredt.getText());
if (true) break;

case 9:
// filter rows of four views: check box and three combo boxes
this.state = 18;
step24 = 4;
limit24 = 19;
_i = 0;
this.state = 22;
if (true) break;

case 11:
this.state = 12;
_b.Initialize();
_chk = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) parent._mfilter5.GetView(_i).getObject());
 if (true) break;

case 12:
this.state = 17;
if (_chk.getChecked()) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_b.Append("1");
 if (true) break;

case 16:
this.state = 17;
_b.Append("0");
 if (true) break;

case 17:
this.state = 23;
_cob = (erpcombobox)(parent._mfilter5.GetView(_i+1).getTag());
_b.Append(parent._vbverticaltab).Append(_cob._gettext());
_cob = (erpcombobox)(parent._mfilter5.GetView(_i+2).getTag());
_b.Append(parent._vbverticaltab).Append(_cob._gettext());
_cob = (erpcombobox)(parent._mfilter5.GetView(_i+3).getTag());
_b.Append(parent._vbverticaltab).Append(_cob._gettext()).Append(parent._vbverticaltab).Append(_cob._gettitle());
_a.Append(parent._vbformfeed).Append(_b.ToString());
 if (true) break;

case 18:
this.state = 21;
_sb.Append("\t").Append(_a.ToString());
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append(parent._scangridwhere);
_sb.Append("\t").Append(parent._scangridjoin);
_sb.Append("\t").Append(parent._scangridorder);
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
_sb.Append("\t").Append("Null");
(_run = new erprun())._initialize(ba);
Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","SaveOpenGrid",_sb.ToString()));
this.state = 24;
return;
case 24:
this.state = 21;
_resutel = (String) result[0];
_sb.Initialize();
 if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 21:
this.state = -1;
this.catchState = 0;
if (true) break;

case 22:
this.state = 18;
if ((step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24)) this.state = 11;
if (true) break;

case 23:
this.state = 22;
_i = _i + step24 ;
if (true) break;
            }
        }
        catch (Exception e) {
			if (catchState == 0)
				throw e;
			else {
                state = catchState;
				ba.setLastException(e);
            }
		}
    }

}
}
}
