package com.pelrador.sfc;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpinput;
import erp80.library.erprun;

public class sfct09 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
   public Common __c = null;
   public String _meventname = "";
   public Object _mcallback = null;
   public erpsystem _merp = null;
   public B4XViewWrapper.XUI _xui = null;
   public erppublic _erppublic = null;

// Runs the Excel report export: collects the report options, lets the user
// pick a report, generates the file in the shared folder and then shares it
// or reports the outcome.
public static class  ResumableSub_cmdExcel extends BA.ResumableSub {
public ResumableSub_cmdExcel(sfct09 parent) {
this.parent = parent;
}
sfct09 parent;
int limit;
int step;
String _a = "";
erprun _run = null;
StringBuilderWrapper _sb = null;
String _mexcelno = "";
String _m_type = "";
String _m_no = "";
String _mstartdate = "";
String _menddate = "";
String _mworkno = "";
String _mli005 = "";
erpinput _minput = null;
StringUtils _su = null;
byte[] _buffer = null;
String _lfilename = "";
List _listrs = null;
int _j = 0;
Map _temprs = null;
List _l = null;
int _i = 0;
int _index = 0;
String _lfilepath = "";
String _resustr = "";
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this, null);
return;
}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 59;
this.catchState = 58;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 58;
_a = "";
_run = new erprun();
_sb = new StringBuilderWrapper();
_mexcelno = "";
_m_type = parent._getobjectvalue("LI001", (byte) 0);
_m_no = parent._getobjectvalue("LI002", (byte) 0);
_a = parent._getobjectvalue("LI003", (byte) 1);
if (true) break;

case 4:
this.state = 7;
// When LI003 is empty the start date falls back to the same _getdati value used for the end date.
if (_a.length()==0) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
_a = erppublic._getdati(ba, false, "", 6, "");
if (true) break;

case 7:
this.state = 8;
_mstartdate = _a;
_menddate = erppublic._getdati(ba, false, "", 6, "");
_mworkno = parent._getobjectvalue("LI008", (byte) 0);
_mli005 = parent._getobjectvalue("LI005", (byte) 0);
_minput = new erpinput();
_su = new StringUtils();
_buffer = new byte[0];
_sb = new StringBuilderWrapper();
_lfilename = "导出Excel档.xls";
_run._initialize(ba);
_sb.Initialize();
// Query parameters are passed tab-separated
_sb.Append("\t").Append("09");
_sb.Append("\t").Append("Y");
_sb.Append("\t").Append("1");
Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT BB001,BB002 FROM CMSBB WHERE BB003=@0 AND BB011=@1 AND  BB014>@2 ORDER BY BB001",_sb.ToString()));
this.state = 60;
return;

case 8:
this.state = 11;
if (_j<1) { 
this.state = 10;
}
if (true) break;

case 10:
this.state = 11;
parent._merp._msgboxasync2("没有找到报表信息","提示");
Common.ReturnFromResumableSub(this, false);
return;

case 11:
this.state = 12;
_temprs = new Map();
if (true) break;

case 12:
this.state = 25;
// Several reports are offered as a pick list; with exactly one, row 1 is used without asking.
if (_j>1) { 
this.state = 14;
}else {
this.state = 24;
}
if (true) break;

case 14:
this.state = 15;
(_l = new List()).Initialize();
if (true) break;

case 15:
this.state = 18;
step = 1;
limit = _j;
_i = 1;
this.state = 61;
if (true) break;

case 17:
this.state = 62;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
// Entries are "BB001:BB002" and are split again at the first colon once one is chosen.
_l.Add(BA.ObjectToString(_temprs.Get("0"))+":"+BA.ObjectToString(_temprs.Get("1")));
if (true) break;

case 18:
Common.InputListAsync(_l,BA.ObjectToCharSequence("请选择报表"),-1,ba,true);
Common.WaitFor("inputlist_result", ba, this, null);
this.state = 63;
return;

case 19:
this.state = 22;
if (_index==parent._merp._cancel) { 
this.state = 21;
}
if (true) break;

case 21:
this.state = 22;
Common.ReturnFromResumableSub(this, false);
return;

case 22:
this.state = 25;
_a = BA.ObjectToString(_l.Get(_index));
// This reuses _j, so it no longer holds the row count. For "R01:Sales", the report number is "R01"
// and the file is "Sales.xls".
_j = _a.indexOf(":");
_mexcelno = _a.substring(0, _j);
_lfilename = _a.substring(_j+1)+".xls";
if (true) break;

