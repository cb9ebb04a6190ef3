// Stand-in for the print preview erppreview (a later issue): an empty activity in the generated
// form with the callbacks tsplprinter raises when starter._p_printname is "ErpPreview".
package com.pelrador;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class erppreview extends Activity implements B4AActivity {
    public static erppreview mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.pelrador", "com.pelrador.erppreview"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, erppreview.processBA, "com.pelrador", "com.pelrador.erppreview");
            erppreview.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            initializeProcessGlobals();
            processBA.raiseEvent2(null, true, "globals", false, null);
            BA.LogInfo("** Activity (erppreview) Create " + (isFirst ? "(first time)" : "") + " **");
            erppreview.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            if (this == mostCurrent) {
                erppreview.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erppreview) Resume **");
                erppreview.processBA.raiseEvent(null, "activity_resume");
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

    public static Class<?> getObject() {
        return erppreview.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (erppreview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout the resume event comes from afterFirstLayout.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(this));
        }
    }

    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    // Callbacks of tsplprinter (_p_printactivity), which the print preview initializes with the event name
    // "Printer"; empty until the print preview is written.
    public static void _discoverfinished() throws Exception {
    }

    public static void _printer_error() throws Exception {
    }

    public static void _updatestate(Object _guestactivity) throws Exception {
    }

    public static void _afterconnect(boolean _success) throws Exception {
    }

    public static void _printer_connected(boolean _success, Object _guestactivity) throws Exception {
    }

    /**
     * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (erppreview.afterFirstLayout || erppreview.mostCurrent == null) {
                return;
            }
            if (erppreview.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            erppreview.mostCurrent.layout.getLayoutParams().height = erppreview.mostCurrent.layout.getHeight();
            erppreview.mostCurrent.layout.getLayoutParams().width = erppreview.mostCurrent.layout.getWidth();
            erppreview.afterFirstLayout = true;
            erppreview.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises activity_resume if the activity is still the current one when the message runs.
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
                erppreview.processBA.raiseEvent(current._activity, "activity_resume", null);
            }
        }
    }
}
