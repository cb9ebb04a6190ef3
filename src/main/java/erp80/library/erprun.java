/*
 * Builds requests to the ERP web service and unpacks the replies. Each public call returns a
 * resumable sub wrapper that the caller waits on. A request starts with a connection header from
 * _getmdbhead for SQL calls or _getfunhead for function calls. _getaspstr frames it with the SQL
 * or function name, _packasp turns the text into a plain or gzip+Base64 form, and _sendasp picks
 * GET or POST from that form's first character. Each state machine starts an httpjob targeted at
 * this instance, pauses at Wait For JobDone, is resumed with the finished job, and releases it.
 * The log and private-data calls are built on _asp3 and wait for its Complete.
 */
package erp80.library;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.CompressedStreams;

import com.pelrador.httpjob;
import com.pelrador.starter;
import com.zenbelio.lib.erppublic;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Client of the ERP web service (B4A class erpRun), the same calls as starter._runasp0.._runasp5:
 * every request carries the connection header encrypted with erppublic._textaddpwd (key = the
 * server year), is sent as GET ?a=0... when short and as POST 1<Base64(gzip)> otherwise, and its
 * job raises JobDone on this instance. Every member that returns a value is a resumable sub.
 */
public class erprun extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub-name-to-Method map shared by every instance: the first instance fills it from its BA, and
 * later instances hand it to their own BA.
 */
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// A BA is created only on the first _initialize; a second call on the same instance reuses it.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "erp80.library.erprun");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode the globals are set by calling _class_globals through reflection, and the method
// returns before raising the event.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", erp80.library.erprun.class).invoke(this, new Object[] {null});
return;
}
// Raises class_globals, which runs _class_globals; this needs the BA built above.
ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public String _class_globals() throws Exception{
return "";
}
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Target of the Wait For JobDone events.
 */
public void _jobdone(httpjob _job) throws Exception{
}
/**
 * Connection header of asp0/asp1 by serverMdb: "0"/"2" company database, "1" system database,
 * "3" the vendor's system database, any longer text that database with the user's login.
 */
public String _getmdbhead(String _servermdb) throws Exception{
StringBuilderWrapper _sb = null;
_sb = new StringBuilderWrapper();
_sb.Initialize();
// switchObjectToInt gives the index of the matching text, 0 for "0" through 3 for "3", or -1,
// which goes to default.
switch (BA.switchObjectToInt(_servermdb,"0","1","2","3")) {
case 0:
// "0" and "2" build the same header; they differ only in that _asp0 and _asp1 force compression
// for "2". Each field is appended after a tab, so the header starts with a tab.
case 2: {
_sb.Append("\t").Append(erppublic._aspnetmssql);
_sb.Append("\t").Append(erppublic._openusermdb);
_sb.Append("\t").Append(erppublic._openusername);
_sb.Append("\t").Append(erppublic._openuserpwd);
 break; }
case 1: {
_sb.Append("\t").Append(erppublic._aspnetmssql);
_sb.Append("\t").Append(erppublic._openservermdb);
_sb.Append("\t").Append(erppublic._openservername);
_sb.Append("\t").Append(erppublic._openserverpwd);
 break; }
// "3" uses fixed values written here instead of erppublic settings. For this case _asp0 and _asp1
// also send to the web server's folder.
case 3: {
_sb.Append("\t").Append("(local)");
_sb.Append("\t").Append("ERPSYS");
_sb.Append("\t").Append("erp");
_sb.Append("\t").Append("<DB_PASSWORD>");
 break; }
default: {
_sb.Append("\t").Append(erppublic._aspnetmssql);
// A name of two or more characters is sent as the database. A single other character, or an empty
// text, is logged and replaced by the user database: "9" logs and uses erppublic._openusermdb.
if (_servermdb.length()>1) {
_sb.Append("\t").Append(_servermdb);
 }else {
Common.LogImpl("22020147","数据库指定错误(Mdb Name Err):"+_servermdb,0);
_sb.Append("\t").Append(erppublic._openusermdb);
 };
_sb.Append("\t").Append(erppublic._openusername);
_sb.Append("\t").Append(erppublic._openuserpwd);
 break; }
}
;
return _sb.ToString();
}
/**
 * Connection header of asp3/asp5 (19 fields) or asp4 (the first 17).
 */
