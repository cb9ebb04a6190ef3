/*
 * Runs the app's launch screen on the B4A runtime. Android lifecycle callbacks become events
 * raised through the static processBA, and the event subs build and drive one panel, _pform. At
 * start the panel shows the connection form or the login form, depending on whether
 * erppublic._readconfig finds a saved connection. Saving the connection writes it back and
 * switches to the login form. Login is a resumable sub that chains four erprun queries with Wait
 * For, stores the answers in erppublic globals, then starts erpboot and finishes this activity.
 * The form views are created in _globals, which afterFirstLayout runs before activity_create.
 */
package com.pelrador;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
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
 * The launcher. It reads the saved connection (ConfigStr in ErpSet.ini), asks for it when none is
 * saved, identifies the user against ADMMA and opens the home screen erpboot.
 */
public class main extends Activity implements B4AActivity {
    /**
     * The instance the static subs work on. It is set in onCreate and onResume and cleared in
     * onPause unless dontPause is set, so code reached after a pause sees null.
     */
    public static main mostCurrent;
    /**
     * Set once WaitForLayout has run afterFirstLayout. onCreate resets it so a new instance waits
     * for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has run, so _activity_create gets
     * firsttime true once per process.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module globals are set up once per process, whichever
     * module calls it first.
     */
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Static, so every instance of this activity in the process shares it. The first onCreate
     * creates it and later ones reuse it, which is how onCreate tells a first start from a
     * restart.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it so two
     * launch screens don't stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and the running state.
     */
    public static boolean dontPause;
    /**
     * Caches whether activity_keypress exists, looked up on the first key press. Null means not
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Panel below the status bar that holds the current form. _showconfig and _showlogin empty it
     * before adding rows.
     */
    public PanelWrapper _pform = null;
    public EditTextWrapper _edtserver = null;
    public EditTextWrapper _edtsqlserver = null;
    public EditTextWrapper _edtsysmdb = null;
    public EditTextWrapper _edtusermdb = null;
    public EditTextWrapper _edtdbuser = null;
    public EditTextWrapper _edtdbpwd = null;
    public EditTextWrapper _edtuserno = null;
    public EditTextWrapper _edtpassword = null;
    public ButtonWrapper _butsave = null;
    public ButtonWrapper _butlogin = null;
    public ButtonWrapper _butconfig = null;
    /**
     * Created in _globals and initialized at the start of _activity_create with this module's
     * class as its target.
     */
    public erpsystem _merp = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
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
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first onCreate of the process builds processBA and loads its sub table. A later one
        // finds processBA set and instead finishes a leftover instance kept in previousOne.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.pelrador", "com.pelrador.main"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = main.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (main).");
                    activity.finish();
                }
            }
        }
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        // Views can be sized only after BALayout has been measured, so the B4A setup waits for the
        // first layout.
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The same WaitForLayout runnable is handed to the starter helper. When the call returns
        // true it is also posted here after 5 ms; the afterFirstLayout flag, set before setup
        // runs, keeps setup from running twice.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // If another instance became mostCurrent while this one waited for layout, nothing is set
        // up here.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, main.processBA, "com.pelrador", "com.pelrador.main");
            main.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views this instance creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the runtime gets SHELL on the first start and CREATE with the new
            // activityBA, and _activity is then rebound to the shell.
            if (BA.isShellModeRuntimeCheck(main.processBA)) {
                if (isFirst) {
                    main.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA shellBA = main.processBA;
                shellBA.raiseEvent2(null, true, "CREATE", true, "com.pelrador.main", shellBA, activityBA, _activity,
                        Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The order matters. Process globals come first, then _globals (the form views), then
            // activity_create, which uses both. isFirst is cleared only after activity_create, so
            // _firsttime is true on that first call.
            initializeProcessGlobals();
            // _globals must run before activity_create, which uses the views it creates.
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (main) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            main.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because activity_create runs user code. The resume event goes only to
            // an instance that is still mostCurrent.
            if (this == mostCurrent) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                main.processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // invalidateOptionsMenu is called through reflection so
                        // onCreateOptionsMenu runs again and picks up items added during
                        // activity_create. The method returns here whether or not the call
                        // succeeds.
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
        // Items collected here are added to the real menu in onCreateOptionsMenu.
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
            // exists. Errors from the reflective calls are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> items = this.menuItems;
        if (items == null) {
            // Returning false leaves the menu hidden when no items were added.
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
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so addToBar items go on the action
                        // bar when it has space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul. A click raises <eventname>_click with the
            // item title as sender.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection.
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
        return main.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // subExists is looked up once and cached for later key presses.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Key code 4 is KEYCODE_BACK. On API 18 and later it is posted to the handler and
            // consumed at once; HandleKeyDelayed later decides whether to finish.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are raised directly. A false result from activity_keypress lets the
            // system handle the key.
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
            // A null result or true consumes the key; only false passes it to the system.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(kc, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause events are raised only for an instance that ran setup and is still mostCurrent.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        // Any open message box is dismissed before the pause event.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // activity_pause receives isFinishing as UserClosed.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // With dontPause set, mostCurrent and the running state are kept, so the static subs still
        // reach this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // previousOne is cleared on any destroy, whichever instance it held.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA stays null until the first layout is done. The first activity_resume comes
        // from afterFirstLayout, and later ones come from the ResumeMessage posted here.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        // Hooks receive the request and result codes but not the intent.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // _globals (the form views and _merp) is raised through processBA as the globals sub.
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One
            // activity_permissionresult event is raised per permission, carrying its name and
            // whether it was granted.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Runs every module's _process_globals once per process. starter (before its subs are loaded),
     * erpset, erpsetquick and erpimage call it through reflection; later calls do nothing.
     */
    public static void initializeProcessGlobals() {
        if (!main.processGlobalsRun) {
            // The flag is set before the calls, so a call made while they run returns at once.
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                starter._process_globals();
                erppublic._process_globals();
                dateutils._process_globals();
                erpboot._process_globals();
                erpgdximage._process_globals();
                erpimage._process_globals();
                erploadmold._process_globals();
                erppreview._process_globals();
                erpprinter._process_globals();
                erpset._process_globals();
                erpsetquick._process_globals();
                erpsound._process_globals();
                erpwebview._process_globals();
                httputils2service._process_globals();
                xuiviewsutils._process_globals();
                erp80.library.xuiviewsutils._process_globals();
            } catch (Exception e) {
                // An exception from any module's globals reaches the caller as a RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Loads the settings kept in ErpSet.ini, then shows the login form when a connection is saved and
     * the connection form when not. At the first start (the starter service is up) the vendor portal's
     * clock offset is taken once (starter._getdatetime, unchanged when the portal can't be reached), as
     * erprun keys the connection with the server's year.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        boolean _saved = false;
        try {
            // _merp is set up with this module's class as its target.
            mostCurrent._merp._initialize(processBA, getObject(), "");
            mostCurrent._activity.setColor(Colors.White);
            mostCurrent._pform.Initialize(mostCurrent.activityBA, "");
            // The panel starts at erppublic._statusbartop and its height is the screen height
            // minus that offset, so it ends at the screen bottom. For example, 800 px with a 40 px
            // offset gives 760.
            mostCurrent._activity.AddView(mostCurrent._pform.getObject(), 0, erppublic._statusbartop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - erppublic._statusbartop);
            if (_firsttime) {
                // Runs only on the first create of the process.
                starter._getdatetime("");
            }
            // _loadsetting runs after _readconfig, so a company database stored under
            // ConfigEnterpriseSqlMdb1 replaces the one read from the connection. The chosen form
            // shows the result.
            _saved = erppublic._readconfig(mostCurrent.activityBA);
            _loadsetting();
            if (_saved) {
                _showlogin();
            } else {
                _showconfig();
            }
        } catch (Exception e) {
            // Errors are logged through erppublic._logerror2 and not rethrown, so the screen stays
            // with whatever was built.
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Adds a caption and its edit box below _top and returns the top of the next row.
     */
    public static int _addfield(String _caption, EditTextWrapper _edt, String _value, boolean _password, int _top)
            throws Exception {
        LabelWrapper _l = null;
        _l = new LabelWrapper();
        // The caption sits 10 dip from the left, takes 30% of the width and is 45 dip tall.
        _l.Initialize(mostCurrent.activityBA, "");
        _l.setText(BA.ObjectToCharSequence(_caption));
        _l.setTextColor(Colors.DarkGray);
        _l.setTextSize(erppublic._fontzoom * 16.0F);
        _l.setGravity(Gravity.CENTER_VERTICAL);
        mostCurrent._pform.AddView(_l.getObject(), Common.DipToCurrent(10), _top,
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.DipToCurrent(45));
        // The edit box is initialized anew each time a form is built, and its text is reset to
        // _value.
        _edt.Initialize(mostCurrent.activityBA, "");
        _edt.setSingleLine(true);
        _edt.setTextColor(Colors.Black);
        _edt.setTextSize(erppublic._fontzoom * 16.0F);
        _edt.setText(BA.ObjectToCharSequence(_value));
        if (_password) {
            _edt.setPasswordMode(true);
        }
        // The edit box starts where the caption area ends, at 30% of the width, and stops 10 dip
        // before the right edge.
        mostCurrent._pform.AddView(_edt.getObject(), Common.PerXToCurrent(30.0F, mostCurrent.activityBA), _top,
                Common.PerXToCurrent(70.0F, mostCurrent.activityBA) - Common.DipToCurrent(10), Common.DipToCurrent(45));
        // Rows are 45 dip tall and 50 dip apart, leaving a 5 dip gap. For example, a row at 60
        // returns 110.
        return _top + Common.DipToCurrent(50);
    }

    /**
     * Adds a full-width label (title or information line) below _top and returns the top of the
     * next row.
     */
    public static int _addlabel(String _text, float _size, int _top) throws Exception {
        LabelWrapper _l = null;
        _l = new LabelWrapper();
        _l.Initialize(mostCurrent.activityBA, "");
        _l.setText(BA.ObjectToCharSequence(_text));
        _l.setTextColor(Colors.Black);
        _l.setTextSize(erppublic._fontzoom * _size);
        _l.setGravity(Gravity.CENTER);
        // The label spans the full width and is 50 dip tall; the next row starts right below it.
        mostCurrent._pform.AddView(_l.getObject(), 0, _top, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.DipToCurrent(50));
        return _top + Common.DipToCurrent(50);
    }

    /**
     * Adds a full-width button with the event name _eventname below _top and returns the top of
     * the next row.
     */
    public static int _addbutton(ButtonWrapper _b, String _eventname, String _text, int _top) throws Exception {
        // The event name is the prefix of the click sub, so "butSave" reaches _butsave_click.
        _b.Initialize(mostCurrent.activityBA, _eventname);
        _b.setText(BA.ObjectToCharSequence(_text));
        _b.setTextSize(erppublic._fontzoom * 18.0F);
        _b.setTextColor(Colors.White);
        erppublic._setbuttontintlist(mostCurrent.activityBA, _b, Colors.RGB(220, 220, 220), Colors.RGB(13, 178, 172),
                Colors.Transparent, Colors.Transparent, Colors.Transparent, Colors.White, Colors.RGB(50, 130, 246));
        mostCurrent._pform.AddView(_b.getObject(), Common.DipToCurrent(10), _top,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(20), Common.DipToCurrent(50));
        // Buttons are 50 dip tall with 10 dip margins on both sides, and one row is 60 dip from
        // the next.
        return _top + Common.DipToCurrent(60);
    }

    public static String _butconfig_click() throws Exception {
        _showconfig();
        return "";
    }

    public static String _butlogin_click() throws Exception {
        _login();
        return "";
    }

    /**
     * Takes the connection from the form, saves it as ConfigStr (erppublic._writeconfig) and goes
     * on to the login. One database user serves both the system and the company database.
     */
    public static String _butsave_click() throws Exception {
        try {
            // The text fields are trimmed. The password is taken as typed, so leading or trailing
            // spaces stay in it.
            erppublic._aspnetserver = mostCurrent._edtserver.getText().trim();
            erppublic._aspnetmssql = mostCurrent._edtsqlserver.getText().trim();
            // The SQL server address serves both the system and the company connection.
            erppublic._openserverip = erppublic._aspnetmssql;
            erppublic._openuserip = erppublic._aspnetmssql;
            erppublic._openservermdb = mostCurrent._edtsysmdb.getText().trim();
            erppublic._openusermdb = mostCurrent._edtusermdb.getText().trim();
            erppublic._openservername = mostCurrent._edtdbuser.getText().trim();
            erppublic._openusername = erppublic._openservername;
            erppublic._openserverpwd = mostCurrent._edtdbpwd.getText();
            erppublic._openuserpwd = erppublic._openserverpwd;
            // The connection is saved first. The post address is then rebuilt from the new server
            // address, and the login form shows the saved server and company database.
            erppublic._writeconfig(mostCurrent.activityBA);
            _setaspserverpost();
            _showlogin();
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    public static String _globals() throws Exception {
        // New wrappers are made on each create. The views themselves are made later, when the
        // forms initialize them.
        mostCurrent._pform = new PanelWrapper();
        mostCurrent._edtserver = new EditTextWrapper();
        mostCurrent._edtsqlserver = new EditTextWrapper();
        mostCurrent._edtsysmdb = new EditTextWrapper();
        mostCurrent._edtusermdb = new EditTextWrapper();
        mostCurrent._edtdbuser = new EditTextWrapper();
        mostCurrent._edtdbpwd = new EditTextWrapper();
        mostCurrent._edtuserno = new EditTextWrapper();
        mostCurrent._edtpassword = new EditTextWrapper();
        mostCurrent._butsave = new ButtonWrapper();
        mostCurrent._butlogin = new ButtonWrapper();
        mostCurrent._butconfig = new ButtonWrapper();
        mostCurrent._merp = new erpsystem();
        return "";
    }

    /**
     * Reads the settings that erpset writes (File.DirInternal/ErpSet.ini) and the company it chose
     * (ConfigEnterpriseSqlMdb1 under _rootdir), so they hold from the start.
     */
    public static String _loadsetting() throws Exception {
        String _a = "";
        // Each key falls back to "0" when missing. The boolean flags are true only for the value
        // "1".
        _a = erppublic._readini(mostCurrent.activityBA, "AspReadType", "0", File.getDirInternal(), erppublic._appset);
        // The text goes through erppublic._val and is then cut to a byte. For example, "2" becomes
        // 2.0 and then 2, which selects test3.aspx in _setaspserverpost.
        erppublic._aspreadtype = (byte) Double.parseDouble(erppublic._val(mostCurrent.activityBA, _a));
        erppublic._languagegrid = erppublic._readini(mostCurrent.activityBA, "LanguageGrid", "0", File.getDirInternal(),
                erppublic._appset);
        erppublic._autoorientation = erppublic._readini(mostCurrent.activityBA, "AutoOrientation", "0",
                File.getDirInternal(), erppublic._appset).equals("1");
        erppublic._defascancodebar = erppublic._readini(mostCurrent.activityBA, "DefaScanCodeBar", "0",
                File.getDirInternal(), erppublic._appset).equals("1");
        erppublic._m_checkcodebar = erppublic._readini(mostCurrent.activityBA, "CheckCodeBar", "0",
                File.getDirInternal(), erppublic._appset).equals("1");
        starter._likeprintbmp = erppublic._readini(mostCurrent.activityBA, "LikePrintBmp", "0", File.getDirInternal(),
                erppublic._appset).equals("1");
        // Read from _rootdir rather than DirInternal. The index 1 makes the key
        // ConfigEnterpriseSqlMdb1.
        _a = erppublic._readini(mostCurrent.activityBA, "ConfigEnterpriseSqlMdb" + BA.NumberToString(1), "",
                erppublic._rootdir, erppublic._appset);
        // Only a non-empty value replaces _openusermdb. It is first passed through
        // erppublic._textdelpwd with a key made of "6:" and erppublic._computerkey.
        if (_a.length() > 0) {
            erppublic._openusermdb = erppublic._textdelpwd(mostCurrent.activityBA, _a, "6:" + erppublic._computerkey,
                    "UTF8");
        }
        // Rebuilt here because _aspreadtype may have changed.
        _setaspserverpost();
        return "";
    }

    public static void _login() throws Exception {
        // A new ResumableSub with no parent. resume runs it up to its first Wait For and returns;
        // later steps run when the erprun call raises complete.
        ResumableSub_Login rsub = new ResumableSub_Login(null);
        rsub.resume(processBA, null);
    }

    /**
     * Looks the user up in ADMMA (company database) by user number and password and sets the
     * _landing* globals, then the company (ERPSYS SYSTB by company database), the employee name
     * (CMSAL) and the barcode rules (ERPSYS SYSCR, erppublic._updatecode), and opens erpboot. No
     * row means a wrong user or password; a row 0 with "Error" means the server was not reached.
     */
    public static class ResumableSub_Login extends BA.ResumableSub {
        public ResumableSub_Login(main parent) {
            this.parent = parent;
        }

        main parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        /**
         * Rows of the latest query. Row 0 is not a data row and may hold an Error entry; data
         * starts at row 1.
         */
        List _listrs = null;
        Map _temprs = null;
        /**
         * The trimmed user number, kept for _landinguserno.
         */
        String _userno = "";
        String _resustr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass runs one state. break moves on to the next state, and return waits for the
            // next resume, which brings the query result.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            // State -1 ends the sub.
                            return;

                        case 0:
                            this.state = 1;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _temprs = new Map();
                            break;

                        case 1:
                            // try
                            this.state = 12;
                            // From here on, errors jump to state 11, the catch block.
                            this.catchState = 11;
                            this.state = 2;
                            break;

                        case 2:
                            this.state = 13;
                            this.catchState = 11;
                            _run._initialize(processBA);
                            _userno = mostCurrent._edtuserno.getText().trim();
                            _sb.Initialize();
                            // Parameters go as one string, each prefixed with a tab, in the order
                            // @0, @1.
                            _sb.Append("\t").Append(_userno);
                            _sb.Append("\t").Append(mostCurrent._edtpassword.getText());
                            // Argument 0 is used for the company database (ADMMA) and 1 for the
                            // system database, as in the later queries. The answer arrives as
                            // result[0] in state 13.
                            Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(0),
                                    "SELECT MA002,MA003,MA005,MA006 FROM ADMMA WHERE MA001=@0 AND MA004=@1",
                                    _sb.ToString()));
                            return;

                        case 13:
                            this.state = 3;
                            _listrs = (List) result[0];
                            break;

                        case 3:
                            // if: no user row
                            this.state = 5;
                            // Fewer than two rows means no matching user, which state 4 handles.
                            // Otherwise state 5 reads row 1.
                            if (_listrs.getSize() < 2) {
                                this.state = 4;
                            }
                            break;

                        case 4:
                            // The sub ends after the toast, leaving the login form open.
                            this.state = 12;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(0));
                            // An Error key in row 0 means the server failed, and its text is
                            // shown. Otherwise the user number or password is wrong.
                            if (_temprs.ContainsKey("Error")) {
                                Common.ToastMessageShow(BA.ObjectToCharSequence("连接服务器失败:"
                                        + BA.ObjectToString(_temprs.Get("Error"))), true);
                            } else {
                                Common.ToastMessageShow(BA.ObjectToCharSequence("用户编号或密码错误"), true);
                            }
                            break;

                        case 5:
                            this.state = 14;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(1));
                            erppublic._landinguserno = _userno;
                            // Columns are keyed by position in the SELECT: "0" MA002, "1" MA003,
                            // "2" MA005 (Y marks a super user), "3" MA006.
                            erppublic._landingusername = BA.ObjectToString(_temprs.Get("0"));
                            erppublic._landinggroup = BA.ObjectToString(_temprs.Get("1"));
                            erppublic._landingsuperuser = BA.ObjectToString(_temprs.Get("2")).equals("Y");
                            erppublic._landingworkno = BA.ObjectToString(_temprs.Get("3"));
                            _sb.Initialize();
                            // The company database name from the connection is the parameter
                            // matched against SYSTB's TB003.
                            _sb.Append("\t").Append(erppublic._openusermdb);
                            Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT TB001,TB002 FROM SYSTB WHERE TB003=@0", _sb.ToString()));
                            return;

                        case 14:
                            this.state = 6;
                            _listrs = (List) result[0];
                            break;

                        case 6:
                            this.state = 15;
                            // With no company row, _enterpriseno and _enterprisecaption keep their
                            // earlier values and the login goes on.
                            if (_listrs.getSize() > 1) {
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                erppublic._enterpriseno = BA.ObjectToString(_temprs.Get("0"));
                                erppublic._enterprisecaption = BA.ObjectToString(_temprs.Get("1"));
                            }
                            _sb.Initialize();
                            _sb.Append("\t").Append(erppublic._landingworkno);
                            // _asp1 answers with a single string, read in state 15, instead of a
                            // row list.
                            Common.WaitFor("complete", processBA, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                    "SELECT AL002 FROM CMSAL WHERE AL001=@0", _sb.ToString()));
                            return;

                        case 15:
                            this.state = 16;
                            _resustr = (String) result[0];
                            erppublic._landingworkname = _resustr;
                            // the barcode rules (ERPSYS SYSCR) that every scan reads (erppublic._getcodetype)
                            Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT CR001,CR002,CR003,CR004,CR005 FROM SYSCR", ""));
                            return;

                        case 16:
                            this.state = 7;
                            _listrs = (List) result[0];
                            // The count passed is three times the number of data rows, with row 0
                            // left out. For example, 5 rows (row 0 plus 4 rules) give 3 * 4 = 12.
                            erppublic._updatecode(processBA, _listrs, 3 * (_listrs.getSize() - 1));
                            break;

                        case 7:
                            this.state = 12;
                            // erpboot starts and this activity finishes, so Back from erpboot does
                            // not return to the login form.
                            Common.StartActivity(processBA, erpboot.getObject());
                            mostCurrent._activity.Finish();
                            break;

                        case 11:
                            // catch
                            this.state = 12;
                            this.catchState = 0;
                            // LastException holds the error that the catch below stored before
                            // jumping here.
                            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
                            break;

                        case 12:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                    }
                }
                catch (Exception e) {
                    // catchState 0 means the error happened outside the try, so it goes to the
                    // caller.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Points erprun's SQL pages at the server: test1/test2/test3.aspx after AspReadType, as erpset
     * does when the setting changes.
     */
    public static String _setaspserverpost() throws Exception {
        // For example, server "srv" with AspReadType 1 gives "srv/test2.aspx". Any value other
        // than 1 or 2 gives test1.aspx.
        if (erppublic._aspreadtype == 1) {
            erppublic._aspserverpost = erppublic._aspnetserver + "/test2.aspx";
        } else if (erppublic._aspreadtype == 2) {
            erppublic._aspserverpost = erppublic._aspnetserver + "/test3.aspx";
        } else {
            erppublic._aspserverpost = erppublic._aspnetserver + "/test1.aspx";
        }
        return "";
    }

    /**
     * The connection form: web service address, SQL server, system and company database, database
     * user and password. Empty fields get the usual values.
     */
    public static String _showconfig() throws Exception {
        int _top = 0;
        // Emptying the panel first keeps the two forms from stacking.
        mostCurrent._pform.RemoveAllViews();
        _top = _addlabel("连接设置", 20.0F, Common.DipToCurrent(10));
        _top = _addfield("服务器地址", mostCurrent._edtserver, erppublic._aspnetserver, false, _top);
        _top = _addfield("数据库服务器", mostCurrent._edtsqlserver,
                erppublic._aspnetmssql.length() > 0 ? erppublic._aspnetmssql : "(local)", false, _top);
        _top = _addfield("系统数据库", mostCurrent._edtsysmdb,
                erppublic._openservermdb.length() > 0 ? erppublic._openservermdb : "ERPSYS", false, _top);
        _top = _addfield("公司数据库", mostCurrent._edtusermdb, erppublic._openusermdb, false, _top);
        _top = _addfield("数据库用户", mostCurrent._edtdbuser, erppublic._openservername, false, _top);
        _top = _addfield("数据库密码", mostCurrent._edtdbpwd, erppublic._openserverpwd, true, _top);
        // Rows: the title runs from 10 to 60 dip, the six fields from 60 to 360, and the button
        // sits at 370 after a 10 dip gap.
        _top = _addbutton(mostCurrent._butsave, "butSave", "保存", _top + Common.DipToCurrent(10));
        return "";
    }

    /**
     * The login form: user number and password, with the server it talks to and a way back to
     * the connection form.
     */
    public static String _showlogin() throws Exception {
        int _top = 0;
        mostCurrent._pform.RemoveAllViews();
        _top = _addlabel("绣花ERP 用户登录", 20.0F, Common.DipToCurrent(10));
        // This line shows the server and company database in use.
        _top = _addlabel(erppublic._aspnetserver + "  " + erppublic._openusermdb, 14.0F, _top);
        _top = _addfield("用户编号", mostCurrent._edtuserno, "", false, _top);
        _top = _addfield("密码", mostCurrent._edtpassword, "", true, _top);
        _top = _addbutton(mostCurrent._butlogin, "butLogin", "登录", _top + Common.DipToCurrent(10));
        // Layout: title at 10 dip, server line at 60, fields at 110 and 160, login button at 220,
        // connection button at 280.
        _top = _addbutton(mostCurrent._butconfig, "butConfig", "连接设置", _top);
        return "";
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops if setup already ran or no instance is current.
            if (main.afterFirstLayout || main.mostCurrent == null) {
                return;
            }
            // Width 0 means the layout hasn't been measured yet, so it checks again after 5 ms.
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout at its measured size before views are added.
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raised from the UI with the item title as sender.
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            // The posted Back path. Its result is ignored because onKeyDown already consumed the
            // key.
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress",
                    false, keyCode);
            // Only an explicit false hands the key back. Back then finishes the activity; other
            // keys return false to onKeyDown.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    main.this.finish();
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
            main current = main.mostCurrent;
            // Skipped when another instance became current, or when this one was collected after
            // the message was posted.
            if (current != null && current == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (current == main.mostCurrent) {
                    main.processBA.raiseEvent(current._activity, "activity_resume", null);
                }
            }
        }
    }
}
