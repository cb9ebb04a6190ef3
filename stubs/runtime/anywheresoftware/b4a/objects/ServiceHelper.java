// Stand-in for the B4A runtime's ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper): foreground
// state of a service; StarterHelper makes activities wait until the starter service has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    @SuppressWarnings("deprecation")
    public void StopForeground(int id) {
        service.stopForeground(true);
    }

    public static class StarterHelper {
        /** True once the starter service has run its onCreate. */
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();

        /**
         * Called from an activity's onCreate: when the starter exists, returns true (the activity goes on
         * itself); otherwise starts it, queues waitForLayout until its onCreate ends and returns false.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean fromReceiver) {
            if (starterCreated)
                return true;
            waitForLayouts.add(waitForLayout);
            activity.startService(new Intent(activity, starterClass()));
            return false;
        }

        /** End of starter.onCreate: posts the queued runnables; true when there were any. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            boolean any = !waitForLayouts.isEmpty();
            for (Runnable r : waitForLayouts)
                BA.handler.post(r);
            waitForLayouts.clear();
            return any;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        public static void removeWaitForLayout() {
        }

        /** The starter's onStartCommand: runs handleStart (Service_Start) at once. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        /** The intent the service was started with (the receiver's one when it came through a receiver). */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter,
                Class<?> baClass) {
            context.startService(intent);
        }

        private static Class<?> starterClass() {
            try {
                return Class.forName(BA.packageName + ".starter");
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
