package com.pelrador.cop;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erpcodebar;
import erp80.library.erpgrid;
import erp80.library.erpopengrid;
import erp80.library.erprun;

/**
 * Page logic for a COP program. It raises click events on _mcallback as _meventname + "_Click".
 */
public class copg08 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public String _m_programid = "";
	public erpsystem _merp = null;
	public B4XViewWrapper.XUI _xui = null;
	public erppublic _erppublic = null;

	/**
	 * Reads MP003 and MP004 from ADMMP for a program and module with MP005='Y'. MP004 is written
	 * into _mpara.ReturnStr as an out-value, and MP003 is returned through erppublic._val.
	 */
	public static class ResumableSub_GetApplicaType extends BA.ResumableSub {
		public ResumableSub_GetApplicaType(copg08 parent,String _mprogramid,String _mmodulename,erppublic._ftypereturn _mpara) {
			this.parent = parent;
			this._mprogramid = _mprogramid;
			this._mmodulename = _mmodulename;
			this._mpara = _mpara;
		}
		copg08 parent;
		String _mprogramid;
		String _mmodulename;
		erppublic._ftypereturn _mpara;
		erprun _run = null;
		Map _temprs = null;
		StringBuilderWrapper _sb = null;
		List _listrs = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    // Each call to resume runs states until a WaitFor returns, and the next call picks up at the
    // saved state with the awaited value in result[0]. State -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this,null);return;

            case 0:
                state = 1;
                _run = new erprun();
                _temprs = new Map();
                _sb = new StringBuilderWrapper();
                _run._initialize(ba);
                _sb.Initialize();
                // The tab-prefixed parameters bind in order to @0, @1 and @2.
                _sb.Append("\t").Append(_mprogramid);
                _sb.Append("\t").Append(_mmodulename);
                _sb.Append("\t").Append("Y");
                parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT MP003,MP004 FROM ADMMP WHERE MP001=@0 AND MP002=@1 AND MP005=@2 ORDER BY MP007 DESC",_sb.ToString()));
                this.state = 7;
                return;
            case 7:
                this.state = 1;
                _listrs = (List) result[0];
                if (true) break;

            case 1:
                this.state = 6;
                // The first row holds the column headers
                if (_listrs.getSize()<2) { 
                this.state = 3;
                }else {
                this.state = 5;
                }if (true) break;

            case 3:
                this.state = 6;
                // No matching record: fall back to the default application type
                _mpara.ReturnStr = "";
                parent.__c.ReturnFromResumableSub(this,erppublic._applicatype);
                return;

            case 5:
                this.state = 6;
                // Row 1 is the first data row. With ORDER BY MP007 DESC, that is the row with the
                // largest MP007.
                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
                // Key "1" is MP004 and key "0" is MP003, by position in the SELECT.
                _mpara.ReturnStr = BA.ObjectToString(_temprs.Get((Object)("1")));
                parent.__c.ReturnFromResumableSub(this,erppublic._val(ba,BA.ObjectToString(_temprs.Get((Object)("0")))));
                return;
            case 6:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
public static class ResumableSub_GP001_ButtonClick extends BA.ResumableSub {

public ResumableSub_GP001_ButtonClick(copg08 parent,erppublic._ftypecancel _cancel) {
this.parent = parent;
this._cancel = _cancel;
}
copg08 parent;
erppublic._ftypecancel _cancel;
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
                if (true) break;

            case 1:
                state = 6;
                this.catchState = 5;
                this.state = 3;
                if (true) break;
            case 3:
                this.state = 6;
                this.catchState = 5;
                // This is set before the first await, so the caller already sees IsCancel true
                // when control returns to it at the WaitFor.
                _cancel.IsCancel = Common.True;
                // An empty type makes mGetNewNumbers show the type picker first. The Boolean
                // result is stored in _resuboolean and not acted on.
                Common.WaitFor("complete", ba, this, parent._mgetnewnumbers(""));
                this.state = 7;
                return;
            case 7:
                this.state = 6;
                _resuboolean = (Boolean) result[0];
                if (true) break;

            // Exceptions from the numbering are logged, not rethrown.
            case 5:
                this.state = 6;
                this.catchState = 0;
                erppublic._logerror2(ba,Common.LastException(ba));
                if (true) break;
            case 6:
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
/**
 * Dispatches a toolbar label click by its Tag: ScanFind, ScanCodeBar or Back.
 */
public static class ResumableSub_labToolBar1_click extends BA.ResumableSub {

public ResumableSub_labToolBar1_click(copg08 parent) {
this.parent = parent;
}
copg08 parent;
LabelWrapper _v = null;
erpcodebar _mscancodebar = null;
String _result1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                _v = new LabelWrapper();
                _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(ba)));
                if (true) break;

            case 1:
                state = 16;
                // The match indexes follow the order of the listed tags. Any other tag leaves
                // state 16, so the click does nothing.
                switch (BA.switchObjectToInt(_v.getTag(),"ScanFind","ScanCodeBar","Back")) {
                case 0: {
                    state = 3;
                    break;
                }
                case 1: {
                    state = 5;
                    break;
                }
                case 2: {
                    state = 11;
                    break;
                }
                }
                if (true) break;

            case 3:
                state = 16;
                // ScanFind only plays the colour animation.
                erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_v.getObject())),Colors.RGB((int) (246),(int) (246),(int) (246)),Colors.White);
                if (true) break;

            case 5:
                state = 6;
                erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_v.getObject())),Colors.White,Colors.RGB((int) (213),(int) (213),(int) (213)));
                // A new scanner is created for each click, and the scanned text arrives as
                // result[0].
                _mscancodebar = new erpcodebar();
                _mscancodebar._initialize(ba,parent,"");
                Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                this.state = 17;
                return;
            case 17:
                this.state = 6;
                _result1 = (String) result[0];
                if (true) break;

            case 6:
                this.state = 9;
                // Show the scanned code only when the scan returned something
                if (_result1.length()>0) { 
                this.state = 8;
                }if (true) break;

            case 8:
                this.state = 9;
                parent._merp._msgboxasync2(_result1,"条码");
                if (true) break;

            case 9:
                this.state = 16;
                if (true) break;

            case 11:
                this.state = 12;
                erppublic._tocoloranimated(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_v.getObject())),Colors.White,Colors.RGB((int) (213),(int) (213),(int) (213)));
                if (true) break;

            case 12:
                this.state = 15;
                // The event is raised only if the callback has a sub named <event>_Click that
                // takes two parameters. It receives "ToolBar" and "Back".
                if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                this.state = 14;
                }if (true) break;

            case 14:
                this.state = 15;
                Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click",(Object)("ToolBar"),(Object)("Back"));
                if (true) break;

            case 15:
                this.state = 16;
                if (true) break;

            case 16:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
