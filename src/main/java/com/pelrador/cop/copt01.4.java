package com.pelrador.cop;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;

public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public List _m_objary = null;
    public String[] _mgridary = null;
    public String[] _mtopspace = null;
    public String _m_programid = "";
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Updates the check box caption and the text colours of the grid columns tied to each check box.
    public String _subrefreshbuuton() throws Exception {
        try {
            // Any value other than "Y", including an empty one, counts as unchecked. Unlike CHK2
            // to CHK9, CHK1 switches between two captions and two colours instead of greying out
            // its columns.
            if (!_getobjectvalue("CHK1", (byte) 0).equals("Y")) {
                _setobjectattrib("CHK1", "Caption", "\u65e5\u671f");
                // The colours are Android ARGB ints: -16777216 is opaque black, -16776961 opaque
                // blue, and -3355444 opaque light grey (0xFFCCCCCC).
                _setobjectattrib("CHK1", "TextColor", BA.NumberToString(-16777216));
                _setobjectattrib("GJ002", "TextColor", BA.NumberToString(-16777216));
                _setobjectattrib("GJ003", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("CHK1", "Caption", "\u4ea4\u671f");
                _setobjectattrib("CHK1", "TextColor", BA.NumberToString(-16776961));
                _setobjectattrib("GJ002", "TextColor", BA.NumberToString(-16776961));
                _setobjectattrib("GJ003", "TextColor", BA.NumberToString(-16776961));
            }
            if (_getobjectvalue("CHK2", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ004", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK3", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ006", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ006", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK4", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ005", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ005", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK5", (byte) 0).equals("Y")) {
                _setobjectattrib("GK001", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GK001", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK6", (byte) 0).equals("Y")) {
                _setobjectattrib("GK051", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GK051", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK7", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ016", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ016", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK8", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ018", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ018", "TextColor", BA.NumberToString(-3355444));
            }
            if (_getobjectvalue("CHK9", (byte) 0).equals("Y")) {
                _setobjectattrib("GJ046", "TextColor", BA.NumberToString(-16777216));
            } else {
                _setobjectattrib("GJ046", "TextColor", BA.NumberToString(-3355444));
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown, and the method always returns "".
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public Common.ResumableSubWrapper _subsavesnapshot() throws Exception {
        ResumableSub_subSaveSnapshot snapshot = new ResumableSub_subSaveSnapshot(this);
        // resume runs at once up to the first WaitFor. The returned wrapper lets the caller Wait
        // For the result.
        snapshot.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), snapshot);
    }

    public void _toolbar1_click(String _itemname, boolean _noopen) throws Exception {
        new ResumableSub_ToolBar1_click(this, _itemname, _noopen).resume(ba, null);
    }

    public Common.ResumableSubWrapper _toscan(boolean _noopen) throws Exception {
        ResumableSub_ToScan scan = new ResumableSub_ToScan(this, _noopen);
        scan.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), scan);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded before dispatch so that the called sub can read it.
        BA.senderHolder.set(sender);
        // Only SCROLL2POS is dispatched here. Every other name returns SubNotFound.
        if (BA.fastSubCompare(sub, "SCROLL2POS")) {
            return _scroll2pos((ScrollViewWrapper) args[0], ((Number) args[1]).intValue());
        }
        return BA.SubDelegator.SubNotFound;
    }

    // Target of the "Wait For ... Complete" events; the result is delivered to the waiting resumable sub.
    public void _complete(String _result) throws Exception {}

    // Loads the object list and top spacing from SYSSB, then the grid field definitions.
    public static class ResumableSub_funGetObjAry extends BA.ResumableSub {
        public ResumableSub_funGetObjAry(com.pelrador.cop.copt01 parent) {
            this.parent = parent;
        }
        com.pelrador.cop.copt01 parent;
        String _mlastwidth = "";
        String[] _c = null;
        String _resustr = "";
        erp80.library.erprun _run = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        anywheresoftware.b4a.objects.collections.List _listrs = null;
        anywheresoftware.b4a.objects.collections.Map _temprs = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            try {
        switch (state) {
            case -1:
                parent.__c.ReturnFromResumableSub(this, null);
                return;

            case 0:
                state = 1;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run = new erp80.library.erprun();
if (true) break;

case 1:
//try
state = 10;
// From here on, an exception jumps to state 9, which logs it and returns false to the waiter.
this.catchState = 9;
state = 3;
if (true) break;

case 3:
state = 4;
this.catchState = 9;
_run._initialize(ba);
parent._m_objary.Initialize();
_sb.Initialize();
// The parameters are tab-prefixed and given in order for @0 and @1.
_sb.Append("\t").Append("COPT01");
_sb.Append("\t").Append("0");
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp0(BA.NumberToString(1),"SELECT SB010,SB016 FROM SYSSB WHERE SB001=@0 AND SB002=@1",_sb.ToString())));
this.state = 11;
return;
case 11:
this.state = 4;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 4:
//if
this.state = 7;
// Only the row at index 1 is read, so at least two rows are needed. With fewer rows the object
// list stays empty and _mtopspace keeps its earlier value.
if (_listrs.getSize()>1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_temprs = new anywheresoftware.b4a.objects.collections.Map();
// The row map is keyed by the column positions "0" and "1", in the order of the SELECT list
// (SB010, then SB016).
_temprs = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listrs.Get((int) (1))));
parent._m_objary.Initialize();
// Each newline-separated line of the first column becomes one entry in _m_objary.
parent._m_objary.AddAll(parent.__c.ArrayToList(parent.__c.Regex.Split("\n",BA.ObjectToString(_temprs.Get((Object)("0"))))));
parent._mtopspace = parent.__c.Regex.Split(",",BA.ObjectToString(_temprs.Get((Object)("1"))));
 if (true) break;

case 7:
this.state = 10;
parent.__c.WaitFor("complete", ba, this, (Object)(_run._readprivatedata(false,parent._m_programid,"2","\t","")));
this.state = 12;
return;
case 12:
this.state = 10;
_mlastwidth = (String) result[0];
// All twelve slots start as "" so that unused slots are sent as empty tab fields, not as "null".
_c = new String[(int) (12)];
java.util.Arrays.fill(_c,"");
// These pipe-separated lists are sent unchanged. Adding, removing or reordering an entry shifts
// the position of every later entry.
_c[0] = "||COPGJ.GJ003|COPGA.GA002|COPGA.GA026|COPGA.GA027|COPGJ.GJ018|CMSAL.AL002|GK001|CMSAB.AB002|GK002|GK003|GK018|GK051|COPGJ.GJ016|GK004|INVCB.CB002|INVCB.CB003|GK031|GK032|GK006|GK022|GK015|INVCH.CH002|INVCH.CH015|INVCH.CH016|GK008|GK013|GK014|MOCKD.KD005|CMSAH.AH003|GK040|SFCLO.LO003|SFCLO.LO004|MOCKA.KA022|MOCKP.KP011|MOCKU.KU012|SFCLI.LI003|SFCLH.LH011|COPGQ.GQ008|COPGQ.GQ012|ACRNB.NB014|ACRNB.NB019|ACRNB.NB036|ACRNB.NB028|ACRNB.NB017|ACRNJ.NJ019|ACRNI.NI036|ACRNJ.NJ018|ACRNI.NI003|MOCKA.KA001|MOCKA.KA002|GK012|MOCKA.KA045|COPGA.GA042|MOCKA.KA019|ACRNI.NI009|ACRNI.NI010";
_c[6] = "|No|\u8ba2\u5355\u65e5\u671f|\u5ba2\u6237\u7b80\u79f0||||\u4e1a\u52a1\u8ddf\u5355|\u5355\u522b|\u5355\u522b\u540d\u79f0|\u8ba2\u5355\u53f7|\u5e8f\u53f7||||\u54c1\u53f7|||||||\u4ea4\u8d27\u65e5\u671f|\u9488\u6570|\u989c\u8272\u6570|\u8d34\u5e03\u6570|\u8ba2\u5355\u6570\u91cf|\u5355\u4ef7|\u91d1\u989d|\u7ee3\u79cd|\u673a\u53f0\u7c7b\u578b|\u5de5\u5355\u7801|\u5206\u5305\u6570\u91cf|\u5206\u5305\u91d1\u989d|\u4e0b\u673a\u6570\u91cf|\u5382\u5185\u5165\u5e93\u6570\u91cf|\u59d4\u5916\u5165\u5e93\u6570\u91cf|\u6700\u540e\u51fa\u8d27\u65e5|\u51fa\u8d27\u626b\u63cf\u6570|\u9001\u8d27\u6253\u5370\u6570|\u51fa\u8d27\u91d1\u989d|\u9500\u8d27\u6570\u91cf|\u9500\u8d27\u91d1\u989d|\u5176\u5b83\u8d39|\u8d39\u7528\u5907\u6ce8|\u5f00\u7968\u91d1\u989d|\u5df2\u6536\u91d1\u989d|\u6c47\u5151\u635f\u5931\u91d1\u989d|\u5e94\u6536\u4f59\u989d|\u6700\u8fd1\u6536\u6b3e\u65e5|\u5de5\u5355\u522b|\u5de5\u5355\u53f7|\u5355\u4f4d|\u5de5\u5355\u751f\u4ea7\u6570|\u903e\u671f\u5929\u6570|\u5de5\u5355\u8ba2\u5355\u6570|\u6536\u6b3e\u65b9\u5f0f|\u6536\u6b3e\u94f6\u884c";
// The string from the private-data read is passed on as the ninth field.
_c[8] = _mlastwidth;
_sb.Initialize();
// Every field, including the first, is preceded by a tab, so the payload always starts with a tab.
_sb.Append("\t").Append(BA.NumberToString(parent._erppublic._twipstodip));
_sb.Append("\t").Append("11");
_sb.Append("\t").Append(parent._m_programid);
_sb.Append("\t").Append("COPGK");
_sb.Append("\t").Append(_c[(int) (0)]);
_sb.Append("\t").Append(_c[(int) (1)]);
_sb.Append("\t").Append(_c[(int) (2)]);
_sb.Append("\t").Append(_c[(int) (3)]);
_sb.Append("\t").Append(_c[(int) (4)]);
_sb.Append("\t").Append(_c[(int) (5)]);
_sb.Append("\t").Append(_c[(int) (6)]);
_sb.Append("\t").Append(_c[(int) (7)]);
_sb.Append("\t").Append(_c[(int) (8)]);
_sb.Append("\t").Append(_c[(int) (9)]);
_sb.Append("\t").Append(_c[(int) (10)]);
_sb.Append("\t").Append(_c[(int) (11)]);
parent.__c.WaitFor("complete", ba, this, (Object)(_run._asp3(BA.NumberToString(2),"ErpPublic","GetGridFieldsNew",_sb.ToString())));
this.state = 13;
return;
case 13:
this.state = 10;
_resustr = (String) result[0];
// The trailing space keeps a trailing empty field from being dropped by the regex split. For
// example, "a" Chr(8) "b" Chr(8) splits to only two items, but with the space added it gives "a",
// "b", " ". The last item always ends with that space.
parent._mgridary = parent.__c.Regex.Split(BA.ObjectToString(parent.__c.Chr((int) (8))),_resustr+" ");
// A successful load returns true. The failure path in state 9 returns false.
parent.__c.ReturnFromResumableSub(this, true);
return;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
parent.__c.ReturnFromResumableSub(this, false);
return;

            }
        } 
       catch (Exception e) {
			// A catchState of 0 means there is no enclosing try region, so the exception is
			// rethrown to the caller.
			if (catchState == 0) throw e;
			state = catchState;
			ba.setLastException(e);}

		}
    }
    }
