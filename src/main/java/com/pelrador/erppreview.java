/*
 * Shows a print preview of records that another module sends as one tab-separated text, and prints
 * them on the label printer. The Android callbacks are forwarded to the BA event system. onCreate
 * creates or reuses the process BA, then WaitForLayout polls until the layout has a width, and
 * afterFirstLayout builds the activity BA, runs the globals and raises activity_create and then
 * activity_resume. _showpreview parses the text into the static _fields and _rows and fills the
 * label, and it may start _print. _print is a resumable state machine that connects the saved
 * printer if needed and then prints each row. The static handlers reach every view through
 * mostCurrent, so they need a current instance.
 */
package com.pelrador;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erptoolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The print preview: shows what a module sends the host with ToPreview (the print format and the
 * records with the format's fields) and prints it on the label printer, one label per record.
 * The text: \t TE001 \t TE003 \t TE008 \t TE005 (table) \t TF016 (fields, "+") \t first record \t
 * log \t just print \t 0 \t prefix \t 0 \t parameter \t top \t left \t other \t the records (their
 * values joined by Chr(8)). With "just print" 1 it prints at once and closes.
 */
public class erppreview extends Activity implements B4AActivity {
    /**
     * The instance now in front. onCreate and onResume set it, and onPause clears it unless
     * dontPause is set; every static handler below reads its views through it.
     */
    public static erppreview mostCurrent;
    /**
     * Set once WaitForLayout has run afterFirstLayout for the current creation; each onCreate
     * resets it to false.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised; it is passed to
     * activity_create as _firsttime.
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
     * The last instance that paused without finishing. A later onCreate finishes it, and onDestroy
     * clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process BA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Key under which this preview registers itself with starter._addthis and later removes itself
     * with _delthis. _globals sets it to the creation time in milliseconds, so each creation gets
     * a new key.
     */
    public static String _mloadkey = "";
    /**
     * Cached answers to whether activity_keypress and activity_keyup subs exist; null means they
     * have not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /** The fields (captions) of the format. */
    public static String[] _fields = null;
    /** The records to print, each the values of the fields. */
    public static anywheresoftware.b4a.objects.collections.List _rows = null;
    public erptoolbar _toolbar1 = null;
    public ScrollViewWrapper _scrollview1 = null;
    public LabelWrapper _label1 = null;
    public erpsystem _merp = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public erpboot _erpboot = null;
    public erpgdximage _erpgdximage = null;
    public erpimage _erpimage = null;
    public erploadmold _erploadmold = null;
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
        // The first creation in the process builds the process BA and loads its subs. Later
        // creations reuse that BA and finish any older instance that is still alive.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.pelrador", "com.pelrador.erppreview"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = erppreview.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (erppreview).");
                    activity.finish();
                }
            }
        }
        // The BA stays paused until afterFirstLayout raises activity_resume. Clearing the shared
        // activityBA keeps events from reaching views that are not built yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true, layout polling starts 5 ms later. Otherwise it is
        // left to the helper, which was handed waitForLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Only the current instance builds its BA; an instance already replaced by a newer one
        // does nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, erppreview.processBA, "com.pelrador", "com.pelrador.erppreview");
            erppreview.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the shared view id counter before this activity's views are created.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode, SHELL is raised only on the first creation, CREATE on every creation,
            // and then the activity wrapper is re-initialized for the shell.
            if (BA.isShellModeRuntimeCheck(erppreview.processBA)) {
                if (isFirst) {
                    erppreview.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA shellBA = erppreview.processBA;
                shellBA.raiseEvent2(null, true, "CREATE", true, "com.pelrador.erppreview", shellBA, activityBA, _activity,
                        Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The order matters. Process globals (through main) come first, then _globals, which
            // creates the view wrappers and the load key, and only then activity_create, which
            // uses them.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (erppreview) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            erppreview.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because mostCurrent may change while activity_create runs.
            if (this == mostCurrent) {
                erppreview.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erppreview) Resume **");
                erppreview.processBA.raiseEvent(null, "activity_resume");
                // On API 11 and later the options menu is rebuilt through reflection, so items
                // added during activity_create show up.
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
        // Items are only collected here, in order; onCreateOptionsMenu later puts them into the
        // menu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists;
            // reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> items = this.menuItems;
        // With no collected items it returns false, so no menu is shown.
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
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes into the action
                        // bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, and a click raises "<name>_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises its own event and is consumed here; other items go to
        // the framework.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is always shown after the hook has run.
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
        // Raised only when the sub exists, which avoids a lookup failure on each focus change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return erppreview.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // Hooks are asked first and can consume the key.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Key code 4 is the Back key. On API 18 and later it is posted and always consumed
            // here, and HandleKeyDelayed finishes the activity if the event returns false.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Any other key is handled at once, and the event's answer decides whether Android
            // also sees it.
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
            // A null result, from a sub that returns nothing, counts as handled.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(kc, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so a later getIntent returns it rather than the one the activity
        // was started with.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns early if the activity never reached afterFirstLayout or if a newer instance has
        // replaced it.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (erppreview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (erppreview) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // With dontPause set, mostCurrent stays this instance and the BA keeps running.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered, so a newer instance created later
        // finishes it.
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
        // activity_resume is posted only once the BA exists; the first resume is raised by
        // afterFirstLayout instead.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The BA receives the result first, then the hook is run with the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the flag is true when
            // granted; one event is raised for each permission.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls main.initializeProcessGlobals through reflection; any failure is rethrown as a
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The tool bar (Back, Print) above the text; the printer's callbacks come here while the
     * preview is on show (starter._p_printname "ErpPreview").
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        // _mtop is the next free y position: first the status bar top, then below the 50 dip
        // toolbar.
        int _mtop = 0;
        try {
            mostCurrent._merp._initialize(processBA, getObject(), "");
            // Registers this preview with the starter under _mloadkey; _activity_pause removes it.
            starter._addthis(erppublic._getthis(mostCurrent.activityBA, getObject()), _mloadkey);
            mostCurrent._activity.setColor(Colors.White);
            _mtop = erppublic._statusbartop;
            mostCurrent._toolbar1._initialize(mostCurrent.activityBA, getObject(), "ToolBar1");
            mostCurrent._activity.AddView(mostCurrent._toolbar1._getbase().getObject(), 0, _mtop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
            mostCurrent._toolbar1._settitel("打印预览");
            mostCurrent._toolbar1._titelgravity(Gravity.CENTER);
            mostCurrent._toolbar1._add(false, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
            mostCurrent._toolbar1._add(true, "Print", "打印", (byte) 0, "icon_print");
            _mtop = _mtop + Common.DipToCurrent(50);
            // The scroll panel starts 1000 dip high; _showpreview later sets it to the label's
            // measured height.
            mostCurrent._scrollview1.Initialize2(mostCurrent.activityBA, Common.DipToCurrent(1000), "ScrollView1");
            mostCurrent._activity.AddView(mostCurrent._scrollview1.getObject(), 0, _mtop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - _mtop);
            mostCurrent._label1.Initialize(mostCurrent.activityBA, "");
            mostCurrent._label1.setTextColor(Colors.Black);
            // The label is inset 10 dip on each side and starts 1000 dip high until _showpreview
            // measures the text.
            mostCurrent._scrollview1.getPanel().AddView(mostCurrent._label1.getObject(), Common.DipToCurrent(10), 0,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(20), Common.DipToCurrent(1000));
            starter._p_printname = "ErpPreview";
            // An already initialized printer only has its callbacks redirected here; otherwise it
            // is initialized with the event prefix "Printer".
            if (erploadmold._printer.IsInitialized()) {
                erploadmold._printer._setactivity(starter._p_printname);
            } else {
                erploadmold._printer._initialize(processBA, getObject(), "Printer");
            }
        } catch (Exception e) {
            // Errors are logged, and the activity stays open with whatever views were added before
            // the failure.
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    /** Closing the preview gives the printer's callbacks back to the module host. */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Only a pause caused by closing undoes the setup; a pause while the activity stays alive
        // keeps the printer callbacks and the registration.
        if (_userclosed) {
            starter._p_printname = "";
            erploadmold._printer._setactivity(starter._p_printname);
            starter._delthis(_mloadkey);
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._toolbar1 = new erptoolbar();
        mostCurrent._scrollview1 = new ScrollViewWrapper();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._merp = new erpsystem();
        // The current time in milliseconds, as a string, becomes this creation's load key.
        _mloadkey = BA.NumberToString(DateTime.getNow());
        return "";
    }

    /**
     * Prints the records, one label each, connecting the saved printer (PrintMac) first; closes
     * the preview afterwards when _close.
     */
    public static void _print(boolean _close) throws Exception {
        // The parent is null; the sub reads only static state and mostCurrent.
        ResumableSub_Print rsub = new ResumableSub_Print(null, _close);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_Print extends BA.ResumableSub {
        public ResumableSub_Print(erppreview parent, boolean _close) {
            this.parent = parent;
            this._close = _close;
        }

        erppreview parent;
        boolean _close;
        /**
         * These fields keep their values across Common.Sleep, because resume is called again on
         * the same object.
         */
        String _mac = "";
        long _t = 0L;
        String[] _lines = null;
        String[] _v = null;
        int _i = 0;
        int _j = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // States: 0 checks or starts the connection, 1 waits for it, 2 prints, 3 closes if
            // asked, and -1 ends. Each break goes round the loop into the new state.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 2;
                        // Already connected: state 2 was set above, so printing starts at once.
                        if (erploadmold._printer._isconnected()) {
                            break;
                        }
                        _mac = erppublic._readini(processBA, "PrintMac", "", File.getDirInternal(), erppublic._appset);
                        // Without a saved printer address it shows a toast and skips printing, but
                        // state 3 still closes the preview when _close is true.
                        if (_mac.length() == 0) {
                            this.state = 3;
                            mostCurrent._merp._toastmessageshow2("请先连接打印机", true);
                            break;
                        }
                        // Cleared so that an error left over from an earlier attempt does not end
                        // the wait at once.
                        erploadmold._printer._connectederror = "";
                        erploadmold._printer._connectto2(_mac);
                        _t = DateTime.getNow();
                        this.state = 1;
                        break;

                    case 1:
                        // wait for the connection, an error or 15 seconds
                        if (erploadmold._printer._isconnected()) {
                            this.state = 2;
                            break;
                        }
                        // Either a reported error or a timeout ends the wait. Polling every 100
                        // ms, at least 150 sleeps pass before getNow minus _t exceeds 15000 ms.
                        if (erploadmold._printer._connectederror.length() > 0 || DateTime.getNow() - _t > 15000) {
                            this.state = 3;
                            mostCurrent._merp._toastmessageshow2("打印机连接失败", true);
                            break;
                        }
                        // Sleep returns control to the message loop; resume is called again later,
                        // still in state 1.
                        Common.Sleep(processBA, this, 100);
                        return;

                    case 2:
                        this.state = 3;
                        for (_i = 0; _i < _rows.getSize(); _i++) {
                            _v = (String[]) _rows.Get(_i);
                            // Only as many lines as both arrays allow. For example, 3 fields with
                            // a 5-value record give 3 lines, and 4 fields with a 2-value record
                            // give 2 lines.
                            _lines = new String[Math.min(_v.length, _fields.length)];
                            for (_j = 0; _j < _lines.length; _j++) {
                                _lines[_j] = _fields[_j] + ": " + _v[_j];
                            }
                            erpprinter._printlabel(erploadmold._printer, _lines);
                        }
                        // The count shown is the number of rows, one label printed for each.
                        mostCurrent._merp._toastmessageshow2("已打印 " + BA.NumberToString(_rows.getSize()) + " 张", false);
                        break;

                    case 3:
                        // Setting -1 and breaking makes the loop reach case -1 and return.
                        this.state = -1;
                        if (_close) {
                            mostCurrent._activity.Finish();
                        }
                        break;
                }
            }
        }
    }

    public static String _process_globals() throws Exception {
        // Empty defaults before any preview has been shown.
        _fields = new String[0];
        _rows = new anywheresoftware.b4a.objects.collections.List();
        return "";
    }

    /**
     * Called by the module host (CallSubDelayed2 "ShowPreview") with the text of ToPreview: shows
     * each record as its fields' "field: value" lines.
     */
    public static String _showpreview(String _text) throws Exception {
        String[] _p = null;
        String[] _v = null;
        StringBuilder _sb = new StringBuilder();
        int _i = 0;
        int _j = 0;
        // Tab-separated parts used here: 1 the format, 5 the fields joined by "+", 6 the first
        // record, 8 the print-at-once flag, and 16 onward the records.
        _p = Regex.Split("\t", _text);
        // The plus sign is escaped because Regex.Split takes a regular expression.
        _fields = Regex.Split("\\+", _p[5]);
        // Initializing the list empties any rows from an earlier preview.
        _rows.Initialize();
        _sb.append("打印格式: ").append(_p[1]);
        // the records from field 16 on; without them the first record (field 6)
        for (_i = _p.length > 16 ? 16 : 6; _i < (_p.length > 16 ? _p.length : 7); _i++) {
            // Each record's values are separated by character 8.
            _v = Regex.Split(BA.ObjectToString(Common.Chr(8)), _p[_i]);
            _rows.Add(_v);
            _sb.append("\n");
            // Values beyond the field count, or fields beyond the value count, are left out of the
            // text.
            for (_j = 0; _j < _v.length && _j < _fields.length; _j++) {
                _sb.append("\n").append(_fields[_j]).append(": ").append(_v[_j]);
            }
        }
        mostCurrent._label1.setText(_sb.toString());
        // The label is measured at its exact width with no height limit to get the height the text
        // needs. The label and the scroll panel are then set to that height, so the whole text can
        // be scrolled.
        mostCurrent._label1.getObject().measure(
                View.MeasureSpec.makeMeasureSpec(mostCurrent._label1.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mostCurrent._label1.setHeight(mostCurrent._label1.getObject().getMeasuredHeight());
        mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._label1.getHeight());
        // "1" in part 8 prints at once and then closes the preview through _print(true).
        if (_p[8].equals("1")) {
            _print(true);
        }
        return "";
    }

    public static String _toolbar1_click(String _key, boolean _checked) throws Exception {
        try {
            // switchObjectToInt gives the key's index among "Back" and "Print"; any other key
            // matches no case.
            switch (BA.switchObjectToInt(_key, "Back", "Print")) {
                case 0:
                    mostCurrent._activity.Finish();
                    break;
                case 1:
                    // Printing from the toolbar keeps the preview open.
                    _print(false);
                    break;
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    // Callbacks of the printer (tsplprinter) while the preview is on show.

    public static String _discoverfinished() throws Exception {
        return "";
    }

    public static String _afterconnect(boolean _success) throws Exception {
        // Only a failure shows a message here. On success, _print notices the connection on its
        // next poll.
        if (!_success) {
            mostCurrent._merp._toastmessageshow2("打印机连接失败: " + erploadmold._printer._connectederrormsg(), true);
        }
        return "";
    }

    /**
     * Does nothing and returns an empty string.
     */
    public static String _printer_connected(boolean _success, Object _guestactivity) throws Exception {
        return "";
    }

    public static String _printer_error() throws Exception {
        // Shown whenever the printer raises its error callback while the preview holds the
        // callbacks.
        mostCurrent._merp._toastmessageshow2("打印机连接已断开", true);
        return "";
    }

    /**
     * Does nothing and returns an empty string.
     */
    public static String _updatestate(Object _guestactivity) throws Exception {
        return "";
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Runs only once per creation, and stops if no activity is current.
            if (erppreview.afterFirstLayout || erppreview.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so it tries again 5 ms
            // later.
            if (erppreview.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The layout params are fixed to the measured size before the activity's views are
            // built.
            erppreview.mostCurrent.layout.getLayoutParams().height = erppreview.mostCurrent.layout.getHeight();
            erppreview.mostCurrent.layout.getLayoutParams().width = erppreview.mostCurrent.layout.getWidth();
            erppreview.afterFirstLayout = true;
            erppreview.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises the item's click event from the UI thread, with the item title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            erppreview.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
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
            Boolean handled = (Boolean) erppreview.processBA.raiseEvent2(erppreview.this._activity, false, "activity_keypress",
                    false, keyCode);
            // A null or true result consumes the key. False makes the Back key finish the activity
            // and leaves other keys to Android; when posted, the returned value is ignored.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    erppreview.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds only a weak reference, so a queued message does not keep a destroyed activity alive.
     * It raises activity_resume only if that activity is still the current one.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            erppreview current = erppreview.mostCurrent;
            if (current != null && current == activity.get()) {
                erppreview.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erppreview) Resume **");
                if (current == erppreview.mostCurrent) {
                    erppreview.processBA.raiseEvent(current._activity, "activity_resume", null);
                }
            }
        }
    }
}
