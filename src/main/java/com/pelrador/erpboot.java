/*
 * Runs the home screen on the B4A runtime: Android lifecycle callbacks are forwarded to one
 * process-wide BA as hooks and named events, and the static underscore subs handle those events.
 * Creation waits until the layout has a non-zero width, then builds a per-activity BA and raises
 * globals, activity_create and activity_resume in that order. The static mostCurrent and
 * previousOne track the live instance and a stale one across recreation, and the static subs reach
 * the views only through mostCurrent. The quick menu is filled by a resumable state machine that
 * suspends on an asynchronous query, then turns a tab-separated string of four fields per entry
 * into icon menu items.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erpiconmenu;
import erp80.library.erprun;
import erp80.library.erptoolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The home screen (layout laymain): the user's quick menu (ERPSYS SYSSD joined to SYSSB) above a
 * bottom bar that reloads it, edits it (erpsetquick), opens the settings (erpset) or leaves the
 * app. Tapping a menu item opens that program in the module host erploadmold.
 */
public class erpboot extends Activity implements B4AActivity {
    /**
     * The instance the static subs act on; set in onCreate and onResume, and cleared in onPause
     * unless dontPause is set.
     */
    public static erpboot mostCurrent;
    /**
     * Reset by each onCreate; WaitForLayout stops polling once it is true, so afterFirstLayout
     * runs at most once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as FirstTime, then cleared, so only the first creation in the
     * process sees true.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, the pause event is still raised, but the BA is not marked paused and mostCurrent
     * is kept.
     */
    public static boolean dontPause;
    /**
     * Key this screen is registered under with starter; a new value is made from the current time
     * in each globals run.
     */
    public static String _mloadkey = "";
    /**
     * Filled lazily on the first key press, so subExists is looked up once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public PanelWrapper _listpanel = null;
    public PanelWrapper _pbot = null;
    public PanelWrapper _pbot1 = null;
    public PanelWrapper _pbot2 = null;
    public PanelWrapper _pbot3 = null;
    public PanelWrapper _pbot4 = null;
    public LabelWrapper _lblbot1 = null;
    public LabelWrapper _lblbot2 = null;
    public LabelWrapper _lblbot3 = null;
    public LabelWrapper _lblbot4 = null;
    public erptoolbar _toolbar1 = null;
    public erpiconmenu _iconmenu1 = null;
    public erpsystem _merp = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public main _main = null;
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
        // Only the first creation in the process builds processBA and loads its subs; later
        // creations reuse it and finish any stale instance left in previousOne.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.pelrador", "com.pelrador.erpboot"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = erpboot.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (erpboot).");
                    activity.finish();
                }
            }
        }
        // Kept paused until afterFirstLayout, so events are not delivered before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // No activity BA exists until the layout has been measured.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout wait is posted here only when this call returns true; the 5 ms delay gives
        // the first layout pass a chance to run.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one before its layout finished; in that case
        // nothing is set up.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, erpboot.processBA, "com.pelrador", "com.pelrador.erpboot");
            erpboot.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views the layout load will create.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(erpboot.processBA)) {
                if (isFirst) {
                    erpboot.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA shellBA = erpboot.processBA;
                shellBA.raiseEvent2(null, true, "CREATE", true, "com.pelrador.erpboot", shellBA, activityBA, _activity,
                        Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals first, then globals (fresh view wrappers and a new
            // _mloadkey), and only then activity_create, which uses both.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (erpboot) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            erpboot.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Resume is raised here on first creation, because onResume posts its ResumeMessage
            // only when activityBA already exists.
            if (this == mostCurrent) {
                erpboot.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erpboot) Resume **");
                erpboot.processBA.raiseEvent(null, "activity_resume");
                // Rebuilds the options menu so items added during activity_create are shown; the
                // method is looked up by reflection and a failure is only printed.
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
        // Created on the first added item; while it stays null, onCreateOptionsMenu returns false
        // and no menu is shown.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for its click exists; any reflection
            // failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> items = this.menuItems;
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
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on the action bar
                        // when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with the BA culture, and a tap raises that name plus
            // "_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises its own event instead of the default handling.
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
        return erpboot.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // For the back key (4) on API 18 and above, the handler is posted to run after this
            // key event, and the key is consumed at once.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // A key the handler leaves unhandled falls through to the default Activity handling.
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
            // A null result counts as handled, so the default handling runs only on an explicit
            // false.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(kc, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the live instance that finished its first layout raises the pause event.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (erpboot) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (erpboot) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // A real pause marks the BA paused and clears mostCurrent, so static subs running later
        // find no instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A screen paused without finishing is remembered, so a recreated instance can finish it
        // in onCreate.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are passed to processBA first, so pending result callbacks fire before the hook.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission, with grantResults value 0
        // (PERMISSION_GRANTED) turned into true.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Delegates to the static initializeProcessGlobals of the package's main class; any
            // failure there is rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads laymain (its designer script places listpanel above the bottom bar), puts the tool bar
     * and the quick menu into listpanel and loads the menu.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        int _mtop = 0;
        String _titel = "";
        try {
            // Registers the screen with starter under the key made in globals; activity_pause
            // removes it only when the user closed the screen.
            mostCurrent._merp._initialize(processBA, getObject(), "");
            starter._addthis(erppublic._getthis(mostCurrent.activityBA, getObject()), _mloadkey);
            mostCurrent._activity.LoadLayout("laymain", mostCurrent.activityBA);
            // the free edit area that pickers opened from here (erpsetquick) size themselves to
            erppublic._freeeditwidth = mostCurrent._activity.getWidth();
            erppublic._freeeditheight = mostCurrent._activity.getHeight() - erppublic._statusbartop;
            mostCurrent._lblbot1.setText(BA.ObjectToCharSequence("首页"));
            mostCurrent._lblbot2.setText(BA.ObjectToCharSequence("快捷菜单"));
            mostCurrent._lblbot3.setText(BA.ObjectToCharSequence("设置"));
            mostCurrent._lblbot4.setText(BA.ObjectToCharSequence("退出"));
            // the tab of the page on show
            mostCurrent._lblbot1.setTextColor(Colors.RGB(13, 178, 172));
            // Vertical layout inside listpanel: the tool bar starts below the status bar, and the
            // icon menu takes the rest. For example, with a status bar top of 60 and 50 dip as 150
            // px, the menu starts at 210 and is listpanel height minus 210 tall.
            _mtop = erppublic._statusbartop;
            _titel = erppublic._enterprisecaption;
            if (_titel.length() == 0) {
                _titel = "绣花ERP";
            }
            mostCurrent._toolbar1._initialize(mostCurrent.activityBA, getObject(), "ToolBar1");
            mostCurrent._listpanel.AddView(mostCurrent._toolbar1._getbase().getObject(), 0, _mtop,
                    mostCurrent._listpanel.getWidth(), Common.DipToCurrent(50));
            mostCurrent._toolbar1._settitel(_titel + " - " + erppublic._landingusername);
            mostCurrent._toolbar1._titelgravity(Gravity.CENTER);
            _mtop = _mtop + Common.DipToCurrent(50);
            mostCurrent._iconmenu1._initialize(mostCurrent.activityBA, getObject(), "IconMenu1");
            mostCurrent._listpanel.AddView(mostCurrent._iconmenu1._getbase().getObject(), 0, _mtop,
                    mostCurrent._listpanel.getWidth(), mostCurrent._listpanel.getHeight() - _mtop);
            _loadsyssd();
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    /**
     * Only when the user closed the screen is it unregistered and its notification cancelled.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (_userclosed) {
            starter._delthis(_mloadkey);
            starter._notificationcancel();
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Runs on every resume, so the notification follows whichever screen was last resumed with
        // its class.
        starter._notificationshow("首页", getObject());
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._listpanel = new PanelWrapper();
        mostCurrent._pbot = new PanelWrapper();
        mostCurrent._pbot1 = new PanelWrapper();
        mostCurrent._pbot2 = new PanelWrapper();
        mostCurrent._pbot3 = new PanelWrapper();
        mostCurrent._pbot4 = new PanelWrapper();
        mostCurrent._lblbot1 = new LabelWrapper();
        mostCurrent._lblbot2 = new LabelWrapper();
        mostCurrent._lblbot3 = new LabelWrapper();
        mostCurrent._lblbot4 = new LabelWrapper();
        mostCurrent._toolbar1 = new erptoolbar();
        mostCurrent._iconmenu1 = new erpiconmenu();
        // A new key per creation, so each instance registers separately with starter.
        _mloadkey = BA.NumberToString(DateTime.getNow());
        mostCurrent._merp = new erpsystem();
        return "";
    }

    /**
     * Opens the program of the tapped item in the module host; the key is the program id (SD004).
     */
    public static void _iconmenu1_click(erppublic._erpmenuitem _item, PanelWrapper _pan) throws Exception {
        try {
            // The call is queued with CallSubDelayed2: erploadmold is brought up and its LoadMold
            // sub then receives the item key.
            Common.CallSubDelayed2(processBA, erploadmold.getObject(), "LoadMold", _item.Key);
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
    }

    public static String _lblbot1_click() throws Exception {
        // The first tab reloads the quick menu from the database.
        _loadsyssd();
        return "";
    }

    public static String _lblbot2_click() throws Exception {
        Common.StartActivity(processBA, erpsetquick.getObject());
        return "";
    }

    public static String _lblbot3_click() throws Exception {
        Common.StartActivity(processBA, erpset.getObject());
        return "";
    }

    public static String _lblbot4_click() throws Exception {
        // starter's exit routine runs before this screen is finished.
        starter._exitall();
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Called by erpsetquick (CallSubDelayed "LoadSYSSD") after the quick menu was saved.
     */
    public static void _loadsyssd() throws Exception {
        // Each call starts a new state machine at state 0; resume returns at the first WaitFor, so
        // the menu is filled later, after the query completes.
        ResumableSub_LoadSYSSD rsub = new ResumableSub_LoadSYSSD(null);
        rsub.resume(processBA, null);
    }

    /**
     * Reads the user's quick menu exactly as erpsetquick._loaddata does: SYSSD of (user, work number,
     * "0") joined to SYSSB, in SD005 order, or the three default programs when nothing is stored.
     * Each item shows its caption (SD006), the program's icon (SB015) and its remark (SD007).
     */
    public static class ResumableSub_LoadSYSSD extends BA.ResumableSub {
        public ResumableSub_LoadSYSSD(erpboot parent) {
            this.parent = parent;
        }

        erpboot parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        int _i = 0;
        int _j = 0;
        List _listrs = null;
        String[] _c = null;
        /**
         * Loop bounds and steps of the two for loops, kept as fields so they survive each
         * suspension.
         */
        int limit15;
        int step15;
        int limit39;
        int step39;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state and breaks; the loop runs until state -1, or returns
            // while waiting for the query.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _temprs = new Map();
                            _i = 0;
                            _j = 0;
                            break;

                        case 1:
                            // try
                            this.state = 20;
                            this.catchState = 19;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 19;
                            _sb.Initialize();
                            // The three values are appended in the order of the @0, @1 and @2
                            // placeholders, each behind a tab.
                            _sb.Append("\t").Append(erppublic._landinguserno);
                            _sb.Append("\t").Append(erppublic._landingworkno);
                            _sb.Append("\t").Append("0");
                            _run._initialize(processBA);
                            Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT SD004,SD006,SB015,SD007 FROM SYSSD LEFT JOIN SYSSB ON SB001=SD004 AND SB002='0' WHERE SD001=@0 AND SD002=@1 AND SD003=@2 ORDER BY SD005",
                                    _sb.ToString()));
                            // Suspended here; the complete event resumes the machine at state 21
                            // with the result list in result[0].
                            this.state = 21;
                            return;

                        case 21:
                            this.state = 4;
                            _listrs = (List) result[0];
                            // _j is the index of the last row, and the builder is cleared so the
                            // menu string can be built in it.
                            _j = _listrs.getSize() - 1;
                            _sb.Initialize();
                            break;

                        case 4:
                            // if
                            this.state = 13;
                            // With _j above 0, rows 1 to _j are appended; otherwise, with one row
                            // or none, the default entries are used.
                            if (_j > 0) {
                                this.state = 7;
                            } else {
                                this.state = 12;
                            }
                            break;

                        case 7:
                            // for
                            this.state = 13;
                            step15 = 1;
                            limit15 = _j;
                            _i = 1;
                            this.state = 22;
                            break;

                        case 9:
                            this.state = 23;
                            // Each row is a map keyed "0" to "3" for the four selected columns,
                            // and is appended as four tab-prefixed fields.
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
                            _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
                            _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
                            _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("2")));
                            _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("3")));
                            break;

                        case 12:
                            // default entries when nothing is saved
                            this.state = 13;
                            _sb.Append("\t").Append("SFCG07");
                            _sb.Append("\t").Append("产量");
                            _sb.Append("\t").Append("erp80_sfcg07");
                            _sb.Append("\t").Append("扫描员工产量信息");
                            _sb.Append("\t").Append("SFCT07");
                            _sb.Append("\t").Append("吊牌查询");
                            _sb.Append("\t").Append("erp80_sfcg11");
                            _sb.Append("\t").Append("查询吊牌相关信息");
                            _sb.Append("\t").Append("SFCT09");
                            _sb.Append("\t").Append("产值");
                            _sb.Append("\t").Append("erp80_mpsg06");
                            _sb.Append("\t").Append("员工产值查询");
                            break;

                        case 13:
                            // four fields per entry: SD004, SD006, SB015, SD007 (kept when empty)
                            this.state = 17;
                            // The limit -1 keeps empty trailing fields. For example, the three
                            // defaults give a leading empty field plus 12 fields, so _c has 13
                            // entries, _j is 12, and _i takes the values 1, 5 and 9.
                            _c = _sb.ToString().split("\t", -1);
                            _j = _c.length - 1;
                            mostCurrent._iconmenu1._clear();
                            step39 = 4;
                            limit39 = _j;
                            _i = 1;
                            this.state = 24;
                            break;

                        case 16:
                            this.state = 25;
                            // The fields at _i to _i+3 go in as caption (_i+1), icon (_i+2),
                            // remark (_i+3) and key (_i); the key is what _iconmenu1_click later
                            // passes to LoadMold.
                            mostCurrent._iconmenu1._additem(_c[_i + 1], -1, _c[_i + 2], _c[_i + 3], _c[_i], "", (byte) 1,
                                    (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
                            break;

                        case 17:
                            this.state = 20;
                            // The menu is redrawn once, after all items are added.
                            mostCurrent._iconmenu1._refresh(-1);
                            break;

                        case 19:
                            // catch
                            this.state = 20;
                            this.catchState = 0;
                            // The error is logged and the machine ends through state 20; the menu
                            // keeps whatever it held.
                            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
                            break;

                        case 20:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        case 22:
                            // for
                            this.state = 13;
                            // Loop test written for either sign of step; with step 1 it stops once
                            // _i passes limit15.
                            if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 9;
                            break;

                        case 23:
                            this.state = 22;
                            _i = _i + step15;
                            break;

                        case 24:
                            // for
                            this.state = 17;
                            if ((step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39)) this.state = 16;
                            break;

                        case 25:
                            this.state = 24;
                            _i = _i + step39;
                            break;
                    }
                }
                catch (Exception e) {
                    // With no catch state set, the exception leaves resume; otherwise the machine
                    // jumps to the catch state and stores the exception for the logging step.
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
     * Polls on the main handler until the layout has been measured, then runs afterFirstLayout
     * exactly once for the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when the layout was already handled or no live instance remains.
            if (erpboot.afterFirstLayout || erpboot.mostCurrent == null) {
                return;
            }
            // A width of 0 means the first layout pass has not run yet, so the check is posted
            // again after 5 ms.
            if (erpboot.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the layout params to the measured size before the views are loaded into it.
            erpboot.mostCurrent.layout.getLayoutParams().height = erpboot.mostCurrent.layout.getHeight();
            erpboot.mostCurrent.layout.getLayoutParams().width = erpboot.mostCurrent.layout.getWidth();
            erpboot.afterFirstLayout = true;
            erpboot.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender.
            erpboot.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) erpboot.processBA.raiseEvent2(erpboot.this._activity, false, "activity_keypress",
                    false, keyCode);
            // Only an explicit false means unhandled; for the back key the activity then finishes,
            // while other keys return false and go to the default handling.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    erpboot.this.finish();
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
            erpboot current = erpboot.mostCurrent;
            // Skipped when another instance became current, or this one went away, after the
            // message was posted.
            if (current != null && current == activity.get()) {
                erpboot.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erpboot) Resume **");
                // Checked again, because mostCurrent can change while the log line is written.
                if (current == erpboot.mostCurrent) {
                    erpboot.processBA.raiseEvent(current._activity, "activity_resume", null);
                }
            }
        }
    }
}