public static class ResumableSub_Class_KeyCode extends BA.ResumableSub {
    public ResumableSub_Class_KeyCode(com.pelrador.cop.copt01 parent,int _keycode) {
        this.parent = parent;
        this._keycode = _keycode;
    }
    com.pelrador.cop.copt01 parent;
    int _keycode;

    @Override
    public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
if (true) break;

                    case 1:
//try
                        state = 16;
                        this.catchState = 15;
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        this.catchState = 15;
                        if (true) break;

                    case 4:
//if
                        state = 13;
                        // Only the back and menu keys are handled. Any other key code does
                        // nothing.
                        if (_keycode==parent.__c.KeyCodes.KEYCODE_BACK) { 
                            state = 6;
                        }
                        else if (_keycode==parent.__c.KeyCodes.KEYCODE_MENU) { 
                            state = 12;
                        }
                        if (true) break;

                    case 6:
                        state = 7;
                        // The callback is notified only after the snapshot has finished, and it
                        // receives the snapshot's result.
                        parent.__c.WaitFor("complete", ba, this, (Object)(parent._subsavesnapshot()));
                        this.state = 17;
                        return;
                    case 17:
                        this.state = 7;
                        _resustr = (String) result[0];
                        if (true) break;

                    case 7:
//if
                        state = 10;
                        // The callback is raised only if it defines <eventname>_Click with exactly
                        // two parameters. Otherwise the back key is silently consumed.
                        if (parent._xui.SubExists(ba,parent._mcallback,parent._meventname+"_Click",(int) (2))) { 
                            state = 9;
                        }
                        if (true) break;

                    case 9:
                        state = 10;
                        // The first argument is always the literal "Back".
                        parent.__c.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","Back",_resustr);
                        if (true) break;

                    case 10:
                        state = 13;
if (true) break;

                    case 12:
                        state = 13;
                        parent._openmenu(parent.__c.False);
                        if (true) break;

                    case 13:
                        state = 16;
if (true) break;

                    // Errors are logged and then swallowed, so the key handler never throws to its
                    // caller.
                    case 15:
                        state = 16;
                        this.catchState = 0;
                        parent._erppublic._logerror2(ba, parent.__c.LastException(ba));
                        if (true) break;
                    case 16:
                        state = -1;
                        this.catchState = 0;
if (true) break;

                }
            }
            catch (Exception e) {
                if (catchState == 0) throw e;
                else {state = catchState; ba.setLastException(e);}
            }
        }
    }
    /**
     * The result is held in a field so that it survives the return made at each WaitFor.
     */
    String _resustr = "";
}
}
