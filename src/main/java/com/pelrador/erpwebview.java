// Stand-in for erpwebview, which the code declares as a module field only: an empty activity in
// the generated form.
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

/**
 * Hosts empty activity subs and follows the same sequence as main: create, poll for the first
 * layout, then raise globals, activity_create and activity_resume, with no hooks, menus or key
 * handling.
 */
public class erpwebview extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause; WaitForLayout, afterFirstLayout and
     * ResumeMessage act only on the instance it holds.
     */
    public static erpwebview mostCurrent;
    /**
     * Static, so it is shared by all instances; each onCreate resets it so the new instance gets
     * its own first-layout pass.
     */
    static boolean afterFirstLayout;
    /**
     * Becomes false after the first activity_create in the process, so only that one passes true
     * as FirstTime.
     */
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
        // The process BA and the device scale are set once per process; later instances reuse
        // them.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.pelrador", "com.pelrador.erpwebview"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        // No live activity BA is shared until the first layout builds one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Polling for the layout is posted only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // An instance replaced before its first layout skips all setup.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, erpwebview.processBA, "com.pelrador", "com.pelrador.erpwebview");
            erpwebview.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids start again from 0 for each new activity BA.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Runs the once-per-process globals of every module before the first event of this
            // activity.
            initializeProcessGlobals();
            // The globals event runs before activity_create, which depends on what it creates.
            processBA.raiseEvent2(null, true, "globals", false, null);
            BA.LogInfo("** Activity (erpwebview) Create " + (isFirst ? "(first time)" : "") + " **");
            erpwebview.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // mostCurrent is checked again because activity_create ran in between; resume is
            // raised only if this instance is still current.
            if (this == mostCurrent) {
                erpwebview.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erpwebview) Resume **");
                erpwebview.processBA.raiseEvent(null, "activity_resume");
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
        return erpwebview.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause is ignored for an instance that never reached its first layout or that has
        // already been replaced.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (erpwebview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true when the activity is finishing rather than only going to the
        // background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops a pending ResumeMessage or WaitForLayout from acting on this
        // instance.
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
            // Invokes the static initializeProcessGlobals of the main class by reflection; any
            // failure is rethrown unchecked.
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

    /**
     * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (erpwebview.afterFirstLayout || erpwebview.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the check is posted
            // again after 5 ms.
            if (erpwebview.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The root layout keeps the size measured on this first pass.
            erpwebview.mostCurrent.layout.getLayoutParams().height = erpwebview.mostCurrent.layout.getHeight();
            erpwebview.mostCurrent.layout.getLayoutParams().width = erpwebview.mostCurrent.layout.getWidth();
            erpwebview.afterFirstLayout = true;
            erpwebview.mostCurrent.afterFirstLayout();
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
            erpwebview current = erpwebview.mostCurrent;
            // The activity is held weakly; a resume for an instance that was replaced or collected
            // is dropped.
            if (current != null && current == activity.get()) {
                erpwebview.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (erpwebview) Resume **");
                erpwebview.processBA.raiseEvent(current._activity, "activity_resume", null);
            }
        }
    }
}
