/*
 * Numbers each submitted job with a rising counter, stores it by that task id and executes its
 * request on the shared client under the same id. The client's success and error events look the
 * job up by id and attach the response. _completejob then removes the entry, sets the result and
 * calls the job's _complete. _process_globals must run before the first submit, because it creates
 * _hc and _taskidtojob.
 */
package com.pelrador;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import anywheresoftware.b4h.okhttp.OkHttpResponse;

/**
 * Sends the httpjobs (B4A OkHttpUtils2 service module): one OkHttp client for the process. Its
 * replies arrive as hc_ResponseSuccess / hc_ResponseError on this module's BA (made on first use)
 * and complete the job, which raises JobDone on its target.
 */
public class httputils2service {
public static BA processBA;
public static Class<?> getObject() {
return httputils2service.class;
}
public static OkHttpClientWrapper _hc = null;
public static Map _taskidtojob = null;
public static int _taskcounter = 0;
public static String _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_taskidtojob = new Map();
_taskcounter = 0;
return "";
}
public static String _submitjob(httpjob _job) throws Exception{
// The first submit creates this module's BA and initializes the client with the event prefix "hc",
// so its replies reach the _hc_ subs below.
if (processBA == null) {
processBA = new BA(BA.applicationContext, null, null, "com.pelrador", "com.pelrador.httputils2service");
processBA.loadHtSubs(httputils2service.class);
_hc.Initialize("hc");
_taskidtojob.Initialize();
 };
// Task ids start at 1 and rise by one for each job in the process.
_taskcounter = (int) (_taskcounter+1);
_taskidtojob.Put((Object)(_taskcounter),(Object)(_job));
_hc.Execute(processBA,_job._getrequest(),_taskcounter);
return "";
}
public static String _hc_responsesuccess(OkHttpResponse _response,int _taskid) throws Exception{
httpjob _job = (httpjob)(_taskidtojob.Get((Object)(_taskid)));
_job._response = _response;
_completejob(_taskid,true,"");
return "";
}
public static String _hc_responseerror(OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
httpjob _job = (httpjob)(_taskidtojob.Get((Object)(_taskid)));
_job._response = _response;
_completejob(_taskid,false,_reason);
return "";
}
public static String _completejob(int _taskid,boolean _success,String _errormessage) throws Exception{
httpjob _job = (httpjob)(_taskidtojob.Get((Object)(_taskid)));
// The entry is removed before the job completes, so finished jobs are not kept in the map.
_taskidtojob.Remove((Object)(_taskid));
_job._success = _success;
_job._errormessage = _errormessage;
_job._complete(_taskid);
return "";
}
}
