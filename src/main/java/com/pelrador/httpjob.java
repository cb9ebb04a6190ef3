package com.pelrador;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpRequest;
import anywheresoftware.b4h.okhttp.OkHttpResponse;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One HTTP request (B4A OkHttpUtils2 HttpJob). Initialize, then PostString, PostBytes, Download or
 * Download2; httputils2service sends it and completes it, and JobDone(job) is raised on the target
 * with the job as sender, so "Wait For (job) JobDone" resumes. The reply is kept in memory.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.pelrador.httpjob");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.pelrador.httpjob.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public int _taskid = 0;
public OkHttpRequest _req = null;
public OkHttpResponse _response = null;
public String _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = new Object();
_taskid = 0;
_req = new OkHttpRequest();
_response = null;
return "";
}
/**
 * The target is a class instance or a module from X.getObject(); it gets the JobDone event.
 */
public String _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String _poststring(String _link,String _text) throws Exception{
_postbytes(_link,_text.getBytes("UTF8"));
return "";
}
public String _postbytes(String _link,byte[] _data) throws Exception{
_req.InitializePost2(_link,_data);
httputils2service._submitjob(this);
return "";
}
public String _download(String _link) throws Exception{
_req.InitializeGet(_link);
httputils2service._submitjob(this);
return "";
}
/**
 * GET with the parameters (name, value, name, value ...) URL-encoded (UTF-8) in the query string.
 */
public String _download2(String _link,String[] _parameters) throws Exception{
StringBuilderWrapper _sb = null;
int _i = 0;
_sb = new StringBuilderWrapper();
_sb.Initialize();
_sb.Append(_link).Append("?");
for (_i = 0; _i < _parameters.length; _i = _i + 2) {
if (_i > 0) {
_sb.Append("&");}
_sb.Append(java.net.URLEncoder.encode(_parameters[_i],"UTF8")).Append("=").Append(java.net.URLEncoder.encode(_parameters[_i+1],"UTF8"));
 }
_req.InitializeGet(_sb.ToString());
httputils2service._submitjob(this);
return "";
}
public OkHttpRequest _getrequest() throws Exception{
return _req;
}
public String _getstring() throws Exception{
byte[] _b = _response.GetBytes();
return Common.BytesToString(_b,(int) (0),_b.length,"UTF8");
}
public File.InputStreamWrapper _getinputstream() throws Exception{
File.InputStreamWrapper _in = null;
byte[] _b = _response.GetBytes();
_in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_b,(int) (0),_b.length);
return _in;
}
public String _release() throws Exception{
_response = null;
return "";
}
/**
 * Called by httputils2service once _success and _errormessage are set. JobDone is raised on the BA
 * where the target's Wait For is registered: a module's static processBA or the instance's ba.
 */
public String _complete(int _id) throws Exception{
BA _targetba = null;
_taskid = _id;
if (_target instanceof Class) {
_targetba = (BA) ((Class<?>) _target).getField("processBA").get(null);
 }else {
_targetba = ((B4AClass.ImplB4AClass) _target).ba;
 };
_targetba.raiseEventFromUI(this,"jobdone",this);
return "";
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
