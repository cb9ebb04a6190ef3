package com.pelrador;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Shares files with other apps (B4A FileProvider class). From Android 7 (API 24) the files go in the
 * folder "shared" of the internal files and are handed out as content:// Uris of
 * androidx.core.content.FileProvider (authority "<package>.provider", paths in
 * res/xml/provider_paths.xml); before that as file:// Uris of an external folder.
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.pelrador.fileprovider");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.pelrador.fileprovider.class).invoke(this, new Object[] {null});
return;
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public String _sharedfolder = "";
public boolean _usefileprovider = false;
public String _class_globals() throws Exception{
_sharedfolder = "";
_usefileprovider = false;
return "";
}
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_usefileprovider = android.os.Build.VERSION.SDK_INT>=24;
if (_usefileprovider) {
_sharedfolder = BA.ObjectToString(File.Combine(File.getDirInternal(),"shared"));
new java.io.File(_sharedfolder).mkdirs();
 }else {
_sharedfolder = new RuntimePermissions().GetSafeDirDefaultExternal("shared");
 };
return "";
}
/**
 * The Uri (android.net.Uri) of a file in the shared folder.
 */
public Object _getfileuri(String _filename) throws Exception{
java.io.File _f = new java.io.File(_sharedfolder,_filename);
if (_usefileprovider) {
return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,BA.applicationContext.getPackageName()+".provider",_f);};
return android.net.Uri.fromFile(_f);
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
