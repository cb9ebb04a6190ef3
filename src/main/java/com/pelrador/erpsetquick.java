/*
 * Builds a screen for editing a per-user list of menu entries: it loads the saved entries (or
 * three defaults) into an icon menu, lets the user add a module picked from a grid, and on save
 * writes the order back to the SYSSD table. The Android lifecycle methods forward to a BA runtime.
 * onCreate builds the shared processBA once, WaitForLayout waits for a measured layout, and
 * afterFirstLayout then raises globals, activity_create and activity_resume in that order. All
 * event subs are static and reach views through mostCurrent. Add, LoadData and cmdSave are
 * resumable state machines that suspend at each WaitFor and continue in resume when the awaited
 * call completes.
 */
package com.pelrador;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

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
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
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
import erp80.library.erpopengrid;
import erp80.library.erprun;
import erp80.library.erptoolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class erpsetquick extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * sub below reaches views and BA objects through it, so they act on whichever instance is
	 * current.
	 */
	public static erpsetquick mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a size, which
	 * stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag, then set to false, so only the first
	 * creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances in the process; onCreate builds it only while it is still null.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Points to an instance that paused without finishing, so the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled by _globals with the current time as a string and passed to starter._addthis as this
     * activity's key.
     */
    public static String _mloadkey = "";
    /**
     * Cached results of subExists for the key subs; they stay null until the first key event, so
     * each lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    public erpiconmenu _iconmenu1 = null;
    public erpsystem _merp = null;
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
    public erpsound _erpsound = null;
    public erpwebview _erpwebview = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in a process creates processBA and loads its subs. A later instance
        // reuses it and instead finishes any leftover earlier instance, so only one stays alive.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.pelrador", "com.pelrador.erpsetquick");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (erpsetquick).");
                previous.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the activity BA of an earlier instance; afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted 5 ms later only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has been measured, then hands control to
     * afterFirstLayout exactly once per creation.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means Android has not measured the layout yet, so it retries after
            // another 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the measured size into the layout params so later percentage-based positions
            // use fixed dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Creates the activity-level BA and raises the create and resume events once the layout has a
     * size.
     */
    private void afterFirstLayout() {
        // A stale instance that is no longer current must not raise events.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.pelrador", "com.pelrador.erpsetquick");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.pelrador.erpsetquick", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, and both run before activity_create,
        // because _globals creates the toolbar and icon menu objects that _activity_create uses.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (erpsetquick) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may start or replace the current instance; in that case the resume steps
        // are skipped here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (erpsetquick) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and up, so that items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the item list on first use; onCreateOptionsMenu reads it.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection keeps this from failing on devices without ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the default items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when no items were added means no menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Action value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes to
                        // the action bar when space allows.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul, and a click raises "<name>_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
        // The event is raised only when the sub exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return erpsetquick.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // Looks up activity_keypress once and reuses the answer for later keys.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and up the back key is handled in a posted runnable: the key is reported
            // as consumed right away and the sub runs afterwards, and runDirectly finishes the
            // activity if the sub declines.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result (no value returned) or true means the sub consumed the key.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // As in onKeyDown, null or true consumes the key; false falls through to the default
            // handling.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launch intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause before that raises
        // nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (erpsetquick) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (erpsetquick) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // static subs stop reaching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forgets the earlier instance so a later onCreate does not try to finish it.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null while the first layout is pending
        if (activityBA != null) {
            // Resume is raised from a posted message so it runs after the rest of onResume and the
            // hooks.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            erpsetquick mc = mostCurrent;
            // Skips the resume if another instance became current or this one was collected in the
            // meantime.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (erpsetquick) Resume **");
            // The current instance is checked again before activity_resume is raised.
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets processBA deliver the result to whatever started the request, before the hook runs.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the "globals" event, which runs _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission raises
            // its own event with a granted flag.
            Object[] parameters = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, parameters);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs initializeProcessGlobals of the package's main class by reflection; any failure
            // is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Lays out the views from the top down, with _ty holding the next free y. For example, with a
     * 0 px status bar offset, 50dip = 150 px and a 2000 px screen: the toolbar sits at 0, the hint
     * panel at 150 (300 px tall), the icon menu at 450 (2000-450-150 = 1400 px tall) and the
     * bottom button at 1850. Any exception is logged and the sub still returns.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        PanelWrapper _p = null;
        ImageViewWrapper _img = null;
        LabelWrapper _l1 = null;
        LabelWrapper _l2 = null;
        ButtonWrapper _b1 = null;
        int _ty = 0;
        int _mh = 0;
        try {
            mostCurrent._merp._initialize(processBA, getObject(), "");
            // Registers this activity with starter under the key made in _globals.
            starter._addthis(erppublic._getthis(mostCurrent.activityBA, getObject()), _mloadkey);
            mostCurrent._activity.setColor(Colors.White);

            _ty = erppublic._statusbartop;
            mostCurrent._toolbar1._initialize(mostCurrent.activityBA, getObject(), "ToolBar1");
            mostCurrent._activity.AddView(mostCurrent._toolbar1._getbase().getObject(), 0, _ty,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
            mostCurrent._toolbar1._settitel("编辑快捷菜单");
            mostCurrent._toolbar1._titelgravity(Gravity.CENTER);
            // The names "Back" and "Add" given here are the values _toolbar1_click switches on.
            mostCurrent._toolbar1._add(false, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
            mostCurrent._toolbar1._add(true, "Add", "添加", (byte) 0, "ic_add_greend_96dp");
            // Moves past the 50dip toolbar.
            _ty = _ty + Common.DipToCurrent(50);

            // hint panel below the toolbar
            _p = new PanelWrapper();
            _p.Initialize(mostCurrent.activityBA, "");
            _p.setColor(Colors.RGB(255, 249, 233));
            _img = new ImageViewWrapper();
            _img.Initialize(mostCurrent.activityBA, "");
            _img.setGravity(Gravity.FILL);
            _img.setBitmap(erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox8").getObject());
            // The icon takes a 30dip square 10dip in from the panel's top left corner.
            _p.AddView(_img.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(10),
                    Common.DipToCurrent(30), Common.DipToCurrent(30));

            _l1 = new LabelWrapper();
            _l1.Initialize(mostCurrent.activityBA, "");
            _l1.setTextColor(Colors.Black);
            _l1.setText(BA.ObjectToCharSequence("长按上下拖动可排序，左滑可删除，新增请按右上角[添加]"));
            // The width passed for sizing equals the label's width below: full width minus 50dip.
            _l1.setTextSize(erppublic._getmaxfontsize(mostCurrent.activityBA,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(50), Common.DipToCurrent(50),
                    _l1.getText(), 16.0F, 0, (byte) 0, 16.0F));
            _l1.setGravity(Gravity.CENTER_VERTICAL);
            // The text starts at x 50dip, just right of the 10+30dip icon, in the upper 50dip of
            // the panel.
            _p.AddView(_l1.getObject(), Common.DipToCurrent(50), 0,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(50),
                    Common.DipToCurrent(50));

            _l2 = new LabelWrapper();
            _l2.Initialize(mostCurrent.activityBA, "");
            _l2.setTextColor(Colors.Black);
            _l2.setColor(Colors.RGB(240, 239, 239));
            _l2.setTextSize(erppublic._fontzoom * 16.0F);
            _l2.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(5),
                    Common.DipToCurrent(5)});
            _l2.setText(BA.ObjectToCharSequence("已添加功能："));
            _l2.setGravity(Gravity.CENTER_VERTICAL);
            // The second label takes the lower 50dip row of the panel.
            _p.AddView(_l2.getObject(), 0, Common.DipToCurrent(50),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(50));

            // The panel is 100dip tall and holds both rows.
            mostCurrent._activity.AddView(_p.getObject(), 0, _ty,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(100));
            _ty = _ty + Common.DipToCurrent(100);

            mostCurrent._iconmenu1._initialize(mostCurrent.activityBA, getObject(), "IconMenu");
            // The height is the screen height minus _ty minus 50dip, leaving exactly the space for
            // the bottom button.
            mostCurrent._activity.AddView(mostCurrent._iconmenu1._getbase().getObject(), 0, _ty,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - _ty - Common.DipToCurrent(50));

            // bottom bar button: "Back" until the list is changed, then "Save"
            _b1 = new ButtonWrapper();
            // The event prefix routes clicks to _butbuttombar1_click.
            _b1.Initialize(mostCurrent.activityBA, "butButtomBar1");
            _b1.setText(BA.ObjectToCharSequence("尚未变动按此返回"));
            _b1.setTextSize(erppublic._fontzoom * 19.0F);
            _b1.setTextColor(Colors.White);
            erppublic._setbuttontintlist(mostCurrent.activityBA, _b1, Colors.RGB(220, 220, 220),
                    Colors.RGB(13, 178, 172), Colors.Transparent, Colors.Transparent, Colors.Transparent,
                    Colors.White, Colors.RGB(50, 130, 246));
            // _butbuttombar1_click reads this tag; "Back" closes the screen until
            // _iconmenu_dropmove changes it to "Save".
            _b1.setTag("Back");

            _mh = Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(50);
            // The button is the fourth view added to the activity (toolbar, panel, icon menu,
            // button), so _iconmenu_dropmove finds it at index 3; adding a view before it would
            // change that index.
            mostCurrent._activity.AddView(_b1.getObject(), 0, _mh,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(50));

            // LoadData returns at its first WaitFor, so create finishes before the saved entries
            // arrive.
            _loaddata();
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    /**
     * Starts the add flow; resume runs until the first WaitFor and returns, and the rest continues
     * when the grid reports "complete".
     */
    public static void _add() throws Exception {
        ResumableSub_Add rsub = new ResumableSub_Add(null);
        rsub.resume(processBA, null);
    }

    /**
     * Holds the sub's locals as fields so they survive each suspension. state selects the next
     * step, and catchState names the step that handles an exception, or 0 for none.
     */
    public static class ResumableSub_Add extends BA.ResumableSub {
        public ResumableSub_Add(erpsetquick parent) {
            this.parent = parent;
        }

        erpsetquick parent;
        erpopengrid _mopengrid = null;
        String _resustr = "";
        List _mlist = null;
        erppublic._erpmenuitem _titem = null;
        String[] _c = null;
        int _i = 0;
        int limit10;
        int step10;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _mopengrid = new erpopengrid();
                            break;

                        // Enters the try: exceptions from here on jump to state 19, and the sub
                        // ends at state 20.
                        case 1:
                            // try
                            this.state = 20;
                            this.catchState = 19;
                            this.state = 3;
                            break;

                        case 3:
                            this.state = 4;
                            this.catchState = 19;
                            _mopengrid._initialize(mostCurrent.activityBA, getObject(), "");
                            // Opens the module grid and suspends; when it completes, resume is
                            // called again with state 21 and the grid's result.
                            Common.WaitFor("complete", processBA, this, _mopengrid._openshow("ADMG16", "SYSSB", "", "", "", "SB002='0'", "",
                                    "SELECT SB001,SB012,SB013,SB015 FROM ERPSYS..SYSSB WHERE CreateDate=@0", "",
                                    9, false, "选择模块", "", false, false, "",
                                    (erppublic._ftypereturn) Common.Null));
                            this.state = 21;
                            return;

                        case 21:
                            this.state = 4;
                            _resustr = (String) result[0];
                            break;

                        case 4:
                            this.state = 9;
                            // An empty result means the grid closed without a choice.
                            if (_resustr.length() == 0) {
                                this.state = 6;
                            }
                            break;

                        case 6:
                            // nothing selected
                            this.state = 9;
                            // Returning without a WaitFor ends the sub, so nothing is added.
                            return;

                        case 9:
                            this.state = 10;
                            _mlist = new List();
                            _mlist = mostCurrent._iconmenu1._getitem();
                            _titem = new erppublic._erpmenuitem();
                            // The result is tab-separated; its first field is the key compared
                            // with existing entries, and the other fields fill the new entry.
                            _c = Regex.Split("\t", _resustr);
                            _resustr = _c[0];
                            break;

                        case 10:
                            // for
                            this.state = 17;
                            step10 = 1;
                            // For an empty menu limit10 is -1, so the loop check in state 22 fails
                            // at once and the entry is added directly.
                            limit10 = _mlist.getSize() - 1;
                            _i = 0;
                            this.state = 22;
                            break;

                        case 12:
                            this.state = 13;
                            _titem = (erppublic._erpmenuitem) _mlist.Get(_i);
                            break;

                        case 13:
                            this.state = 16;
                            // A matching Key means the module is already in the list.
                            if (_titem.Key.equals(_resustr)) {
                                this.state = 15;
                            }
                            break;

                        case 15:
                            // the selected module is already in the menu
                            this.state = 16;
                            mostCurrent._merp._msgboxasync2(erppublic._strformat(mostCurrent.activityBA,
                                    "所选{0}模块已存在!", _titem.Label), "提示");
                            // Returning here ends the sub, so the duplicate is never added.
                            return;

                        case 16:
                            this.state = 23;
                            break;

                        case 17:
                            this.state = 20;
                            mostCurrent._iconmenu1._additem(_c[1], -1, _c[3], _c[2], _c[0], "", (byte) 3, (byte) 0, true,
                                    true, 0, BA.NumberToString(0), BA.NumberToString(0));
                            // Adding an entry counts as a change, so the bottom button switches to
                            // save.
                            _iconmenu_dropmove((erppublic._ftypeparameter) Common.Null);
                            break;

                        case 19:
                            // catch
                            this.state = 20;
                            this.catchState = 0;
                            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
                            break;

                        case 20:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        case 22:
                            // for
                            this.state = 17;
                            if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 12;
                            break;

                        case 23:
                            this.state = 22;
                            _i = _i + step10;
                            break;
                    }
                }
                catch (Exception e) {
                    // With no catch step set, the exception leaves resume; otherwise control moves
                    // to the catch step and the exception is kept for LastException.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _butbuttombar1_click() throws Exception {
        ButtonWrapper _btn = null;
        try {
            _btn = new ButtonWrapper();
            _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
            // switchObjectToInt gives the position of the tag in the list: "Back" is 0 and closes
            // the screen, "Save" is 1 and saves; any other tag matches no case.
            switch (BA.switchObjectToInt(_btn.getTag(), "Back", "Save")) {
                case 0: {
                    mostCurrent._activity.Finish();
                    break; }
                case 1: {
                    _cmdsave();
                    break; }
            }
        }
        catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    /**
     * Starts the save flow; each database call suspends the sub until its "complete" result
     * arrives.
     */
    public static void _cmdsave() throws Exception {
        ResumableSub_cmdSave rsub = new ResumableSub_cmdSave(null);
        rsub.resume(processBA, null);
    }

    /**
     * Saves in three passes: mark every stored entry of the user, write each menu entry with its
     * position, then delete the rows still marked. Any exception is logged at state 13 and the
     * save stops.
     */
    public static class ResumableSub_cmdSave extends BA.ResumableSub {
        public ResumableSub_cmdSave(erpsetquick parent) {
            this.parent = parent;
        }

        erpsetquick parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        erppublic._erpmenuitem _titem = null;
        List _mlist = null;
        String _resustr = "";
        int _i = 0;
        int limit13;
        int step13;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _titem = new erppublic._erpmenuitem();
                            _mlist = new List();
                            break;

                        case 1:
                            // try
                            this.state = 14;
                            this.catchState = 13;
                            this.state = 3;
                            break;

                        case 3:
                            // mark every saved entry of this user as pending removal
                            this.state = 4;
                            this.catchState = 13;
                            _run._initialize(processBA);
                            _sb.Initialize();
                            // The parameters are tab-prefixed values in the order of the
                            // placeholders: user number, work number and "0".
                            _sb.Append("\t").Append(erppublic._landinguserno);
                            _sb.Append("\t").Append(erppublic._landingworkno);
                            _sb.Append("\t").Append("0");
                            Common.WaitFor("complete", processBA, this, _run._asp1(BA.NumberToString(1), (byte) 2,
                                    "UPDATE SYSSD SET SD005=-1 WHERE SD001=@0 AND SD002=@1 AND SD003=@2", _sb.ToString()));
                            this.state = 15;
                            return;

                        case 15:
                            this.state = 4;
                            _resustr = (String) result[0];
                            // The menu items are read only after the marking update has completed.
                            _mlist = mostCurrent._iconmenu1._getitem();
                            break;

                        case 4:
                            // for
                            this.state = 11;
                            step13 = 1;
                            limit13 = _mlist.getSize() - 1;
                            _i = 0;
                            this.state = 16;
                            break;

                        case 6:
                            this.state = 7;
                            _titem = (erppublic._erpmenuitem) _mlist.Get(_i);
                            _sb.Initialize();
                            // The entry's index becomes SD005, the column LoadData sorts by, so
                            // the saved order matches the screen; the third entry gets 2.
                            _sb.Append("\t").Append(BA.NumberToString(_i));
                            _sb.Append("\t").Append(BA.ObjectToString(_titem.Label));
                            _sb.Append("\t").Append(BA.ObjectToString(_titem.RightStr));
                            _sb.Append("\t").Append(erppublic._landinguserno);
                            _sb.Append("\t").Append(erppublic._landingworkno);
                            _sb.Append("\t").Append("0");
                            _sb.Append("\t").Append(_titem.Key);
                            Common.WaitFor("complete", processBA, this, _run._asp1(BA.NumberToString(1), (byte) 2,
                                    "UPDATE SYSSD SET SD005=@0,SD006=@1,SD007=@2 WHERE SD001=@3 AND SD002=@4 AND SD003=@5 AND SD004=@6",
                                    _sb.ToString()));
                            this.state = 18;
                            return;

                        case 18:
                            this.state = 7;
                            _resustr = (String) result[0];
                            break;

                        case 7:
                            // no row updated: insert the entry instead
                            this.state = 10;
                            if (Double.parseDouble(erppublic._val(mostCurrent.activityBA, _resustr)) < 1.0) {
                                this.state = 9;
                            }
                            break;

                        case 9:
                            this.state = 10;
                            // The insert reuses the same parameter string; its column list names
                            // SD005, SD006, SD007, SD001 to SD004 in the same order as the
                            // update's placeholders @0 to @6.
                            Common.WaitFor("complete", processBA, this, _run._asp1(BA.NumberToString(1), (byte) 2,
                                    "INSERT INTO SYSSD(SD005,SD006,SD007,SD001,SD002,SD003,SD004) VALUES (@0,@1,@2,@3,@4,@5,@6)",
                                    _sb.ToString()));
                            this.state = 19;
                            return;

                        case 19:
                            this.state = 10;
                            _resustr = (String) result[0];
                            break;

                        case 10:
                            this.state = 17;
                            break;

                        case 11:
                            // remove the entries that are no longer in the menu
                            this.state = 14;
                            _sb.Initialize();
                            _sb.Append("\t").Append(erppublic._landinguserno);
                            _sb.Append("\t").Append(erppublic._landingworkno);
                            _sb.Append("\t").Append("0");
                            // Rows still at -1 were not written by the loop. For example, with
                            // stored entries A, B, C and a menu now holding A and C, B keeps -1
                            // and is deleted here.
                            Common.WaitFor("complete", processBA, this, _run._asp1(BA.NumberToString(1), (byte) 2,
                                    "DELETE FROM SYSSD WHERE SD001=@0 AND SD002=@1 AND SD003=@2 AND SD005<0", _sb.ToString()));
                            this.state = 20;
                            return;

                        case 20:
                            this.state = 14;
                            _resustr = (String) result[0];
                            // Queues LoadSYSSD in erpboot, then closes the screen.
                            Common.CallSubDelayed(processBA, erpboot.getObject(), "LoadSYSSD");
                            mostCurrent._activity.Finish();
                            break;

                        case 13:
                            // catch
                            this.state = 14;
                            this.catchState = 0;
                            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
                            break;

                        case 14:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        case 16:
                            // for
                            this.state = 11;
                            if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 6;
                            break;

                        case 17:
                            this.state = 16;
                            _i = _i + step13;
                            break;
                    }
                }
                catch (Exception e) {
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Runs from initializeGlobals before activity_create, so the toolbar, icon menu and system
     * objects exist when the layout is built.
     */
    public static String _globals() throws Exception {
        mostCurrent._toolbar1 = new erptoolbar();
        mostCurrent._iconmenu1 = new erpiconmenu();
        _mloadkey = BA.NumberToString(DateTime.getNow());
        mostCurrent._merp = new erpsystem();
        return "";
    }

    /**
     * Called after an entry is added; its name also matches the "IconMenu" event prefix given in
     * _activity_create. It turns the bottom button red and makes it save.
     */
    public static String _iconmenu_dropmove(erppublic._ftypeparameter _data) throws Exception {
        ButtonWrapper _btn = null;
        // the bottom bar button turns into a save button
        _btn = new ButtonWrapper();
        // Index 3 is the bottom button because of the order in which _activity_create adds views.
        _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mostCurrent._activity.GetView(3).getObject());
        _btn.setText(BA.ObjectToCharSequence("保存设置"));
        erppublic._setbuttontintlist(mostCurrent.activityBA, _btn, Colors.RGB(197, 30, 20), Colors.RGB(224, 46, 36),
                Colors.Transparent, Colors.Transparent, Colors.Transparent, Colors.White, Colors.RGB(50, 130, 246));
        // The new tag sends the next click to _cmdsave.
        _btn.setTag("Save");
        return "";
    }

    /**
     * Starts loading the saved entries; the icon menu is filled after the query completes.
     */
    public static void _loaddata() throws Exception {
        ResumableSub_LoadData rsub = new ResumableSub_LoadData(null);
        rsub.resume(processBA, null);
    }

    /**
     * Reads the user's entries into one tab-separated string, using three defaults when _j is not
     * above 0, then splits it and adds four fields per entry to the icon menu.
     */
    public static class ResumableSub_LoadData extends BA.ResumableSub {
        public ResumableSub_LoadData(erpsetquick parent) {
            this.parent = parent;
        }

        erpsetquick parent;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        Map _temprs = null;
        int _i = 0;
        int _j = 0;
        List _listrs = null;
        String[] _c = null;
        int limit15;
        int step15;
        int limit39;
        int step39;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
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
                            _sb.Append("\t").Append(erppublic._landinguserno);
                            _sb.Append("\t").Append(erppublic._landingworkno);
                            _sb.Append("\t").Append("0");
                            _run._initialize(processBA);
                            // Selects the user's entries joined with SYSSB and ordered by SD005;
                            // the result is a List of row maps.
                            Common.WaitFor("complete", processBA, this, _run._asp0(BA.NumberToString(1),
                                    "SELECT SD004,SD006,SB015,SD007 FROM SYSSD LEFT JOIN SYSSB ON SB001=SD004 AND SB002='0' WHERE SD001=@0 AND SD002=@1 AND SD003=@2 ORDER BY SD005",
                                    _sb.ToString()));
                            this.state = 21;
                            return;

                        case 21:
                            this.state = 4;
                            _listrs = (List) result[0];
                            // _j decides which branch runs: with no rows it is -1, so the defaults
                            // are used.
                            _j = _listrs.getSize() - 1;
                            _sb.Initialize();
                            break;

                        case 4:
                            // if
                            this.state = 13;
                            if (_j > 0) {
                                this.state = 6;
                            } else {
                                this.state = 12;
                            }
                            break;

                        case 6:
                            this.state = 7;
                            break;

                        case 7:
                            // for
                            this.state = 10;
                            step15 = 1;
                            limit15 = _j;
                            _i = 1;
                            this.state = 22;
                            break;

                        case 9:
                            this.state = 23;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listrs.Get(_i));
                            // Each row adds four tab-prefixed fields, read from keys "0" to "3".
                            _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("0")));
                            _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("1")));
                            _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("2")));
                            _sb.Append("\t").Append(BA.ObjectToString(_temprs.Get("3")));
                            break;

                        case 10:
                            this.state = 13;
                            break;

                        case 12:
                            // default entries when nothing is saved
                            this.state = 13;
                            // The defaults follow the same four-field shape: key, label, then two
                            // more values.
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
                            this.state = 14;
                            // The limit of -1 keeps empty trailing fields. The leading tab leaves
                            // _c[0] empty, so entries start at index 1. With the three defaults
                            // there are 12 fields, so _c.length is 13, _j is 12 and _i takes 1, 5
                            // and 9.
                            _c = _sb.ToString().split("\t", -1);
                            _j = _c.length - 1;
                            // Clears the menu so reloading does not duplicate entries.
                            mostCurrent._iconmenu1._clear();
                            break;

                        case 14:
                            // for, four fields per entry
                            this.state = 17;
                            step39 = 4;
                            limit39 = _j;
                            _i = 1;
                            this.state = 24;
                            break;

                        case 16:
                            this.state = 25;
                            // _c[_i] is the entry's key, passed last; _c[_i+1] is the label.
                            mostCurrent._iconmenu1._additem(_c[_i + 1], -1, _c[_i + 2], _c[_i + 3], _c[_i], "", (byte) 3,
                                    (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
                            break;

                        case 17:
                            this.state = 20;
                            // Redraws the menu once, after all entries are added.
                            mostCurrent._iconmenu1._refresh(-1);
                            break;

                        case 19:
                            // catch
                            this.state = 20;
                            this.catchState = 0;
                            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
                            break;

                        case 20:
                            this.state = -1;
                            this.catchState = 0;
                            break;

                        case 22:
                            // for
                            this.state = 10;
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

    public static String _toolbar1_click(String _btnstr, boolean _islongclick) throws Exception {
        try {
            // The strings match the names given to _toolbar1._add: "Add" starts the add flow and
            // "Back" closes the screen.
            switch (BA.switchObjectToInt(_btnstr, "Add", "Back")) {
                case 0: {
                    _add();
                    break; }
                case 1: {
                    mostCurrent._activity.Finish();
                    break; }
            }
        }
        catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    public static void _complete(String _result) throws Exception {
    }
}