case 24:
this.state = 25;
_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
_mexcelno = BA.ObjectToString(_temprs.Get("0"));
_lfilename = BA.ObjectToString(_temprs.Get("1"))+".xls";
if (true) break;

case 25:
this.state = 26;
_lfilepath = erppublic._sharedfolder;
if (true) break;

case 26:
this.state = 29;
// Any old file is removed first, so the existence check after writing only sees output from this
// run.
if (File.Exists(_lfilepath,_lfilename)) { 
this.state = 28;
}
if (true) break;

case 28:
this.state = 29;
File.Delete(_lfilepath,_lfilename);
if (true) break;

case 29:
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在生成报表(请稍候)..."),false);
_run._initialize(ba);
Common.WaitFor("complete", ba, this, parent._toscan(_mexcelno));
this.state = 64;
return;

case 30:
this.state = 33;
// An empty result ends the export with false and no message.
if (_resustr.length()==0) { 
this.state = 32;
}
if (true) break;

case 32:
this.state = 33;
Common.ReturnFromResumableSub(this, false);
return;

case 33:
this.state = 38;
this.catchState = 37;
this.state = 35;
if (true) break;

case 35:
this.state = 38;
this.catchState = 37;
// If the result is not Base64 it is treated as an error text from the server.
_buffer = _su.DecodeBase64(_resustr);
if (true) break;

case 37:
// The result could not be decoded, so it is shown as a message
this.state = 38;
this.catchState = 58;
parent._merp._toastmessageshow2(_resustr,false);
Common.ReturnFromResumableSub(this, false);
return;

case 38:
this.state = 39;
this.catchState = 58;
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(_lfilepath,_lfilename,false);
_out.WriteBytes(_buffer,0,_buffer.length);
_out.Close();
if (true) break;

case 39:
this.state = 56;
if (File.Exists(_lfilepath,_lfilename)) { 
this.state = 41;
}else {
this.state = 49;
}
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 47;
// The share handler must be a sub named <eventname>_Click that takes one argument.
if (B4XViewWrapper.XUI.SubExists(ba,parent._mcallback,parent._meventname+"_Click",1)) { 
this.state = 44;
}else {
this.state = 46;
}
if (true) break;

case 44:
this.state = 47;
_sb.Initialize();
// The share request is a tab-separated string whose first field is empty.
_sb.Append("\t").Append("");
_sb.Append("\t").Append("文件名");
_sb.Append("\t").Append("导出Excel档");
_sb.Append("\t").Append(_lfilepath);
_sb.Append("\t").Append(_lfilename);
Common.CallSubNew3(ba,parent._mcallback,parent._meventname+"_Click","SharedFile",_sb.ToString());
parent._merp._toastmessageshow2("文档已分享！",false);
if (true) break;

case 46:
this.state = 47;
parent._merp._toastmessageshow2("缺少分享功能！",false);
if (true) break;

case 47:
this.state = 56;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 55;
// A result longer than 5 characters is shown as the server's own message; anything shorter gets a
// generic failure message.
if (_resustr.length()>5) { 
this.state = 52;
}else {
this.state = 54;
}
if (true) break;

case 52:
this.state = 55;
parent._merp._msgboxasync2(_resustr,"提示");
if (true) break;

case 54:
this.state = 55;
parent._merp._msgboxasync2("生成报表失败!","提示");
if (true) break;

case 55:
this.state = 56;
Common.ReturnFromResumableSub(this, false);
return;

case 56:
this.state = 59;
if (true) break;

// Any other exception is logged, and the sub then finishes through state -1, returning null just
// like the success path.
case 58:
this.state = 59;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
if (true) break;

case 59:
this.state = -1;
this.catchState = 0;
if (true) break;

case 60:
this.state = 8;
_listrs = (List) result[0];
// Row 0 of the query result is skipped, so _j counts only the data rows; a list of size 3 gives _j
// = 2, and rows 1 and 2 are used.
_j = _listrs.getSize()-1;
if (true) break;

case 61:
this.state = 18;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 17;
if (true) break;

case 62:
this.state = 61;
_i += step;
if (true) break;

case 63:
this.state = 19;
_index = (Integer) result[0];
if (true) break;

case 64:
this.state = 30;
_resustr = (String) result[0];
Common.ProgressDialogHide();
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // With no catch state set the exception propagates; otherwise control jumps to the
            // handler state, which is 58 (log) or 37 (decode failure).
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