/**
 * Fills GP001 from a document type, then GP002 with a new number for that type. Resolves to False
 * if the user cancels the picker or the type is not found.
 */
public static class ResumableSub_mGetNewNumbers extends BA.ResumableSub {

public ResumableSub_mGetNewNumbers(copg08 parent,String _m_type) {
this.parent = parent;
this._m_type = _m_type;
}
copg08 parent;
String _m_type;
erprun _run = null;
String _a = "";
StringBuilderWrapper _sb = null;
Map _temprs = null;
erppublic._ftypereturn _mreturnvalue = null;
erpopengrid _mopen = null;
String _resustr = "";
List _listrs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this,null);return;

            case 0:
                state = 1;
                _run = new erprun();
                _a = "";
                _sb = new StringBuilderWrapper();
                _temprs = new Map();
                if (true) break;

            case 1:
                state = 24;
                // Every state from 3 through 21 runs under handler state 23.
                this.catchState = 23;
                this.state = 3;
                if (true) break;
            case 3:
                this.state = 4;
                this.catchState = 23;
                _run._initialize(ba);
                if (true) break;

            case 4:
                this.state = 13;
                // No type given: let the user pick one
                if (_m_type.length()==0) { 
                this.state = 6;
                }if (true) break;

            case 6:
                this.state = 7;
                _mreturnvalue = new erppublic._ftypereturn();
                _mopen = new erpopengrid();
                _mopen._initialize(ba,parent,"");
                _mreturnvalue.Initialize();
                // Only CMSAB rows with AB003='23' and AB058 other than 'Y' are offered. The picked
                // value comes back as result[0].
                parent.__c.WaitFor("complete", ba, this, _mopen._openshow(BA.ObjectToString("COPG01"),BA.ObjectToString("CMSAB"),"","","","CMSAB.AB003='23' AND CMSAB.AB058<>'Y'","","SELECT AB001 FROM CMSAB WHERE CreateDate=@0",parent._m_programid+"_b_Cbmmand1",0,parent.__c.False,"请选择盘点单别","",parent.__c.False,parent.__c.False,"",_mreturnvalue));
                this.state = 25;
                return;
            case 25:
                this.state = 7;
                _resustr = (String) result[0];
                if (true) break;

            case 7:
                this.state = 12;
                // An empty selection ends the routine with False before any query runs.
                if (_resustr.length()==0) { 
                this.state = 9;
                }if (true) break;

            case 9:
                this.state = 12;
                parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                return;

            case 12:
                this.state = 13;
                _m_type = _resustr;
                if (true) break;

            case 13:
                this.state = 14;
                _sb.Initialize();
                // Chr(9) is a tab, and each parameter is preceded by one. So type "A1" gives
                // "\tA1", which binds "A1" to @0.
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_m_type);
                parent.__c.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002,AB003,AB019,AB040,AB057,AF002 FROM CMSAB LEFT JOIN CMSAF ON AF001=AB057 WHERE AB001=@0",_sb.ToString()));
                this.state = 26;
                return;
            case 26:
                this.state = 14;
                _listrs = (List) result[0];
                if (true) break;

            case 14:
                this.state = 17;
                // Fewer than two rows means only the header row came back, so the type has no
                // CMSAB record.
                if (_listrs.getSize()<2) { 
                this.state = 16;
                }if (true) break;

            case 16:
                this.state = 17;
                parent.__c.ReturnFromResumableSub(this,parent.__c.False);
                return;
            case 17:
                this.state = 18;
                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1))));
                // Columns are keyed by their index as a string. "0" is AB001 and "1" is AB002,
                // following the SELECT order.
                parent._setobjectvalue("GP001",BA.ObjectToString(_temprs.Get((Object)("0"))),BA.ObjectToString(_temprs.Get((Object)("1"))),parent.__c.True,parent.__c.False);
                // Request the next document number for this type
                _sb.Initialize();
                // Builds five tab-led fields: "\tCOPGP\t<type>\tGP001\tGP002\t", where the last
                // field is empty.
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("COPGP");
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append(_m_type);
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("GP001");
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("GP002");
                _sb.Append(BA.ObjectToString(parent.__c.Chr((int) (9)))).Append("");
                parent.__c.WaitFor("complete", ba, this, _run._asp5("G08","COP","GetNewTypeNumber",_sb.ToString()));
                this.state = 27;
                return;
            case 27:
                this.state = 18;
                _a = (String) result[0];
                if (true) break;

            case 18:
                this.state = 21;
                // An empty number leaves GP002 untouched, while the routine still resolves to
                // True.
                if (_a.length()>0) { 
                this.state = 20;
                }if (true) break;

            case 20:
                this.state = 21;
                parent._setobjectvalue("GP002",_a,"",parent.__c.True,parent.__c.False);
                if (true) break;

            case 21:
                this.state = 24;
                if (true) break;

            case 23:
                this.state = 24;
                this.catchState = 0;
                erppublic._logerror2(ba,Common.LastException(ba));
                if (true) break;
            case 24:
                this.state = -1;
                this.catchState = 0;
                // Errors logged in state 23 also end here, so a caught exception still resolves to
                // True. False comes only from states 9 and 16.
                parent.__c.ReturnFromResumableSub(this,parent.__c.True);
                return;
            }
        } catch (Exception e) {
            // With catchState 0 the exception propagates. Otherwise the machine jumps to the
            // handler state and keeps the exception for LastException.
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
 * Locals live in fields so their values survive each await between resume calls.
 */
public static class ResumableSub_mSelectItem extends BA.ResumableSub {

public ResumableSub_mSelectItem(copg08 parent,long _mrow,String _mstr) {
this.parent = parent;
this._mrow = _mrow;
this._mstr = _mstr;
}
/**
 * Each limit/step pair holds one For loop's bound and step, so the loop can continue after a
 * resume.
 */
long limit109;
long limit122;
long limit157;
long limit159;
long limit34;
long limit38;
long limit50;
long limit53;
long limit98;
long step109;
long step122;
long step157;
long step159;
long step34;
long step38;
long step50;
long step53;
long step98;
copg08 parent;
long _mrow;
String _mstr;
String[] _c = null;
long[] _d = null;
String[] _e = null;
long _i = 0L;
long _j = 0L;
long _z = 0L;
long _x = 0L;
long _y = 0L;
long _s = 0L;
String _a = "";
String _b = "";
String _f = "";
String _g = "";
String _vbcrlf = "";
erpgrid _mgrid = null;
erprun _run = null;
StringBuilderWrapper _sb = null;
Map _temprs = null;
List _listrs = null;
}
}