public String _getfunhead(boolean _withcount) throws Exception{
StringBuilderWrapper _sb = null;
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append("\t").Append(erppublic._aspnetmssql);
_sb.Append("\t").Append(erppublic._openservermdb);
_sb.Append("\t").Append(erppublic._openservername);
_sb.Append("\t").Append(erppublic._openserverpwd);
_sb.Append("\t").Append(erppublic._aspnetmssql);
_sb.Append("\t").Append(erppublic._openusermdb);
_sb.Append("\t").Append(erppublic._openusername);
_sb.Append("\t").Append(erppublic._openuserpwd);
_sb.Append("\t").Append(BA.NumberToString(erppublic._applicatype));
_sb.Append("\t").Append(erppublic._landinguserno);
_sb.Append("\t").Append(erppublic._landinggroup);
_sb.Append("\t").Append(erppublic._languagegrid);
_sb.Append("\t").Append(BA.NumberToString(erppublic._languagesql));
_sb.Append("\t").Append(erppublic._enterpriseno);
_sb.Append("\t").Append(erppublic._landingusername);
_sb.Append("\t").Append(BA.ObjectToString(erppublic._landingsuperuser));
_sb.Append("\t").Append(BA.NumberToString(erppublic._biggbid));
// _asp3 and _asp5 pass true and get the two extra fields; _asp4 passes false.
if (_withcount) {
_sb.Append("\t").Append(BA.NumberToString(erppublic._maximumcount));
_sb.Append("\t").Append(erppublic._landingworkno);
 };
return _sb.ToString();
}
/**
 * Request text: the 3-character lead (asp0 "0", asp1 the return type; the "00000" completes the
 * 6-character prefix), the encrypted header with its 3-digit length, the SQL or function name with
 * its 4-digit length, then the parameters.
 */
public String _getaspstr(String _lead,String _head,String _name,String _para) throws Exception{
String _a = "";
String _l = "";
String _mkey = "";
// The key is the year of the current time shifted by erppublic._timedifference. Near New Year the
// shift alone can change the key.
_mkey = BA.NumberToString(DateTime.GetYear(DateTime.getNow()+erppublic._timedifference));
_a = erppublic._textaddpwd(ba,_head,_mkey,"UTF8");
// Zero-pads the length and keeps the last three digits. A 57-character encrypted header gives
// "00057" and then "057". Lengths above 999 would keep only their low three digits.
_l = "000"+BA.NumberToString(_a.length());
_l = _l.substring(_l.length()-3);
// With lead "0" the request starts "0" + "00000" + "057". A three-character lead such as "002"
// makes the start eight characters long.
_a = _lead+"00000"+_l+_a;
// Four-digit name length: a 12-character name gives "000012" and then "0012".
_l = "0000"+BA.NumberToString(_name.length());
_l = _l.substring(_l.length()-4);
// Parameters are appended unchanged; callers begin each field with a tab.
return _a+_l+_name+_para;
}
/**
 * "0"+text (sent by GET) when at most _maxlen characters and not forced; else "1"+Base64(gzip of
 * the UTF-8 text) (sent by POST).
 */
public String _packasp(String _a,int _maxlen,boolean _tocompress) throws Exception{
byte[] _buffer = null;
// The limit is in characters, not bytes. With limit 1024, an 800-character text that is not forced
// gives "0"+text; 1500 characters, or any forced text, gives "1"+Base64(gzip).
if (_a.length()<=_maxlen && _tocompress==Common.False) {
return "0"+_a;};
_buffer = new CompressedStreams().CompressBytes(_a.getBytes("UTF8"),"gzip");
return "1"+new StringUtils().EncodeBase64(_buffer);
}
public String _sendasp(httpjob _job,String _url,String _a) throws Exception{
// The first character set by _packasp chooses the method. "1…" is posted as the body; anything
// else is sent as GET with the query parameter a.
if (_a.startsWith("1")) {
_job._poststring(_url,_a);
 }else {
_job._download2(_url,new String[]{"a",_a});
 };
return "";
}
/**
 * asp0's error result: row 0 only, {Rcnt: 0, Error: message}.
 */
