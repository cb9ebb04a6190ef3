/*
 * Android settings screen that lists scan, printing, language, transfer and company options taken
 * from an ini store and shared flags. The user changes each option through popups, inputs or
 * toggles, and the choice is written back to the ini file and to the shared fields in erppublic
 * and starter. The lifecycle methods keep one live instance in mostCurrent and pass Android
 * callbacks to the process-wide BA as named events. _activity_create runs only after the first
 * layout pass, and only after _globals has created the views it fills. Longer interactions are
 * resumable state machines that suspend at each WaitFor, including the company picker, camera-size
 * picker, about dialog and update check, which can end by installing an APK and closing the app.
 */
package com.pelrador;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.Camera2;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import erp80.library.erpiconmenu;
import erp80.library.erpinput;
import erp80.library.erppopupselect;
import erp80.library.erprun;
import erp80.library.erptoolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the BA runtime can register menu items and raise events on it. The
 * event subs are static, so they reach the live instance, its views and its activityBA only
 * through mostCurrent.
 */
public class erpset extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Static subs
     * dereference it, so it is null between a real pause and the next resume.
     */
    public static erpset mostCurrent;
    /**
     * False until WaitForLayout has seen a nonzero layout width. It is reset in every onCreate, so
     * a recreated activity waits again before any sub runs.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first afterFirstLayout in the process has raised activity_create, and
     * passed to that event as its first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Process-wide runtime shared by every instance. It is built once on the first onCreate and
     * then reused, so subs and resumable subs keep running on it across recreations.
     */
    public static BA processBA;
    /**
     * Per-instance runtime bound to this activity's layout, created in afterFirstLayout. It stays
     * null before that, which onResume uses to tell a first creation from a return to the screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem before onCreateOptionsMenu. It stays null when none are
     * added, and the menu is then not shown.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and leave only one copy alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process runtime as paused.
     */
    public static boolean dontPause;
    /**
     * Registration key given to starter when the screen is created and removed when the user
     * closes it. _globals sets it to DateTime.getNow as text, and because it is static each newer
     * instance replaces it.
     */
    public static String _mloadkey = "";
    /**
     * Cached result of asking whether activity_keypress exists. Null means not asked yet, so the
     * lookup runs once per instance; the same holds for onKeyUpSubExist.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ScrollViewWrapper _scrollview1 = null;
    public erptoolbar _toolbar1 = null;
    public erpiconmenu _iconmenu1 = null;
    /**
     * Custom layout dialog reused for the about screen. _pshowdialog holds what its ShowAsync
     * returns, and the ShareConfig flow waits on that object for dialog_ready and dialog_result.
     */
    public InputDialog.CustomLayoutDialog _pshow = null;
    public Object _pshowdialog = null;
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
    public erpsetquick _erpsetquick = null;
    public erpsound _erpsound = null;
    public erpwebview _erpwebview = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // On the first creation in the process this builds processBA, loads this class's event
        // subs and records the display density. Later creations reuse processBA and instead finish
        // any earlier instance that is still alive.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.pelrador", "com.pelrador.erpset"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = erpset.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                // Skips this instance itself, so a resumed copy is never finished by its own
                // onCreate.
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (erpset).");
                    activity.finish();
                }
            }
        }
        // Marks the runtime paused until afterFirstLayout raises the resume, so no event reaches a
        // screen that has no views yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared activity runtime; afterFirstLayout sets it again for this instance
        // once layout is known.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Reset so that the poll created below waits for this instance's layout and does not
        // return at once because of an earlier run.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The poll is also handed to the starter helper. It is posted here with a 5 ms delay only
        // when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent during the layout wait. In that case
        // nothing is built for this one.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, erpset.processBA, "com.pelrador", "com.pelrador.erpset");
            erpset.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the view id counter, so views created by this instance get ids from the start
            // again.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the SHELL event is raised on the first run and CREATE on every run.
            // This hands both runtimes and the activity wrapper to the shell before any sub runs.
            if (BA.isShellModeRuntimeCheck(erpset.processBA)) {
                if (isFirst) {
                    erpset.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA shellBA = erpset.processBA;
                shellBA.raiseEvent2(null, true, "CREATE", true, "com.pelrador.erpset", shellBA, activityBA, _activity,
                        Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The order matters. Process globals run first, then _globals, which creates the
            // toolbar, scroll view, icon menu and erpsystem. Only then does activity_create run,
            // and it dereferences all of these through mostCurrent.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (erpset) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            // isFirst is read here before it is cleared, so only the first creation in the process
            // reports true.
            erpset.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because activity_create may have let another instance become current.
            // The resume is raised only for the instance still shown.
            if (this == mostCurrent) {
                erpset.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erpset) Resume **");
                erpset.processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called by reflection on API 11 and later, so the menu
                // is rebuilt with any items added while the subs ran.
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
        // Created on first use. onCreateOptionsMenu returns false while the list is still null.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when a handler sub exists;
            // onOptionsItemSelected then turns the home id into that event. A reflection failure
            // is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu, and none of the registered items are
        // added.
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
            // On API 11 and later, items marked addToBar are moved into the action bar by calling
            // setShowAsAction through reflection.
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime's locale so the raised click event
            // matches lower-case sub names.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home id is consumed here; every other id goes to the default handling.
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
        // Raised only when a handler exists, which saves the event dispatch otherwise.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return erpset.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // Hooks get the first chance, and a hook returning true stops the key here.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        // On API 18 and later, key code 4 is consumed at once and its keypress event is posted to
        // run later. Other keys are handled inline and fall through to the default handling when
        // runDirectly reports them unhandled. Because _activity_keypress always returns false, key
        // code 4 ends in finish, and the menu key opens the about dialog and then still goes to
        // the default handling.
        if (onKeySubExist) {
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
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
            // A null result counts as handled, the same as true. Only an explicit false lets the
            // system process the key.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, kc);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(kc, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing happens before afterFirstLayout has built _activity, or when a newer instance is
        // current.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        // Closes any open message box before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (erpset) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (erpset) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // A real pause drops mostCurrent, so static subs that run afterwards see null until
        // onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only a pause that is not a finish records this instance, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the weak link so that a destroyed instance is never finished again.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first creation, and then afterFirstLayout raises the resume
        // instead. Either way activity_resume is raised once per resume.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result first goes to the runtime's own handling, then to the hooks, which receive
        // only the two codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event for each permission, through the runtime's
        // different-thread path. A grant result of 0 is passed as true and any other value as
        // false. Both arrays are read with the same index, so they are expected to have equal
        // length.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class by reflection. Any
            // failure, such as a missing class or method, is rethrown unchecked and stops the
            // creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the settings screen. It registers with starter, places the toolbar below the status
     * bar, fills the rest of the screen with a scroll view holding the icon menu, and adds one
     * entry per setting from ini values and shared flags. An exception is logged through
     * erppublic, and the screen keeps whatever was added before it.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        try {
            String _mfrom = "";
            int _mtop = 0;
            Reflection _jr = null;
            String _scaninterval = "";
            String _scancamerasize = "";
            String _mval = "";
            String _ms = "";
            String _ms3 = "";
            int _msv = 0;
            mostCurrent._merp._initialize(processBA, getObject(), "");
            // Registers this screen with starter under _mloadkey. _activity_pause removes it with
            // the same key when the user closes the screen.
            starter._addthis(erppublic._getthis(mostCurrent.activityBA, getObject()), _mloadkey);
            mostCurrent._activity.setColor(Colors.White);
            // _mtop starts at the status bar offset and moves down by 50 dip after the toolbar.
            // Example: with an offset of 72 px at density 3, the scroll view starts at 72 + 150 =
            // 222 px and is 100%y minus 222 px tall.
            _mtop = erppublic._statusbartop;
            mostCurrent._toolbar1._initialize(mostCurrent.activityBA, getObject(), "ToolBar1");
            mostCurrent._activity.AddView(mostCurrent._toolbar1._getbase().getObject(), 0, _mtop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
            mostCurrent._toolbar1._settitel("设置参数");
            mostCurrent._toolbar1._titelgravity(Gravity.CENTER);
            // Back and More are the keys _toolbar1_click switches on. Back finishes the activity
            // and More opens the about dialog.
            mostCurrent._toolbar1._add(false, "Back", "返回", (byte) 0, "ic_arrow_back_white_24dp");
            mostCurrent._toolbar1._add(true, "More", "关于", (byte) 0, "ic_more_vert");
            _mtop = _mtop + Common.DipToCurrent(50);
            // The inner panel starts at 1000 dip tall. Its height is set to the list's measured
            // height at the end of this method.
            mostCurrent._scrollview1.Initialize2(mostCurrent.activityBA, Common.DipToCurrent(1000), "ScrollView1");
            _jr = new Reflection();
            _jr.Target = mostCurrent._scrollview1.getObject();
            // The scroll bar and overscroll are set by reflection on the underlying view, with the
            // argument types named as strings.
            _jr.RunMethod2("setVerticalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
            _jr.RunMethod2("setOverScrollMode", BA.NumberToString(2), "java.lang.int");
            mostCurrent._activity.AddView(mostCurrent._scrollview1.getObject(), 0, _mtop,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - _mtop);
            mostCurrent._iconmenu1._initialize(mostCurrent.activityBA, getObject(), "IconMenu1");
            // The icon menu starts 450 dip tall inside the scroll panel and is resized after
            // refresh.
            mostCurrent._scrollview1.getPanel().AddView(mostCurrent._iconmenu1._getbase().getObject(), 0, 0,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(450));
            // Blank entries with index -2, no key and no text are placed between the groups of
            // settings.
            mostCurrent._iconmenu1._additem("", -2, "", "", "", "", (byte) 1, (byte) 0, false, true, 0,
                    BA.NumberToString(0), BA.NumberToString(0));
            // Reads the saved sound source, defaulting to 3, and shows its caption. A stored value
            // outside 0 to 5 matches no case, so no sound-source entry is added at all.
            _mfrom = erppublic._readini(mostCurrent.activityBA, "ScanSoundFrom", "3", File.getDirInternal(),
                    erppublic._appset);
            switch (BA.switchObjectToInt(_mfrom, "0", "1", "2", "3", "4", "5")) {
                case 0:
                    mostCurrent._iconmenu1._additem("扫产能提示音量源", -1, "", "听筒", "ScanSoundFrom", "0", (byte) 1,
                            (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
                    break;
                case 1:
                    mostCurrent._iconmenu1._additem("扫产能提示音量源", -1, "", "系统", "ScanSoundFrom", "1", (byte) 1,
                            (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
                    break;
                case 2:
                    mostCurrent._iconmenu1._additem("扫产能提示音量源", -1, "", "闹铃", "ScanSoundFrom", "2", (byte) 1,
                            (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
                    break;
                case 3:
                    mostCurrent._iconmenu1._additem("扫产能提示音量源", -1, "", "媒体", "ScanSoundFrom", "3", (byte) 1,
                            (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
                    break;
                case 4:
                    mostCurrent._iconmenu1._additem("扫产能提示音量源", -1, "", "提醒", "ScanSoundFrom", "4", (byte) 1,
                            (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
                    break;
                case 5:
                    mostCurrent._iconmenu1._additem("扫产能提示音量源", -1, "", "通知", "ScanSoundFrom", "5", (byte) 1,
                            (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
                    break;
            }
            // The interval is shown and kept as the saved text, defaulting to 1000, and is not
            // parsed here.
            _scaninterval = erppublic._readini(mostCurrent.activityBA, "ScanInterval", "1000", File.getDirInternal(),
                    erppublic._appset);
            mostCurrent._iconmenu1._additem("扫产能条码间隔时间(毫秒)", -1, "", _scaninterval, "ScanInterval",
                    _scaninterval, (byte) 1, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            // With the empty default, the camera size entry stays blank until a size is picked in
            // _setscancamerasize.
            _scancamerasize = erppublic._readini(mostCurrent.activityBA, "ScanCameraSize", "", File.getDirInternal(),
                    erppublic._appset);
            mostCurrent._iconmenu1._additem("扫产能条码摄像头尺寸", -1, "", _scancamerasize, "ScanCameraSize",
                    _scancamerasize, (byte) 1, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            // On/off entries use kind 2 with a value of 1 or 0 taken from the shared flag.
            // _iconmenu1_click later reads the entry's Value as 1 or 0.
            if (erppublic._defascancodebar) {
                mostCurrent._iconmenu1._additem("强制使用默认方式扫描条码", -1, "", "", "DefaScanCodeBar",
                        BA.NumberToString(1), (byte) 2, (byte) 0, false, true, 0, BA.NumberToString(0),
                        BA.NumberToString(0));
            } else {
                mostCurrent._iconmenu1._additem("强制使用默认方式扫描条码", -1, "", "", "DefaScanCodeBar",
                        BA.NumberToString(0), (byte) 2, (byte) 0, false, true, 0, BA.NumberToString(0),
                        BA.NumberToString(0));
            }
            // The stored number is mapped to a caption by comparing it with the text of
            // erpsystem's positive, cancel and negative codes. Any other value, including the
            // default 0, shows the default-method caption and keeps the raw value.
            _mval = erppublic._readini(mostCurrent.activityBA, "DefaScanSaveType", "0", File.getDirInternal(),
                    erppublic._appset);
            if (_mval.equals(BA.NumberToString(mostCurrent._merp._positive))) {
                _ms = "自动保存";
            } else if (_mval.equals(BA.NumberToString(mostCurrent._merp._cancel))) {
                _ms = "手动保存";
            } else if (_mval.equals(BA.NumberToString(mostCurrent._merp._negative))) {
                _ms = "每次提示选择";
            } else {
                _ms = "默认方式";
            }
            mostCurrent._iconmenu1._additem("扫产能新建时默认保存方式", -1, "", _ms, "DefaScanSaveType", _mval,
                    (byte) 1, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            if (erppublic._autoorientation) {
                mostCurrent._iconmenu1._additem("自动切换屏幕方向", -1, "", "", "AutoOrientation", BA.NumberToString(1),
                        (byte) 2, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            } else {
                mostCurrent._iconmenu1._additem("自动切换屏幕方向", -1, "", "", "AutoOrientation", BA.NumberToString(0),
                        (byte) 2, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            }
            if (starter._likeprintbmp) {
                mostCurrent._iconmenu1._additem("默认按图片方式打印", -1, "", "", "LikePrintBmp", BA.NumberToString(1),
                        (byte) 2, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            } else {
                mostCurrent._iconmenu1._additem("默认按图片方式打印", -1, "", "", "LikePrintBmp", BA.NumberToString(0),
                        (byte) 2, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            }
            if (erppublic._m_checkcodebar) {
                mostCurrent._iconmenu1._additem("后台检测条码枪", -1, "", "", "CheckCodeBar", BA.NumberToString(1),
                        (byte) 2, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            } else {
                mostCurrent._iconmenu1._additem("后台检测条码枪", -1, "", "", "CheckCodeBar", BA.NumberToString(0),
                        (byte) 2, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            }
            mostCurrent._iconmenu1._additem("", -2, "", "", "", "", (byte) 1, (byte) 0, false, true, 0,
                    BA.NumberToString(0), BA.NumberToString(0));
            // The restart entry carries no value. Super user rights are checked only when it is
            // tapped, in _iconmenu1_click.
            mostCurrent._iconmenu1._additem("重启IIS服务器", -1, "", "", "RestartIIS", "", (byte) 1, (byte) 0, false,
                    true, 0, BA.NumberToString(0), BA.NumberToString(0));
            // LanguageSQL is a number compared with 3 and 4. Every other value, not only 0, is
            // shown as simplified Chinese with the value 0.
            if (erppublic._languagesql == Double.parseDouble("3")) {
                mostCurrent._iconmenu1._additem("服务语言", -1, "", "繁体", "LanguageSQL", "3", (byte) 1, (byte) 0,
                        false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            } else if (erppublic._languagesql == Double.parseDouble("4")) {
                mostCurrent._iconmenu1._additem("服务语言", -1, "", "英文", "LanguageSQL", "4", (byte) 1, (byte) 0,
                        false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            } else {
                mostCurrent._iconmenu1._additem("服务语言", -1, "", "简体", "LanguageSQL", "0", (byte) 1, (byte) 0,
                        false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            }
            // LanguageGrid is text. As with LanguageSQL, anything other than 3 or 4 shows
            // simplified Chinese with the value 0.
            if (erppublic._languagegrid.equals("3")) {
                mostCurrent._iconmenu1._additem("本地语言", -1, "", "繁体", "LanguageGrid", "3", (byte) 1, (byte) 0,
                        false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            } else if (erppublic._languagegrid.equals("4")) {
                mostCurrent._iconmenu1._additem("本地语言", -1, "", "英文", "LanguageGrid", "4", (byte) 1, (byte) 0,
                        false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            } else {
                mostCurrent._iconmenu1._additem("本地语言", -1, "", "简体", "LanguageGrid", "0", (byte) 1, (byte) 0,
                        false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            }
            mostCurrent._iconmenu1._additem("", -2, "", "", "", "", (byte) 1, (byte) 0, false, true, 0,
                    BA.NumberToString(0), BA.NumberToString(0));
            // Types 1 and 2 get their own captions and every other value shows the uncompressed
            // caption. The raw number is kept as the entry value either way.
            if (erppublic._aspreadtype == 1) {
                _ms3 = "文本直压法";
            } else if (erppublic._aspreadtype == 2) {
                _ms3 = "压缩下载法";
            } else {
                _ms3 = "不压缩";
            }
            mostCurrent._iconmenu1._additem("压缩传输模式", -1, "", _ms3, "AspZip",
                    BA.NumberToString(erppublic._aspreadtype), (byte) 1, (byte) 0, false, true, 0, BA.NumberToString(0),
                    BA.NumberToString(0));
            // With super user rights, the company entry gets the SetUserMdb key, which opens the
            // company picker, and the super user switch is shown on. Otherwise both entries get an
            // empty key.
            if (erppublic._landingsuperuser) {
                mostCurrent._iconmenu1._additem("公司名称", -1, "", erppublic._enterprisecaption, "SetUserMdb",
                        erppublic._enterpriseno, (byte) 1, (byte) 0, false, true, 0, BA.NumberToString(0),
                        BA.NumberToString(0));
                mostCurrent._iconmenu1._additem("开启超级用户权限", -1, "", "", "SuperUser", BA.NumberToString(1),
                        (byte) 2, (byte) 0, false, true, 0, BA.NumberToString(0), BA.NumberToString(0));
            } else {
                // Without super user rights these items are shown disabled.
                mostCurrent._iconmenu1._additem("公司名称", -1, "", erppublic._enterprisecaption, "",
                        erppublic._enterpriseno, (byte) 1, (byte) 0, false, false, 0, BA.NumberToString(0),
                        BA.NumberToString(0));
                mostCurrent._iconmenu1._additem("超级用户", -1, "", "", "", BA.NumberToString(0), (byte) 2, (byte) 0,
                        false, false, 0, BA.NumberToString(0), BA.NumberToString(0));
            }
            // Refresh lays out every entry, then the measured list height sizes both the menu and
            // the scroll panel so the whole list can scroll. Without this the panel keeps its 1000
            // dip starting height.
            mostCurrent._iconmenu1._refresh(-1);
            _msv = mostCurrent._iconmenu1._svheight();
            mostCurrent._iconmenu1._setheight(_msv);
            mostCurrent._scrollview1.getPanel().setHeight(_msv);
        } catch (Exception e) {
            // The error is recorded as the last exception and logged, and the method still returns
            // an empty string.
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    /**
     * Only the menu key opens the about dialog. Returning false tells HandleKeyDelayed the key was
     * not consumed, so key code 4 ends in finish and other keys go to the default handling.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        try {
            if (_keycode == KeyCodes.KEYCODE_MENU) {
                _shareconfig();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Only a user close unregisters from starter and cancels the notification. A pause caused
        // by another screen opening leaves both in place.
        if (_userclosed) {
            starter._delthis(_mloadkey);
            starter._notificationcancel();
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Shows starter's notification on every resume, with the settings caption and this class
        // as its target.
        starter._notificationshow("设置", getObject());
        return "";
    }

    /**
     * Asks the package manager, through JavaObject, whether this app may request package installs.
     * CheckInstallationRequirements calls it only on SDK 26 and later. Any exception is logged and
     * gives true, which lets the install flow go on.
     */
    public static boolean _canrequestpackageinstalls() throws Exception {
        try {
            JavaObject _context = new JavaObject();
            _context.InitializeContext(processBA);
            JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                    _context.RunMethod("getPackageManager", (Object[]) Common.Null));
            return BA.ObjectToBoolean(_jo.RunMethod("canRequestPackageInstalls", (Object[]) Common.Null));
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
            return true;
        }
    }

    /**
     * Starts the requirement check at once and returns its wrapper, so a caller can WaitFor
     * complete to receive the boolean result.
     */
    public static Common.ResumableSubWrapper _checkinstallationrequirements() throws Exception {
        ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resumable check run before an update install. Each resume runs the state switch until a
     * WaitFor or a return; catchState names the state that handles an exception, and result
     * carries what the awaited event delivered. It completes with true only when storage is
     * writable, the install permission is present or granted, and non-market installs are allowed.
     */
    public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
        public ResumableSub_CheckInstallationRequirements(erpset parent) {
            this.parent = parent;
        }

        erpset parent;
        int _answer = 0;
        IntentWrapper _in = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // After a caught exception the outer loop restarts the switch at catchState. With
            // catchState 0 the exception is rethrown to the caller instead.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 20;
                                catchState = 19;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 19;
                                continue;
                            case 4:
                                state = 17;
                                // The checks run in order and the first failure decides the
                                // result: external storage first, then the install permission on
                                // SDK 26 and later, then the non-market setting.
                                if (!File.getExternalWritable()) {
                                    state = 6;
                                    continue;
                                }
                                if (erppublic._sdkversion >= 26 && !_canrequestpackageinstalls()) {
                                    state = 8;
                                    continue;
                                }
                                if (!_checknonmarketappsenabled()) {
                                    state = 14;
                                    continue;
                                }
                                state = 16;
                                continue;
                            case 6:
                                state = 17;
                                mostCurrent._merp._toastmessageshow2("存储卡不可用", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 8:
                                state = 9;
                                // Asks whether to open the permission settings and suspends. When
                                // complete arrives, state 21 stores the pressed button in _answer.
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2("缺少安装权限,是否手动开通?", "提示", "确定",
                                                "取消", "", erppublic._getbmpfromxml(mostCurrent.activityBA,
                                                        "erp_msgbox8"), true));
                                state = 21;
                                return;
                            case 9:
                                state = 12;
                                // Only the positive button opens the settings page. Any other
                                // answer skips to the re-check, which reports the permission as it
                                // currently stands.
                                if (_answer == mostCurrent._merp._positive) {
                                    state = 11;
                                }
                                continue;
                            case 11:
                                state = 12;
                                _in = new IntentWrapper();
                                // Opens the unknown-sources settings page for this package and
                                // waits for activity_resume, so the re-check in state 12 runs
                                // after the user comes back.
                                _in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                        "package:" + B4AApplication.getPackageName());
                                Common.StartActivity(processBA, _in.getObject());
                                Common.WaitFor("activity_resume", processBA, this, null);
                                state = 22;
                                return;
                            case 12:
                                state = 17;
                                // The permission is read again here, so granting it in settings
                                // makes the check pass without running the later non-market test.
                                Common.ReturnFromResumableSub(this, _canrequestpackageinstalls());
                                return;
                            case 14:
                                state = 17;
                                mostCurrent._merp._toastmessageshow2("请启用非市场应用程序的安装权限", false);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 16:
                                state = 17;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 17:
                                state = 20;
                                continue;
                            // Exception path: logs the last exception and completes with false.
                            case 19:
                                state = 20;
                                catchState = 0;
                                erppublic._logerror2(mostCurrent.activityBA,
                                        Common.LastException(mostCurrent.activityBA));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 20:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 21:
                                state = 9;
                                // Resume point after the message box; its result is the code of
                                // the pressed button.
                                _answer = (Integer) result[0];
                                continue;
                            case 22:
                                state = 12;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    public static void _complete(int _answer) throws Exception {
    }

    /**
     * Reads the non-market install setting and treats only the text 1 as enabled. SDK 26 and later
     * always pass, because the per-app permission is checked in CheckInstallationRequirements
     * instead. SDK 17 to 20 read Settings.Global through JavaObject, and other versions use
     * Phone.GetSettings. Errors are logged and give false.
     */
    public static boolean _checknonmarketappsenabled() throws Exception {
        try {
            if (erppublic._sdkversion >= 26) {
                return true;
            }
            if (erppublic._sdkversion >= 17 && erppublic._sdkversion < 21) {
                JavaObject _jo = new JavaObject();
                _jo.InitializeContext(processBA);
                JavaObject _jo2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                        _jo.RunMethod("getContentResolver", (Object[]) Common.Null));
                JavaObject _jo3 = new JavaObject();
                _jo3.InitializeStatic("android.provider.Settings.Global");
                // If getString returns null, the equals call throws, and the catch below turns
                // that into false.
                return _jo3.RunMethod("getString", new Object[]{_jo2.getObject(), "install_non_market_apps"})
                        .equals("1");
            }
            return Phone.GetSettings("install_non_market_apps").equals("1");
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
            return false;
        }
    }

    /**
     * Raised as the globals event from afterFirstLayout before activity_create, so every view and
     * helper used there already exists. Each new instance replaces them, and _mloadkey gets a
     * fresh time value.
     */
    public static String _globals() throws Exception {
        mostCurrent._scrollview1 = new ScrollViewWrapper();
        mostCurrent._toolbar1 = new erptoolbar();
        mostCurrent._iconmenu1 = new erpiconmenu();
        _mloadkey = BA.NumberToString(DateTime.getNow());
        mostCurrent._pshow = new InputDialog.CustomLayoutDialog();
        mostCurrent._pshowdialog = new Object();
        mostCurrent._merp = new erpsystem();
        return "";
    }

    /**
     * Entry point for icon menu taps. It runs the click flow with the tapped item and its panel
     * synchronously up to the first WaitFor.
     */
    public static void _iconmenu1_click(erppublic._erpmenuitem _item, PanelWrapper _pan) throws Exception {
        new ResumableSub_IconMenu1_click(null, _item, _pan).resume(processBA, null);
    }

    /**
     * Click flow chosen by _item.Key. Popup and input choices are saved to the ini store and shown
     * back through _iconmenu1._edit. Toggles copy _item.Value into a shared flag and, except for
     * SuperUser, into the ini store. RestartIIS needs super user rights and a confirmation.
     */
    public static class ResumableSub_IconMenu1_click extends BA.ResumableSub {
        public ResumableSub_IconMenu1_click(erpset parent, erppublic._erpmenuitem _item, PanelWrapper _pan) {
            this.parent = parent;
            this._item = _item;
            this._pan = _pan;
        }

        erpset parent;
        erppublic._erpmenuitem _item;
        PanelWrapper _pan;
        String _a = "";
        erppopupselect _mpopupselect = null;
        String _result = "";
        String[] _c = null;
        erpinput _minput = null;
        String _value = "";
        erppublic._ftypereturn _resu = null;
        /**
         * Code of the button pressed in the last message box. erpsystem's _positive marks the
         * confirming button.
         */
        int _answer = 0;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _a = "";
                                continue;
                            case 1:
                                state = 118;
                                catchState = 117;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 117;
                                continue;
                            case 4:
                                state = 115;
                                // Keys not in this list, such as an empty one, go to state 114,
                                // which only logs the key and value.
                                switch (BA.switchObjectToInt(_item.Key, "AspZip", "SuperUser", "SetUserMdb",
                                        "LanguageGrid", "ScanSoundFrom", "ScanInterval", "ScanCameraSize",
                                        "AutoOrientation", "DefaScanCodeBar", "LikePrintBmp", "RestartIIS",
                                        "DefaScanSaveType", "CheckCodeBar")) {
                                    case 0:
                                        state = 6;
                                        continue;
                                    case 1:
                                        state = 20;
                                        continue;
                                    case 2:
                                        state = 28;
                                        continue;
                                    case 3:
                                        state = 30;
                                        continue;
                                    case 4:
                                        state = 44;
                                        continue;
                                    case 5:
                                        state = 50;
                                        continue;
                                    case 6:
                                        state = 56;
                                        continue;
                                    case 7:
                                        state = 58;
                                        continue;
                                    case 8:
                                        state = 66;
                                        continue;
                                    case 9:
                                        state = 74;
                                        continue;
                                    case 10:
                                        state = 82;
                                        continue;
                                    case 11:
                                        state = 100;
                                        continue;
                                    case 12:
                                        state = 106;
                                        continue;
                                    default:
                                        state = 114;
                                        continue;
                                }
                            case 6:
                                state = 7;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(mostCurrent.activityBA, getObject(), "");
                                // Popup options are written as key:caption pairs separated by
                                // commas, with the current type as the preselected key.
                                Common.WaitFor("complete", processBA, this,
                                        _mpopupselect._popupshow("压缩传输模式", "0:不压缩,1:文本直压法,2:压缩下载法",
                                                BA.NumberToString(erppublic._aspreadtype), false));
                                state = 119;
                                return;
                            case 7:
                                state = 18;
                                // An empty result, when nothing was chosen, leaves every value as
                                // it was.
                                if (_result.length() > 0) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                // The result is split on the tab into key and caption. The
                                // appended tab and space make sure _c[1] exists even when the
                                // result has no tab. Example: 2, a tab, and the caption for type 2
                                // give _c[0] = 2 and _c[1] = that caption.
                                _c = Regex.Split("\t", _result + "\t ");
                                continue;
                            case 10:
                                state = 17;
                                // Keys 2 and 0 are matched, and anything else is saved as type 1.
                                // Each choice also points the shared post address at a page under
                                // _aspnetserver, so later posts use the page for the chosen mode.
                                if (_c[0].equals("2")) {
                                    state = 12;
                                } else if (_c[0].equals("0")) {
                                    state = 14;
                                } else {
                                    state = 16;
                                }
                                continue;
                            case 12:
                                state = 17;
                                erppublic._aspreadtype = 2;
                                erppublic._writeini(mostCurrent.activityBA, "AspReadType", "2", File.getDirInternal(),
                                        erppublic._appset);
                                erppublic._aspserverpost = erppublic._aspnetserver + "/test3.aspx";
                                continue;
                            case 14:
                                state = 17;
                                erppublic._aspreadtype = 0;
                                erppublic._writeini(mostCurrent.activityBA, "AspReadType", "0", File.getDirInternal(),
                                        erppublic._appset);
                                erppublic._aspserverpost = erppublic._aspnetserver + "/test1.aspx";
                                continue;
                            case 16:
                                state = 17;
                                erppublic._aspreadtype = 1;
                                erppublic._writeini(mostCurrent.activityBA, "AspReadType", "1", File.getDirInternal(),
                                        erppublic._appset);
                                erppublic._aspserverpost = erppublic._aspnetserver + "/test2.aspx";
                                continue;
                            case 17:
                                state = 18;
                                // Updates the entry's shown caption and value; _c[1] is the
                                // caption the popup returned.
                                mostCurrent._iconmenu1._edit(-1, "AspZip", "", _c[1],
                                        BA.NumberToString(erppublic._aspreadtype), true);
                                continue;
                            case 18:
                                state = 115;
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 26;
                                // Only the shared flag changes for this key, and nothing is
                                // written to the ini store.
                                if (_item.Value.equals("1")) {
                                    state = 23;
                                } else {
                                    state = 25;
                                }
                                continue;
                            case 23:
                                state = 26;
                                erppublic._landingsuperuser = true;
                                continue;
                            case 25:
                                state = 26;
                                erppublic._landingsuperuser = false;
                                continue;
                            case 26:
                                state = 115;
                                continue;
                            case 28:
                                state = 115;
                                // The company picker runs as its own resumable sub. This flow does
                                // not wait for it and goes straight on to its end.
                                _setusermdb();
                                continue;
                            case 30:
                                state = 31;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(mostCurrent.activityBA, getObject(), "");
                                // Same popup pattern as AspZip, with the current LanguageGrid
                                // preselected. Keys 3 and 4 are kept and every other key becomes
                                // 0.
                                Common.WaitFor("complete", processBA, this,
                                        _mpopupselect._popupshow("本地显示语言", "0:简体,3:繁体,4:英文",
                                                erppublic._languagegrid, false));
                                state = 120;
                                return;
                            case 31:
                                state = 42;
                                if (_result.length() > 0) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                _c = Regex.Split("\t", _result + "\t ");
                                continue;
                            case 34:
                                state = 41;
                                if (_c[0].equals("3")) {
                                    state = 36;
                                } else if (_c[0].equals("4")) {
                                    state = 38;
                                } else {
                                    state = 40;
                                }
                                continue;
                            case 36:
                                state = 41;
                                erppublic._languagegrid = "3";
                                erppublic._writeini(mostCurrent.activityBA, "LanguageGrid", "3", File.getDirInternal(),
                                        erppublic._appset);
                                continue;
                            case 38:
                                state = 41;
                                erppublic._languagegrid = "4";
                                erppublic._writeini(mostCurrent.activityBA, "LanguageGrid", "4", File.getDirInternal(),
                                        erppublic._appset);
                                continue;
                            case 40:
                                state = 41;
                                erppublic._languagegrid = "0";
                                erppublic._writeini(mostCurrent.activityBA, "LanguageGrid", "0", File.getDirInternal(),
                                        erppublic._appset);
                                continue;
                            case 41:
                                state = 42;
                                mostCurrent._iconmenu1._edit(-1, "LanguageGrid", "", _c[1], erppublic._languagegrid,
                                        true);
                                continue;
                            case 42:
                                state = 115;
                                continue;
                            case 44:
                                state = 45;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(mostCurrent.activityBA, getObject(), "");
                                // The current value is read from the ini store, not from a shared
                                // field. The chosen key is stored back, and the caption shown
                                // comes from the second part of the result.
                                _a = erppublic._readini(mostCurrent.activityBA, "ScanSoundFrom", "3",
                                        File.getDirInternal(), erppublic._appset);
                                Common.WaitFor("complete", processBA, this,
                                        _mpopupselect._popupshow("扫描产能提示音量输出源",
                                                "0:听筒,1:系统,2:闹铃,3:媒体,4:提醒,5:通知", _a, false));
                                state = 121;
                                return;
                            case 45:
                                state = 48;
                                if (_result.length() > 0) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                _c = Regex.Split("\t", _result + "\t ");
                                erppublic._writeini(mostCurrent.activityBA, "ScanSoundFrom", _c[0],
                                        File.getDirInternal(), erppublic._appset);
                                mostCurrent._iconmenu1._edit(-1, "ScanSoundFrom", "", _c[1], _c[0], true);
                                continue;
                            case 48:
                                state = 115;
                                continue;
                            case 50:
                                state = 51;
                                _minput = new erpinput();
                                _minput._initialize(mostCurrent.activityBA, getObject(), "");
                                _value = erppublic._readini(mostCurrent.activityBA, "ScanInterval", "1000",
                                        File.getDirInternal(), erppublic._appset);
                                // The input dialog starts with the saved interval. State 122 keeps
                                // the returned record, and only a confirmed record, with Sure set,
                                // is written.
                                Common.WaitFor("complete", processBA, this,
                                        _minput._show("扫描间隔时间(毫秒)", (byte) 0, 2, "", "", "", 0, _value, "", "",
                                                true, "", "", "", "", "", Common.Null));
                                state = 122;
                                return;
                            case 51:
                                state = 54;
                                if (_resu.Sure) {
                                    state = 53;
                                }
                                continue;
                            case 53:
                                state = 54;
                                erppublic._writeini(mostCurrent.activityBA, "ScanInterval", _resu.ReturnStr,
                                        File.getDirInternal(), erppublic._appset);
                                // The returned text is used as both the caption and the value of
                                // the entry.
                                mostCurrent._iconmenu1._edit(-1, "ScanInterval", "", _resu.ReturnStr, _resu.ReturnStr,
                                        true);
                                continue;
                            case 54:
                                state = 115;
                                continue;
                            case 56:
                                state = 115;
                                // The camera size picker runs as its own resumable sub and is not
                                // awaited here.
                                _setscancamerasize();
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 64;
                                // The toggle keys share one pattern: a Value of 1 sets the flag
                                // true and anything else sets it false, then the raw Value is
                                // written under the same ini key.
                                if (_item.Value.equals("1")) {
                                    state = 61;
                                } else {
                                    state = 63;
                                }
                                continue;
                            case 61:
                                state = 64;
                                erppublic._autoorientation = true;
                                continue;
                            case 63:
                                state = 64;
                                erppublic._autoorientation = false;
                                continue;
                            case 64:
                                state = 115;
                                erppublic._writeini(mostCurrent.activityBA, "AutoOrientation", _item.Value,
                                        File.getDirInternal(), erppublic._appset);
                                continue;
                            case 66:
                                state = 67;
                                continue;
                            case 67:
                                state = 72;
                                if (_item.Value.equals("1")) {
                                    state = 69;
                                } else {
                                    state = 71;
                                }
                                continue;
                            case 69:
                                state = 72;
                                erppublic._defascancodebar = true;
                                continue;
                            case 71:
                                state = 72;
                                erppublic._defascancodebar = false;
                                continue;
                            case 72:
                                state = 115;
                                erppublic._writeini(mostCurrent.activityBA, "DefaScanCodeBar", _item.Value,
                                        File.getDirInternal(), erppublic._appset);
                                continue;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                state = 80;
                                if (_item.Value.equals("1")) {
                                    state = 77;
                                } else {
                                    state = 79;
                                }
                                continue;
                            case 77:
                                state = 80;
                                starter._likeprintbmp = true;
                                continue;
                            case 79:
                                state = 80;
                                starter._likeprintbmp = false;
                                continue;
                            case 80:
                                state = 115;
                                erppublic._writeini(mostCurrent.activityBA, "LikePrintBmp", _item.Value,
                                        File.getDirInternal(), erppublic._appset);
                                continue;
                            case 82:
                                state = 83;
                                continue;
                            case 83:
                                state = 98;
                                // Without super user rights only a toast is shown. With them, a
                                // confirmation is asked first.
                                if (erppublic._landingsuperuser) {
                                    state = 85;
                                } else {
                                    state = 97;
                                }
                                continue;
                            case 85:
                                state = 86;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2("是否重启IIS服务?", "提示", "是", "否", "",
                                                erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox48"),
                                                true));
                                state = 123;
                                return;
                            case 86:
                                state = 89;
                                // Any answer other than positive ends the flow here, before the
                                // restart request is sent.
                                if (_answer != mostCurrent._merp._positive) {
                                    state = 88;
                                }
                                continue;
                            case 88:
                                state = 89;
                                return;
                            case 89:
                                state = 90;
                                // Waits for starter's restart request, and its boolean result
                                // picks which toast is shown.
                                Common.WaitFor("complete", processBA, this, starter._restartiis());
                                state = 124;
                                return;
                            case 90:
                                state = 95;
                                if (_resuboolean) {
                                    state = 92;
                                } else {
                                    state = 94;
                                }
                                continue;
                            case 92:
                                state = 95;
                                mostCurrent._merp._toastmessageshow2("已发送重启指令", false);
                                continue;
                            case 94:
                                state = 95;
                                mostCurrent._merp._toastmessageshow2("与服务器通信失败", false);
                                continue;
                            case 95:
                                state = 98;
                                continue;
                            case 97:
                                state = 98;
                                mostCurrent._merp._toastmessageshow2("缺少操作权限!", false);
                                continue;
                            case 98:
                                state = 115;
                                continue;
                            case 100:
                                state = 101;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(mostCurrent.activityBA, getObject(), "");
                                _a = erppublic._readini(mostCurrent.activityBA, "DefaScanSaveType", "0",
                                        File.getDirInternal(), erppublic._appset);
                                // Option keys are built from erpsystem's positive and cancel codes
                                // plus the literal -2 and 0. The popup preselects the value stored
                                // in the ini file.
                                Common.WaitFor("complete", processBA, this,
                                        _mpopupselect._popupshow("扫产能新建时默认保存方式",
                                                BA.NumberToString(mostCurrent._merp._positive) + ":自动保存,"
                                                        + BA.NumberToString(mostCurrent._merp._cancel)
                                                        + ":手动保存,-2:每次提示选择,0:默认方式",
                                                _a, false));
                                state = 125;
                                return;
                            case 101:
                                state = 104;
                                if (_result.length() > 0) {
                                    state = 103;
                                }
                                continue;
                            case 103:
                                state = 104;
                                _c = Regex.Split("\t", _result + "\t ");
                                erppublic._writeini(mostCurrent.activityBA, "DefaScanSaveType", _c[0],
                                        File.getDirInternal(), erppublic._appset);
                                mostCurrent._iconmenu1._edit(-1, "DefaScanSaveType", "", _c[1], _c[0], true);
                                continue;
                            case 104:
                                state = 115;
                                continue;
                            case 106:
                                state = 107;
                                continue;
                            case 107:
                                state = 112;
                                if (_item.Value.equals("1")) {
                                    state = 109;
                                } else {
                                    state = 111;
                                }
                                continue;
                            case 109:
                                state = 112;
                                erppublic._m_checkcodebar = true;
                                continue;
                            case 111:
                                state = 112;
                                erppublic._m_checkcodebar = false;
                                continue;
                            case 112:
                                state = 115;
                                erppublic._writeini(mostCurrent.activityBA, "CheckCodeBar", _item.Value,
                                        File.getDirInternal(), erppublic._appset);
                                continue;
                            case 114:
                                state = 115;
                                Common.LogImpl("18612355", _item.Key + "," + _item.Value, 0);
                                continue;
                            case 115:
                                state = 118;
                                continue;
                            case 117:
                                state = 118;
                                // Exception path: logs and ends the flow. With catchState back at
                                // 0, a further exception is rethrown.
                                catchState = 0;
                                erppublic._logerror2(mostCurrent.activityBA,
                                        Common.LastException(mostCurrent.activityBA));
                                continue;
                            case 118:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 119:
                                state = 7;
                                // Resume points like this one store the awaited result, then
                                // continue at the state that tests it.
                                _result = (String) result[0];
                                continue;
                            case 120:
                                state = 31;
                                _result = (String) result[0];
                                continue;
                            case 121:
                                state = 45;
                                _result = (String) result[0];
                                continue;
                            case 122:
                                state = 51;
                                _resu = (erppublic._ftypereturn) result[0];
                                continue;
                            case 123:
                                state = 86;
                                _answer = (Integer) result[0];
                                continue;
                            case 124:
                                state = 90;
                                _resuboolean = (Boolean) result[0];
                                continue;
                            case 125:
                                state = 101;
                                _result = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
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
     * Starts the camera-size picker. It runs up to its popup and finishes when the choice arrives.
     */
    public static void _setscancamerasize() throws Exception {
        new ResumableSub_SetScanCameraSize(null).resume(processBA, null);
    }

    /**
     * Lists the preview sizes of the camera chosen by FindCameraId(false), shows them as
     * index:size options with the saved size preselected, and saves the picked size text. The ini
     * store keeps the size text while the popup works with list indexes, so the saved text is
     * turned into its index before the popup is shown.
     */
    public static class ResumableSub_SetScanCameraSize extends BA.ResumableSub {
        public ResumableSub_SetScanCameraSize(erpset parent) {
            this.parent = parent;
        }

        erpset parent;
        /**
         * Loop bound and increment are fields so the for loop keeps them across its states.
         */
        int limit;
        int step;
        Camera2 _mcamera = null;
        String _id = "";
        List _ml = null;
        int _i = 0;
        int _j = 0;
        StringBuilderWrapper _sb = null;
        String _value = "";
        erppopupselect _mpopupselect = null;
        String _result = "";
        String[] _c = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _mcamera = new Camera2();
                                _id = "";
                                continue;
                            case 1:
                                state = 26;
                                catchState = 25;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 25;
                                _mcamera.Initialize(processBA, "");
                                _id = _mcamera.FindCameraId(false);
                                _ml = new List();
                                _ml = _mcamera.GetSupportedPreviewSizes(_id);
                                _i = 0;
                                // _j is the last index of the size list. Index 0 is appended
                                // before the loop, which then covers indexes 1 to _j.
                                _j = _ml.getSize() - 1;
                                _sb = new StringBuilderWrapper();
                                _value = "";
                                _value = erppublic._readini(mostCurrent.activityBA, "ScanCameraSize", "",
                                        File.getDirInternal(), erppublic._appset);
                                _sb.Initialize();
                                _sb.Append("0:").Append(BA.ObjectToString(_ml.Get(0)));
                                continue;
                            case 4:
                                state = 9;
                                // If the saved text equals a listed size, _value becomes that
                                // size's index so the popup can preselect it. Example: a saved
                                // text equal to the entry at index 2 gives _value 2. Text with no
                                // match is kept as it is and then matches no key.
                                if (_value.equals(BA.ObjectToString(_ml.Get(0)))) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 9;
                                _value = BA.NumberToString(0);
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            // The for loop is spread over several states: 10 sets it up, 27 tests
                            // the bound, 12 to 18 run the body and 28 steps.
                            case 10:
                                // For i = 1 To j
                                state = 19;
                                step = 1;
                                limit = _j;
                                _i = 1;
                                state = 27;
                                continue;
                            case 12:
                                state = 13;
                                continue;
                            case 13:
                                state = 18;
                                if (_value.equals(BA.ObjectToString(_ml.Get(_i)))) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 18;
                                _value = BA.NumberToString(_i);
                                continue;
                            case 18:
                                state = 28;
                                // Each pass appends a comma followed by index:size. Example: three
                                // sizes A, B and C give 0:A,1:B,2:C.
                                _sb.Append(",").Append(BA.NumberToString(_i)).Append(":")
                                        .Append(BA.ObjectToString(_ml.Get(_i)));
                                continue;
                            case 19:
                                state = 20;
                                _mpopupselect = new erppopupselect();
                                _mpopupselect._initialize(mostCurrent.activityBA, getObject(), "");
                                Common.WaitFor("complete", processBA, this,
                                        _mpopupselect._popupshow("请选择最佳匹配尺寸", _sb.ToString(), _value, false));
                                state = 29;
                                return;
                            case 20:
                                state = 23;
                                if (_result.length() > 0) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                // Only the caption part, which is the size text, is saved and
                                // shown; the index key is not stored.
                                _c = Regex.Split("\t", _result);
                                erppublic._writeini(mostCurrent.activityBA, "ScanCameraSize", _c[1],
                                        File.getDirInternal(), erppublic._appset);
                                mostCurrent._iconmenu1._edit(-1, "ScanCameraSize", "", _c[1], _c[1], true);
                                continue;
                            case 23:
                                state = 26;
                                continue;
                            case 25:
                                state = 26;
                                catchState = 0;
                                erppublic._logerror2(mostCurrent.activityBA,
                                        Common.LastException(mostCurrent.activityBA));
                                continue;
                            case 26:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 27:
                                state = 19;
                                // With step 1 the body runs while _i is at most limit. With a
                                // single size the loop body never runs.
                                if (step > 0 && _i <= limit || step < 0 && _i >= limit) {
                                    state = 12;
                                }
                                continue;
                            case 28:
                                state = 27;
                                _i += step;
                                continue;
                            case 29:
                                state = 20;
                                _result = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts the company picker, which is reachable only from the SetUserMdb entry given to super
     * users.
     */
    public static void _setusermdb() throws Exception {
        new ResumableSub_SetUserMdb(null).resume(processBA, null);
    }

    /**
     * Loads the company table from the server and lets the user choose one. It then loads that
     * company's caption and connection text, updates the shared enterprise fields and writes the
     * connection text, encoded by _textaddpwd, to the ini store in the root directory. An
     * uninitialized result list from either query ends the flow without a message.
     */
    public static class ResumableSub_SetUserMdb extends BA.ResumableSub {
        public ResumableSub_SetUserMdb(erpset parent) {
            this.parent = parent;
        }

        erpset parent;
        /**
         * Loop bound and increment are fields so the row loop keeps them across its states.
         */
        int limit;
        int step;
        Map _temprs = null;
        String[] _c = null;
        erprun _run = null;
        List _listrs = null;
        erppopupselect _mpopupselect = null;
        int _i = 0;
        int _j = 0;
        String _a = "";
        String _result = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _temprs = new Map();
                                _c = new String[0];
                                Arrays.fill(_c, "");
                                _run = new erprun();
                                continue;
                            case 1:
                                state = 30;
                                catchState = 29;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 29;
                                _run._initialize(processBA);
                                // Runs the listing query through erprun and suspends; state 31
                                // keeps the returned list.
                                Common.WaitFor("complete", processBA, this,
                                        _run._asp0(BA.NumberToString(1), "SELECT TB001,TB002,TB003 FROM SYSTB", ""));
                                state = 31;
                                return;
                            case 4:
                                state = 9;
                                // An uninitialized list is treated as a failed query and ends the
                                // flow.
                                if (!_listrs.IsInitialized()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 9;
                                return;
                            case 9:
                                state = 10;
                                _mpopupselect = new erppopupselect();
                                _i = 0;
                                _j = 0;
                                _a = "";
                                _j = _listrs.getSize() - 1;
                                continue;
                            case 10:
                                // For i = 1 To j (row 0 is skipped)
                                state = 13;
                                step = 1;
                                limit = _j;
                                _i = 1;
                                state = 32;
                                continue;
                            case 12:
                                state = 33;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(_i));
                                // Builds a comma followed by key:caption from the row's columns 0
                                // and 1; substring(1) later drops the leading comma. Example: rows
                                // with 01/A and 02/B give 01:A,02:B.
                                _a = _a + "," + BA.ObjectToString(_temprs.Get("0")) + ":"
                                        + BA.ObjectToString(_temprs.Get("1"));
                                continue;
                            case 13:
                                state = 14;
                                _mpopupselect._initialize(mostCurrent.activityBA, getObject(), "");
                                Common.WaitFor("complete", processBA, this,
                                        _mpopupselect._popupshow("请选择公司", _a.substring(1), erppublic._enterpriseno,
                                                false));
                                state = 34;
                                return;
                            case 14:
                                state = 27;
                                if (_result.length() > 0) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                _c = Regex.Split("\t", _result + "\t ");
                                // The entry is updated right after the choice, before the detail
                                // query returns.
                                mostCurrent._iconmenu1._edit(-1, "SetUserMdb", "", _c[1], _c[0], true);
                                Common.WaitFor("complete", processBA, this,
                                        _run._asp0(BA.NumberToString(1), "SELECT TB002,TB003 FROM SYSTB WHERE TB001=@0",
                                                "\t" + _c[0]));
                                state = 35;
                                return;
                            case 17:
                                state = 22;
                                if (!_listrs.IsInitialized()) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 22;
                                return;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 26;
                                // The caption and connection text are read from row 1. With fewer
                                // than two rows nothing is saved, although the entry already shows
                                // the new choice.
                                if (_listrs.getSize() > 1) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1));
                                erppublic._enterpriseno = _c[0];
                                erppublic._enterprisecaption = BA.ObjectToString(_temprs.Get("0"));
                                erppublic._openusermdb = BA.ObjectToString(_temprs.Get("1"));
                                // The connection text goes through _textaddpwd with the prefix 6:
                                // plus the computer key. It is saved under ConfigEnterpriseSqlMdb1
                                // in the root directory, not the internal one.
                                _a = erppublic._textaddpwd(mostCurrent.activityBA, erppublic._openusermdb,
                                        "6:" + erppublic._computerkey, "UTF8");
                                erppublic._writeini(mostCurrent.activityBA,
                                        "ConfigEnterpriseSqlMdb" + BA.NumberToString(1), _a, erppublic._rootdir,
                                        erppublic._appset);
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 30;
                                continue;
                            case 29:
                                state = 30;
                                catchState = 0;
                                erppublic._logerror2(mostCurrent.activityBA,
                                        Common.LastException(mostCurrent.activityBA));
                                continue;
                            case 30:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 31:
                                state = 4;
                                _listrs = (List) result[0];
                                continue;
                            case 32:
                                state = 13;
                                if (step > 0 && _i <= limit || step < 0 && _i >= limit) {
                                    state = 12;
                                }
                                continue;
                            case 33:
                                state = 32;
                                _i += step;
                                continue;
                            case 34:
                                state = 14;
                                _result = (String) result[0];
                                continue;
                            case 35:
                                state = 17;
                                _listrs = (List) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Opens the about dialog, from the More toolbar button or the menu key.
     */
    public static void _shareconfig() throws Exception {
        new ResumableSub_ShareConfig(null).resume(processBA, null);
    }

    /**
     * Builds the about panel from eight label rows of 25 dip each, a square QR code of the
     * download page and an update button. It shows the panel in the reusable custom dialog and
     * adds it once dialog_ready hands over the dialog's panel. _t tracks the next top position and
     * ends up as the panel height.
     */
    public static class ResumableSub_ShareConfig extends BA.ResumableSub {
        public ResumableSub_ShareConfig(erpset parent) {
            this.parent = parent;
        }

        erpset parent;
        PanelWrapper _pnl = null;
        String _a = "";
        long _w = 0L;
        long _h = 0L;
        int _z = 0;
        int _t = 0;
        ByteConverter _conv = null;
        byte[] _d = null;
        StringBuilderWrapper _sb = null;
        LabelWrapper _lab = null;
        String _mdownurl2 = "";
        ImageViewWrapper _img = null;
        JavaObject _jo = null;
        ButtonWrapper _but = null;
        PanelWrapper _pn2 = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _pnl = new PanelWrapper();
                                _a = "";
                                _w = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
                                _h = Common.PerYToCurrent(100.0F, mostCurrent.activityBA);
                                _z = 0;
                                _t = 0;
                                _conv = new ByteConverter();
                                _d = new byte[0];
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 22;
                                catchState = 21;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 21;
                                continue;
                            case 4:
                                state = 9;
                                // Example: a 1080 by 1920 px screen is portrait, so _z = 1080 *
                                // 0.6 = 648 px. That value is used for the label width and for the
                                // side of the square code.
                                if (_w > _h) {
                                    state = 6;
                                } else {
                                    state = 8;
                                }
                                continue;
                            case 6:
                                // Content width is 60% of the shorter screen side.
                                state = 9;
                                _z = (int) (_h * 0.6);
                                continue;
                            case 8:
                                state = 9;
                                _z = (int) (_w * 0.6);
                                continue;
                            case 9:
                                state = 10;
                                _pnl.Initialize(mostCurrent.activityBA, "");
                                // Rows start 15 dip down. Each label is _z wide and 25 dip tall,
                                // and _t moves down 25 dip per row.
                                _t = Common.DipToCurrent(15);
                                _lab = new LabelWrapper();
                                _sb.Initialize();
                                _sb.Append("名称:").Append("ERP帮您(原名刺绣帮手/").Append(B4AApplication.getLabelName())
                                        .Append(")");
                                // The same LabelWrapper is initialized again for each row. Each
                                // row therefore gets a new label view, and the views added earlier
                                // stay in the panel.
                                _lab.Initialize(mostCurrent.activityBA, "");
                                _lab.setTextColor(Colors.Black);
                                _lab.setText(BA.ObjectToCharSequence(_sb.ToString()));
                                // The text size is the largest that fits the _z by 25 dip box, as
                                // computed by erppublic for this text.
                                _lab.setTextSize(erppublic._getmaxfontsize(mostCurrent.activityBA, _z,
                                        Common.DipToCurrent(25), _sb.ToString(), 15.0F, 0, (byte) 0, 15.0F));
                                _pnl.AddView(_lab.getObject(), 0, _t, _z, Common.DipToCurrent(25));
                                _t += Common.DipToCurrent(25);
                                _sb.Initialize();
                                _sb.Append("版本:").Append(B4AApplication.getVersionName()).Append("(")
                                        .Append(BA.NumberToString(B4AApplication.getVersionCode())).Append(")");
                                _lab.Initialize(mostCurrent.activityBA, "");
                                _lab.setTextColor(Colors.Black);
                                _lab.setText(BA.ObjectToCharSequence(_sb.ToString()));
                                _lab.setTextSize(erppublic._getmaxfontsize(mostCurrent.activityBA, _z,
                                        Common.DipToCurrent(25), _sb.ToString(), 15.0F, 0, (byte) 0, 15.0F));
                                _pnl.AddView(_lab.getObject(), 0, _t, _z, Common.DipToCurrent(25));
                                _t += Common.DipToCurrent(25);
                                _sb.Initialize();
                                _sb.Append("版权:").Append("2005SR06639(第038140号)");
                                _lab.Initialize(mostCurrent.activityBA, "");
                                _lab.setTextColor(Colors.Black);
                                _lab.setText(BA.ObjectToCharSequence(_sb.ToString()));
                                _lab.setTextSize(erppublic._getmaxfontsize(mostCurrent.activityBA, _z,
                                        Common.DipToCurrent(25), _sb.ToString(), 15.0F, 0, (byte) 0, 15.0F));
                                _pnl.AddView(_lab.getObject(), 0, _t, _z, Common.DipToCurrent(25));
                                _t += Common.DipToCurrent(25);
                                _sb.Initialize();
                                _sb.Append("授权:").Append(erppublic._regunit);
                                _lab.Initialize(mostCurrent.activityBA, "");
                                _lab.setTextColor(Colors.Black);
                                _lab.setText(BA.ObjectToCharSequence(_sb.ToString()));
                                _lab.setTextSize(erppublic._getmaxfontsize(mostCurrent.activityBA, _z,
                                        Common.DipToCurrent(25), _sb.ToString(), 15.0F, 0, (byte) 0, 15.0F));
                                _pnl.AddView(_lab.getObject(), 0, _t, _z, Common.DipToCurrent(25));
                                _t += Common.DipToCurrent(25);
                                _sb.Initialize();
                                _sb.Append("官网:").Append("http://www.vendor.example");
                                _lab.Initialize(mostCurrent.activityBA, "");
                                _lab.setTextColor(Colors.Black);
                                _lab.setText(BA.ObjectToCharSequence(_sb.ToString()));
                                _lab.setTextSize(erppublic._getmaxfontsize(mostCurrent.activityBA, _z,
                                        Common.DipToCurrent(25), _sb.ToString(), 15.0F, 0, (byte) 0, 15.0F));
                                _pnl.AddView(_lab.getObject(), 0, _t, _z, Common.DipToCurrent(25));
                                _t += Common.DipToCurrent(25);
                                _sb.Initialize();
                                _sb.Append("邮箱:").Append("contact@vendor.example");
                                _lab.Initialize(mostCurrent.activityBA, "");
                                _lab.setTextColor(Colors.Black);
                                _lab.setText(BA.ObjectToCharSequence(_sb.ToString()));
                                _lab.setTextSize(erppublic._getmaxfontsize(mostCurrent.activityBA, _z,
                                        Common.DipToCurrent(25), _sb.ToString(), 15.0F, 0, (byte) 0, 15.0F));
                                _pnl.AddView(_lab.getObject(), 0, _t, _z, Common.DipToCurrent(25));
                                _t += Common.DipToCurrent(25);
                                _sb.Initialize();
                                _sb.Append("服号:").Append("100000001(QQ)");
                                _lab.Initialize(mostCurrent.activityBA, "");
                                _lab.setTextColor(Colors.Black);
                                _lab.setText(BA.ObjectToCharSequence(_sb.ToString()));
                                _lab.setTextSize(erppublic._getmaxfontsize(mostCurrent.activityBA, _z,
                                        Common.DipToCurrent(25), _sb.ToString(), 15.0F, 0, (byte) 0, 15.0F));
                                _pnl.AddView(_lab.getObject(), 0, _t, _z, Common.DipToCurrent(25));
                                _t += Common.DipToCurrent(25);
                                _sb.Initialize();
                                _sb.Append("手机:").Append("(+86)13800000000(客服)");
                                _lab.Initialize(mostCurrent.activityBA, "");
                                _lab.setTextColor(Colors.Black);
                                _lab.setText(BA.ObjectToCharSequence(_sb.ToString()));
                                _lab.setTextSize(erppublic._getmaxfontsize(mostCurrent.activityBA, _z,
                                        Common.DipToCurrent(25), _sb.ToString(), 15.0F, 0, (byte) 0, 15.0F));
                                _pnl.AddView(_lab.getObject(), 0, _t, _z, Common.DipToCurrent(25));
                                _t += Common.DipToCurrent(25);
                                // Asks starter for the download page address and suspends. State
                                // 23 stores the answer, and an empty answer falls back to a fixed
                                // page in state 12.
                                Common.WaitFor("complete", processBA, this,
                                        starter._downurl(erppublic._appwebfields, "", "/erp80.html"));
                                state = 23;
                                return;
                            case 10:
                                state = 13;
                                if (_mdownurl2.length() == 0) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                _mdownurl2 = "http://www.vendor.example/erp80.html";
                                continue;
                            case 13:
                                state = 14;
                                // The address is turned into UTF-8 bytes and read back as
                                // ISO-8859-1, so each byte becomes one character for the QR
                                // encoder.
                                _d = _conv.StringToBytes(_mdownurl2, "UTF8");
                                _a = _conv.StringFromBytes(_d, "ISO8859-1");
                                _img = new ImageViewWrapper();
                                _img.Initialize(mostCurrent.activityBA, "");
                                _jo = new JavaObject();
                                _jo.InitializeContext(processBA);
                                // drawQRCode is a public method of this activity, called through JavaObject.
                                _img.setBitmap((Bitmap) _jo.RunMethod("drawQRCode", new Object[]{_a, _z, _z}));
                                _pnl.AddView(_img.getObject(), 0, _t, _z, _z);
                                _t += _z;
                                _but = new ButtonWrapper();
                                // The event name UpDown ties this button to _updown_click.
                                _but.Initialize(mostCurrent.activityBA, "UpDown");
                                continue;
                            case 14:
                                state = 19;
                                if (_mdownurl2.length() > 0) {
                                    state = 16;
                                } else {
                                    state = 18;
                                }
                                continue;
                            case 16:
                                state = 19;
                                _but.setText(BA.ObjectToCharSequence("检查更新ERP程序"));
                                continue;
                            case 18:
                                state = 19;
                                _but.setText(BA.ObjectToCharSequence("检查是否有新版本"));
                                continue;
                            case 19:
                                state = 22;
                                _but.setTextSize(erppublic._fontzoom * 15.0F);
                                _but.setTextColor(Colors.Black);
                                _pnl.AddView(_but.getObject(), 0, _t, _z, Common.DipToCurrent(50));
                                // Advances 70 dip for a 50 dip button. Example at density 3 with
                                // _z = 648 px: _t = 45 + 8 * 75 + 648 + 210 = 1503 px.
                                _t += Common.DipToCurrent(70);
                                // Shows the dialog asynchronously, then sizes it to 90%x wide and
                                // to the content height plus 120 dip tall.
                                mostCurrent._pshowdialog = mostCurrent._pshow.ShowAsync("关于APP", "返回", "", "",
                                        mostCurrent.activityBA, (Bitmap) Common.Null, true);
                                mostCurrent._pshow.SetSize(Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                                        _t + Common.DipToCurrent(120));
                                // Suspends until dialog_ready delivers the dialog's content panel
                                // in state 24.
                                Common.WaitFor("dialog_ready", processBA, this, mostCurrent._pshowdialog);
                                state = 24;
                                return;
                            case 21:
                                state = 22;
                                catchState = 0;
                                erppublic._logerror2(mostCurrent.activityBA,
                                        Common.LastException(mostCurrent.activityBA));
                                continue;
                            case 22:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 23:
                                state = 10;
                                _mdownurl2 = (String) result[0];
                                continue;
                            case 24:
                                state = 22;
                                _pn2 = (PanelWrapper) result[0];
                                // The panel is placed 10%x from the left inside the 90%x dialog
                                // and sized _z by _t.
                                _pn2.AddView(_pnl.getObject(), Common.PerXToCurrent(10.0F, mostCurrent.activityBA), 0,
                                        _z, _t);
                                Common.WaitFor("dialog_result", processBA, this, mostCurrent._pshowdialog);
                                state = 25;
                                return;
                            case 25:
                                state = 22;
                                _result = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Toolbar keys: More opens the about dialog and Back finishes the activity. Any other key does
     * nothing.
     */
    public static String _toolbar1_click(String _key, boolean _checked) throws Exception {
        try {
            switch (BA.switchObjectToInt(_key, "More", "Back")) {
                case 0:
                    _shareconfig();
                    break;
                case 1:
                    mostCurrent._activity.Finish();
                    break;
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
        return "";
    }

    /**
     * Runs the update flow when the about dialog's button is tapped.
     */
    public static void _updown_click() throws Exception {
        new ResumableSub_UpDown_Click(null).resume(processBA, null);
    }

    /**
     * Closes the about dialog, checks the install requirements and compares the server's highest
     * version number with this app's version code. It then offers a server download or the app
     * store. After a successful download with ERP80.apk present, it sends the install intent and
     * shuts the app down. Each message box suspends the flow and stores the pressed button in
     * _answer.
     */
    public static class ResumableSub_UpDown_Click extends BA.ResumableSub {
        public ResumableSub_UpDown_Click(erpset parent) {
            this.parent = parent;
        }

        erpset parent;
        boolean _result = false;
        int _answer = 0;
        String _resustr = "";
        IntentWrapper _i = null;
        boolean _resu = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 77;
                                catchState = 76;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 76;
                                mostCurrent._pshow.CloseDialog(mostCurrent.activityBA, 0);
                                // CheckInstallationRequirements must complete first, and a false
                                // result ends the flow in state 6.
                                Common.WaitFor("complete", processBA, this, _checkinstallationrequirements());
                                state = 78;
                                return;
                            case 4:
                                state = 7;
                                if (!_result) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                return;
                            case 7:
                                state = 10;
                                // A registration phone number of 123456 gets the up-to-date
                                // message. The flow then ends at its resume point without querying
                                // the server.
                                if (erppublic._regphonenumber.equals("123456")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2("当前已是最新版本！", "提示", "确定", "", "",
                                                erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox64"),
                                                true));
                                state = 79;
                                return;
                            case 10:
                                state = 11;
                                Common.WaitFor("complete", processBA, this,
                                        starter._runasp1("3", (byte) 1, "SELECT MAX(SA015) FROM SYSSA", ""));
                                state = 80;
                                return;
                            case 11:
                                state = 62;
                                // The text is passed through erppublic._val and parsed as a
                                // double. Example: 120 against version code 118 goes to the update
                                // offer in state 35, while 118 or less goes to state 13.
                                if (Double.parseDouble(erppublic._val(mostCurrent.activityBA, _resustr))
                                        <= B4AApplication.getVersionCode()) {
                                    state = 13;
                                } else {
                                    state = 35;
                                }
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 33;
                                // With _appwebfields empty, only the up-to-date message is shown.
                                if (erppublic._appwebfields.length() > 0) {
                                    state = 16;
                                } else {
                                    state = 32;
                                }
                                continue;
                            case 16:
                                state = 17;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2("没有找到最新版本,是否强制更新?", "提示",
                                                "强制服务器下载更新", "取消", "到应用商店看看",
                                                erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox8"),
                                                true));
                                state = 81;
                                return;
                            case 17:
                                state = 30;
                                // A positive answer goes on to the server download at state 62 and
                                // a negative one opens the store. Any other answer ends the flow
                                // at state 29.
                                if (_answer != mostCurrent._merp._positive) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                continue;
                            case 20:
                                state = 29;
                                if (_answer == mostCurrent._merp._negative) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 28;
                                // Opening the store has its own catch, so a failure shows a
                                // message instead of reaching the outer handler. catchState is set
                                // back to 76 afterwards.
                                catchState = 27;
                                state = 25;
                                continue;
                            case 25:
                                state = 28;
                                catchState = 27;
                                _i = new IntentWrapper();
                                _i.Initialize("android.intent.action.VIEW", "market://details?id=com.pelrador");
                                Common.StartActivity(processBA, _i.getObject());
                                // Waits until this screen resumes after the store, after which the
                                // flow ends.
                                Common.WaitFor("activity_resume", processBA, this, null);
                                state = 82;
                                return;
                            case 27:
                                state = 28;
                                catchState = 76;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2(
                                                "可能您的设备尚不支持应用商店功能,请尝试用服务器下载更新！",
                                                "打开应用商店失败", "知道了", "", "",
                                                erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox48"),
                                                true));
                                state = 83;
                                return;
                            case 28:
                                state = 29;
                                catchState = 76;
                                continue;
                            case 29:
                                state = 30;
                                return;
                            case 30:
                                state = 33;
                                continue;
                            case 32:
                                state = 33;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2("当前已是最新版本！", "提示", "知道了", "", "",
                                                erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox64"),
                                                true));
                                state = 84;
                                return;
                            case 33:
                                state = 62;
                                continue;
                            case 35:
                                state = 36;
                                continue;
                            case 36:
                                state = 61;
                                if (erppublic._appwebfields.length() > 0) {
                                    state = 38;
                                } else {
                                    state = 54;
                                }
                                continue;
                            case 38:
                                state = 39;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2("发现有最新版本,是否立即更新?", "提示",
                                                "服务器下载更新", "到应用商店升级", "放弃",
                                                erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox8"),
                                                true));
                                state = 85;
                                return;
                            case 39:
                                state = 52;
                                // Same choice as in the forced-update branch: positive downloads,
                                // negative opens the store, and any other answer ends the flow.
                                if (_answer != mostCurrent._merp._positive) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 51;
                                if (_answer == mostCurrent._merp._negative) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 50;
                                catchState = 49;
                                state = 47;
                                continue;
                            case 47:
                                state = 50;
                                catchState = 49;
                                _i = new IntentWrapper();
                                _i.Initialize("android.intent.action.VIEW", "market://details?id=com.pelrador");
                                Common.StartActivity(processBA, _i.getObject());
                                Common.WaitFor("activity_resume", processBA, this, null);
                                state = 86;
                                return;
                            case 49:
                                state = 50;
                                catchState = 76;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2(
                                                "可能您的设备尚不支持应用商店功能,请尝试用服务器下载更新！",
                                                "打开应用商店失败", "知道了", "", "",
                                                erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox48"),
                                                true));
                                state = 87;
                                return;
                            case 50:
                                state = 51;
                                catchState = 76;
                                continue;
                            case 51:
                                state = 52;
                                return;
                            case 52:
                                state = 61;
                                continue;
                            case 54:
                                state = 55;
                                // Without web fields the user is told to use the store, and the
                                // store opens after this message. The flow ends once the screen
                                // resumes.
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2("发现有更新的版本,请到应用商店升级！", "提示",
                                                "知道了", "", "",
                                                erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox64"),
                                                true));
                                state = 88;
                                return;
                            case 55:
                                state = 60;
                                catchState = 59;
                                state = 57;
                                continue;
                            case 57:
                                state = 60;
                                catchState = 59;
                                _i = new IntentWrapper();
                                _i.Initialize("android.intent.action.VIEW", "market://details?id=com.pelrador");
                                Common.StartActivity(processBA, _i.getObject());
                                Common.WaitFor("activity_resume", processBA, this, null);
                                state = 89;
                                return;
                            case 59:
                                state = 60;
                                catchState = 76;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgbox2async2(
                                                "可能您的设备尚不支持应用商店功能,请尝试用服务器下载更新！",
                                                "打开应用商店失败", "知道了", "", "",
                                                erppublic._getbmpfromxml(mostCurrent.activityBA, "erp_msgbox48"),
                                                true));
                                state = 90;
                                return;
                            case 60:
                                state = 61;
                                catchState = 76;
                                return;
                            case 61:
                                state = 62;
                                continue;
                            case 62:
                                state = 63;
                                // Shows a non-cancelable progress dialog during the download.
                                // State 91 hides it and keeps the success flag.
                                Common.ProgressDialogShow2(mostCurrent.activityBA,
                                        BA.ObjectToCharSequence("正在下载更新文档(请稍候)..."), false);
                                Common.WaitFor("complete", processBA, this, starter._downandsetup(true));
                                state = 91;
                                return;
                            case 63:
                                state = 74;
                                if (_resu) {
                                    state = 65;
                                } else {
                                    state = 73;
                                }
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 71;
                                // A successful download still needs ERP80.apk in the internal
                                // directory; without it the failure message is shown.
                                if (File.Exists(File.getDirInternal(), "ERP80.apk")) {
                                    state = 68;
                                } else {
                                    state = 70;
                                }
                                continue;
                            case 68:
                                state = 71;
                                Common.ProgressDialogShow2(mostCurrent.activityBA,
                                        BA.ObjectToCharSequence("正在安装(请稍候)..."), false);
                                // After the install intent the flow waits 2 s, then stops the
                                // starter service, calls starter._exitall, finishes the activity
                                // and exits the app, with 100 ms sleeps between these steps.
                                starter._sendinstallintent();
                                Common.Sleep(mostCurrent.activityBA, this, 2000);
                                state = 92;
                                return;
                            case 70:
                                state = 71;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgboxasync2("安装程序下载失败!", "错误"));
                                state = 95;
                                return;
                            case 71:
                                state = 74;
                                continue;
                            case 73:
                                state = 74;
                                Common.WaitFor("complete", processBA, this,
                                        mostCurrent._merp._msgboxasync2("安装程序下载失败!", "错误"));
                                state = 96;
                                return;
                            case 74:
                                state = 77;
                                continue;
                            case 76:
                                state = 77;
                                catchState = 0;
                                erppublic._logerror2(mostCurrent.activityBA,
                                        Common.LastException(mostCurrent.activityBA));
                                continue;
                            case 77:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 78:
                                state = 4;
                                _result = (Boolean) result[0];
                                continue;
                            case 79:
                                state = 10;
                                _answer = (Integer) result[0];
                                // Returning here instead of continuing ends the flow once the
                                // up-to-date message is closed.
                                return;
                            case 80:
                                state = 11;
                                _resustr = (String) result[0];
                                continue;
                            case 81:
                                state = 17;
                                _answer = (Integer) result[0];
                                continue;
                            case 82:
                                state = 28;
                                continue;
                            case 83:
                                state = 28;
                                _answer = (Integer) result[0];
                                continue;
                            case 84:
                                state = 33;
                                _answer = (Integer) result[0];
                                return;
                            case 85:
                                state = 39;
                                _answer = (Integer) result[0];
                                continue;
                            case 86:
                                state = 50;
                                continue;
                            case 87:
                                state = 50;
                                _answer = (Integer) result[0];
                                continue;
                            case 88:
                                state = 55;
                                _answer = (Integer) result[0];
                                continue;
                            case 89:
                                state = 60;
                                continue;
                            case 90:
                                state = 60;
                                _answer = (Integer) result[0];
                                continue;
                            case 91:
                                state = 63;
                                _resu = (Boolean) result[0];
                                Common.ProgressDialogHide();
                                continue;
                            case 92:
                                state = 71;
                                Common.ProgressDialogHide();
                                Common.StopService(processBA, starter.getObject());
                                Common.Sleep(mostCurrent.activityBA, this, 100);
                                state = 93;
                                return;
                            case 93:
                                state = 71;
                                starter._exitall();
                                Common.Sleep(mostCurrent.activityBA, this, 100);
                                state = 94;
                                return;
                            case 94:
                                state = 71;
                                mostCurrent._activity.Finish();
                                Common.ExitApplication();
                                continue;
                            case 95:
                                state = 71;
                                _answer = (Integer) result[0];
                                continue;
                            case 96:
                                state = 74;
                                _answer = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Called by name through JavaObject from the about dialog. It returns a width by height QR
     * bitmap of content, or null when encoding fails.
     */
    public Bitmap drawQRCode(String content, int width, int height) {
        return encodeAsBitmap(content, width, height);
    }

    public Bitmap encodeAsBitmap(String content, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix matrix;
        try {
            // The writer sizes the code to the requested width and height. A WriterException is
            // printed and the method then returns null.
            matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
            matrix = null;
        }
        if (matrix == null) {
            return null;
        }
        // RGB_565 is enough for two colors. Every pixel is set from the matrix, one call each.
        // Example: 648 by 648 pixels means 419,904 setPixel calls.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Black module on a white background.
                bitmap.setPixel(x, y, matrix.get(x, y) ? -16777216 : -1);
            }
        }
        return bitmap;
    }

    public static void _dialog_ready(PanelWrapper _pnl) throws Exception {
    }

    public static void _dialog_result(int _result) throws Exception {
    }

    /**
     * Polls every 5 ms on the main handler until the layout has a width. It then copies the
     * measured size into the layout params and runs afterFirstLayout once. It stops early when the
     * layout is already done or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (erpset.afterFirstLayout || erpset.mostCurrent == null) {
                return;
            }
            if (erpset.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is written into the layout params before any view is added by the
            // subs.
            erpset.mostCurrent.layout.getLayoutParams().height = erpset.mostCurrent.layout.getHeight();
            erpset.mostCurrent.layout.getLayoutParams().width = erpset.mostCurrent.layout.getWidth();
            erpset.afterFirstLayout = true;
            erpset.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Turns a menu click into the click event for eventName, with the item title as sender, and
     * always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            erpset.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Raises activity_keypress for one key, either inline through runDirectly or later through
     * run, which uses the stored kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) erpset.processBA.raiseEvent2(erpset.this._activity, false, "activity_keypress",
                    false, keyCode);
            // Only an explicit false counts as unhandled. Key code 4 then finishes this activity
            // and is reported handled, while other keys are passed on. Null and true both count as
            // handled.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    erpset.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Posted by onResume. It raises the resume only if the instance it was made for is still
     * current when it runs, so an activity replaced in the meantime gets no resume event.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            erpset current = erpset.mostCurrent;
            if (current != null && current == activity.get()) {
                erpset.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erpset) Resume **");
                if (current == erpset.mostCurrent) {
                    erpset.processBA.raiseEvent(current._activity, "activity_resume", null);
                }
            }
        }
    }
}
