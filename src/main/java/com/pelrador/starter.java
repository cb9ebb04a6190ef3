/*
 * Runs the process-wide Android service that owns the app's shared state and its server helpers. A
 * broadcast receiver forwards intents into the service, and its lifecycle callbacks build the BA
 * runtime once per process, raise service_create and service_start, and hand control to the static
 * underscore-prefixed subs. Static fields hold the page registry, the log buffer, the socket and
 * stream for command sending, the notification and the server URL; _process_globals creates them
 * and _service_create fills them from settings. Server calls are resumable subs that build a
 * request string, post or download it through httpjob, wait for jobdone and resume with the reply.
 * _runasp0, 1, 3, 4 and 5 share one envelope of encrypted credentials, fixed-width length fields,
 * SQL or function text and parameters, which is gzip-compressed and Base64-encoded when large.
 */
package com.pelrador;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.CompressedStreams;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erprun;

import java.lang.reflect.Method;
import java.util.Arrays;

import mellania.BtAutoPair;

/**
 * Lifecycle callbacks run on the one instance stored in mostCurrent, while almost every sub and
 * field is static, so other modules call them through the class without holding a reference to the
 * service.
 */
public class starter extends Service {

    /**
     * Only relays the broadcast: it starts the service with the received intent attached under
     * b4a_internal_intent, so the original intent travels with the start request instead of being
     * handled in the receiver.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            // A null intent is simply not attached; the service is still started, only without the
            // extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }

    }

    /**
     * Set in every onCreate to the running instance; _notificationshow, _notificationcancel and
     * _service_destroy reach the instance's ServiceHelper through it, so they depend on the
     * service having been created at least once.
     */
    static starter mostCurrent;
    /**
     * Built once per process by the first onCreate and kept afterwards; every static sub and
     * resumable sub raises events, waits, sleeps and records exceptions through it.
     */
    public static BA processBA;
    /**
     * Per-instance helper rebuilt on each onCreate and used for StartForeground and
     * StopForeground.
     */
    private ServiceHelper _service;

