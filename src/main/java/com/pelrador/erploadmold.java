/*
 * Android activity that stacks ERP program modules, each a class instance created by reflection
 * and drawn on its own panel, and routes both the platform lifecycle and the modules' requests
 * through the B4A event runtime. Lifecycle callbacks are turned into named events
 * (activity_create, activity_resume, activity_keypress and others) raised on processBA, which
 * dispatch by name to the static underscore methods further down. Long operations are ResumableSub
 * state machines whose resume method is entered again with each awaited result. The static list
 * _molds is the shared stack: ResumableSub_OpenMold pushes entries, _closemold and _activity_pause
 * pop them, and key handling, camera data and print results address its last entry.
 * _process_globals must create _molds and _printer before _activity_create initializes the list,
 * and the printer, once set up by _getprinter, reports back through the callback methods near the
 * end.
 */
package com.pelrador;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erprun;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The module host ("load mold"): opens a program by its id (the home menu's LoadMold, the grids'
 * and comboboxes' Mold_Click links through erppublic._moldcallback, a module's
 * Mold_Click(programId, para)) in a base panel filling the free edit area, with the user's rights
 * from ADMMC, and answers what the modules ask of it through the event name "Mold": Mold_Click
 * (commands), Mold_GetValue (permissions, fingerprint, files, camera) and Mold_SetValue (keys).
 * Programs stack: a link opens another one in front, Back closes the one in front and the host
 * with the last one. The label printer (tsplprinter, event name "Printer") is kept here for the
 * modules and the print preview.
 */
public class erploadmold extends Activity implements B4AActivity {
    /**
     * The live instance, set in onCreate and onResume and cleared in onPause unless dontPause is
     * set; the static handlers reach the activity's views and _merp only through it, so they need
     * a current instance.
     */
    public static erploadmold mostCurrent;
    /**
     * Set by WaitForLayout once the root layout has a width, so afterFirstLayout runs only once
     * per onCreate; onCreate resets it to false.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised; passed as the FirstTime argument and
     * to the shell CREATE event, then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Process-wide runtime created by the first onCreate only and kept across instances; every
     * event of this host is raised on it.
     */
    public static BA processBA;
    /**
     * Per-instance runtime created in afterFirstLayout; it stays null until then, which onResume
     * uses to tell a first resume from a later one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and only one host stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps this instance as mostCurrent and
     * does not mark the runtime paused.
     */
    public static boolean dontPause;
    /**
     * Key under which this host registers with starter; _globals sets it from the current time in
     * milliseconds, and _activity_pause unregisters with the same key.
     */
    public static String _mloadkey = "";
    /**
     * Lazily cached result of subExists("activity_keypress"), so the lookup runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /** The programs on show (_moldentry), the last one in front. */
    public static List _molds = null;
    /** The label printer the modules print on (event name "Printer"). */
    public static tsplprinter _printer = null;
    /** The address of the printer being connected, saved as PrintMac once connected. */
    public static String _printmac = "";
    /**
     * Created in _globals and initialized in _activity_create; used for the toast messages of the
     * host.
     */
    public erpsystem _merp = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public erpboot _erpboot = null;
    public erpgdximage _erpgdximage = null;
    public erpimage _erpimage = null;
    public erppreview _erppreview = null;
    public erpprinter _erpprinter = null;
    public erpset _erpset = null;
    public erpsetquick _erpsetquick = null;
    public erpsound _erpsound = null;
    public erpwebview _erpwebview = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;

    /** A program on show: its id, the module instance, its base panel and the key it takes. */
    public static class _moldentry {
        public boolean IsInitialized;
        public String MoldNo;
        public Object Mold;
        public PanelWrapper Base;
        /**
         * Key code as text, compared with BA.NumberToString of the pressed key; "4" makes the
         * module receive Back, "" leaves Back to the host.
         */
        public String KeyEvent;

