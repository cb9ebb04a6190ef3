// Test host: plays Android for the app under Robolectric. Robolectric creates neither the services nor
// the activities that the app starts; the host builds them, keeps the activity stack (the activity below
// pauses while another is in front and comes back when that one finishes) and idles the main looper
// until a condition holds. It also starts the ERP web service stand-in, seeds rows and saves the
// connection to it the way the app's connection form does.
package com.pelrador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbelio.lib.erppublic;

import erpservice.ErpServer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

public final class Host {
    public final ErpServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final HashSet<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** The intents the app sent to other apps (no component of this app), in order. */
    public final ArrayList<Intent> external = new ArrayList<>();

    public Host(int port) throws Exception {
        server = ErpServer.start(port);
    }

    /** Runs sql (with ? parameters) on the stand-in's database db ("ERPSYS" or the company database). */
    public int sql(String db, String sql, Object... args) throws Exception {
        try (Connection c = server.db(db); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps.executeUpdate();
        }
    }

    /** The first column of the first row of a query on the stand-in's database db, or null. */
    public String value(String db, String sql, Object... args) throws Exception {
        try (Connection c = server.db(db); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /**
     * Starts the app and logs the user in through the login form (the connection must be saved);
     * returns when the home screen (erpboot) is in front.
     */
    public void login(String userNo, String password) throws Exception {
        launch();
        idleUntil(() -> main.mostCurrent != null && main.mostCurrent._edtuserno != null
                && texts().contains("绣花ERP 用户登录"), 20000);
        main.mostCurrent._edtuserno.setText(userNo);
        main.mostCurrent._edtpassword.setText(password);
        main.mostCurrent._butlogin.getObject().performClick();
        idleUntil(() -> top() instanceof erpboot && erpboot.mostCurrent != null, 20000);
    }

    /** Taps (touch down and up) the middle of the view in front that shows text. */
    public void click(String text) throws Exception {
        View root = top().getWindow().getDecorView();
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + "; screen shows: " + texts());
        }
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f;
        float y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        step();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Presses and releases a key (KeyEvent.KEYCODE_BACK, _MENU ...) on the activity in front. */
    public void key(int keyCode) throws Exception {
        top().onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        top().onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        step();
    }

    /** The program in front in the module host (a module instance), or null. */
    public Object mold() {
        if (erploadmold._molds == null || !erploadmold._molds.IsInitialized() || erploadmold._molds.getSize() == 0) {
            return null;
        }
        return ((erploadmold._moldentry) erploadmold._molds.Get(erploadmold._molds.getSize() - 1)).Mold;
    }

    /**
     * Saves the connection to the stand-in with company database companyDb as the connection form
     * does (erppublic._writeconfig). The file lives in erppublic._rootdir, which starter sets: starter
     * is started first, as Android does for the app's process.
     */
    public void saveConnection(String companyDb) throws Exception {
        app.startService(new Intent(app, starter.class));
        idleUntil(() -> erppublic._rootdir.length() > 0, 10000);
        erppublic._aspnetserver = "http://127.0.0.1:" + server.port();
        erppublic._aspnetmssql = "(local)";
        erppublic._openserverip = erppublic._aspnetmssql;
        erppublic._openuserip = erppublic._aspnetmssql;
        erppublic._openservermdb = "ERPSYS";
        erppublic._openusermdb = companyDb;
        erppublic._openservername = "erp";
        erppublic._openusername = "erp";
        erppublic._openserverpwd = "erp";
        erppublic._openuserpwd = "erp";
        if (!erppublic._writeconfig(starter.processBA)) {
            throw new AssertionError("connection not saved");
        }
    }

    /** Starts the app from its launcher (the MAIN/LAUNCHER activity of the manifest). */
    public void launch() throws Exception {
        Intent in = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (in == null) {
            throw new AssertionError("no launcher activity");
        }
        app.startActivity(in);
        step();
    }

    /** The activity in front, or null. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Idles the main looper (and the threads posting to it) until cond holds; fails after timeoutMs. */
    public void idleUntil(BooleanSupplier cond, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen shows: " + texts());
            }
            Thread.sleep(10);
        }
    }

    /** The texts the front activity shows (labels, edit boxes, buttons), in view-tree order. */
    public ArrayList<String> texts() {
        ArrayList<String> out = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, ArrayList<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** One turn: 10 ms of main-looper time, then the services and activities the app asked for. */
    private void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        ShadowApplication sa = shadowOf(app);
        boolean busy = true;
        while (busy) {
            busy = false;
            Intent in;
            while ((in = sa.getNextStartedService()) != null) {
                startService(in);
                busy = true;
            }
            while ((in = sa.getNextStartedActivity()) != null) {
                if (in.getComponent() == null) {
                    // for another app (share, view, pick a file): kept for the test to look at
                    external.add(in);
                    continue;
                }
                startActivity(in);
                busy = true;
            }
            busy |= closeFinished();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent in) throws Exception {
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(in.getComponent().getClassName());
        ServiceController<? extends Service> sc = services.get(cls);
        if (sc == null) {
            sc = Robolectric.buildService(cls, in).create();
            services.put(cls, sc);
        } else {
            sc.withIntent(in);
        }
        sc.startCommand(0, ++startId);
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent in) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(cls, in).setup());
        if (below != null) {
            below.stop();
            stopped.add(below);
        }
    }

    /** Destroys the activities that called finish(); the one that comes to the front resumes. */
    private boolean closeFinished() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                if (!stopped.remove(c)) {
                    c.pause().stop();
                }
                c.destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                any = true;
            }
        }
        return any;
    }
}