    /**
     * The class object passed as the module reference to httpjob._initialize and
     * _merp._initialize, alongside processBA.
     */
    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null check makes the runtime setup inside the block run once per process; a later
        // re-creation of the service reuses processBA and only repeats the per-instance steps that
        // follow the block.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.pelrador", "com.pelrador.starter");
            // In shell mode the SHELL event is raised before the process globals are initialized.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class<?> jo;
                // Loads the main module by package name plus .main and calls its static
                // initializeProcessGlobals reflectively; any failure, including an absent class or
                // method, is rethrown unchecked and aborts the service creation.
                jo = Class.forName(BA.applicationContext.getPackageName() + ".main");
                jo.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            // Indexes this class's subs into htSubs, the table that handleStart consults to find
            // service_start and to check whether it takes a parameter.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
            // An uncaught exception goes to Application_Error; True lets the system end the process.
            final Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
            // The handler that was in place before this one was captured just above, so it can
            // still be called after the event; when none existed it is null and the event is the
            // only reaction to the exception.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
                // The B4AException wrapper is what the application_error sub receives as its first
                // argument.
                B4AException ex = new B4AException();
                // Throwables that are not Exceptions, such as Errors, are wrapped, so the wrapper
                // always holds an Exception.
                ex.setObject(e instanceof Exception ? (Exception) e : new Exception(e));
                // The full stack trace is rendered to text and passed as the second event
                // argument, which _application_error appends to _logs.
                java.io.StringWriter trace = new java.io.StringWriter();
                e.printStackTrace(new java.io.PrintWriter(trace));
                // Only an explicit False from the event stops the exception from reaching the
                // previous handler; True, or a null result when no handler ran, passes it on.
                // _application_error returns false when erppublic._landinguserno is non-empty, so
                // in that case the error is shown as a toast and the previous handler is not
                // called.
                if (!Boolean.FALSE.equals(processBA.raiseEvent(null, "application_error", ex, trace.toString())) && system != null)
                    system.uncaughtException(t, e);
            });
        }
        // These steps run on every creation, so processBA always points at the current instance
        // even when the runtime was built by an earlier one.
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.pelrador.starter", processBA, _service, Common.Density);
        }
        // The runtime is marked as not paused before service_create is raised; the deferred start
        // path in onStartCommand repeats the same step.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raises service_create, which runs _service_create and its settings loading.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When StarterHelper.runWaitForLayouts returns false the instance stops itself right after
        // raising service_create; the logged text names this case a spontaneous creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The legacy onStart entry delegates to onStartCommand with zero flags and start id, so
        // both entry points follow one path.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // StarterHelper.onStartCommand receives the start logic as a Runnable; when it returns
        // false the start is not run now but queued as a wait-for-layout task.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                starter.this.handleStart(intent);
            }
        })) {
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    // The queued task raises service_create again before handleStart, so the
                    // create handler has run when service_start follows; removeWaitForLayout comes
                    // last, after the start has been handled.
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    starter.this.handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY asks Android not to recreate the service after its process is killed
        // unless start intents are pending, so a later start comes from a new broadcast or an
        // explicit start.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Forwards removal of the app's task as the service_taskremoved event after the base class
        // has handled it.
        processBA.raiseEvent(null, "service_taskremoved");
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // Looks the service_start handler up in htSubs; without one nothing is raised. When it
        // declares a parameter, as _service_start does with its IntentWrapper, the starting intent
        // is unwrapped and passed; otherwise the sub is raised with no arguments.
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onTimeout(int startId) {
        BA.LogInfo("** Service (starter) Timeout **");
        // The start id is passed in a map under the key StartId, so a service_timeout handler
        // reads it from that key.
        Map param = new Map();
        param.Initialize();
        param.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", param);
    }

    @Override
    public void onDestroy() {
        // Only logs; service_destroy is not raised here, so _service_destroy's notification
        // cleanup does not run from this callback.
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; clients can only start the service.
        return null;
    }

    public Common __c = null;
    public static String _p_printname = "";
    /**
     * Reader started in _service_create whose output arrives in _logcat_logcatdata through the
     * logcat event prefix.
     */
    public static Phone.LogCat _logcat = null;
    public static boolean _likeprintbmp = false;
    /**
     * Text buffer of captured log output and crash traces; _logcat_logcatdata keeps it near 4000
     * characters and _application_error appends stack traces.
     */
    public static StringBuilderWrapper _logs = null;
    /**
     * Asynchronous stream over _socket2, set up after each successful connection in
     * _tosendcommand2 with the prefix astreams2, which routes its events to _astreams2_newdata,
     * _astreams2_error and _astreams2_terminated.
     */
    public static AsyncStreams _astreams2 = null;
    public static SocketWrapper _socket2 = null;
    /**
     * Written as the first field of every message built by _senddata2; _process_globals sets it to
     * 5990.
     */
    public static int _sockportno = 0;
    /**
     * Re-entry guard for _tosendcommand2, set when a connection attempt starts and cleared when
     * its first result arrives.
     */
    public static boolean _tryingtoconnect2 = false;
    /**
     * Server address read from settings in _service_create and used directly by _runwebasp,
     * _connect and _getdatetime; several subs cut it after its last slash to address sibling paths
     * on the same server.
     */
    public static String _webserverurl = "";
    /**
     * Registry of open pages keyed by page name, holding objects that expose a finish method;
     * filled by _addthis and emptied by _delthis and _exitall.
     */
    public static Map _mapact = null;
    /**
     * Helper used for toasts and message boxes throughout; it is initialized in _service_create,
     * so messages shown before that point have no initialized helper behind them.
     */
    public static erpsystem _merp = null;
    public static NotificationWrapper _notification1 = null;
    /**
     * Object attached to the current foreground notification, set by _notificationshow and reset
     * to Common.Null when the notification is cancelled or the service cleaned up.
     */
    public static Object _notificationobj = null;
    /**
     * File provider whose shared folder receives the downloaded package in _sendinstallintent and
     * is also copied into erppublic._sharedfolder.
     */
    public static fileprovider _provider = null;
    public static byte _isfirst = 0;
    public static List _m_loadmold = null;
    public static List _m_loadkey = null;
    public static List _m_loadobject = null;
    public static int _m_width = 0;
    public static int _m_height = 0;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public erpboot _erpboot = null;
    public erpgdximage _erpgdximage = null;
    public erpimage _erpimage = null;
    public erploadmold _erploadmold = null;
    public erppreview _erppreview = null;
    public erpprinter _erpprinter = null;
    public erpset _erpset = null;
    public erpsetquick _erpsetquick = null;
    public erpsound _erpsound = null;
    public erpwebview _erpwebview = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Registers a page object under a name, first finishing and removing any page already stored
     * under that name, so at most one object is kept per name. The map is initialized lazily on
     * the first call. Any error is logged through _logerror2 and the sub still returns an empty
     * string.
     */
    public static String _addthis(Object _obj, String _pagename) throws Exception {
        Reflection _r = null;
        try {
            if (!_mapact.IsInitialized()) {
                _mapact.Initialize();
            }
            // an already open page with the same name is closed first
            if (_mapact.ContainsKey(_pagename)) {
                _r = new Reflection();
                // Reflection calls finish with no arguments on the stored object; an object
                // without that method throws here, the error is only logged, and the entry is
                // still removed and replaced.
                _r.Target = _mapact.Get(_pagename);
                try {
                    _r.RunMethod("finish");
                } catch (Exception e) {
                    processBA.setLastException(e);
                    erppublic._logerror2(processBA, Common.LastException(processBA));
                }
                _mapact.Remove(_pagename);
            }
            // The new object is stored even when finishing the old one failed.
            _mapact.Put(_pagename, _obj);
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
        }
        return "";
    }

    /**
     * Handler for the application_error event raised by the uncaught-exception handler in
     * onCreate. It stops the LogCat reader and appends the trace to _logs. With an empty
     * erppublic._landinguserno it returns true, so the previous handler receives the exception;
     * otherwise it shows the error message as a long toast and returns false, so the previous
     * handler is not called.
     */
    public static boolean _application_error(B4AException _e, String _erroroocsn) throws Exception {
        // Thread.sleep is called reflectively for 500 ms on the thread raising the event, before
        // LogCatStop ends further deliveries to _logcat_logcatdata.
        new JavaObject().InitializeStatic("java.lang.Thread").RunMethod("sleep", new Object[] {500L});
        Phone.LogCat.LogCatStop();
        _logs.Append(_erroroocsn);
        if (erppublic._landinguserno.length() == 0) {
            return true;
        }
        _merp._toastmessageshow2("\u9519\u8bef:" + _e.getMessage(), true);
        return false;
    }

    /**
     * Both a stream error and the remote side closing (_astreams2_terminated) close the socket, so
     * the next _tosendcommand2 has to connect again.
     */
    public static String _astreams2_error() throws Exception {
        _closesocket2();
        return "";
    }

    /**
     * Handles data arriving on _astreams2. Only messages whose text begins with four exclamation
     * marks are used; their remainder is Base64 text whose decoded bytes hold an 8-byte prefix
     * followed by a zlib stream, and the decompressed UTF-8 text is shown as a short toast. Any
     * other message is ignored.
     */
    public static String _astreams2_newdata(byte[] _buffer) throws Exception {
        StringUtils _sbu = null;
        CompressedStreams _comp = null;
        ByteConverter _conv = null;
        String _data = "";
        byte[] _b = null;
        byte[] _newbuffer = null;
        try {
            // The whole buffer is decoded as UTF-8 first; a message shorter than four characters
            // makes the substring check throw, and the catch logs it and drops the data.
            _data = Common.BytesToString(_buffer, 0, _buffer.length, "UTF8");
            // "!!!!" marks compressed text sent from the remote side
            if (_data.substring(0, 4).equals("!!!!")) {
                _sbu = new StringUtils();
                _comp = new CompressedStreams();
                // The four marker characters are cut off before Base64 decoding.
                _b = _sbu.DecodeBase64(_data.substring(4));
                // The first 8 decoded bytes are skipped: 108 decoded bytes leave 100 bytes copied
                // from offset 8 for decompression, while fewer than 8 bytes give a negative length
                // and the allocation throws into the catch.
                int _len = _b.length - 8;
                _newbuffer = new byte[_len];
                _conv = new ByteConverter();
                _conv.ArrayCopy(_b, 8, _newbuffer, 0, _len);
                _b = _comp.DecompressBytes(_newbuffer, "zlib");
                _merp._toastmessageshow2(_conv.StringFromBytes(_b, "UTF8"), false);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
        }
        return "";
    }

    public static String _astreams2_terminated() throws Exception {
        _closesocket2();
        return "";
    }

    /**
     * Calls PackageManager.canRequestPackageInstalls through JavaObject on the service context.
     * That method exists only from API 26, which is why its caller checks erppublic._sdkversion
     * first. Any exception is logged and answered with true, so a failed query does not stop the
     * installation checks.
     */
    public static boolean _canrequestpackageinstalls() throws Exception {
        JavaObject _jo = null;
        JavaObject _pm = null;
        try {
            _jo = new JavaObject();
            _jo.InitializeContext(processBA);
            _pm = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                    _jo.RunMethod("getPackageManager", (Object[]) Common.Null));
            return BA.ObjectToBoolean(_pm.RunMethod("canRequestPackageInstalls", (Object[]) Common.Null));
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
            return true;
        }
    }

    /**
     * Starts the resumable sub at once with processBA, so it runs synchronously up to its first
     * wait or return, and gives the caller a wrapper it can wait on with the complete event, whose
     * argument is the value passed to ReturnFromResumableSub.
     */
    public static Common.ResumableSubWrapper _checkinstallationrequirements(boolean _cancel) throws Exception {
        ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null, _cancel);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State-machine form of a resumable sub: resume loops over state, each case does one step and
     * picks the next state, and it returns whenever it waits or finishes. catchState is the state
     * an exception jumps to; while it is zero the exception is rethrown. The result is false for
     * unwritable external storage, for disabled unknown sources below API 26, or on an exception,
     * and true otherwise, including after the install-permission prompt.
     */
    public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
        public ResumableSub_CheckInstallationRequirements(starter parent, boolean _cancel) {
            this.parent = parent;
            this._cancel = _cancel;
        }

        /**
         * The static factory passes null, and resume does not use this reference.
         */
        starter parent;
        boolean _cancel;
        IntentWrapper _in = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            break;
                        // From here an exception sends control to state 19, which logs it and
                        // returns false.
                        case 1:
                            state = 20;
                            catchState = 19;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 19;
                            break;
                        case 4:
                            state = 17;
                            // Checks run in a fixed order and stop at the first failure: writable
                            // external storage, then from API 26 the per-app install permission,
                            // then the unknown-sources setting, which _checknonmarketappsenabled
                            // reports as enabled from API 26 onward.
                            if (!File.getExternalWritable()) {
                                state = 6;
                                break;
                            }
                            if (erppublic._sdkversion >= 26 && !_canrequestpackageinstalls()) {
                                state = 8;
                                break;
                            }
                            if (!_checknonmarketappsenabled()) {
                                state = 14;
                                break;
                            }
                            state = 16;
                            break;
                        case 6:
                            state = 17;
                            _merp._toastmessageshow2("\u5b58\u50a8\u5361\u4e0d\u53ef\u7528", false);
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 8:
                            state = 9;
                            // Shows a prompt toast and continues instead of returning, so the
                            // settings page can be opened next.
                            _merp._toastmessageshow2("\u8bf7\u5f00\u901a\u5b89\u88c5\u5e94\u7528\u7a0b\u5e8f\u6743\u9650", false);
                            break;
                        case 9:
                            state = 12;
                            // With _cancel true the settings page is skipped; the sub then goes to
                            // state 12 and returns true as well.
                            if (!_cancel) {
                                state = 11;
                            }
                            break;
                        case 11:
                            state = 12;
                            _in = new IntentWrapper();
                            // Opens the per-app unknown-sources settings screen with a package:
                            // data URI built from this app's package name.
                            _in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                    "package:" + B4AApplication.getPackageName());
                            Common.StartActivity(processBA, _in.getObject());
                            // Suspends until an activity_resume event is raised; state 21 then
                            // moves to state 12, which returns true without checking the
                            // permission again.
                            Common.WaitFor("activity_resume", processBA, this, null);
                            state = 21;
                            return;
                        case 12:
                            state = 17;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 14:
                            state = 17;
                            _merp._toastmessageshow2("\u8bf7\u542f\u7528\u975e\u5e02\u573a\u5e94\u7528\u7a0b\u5e8f\u7684\u5b89\u88c5\u6743\u9650", false);
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 16:
                            state = 17;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 17:
                            state = 20;
                            break;
                        case 19:
                            state = 20;
                            catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 20:
                            state = -1;
                            catchState = 0;
                            break;
                        case 21:
                            state = 12;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Reports whether installs from unknown sources are allowed. From API 26 that global setting
     * is replaced by the per-app permission checked in _canrequestpackageinstalls, so true is
     * returned. API 17 to 20 read install_non_market_apps from Settings.Global through the content
     * resolver; below 17 and from 21 to 25 it is read with Phone.GetSettings. Only the text 1
     * counts as enabled; any exception, including a null value reaching equals, is logged and
     * yields false.
     */
    public static boolean _checknonmarketappsenabled() throws Exception {
        JavaObject _jo = null;
        JavaObject _res = null;
        JavaObject _global = null;
        try {
            if (erppublic._sdkversion >= 26) {
                return true;
            }
            if (erppublic._sdkversion >= 17 && erppublic._sdkversion < 21) {
                _jo = new JavaObject();
                _jo.InitializeContext(processBA);
                _res = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                        _jo.RunMethod("getContentResolver", (Object[]) Common.Null));
                _global = new JavaObject();
                _global.InitializeStatic("android.provider.Settings.Global");
                return _global.RunMethod("getString", new Object[] {_res.getObject(), "install_non_market_apps"})
                        .equals("1");
            }
            return Phone.GetSettings("install_non_market_apps").equals("1");
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
            return false;
        }
    }

    // Target of the "complete" Wait For events.
    public static void _complete(boolean _success) throws Exception {
    }

    public static String _closesocket2() throws Exception {
        _socket2.Close();
        return "";
    }

    /**
     * Starts the command handling without returning a wrapper, so callers cannot wait for the save
     * to finish.
     */
    public static void _cmdback(String _mcommand, String _pattern) throws Exception {
        ResumableSub_cmdBack rsub = new ResumableSub_cmdBack(null, _mcommand, _pattern);
        rsub.resume(processBA, null);
    }

    /**
     * Splits a command text and, when its first field is SavePrivateData, saves data through
     * erprun and waits for that save's complete event; any other first field ends the sub with no
     * action.
     */
    public static class ResumableSub_cmdBack extends BA.ResumableSub {
        public ResumableSub_cmdBack(starter parent, String _mcommand, String _pattern) {
            this.parent = parent;
            this._mcommand = _mcommand;
            this._pattern = _pattern;
        }

        starter parent;
        String _mcommand;
        String _pattern;
        String[] _c = null;
        erprun _run = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            // An empty array is created so _c exists before the split replaces it.
                            _c = new String[0];
                            Arrays.fill(_c, "");
                            break;
                        case 1:
                            state = 16;
                            catchState = 15;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 15;
                            // The pattern and a space are appended before splitting; when the
                            // pattern matches its own text, as a tab does, SavePrivateData, 1, a,
                            // b, c and d joined by tabs split into those six fields plus a last
                            // element holding the space.
                            _c = Regex.Split(_pattern, _mcommand + _pattern + " ");
                            break;
                        case 4:
                            state = 13;
                            // switchObjectToInt returns the position of the matching option, so 0
                            // means the first field equals SavePrivateData. A command with fewer
                            // than six fields throws on the index access below and is logged by
                            // state 15.
                            if (BA.switchObjectToInt(_c[0], "SavePrivateData") == 0) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            _run = new erprun();
                            _run._initialize(processBA);
                            break;
                        case 7:
                            state = 12;
                            // The second field chooses the flag passed to _saveprivatedata: only
                            // the text 1 gives true, any other text false.
                            if (_c[1].equals("1")) {
                                state = 9;
                            } else {
                                state = 11;
                            }
                            break;
                        case 9:
                            state = 12;
                            Common.WaitFor("complete", processBA, this,
                                    _run._saveprivatedata(true, _c[2], _c[3], _c[4], _c[5]));
                            state = 17;
                            return;
                        case 11:
                            state = 12;
                            Common.WaitFor("complete", processBA, this,
                                    _run._saveprivatedata(false, _c[2], _c[3], _c[4], _c[5]));
                            state = 18;
                            return;
                        case 12:
                            state = 13;
                            break;
                        case 13:
                            state = 16;
                            break;
                        case 15:
                            state = 16;
                            catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            break;
                        case 16:
                            state = -1;
                            catchState = 0;
                            break;
                        case 17:
                            state = 12;
                            _resuboolean = (Boolean) result[0];
                            break;
                        case 18:
                            state = 12;
                            _resuboolean = (Boolean) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts the connection probe and returns its wrapper; the complete event carries a boolean.
     */
    public static Common.ResumableSubWrapper _connect(String _url, int _timeout) throws Exception {
        ResumableSub_Connect rsub = new ResumableSub_Connect(null, _url, _timeout);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Probes the server by posting the text 018. An empty URL falls back to _webserverurl and a
     * zero timeout to 6000 ms. When the reply text is exactly 8 the result is the delivered job's
     * success flag; any other reply, or an exception, gives false. Both job references are
     * released before the result is returned.
     */
    public static class ResumableSub_Connect extends BA.ResumableSub {
        public ResumableSub_Connect(starter parent, String _url, int _timeout) {
            this.parent = parent;
            this._url = _url;
            this._timeout = _timeout;
        }

        starter parent;
        String _url;
        int _timeout;
        boolean _result = false;
        httpjob _aspjob = null;
        httpjob _hjop = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _result = false;
                            _aspjob = new httpjob();
                            _aspjob._initialize(processBA, "", starter.getObject());
                            break;
                        case 1:
                            state = 19;
                            catchState = 18;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 18;
                            break;
                        case 4:
                            state = 7;
                            if (_url.length() == 0) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            // Only an empty string triggers the fallback; a null URL would throw
                            // on length and end in state 18 with false.
                            _url = _webserverurl;
                            break;
                        case 7:
                            state = 10;
                            if (_timeout == 0) {
                                state = 9;
                            }
                            break;
                        case 9:
                            state = 10;
                            _timeout = 6000;
                            break;
                        case 10:
                            state = 11;
                            // The timeout is applied to the request created by the post, then the
                            // sub waits for jobdone; state 20 stores the delivered job in _hjop
                            // before the reply is checked.
                            _aspjob._poststring(_url, "018");
                            _aspjob._getrequest().setTimeout(_timeout);
                            Common.WaitFor("jobdone", processBA, this, _aspjob);
                            state = 20;
                            return;
                        case 11:
                            state = 16;
                            // The reply text is read from _aspjob while the success flag comes
                            // from _hjop, the job delivered by jobdone.
                            if (_aspjob._getstring().equals("8")) {
                                state = 13;
                            } else {
                                state = 15;
                            }
                            break;
                        case 13:
                            state = 16;
                            _result = _hjop._success;
                            break;
                        case 15:
                            state = 16;
                            _result = false;
                            break;
                        case 16:
                            state = 19;
                            _hjop._release();
                            break;
                        case 18:
                            state = 19;
                            catchState = 0;
                            _result = false;
                            break;
                        case 19:
                            state = -1;
                            catchState = 0;
                            _aspjob._release();
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 20:
                            state = 11;
                            _hjop = (httpjob) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Finishes and unregisters one page by name. An uninitialized map is initialized and the sub
     * returns at once, since it holds no pages yet; an unknown name changes nothing. A failure
     * inside finish is logged and the entry is still removed.
     */
    public static String _delthis(String _pagename) throws Exception {
        Reflection _r = null;
        if (!_mapact.IsInitialized()) {
            _mapact.Initialize();
            return "";
        }
        if (_mapact.ContainsKey(_pagename)) {
            _r = new Reflection();
            _r.Target = _mapact.Get(_pagename);
            try {
                _r.RunMethod("finish");
            } catch (Exception e) {
                processBA.setLastException(e);
                erppublic._logerror2(processBA, Common.LastException(processBA));
            }
            _mapact.Remove(_pagename);
        }
        return "";
    }

    /**
     * Starts the download-and-prepare sequence; the complete event carries true only when a large
     * enough package file is in place.
     */
    public static Common.ResumableSubWrapper _downandsetup(boolean _cancel) throws Exception {
        ResumableSub_DownAndSetup rsub = new ResumableSub_DownAndSetup(null, _cancel);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Finds the package address, checks the installation requirements, deletes any old ERP80.apk
     * in the internal folder and downloads the new one through erprun._aspdown. It returns true
     * only when the download reported a result and the file is present and above a size threshold;
     * every other outcome, and any exception, gives false.
     */
    public static class ResumableSub_DownAndSetup extends BA.ResumableSub {
        public ResumableSub_DownAndSetup(starter parent, boolean _cancel) {
            this.parent = parent;
            this._cancel = _cancel;
        }

        starter parent;
        boolean _cancel;
        String _mdownurl = "";
        boolean _result = false;
        erprun _run = null;
        String _resu = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 32;
                            catchState = 31;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 31;
                            break;
                        case 4:
                            state = 9;
                            // registered devices ask the server for the download address
                            if (erppublic._phonenumber.length() > 0) {
                                // The address is fetched only when erppublic._phonenumber is
                                // non-empty; otherwise it is built locally in state 8.
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            Common.WaitFor("complete", processBA, this,
                                    _downurl(erppublic._appdownfields, "", "/down/erp80.apk"));
                            state = 33;
                            return;
                        case 8:
                            state = 9;
                            _mdownurl = _webserverurl.substring(0, _webserverurl.lastIndexOf("/")) + "/down/ERP80.apk";
                            break;
                        case 9:
                            state = 10;
                            // Waits for _checkinstallationrequirements with the caller's _cancel
                            // flag; state 34 stores its boolean, and false ends the sub before
                            // anything is downloaded.
                            Common.WaitFor("complete", processBA, this, _checkinstallationrequirements(_cancel));
                            state = 34;
                            return;
                        case 10:
                            state = 29;
                            if (_result) {
                                state = 12;
                            } else {
                                state = 28;
                            }
                            break;
                        case 12:
                            state = 13;
                            _run = new erprun();
                            _run._initialize(processBA);
                            break;
                        case 13:
                            state = 16;
                            // An old package is deleted first so the existence and size test after
                            // the download can only see the new file.
                            if (File.Exists(File.getDirInternal(), "ERP80.apk")) {
                                state = 15;
                            }
                            break;
                        case 15:
                            state = 16;
                            File.Delete(File.getDirInternal(), "ERP80.apk");
                            break;
                        case 16:
                            state = 17;
                            // Shows the address as a toast, then waits for _aspdown to write
                            // ERP80.apk into the internal folder; its string result is kept in
                            // _resu by state 35.
                            _merp._toastmessageshow2("\u6b63\u5728\u4e0b\u8f7d:" + _mdownurl, false);
                            Common.WaitFor("complete", processBA, this,
                                    _run._aspdown(_mdownurl, File.getDirInternal(), "ERP80.apk"));
                            state = 35;
                            return;
                        case 17:
                            state = 26;
                            // An empty string from the download counts as failure without looking
                            // at the file.
                            if (_resu.length() > 0) {
                                state = 19;
                            } else {
                                state = 25;
                            }
                            break;
                        case 19:
                            state = 20;
                            break;
                        case 20:
                            state = 23;
                            // The file must exist and exceed 8098000 bytes; a 5000000-byte file
                            // returns false even though the download reported a result.
                            if (File.Exists(File.getDirInternal(), "ERP80.apk")
                                    && File.Size(File.getDirInternal(), "ERP80.apk") > 8098000L) {
                                state = 22;
                            }
                            break;
                        case 22:
                            state = 23;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 23:
                            state = 26;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 25:
                            state = 26;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 26:
                            state = 29;
                            break;
                        case 28:
                            state = 29;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 29:
                            state = 32;
                            break;
                        case 31:
                            state = 32;
                            catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 32:
                            state = -1;
                            catchState = 0;
                            break;
                        case 33:
                            state = 9;
                            _mdownurl = (String) result[0];
                            break;
                        case 34:
                            state = 10;
                            _result = (Boolean) result[0];
                            break;
                        case 35:
                            state = 17;
                            _resu = (String) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts the address lookup; the complete event carries the chosen address string.
     */
    public static Common.ResumableSubWrapper _downurl(String _mfields, String _mdefa, String _mpara) throws Exception {
        ResumableSub_DownUrl rsub = new ResumableSub_DownUrl(null, _mfields, _mdefa, _mpara);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Asks the server for a download address with command 07 and takes the first element of the
     * reply list. When that is empty, or the request or the list access throws, _mdefa is used if
     * it is non-empty, otherwise the server base plus _mpara, so base/Connect.aspx with
     * /down/erp80.apk gives base/down/erp80.apk.
     */
    public static class ResumableSub_DownUrl extends BA.ResumableSub {
        public ResumableSub_DownUrl(starter parent, String _mfields, String _mdefa, String _mpara) {
            this.parent = parent;
            this._mfields = _mfields;
            this._mdefa = _mdefa;
            this._mpara = _mpara;
        }

        starter parent;
        String _mfields;
        String _mdefa;
        String _mpara;
        StringBuilderWrapper _sb = null;
        String _mdownurl = "";
        List _listrs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _sb = new StringBuilderWrapper();
                            _mdownurl = "";
                            break;
                        case 1:
                            state = 10;
                            catchState = 9;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 9;
                            _sb.Initialize();
                            // Each field is preceded by a tab, so the parameter text begins with a
                            // tab right after the command code.
                            _sb.Append("\t").Append(_mfields);
                            break;
                        case 4:
                            state = 7;
                            if (erppublic._phonenumber.length() > 0) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            _sb.Append("\t").Append(erppublic._phonenumber);
                            break;
                        case 7:
                            state = 10;
                            // Command 07 is numerically below 50, so _runwebasp returns the reply
                            // as one plain string in a list instead of parsing JSON; state 20
                            // takes that string.
                            Common.WaitFor("complete", processBA, this, _runwebasp("07", _sb.ToString()));
                            state = 20;
                            return;
                        case 9:
                            state = 10;
                            catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            break;
                        case 10:
                            state = 19;
                            catchState = 0;
                            // Reached both after a reply and after a logged exception; catchState
                            // is cleared so errors in the fallback are no longer caught.
                            if (_mdownurl.length() == 0) {
                                state = 12;
                            }
                            break;
                        case 12:
                            state = 13;
                            break;
                        case 13:
                            state = 18;
                            if (_mdefa.length() > 0) {
                                state = 15;
                            } else {
                                state = 17;
                            }
                            break;
                        case 15:
                            state = 18;
                            _mdownurl = _mdefa;
                            break;
                        case 17:
                            state = 18;
                            _mdownurl = _webserverurl.substring(0, _webserverurl.lastIndexOf("/")) + _mpara;
                            break;
                        case 18:
                            state = 19;
                            break;
                        case 19:
                            state = -1;
                            Common.ReturnFromResumableSub(this, _mdownurl);
                            return;
                        case 20:
                            state = 10;
                            _listrs = (List) result[0];
                            // An empty list throws here; catchState is still 9, so the error is
                            // logged and the fallback in state 10 is used.
                            _mdownurl = BA.ObjectToString(_listrs.Get(0));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Finishes every registered page and then re-initializes _mapact, which empties it. The keys
     * are read once before the loop and entries are not removed one by one; a failure in one
     * finish is logged and the loop continues with the next page.
     */
    public static String _exitall() throws Exception {
        Reflection _r = null;
        BA.IterableList _tempary = null;
        String _key = "";
        _r = new Reflection();
        _tempary = _mapact.Keys();
        final int groupLen = _tempary.getSize();
        for (int index = 0; index < groupLen; index++) {
            _key = BA.ObjectToString(_tempary.Get(index));
            _r.Target = _mapact.Get(_key);
            try {
                _r.RunMethod("finish");
            } catch (Exception e) {
                processBA.setLastException(e);
                erppublic._logerror2(processBA, Common.LastException(processBA));
            }
        }
        _mapact.Initialize();
        return "";
    }

    /**
     * Starts the server-time request; the complete event carries a boolean.
     */
    public static Common.ResumableSubWrapper _getdatetime(String _url) throws Exception {
        ResumableSub_GetDateTime rsub = new ResumableSub_GetDateTime(null, _url);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Requests the server time and stores in erppublic._timedifference how far the server clock is
     * from the device clock. An empty URL falls back to _webserverurl. The result is true whenever
     * the job completes, even when it failed or returned nothing, in which case the stored
     * difference is left unchanged; only an exception, through state 17, gives false.
     */
    public static class ResumableSub_GetDateTime extends BA.ResumableSub {
        public ResumableSub_GetDateTime(starter parent, String _url) {
            this.parent = parent;
            this._url = _url;
        }

        starter parent;
        String _url;
        httpjob _aspjob = null;
        boolean _result = false;
        httpjob _hjop = null;
        String _mdatetime = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _aspjob = new httpjob();
                            _result = false;
                            break;
                        case 1:
                            state = 4;
                            if (_url.length() == 0) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            _url = _webserverurl;
                            break;
                        case 4:
                            state = 5;
                            _aspjob._initialize(processBA, "", starter.getObject());
                            break;
                        case 5:
                            state = 18;
                            catchState = 17;
                            state = 7;
                            break;
                        case 7:
                            state = 8;
                            catchState = 17;
                            // Posts the text 00? with a 3000 ms timeout and suspends until
                            // jobdone; state 19 stores the delivered job.
                            _aspjob._poststring(_url, "00?");
                            _aspjob._getrequest().setTimeout(3000);
                            Common.WaitFor("jobdone", processBA, this, _aspjob);
                            state = 19;
                            return;
                        case 8:
                            state = 15;
                            if (_hjop._success) {
                                state = 10;
                            }
                            break;
                        case 10:
                            state = 11;
                            _mdatetime = _hjop._getstring();
                            break;
                        case 11:
                            state = 14;
                            if (_mdatetime.length() > 0) {
                                state = 13;
                            }
                            break;
                        case 13:
                            state = 14;
                            // setDateFormat changes the process-wide pattern used by later
                            // DateParse and Date calls everywhere. Example: a reply 60000 ms ahead
                            // of the device sets _timedifference to 60000, which the _runasp subs
                            // add to DateTime.getNow when they derive their key year.
                            DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
                            // offset between server time and the device clock
                            erppublic._timedifference = DateTime.DateParse(_mdatetime) - DateTime.getNow();
                            break;
                        case 14:
                            state = 15;
                            break;
                        case 15:
                            state = 18;
                            _hjop._release();
                            // Set on both the success and the failure path of the job, so only the
                            // exception path reports false.
                            _result = true;
                            break;
                        case 17:
                            state = 18;
                            catchState = 0;
                            _result = false;
                            break;
                        case 18:
                            state = -1;
                            catchState = 0;
                            _aspjob._release();
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 19:
                            state = 8;
                            _hjop = (httpjob) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    // Target of the "jobdone" Wait For events.
    public static void _jobdone(httpjob _job) throws Exception {
    }

    // Target of the "activity_resume" Wait For event.
    public static void _activity_resume() throws Exception {
    }

    // Target of the "socket2_connected" Wait For event.
    public static void _socket2_connected(boolean _successful) throws Exception {
    }

    /**
     * Receives chunks from the LogCat reader started in _service_create and appends them to _logs;
     * errors are logged and the chunk is dropped.
     */
    public static String _logcat_logcatdata(byte[] _buffer, int _length) throws Exception {
        try {
            _logs.Append(Common.BytesToString(_buffer, 0, _length, "utf8"));
            // keep only the most recent part of the log
            if (_logs.getLength() > 5000) {
                // Example: 4900 characters plus a 300-character chunk give 5200, more than 5000,
                // so the first 1200 are removed and the newest 4000 stay; trimming to 4000 rather
                // than 5000 leaves room before the next trim.
                _logs.Remove(0, _logs.getLength() - 4000);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
        }
        return "";
    }

    /**
     * Leaves the foreground state through the current instance's ServiceHelper; unlike
     * _service_destroy it does not call Cancel(1). Any error, such as no instance yet in
     * mostCurrent, is logged.
     */
    public static String _notificationcancel() throws Exception {
        try {
            _notificationobj = Common.Null;
            mostCurrent._service.StopForeground(1);
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
        }
        return "";
    }

    /**
     * Builds notification 1 with auto-cancel on and insistence, sound and vibration off, shows it,
     * remembers _obj and promotes the service to the foreground with the same id, so repeated
     * calls update one notification rather than adding more. Errors are logged and the sub returns
     * an empty string.
     */
    public static String _notificationshow(String _msg, Object _obj) throws Exception {
        try {
            _notification1.Initialize2(2);
            _notification1.setAutoCancel(true);
            _notification1.setInsistent(false);
            _notification1.setSound(false);
            _notification1.setVibrate(false);
            _notification1.setIcon("icon");
            _notification1.SetInfo2New(processBA, BA.ObjectToCharSequence("\u7ee3\u82b1ERP"),
                    BA.ObjectToCharSequence(_msg), BA.ObjectToCharSequence(_msg), _obj);
            _notification1.Notify(1);
            // _notificationobj is set only after Notify succeeded, and StartForeground reuses the
            // same Notification object and id 1 through mostCurrent.
            _notificationobj = _obj;
            mostCurrent._service.StartForeground(1, (Notification) _notification1.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
        }
        return "";
    }

    /**
     * Creates the shared wrappers and resets flags and sizes; it only constructs objects, and
     * _service_create later initializes _logs and _merp. Calling it again replaces every shared
     * object, including the page registry and socket.
     */
    public static String _process_globals() throws Exception {
        _logs = new StringBuilderWrapper();
        _logcat = new Phone.LogCat();
        _astreams2 = new AsyncStreams();
        _socket2 = new SocketWrapper();
        _tryingtoconnect2 = false;
        _sockportno = 5990;
        _webserverurl = "";
        _mapact = new Map();
        _notification1 = new NotificationWrapper();
        _notificationobj = Common.Null;
        _provider = new fileprovider();
        _isfirst = (byte) 0;
        _m_loadmold = new List();
        _m_loadkey = new List();
        _m_loadobject = new List();
        _m_width = 0;
        _m_height = 0;
        _p_printname = "";
        _likeprintbmp = false;
        _merp = new erpsystem();
        return "";
    }

    /**
     * Writes AutoLoad=1 into ErpSet.ini in the internal folder, then starts the app's launch
     * activity when the package manager returns one; an uninitialized intent means there is no
     * launchable activity and nothing is started. Errors are logged.
     */
    public static String _resume() throws Exception {
        PackageManagerWrapper _p = null;
        IntentWrapper _intentobject = null;
        try {
            erppublic._writeini(processBA, "AutoLoad", "1", File.getDirInternal(), "ErpSet.ini");
            _p = new PackageManagerWrapper();
            _intentobject = _p.GetApplicationIntent(B4AApplication.getPackageName());
            if (_intentobject.IsInitialized()) {
                Common.StartActivity(processBA, _intentobject.getObject());
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
        }
        return "";
    }

    /**
     * Starts the remote restart; the complete event carries the boolean from _tosendcommand2, or
     * false.
     */
    public static Common.ResumableSubWrapper _restartiis() throws Exception {
        ResumableSub_RestartIIS rsub = new ResumableSub_RestartIIS(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Sends a two-line command text to the host stored in erppublic._usbserverip through the
     * socket command path. It returns the result of _tosendcommand2, false with a message box when
     * no host is set, and false after logging on an exception.
     */
    public static class ResumableSub_RestartIIS extends BA.ResumableSub {
        public ResumableSub_RestartIIS(starter parent) {
            this.parent = parent;
        }

        starter parent;
        StringBuilderWrapper _sb = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _sb = new StringBuilderWrapper();
                            break;
                        case 1:
                            state = 12;
                            catchState = 11;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 11;
                            _sb.Initialize();
                            // The two command lines, stopping and then starting the default
                            // application pool on the remote host, are joined by a carriage return
                            // and a line feed.
                            _sb.Append("C:\\Windows\\System32\\inetsrv\\appcmd.exe stop apppool /apppool.name:DefaultAppPool");
                            _sb.Append(BA.ObjectToString(Common.Chr(13))).Append("\n")
                                    .Append("C:\\Windows\\System32\\inetsrv\\appcmd.exe start apppool /apppool.name:DefaultAppPool");
                            break;
                        case 4:
                            state = 9;
                            // The host comes from the USBServerIP setting and the port from
                            // USBServerPort, which is 0 when unset; an empty host shows a message
                            // box and returns false without connecting.
                            if (erppublic._usbserverip.length() > 0) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            // The whole text is sent as the single value of a CMD command; state
                            // 13 returns the boolean from _tosendcommand2, true when the socket
                            // connected and the command was handed to _senddata2.
                            Common.WaitFor("complete", processBA, this,
                                    _tosendcommand2(erppublic._usbserverip, erppublic._usbserverport, "CMD",
                                            new String[] {_sb.ToString()}));
                            state = 13;
                            return;
                        case 8:
                            state = 9;
                            _merp._msgboxasync2("\u7f3a\u5c11\u4e3b\u673aIP\u548c\u7aef\u53e3\u4fe1\u606f", "\u63d0\u793a");
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 9:
                            state = 12;
                            break;
                        case 11:
                            state = 12;
                            catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 12:
                            state = -1;
                            catchState = 0;
                            break;
                        case 13:
                            state = 9;
                            _resuboolean = (Boolean) result[0];
                            Common.ReturnFromResumableSub(this, _resuboolean);
                            return;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts an SQL request; the complete event carries a List of records.
     */
    public static Common.ResumableSubWrapper _runasp0(String _servermdb, String _sqlrun, String _sqlpara) throws Exception {
        ResumableSub_RunAsp0 rsub = new ResumableSub_RunAsp0(null, _servermdb, _sqlrun, _sqlpara);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Runs SQL text on the server and returns the records parsed from a JSON array. _servermdb
     * selects the credentials: 0 and 2 the user database, 1 the server database, 3 a fixed local
     * set sent to the script beside _webserverurl, and any other value names the database itself;
     * 2 also forces compression. Up to four attempts are made; after the last failure, or on an
     * exception, the list holds one map with Rcnt 0 and Error set to the job's error message.
     */
    public static class ResumableSub_RunAsp0 extends BA.ResumableSub {
        public ResumableSub_RunAsp0(starter parent, String _servermdb, String _sqlrun, String _sqlpara) {
            this.parent = parent;
            this._servermdb = _servermdb;
            this._sqlrun = _sqlrun;
            this._sqlpara = _sqlpara;
        }

        starter parent;
        String _servermdb;
        String _sqlrun;
        String _sqlpara;
        String _a = "";
        String _l = "";
        String _mkey = "";
        StringUtils _su = null;
        byte[] _buffer = null;
        ByteConverter _conv = null;
        CompressedStreams _compress = null;
        boolean _mispost = false;
        StringBuilderWrapper _sb = null;
        String _murl = "";
        List _result = null;
        boolean _tocompress = false;
        httpjob _aspjob = null;
        int _erradd = 0;
        JSONParser _json = null;
        Map _temprs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _a = "";
                            _l = "";
                            _mkey = "";
                            _su = new StringUtils();
                            _buffer = new byte[0];
                            _conv = new ByteConverter();
                            _compress = new CompressedStreams();
                            _mispost = false;
                            _sb = new StringBuilderWrapper();
                            // _murl starts from erppublic._aspserverpost; only selector 3 replaces
                            // it.
                            _murl = erppublic._aspserverpost;
                            _result = new List();
                            _tocompress = false;
                            break;
                        case 1:
                            state = 65;
                            catchState = 64;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 64;
                            // The key is the four-digit year of the device clock shifted by
                            // erppublic._timedifference, so it follows the server's clock once
                            // _getdatetime has run.
                            _mkey = BA.NumberToString(DateTime.GetYear(DateTime.getNow() + erppublic._timedifference));
                            _sb.Initialize();
                            break;
                        case 4:
                            state = 21;
                            // Each selector appends four tab-prefixed fields, so the credential
                            // text always begins with a tab.
                            if (_servermdb.equals("0")) {
                                state = 6;
                            } else if (_servermdb.equals("1")) {
                                state = 8;
                            } else if (_servermdb.equals("2")) {
                                state = 10;
                            } else if (_servermdb.equals("3")) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                            break;
                        case 6:
                            state = 21;
                            _sb.Append("\t").Append(erppublic._aspnetmssql);
                            _sb.Append("\t").Append(erppublic._openusermdb);
                            _sb.Append("\t").Append(erppublic._openusername);
                            _sb.Append("\t").Append(erppublic._openuserpwd);
                            break;
                        case 8:
                            state = 21;
                            _sb.Append("\t").Append(erppublic._aspnetmssql);
                            _sb.Append("\t").Append(erppublic._openservermdb);
                            _sb.Append("\t").Append(erppublic._openservername);
                            _sb.Append("\t").Append(erppublic._openserverpwd);
                            break;
                        case 10:
                            state = 21;
                            _sb.Append("\t").Append(erppublic._aspnetmssql);
                            _sb.Append("\t").Append(erppublic._openusermdb);
                            _sb.Append("\t").Append(erppublic._openusername);
                            _sb.Append("\t").Append(erppublic._openuserpwd);
                            _tocompress = true;
                            break;
                        case 12:
                            state = 21;
                            // Keeps the script name from erppublic._aspserverpost but moves it to
                            // the folder of _webserverurl: base/Connect.aspx with
                            // any/path/Run.aspx gives base/Run.aspx.
                            _murl = _webserverurl.substring(0, _webserverurl.lastIndexOf("/")) + _murl.substring(_murl.lastIndexOf("/"));
                            _sb.Append("\t").Append("(local)");
                            _sb.Append("\t").Append("ERPSYS");
                            _sb.Append("\t").Append("erp");
                            _sb.Append("\t").Append("<DB_PASSWORD>");
                            break;
                        case 14:
                            state = 15;
                            _sb.Append("\t").Append(erppublic._aspnetmssql);
                            break;
                        case 15:
                            state = 20;
                            // A one-character name such as 5 is not a valid selector or database
                            // name: it is logged and the user database is sent instead; longer
                            // names are sent as given.
                            if (_servermdb.length() > 1) {
                                state = 17;
                            } else {
                                state = 19;
                            }
                            break;
                        case 17:
                            state = 20;
                            _sb.Append("\t").Append(_servermdb);
                            break;
                        case 19:
                            state = 20;
                            Common.LogImpl("22020147", "\u6570\u636e\u5e93\u6307\u5b9a\u9519\u8bef(Mdb Name Err):" + _servermdb, 0);
                            _sb.Append("\t").Append(erppublic._openusermdb);
                            break;
                        case 20:
                            state = 21;
                            _sb.Append("\t").Append(erppublic._openusername);
                            _sb.Append("\t").Append(erppublic._openuserpwd);
                            break;
                        case 21:
                            state = 22;
                            // Envelope: the tab-joined credentials are encrypted with the key and
                            // prefixed by six zeros and a three-digit length, then come a
                            // four-digit length of the SQL, the SQL and the parameters. Example:
                            // an 85-character header and 20 characters of SQL give 000000, 085,
                            // header, 0020, SQL, parameters.
                            _a = erppublic._textaddpwd(processBA, _sb.ToString(), _mkey, "UTF8");
                            _l = "000" + BA.NumberToString(_a.length());
                            // Only the last three digits are kept, so 85 becomes 085; the field
                            // holds lengths up to 999, and the SQL field below up to 9999.
                            _l = _l.substring(_l.length() - 3);
                            _a = "000000" + _l + _a;
                            _l = "0000" + BA.NumberToString(_sqlrun.length());
                            _l = _l.substring(_l.length() - 4);
                            _a = _a + _l + _sqlrun;
                            _a = _a + _sqlpara;
                            break;
                        case 22:
                            state = 27;
                            // Texts up to 1024 characters without forced compression are sent as a
                            // query parameter with prefix 0; longer texts, or selector 2, are
                            // gzip-compressed, Base64-encoded and posted with prefix 1, so the
                            // first character marks the encoding.
                            if (_a.length() <= 1024 && !_tocompress) {
                                state = 26;
                            } else {
                                state = 24;
                            }
                            break;
                        case 24:
                            state = 27;
                            _buffer = _compress.CompressBytes(_conv.StringToBytes(_a, "UTF8"), "gzip");
                            _a = "1" + _su.EncodeBase64(_buffer);
                            _mispost = true;
                            break;
                        case 26:
                            state = 27;
                            _a = "0" + _a;
                            break;
                        case 27:
                            state = 28;
                            _aspjob = new httpjob();
                            _erradd = 1;
                            _json = new JSONParser();
                            break;
                        case 28:
                            state = 51;
                            state = 30;
                            break;
                        case 30:
                            state = 31;
                            // Re-initialized on every attempt because a failed job is released in
                            // state 41 before the retry.
                            _aspjob._initialize(processBA, "asp", starter.getObject());
                            break;
                        case 31:
                            state = 36;
                            if (_mispost) {
                                state = 33;
                            } else {
                                state = 35;
                            }
                            break;
                        case 33:
                            state = 36;
                            _aspjob._poststring(_murl, _a);
                            break;
                        case 35:
                            state = 36;
                            // download2 sends the envelope as the query parameter named a.
                            _aspjob._download2(_murl, new String[] {"a", _a});
                            break;
                        case 36:
                            state = 37;
                            // The timeout grows with the attempt number: 3000, 6000, 9000 and
                            // 12000 ms for attempts 1 to 4.
                            _aspjob._getrequest().setTimeout(_erradd * 3000);
                            Common.WaitFor("jobdone", processBA, this, _aspjob);
                            state = 66;
                            return;
                        case 37:
                            state = 50;
                            // _aspjob now refers to the job delivered by jobdone in state 66;
                            // success leaves the retry loop for the decoding states.
                            if (_aspjob._success) {
                                state = 39;
                            } else {
                                state = 41;
                            }
                            break;
                        case 39:
                            state = 50;
                            state = 51;
                            break;
                        case 41:
                            state = 42;
                            _aspjob._release();
                            break;
                        case 42:
                            state = 49;
                            // After failure 1 the sub sleeps 200 ms, after failure 2 it retries at
                            // once, after failure 3 it sleeps 600 ms, and failure 4 builds the
                            // error record and returns.
                            if (_erradd == 2) {
                                state = 44;
                            } else if (_erradd < 4) {
                                state = 46;
                            } else {
                                state = 48;
                            }
                            break;
                        case 44:
                            state = 49;
                            break;
                        case 46:
                            state = 49;
                            Common.Sleep(processBA, this, _erradd * 200);
                            state = 67;
                            return;
                        case 48:
                            state = 49;
                            _result.Initialize();
                            _temprs = new Map();
                            _temprs.Initialize();
                            _temprs.Put("Rcnt", 0);
                            _temprs.Put("Error", _aspjob._errormessage);
                            _result.Add(_temprs.getObject());
                            _aspjob._release();
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 49:
                            state = 50;
                            _erradd++;
                            break;
                        case 50:
                            state = 28;
                            break;
                        case 51:
                            state = 62;
                            // erppublic._aspreadtype chooses the reply decoding: 0 parses the
                            // reply text as JSON directly, 1 Base64-decodes it first, and 2 or
                            // more reads the raw body and gunzips it before parsing.
                            if (erppublic._aspreadtype > 0) {
                                state = 53;
                            } else {
                                state = 61;
                            }
                            break;
                        case 53:
                            state = 54;
                            break;
                        case 54:
                            state = 59;
                            if (erppublic._aspreadtype > 1) {
                                state = 56;
                            } else {
                                state = 58;
                            }
                            break;
                        case 56:
                            state = 59;
                            _buffer = Bit.InputStreamToBytes(_aspjob._getinputstream().getObject());
                            _buffer = _compress.DecompressBytes(_buffer, "gzip");
                            break;
                        case 58:
                            state = 59;
                            _buffer = _su.DecodeBase64(_aspjob._getstring());
                            break;
                        case 59:
                            state = 62;
                            _json.Initialize(Common.BytesToString(_buffer, 0, _buffer.length, "UTF8"));
                            // NextArray requires the reply to be a JSON array; any other shape
                            // throws into state 64 and produces the error record.
                            _result = _json.NextArray();
                            break;
                        case 61:
                            state = 62;
                            _json.Initialize(_aspjob._getstring());
                            _result = _json.NextArray();
                            break;
                        case 62:
                            state = 65;
                            _aspjob._release();
                            break;
                        case 64:
                            state = 65;
                            catchState = 0;
                            Common.LogImpl("22020236", BA.ObjectToString(Common.LastException(processBA)), 0);
                            // The error record has the same shape as the one after the fourth
                            // failure, so callers can test Rcnt and Error in one way.
                            _result.Initialize();
                            _temprs = new Map();
                            _temprs.Initialize();
                            _temprs.Put("Rcnt", 0);
                            _temprs.Put("Error", _aspjob._errormessage);
                            _result.Add(_temprs.getObject());
                            break;
                        case 65:
                            state = -1;
                            catchState = 0;
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 66:
                            state = 37;
                            _aspjob = (httpjob) result[0];
                            break;
                        case 67:
                            state = 49;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts an SQL request whose reply is returned as plain text through the complete event.
     */
    public static Common.ResumableSubWrapper _runasp1(String _servermdb, byte _returntype, String _sqlrun, String _sqlpara) throws Exception {
        ResumableSub_RunAsp1 rsub = new ResumableSub_RunAsp1(null, _servermdb, _returntype, _sqlrun, _sqlpara);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Uses the same credential selection and envelope as _runasp0, but the first digit of the
     * envelope is _returntype and the reply text is returned as is. Up to four attempts are made;
     * after the fourth failure, or on an exception, the result is an empty string.
     */
    public static class ResumableSub_RunAsp1 extends BA.ResumableSub {
        public ResumableSub_RunAsp1(starter parent, String _servermdb, byte _returntype, String _sqlrun, String _sqlpara) {
            this.parent = parent;
            this._servermdb = _servermdb;
            this._returntype = _returntype;
            this._sqlrun = _sqlrun;
            this._sqlpara = _sqlpara;
        }

        starter parent;
        String _servermdb;
        byte _returntype;
        String _sqlrun;
        String _sqlpara;
        String _a = "";
        String _l = "";
        String _mkey = "";
        Base64 _b64 = null;
        byte[] _buffer = null;
        ByteConverter _conv = null;
        CompressedStreams _compress = null;
        StringBuilderWrapper _sb = null;
        String _murl = "";
        boolean _mispost = false;
        String _result = "";
        boolean _tocompress = false;
        httpjob _aspjob = null;
        int _erradd = 0;
        httpjob _hjop = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _a = "";
                            _l = "";
                            _mkey = "";
                            _b64 = new Base64();
                            _buffer = new byte[0];
                            _conv = new ByteConverter();
                            _compress = new CompressedStreams();
                            _sb = new StringBuilderWrapper();
                            _murl = erppublic._aspserverpost;
                            _mispost = false;
                            _result = "";
                            _tocompress = false;
                            break;
                        case 1:
                            state = 52;
                            catchState = 51;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 51;
                            _mkey = BA.NumberToString(DateTime.GetYear(DateTime.getNow() + erppublic._timedifference));
                            _sb.Initialize();
                            break;
                        case 4:
                            state = 21;
                            if (_servermdb.equals("0")) {
                                state = 6;
                            } else if (_servermdb.equals("1")) {
                                state = 8;
                            } else if (_servermdb.equals("2")) {
                                state = 10;
                            } else if (_servermdb.equals("3")) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                            break;
                        case 6:
                            state = 21;
                            _sb.Append("\t").Append(erppublic._aspnetmssql);
                            _sb.Append("\t").Append(erppublic._openusermdb);
                            _sb.Append("\t").Append(erppublic._openusername);
                            _sb.Append("\t").Append(erppublic._openuserpwd);
                            break;
                        case 8:
                            state = 21;
                            _sb.Append("\t").Append(erppublic._aspnetmssql);
                            _sb.Append("\t").Append(erppublic._openservermdb);
                            _sb.Append("\t").Append(erppublic._openservername);
                            _sb.Append("\t").Append(erppublic._openserverpwd);
                            break;
                        case 10:
                            state = 21;
                            _sb.Append("\t").Append(erppublic._aspnetmssql);
                            _sb.Append("\t").Append(erppublic._openusermdb);
                            _sb.Append("\t").Append(erppublic._openusername);
                            _sb.Append("\t").Append(erppublic._openuserpwd);
                            _tocompress = true;
                            break;
                        case 12:
                            state = 21;
                            _murl = _webserverurl.substring(0, _webserverurl.lastIndexOf("/")) + _murl.substring(_murl.lastIndexOf("/"));
                            _sb.Append("\t").Append("(local)");
                            _sb.Append("\t").Append("ERPSYS");
                            _sb.Append("\t").Append("erp");
                            _sb.Append("\t").Append("<DB_PASSWORD>");
                            break;
                        case 14:
                            state = 15;
                            _sb.Append("\t").Append(erppublic._aspnetmssql);
                            break;
                        case 15:
                            state = 20;
                            if (_servermdb.length() > 1) {
                                state = 17;
                            } else {
                                state = 19;
                            }
                            break;
                        case 17:
                            state = 20;
                            _sb.Append("\t").Append(_servermdb);
                            break;
                        case 19:
                            state = 20;
                            Common.LogImpl("22085681", "\u6570\u636e\u5e93\u6307\u5b9a\u9519\u8bef(Mdb Name Err):" + _servermdb, 0);
                            _sb.Append("\t").Append(erppublic._openusermdb);
                            break;
                        case 20:
                            state = 21;
                            _sb.Append("\t").Append(erppublic._openusername);
                            _sb.Append("\t").Append(erppublic._openuserpwd);
                            break;
                        case 21:
                            state = 22;
                            _a = erppublic._textaddpwd(processBA, _sb.ToString(), _mkey, "UTF8");
                            _l = "000" + BA.NumberToString(_a.length());
                            _l = _l.substring(_l.length() - 3);
                            // With _returntype 2 the envelope starts 200000 followed by the
                            // three-digit header length; the layout stays fixed-width only for a
                            // single-digit _returntype.
                            _a = BA.NumberToString(_returntype) + "00000" + _l + _a;
                            _l = "0000" + BA.NumberToString(_sqlrun.length());
                            _l = _l.substring(_l.length() - 4);
                            _a = _a + _l + _sqlrun;
                            _a = _a + _sqlpara;
                            break;
                        case 22:
                            state = 27;
                            if (_a.length() <= 1024 && !_tocompress) {
                                state = 26;
                            } else {
                                state = 24;
                            }
                            break;
                        case 24:
                            state = 27;
                            _buffer = _compress.CompressBytes(_conv.StringToBytes(_a, "UTF8"), "gzip");
                            // Uses the Base64 library's EncodeBtoS where _runasp0 uses
                            // StringUtils.EncodeBase64; the prefix 1 marks compressed content in
                            // both.
                            _a = "1" + _b64.EncodeBtoS(_buffer, 0, _buffer.length);
                            _mispost = true;
                            break;
                        case 26:
                            state = 27;
                            _a = "0" + _a;
                            break;
                        case 27:
                            state = 28;
                            _aspjob = new httpjob();
                            _erradd = 1;
                            break;
                        case 28:
                            state = 49;
                            state = 30;
                            break;
                        case 30:
                            state = 31;
                            _aspjob._initialize(processBA, "", starter.getObject());
                            // The timeout grows with each attempt: 5000, 10000, 15000 and 20000
                            // ms.
                            _aspjob._getrequest().setTimeout(_erradd * 5000);
                            break;
                        case 31:
                            state = 36;
                            if (_mispost) {
                                state = 33;
                            } else {
                                state = 35;
                            }
                            break;
                        case 33:
                            state = 36;
                            _aspjob._poststring(_murl, _a);
                            break;
                        case 35:
                            state = 36;
                            _aspjob._download2(_murl, new String[] {"a", _a});
                            break;
                        case 36:
                            state = 37;
                            Common.WaitFor("jobdone", processBA, this, _aspjob);
                            state = 53;
                            return;
                        case 37:
                            state = 48;
                            // The success flag is read from _hjop, the job delivered by jobdone in
                            // state 53.
                            if (_hjop._success) {
                                state = 39;
                            } else {
                                state = 41;
                            }
                            break;
                        case 39:
                            state = 48;
                            state = 49;
                            break;
                        case 41:
                            state = 42;
                            break;
                        case 42:
                            state = 47;
                            // Failures 1 to 3 sleep 200, 400 and 600 ms before the next attempt;
                            // the fourth failure returns the still empty result.
                            if (_erradd < 4) {
                                state = 44;
                            } else {
                                state = 46;
                            }
                            break;
                        case 44:
                            state = 47;
                            Common.Sleep(processBA, this, _erradd * 200);
                            state = 54;
                            return;
                        case 46:
                            state = 47;
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 47:
                            state = 48;
                            _erradd++;
                            break;
                        case 48:
                            state = 28;
                            break;
                        case 49:
                            state = 52;
                            // The reply text is read before both job references are released.
                            _result = _aspjob._getstring();
                            _hjop._release();
                            _aspjob._release();
                            break;
                        case 51:
                            state = 52;
                            catchState = 0;
                            _result = "";
                            Common.LogImpl("22085742", BA.ObjectToString(Common.LastException(processBA)), 0);
                            break;
                        case 52:
                            state = -1;
                            catchState = 0;
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 53:
                            state = 37;
                            _hjop = (httpjob) result[0];
                            break;
                        case 54:
                            state = 47;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts a call to a named page function; the complete event carries the reply text.
     */
    public static Common.ResumableSubWrapper _runasp3(String _paratype, String _aspfilename, String _funname, String _mpara) throws Exception {
        ResumableSub_RunAsp3 rsub = new ResumableSub_RunAsp3(null, _paratype, _aspfilename, _funname, _mpara);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Calls a named function in an .aspx page on erppublic._aspnetserver, sending both credential
     * sets and the erppublic session fields as the encrypted header. One attempt is made with a
     * 30-second timeout; the result is the reply text, the job's error message on failure, or on
     * an exception the value _logerror2 returns.
     */
    public static class ResumableSub_RunAsp3 extends BA.ResumableSub {
        public ResumableSub_RunAsp3(starter parent, String _paratype, String _aspfilename, String _funname, String _mpara) {
            this.parent = parent;
            this._paratype = _paratype;
            this._aspfilename = _aspfilename;
            this._funname = _funname;
            this._mpara = _mpara;
        }

        starter parent;
        String _paratype;
        String _aspfilename;
        String _funname;
        String _mpara;
        String _a = "";
        String _l = "";
        String _mkey = "";
        StringUtils _su = null;
        byte[] _buffer = null;
        ByteConverter _conv = null;
        CompressedStreams _compress = null;
        StringBuilderWrapper _sb = null;
        boolean _mispost = false;
        String _result = "";
        httpjob _aspjob = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _a = "";
                            _l = "";
                            _mkey = "";
                            _su = new StringUtils();
                            _buffer = new byte[0];
                            _conv = new ByteConverter();
                            _compress = new CompressedStreams();
                            _sb = new StringBuilderWrapper();
                            _mispost = false;
                            _result = "";
                            break;
                        case 1:
                            state = 24;
                            catchState = 23;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 23;
                            _mkey = BA.NumberToString(DateTime.GetYear(DateTime.getNow() + erppublic._timedifference));
                            _sb.Initialize();
                            // Server credentials come first and user credentials second, followed
                            // by the application type, user, group, language and limit fields in a
                            // fixed order; each value is preceded by a tab.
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
                            _sb.Append("\t").Append(BA.NumberToString(erppublic._maximumcount));
                            _sb.Append("\t").Append(erppublic._landingworkno);
                            _a = _sb.ToString();
                            _sb.Initialize();
                            _a = erppublic._textaddpwd(processBA, _a, _mkey, "UTF8");
                            _l = "000" + BA.NumberToString(_a.length());
                            _l = _l.substring(_l.length() - 3);
                            // The type is padded to three characters: 7 gives 007, and a longer
                            // value keeps only its last three characters.
                            _paratype = "000" + _paratype;
                            _a = _paratype.substring(_paratype.length() - 3) + "00000" + _l + _a;
                            _l = "0000" + BA.NumberToString(_funname.length());
                            _l = _l.substring(_l.length() - 4);
                            _a = _a + _l + _funname;
                            _a = _a + _mpara;
                            break;
                        case 4:
                            state = 9;
                            // The compression threshold here is 300 characters, not 1024 as in
                            // _runasp0 and _runasp1.
                            if (_a.length() > 300) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            _buffer = _compress.CompressBytes(_conv.StringToBytes(_a, "UTF8"), "gzip");
                            _a = "1" + _su.EncodeBase64(_buffer);
                            _mispost = true;
                            break;
                        case 8:
                            state = 9;
                            _a = "0" + _a;
                            break;
                        case 9:
                            state = 10;
                            _result = "";
                            _aspjob = new httpjob();
                            _aspjob._initialize(processBA, "", starter.getObject());
                            // The page address is the server base, a slash, the page name and
                            // .aspx, so Report gives base/Report.aspx.
                            _aspfilename = erppublic._aspnetserver + "/" + _aspfilename + ".aspx";
                            break;
                        case 10:
                            state = 15;
                            if (_mispost) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                            break;
                        case 12:
                            state = 15;
                            _aspjob._poststring(_aspfilename, _a);
                            break;
                        case 14:
                            state = 15;
                            _aspjob._download2(_aspfilename, new String[] {"a", _a});
                            break;
                        case 15:
                            state = 16;
                            // A single 30-second attempt; there is no retry loop in this sub.
                            _aspjob._getrequest().setTimeout(30000);
                            Common.WaitFor("jobdone", processBA, this, _aspjob);
                            state = 25;
                            return;
                        case 16:
                            state = 21;
                            if (_aspjob._success) {
                                state = 18;
                            } else {
                                state = 20;
                            }
                            break;
                        case 18:
                            state = 21;
                            _result = _aspjob._getstring();
                            break;
                        case 20:
                            state = 21;
                            _result = _aspjob._errormessage;
                            break;
                        case 21:
                            state = 24;
                            _aspjob._release();
                            break;
                        case 23:
                            state = 24;
                            catchState = 0;
                            // On an exception the caller receives whatever text _logerror2 returns
                            // instead of a reply.
                            _result = erppublic._logerror2(processBA, Common.LastException(processBA));
                            break;
                        case 24:
                            state = -1;
                            catchState = 0;
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 25:
                            state = 16;
                            _aspjob = (httpjob) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts a call whose reply can be saved to a file; the complete event carries a text result.
     */
    public static Common.ResumableSubWrapper _runasp4(String _mfilepath, String _mfilename, String _aspfilename, String _funname, String _mpara, int _mretutype) throws Exception {
        ResumableSub_RunAsp4 rsub = new ResumableSub_RunAsp4(null, _mfilepath, _mfilename, _aspfilename, _funname, _mpara, _mretutype);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Sends the same header as _runasp3 without its last two fields, with a 60-second timeout.
     * With _mretutype 1 the body is gunzipped and either written to _mfilepath and _mfilename,
     * returning the byte count as text, or decoded as UTF-8 when no file is named; other values
     * return the reply text. Failure returns the job's error message, and an exception the value
     * of _logerror2.
     */
    public static class ResumableSub_RunAsp4 extends BA.ResumableSub {
        public ResumableSub_RunAsp4(starter parent, String _mfilepath, String _mfilename, String _aspfilename, String _funname, String _mpara, int _mretutype) {
            this.parent = parent;
            this._mfilepath = _mfilepath;
            this._mfilename = _mfilename;
            this._aspfilename = _aspfilename;
            this._funname = _funname;
            this._mpara = _mpara;
            this._mretutype = _mretutype;
        }

        starter parent;
        String _mfilepath;
        String _mfilename;
        String _aspfilename;
        String _funname;
        String _mpara;
        int _mretutype;
        String _a = "";
        String _l = "";
        String _paratype = "";
        String _mkey = "";
        StringUtils _su = null;
        byte[] _buffer = null;
        ByteConverter _conv = null;
        CompressedStreams _compress = null;
        StringBuilderWrapper _sb = null;
        boolean _mispost = false;
        String _result = "";
        httpjob _aspjob = null;
        File.OutputStreamWrapper _out = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _a = "";
                            _l = "";
                            _paratype = "";
                            _mkey = "";
                            _su = new StringUtils();
                            _buffer = new byte[0];
                            _conv = new ByteConverter();
                            _compress = new CompressedStreams();
                            _sb = new StringBuilderWrapper();
                            _mispost = false;
                            _result = "";
                            break;
                        case 1:
                            state = 36;
                            catchState = 35;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 35;
                            _mkey = BA.NumberToString(DateTime.GetYear(DateTime.getNow() + erppublic._timedifference));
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
                            _a = _sb.ToString();
                            _sb.Initialize();
                            _a = erppublic._textaddpwd(processBA, _a, _mkey, "UTF8");
                            _l = "000" + BA.NumberToString(_a.length());
                            _l = _l.substring(_l.length() - 3);
                            // _paratype starts empty in this sub, so the padded type field is
                            // always 000.
                            _paratype = "000" + _paratype;
                            _a = _paratype.substring(_paratype.length() - 3) + "00000" + _l + _a;
                            _l = "0000" + BA.NumberToString(_funname.length());
                            _l = _l.substring(_l.length() - 4);
                            _a = _a + _l + _funname;
                            _a = _a + _mpara;
                            break;
                        case 4:
                            state = 9;
                            if (_a.length() > 300) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            _buffer = _compress.CompressBytes(_conv.StringToBytes(_a, "UTF8"), "gzip");
                            _a = "1" + _su.EncodeBase64(_buffer);
                            _mispost = true;
                            break;
                        case 8:
                            state = 9;
                            _a = "0" + _a;
                            break;
                        case 9:
                            state = 10;
                            _aspjob = new httpjob();
                            _aspjob._initialize(processBA, "", starter.getObject());
                            _aspfilename = erppublic._aspnetserver + "/" + _aspfilename + ".aspx";
                            break;
                        case 10:
                            state = 15;
                            if (_mispost) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                            break;
                        case 12:
                            state = 15;
                            _aspjob._poststring(_aspfilename, _a);
                            break;
                        case 14:
                            state = 15;
                            _aspjob._download2(_aspfilename, new String[] {"a", _a});
                            break;
                        case 15:
                            state = 16;
                            // The longest timeout of the request subs, 60000 ms, in a single
                            // attempt.
                            _aspjob._getrequest().setTimeout(60000);
                            Common.WaitFor("jobdone", processBA, this, _aspjob);
                            state = 37;
                            return;
                        case 16:
                            state = 33;
                            if (_aspjob._success) {
                                state = 18;
                            } else {
                                state = 32;
                            }
                            break;
                        case 18:
                            state = 19;
                            _buffer = Bit.InputStreamToBytes(_aspjob._getinputstream().getObject());
                            break;
                        case 19:
                            state = 30;
                            // return type 1: the reply is gzip-compressed
                            if (_mretutype == 1) {
                                state = 21;
                            } else {
                                state = 29;
                            }
                            break;
                        case 21:
                            state = 22;
                            // Only type 1 decompresses; the raw body read in state 18 must then be
                            // gzip data, or DecompressBytes throws into state 35.
                            _buffer = _compress.DecompressBytes(_buffer, "gzip");
                            break;
                        case 22:
                            state = 27;
                            // Both path and name must be non-empty for the body to go to a file;
                            // otherwise it is returned as text.
                            if (_mfilepath.length() > 0 && _mfilename.length() > 0) {
                                state = 24;
                            } else {
                                state = 26;
                            }
                            break;
                        case 24:
                            state = 27;
                            _out = new File.OutputStreamWrapper();
                            // Opening with append false replaces an existing file, and the finally
                            // block closes it even when the write throws.
                            _out = File.OpenOutput(_mfilepath, _mfilename, false);
                            try {
                                _out.WriteBytes(_buffer, 0, _buffer.length);
                            } finally {
                                _out.Close();
                            }
                            // The result is the byte count as text: a 2048-byte decompressed body
                            // returns 2048.
                            _result = BA.NumberToString(_buffer.length);
                            break;
                        case 26:
                            state = 27;
                            _result = Common.BytesToString(_buffer, 0, _buffer.length, "UTF8");
                            break;
                        case 27:
                            state = 30;
                            break;
                        case 29:
                            state = 30;
                            _result = _aspjob._getstring();
                            break;
                        case 30:
                            state = 33;
                            break;
                        case 32:
                            state = 33;
                            _result = _aspjob._errormessage;
                            break;
                        case 33:
                            state = 36;
                            _aspjob._release();
                            break;
                        case 35:
                            state = 36;
                            catchState = 0;
                            _result = erppublic._logerror2(processBA, Common.LastException(processBA));
                            break;
                        case 36:
                            state = -1;
                            catchState = 0;
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 37:
                            state = 16;
                            _aspjob = (httpjob) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts a page call with retries; the complete event carries the decoded reply text.
     */
    public static Common.ResumableSubWrapper _runasp5(String _progranid, String _aspfilename, String _funname, String _mpara) throws Exception {
        ResumableSub_RunAsp5 rsub = new ResumableSub_RunAsp5(null, _progranid, _aspfilename, _funname, _mpara);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Sends the same header as _runasp3 with _progranid in the three-digit type field. Up to five
     * attempts are made, with timeouts of 30, 60, 90, 120 and 150 seconds; a progress dialog
     * appears after the second failure and is hidden on success or when giving up. A successful
     * body is gunzipped and decoded as UTF-8; after the fifth failure a long toast is shown and
     * the last error message is returned.
     */
    public static class ResumableSub_RunAsp5 extends BA.ResumableSub {
        public ResumableSub_RunAsp5(starter parent, String _progranid, String _aspfilename, String _funname, String _mpara) {
            this.parent = parent;
            this._progranid = _progranid;
            this._aspfilename = _aspfilename;
            this._funname = _funname;
            this._mpara = _mpara;
        }

        starter parent;
        String _progranid;
        String _aspfilename;
        String _funname;
        String _mpara;
        String _a = "";
        String _l = "";
        String _mkey = "";
        StringUtils _su = null;
        byte[] _buffer = null;
        ByteConverter _conv = null;
        CompressedStreams _compress = null;
        StringBuilderWrapper _sb = null;
        boolean _mispost = false;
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
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _a = "";
                            _l = "";
                            _mkey = "";
                            _su = new StringUtils();
                            _buffer = new byte[0];
                            _conv = new ByteConverter();
                            _compress = new CompressedStreams();
                            _sb = new StringBuilderWrapper();
                            _mispost = false;
                            _result = "";
                            break;
                        case 1:
                            state = 45;
                            catchState = 44;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 44;
                            _mkey = BA.NumberToString(DateTime.GetYear(DateTime.getNow() + erppublic._timedifference));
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
                            _sb.Append("\t").Append(BA.NumberToString(erppublic._maximumcount));
                            _sb.Append("\t").Append(erppublic._landingworkno);
                            _a = _sb.ToString();
                            _sb.Initialize();
                            _a = erppublic._textaddpwd(processBA, _a, _mkey, "UTF8");
                            _l = "000" + BA.NumberToString(_a.length());
                            _l = _l.substring(_l.length() - 3);
                            _progranid = "000" + _progranid;
                            // _progranid is padded to three characters like the type in _runasp3,
                            // so 12 becomes 012.
                            _a = _progranid.substring(_progranid.length() - 3) + "00000" + _l + _a;
                            _l = "0000" + BA.NumberToString(_funname.length());
                            _l = _l.substring(_l.length() - 4);
                            _a = _a + _l + _funname;
                            _a = _a + _mpara;
                            break;
                        case 4:
                            state = 9;
                            if (_a.length() > 300) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            _buffer = _compress.CompressBytes(_conv.StringToBytes(_a, "UTF8"), "gzip");
                            _a = "1" + _su.EncodeBase64(_buffer);
                            _mispost = true;
                            break;
                        case 8:
                            state = 9;
                            _a = "0" + _a;
                            break;
                        case 9:
                            state = 10;
                            _aspjob = new httpjob();
                            _erradd = 1;
                            _showprogressdialog = false;
                            // The page address is built once before the retry loop, so every
                            // attempt posts to the same address.
                            _aspfilename = erppublic._aspnetserver + "/" + _aspfilename + ".aspx";
                            break;
                        case 10:
                            state = 39;
                            state = 12;
                            break;
                        case 12:
                            state = 13;
                            _aspjob._initialize(processBA, "", starter.getObject());
                            break;
                        case 13:
                            state = 18;
                            if (_mispost) {
                                state = 15;
                            } else {
                                state = 17;
                            }
                            break;
                        case 15:
                            state = 18;
                            _aspjob._poststring(_aspfilename, _a);
                            break;
                        case 17:
                            state = 18;
                            _aspjob._download2(_aspfilename, new String[] {"a", _a});
                            break;
                        case 18:
                            state = 19;
                            // The timeout grows by 30000 ms per attempt, from 30000 ms on the
                            // first to 150000 ms on the fifth.
                            _aspjob._getrequest().setTimeout(_erradd * 30000);
                            Common.WaitFor("jobdone", processBA, this, _aspjob);
                            state = 46;
                            return;
                        case 19:
                            state = 38;
                            if (_aspjob._success) {
                                state = 21;
                            } else {
                                state = 27;
                            }
                            break;
                        case 21:
                            state = 22;
                            break;
                        case 22:
                            state = 25;
                            if (_showprogressdialog) {
                                state = 24;
                            }
                            break;
                        case 24:
                            state = 25;
                            Common.ProgressDialogHide();
                            break;
                        case 25:
                            state = 38;
                            state = 39;
                            break;
                        case 27:
                            state = 28;
                            _result = _aspjob._errormessage;
                            _aspjob._release();
                            break;
                        case 28:
                            state = 37;
                            // The dialog is shown once, when the second attempt fails; failures 1,
                            // 3 and 4 retry at once with no pause, and only a failure with _erradd
                            // above 4, the fifth, gives up.
                            if (_erradd == 2) {
                                state = 30;
                            } else if (_erradd > 4) {
                                state = 32;
                            }
                            break;
                        case 30:
                            state = 37;
                            Common.ProgressDialogShow2(processBA,
                                    BA.ObjectToCharSequence("\u6b63\u5728\u8fde\u63a5\u670d\u52a1\u5668..."), true);
                            _showprogressdialog = true;
                            break;
                        case 32:
                            state = 33;
                            break;
                        case 33:
                            state = 36;
                            if (_showprogressdialog) {
                                state = 35;
                            }
                            break;
                        case 35:
                            state = 36;
                            Common.ProgressDialogHide();
                            break;
                        case 36:
                            state = 37;
                            // The error message saved from the last failed job is returned after
                            // the toast.
                            Common.ToastMessageShow(BA.ObjectToCharSequence("\u8fde\u63a5\u5931\u8d25"), true);
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 37:
                            state = 38;
                            _erradd++;
                            break;
                        case 38:
                            state = 10;
                            break;
                        case 39:
                            state = 42;
                            if (_showprogressdialog) {
                                state = 41;
                            }
                            break;
                        case 41:
                            state = 42;
                            Common.ProgressDialogHide();
                            break;
                        case 42:
                            state = 45;
                            // The body is read as bytes and gunzipped unconditionally, so an
                            // uncompressed reply throws and state 44 returns the value of
                            // _logerror2.
                            _buffer = Bit.InputStreamToBytes(_aspjob._getinputstream().getObject());
                            _buffer = _compress.DecompressBytes(_buffer, "gzip");
                            _result = Common.BytesToString(_buffer, 0, _buffer.length, "UTF8");
                            _aspjob._release();
                            break;
                        case 44:
                            state = 45;
                            catchState = 0;
                            _result = erppublic._logerror2(processBA, Common.LastException(processBA));
                            break;
                        case 45:
                            state = -1;
                            catchState = 0;
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 46:
                            state = 19;
                            _aspjob = (httpjob) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts a command request to the main server; the complete event carries a List.
     */
    public static Common.ResumableSubWrapper _runwebasp(String _mcommand, String _mpara) throws Exception {
        ResumableSub_RunWebAsp rsub = new ResumableSub_RunWebAsp(null, _mcommand, _mpara);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Posts the command code followed by the parameter text to _webserverurl with a 6000 ms
     * timeout. Commands numerically below 50 give a one-element list holding the reply text;
     * others have the reply decrypted with an empty key and parsed as a JSON array. An
     * unsuccessful job, a non-numeric code or any exception returns the list as it was created,
     * and the exception path releases _aspjob.
     */
    public static class ResumableSub_RunWebAsp extends BA.ResumableSub {
        public ResumableSub_RunWebAsp(starter parent, String _mcommand, String _mpara) {
            this.parent = parent;
            this._mcommand = _mcommand;
            this._mpara = _mpara;
        }

        starter parent;
        String _mcommand;
        String _mpara;
        List _result = null;
        httpjob _aspjob = null;
        httpjob _hjop = null;
        JSONParser _json = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _result = new List();
                            _aspjob = new httpjob();
                            break;
                        case 1:
                            state = 16;
                            catchState = 15;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 15;
                            _aspjob._initialize(processBA, "asp", starter.getObject());
                            // The code and the parameters are concatenated with no separator, so
                            // the code's own text, such as 07, sets where the parameters begin.
                            _aspjob._poststring(_webserverurl, _mcommand + _mpara);
                            _aspjob._getrequest().setTimeout(6000);
                            Common.WaitFor("jobdone", processBA, this, _aspjob);
                            state = 17;
                            return;
                        case 4:
                            state = 13;
                            if (_hjop._success) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 12;
                            // commands below 50 return plain text, the others encrypted JSON
                            if (Double.parseDouble(_mcommand) < Double.parseDouble("50")) {
                                // Example: 07 parses to 7 and takes the plain branch, while 60
                                // takes the JSON branch; a code that is not a number throws into
                                // state 15.
                                state = 9;
                            } else {
                                state = 11;
                            }
                            break;
                        case 9:
                            state = 12;
                            _result.Initialize();
                            _result.Add(_aspjob._getstring());
                            break;
                        case 11:
                            state = 12;
                            _json = new JSONParser();
                            // The reply is decrypted by erppublic._textdelpwd with an empty key,
                            // unlike the year-based key used to encrypt requests in the _runasp
                            // subs.
                            _json.Initialize(erppublic._textdelpwd(processBA, _aspjob._getstring(), "", "UTF8"));
                            _result = _json.NextArray();
                            break;
                        case 12:
                            state = 13;
                            break;
                        case 13:
                            state = 16;
                            _hjop._release();
                            break;
                        case 15:
                            state = 16;
                            catchState = 0;
                            _aspjob._release();
                            break;
                        case 16:
                            state = -1;
                            catchState = 0;
                            Common.ReturnFromResumableSub(this, _result);
                            return;
                        case 17:
                            state = 4;
                            _hjop = (httpjob) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Builds a tab-separated line of _sockportno, erppublic._computerip, the command and each
     * value, converts it with _strtonumeric, prefixes 9 and writes the UTF-8 bytes to _astreams2.
     * Example: port 5990, command CMD and one value give those four items joined by tabs before
     * conversion. It relies on _tosendcommand2 having initialized the stream; errors are logged
     * and the sub returns an empty string.
     */
    public static String _senddata2(String _command, String[] _valueary) throws Exception {
        StringBuilderWrapper _sb = null;
        _sb = new StringBuilderWrapper();
        try {
            _sb.Initialize();
            _sb.Append(BA.NumberToString(_sockportno)).Append("\t");
            _sb.Append(erppublic._computerip).Append("\t").Append(_command);
            // An empty value array adds nothing, so the line then holds only the port, address and
            // command.
            for (int _i = 0; _i <= _valueary.length - 1; _i++) {
                _sb.Append("\t").Append(_valueary[_i]);
            }
            // The 9 is added after the numeric conversion, so it stays the first character of the
            // bytes sent.
            byte[] _bytes = ("9" + erppublic._strtonumeric(processBA, _sb.ToString())).getBytes("UTF8");
            _astreams2.Write(_bytes);
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
        }
        return "";
    }

    /**
     * Cancels the foreground notification, copies ERP80.apk from the internal folder to the
     * provider's shared folder and opens the installer; the package must already be there, as
     * _downandsetup leaves it, or the copy throws and is logged with no installer started.
     */
    public static String _sendinstallintent() throws Exception {
        IntentWrapper _in = null;
        try {
            _notificationcancel();
            File.Copy(File.getDirInternal(), "ERP80.apk", _provider._sharedfolder, "ERP80.apk");
            _in = new IntentWrapper();
            if (erppublic._sdkversion >= 24) {
                // From API 24 the installer receives a content URI from the provider, since file
                // URIs can no longer be handed to other apps; flag 1 is the read-URI grant, added
                // to the existing flags with Bit.Or.
                _in.Initialize("android.intent.action.INSTALL_PACKAGE", BA.ObjectToString(_provider._getfileuri("ERP80.apk")));
                _in.setFlags(Bit.Or(_in.getFlags(), 1));
            } else {
                // Before API 24 the installer views a plain file URI to the shared copy with the
                // package MIME type.
                _in.Initialize("android.intent.action.VIEW", "file://" + File.Combine(_provider._sharedfolder, "ERP80.apk"));
                _in.SetType("application/vnd.android.package-archive");
            }
            Common.StartActivity(processBA, _in.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
        }
        return "";
    }

    /**
     * Handler for service_create: it initializes _merp and the log buffer, starts LogCat, reads
     * the server URL and the USB host settings from erppublic._appset in the internal folder,
     * initializes the erp globals, records the SDK level and chooses the root folder. It also runs
     * from the deferred start path in onStartCommand, so each run re-reads these settings.
     */
    public static String _service_create() throws Exception {
        JavaObject _jo = null;
        _merp._initialize(processBA, starter.getObject(), "");
        _logs.Initialize();
        // Arguments: raw output, every tag at fatal level only except the B4A tag at every level;
        // output arrives in _logcat_logcatdata through the logcat prefix.
        Phone.LogCat.LogCatStart(processBA, new String[] {"-v", "raw", "*:F", "B4A:v"}, "logcat");
        _webserverurl = erppublic._readini(processBA, "WebServerUrl", "https://Server.app-vendor.example:8857/Connect.aspx", File.getDirInternal(), erppublic._appset);
        erppublic._usbserverip = erppublic._readini(processBA, "USBServerIP", "", File.getDirInternal(), erppublic._appset);
        // The port text passes through erppublic._val before parsing, so the default text 0 is
        // stored as the int 0.
        erppublic._usbserverport = (int) Double.parseDouble(erppublic._val(processBA, erppublic._readini(processBA, "USBServerPort", "0", File.getDirInternal(), erppublic._appset)));
        _jo = new JavaObject();
        erppublic._initializeerp(processBA, false);
        // Reads Build.VERSION.SDK_INT by reflection; the other subs branch on this value at 17,
        // 21, 24 and 26.
        erppublic._sdkversion = (int) BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"));
        _provider._initialize(processBA);
        // Above API 22 the root folder is the app-specific external folder from
        // RuntimePermissions, which needs no storage permission; older versions use
        // File.DirDefaultExternal.
        if (erppublic._sdkversion > 22) {
            RuntimePermissions _rp = new RuntimePermissions();
            erppublic._rootdir = _rp.GetSafeDirDefaultExternal("");
        } else {
            erppublic._rootdir = File.getDirDefaultExternal();
        }
        // Copied after _provider._initialize, so the shared folder is read from the initialized
        // provider.
        erppublic._sharedfolder = _provider._sharedfolder;
        return "";
    }

    /**
     * Clears _notificationobj, leaves the foreground state through mostCurrent and cancels
     * notification 1; any error is logged.
     */
    public static String _service_destroy() throws Exception {
        try {
            _notificationobj = Common.Null;
            mostCurrent._service.StopForeground(1);
            _notification1.Cancel(1);
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(processBA, Common.LastException(processBA));
        }
        return "";
    }

    /**
     * Handler for service_start, receiving the start intent that handleStart unwrapped. It acts
     * only on intents whose action contains PAIRING_REQUEST; every other start does nothing.
     */
    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        BtAutoPair _mpair = null;
        // answer Bluetooth pairing requests automatically
        if (_startingintent.getAction().indexOf("PAIRING_REQUEST") > -1) {
            _mpair = new BtAutoPair();
            // The device extra must be present; without it the pairing request is ignored.
            if (_startingintent.HasExtra("android.bluetooth.device.extra.DEVICE")) {
                // The intent is passed with a fixed four-byte value to BtAutoPair.Start4.
                _mpair.Start4(_startingintent.getObject(), new byte[] {48, 48, 48, 48});
            }
        }
        return "";
    }

    /**
     * Starts a socket command send; the complete event carries a boolean.
     */
    public static Common.ResumableSubWrapper _tosendcommand2(String _host, int _port, String _mcommand, String[] _valueary) throws Exception {
        ResumableSub_ToSendCommand2 rsub = new ResumableSub_ToSendCommand2(null, _host, _port, _mcommand, _valueary);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Connects _socket2 to _host and _port and sends one command with _senddata2. A call made
     * while an earlier attempt still waits for its first result returns false at once. Up to three
     * connection attempts are made with timeouts of 1000, 2000 and 3000 ms; the first success
     * initializes _astreams2, sends the command and returns true, three failures return false, and
     * an exception is logged and returns false.
     */
    public static class ResumableSub_ToSendCommand2 extends BA.ResumableSub {
        public ResumableSub_ToSendCommand2(starter parent, String _host, int _port, String _mcommand, String[] _valueary) {
            this.parent = parent;
            this._host = _host;
            this._port = _port;
            this._mcommand = _mcommand;
            this._valueary = _valueary;
        }

        starter parent;
        String _host;
        int _port;
        String _mcommand;
        String[] _valueary;
        int _connectadd = 0;
        boolean _successful = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 6;
                            // When the guard is set the sub returns false without touching the
                            // socket.
                            if (_tryingtoconnect2) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 6;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 26;
                            catchState = 25;
                            state = 9;
                            break;
                        case 9:
                            state = 10;
                            catchState = 25;
                            _tryingtoconnect2 = true;
                            _connectadd = 1;
                            break;
                        case 10:
                            state = 23;
                            state = 12;
                            break;
                        case 12:
                            state = 13;
                            // The socket is re-initialized on each attempt with the prefix
                            // Socket2, whose connection event is the one waited for below.
                            _socket2.Initialize("Socket2");
                            // The timeout grows with the attempt number: 1000, 2000 and 3000 ms.
                            _socket2.Connect(processBA, _host, _port, _connectadd * 1000);
                            Common.WaitFor("socket2_connected", processBA, this, _socket2);
                            state = 27;
                            return;
                        case 13:
                            state = 22;
                            if (!_successful) {
                                state = 15;
                            } else {
                                state = 21;
                            }
                            break;
                        case 15:
                            state = 16;
                            _connectadd++;
                            break;
                        case 16:
                            state = 19;
                            // The counter is raised before this test, so the third failure makes
                            // it 4 and ends the sub with false.
                            if (_connectadd > 3) {
                                state = 18;
                            }
                            break;
                        case 18:
                            state = 19;
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 19:
                            state = 22;
                            break;
                        case 21:
                            state = 22;
                            // The stream is opened only after a successful connection and is used
                            // by _senddata2 in the next line.
                            _astreams2.Initialize(processBA, _socket2.getInputStream(), _socket2.getOutputStream(), "astreams2");
                            _senddata2(_mcommand, _valueary);
                            state = 23;
                            break;
                        case 22:
                            state = 10;
                            break;
                        case 23:
                            state = 26;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        case 25:
                            state = 26;
                            catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 26:
                            state = -1;
                            catchState = 0;
                            break;
                        case 27:
                            state = 13;
                            _successful = (Boolean) result[0];
                            // The guard is cleared when the first result arrives and is not set
                            // again for later attempts, so a new call can start while this one
                            // retries.
                            _tryingtoconnect2 = false;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }
}