public List _errlist(String _msg) throws Exception{
List _result = null;
Map _temprs = null;
_result = new List();
_result.Initialize();
_temprs = new Map();
_temprs.Initialize();
// Row 0 carries Rcnt 0 and the message under Error where a reply would hold field names.
_temprs.Put((Object)("Rcnt"),(Object)(0));
_temprs.Put((Object)("Error"),(Object)(_msg));
_result.Add(_temprs.getObject());
return _result;
}
public Common.ResumableSubWrapper _asp0(String _servermdb,String _sqlrun,String _sqlpara) throws Exception{
// The sub runs at once up to its first WaitFor and then returns here. The caller waits on the
// wrapper's Complete to get the final result.
ResumableSub_Asp0 rsub = new ResumableSub_Asp0(this,_servermdb,_sqlrun,_sqlpara);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * SELECT returning rows: a List whose row 0 holds the field names and rows 1.. the data (maps keyed
 * "0".."n"). 4 tries, timeouts 3/6/9/12 s.
 */
public static class ResumableSub_Asp0 extends BA.ResumableSub {
public ResumableSub_Asp0(erp80.library.erprun parent,String _servermdb,String _sqlrun,String _sqlpara) {
this.parent = parent;
this._servermdb = _servermdb;
this._sqlrun = _sqlrun;
this._sqlpara = _sqlpara;
}
erp80.library.erprun parent;
String _servermdb;
String _sqlrun;
String _sqlpara;
String _murl = "";
String _a = "";
byte[] _buffer = null;
List _result = null;
httpjob _aspjob = null;
/**
 * Try number, 1 to 4; it scales the timeout and the pause before the next try.
 */
int _erradd = 0;
JSONParser _json = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
// catchState 8 stays set through every later state until case 8 or 9 clears it. An exception while
// building, sending or parsing therefore ends in case 8 with an error list.
this.catchState = 8;
_aspjob = new httpjob();
_result = new List();
_murl = erppublic._aspserverpost;
// Server "3" keeps the page name after the last slash of the post address and puts it under the
// folder of starter._webserverurl.
if (_servermdb.equals("3")) {
_murl = starter._webserverurl.substring(0,starter._webserverurl.lastIndexOf("/"))+_murl.substring(_murl.lastIndexOf("/"));};
// Limit 1024 characters; compression is forced for database "2".
_a = parent._packasp(parent._getaspstr("0",parent._getmdbhead(_servermdb),_sqlrun,_sqlpara),(int) (1024),_servermdb.equals("2"));
_erradd = 1;
break;
case 1:
this.state = 2;
// Re-initialising on each try gives a fresh request; the name "asp" and this instance as target
// make JobDone reach _jobdone here.
_aspjob._initialize(ba,"asp",parent);
parent._sendasp(_aspjob,_murl,_a);
// Timeout grows with the try: 3, 6, 9 and 12 s for tries 1 to 4.
_aspjob._getrequest().setTimeout((int) (_erradd*3000));
// Returns to the framework, which resumes at state 2 with the finished job in result[0].
Common.WaitFor("jobdone", ba, this, (Object)(_aspjob));
return;
case 2:
_aspjob = (httpjob) result[0];
if (_aspjob._success) {
this.state = 5;
break;};
_aspjob._release();
// After the 4th failed try, the job's error message becomes the error list.
if (_erradd==4) {
this.state = 9;
_result = parent._errlist(_aspjob._errormessage);
break;};
this.state = 3;
// Pauses 200 ms after try 1 and 600 ms after try 3. After try 2 the loop goes straight to state 3
// without a pause.
if (_erradd!=2) {
Common.Sleep(ba,this,(int) (_erradd*200));
return;};
break;
case 3:
this.state = 1;
_erradd = (int) (_erradd+1);
break;
case 5:
this.state = 9;
_json = new JSONParser();
// The body is decoded by erppublic._aspreadtype: above 1 gzip bytes, 1 Base64 text, otherwise
// plain JSON text.
if (erppublic._aspreadtype>1) {
_buffer = Bit.InputStreamToBytes((java.io.InputStream)(_aspjob._getinputstream().getObject()));
_buffer = new CompressedStreams().DecompressBytes(_buffer,"gzip");
_json.Initialize(Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8"));
 }else if (erppublic._aspreadtype==1) {
_buffer = new StringUtils().DecodeBase64(_aspjob._getstring());
_json.Initialize(Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8"));
 }else {
_json.Initialize(_aspjob._getstring());
 };
// The JSON must be an array at the top; anything else throws and lands in case 8.
_result = _json.NextArray();
_aspjob._release();
break;
case 8:
this.state = 9;
this.catchState = 0;
// Logs the exception, then reports the job's error message as an error list.
Common.LogImpl("22020236",BA.ObjectToString(Common.LastException(ba)),0);
_result = parent._errlist(_aspjob._errormessage);
break;
case 9:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,_result);
return;
}
} catch (Exception e) {
// With catchState 0 the exception propagates to the caller. Otherwise it is stored as the last
// exception and the loop continues at the catch state.
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public Common.ResumableSubWrapper _asp1(String _servermdb,byte _returntype,String _sqlrun,String _sqlpara) throws Exception{
ResumableSub_Asp1 rsub = new ResumableSub_Asp1(this,_servermdb,_returntype,_sqlrun,_sqlpara);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Return type 1: the first field of the first row ("" when none); 2: the affected row count. The
 * reply text as it comes, "" after 4 failed tries (timeouts 5/10/15/20 s).
 */
public static class ResumableSub_Asp1 extends BA.ResumableSub {
public ResumableSub_Asp1(erp80.library.erprun parent,String _servermdb,byte _returntype,String _sqlrun,String _sqlpara) {
this.parent = parent;
this._servermdb = _servermdb;
this._returntype = _returntype;
this._sqlrun = _sqlrun;
this._sqlpara = _sqlpara;
}
erp80.library.erprun parent;
String _servermdb;
byte _returntype;
String _sqlrun;
String _sqlpara;
String _murl = "";
String _a = "";
String _result = "";
httpjob _aspjob = null;
int _erradd = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
this.catchState = 8;
_result = "";
_murl = erppublic._aspserverpost;
if (_servermdb.equals("3")) {
_murl = starter._webserverurl.substring(0,starter._webserverurl.lastIndexOf("/"))+_murl.substring(_murl.lastIndexOf("/"));};
// The lead is the return type as text, e.g. 1 gives "1".
_a = parent._packasp(parent._getaspstr(BA.NumberToString(_returntype),parent._getmdbhead(_servermdb),_sqlrun,_sqlpara),(int) (1024),_servermdb.equals("2"));
_aspjob = new httpjob();
_erradd = 1;
break;
case 1:
this.state = 2;
_aspjob._initialize(ba,"",parent);
parent._sendasp(_aspjob,_murl,_a);
// Timeouts of 5, 10, 15 and 20 s for tries 1 to 4.
_aspjob._getrequest().setTimeout((int) (_erradd*5000));
Common.WaitFor("jobdone", ba, this, (Object)(_aspjob));
return;
case 2:
_aspjob = (httpjob) result[0];
if (_aspjob._success) {
this.state = 9;
_result = _aspjob._getstring();
_aspjob._release();
break;};
_aspjob._release();
// After the 4th failure the result stays the "" set in state 0.
if (_erradd==4) {
this.state = 9;
break;};
this.state = 3;
// Pauses 200, 400 and 600 ms before tries 2, 3 and 4.
Common.Sleep(ba,this,(int) (_erradd*200));
return;
case 3:
this.state = 1;
_erradd = (int) (_erradd+1);
break;
case 8:
this.state = 9;
this.catchState = 0;
// Any exception gives "" and a log line.
_result = "";
Common.LogImpl("22085742",BA.ObjectToString(Common.LastException(ba)),0);
break;
case 9:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,_result);
return;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public Common.ResumableSubWrapper _asp3(String _paratype,String _aspfilename,String _funname,String _mpara) throws Exception{
ResumableSub_Asp3 rsub = new ResumableSub_Asp3(this,_paratype,_aspfilename,_funname,_mpara);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Named function of <aspnetserver>/<aspFile>.aspx: its reply text, or the error message. One try,
 * 30 s.
 */
public static class ResumableSub_Asp3 extends BA.ResumableSub {
public ResumableSub_Asp3(erp80.library.erprun parent,String _paratype,String _aspfilename,String _funname,String _mpara) {
this.parent = parent;
this._paratype = _paratype;
this._aspfilename = _aspfilename;
this._funname = _funname;
this._mpara = _mpara;
}
erp80.library.erprun parent;
String _paratype;
String _aspfilename;
String _funname;
String _mpara;
String _a = "";
String _result = "";
httpjob _aspjob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
this.catchState = 8;
_result = "";
// Pads to three characters: "2" becomes "0002" and then "002". A longer id keeps its last three:
// "1234" gives "234".
_paratype = "000"+_paratype;
// Uses the 19-field header. With limit 300 and no forcing, texts up to 300 characters go by GET
// and longer ones as compressed POST.
_a = parent._packasp(parent._getaspstr(_paratype.substring(_paratype.length()-3),parent._getfunhead(Common.True),_funname,_mpara),(int) (300),Common.False);
_aspjob = new httpjob();
_aspjob._initialize(ba,"",parent);
// Address is erppublic._aspnetserver + "/" + page + ".aspx".
parent._sendasp(_aspjob,erppublic._aspnetserver+"/"+_aspfilename+".aspx",_a);
// One try only, with no retry.
_aspjob._getrequest().setTimeout((int) (30000));
Common.WaitFor("jobdone", ba, this, (Object)(_aspjob));
return;
case 1:
this.state = 9;
_aspjob = (httpjob) result[0];
if (_aspjob._success) {
_result = _aspjob._getstring();
 }else {
// A failure returns the error text in the same form as a reply. Callers such as cmdSaveLog tell
// them apart only by comparing against "1".
_result = _aspjob._errormessage;
 };
_aspjob._release();
break;
case 8:
this.state = 9;
this.catchState = 0;
// The text returned by _logerror2 becomes the result.
_result = erppublic._logerror2(ba,Common.LastException(ba));
break;
case 9:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,_result);
return;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public Common.ResumableSubWrapper _asp4(String _mfilepath,String _mfilename,String _aspfilename,String _funname,String _mpara,int _mretutype) throws Exception{
ResumableSub_Asp4 rsub = new ResumableSub_Asp4(this,_mfilepath,_mfilename,_aspfilename,_funname,_mpara,_mretutype);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Server report: with return type 1 the reply is gzip, written to path/name (result: the byte
 * count) or returned as text when no file is given; otherwise the reply text. One try, 60 s.
 */
public static class ResumableSub_Asp4 extends BA.ResumableSub {
public ResumableSub_Asp4(erp80.library.erprun parent,String _mfilepath,String _mfilename,String _aspfilename,String _funname,String _mpara,int _mretutype) {
this.parent = parent;
this._mfilepath = _mfilepath;
this._mfilename = _mfilename;
this._aspfilename = _aspfilename;
this._funname = _funname;
this._mpara = _mpara;
this._mretutype = _mretutype;
}
erp80.library.erprun parent;
String _mfilepath;
String _mfilename;
String _aspfilename;
String _funname;
String _mpara;
int _mretutype;
String _a = "";
byte[] _buffer = null;
String _result = "";
httpjob _aspjob = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
this.catchState = 8;
_result = "";
// Lead "000" and the 17-field header.
_a = parent._packasp(parent._getaspstr("000",parent._getfunhead(Common.False),_funname,_mpara),(int) (300),Common.False);
_aspjob = new httpjob();
_aspjob._initialize(ba,"",parent);
parent._sendasp(_aspjob,erppublic._aspnetserver+"/"+_aspfilename+".aspx",_a);
_aspjob._getrequest().setTimeout((int) (60000));
Common.WaitFor("jobdone", ba, this, (Object)(_aspjob));
return;
case 1:
this.state = 9;
_aspjob = (httpjob) result[0];
// A failed job gives its error message whatever the return type.
if (_aspjob._success==Common.False) {
_result = _aspjob._errormessage;
 }else if (_mretutype==1) {
_buffer = Bit.InputStreamToBytes((java.io.InputStream)(_aspjob._getinputstream().getObject()));
_buffer = new CompressedStreams().DecompressBytes(_buffer,"gzip");
// A file is written only when both path and name are non-empty; otherwise the text is decoded as
// UTF-8.
if (_mfilepath.length()>0 && _mfilename.length()>0) {
// Append is false, so an existing file is replaced.
_out = File.OpenOutput(_mfilepath,_mfilename,Common.False);
// The stream is closed even when the write throws; that exception then reaches case 8.
try {
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
} finally {
_out.Close();
}
// Result is the decompressed byte count, e.g. "4096".
_result = BA.NumberToString(_buffer.length);
 }else {
_result = Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
 };
 }else {
// Other return types get the reply text without decompression.
_result = _aspjob._getstring();
 };
_aspjob._release();
break;
case 8:
this.state = 9;
this.catchState = 0;
_result = erppublic._logerror2(ba,Common.LastException(ba));
break;
case 9:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,_result);
return;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public Common.ResumableSubWrapper _asp5(String _progranid,String _aspfilename,String _funname,String _mpara) throws Exception{
ResumableSub_Asp5 rsub = new ResumableSub_Asp5(this,_progranid,_aspfilename,_funname,_mpara);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Business function of a module page (SFC, MOC, INV, COP, MPS): the gunzipped reply text. Up to 5
 * tries (timeouts 30·n s) with a progress dialog from the 2nd failure; after the 5th a toast and
 * the error message.
 */
public static class ResumableSub_Asp5 extends BA.ResumableSub {
public ResumableSub_Asp5(erp80.library.erprun parent,String _progranid,String _aspfilename,String _funname,String _mpara) {
this.parent = parent;
this._progranid = _progranid;
this._aspfilename = _aspfilename;
this._funname = _funname;
this._mpara = _mpara;
}
erp80.library.erprun parent;
String _progranid;
String _aspfilename;
String _funname;
String _mpara;
String _a = "";
byte[] _buffer = null;
String _result = "";
httpjob _aspjob = null;
int _erradd = 0;
boolean _showprogressdialog = false;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
this.catchState = 8;
_result = "";
// Padded like _asp3: "15" becomes "015" as the lead.
_progranid = "000"+_progranid;
_a = parent._packasp(parent._getaspstr(_progranid.substring(_progranid.length()-3),parent._getfunhead(Common.True),_funname,_mpara),(int) (300),Common.False);
// The full address is kept in _aspfilename so every retry reuses it.
_aspfilename = erppublic._aspnetserver+"/"+_aspfilename+".aspx";
_aspjob = new httpjob();
_erradd = 1;
_showprogressdialog = false;
break;
case 1:
this.state = 2;
_aspjob._initialize(ba,"",parent);
parent._sendasp(_aspjob,_aspfilename,_a);
// Timeouts of 30, 60, 90, 120 and 150 s for tries 1 to 5.
_aspjob._getrequest().setTimeout((int) (_erradd*30000));
Common.WaitFor("jobdone", ba, this, (Object)(_aspjob));
return;
case 2:
_aspjob = (httpjob) result[0];
if (_aspjob._success) {
this.state = 9;
if (_showprogressdialog) {
Common.ProgressDialogHide();};
// A successful reply must be gzip; other bytes throw and end in case 8.
_buffer = Bit.InputStreamToBytes((java.io.InputStream)(_aspjob._getinputstream().getObject()));
_buffer = new CompressedStreams().DecompressBytes(_buffer,"gzip");
_result = Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
_aspjob._release();
break;};
// Retry by default, unless the 5th failure below sets state 9.
this.state = 1;
// The latest error message is kept, so the 5th failure's message is the result.
_result = _aspjob._errormessage;
_aspjob._release();
// The dialog opens once, after the 2nd failure, and is hidden on success or after the 5th failure.
if (_erradd==2) {
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("正在连接服务器..."),Common.True);
_showprogressdialog = Common.True;
 }else if (_erradd>4) {
if (_showprogressdialog) {
Common.ProgressDialogHide();};
Common.ToastMessageShow(BA.ObjectToCharSequence("连接失败"),Common.True);
this.state = 9;
break;};
// No pause between tries; only the timeout grows.
_erradd = (int) (_erradd+1);
break;
case 8:
this.state = 9;
this.catchState = 0;
_result = erppublic._logerror2(ba,Common.LastException(ba));
break;
case 9:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,_result);
return;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public Common.ResumableSubWrapper _aspdown(String _url,String _dir,String _filename) throws Exception{
ResumableSub_AspDown rsub = new ResumableSub_AspDown(this,_url,_dir,_filename);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Downloads url into dir/fileName: the byte count on success, "" on failure.
 */
public static class ResumableSub_AspDown extends BA.ResumableSub {
public ResumableSub_AspDown(erp80.library.erprun parent,String _url,String _dir,String _filename) {
this.parent = parent;
this._url = _url;
this._dir = _dir;
this._filename = _filename;
}
erp80.library.erprun parent;
String _url;
String _dir;
String _filename;
byte[] _buffer = null;
String _result = "";
httpjob _aspjob = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
this.catchState = 8;
_result = "";
_aspjob = new httpjob();
_aspjob._initialize(ba,"",parent);
// Plain GET of the given address, with no request text or header.
_aspjob._download(_url);
// Allows 300000 ms, five minutes.
_aspjob._getrequest().setTimeout((int) (300000));
Common.WaitFor("jobdone", ba, this, (Object)(_aspjob));
return;
case 1:
this.state = 9;
_aspjob = (httpjob) result[0];
if (_aspjob._success) {
// The whole body is read into memory and written without decompression.
_buffer = Bit.InputStreamToBytes((java.io.InputStream)(_aspjob._getinputstream().getObject()));
// Append is false, so an existing file is replaced.
_out = File.OpenOutput(_dir,_filename,Common.False);
try {
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
} finally {
_out.Close();
}
_result = BA.NumberToString(_buffer.length);
 }else {
// A failure is only logged; the result stays "".
Common.LogImpl("22150000",_aspjob._errormessage,0);
 };
_aspjob._release();
break;
case 8:
this.state = 9;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
_result = "";
break;
case 9:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,_result);
return;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public Common.ResumableSubWrapper _post(String _url,String _body,String _password) throws Exception{
ResumableSub_Post rsub = new ResumableSub_Post(this,_url,_body,_password);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * POST of a JSON text (the face-recognition terminal), with HTTP basic authentication
 * "admin:<password>" when a password is given: the reply text, or the error message.
 */
public static class ResumableSub_Post extends BA.ResumableSub {
public ResumableSub_Post(erp80.library.erprun parent,String _url,String _body,String _password) {
this.parent = parent;
this._url = _url;
this._body = _body;
this._password = _password;
}
erp80.library.erprun parent;
String _url;
String _body;
String _password;
String _result = "";
httpjob _aspjob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
this.catchState = 8;
_result = "";
_aspjob = new httpjob();
_aspjob._initialize(ba,"",parent);
// _poststring creates the request, so the content type and authorisation below must come after it.
_aspjob._poststring(_url,_body);
_aspjob._getrequest().SetContentType("application/json");
if (_password.length()>0) {
// Sends Base64 of the UTF-8 text "admin:" + password. An empty password sends no header.
_aspjob._getrequest().SetHeader("Authorization","Basic "+new StringUtils().EncodeBase64(("admin:"+_password).getBytes("UTF8")));};
// One try, 10 s.
_aspjob._getrequest().setTimeout((int) (10000));
Common.WaitFor("jobdone", ba, this, (Object)(_aspjob));
return;
case 1:
this.state = 9;
_aspjob = (httpjob) result[0];
if (_aspjob._success) {
_result = _aspjob._getstring();
 }else {
_result = _aspjob._errormessage;
 };
_aspjob._release();
break;
case 8:
this.state = 9;
this.catchState = 0;
_result = erppublic._logerror2(ba,Common.LastException(ba));
break;
case 9:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,_result);
return;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public Common.ResumableSubWrapper _cmdsavelog(String _kind,String _action,String _programid,String _userno,String _key,String _detail) throws Exception{
ResumableSub_cmdSaveLog rsub = new ResumableSub_cmdSaveLog(this,_kind,_action,_programid,_userno,_key,_detail);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Operation log record, stored by ErpPublic.aspx SaveLog (reply "1" = stored): True when stored.
 */
public static class ResumableSub_cmdSaveLog extends BA.ResumableSub {
public ResumableSub_cmdSaveLog(erp80.library.erprun parent,String _kind,String _action,String _programid,String _userno,String _key,String _detail) {
this.parent = parent;
this._kind = _kind;
this._action = _action;
this._programid = _programid;
this._userno = _userno;
this._key = _key;
this._detail = _detail;
}
erp80.library.erprun parent;
String _kind;
String _action;
String _programid;
String _userno;
String _key;
String _detail;
String _resu = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
this.catchState = 8;
// Waits for the Complete of the sub _asp3 returns. Each field is preceded by a tab, and the lead
// "2" becomes "002".
Common.WaitFor("complete", ba, this, parent._asp3("2","ErpPublic","SaveLog","\t"+_kind+"\t"+_action+"\t"+_programid+"\t"+_userno+"\t"+_key+"\t"+_detail));
return;
case 1:
this.state = -1;
this.catchState = 0;
// result[0] is _asp3's text: the reply, its error message, or the _logerror2 text.
_resu = (String) result[0];
// Only the exact reply "1" gives True; an error message gives False.
Common.ReturnFromResumableSub(this,(Object)(_resu.equals("1")));
return;
case 8:
this.state = -1;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
// Any exception gives False after logging.
Common.ReturnFromResumableSub(this,(Object)(Common.False));
return;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public Common.ResumableSubWrapper _readprivatedata(boolean _shared,String _programid,String _slot,String _separator,String _subkey) throws Exception{
ResumableSub_ReadPrivateData rsub = new ResumableSub_ReadPrivateData(this,_shared,_programid,_slot,_separator,_subkey);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The text stored under (program, slot, subKey) for the logged-in user (for all users when shared),
 * "" when none. ErpPublic.aspx ReadPrivateData replies "1"+text; anything else is a failure. A key
 * holds one text, so the separator (which would join several) is not sent.
 */
public static class ResumableSub_ReadPrivateData extends BA.ResumableSub {
public ResumableSub_ReadPrivateData(erp80.library.erprun parent,boolean _shared,String _programid,String _slot,String _separator,String _subkey) {
this.parent = parent;
this._shared = _shared;
this._programid = _programid;
this._slot = _slot;
this._separator = _separator;
this._subkey = _subkey;
}
erp80.library.erprun parent;
boolean _shared;
String _programid;
String _slot;
String _separator;
String _subkey;
String _resu = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
this.catchState = 8;
// Shared is sent as "1" or "0", followed by program, slot and subkey.
Common.WaitFor("complete", ba, this, parent._asp3("2","ErpPublic","ReadPrivateData","\t"+(_shared ? "1" : "0")+"\t"+_programid+"\t"+_slot+"\t"+_subkey));
return;
case 1:
this.state = -1;
this.catchState = 0;
_resu = (String) result[0];
// The leading "1" is dropped: "1abc" gives "abc", and "1" alone gives "".
if (_resu.startsWith("1")) {
Common.ReturnFromResumableSub(this,(Object)(_resu.substring(1)));
 }else {
// Any other reply, including an error message from _asp3, gives "".
Common.ReturnFromResumableSub(this,(Object)(""));
 };
return;
case 8:
this.state = -1;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,(Object)(""));
return;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
public Common.ResumableSubWrapper _saveprivatedata(boolean _shared,String _programid,String _slot,String _data,String _subkey) throws Exception{
ResumableSub_SavePrivateData rsub = new ResumableSub_SavePrivateData(this,_shared,_programid,_slot,_data,_subkey);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Stores data under (program, slot, subKey) for the logged-in user (for all users when shared)
 * through ErpPublic.aspx SavePrivateData (reply "1" = stored): True when stored.
 */
public static class ResumableSub_SavePrivateData extends BA.ResumableSub {
public ResumableSub_SavePrivateData(erp80.library.erprun parent,boolean _shared,String _programid,String _slot,String _data,String _subkey) {
this.parent = parent;
this._shared = _shared;
this._programid = _programid;
this._slot = _slot;
this._data = _data;
this._subkey = _subkey;
}
erp80.library.erprun parent;
boolean _shared;
String _programid;
String _slot;
String _data;
String _subkey;
String _resu = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
try {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
this.catchState = 8;
// The data goes last, after the subkey, although it is the fourth argument.
Common.WaitFor("complete", ba, this, parent._asp3("2","ErpPublic","SavePrivateData","\t"+(_shared ? "1" : "0")+"\t"+_programid+"\t"+_slot+"\t"+_subkey+"\t"+_data));
return;
case 1:
this.state = -1;
this.catchState = 0;
_resu = (String) result[0];
// True only for the exact reply "1".
Common.ReturnFromResumableSub(this,(Object)(_resu.equals("1")));
return;
case 8:
this.state = -1;
this.catchState = 0;
erppublic._logerror2(ba,Common.LastException(ba));
Common.ReturnFromResumableSub(this,(Object)(Common.False));
return;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
/**
 * Records the sender, then answers SubNotFound for every name, so no sub of this class is reached
 * through this path.
 */
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
