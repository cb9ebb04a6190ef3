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
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Size;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.Serial;

import com.zenbelio.lib.erppublic;

import devices.LabelPrinter;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

public final class Host {
    public final ErpServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final HashSet<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** The intents the app sent to other apps (no component of this app), in order. */
    public final ArrayList<Intent> external = new ArrayList<>();
    /** The Bluetooth label printer near the device, linked to the app's SPP socket: read what it printed. */
    public final LabelPrinter printer = new LabelPrinter("TSC", "00:11:22:33:44:55");

    public Host(int port) throws Exception {
        server = ErpServer.start(port);
        // the device: a back camera (1920x1080 preview) that sees devices.CameraFrameSource ...
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics lens = Shadow.extract(camera);
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        lens.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1920, 1080)).build());
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
        // ... and the printer's Bluetooth device (major class imaging 0x0600) at the far end of its SPP socket
        BluetoothDevice d = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getRemoteDevice(printer.mac);
        shadowOf(d).setName(printer.name);
        Parcel cls = Parcel.obtain();
        cls.writeInt(0x0600);
        cls.setDataPosition(0);
        shadowOf(d).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(cls));
        BluetoothSocket s = d.createRfcommSocketToServiceRecord(Serial.SPP_UUID);
        printer.attach(shadowOf(s).getOutputStreamSink(), shadowOf(s).getInputStreamFeeder());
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

    /** The window of the dialog in front (the last one shown that still shows), or null. */
    public View dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** The texts the dialog in front shows, in view-tree order (empty when none shows). */
    public ArrayList<String> dialogTexts() {
        ArrayList<String> out = new ArrayList<>();
        if (dialog() != null) {
            collect(dialog(), out);
        }
        return out;
    }

    /** Waits for a dialog showing text and taps (touch down and up) the middle of that view. */
    public void clickDialog(String text) throws Exception {
        idleUntil(() -> dialog() != null && find(dialog(), text) != null, 20000);
        // lets the dialog's layout and scrolling settle first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(dialog(), find(dialog(), text));
    }

    /** Taps (touch down and up) the middle of view v of the activity in front. */
    public void tap(View v) throws Exception {
        tap(top().getWindow().getDecorView(), v);
    }

    private void tap(View root, View v) throws Exception {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f;
        float y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        step();
    }

    /**
     * Long-presses the row holding the view that shows text near the row's right end (where list rows
     * keep their drag handle), holds it 1.2 s, moves it by dx, dy in ten steps and releases it.
     */
    public void dragRow(String text, float dx, float dy) throws Exception {
        View root = top().getWindow().getDecorView();
        View row = (View) find(root, text).getParent();
        int[] xy = new int[2];
        row.getLocationInWindow(xy);
        float x = xy[0] + row.getWidth() - 5;
        float y = xy[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        long end = System.currentTimeMillis() + 1200;
        idleUntil(() -> System.currentTimeMillis() > end, 5000);
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200 + 20 * i, MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
            step();
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        step();
    }

    /** Turns the device (qualifiers such as "+land"): the activity in front handles it or is made again. */
    public void rotate(String qualifiers) throws Exception {
        RuntimeEnvironment.setQualifiers(qualifiers);
        stack.get(stack.size() - 1).configurationChange(app.getResources().getConfiguration());
        step();
    }

    /** Writes a setting into the app's settings file (File.DirInternal/ErpSet.ini), as erpset saves them. */
    public void setting(String key, String value) throws Exception {
        java.util.Properties p = settings();
        p.setProperty(key, value);
        try (java.io.Writer w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(
                new java.io.File(app.getFilesDir(), "ErpSet.ini")), java.nio.charset.StandardCharsets.UTF_8)) {
            p.store(w, null);
        }
    }

    /** A setting from the app's settings file (File.DirInternal/ErpSet.ini), or null. */
    public String setting(String key) {
        return settings().getProperty(key);
    }

    private java.util.Properties settings() {
        java.util.Properties p = new java.util.Properties();
        java.io.File f = new java.io.File(app.getFilesDir(), "ErpSet.ini");
        if (f.exists()) {
            try (java.io.Reader r = new java.io.InputStreamReader(new java.io.FileInputStream(f),
                    java.nio.charset.StandardCharsets.UTF_8)) {
                p.load(r);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return p;
    }
}