        /**
         * Gives every field a non-null default, so a fresh entry's KeyEvent compares as "" and
         * Back closes the program until SetKeyEvent changes it.
         */
        public void Initialize() {
            IsInitialized = true;
            MoldNo = "";
            Mold = new Object();
            Base = new PanelWrapper();
            KeyEvent = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first instance of the process builds processBA and loads this class's event subs
        // into it; a later instance instead finishes the previous one left in previousOne, unless
        // it is this same instance.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.pelrador", "com.pelrador.erploadmold"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = erploadmold.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (erploadmold).");
                    activity.finish();
                }
            }
        }
        // Marks the runtime paused until afterFirstLayout clears the flag, so the host is not
        // treated as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activity runtime is cleared here and set again in afterFirstLayout once the
        // new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout is handed to the starter helper; when the call returns true, layout
        // polling is also started here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for layout; only the
        // current one builds its runtime and raises events.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, erploadmold.processBA, "com.pelrador", "com.pelrador.erploadmold");
            erploadmold.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the runtime is told about the first start (SHELL) and about this
            // activity (CREATE) before the activity wrapper is reinitialized for it.
            if (BA.isShellModeRuntimeCheck(erploadmold.processBA)) {
                if (isFirst) {
                    erploadmold.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA shellBA = erploadmold.processBA;
                shellBA.raiseEvent2(null, true, "CREATE", true, "com.pelrador.erploadmold", shellBA, activityBA, _activity,
                        Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals first, then _globals (which creates _merp and
            // _mloadkey), then activity_create, which initializes _merp and registers with
            // _mloadkey.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (erploadmold) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            erploadmold.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again after activity_create ran; the resume event and the paused flag change
            // happen only when this instance is still the current one.
            if (this == mostCurrent) {
                erploadmold.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erploadmold) Resume **");
                erploadmold.processBA.raiseEvent(null, "activity_resume");
                // On API 11 and later the options menu is rebuilt by a reflective call to
                // invalidateOptionsMenu; the method returns whether or not the call throws.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu", null).invoke(this, null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; onOptionsItemSelected then raises that event for android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles menu creation itself ends the method with true and skips the
        // collected items.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> items = this.menuItems;
        // No collected items means no menu, so false is returned and Android shows none.
        if (items == null) {
            return false;
        }
        for (B4AMenuItem item : items) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
                        // go to the action bar when space allows.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased because the runtime looks subs up in lowercase; a click
            // raises "<name>_click" with the item's title as sender.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return erploadmold.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // Lazily resolved once; without an activity_keypress sub every key goes to the default
        // handling.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back (code 4) on API 18 and later is consumed at once and handled on a later message
            // loop pass by HandleKeyDelayed; other keys are handled synchronously.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // runDirectly returns true when the sub consumed the key, and it also finishes the
            // activity for an unhandled Back.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int kc, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, kc);
            // A null answer from activity_keyup is treated as handled, so only an explicit false
            // lets the key reach the default handling.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(kc, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so getIntent returns the newest intent rather than the one that created the
        // activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Instances that never got their views or were replaced by a newer one skip the pause
        // events.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (erploadmold) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (erploadmold) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // UserClosed is isFinishing(), which _activity_pause uses to decide whether to dismiss
            // every open program and unregister the host.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance no longer needs finishing by the next onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises activity_resume
        // itself; later resumes post ResumeMessage, which raises it if this instance is still
        // current.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Raises activity_configchanged, handled by _activity_configchanged, which resizes the
        // programs once the new layout is measured.
        processBA.raiseEvent(null, "activity_configchanged");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The runtime hands the result to the listener registered through startActivityForResult,
        // such as the GetFile listener in ResumableSub_Mold_GetValue.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission with (name, granted), where a grant
        // result of 0 is PackageManager.PERMISSION_GRANTED; the Permissions request of
        // Mold_GetValue waits for it and reads result[1].
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs main's initializeProcessGlobals by reflection; any failure is rethrown
            // unchecked and stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Registers with starter as the other screens do and makes this host the target of the grids'
     * and comboboxes' links. The base panels of the programs fill the free edit area: the screen
     * below the status bar.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        try {
            // _merp was created by _globals just before this event; the host class is passed so
            // its callbacks reach this activity.
            mostCurrent._merp._initialize(processBA, getObject(), "");
            // Registers under _mloadkey; _activity_pause removes the same key with
            // starter._delthis when the user closes the host.
            starter._addthis(erppublic._getthis(mostCurrent.activityBA, getObject()), _mloadkey);
            mostCurrent._activity.setColor(Colors.White);
            // Free edit area: the full width, and the height less the status bar; for example a
            // 1080x1920 activity with _statusbartop 60 gives 1080x1860 for every base panel.
            erppublic._freeeditwidth = mostCurrent._activity.getWidth();
            erppublic._freeeditheight = mostCurrent._activity.getHeight() - erppublic._statusbartop;
            // From here on grid and combobox links open programs in this host; _activity_pause
            // sets it to a plain Object when the host is closed.
            erppublic._moldcallback = getObject();
            // Starts every host with an empty stack of programs, which _process_globals must have
            // created.
            _molds.Initialize();
        } catch (Exception e) {
            // Errors are logged with _logerror2 and not rethrown, so a failed create still returns
            // "".
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    /**
     * The screen turned (the host keeps its programs, manifest configChanges): once laid out again,
     * the free edit area and the programs' base panels take the new size and the programs repaint
     * for it (Resize).
     */
    public static void _activity_configchanged() throws Exception {
        ResumableSub_Activity_ConfigChanged rsub = new ResumableSub_Activity_ConfigChanged(null);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_Activity_ConfigChanged extends BA.ResumableSub {
        public ResumableSub_Activity_ConfigChanged(erploadmold parent) {
            this.parent = parent;
        }

        erploadmold parent;
        android.view.View _parent = null;
        _moldentry _e = null;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            // try
                            this.state = 1;
                            this.catchState = 9;
                            // The short sleep lets the layout pass after the turn run, so the
                            // parent view's measured size is the new one.
                            Common.Sleep(processBA, this, 50);
                            return;

                        case 1:
                            this.state = -1;
                            _parent = (android.view.View) mostCurrent.layout.getParent();
                            // A parent not yet measured (width or height 0) leaves the sizes and
                            // panels untouched.
                            if (_parent.getMeasuredWidth() == 0 || _parent.getMeasuredHeight() == 0) {
                                break;
                            }
                            mostCurrent._activity.setWidth(_parent.getMeasuredWidth());
                            mostCurrent._activity.setHeight(_parent.getMeasuredHeight());
                            erppublic._freeeditwidth = _parent.getMeasuredWidth();
                            erppublic._freeeditheight = _parent.getMeasuredHeight() - erppublic._statusbartop;
                            // Every open program, not just the front one, gets the new base panel
                            // bounds and a Resize call with the free width and height.
                            for (_i = 0; _i < _molds.getSize(); _i++) {
                                _e = (_moldentry) _molds.Get(_i);
                                _e.Base.SetLayout(0, erppublic._statusbartop, erppublic._freeeditwidth, erppublic._freeeditheight);
                                Common.CallSubNew3(processBA, _e.Mold, "Resize", erppublic._freeeditwidth, erppublic._freeeditheight);
                            }
                            break;

                        case 9:
                            // catch
                            this.state = -1;
                            this.catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            break;
                    }
                } catch (Exception e) {
                    // catchState 0 means no try block is active, so the exception propagates;
                    // otherwise the loop continues in the catch state with the exception recorded
                    // as LastException.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Back goes to the program in front when it asked for it (SetKeyEvent), else it closes that
     * program; Menu always goes to the program in front.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        _moldentry _e = null;
        try {
            // With no program open the key is not handled; HandleKeyDelayed then finishes the
            // activity for Back.
            if (_molds.getSize() == 0) {
                return false;
            }
            _e = (_moldentry) _molds.Get(_molds.getSize() - 1);
            if (_keycode == KeyCodes.KEYCODE_BACK) {
                // KeyEvent holds the key as text, e.g. "4" after SetKeyEvent with 4, so the
                // module's Class_KeyCode receives Back instead of the host closing it.
                if (_e.KeyEvent.equals(BA.NumberToString(_keycode))) {
                    Common.CallSubNew2(processBA, _e.Mold, "Class_KeyCode", _keycode);
                } else {
                    _closemold();
                }
                // Back is always consumed here, whether the module got it or the front program was
                // closed.
                return true;
            }
            // Menu always goes to the front program's Class_KeyCode, whatever its KeyEvent holds;
            // any other key returns false and gets default handling.
            if (_keycode == KeyCodes.KEYCODE_MENU) {
                Common.CallSubNew2(processBA, _e.Mold, "Class_KeyCode", _keycode);
                return true;
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return false;
    }

    /** When the user closed the host, the programs still open are dismissed and it unregisters. */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (_userclosed) {
            // Dismisses from the front down: each module gets Class_Dismiss before its entry is
            // removed, until the stack is empty.
            while (_molds.getSize() > 0) {
                Common.CallSubNew(processBA, ((_moldentry) _molds.Get(_molds.getSize() - 1)).Mold, "Class_Dismiss");
                _molds.RemoveAt(_molds.getSize() - 1);
            }
            // Links in other screens stop targeting this closed host once the callback is replaced
            // by a plain Object.
            erppublic._moldcallback = new Object();
            starter._delthis(_mloadkey);
            starter._notificationcancel();
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        // The notification shows the id of the front program, and nothing is shown when no program
        // is open.
        if (_molds.getSize() > 0) {
            starter._notificationshow(((_moldentry) _molds.Get(_molds.getSize() - 1)).MoldNo, getObject());
        }
        return "";
    }

    /** Calls a member of a module by name: the modules are created by their class name. */
    public static Object _callmold(Object _mold, String _sub, Object... _args) throws Exception {
        // Picks the first public method whose name and parameter count match; parameter types are
        // not compared, so among overloads of the same count the order of getMethods decides.
        for (java.lang.reflect.Method m : _mold.getClass().getMethods()) {
            if (m.getName().equals(_sub) && m.getParameterTypes().length == _args.length) {
                try {
                    return m.invoke(_mold, _args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof Exception) {
                        throw (Exception) e.getCause();
                    }
                    throw e;
                }
            }
        }
        // Thrown when no public method has that name and argument count.
        throw new NoSuchMethodException(_mold.getClass().getName() + "." + _sub);
    }

    /** Closes the program in front; the one below comes back, and the host closes with the last one. */
    public static String _closemold() throws Exception {
        // Needs at least one entry; the entry is removed before Class_Dismiss runs, so the
        // dismissed module is no longer the front one.
        _moldentry _e = (_moldentry) _molds.Get(_molds.getSize() - 1);
        _molds.RemoveAt(_molds.getSize() - 1);
        Common.CallSubNew(processBA, _e.Mold, "Class_Dismiss");
        _e.Base.RemoveView();
        // Closing the last program finishes the activity, whose pause then finds an empty stack,
        // unregisters the host and cancels the notification.
        if (_molds.getSize() == 0) {
            mostCurrent._activity.Finish();
            return "";
        }
        _e = (_moldentry) _molds.Get(_molds.getSize() - 1);
        // The program below was hidden by OpenMold when the closed one opened, so it is made
        // visible again and named in the notification.
        _e.Base.setVisible(true);
        starter._notificationshow(_e.MoldNo, getObject());
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._merp = new erpsystem();
        // A millisecond timestamp, so each created instance registers with starter under its own
        // key.
        _mloadkey = BA.NumberToString(DateTime.getNow());
        return "";
    }

    /** Called by erpboot (CallSubDelayed2 "LoadMold") for a tapped home menu item. */
    public static void _loadmold(String _programid) throws Exception {
        // An empty parameter set; OpenMold fills Para0 with the program id before _show.
        erppublic._ftypeparameter _para = new erppublic._ftypeparameter();
        _para.Initialize();
        _openmold(_programid, _para);
    }

    /** The class of a program id; "" for ids that have no class here (MOCG02, PURG04 ...). */
    public static String _moldclass(String _moldno) throws Exception {
        // switchObjectToInt returns -1 when the id is not in the list, so any other id has no
        // class.
        if (BA.switchObjectToInt(_moldno, "AMSG05", "AMSG07", "COPG08", "COPT01", "INVG03", "INVG05", "INVG10",
                "MOCG04", "MOCG13", "MOCT02", "MPSG02", "MPSG06", "MPST06", "SFCG07", "SFCG11", "SFCT03", "SFCT06",
                "SFCT07", "SFCT09") == -1) {
            return "";
        }
        // The package is the id's first three letters: "SFCG11" gives com.pelrador.sfc.sfcg11.
        return "com.pelrador." + _moldno.substring(0, 3).toLowerCase(BA.cul) + "." + _moldno.toLowerCase(BA.cul);
    }

    /**
     * The commands of the modules, and the links of grids and comboboxes (a program id with an
     * _ftypeparameter). What the awaited ones complete with: ToPreview a message ("" = none),
     * ToPrint and ConnectPrint a Boolean, CheckPrintState the printer's status (0 = ready).
     */
    public static Common.ResumableSubWrapper _mold_click(String _cmd, Object _value) throws Exception {
        // The sub runs at once up to its first wait; the returned wrapper lets a module Wait For
        // its completion value.
        ResumableSub_Mold_Click rsub = new ResumableSub_Mold_Click(null, _cmd, _value);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_Mold_Click extends BA.ResumableSub {
        public ResumableSub_Mold_Click(erploadmold parent, String _cmd, Object _value) {
            this.parent = parent;
            this._cmd = _cmd;
            this._value = _value;
        }

        erploadmold parent;
        String _cmd;
        Object _value;
        String _text = "";
        erppublic._ftypeparameter _para = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            // try
                            this.state = -1;
                            this.catchState = 9;
                            // Text form of the value, used by the commands that take a string.
                            _text = BA.ObjectToString(_value);
                            // Each command name maps to its index in this list; a name not in it
                            // falls to the default branch and is taken as a program id.
                            switch (BA.switchObjectToInt(_cmd, "Back", "ToolBar", "Beep", "StartService", "StopService",
                                    "ToPreview", "ToPrint", "ConnectPrint", "FindPrint", "CheckPrintConnect",
                                    "CheckPrintState", "ClosePrint", "ShowImg", "SetOrientation", "SharedFile", "OpenFile",
                                    "CopyToUsb")) {
                                case 0:
                                    // a snapshot to keep ("\tSavePrivateData\t..."), then close
                                    if (_text.startsWith("\t")) {
                                        // The text after the leading tab goes to starter._cmdback
                                        // with a tab as separator before the program closes.
                                        starter._cmdback(_text.substring(1), "\t");
                                    }
                                    _closemold();
                                    break;
                                case 1:
                                    // Only the toolbar's "Back" button acts here; other toolbar
                                    // values are ignored.
                                    if (_text.equals("Back")) {
                                        _closemold();
                                    }
                                    break;
                                case 2:
                                    // "duration,frequency" of the scan beep
                                    Common.CallSubDelayed2(processBA, erpsound.getObject(), "Beep", _text);
                                    break;
                                case 3:
                                    // StartService goes through the application context,
                                    // StopService through Common.StopService; both pick the class
                                    // with _serviceclass.
                                    BA.applicationContext.startService(new Intent(BA.applicationContext, _serviceclass(_text)));
                                    break;
                                case 4:
                                    Common.StopService(processBA, _serviceclass(_text));
                                    break;
                                case 5:
                                    // The preview opens through a delayed call, so this completes
                                    // with "" at once rather than when the preview closes.
                                    Common.CallSubDelayed2(processBA, erppreview.getObject(), "ShowPreview", _text);
                                    Common.ReturnFromResumableSub(this, "");
                                    return;
                                case 6:
                                    // The value is the String[] that _printtag expects; state 10
                                    // completes with the Boolean that _printtag returns.
                                    Common.WaitFor("complete", processBA, this, _printtag((String[]) _value));
                                    this.state = 10;
                                    return;
                                case 7:
                                    // The asking module is stored as the printer's guest, whose
                                    // Class_Data later receives SetPrintBut from _updatestate.
                                    _getprinter()._guestactivity = _value;
                                    Common.WaitFor("complete", processBA, this, _connectprint());
                                    this.state = 10;
                                    return;
                                case 8:
                                    _getprinter()._guestactivity = _value;
                                    _findprint();
                                    break;
                                case 9:
                                    _getprinter()._guestactivity = _value;
                                    _checkprintconnect();
                                    break;
                                case 10:
                                    // The value is the wait argument passed to _checkprintstate;
                                    // state 10 forwards its status, or -1 when the printer is not
                                    // connected.
                                    Common.WaitFor("complete", processBA, this, _checkprintstate((int) BA.ObjectToNumber(_value)));
                                    this.state = 10;
                                    return;
                                case 11:
                                    // ClosePrint disconnects only a connected printer, then shows
                                    // the new state on the module passed as value.
                                    if (_getprinter()._isconnected()) {
                                        _printer._disconnect();
                                    }
                                    _updatestate(_value);
                                    break;
                                case 12:
                                    _showimg(_text);
                                    break;
                                case 13:
                                    _setorientation((int) BA.ObjectToNumber(_value));
                                    break;
                                case 14:
                                    _sharedfile(_text);
                                    break;
                                case 15:
                                    _openfile((Object[]) _value);
                                    break;
                                case 16:
                                    _copytousb(_text);
                                    break;
                                default:
                                    // another program: the id is the link's resolved Para0 or the command
                                    if (_value instanceof erppublic._ftypeparameter) {
                                        _para = (erppublic._ftypeparameter) _value;
                                    } else {
                                        _para = new erppublic._ftypeparameter();
                                        _para.Initialize();
                                    }
                                    if (_para.Para0.length() == 0) {
                                        _para.Para0 = _cmd;
                                    }
                                    _openmold(_para.Para0, _para);
                                    break;
                            }
                            // Every non-awaiting command completes with "" after its work.
                            Common.ReturnFromResumableSub(this, "");
                            return;

                        case 9:
                            // catch
                            this.state = -1;
                            this.catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            // A failed command completes with null after logging, so a waiting
                            // module is not left without an answer.
                            Common.ReturnFromResumableSub(this, null);
                            return;

                        case 10:
                            this.state = -1;
                            // State 10 forwards the first value of the awaited sub's completion
                            // unchanged.
                            Common.ReturnFromResumableSub(this, result[0]);
                            return;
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
     * What the modules ask for and wait on: Permissions (Boolean), Biometric (the fingerprint:
     * erppublic._ftypereturn, Sure when recognized), GetFile (a picked file copied to the asked
     * folder: _ftypeparameter, Para0 the field or "" when none was picked, Para2 the folder, Para3
     * the file), GetCameraImg / GetCameraMpg (a photo / video handed to the module's Class_Data:
     * Boolean).
     */
    public static Common.ResumableSubWrapper _mold_getvalue(String _kind, Object _value) throws Exception {
        ResumableSub_Mold_GetValue rsub = new ResumableSub_Mold_GetValue(null, _kind, _value);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_Mold_GetValue extends BA.ResumableSub {
        public ResumableSub_Mold_GetValue(erploadmold parent, String _kind, Object _value) {
            this.parent = parent;
            this._kind = _kind;
            this._value = _value;
        }

        erploadmold parent;
        String _kind;
        Object _value;
        String _perm = "";
        String[] _c = null;
        IntentWrapper _in = null;
        erppublic._ftypeparameter _para = null;
        erppublic._ftypeparameter _np = null;
        erppublic._ftypereturn _rt = null;
        String _name = "";
        boolean _ok = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            // try
                            this.state = -1;
                            this.catchState = 9;
                            switch (BA.switchObjectToInt(_kind, "Permissions", "Biometric", "GetFile", "GetCameraImg",
                                    "GetCameraMpg")) {
                                case 0:
                                    _perm = BA.ObjectToString(_value);
                                    // no storage permission exists from Android 10 (scoped storage)
                                    if ((_perm.equals("android.permission.WRITE_EXTERNAL_STORAGE") && erppublic._sdkversion >= 29)
                                            || BA.applicationContext.checkPermission(_perm, android.os.Process.myPid(),
                                                    android.os.Process.myUid()) == 0) {
                                        Common.ReturnFromResumableSub(this, true);
                                        return;
                                    }
                                    // Asks for the one permission with request code 1 and waits
                                    // for the event raised by onRequestPermissionsResult; state 1
                                    // completes with its granted flag.
                                    mostCurrent.requestPermissions(new String[]{_perm}, 1);
                                    Common.WaitFor("activity_permissionresult", processBA, this, null);
                                    this.state = 1;
                                    return;
                                case 1:
                                    _para = (erppublic._ftypeparameter) _value;
                                    _rt = new erppublic._ftypereturn();
                                    _rt.Initialize();
                                    // Para0 and Para1 go to the fingerprint check as they are;
                                    // when it fails ReturnStr carries a message for the module to
                                    // show.
                                    _rt.Sure = devices.Fingerprint.verify(_para.Para0, _para.Para1);
                                    if (!_rt.Sure) {
                                        _rt.ReturnStr = "指纹验证未通过";
                                    }
                                    Common.ReturnFromResumableSub(this, _rt);
                                    return;
                                case 2:
                                    // \t folder \t type \t field \t file
                                    _c = Regex.Split("\t", _value + "\t ");
                                    _in = new IntentWrapper();
                                    _in.Initialize("android.intent.action.GET_CONTENT", "");
                                    _in.SetType(_c[2]);
                                    // The listener raises getfile_result with the picked uri as
                                    // text, or "" when the pick was cancelled or returned no data;
                                    // state 2 reads it.
                                    processBA.startActivityForResult(new BA.ActivityResultListener() {
                                        @Override
                                        public void onResult(int resultCode, Intent intent) {
                                            processBA.raiseEvent(null, "getfile_result",
                                                    resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null
                                                            ? intent.getData().toString() : "");
                                        }
                                    }, _in.getObject());
                                    Common.WaitFor("getfile_result", processBA, this, null);
                                    this.state = 2;
                                    return;
                                case 3:
                                case 4:
                                    _para = (erppublic._ftypeparameter) _value;
                                    if (_kind.equals("GetCameraImg")) {
                                        // The file is named after Para1 in the internal folder,
                                        // with .jpg for a photo and .mp4 for a video.
                                        _name = _para.Para1 + ".jpg";
                                        _ok = devices.CameraCapture.takePicture(File.getDirInternal(), _name);
                                    } else {
                                        _name = _para.Para1 + ".mp4";
                                        _ok = devices.CameraCapture.takeVideo(File.getDirInternal(), _name);
                                    }
                                    // Only a successful capture reaches the front module's
                                    // Class_Data, with the kind and {Para0, folder, file name};
                                    // the sub completes with the capture result either way.
                                    if (_ok) {
                                        _np = new erppublic._ftypeparameter();
                                        _np.Initialize();
                                        _np.Para0 = _para.Para0;
                                        _np.Para1 = File.getDirInternal();
                                        _np.Para2 = _name;
                                        Common.CallSubNew3(processBA, ((_moldentry) _molds.Get(_molds.getSize() - 1)).Mold,
                                                "Class_Data", _kind, _np);
                                    }
                                    Common.ReturnFromResumableSub(this, _ok);
                                    return;
                            }
                            // An unknown kind completes with "".
                            Common.ReturnFromResumableSub(this, "");
                            return;

                        case 1:
                            // activity_permissionresult (permission, granted)
                            this.state = -1;
                            Common.ReturnFromResumableSub(this, result[1]);
                            return;

                        case 2:
                            // the picked file's uri, "" when none was picked
                            this.state = -1;
                            _np = new erppublic._ftypeparameter();
                            _np.Initialize();
                            // With a picked uri the content is copied into folder c[1] as file
                            // c[4]; with "" the result keeps empty fields, so an empty Para0 tells
                            // the module nothing was picked.
                            if (BA.ObjectToString(result[0]).length() > 0) {
                                File.Copy(File.CONTENT, BA.ObjectToString(result[0]), _c[1], _c[4]);
                                _np.Para0 = _c[3];
                                _np.Para2 = _c[1];
                                _np.Para3 = _c[4];
                            }
                            Common.ReturnFromResumableSub(this, _np);
                            return;

                        case 9:
                            // catch
                            this.state = -1;
                            this.catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            Common.ReturnFromResumableSub(this, null);
                            return;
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

    /** SetKeyEvent: the key (Back) the program in front handles itself; "" gives it back to the host. */
    public static String _mold_setvalue(String _kind, Object _value) throws Exception {
        // Only SetKeyEvent with an open program does anything; it sets the front entry, so
        // SetKeyEvent with 4 stores "4" and Back reaches the module.
        if (_kind.equals("SetKeyEvent") && _molds.getSize() > 0) {
            ((_moldentry) _molds.Get(_molds.getSize() - 1)).KeyEvent = BA.ObjectToString(_value);
        }
        return "";
    }

    /**
     * Opens a program in front of the others: the user's rights from ADMMC (MC001 user, MC003
     * program; MC007 the rights on the user's own records, and when MC005 is 'Y' MC010 on those of
     * the user's group and MC011 on the others'; a super user has all), the module created by its
     * class name, a base panel over the free edit area, then _show(limits, para) with Para0 = the
     * program id. The limits are indexed as the modules index them: 0 own records, 3 own group's, 4
     * other groups'; 1 and 2 (field rights) follow MC007. Each is a Y/N string: 0 New, 1 Browse,
     * 2 Edit, 3 Delete, 4 Approve, 5 Unapprove, 6 Invalid, 7 Print.
     */
    public static void _openmold(String _moldno, erppublic._ftypeparameter _para) throws Exception {
        ResumableSub_OpenMold rsub = new ResumableSub_OpenMold(null, _moldno, _para);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_OpenMold extends BA.ResumableSub {
        public ResumableSub_OpenMold(erploadmold parent, String _moldno, erppublic._ftypeparameter _para) {
            this.parent = parent;
            this._moldno = _moldno;
            this._para = _para;
        }

        erploadmold parent;
        String _moldno;
        erppublic._ftypeparameter _para;
        String _cls = "";
        String _own = "";
        String _group = "";
        String _other = "";
        String[] _limits = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        Map _temprs = null;
        Object _mold = null;
        _moldentry _e = null;
        PanelWrapper _base = null;
        LabelWrapper _lbl = null;
        Map _props = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            // try
                            this.state = -1;
                            this.catchState = 9;
                            // An unknown id shows a toast; when nothing else is open, as when the
                            // home menu opened the host for it, the host closes.
                            _cls = _moldclass(_moldno);
                            if (_cls.length() == 0) {
                                mostCurrent._merp._toastmessageshow2("本系统没有程序 " + _moldno, true);
                                if (_molds.getSize() == 0) {
                                    mostCurrent._activity.Finish();
                                }
                                break;
                            }
                            // A super user skips the query and goes straight to state 2 with every
                            // right set to Y.
                            if (erppublic._landingsuperuser) {
                                _own = "YYYYYYYYYY";
                                _group = _own;
                                _other = _own;
                                this.state = 2;
                                break;
                            }
                            _run = new erprun();
                            _run._initialize(processBA);
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            // Query parameters are tab-prefixed in order: @0 the user number, @1
                            // the program id.
                            _sb.Append("\t").Append(erppublic._landinguserno);
                            _sb.Append("\t").Append(_moldno);
                            Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT MC005,MC007,MC010,MC011 FROM ADMMC WHERE MC001=@0 AND MC003=@1", _sb.ToString()));
                            this.state = 1;
                            return;

                        case 1:
                            this.state = 2;
                            // Row 0 of the result is not data, so a size above 1 means at least
                            // one row was found, and only that first row is read.
                            _listrs = (List) result[0];
                            // no row: no rights
                            _own = "NNNNNNNNNN";
                            _group = _own;
                            _other = _own;
                            if (_listrs.getSize() > 1) {
                                // Columns are read by their position as text keys: "0" MC005, "1"
                                // MC007, "2" MC010, "3" MC011.
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                                _own = BA.ObjectToString(_temprs.Get("1"));
                                _group = _own;
                                _other = _own;
                                // Only MC005 = "Y" gives the group and the others their own
                                // rights; otherwise both keep MC007.
                                if (BA.ObjectToString(_temprs.Get("0")).equals("Y")) {
                                    _group = BA.ObjectToString(_temprs.Get("2"));
                                    _other = BA.ObjectToString(_temprs.Get("3"));
                                }
                            }
                            break;

                        case 2:
                            this.state = -1;
                            // Slots 0 to 2 take the own rights, 3 the group's, 4 the others'; with
                            // own "YYNN…" and group "NNNN…" the module sees new and browse on its
                            // own records only.
                            _limits = new String[]{_own, _own, _own, _group, _other};
                            // The module is built with its no-argument constructor and initialized
                            // with the event name "Mold", so it raises Mold_Click, Mold_GetValue
                            // and Mold_SetValue on this host.
                            _mold = Class.forName(_cls).getConstructor().newInstance();
                            _callmold(_mold, "_initialize", mostCurrent.activityBA, getObject(), "Mold");
                            // The current front program is hidden under the new one; _closemold
                            // shows it again.
                            if (_molds.getSize() > 0) {
                                ((_moldentry) _molds.Get(_molds.getSize() - 1)).Base.setVisible(false);
                            }
                            _base = new PanelWrapper();
                            _base.Initialize(mostCurrent.activityBA, "");
                            mostCurrent._activity.AddView(_base.getObject(), 0, erppublic._statusbartop,
                                    erppublic._freeeditwidth, erppublic._freeeditheight);
                            _e = new _moldentry();
                            _e.Initialize();
                            _e.MoldNo = _moldno;
                            _e.Mold = _mold;
                            _e.Base = _base;
                            // The entry is pushed before the module builds its view and runs
                            // _show, so a SetKeyEvent or Class_Data during _show already reaches
                            // this program.
                            _molds.Add(_e);
                            _lbl = new LabelWrapper();
                            _lbl.Initialize(mostCurrent.activityBA, "");
                            _props = new Map();
                            _props.Initialize();
                            // The module builds its view on the new base panel with a blank label
                            // and an empty property map.
                            _callmold(_mold, "_designercreateview", _base, _lbl, _props);
                            // Para0 is overwritten with the program id, whatever the link passed
                            // in.
                            _para.Para0 = _moldno;
                            _callmold(_mold, "_show", _limits, _para);
                            starter._notificationshow(_moldno, getObject());
                            break;

                        case 9:
                            // catch
                            this.state = -1;
                            this.catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            // Errors are logged and the sub ends; the toast path for unknown ids
                            // ends through the same break without an error.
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
     * OpenFile: a document of a module (Object[10]). A picture or an embroidery design (slot 0 a
     * Boolean) is shown by erpimage, which takes this layout as it is (GetParameter); any other
     * file is written to the shared folder and handed to the app that views its type (slot 3).
     */
    public static String _openfile(Object[] _ary) throws Exception {
        IntentWrapper _in = null;
        File.OutputStreamWrapper _out = null;
        // Slot 0 being a Boolean marks a picture or design; the whole array goes to erpimage
        // unchanged.
        if (_ary[0] instanceof Boolean) {
            Common.CallSubDelayed2(processBA, erpimage.getObject(), "GetParameter", _ary);
            return "";
        }
        // Slot 1 is the file name and slot 6 the bytes; an existing file of that name is
        // overwritten, not appended.
        _out = File.OpenOutput(starter._provider._sharedfolder, BA.ObjectToString(_ary[1]), false);
        try {
            _out.WriteBytes((byte[]) _ary[6], 0, ((byte[]) _ary[6]).length);
        } finally {
            _out.Close();
        }
        _in = new IntentWrapper();
        _in.Initialize("android.intent.action.VIEW", BA.ObjectToString(starter._provider._getfileuri(BA.ObjectToString(_ary[1]))));
        _in.SetType(BA.ObjectToString(_ary[3]));
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the viewing app can read the
        // provider uri.
        _in.setFlags(1);
        Common.StartActivity(processBA, _in.getObject());
        return "";
    }

    public static String _process_globals() throws Exception {
        // Runs once per process before any activity_create, which relies on _molds existing.
        _molds = new List();
        _printer = new tsplprinter();
        _printmac = "";
        return "";
    }

    /** The service of StartService / StopService ("ErpSound", "ErpPrinter"). */
    public static Class<?> _serviceclass(String _name) throws Exception {
        // Only "ErpPrinter" selects the printer service; every other name gets the sound service.
        if (_name.equals("ErpPrinter")) {
            return erpprinter.getObject();
        }
        return erpsound.getObject();
    }

    /**
     * SetOrientation: -2 lets the screen follow the sensor again, other values are requested as
     * they are (-1 unspecified, 0 landscape, 1 portrait).
     */
    public static String _setorientation(int _mode) throws Exception {
        if (_mode == -2) {
            // 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR.
            mostCurrent.setRequestedOrientation(4);
        } else {
            mostCurrent.setRequestedOrientation(_mode);
        }
        return "";
    }

    /** SharedFile (\t \t caption \t title \t folder \t file): sends the file to an app the user picks. */
    public static String _sharedfile(String _text) throws Exception {
        String[] _c = null;
        IntentWrapper _in = null;
        // The text starts with two tabs, so c[3] is the chooser title, c[4] the folder and c[5]
        // the file.
        _c = Regex.Split("\t", _text);
        // A file outside the provider's shared folder is copied there first, because only that
        // folder is given a provider uri.
        if (!_c[4].equals(starter._provider._sharedfolder)) {
            File.Copy(_c[4], _c[5], starter._provider._sharedfolder, _c[5]);
        }
        _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType("application/octet-stream");
        _in.PutExtra("android.intent.extra.STREAM", starter._provider._getfileuri(_c[5]));
        _in.setFlags(1);
        // The send intent is wrapped in a chooser titled c[3], so the user picks the receiving
        // app.
        _in.WrapAsIntentChooser(_c[3]);
        Common.StartActivity(processBA, _in.getObject());
        return "";
    }

    /**
     * The picture of an item (ShowImg "CB001" or "CB038" \t item), of a lot ("CE018" \t item \t
     * lot) or of a work order's item ("KA001+KA002" \t type \t number): its file name from INVCB
     * (CB038) or INVCE (CE018), the file from the server (ErpPublic GetImage). Completes with
     * {item, file name, bytes, KA001, KA002}, or Null when there is no picture.
     */
    public static Common.ResumableSubWrapper _loadimage(String _text) throws Exception {
        ResumableSub_LoadImage rsub = new ResumableSub_LoadImage(null, _text);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_LoadImage extends BA.ResumableSub {
        public ResumableSub_LoadImage(erploadmold parent, String _text) {
            this.parent = parent;
            this._text = _text;
        }

        erploadmold parent;
        String _text;
        String[] _c = null;
        String[] _args = null;
        String _ka001 = "";
        String _ka002 = "";
        String _item = "";
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        Map _temprs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            // try
                            this.state = -1;
                            this.catchState = 9;
                            // The appended tab and space keep c[2] present for a two-field text:
                            // "CB001\tA100" gives ["CB001", "A100", " "].
                            _c = Regex.Split("\t", _text + "\t ");
                            // Slot 0 receives the file name once it is read, slots 1 and 2 name
                            // the table and column (switched to INVCE and CE018 for lots), the
                            // rest are passed to GetImage as they are.
                            _args = new String[]{"", "INVCB", "CB038", "N", "0", "0", "0", "0", ""};
                            _run = new erprun();
                            _run._initialize(processBA);
                            _sb = new StringBuilderWrapper();
                            _sb.Initialize();
                            _sb.Append("\t").Append(_c[1]);
                            // For a work order the item is KA006 and its file name comes from
                            // INVCB through the join; KA001 and KA002 are kept for the completion
                            // value.
                            if (_c[0].equals("KA001+KA002")) {
                                _ka001 = _c[1];
                                _ka002 = _c[2];
                                _sb.Append("\t").Append(_c[2]);
                                Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT KA006,CB038 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",
                                        _sb.ToString()));
                            } else if (_c[0].equals("CE018")) {
                                _args[1] = "INVCE";
                                _args[2] = "CE018";
                                _sb.Append("\t").Append(_c[2]);
                                Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT CE001,CE018 FROM INVCE WHERE CE001=@0 AND CE002=@1", _sb.ToString()));
                            } else {
                                Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(0),
                                        "SELECT CB001,CB038 FROM INVCB WHERE CB001=@0", _sb.ToString()));
                            }
                            this.state = 1;
                            return;

                        case 1:
                            this.state = -1;
                            _listrs = (List) result[0];
                            // No data row means no picture, and the sub completes with null.
                            if (_listrs.getSize() < 2) {
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            }
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            // Column 0 is the item (CB001, CE001 or KA006) and column 1 the stored
                            // file name; an empty name also completes with null.
                            _item = BA.ObjectToString(_temprs.Get("0"));
                            _args[0] = BA.ObjectToString(_temprs.Get("1"));
                            if (_args[0].length() == 0) {
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            }
                            // The arguments go to the server joined by tabs; the answer is Base64
                            // text, "" when there is no file.
                            Common.WaitFor("complete", processBA, this, _run._asp3(BA.NumberToString(2), "ErpPublic",
                                    "GetImage", erppublic._join(processBA, _args, 0, -1, "\t", true)));
                            this.state = 2;
                            return;

                        case 2:
                            this.state = -1;
                            if (BA.ObjectToString(result[0]).length() == 0) {
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            }
                            // The Base64 answer is decoded into the bytes that erpimage and the
                            // USB copy expect in slot 2.
                            Common.ReturnFromResumableSub(this, new Object[]{_item, _args[0],
                                    new StringUtils().DecodeBase64(BA.ObjectToString(result[0])), _ka001, _ka002});
                            return;

                        case 9:
                            // catch
                            this.state = -1;
                            this.catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            Common.ReturnFromResumableSub(this, null);
                            return;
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
     * ShowImg: shows the picture in erpimage (GetParameter: embroidery flag, file name, file type,
     * item, 4 and 5 for the design decoder, the bytes, no stored key, the work order for the cloth
     * colours); a file of an embroidery type is drawn as a design.
     */
    public static void _showimg(String _text) throws Exception {
        ResumableSub_ShowImg rsub = new ResumableSub_ShowImg(null, _text);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        public ResumableSub_ShowImg(erploadmold parent, String _text) {
            this.parent = parent;
            this._text = _text;
        }

        erploadmold parent;
        String _text;
        Object[] _img = null;
        String _type = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        Common.WaitFor("complete", processBA, this, _loadimage(_text));
                        return;

                    case 1:
                        this.state = -1;
                        _img = (Object[]) result[0];
                        if (_img == null) {
                            mostCurrent._merp._toastmessageshow2("没有图片", false);
                            break;
                        }
                        _type = BA.ObjectToString(_img[1]);
                        // The extension is the text after the last dot, uppercased; a name without
                        // a dot yields the whole name.
                        _type = _type.substring(_type.lastIndexOf(".") + 1).toUpperCase(BA.cul);
                        // The flag is true when "_" + extension + "_" occurs in the list, so
                        // "rose.dst" gives "DST", matches "_DST_" and is drawn as a design.
                        Common.CallSubDelayed2(processBA, erpimage.getObject(), "GetParameter", new Object[]{
                                "_DST_DSB_DSZ_EXP_DAT_MST_SAS_TBF_PAT_DHE_DHA_".indexOf("_" + _type + "_") > -1,
                                _img[1], _type, _img[0], true, 4, _img[2], "", _img[3], _img[4]});
                        break;
                }
            }
        }
    }

    /**
     * CopyToUsb (type \t number \t program): copies the file of the work order's item (the picture
     * or design of ShowImg "KA001+KA002") to the USB disk for the embroidery machine.
     */
    public static void _copytousb(String _text) throws Exception {
        ResumableSub_CopyToUsb rsub = new ResumableSub_CopyToUsb(null, _text);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_CopyToUsb extends BA.ResumableSub {
        public ResumableSub_CopyToUsb(erploadmold parent, String _text) {
            this.parent = parent;
            this._text = _text;
        }

        erploadmold parent;
        String _text;
        Object[] _img = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // The text is prefixed so _loadimage takes the work order branch with type
                        // and number in c[1] and c[2].
                        Common.WaitFor("complete", processBA, this, _loadimage("KA001+KA002\t" + _text));
                        return;

                    case 1:
                        this.state = -1;
                        _img = (Object[]) result[0];
                        if (_img == null) {
                            mostCurrent._merp._toastmessageshow2("没有可复制的文件", false);
                        } else if (devices.UsbDisk.write(BA.ObjectToString(_img[1]), (byte[]) _img[2])) {
                            mostCurrent._merp._toastmessageshow2("已复制到U盘: " + BA.ObjectToString(_img[1]), false);
                        } else {
                            mostCurrent._merp._toastmessageshow2("没有找到U盘", true);
                        }
                        break;
                }
            }
        }
    }

    // ---------------------------------------------------------------- the label printer

    /** The printer, initialized on first use; its callbacks come here (starter._p_printname ""). */
    public static tsplprinter _getprinter() throws Exception {
        // The printer is initialized only once per process, with this host as target and event
        // name "Printer"; starter._p_printname is cleared first.
        if (!_printer.IsInitialized()) {
            starter._p_printname = "";
            _printer._initialize(processBA, getObject(), "Printer");
        }
        return _printer;
    }

    /** As the modules' SetPrintBut takes it: "0" Bluetooth off, "1" not connected, "2" connected. */
    public static String _printstate() throws Exception {
        // Bluetooth is tested first, so a printer that was connected reads "0" once Bluetooth is
        // off.
        if (!_printer._isbluetoothon()) {
            return "0";
        }
        if (_printer._isconnected()) {
            return "2";
        }
        return "1";
    }

    /** FindPrint: looks for printers; DiscoverFinished lets the user pick one. */
    public static String _findprint() throws Exception {
        // A started search ends in _discoverfinished; a false result from _searchfordevices shows
        // the Bluetooth toast instead.
        if (_getprinter()._searchfordevices()) {
            mostCurrent._merp._toastmessageshow2("正在查找蓝牙打印机...", false);
        } else {
            mostCurrent._merp._toastmessageshow2("蓝牙尚未开启", true);
        }
        return "";
    }

    /** CheckPrintConnect: shows the printer's state on the module and reconnects the saved printer. */
    public static String _checkprintconnect() throws Exception {
        // Shows the state to the module stored as guest by Mold_Click just before this call.
        _updatestate(_printer._guestactivity);
        // Only state "1" (Bluetooth on, not connected) tries a reconnect with the saved PrintMac;
        // the outcome arrives through the printer callbacks.
        if (_printstate().equals("1")) {
            _printmac = erppublic._readini(processBA, "PrintMac", "", File.getDirInternal(), erppublic._appset);
            if (_printmac.length() > 0) {
                _printer._connectederror = "";
                _printer._connectto2(_printmac);
            }
        }
        return "";
    }

    /** ConnectPrint: connects the saved printer (PrintMac); without one the user picks a printer. */
    public static Common.ResumableSubWrapper _connectprint() throws Exception {
        ResumableSub_ConnectPrint rsub = new ResumableSub_ConnectPrint(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_ConnectPrint extends BA.ResumableSub {
        public ResumableSub_ConnectPrint(erploadmold parent) {
            this.parent = parent;
        }

        erploadmold parent;
        long _t = 0L;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        // An already connected printer completes with true without reading the
                        // saved address.
                        if (_getprinter()._isconnected()) {
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        }
                        _printmac = erppublic._readini(processBA, "PrintMac", "", File.getDirInternal(), erppublic._appset);
                        // With no saved printer a search starts and the sub completes with false
                        // at once; the connection comes later through _discoverfinished.
                        if (_printmac.length() == 0) {
                            _findprint();
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        }
                        // The error text is cleared so the loop in state 1 reacts only to an error
                        // of this attempt.
                        _printer._connectederror = "";
                        _printer._connectto2(_printmac);
                        _t = DateTime.getNow();
                        this.state = 1;
                        break;

                    case 1:
                        // wait for the connection, an error or 15 seconds
                        if (_printer._isconnected() || _printer._connectederror.length() > 0
                                || DateTime.getNow() - _t > 15000) {
                            this.state = -1;
                            Common.ReturnFromResumableSub(this, _printer._isconnected());
                            return;
                        }
                        Common.Sleep(processBA, this, 100);
                        return;
                }
            }
        }
    }

    /** CheckPrintState: the printer's status byte (0 = ready), -1 when it is not connected. */
    public static Common.ResumableSubWrapper _checkprintstate(int _wait) throws Exception {
        ResumableSub_CheckPrintState rsub = new ResumableSub_CheckPrintState(null, _wait);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_CheckPrintState extends BA.ResumableSub {
        public ResumableSub_CheckPrintState(erploadmold parent, int _wait) {
            this.parent = parent;
            this._wait = _wait;
        }

        erploadmold parent;
        int _wait;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        // Without a connection the status is -1, and the printer is not asked.
                        if (!_getprinter()._isconnected()) {
                            Common.ReturnFromResumableSub(this, -1);
                            return;
                        }
                        // The printer's _state gets the caller's wait value; state 1 forwards its
                        // status unchanged.
                        Common.WaitFor("complete", processBA, this, _printer._state(_wait, true));
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, result[0]);
                        return;
                }
            }
        }
    }

    /**
     * ToPrint: {type \b number \b edit date, the print format's TE001, TE003, TE008, TE005 (its
     * table), TF016} (sfcg11's print format). Prints one label per record of the table with that
     * type, number and edit date, with the format's fields (SYSTF TF016), then tells the module
     * (Class_Data "PrintOK").
     */
    public static Common.ResumableSubWrapper _printtag(String[] _ary) throws Exception {
        ResumableSub_PrintTag rsub = new ResumableSub_PrintTag(null, _ary);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_PrintTag extends BA.ResumableSub {
        public ResumableSub_PrintTag(erploadmold parent, String[] _ary) {
            this.parent = parent;
            this._ary = _ary;
        }

        erploadmold parent;
        String[] _ary;
        String[] _c = null;
        String[] _lines = null;
        String _fields = "";
        String _p = "";
        erprun _run = null;
        List _listrs = null;
        Map _temprs = null;
        int _i = 0;
        int _j = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            // try
                            this.state = -1;
                            this.catchState = 9;
                            // A print without a connection completes with false after a toast.
                            if (!_getprinter()._isconnected()) {
                                mostCurrent._merp._toastmessageshow2("打印机未连接", true);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            }
                            // Chr(8) separates type, number and edit date in slot 0, which become
                            // @0, @1 and @2 of the record query.
                            _c = Regex.Split(BA.ObjectToString(Common.Chr(8)), _ary[0]);
                            _run = new erprun();
                            _run._initialize(processBA);
                            // Reads the single TF016 value of the format whose TF001 is the table
                            // in slot 4.
                            Common.WaitFor("complete", processBA, this, _run._asp1(BA.NumberToString(1), (byte) 1,
                                    "SELECT TF016 FROM SYSTF WHERE TF001=@0", "\t" + _ary[4]));
                            this.state = 1;
                            return;

                        case 1:
                            this.state = -1;
                            _fields = BA.ObjectToString(result[0]);
                            // An empty field list completes with false after a toast, and nothing
                            // is printed.
                            if (_fields.length() == 0) {
                                mostCurrent._merp._toastmessageshow2("打印格式没有字段", true);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            }
                            // the columns of table XXXYY are YY001 ...
                            _p = _ary[4].substring(_ary[4].length() - 2);
                            Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT " + _fields.replace("+", ",") + " FROM " + _ary[4] + " WHERE " + _p + "001=@0 AND "
                                            + _p + "002=@1 AND EditDate=@2",
                                    "\t" + _c[0] + "\t" + _c[1] + "\t" + _c[2]));
                            this.state = 2;
                            return;

                        case 2:
                            this.state = -1;
                            _listrs = (List) result[0];
                            // Row 0 is skipped as non-data; each further row prints one label
                            // whose lines are its columns in the order of TF016.
                            for (_i = 1; _i < _listrs.getSize(); _i++) {
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
                                _lines = new String[_temprs.getSize()];
                                for (_j = 0; _j < _lines.length; _j++) {
                                    _lines[_j] = BA.ObjectToString(_temprs.Get(BA.NumberToString(_j)));
                                }
                                erpprinter._printlabel(_printer, _lines);
                            }
                            // PrintOK reaches the front module even when no record matched; the
                            // result is true only when at least one label was printed.
                            Common.CallSubNew3(processBA, ((_moldentry) _molds.Get(_molds.getSize() - 1)).Mold, "Class_Data",
                                    "PrintOK", _ary);
                            Common.ReturnFromResumableSub(this, _listrs.getSize() > 1);
                            return;

                        case 9:
                            // catch
                            this.state = -1;
                            this.catchState = 0;
                            erppublic._logerror2(processBA, Common.LastException(processBA));
                            Common.ReturnFromResumableSub(this, false);
                            return;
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

    // Callbacks of the printer (tsplprinter raises them on this host while it is in front).

    /** The search has ended: the user picks one of the printers found, which is then connected. */
    public static void _discoverfinished() throws Exception {
        ResumableSub_DiscoverFinished rsub = new ResumableSub_DiscoverFinished(null);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_DiscoverFinished extends BA.ResumableSub {
        public ResumableSub_DiscoverFinished(erploadmold parent) {
            this.parent = parent;
        }

        erploadmold parent;
        List _names = null;
        tsplprinter._nameandmac _nm = null;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        _names = new List();
                        _names.Initialize();
                        // Names are listed in the found order, so the index the user picks maps
                        // straight back into _founddevices.
                        for (_i = 0; _i < _printer._founddevices.getSize(); _i++) {
                            _names.Add(((tsplprinter._nameandmac) _printer._founddevices.Get(_i)).Name);
                        }
                        if (_names.getSize() == 0) {
                            mostCurrent._merp._toastmessageshow2("没有找到蓝牙打印机", true);
                            break;
                        }
                        // No item is preselected (-1) and the list can be cancelled; the choice
                        // arrives as inputlist_result.
                        Common.InputListAsync(_names, "选择打印机", -1, processBA, true);
                        Common.WaitFor("inputlist_result", processBA, this, null);
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        _i = (Integer) result[0];
                        // A negative index means the list was cancelled and nothing is connected.
                        if (_i >= 0) {
                            _nm = (tsplprinter._nameandmac) _printer._founddevices.Get(_i);
                            // The picked address is kept in _printmac so _afterconnect can save it
                            // after a successful connect.
                            _printmac = _nm.Mac;
                            _printer._connectederror = "";
                            _printer._connectto(_nm);
                        }
                        break;
                }
            }
        }
    }

    /** A connect attempt ended: the printer is kept for the next time (PrintMac). */
    public static String _afterconnect(boolean _success) throws Exception {
        if (_success) {
            // PrintMac is written only on success, so CheckPrintConnect and ConnectPrint later
            // reconnect only to a printer that once connected.
            erppublic._writeini(processBA, "PrintMac", _printmac, File.getDirInternal(), erppublic._appset);
        } else {
            mostCurrent._merp._toastmessageshow2("打印机连接失败: " + _printer._connectederrormsg(), true);
        }
        return "";
    }

    public static String _printer_connected(boolean _success, Object _guestactivity) throws Exception {
        // Shows the new state on the module passed by the printer, whether the connect succeeded
        // or not.
        _updatestate(_guestactivity);
        return "";
    }

    /** The connection broke. */
    public static String _printer_error() throws Exception {
        mostCurrent._merp._toastmessageshow2("打印机连接已断开", true);
        // After the toast the module stored as guest gets the new state, "0" or "1".
        _updatestate(_printer._guestactivity);
        return "";
    }

    /** Bluetooth or the connection changed: the module that uses the printer shows it (SetPrintBut). */
    public static String _updatestate(Object _guestactivity) throws Exception {
        // The module's Class_Data receives "SetPrintBut" with "0", "1" or "2" from _printstate.
        Common.CallSubNew3(processBA, _guestactivity, "Class_Data", "SetPrintBut", _printstate());
        return "";
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops once the layout was handled or no instance is current.
            if (erploadmold.afterFirstLayout || erploadmold.mostCurrent == null) {
                return;
            }
            // A width of 0 means the first layout pass has not run; the check repeats every 5 ms
            // until it has.
            if (erploadmold.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is fixed into the layout parameters before the activity runtime is
            // built on it.
            erploadmold.mostCurrent.layout.getLayoutParams().height = erploadmold.mostCurrent.layout.getHeight();
            erploadmold.mostCurrent.layout.getLayoutParams().width = erploadmold.mostCurrent.layout.getWidth();
            // The flag is set before the call, so a retry already posted returns at once.
            erploadmold.afterFirstLayout = true;
            erploadmold.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is the sender of the "<name>_click" event.
            erploadmold.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Raises activity_keypress, handled by _activity_keypress; only an explicit false counts
         * as unhandled, and an unhandled Back finishes the activity, e.g. when no program is open.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) erploadmold.processBA.raiseEvent2(erploadmold.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    erploadmold.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Does nothing when the instance is gone or another one became current while the
            // message waited.
            erploadmold current = erploadmold.mostCurrent;
            if (current != null && current == activity.get()) {
                erploadmold.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erploadmold) Resume **");
                // Checked again after the paused flag was cleared, so only the current instance
                // raises activity_resume.
                if (current == erploadmold.mostCurrent) {
                    erploadmold.processBA.raiseEvent(current._activity, "activity_resume", null);
                }
            }
        }
    }
}
