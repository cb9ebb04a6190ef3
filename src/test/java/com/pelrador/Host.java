// Test host: plays Android for the app under Robolectric. Robolectric creates neither the services nor
// the activities that the app starts; the host builds them, keeps the activity stack (the activity below
// pauses while another is in front and comes back when that one finishes) and idles the main looper
// until a condition holds. It also starts the ERP web service stand-in, seeds rows (the user, the programs'
// forms, grids and barcode rules) and saves the connection to it the way the app's connection form does; it
// logs in, opens programs from the home menu and answers their menus and dialogs.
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
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Serial;

import com.zenbelio.lib.erppublic;

import devices.LabelPrinter;

import erpservice.ErpServer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowPopupMenu;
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
        // the vendor portal (WebServerUrl): a closed port on this machine unless a test starts its stand-in
        setting("WebServerUrl", "http://127.0.0.1:1/Connect.aspx");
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

    /** The first column of the first row of a query on the company database ERP80, "" when there is none. */
    public String db(String sql, Object... args) {
        try {
            String v = value("ERP80", sql, args);
            return v == null ? "" : v;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A program's private data of a slot ("Private:" + number + sub key) for U01 (ADMMJ), "" when there is none. */
    public String privateData(String program, String slot) {
        return db("SELECT MJ004 FROM ADMMJ WHERE MJ001='U01' AND MJ002=? AND MJ003=?", program, slot);
    }

    /** User U01 (张三, group G01, password pw1, work number E01) in database db, a super user when superUser is Y. */
    public void user(String db, String superUser) throws Exception {
        sql(db, "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES(?,?,?,?,?,?)", "U01", "张三", "G01", "pw1", superUser, "E01");
    }

    /** U01's rights on program (ADMMC): as many of MC004, MC005, MC007, MC010 and MC011 as values gives. */
    public void rights(String program, String... values) throws Exception {
        String[] cols = Arrays.copyOf(new String[] {"MC004", "MC005", "MC007", "MC010", "MC011"}, values.length);
        Object[] args = new Object[values.length + 2];
        args[0] = "U01";
        args[1] = program;
        System.arraycopy(values, 0, args, 2, values.length);
        sql("ERP80", "INSERT INTO ADMMC(MC001,MC003," + String.join(",", cols) + ") VALUES(?" + ",?".repeat(args.length - 1) + ")", args);
    }

    /** Program on U01's home menu (SYSSD) at position order, shown as caption with description. */
    public void menuItem(String program, int order, String caption, String description) throws Exception {
        sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES(?,?,?,?,?,?,?)", "U01", "E01", "0", program, order,
                caption, description);
    }

    /**
     * The form of program (SYSSB, SB002 '0'): its open query's join (SB004), the fields (SB005) and the boxes they
     * fill (SB006), the field lines (SB010, see field), the icon (SB015), the sizes of the form and of its grid
     * (SB016, SB017); null leaves a part out.
     */
    public void form(String program, String join, String fields, String boxes, String lines, String icon, String sizes, String grid)
            throws Exception {
        sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB004,SB005,SB006,SB010,SB015,SB016,SB017) VALUES(?,?,?,?,?,?,?,?,?)", program, "0", join,
                fields, boxes, lines, icon, sizes, grid);
    }

    /**
     * A field of a form (a SYSSB.SB010 line of 36 TAB-separated parts): name, caption, attribute (K key, F, E, R,
     * W ...), table, style (0 text, 2 lookup, 4, 9 picture), default and lookup (part 26), laid out by sizes: parts 2,
     * 3, 4, 6, 31, 33 and 34 (caption and box width, height, length, gaps), comma-separated.
     */
    public static String field(String sizes, String name, String caption, String attrib, String table, String style, String def,
            String open) {
        String[] f = new String[36];
        Arrays.fill(f, "");
        String[] s = sizes.split(",");
        f[0] = name;
        f[2] = s[0];
        f[3] = s[1];
        f[4] = s[2];
        f[6] = s[3];
        f[7] = "C";
        f[9] = def;
        f[10] = attrib;
        f[15] = table;
        f[16] = "0";
        f[26] = open;
        f[28] = style;
        f[29] = caption;
        f[31] = s[4];
        f[33] = s[5];
        f[34] = s[6];
        f[35] = "5";
        return String.join("\t", f);
    }

    /**
     * The columns of a grid table of program (SYSTU), numbered in order from first: a field ending in "*" is a key
     * (attribute K), the others have attribute other; 20 wide, 1200 twips.
     */
    public void columns(String table, String program, String other, int first, String... fields) throws Exception {
        for (int i = 0; i < fields.length; i++) {
            String f = fields[i].replace("*", "");
            sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU003,TU004,TU005,TU006,TU013,TU017,TU018) VALUES(?,?,?,?,?,?,?,?,?)", table, program,
                    f, f, "C", "20", fields[i].endsWith("*") ? "K" : other, first + i, 1200);
        }
    }

    /** A table of program (SYSTS): main ("1") or not, key fields, approval field, header table and the fields linking to it, joins. */
    public void table(String table, String program, String main, String keys, String approved, String header, String links, String join)
            throws Exception {
        sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034,TS014,TS015,TS008,TS010) VALUES(?,?,?,?,?,?,?,?,?)", table, main,
                program, keys, approved, header, links, join, "");
    }

    /**
     * The open-grid browser program over table (SYSTU, SYSTS): it lists field (shown as caption), ordered by order,
     * with key fields keys, and gives back the chosen row (returns: the SQL that reads it, "" for the row itself).
     */
    public void picker(String table, String program, String field, String caption, String order, String returns, String keys)
            throws Exception {
        sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU004,TU003,TU005,TU006,TU012,TU017,TU018) VALUES(?,?,?,?,?,?,?,?,?)", table, program,
                field, caption, "C", "20", "Y", 1, 1200);
        sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS006,TS008,TS009,TS010,TS011,TS013,TS016,TS019,TS024,TS029,TS031,TS033,TS034)"
                + " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", table, "1", program, "N", "", "", order, returns, keys, table, "", "", "", "", "", "");
    }

    /** A barcode rule (SYSCR), which the login loads: a code that starts with prefix is of type type. */
    public void codeRule(String prefix, String type) throws Exception {
        sql("ERPSYS", "INSERT INTO SYSCR(CR001,CR002,CR003,CR004,CR005) VALUES(?,?,?,?,?)", prefix, prefix.length(), 0, 0, type);
    }

    /**
     * U01 with all rights on the query program, which the home menu shows as caption, and its condition fields
     * (SYSSB); then the connection is saved and U01 logged in.
     */
    public void queryProgram(String program, String caption, String... fields) throws Exception {
        user("ERP80", "N");
        rights(program, "Y", "N", "YYYYYYYYYY");
        menuItem(program, 1, caption, caption);
        String[] lines = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            lines[i] = field("0.3,0.6,30,20,0,0.02,0.08", fields[i], fields[i], "E", "", fields[i].endsWith("CB038") ? "9" : "0", "", "");
        }
        form(program, null, null, null, String.join("\n", lines), null, "5,270", null);
        saveConnection("ERP80");
        login("U01", "pw1");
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
        View v = Views.visible(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + "; screen shows: " + texts());
        }
        tap(root, v);
    }

    /** Presses and releases a key (KeyEvent.KEYCODE_BACK, _MENU ...) on the activity in front. */
    public void key(int keyCode) throws Exception {
        top().onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        top().onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        step();
    }

    /** Opens the program of the home menu's item caption once the home screen shows it; returns when ready holds. */
    public void open(String caption, BooleanSupplier ready) throws Exception {
        idleUntil(() -> texts().contains(caption), 20000);
        click(caption);
        idleUntil(ready, 20000);
    }

    /** Opens the program of the home menu's item caption; returns when the program is in front and shows text shows. */
    public void open(String caption, String shows) throws Exception {
        open(caption, () -> mold() != null && texts().contains(shows));
    }

    /** Opens the program's toolbar menu (菜单) and picks the item titled title (Views.pick) once the program enables it. */
    public void toolbarMenu(String title) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            click("菜单");
            PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
            MenuItem item = null;
            for (int i = 0; i < p.getMenu().size(); i++) {
                if (p.getMenu().getItem(i).getTitle().toString().equals(title)) {
                    item = p.getMenu().getItem(i);
                }
            }
            if (item != null && item.isEnabled() || System.currentTimeMillis() > end) {
                Views.pick(title);
                return;
            }
            p.dismiss();
            long next = System.currentTimeMillis() + 300;
            idleUntil(() -> System.currentTimeMillis() > next, 5000);
        }
    }

    /** Opens the program's menu with the menu key and picks every item titled title, as its click listener hears it. */
    public void keyMenu(String title) throws Exception {
        key(KeyEvent.KEYCODE_MENU);
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < p.getMenu().size(); i++) {
            MenuItem item = p.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
    }

    /** Types text into the edit box in front that shows old. */
    public void retype(String old, String text) {
        EditText e = (EditText) Views.find(top().getWindow().getDecorView(),
                v -> v instanceof EditText && ((EditText) v).getText().toString().equals(old));
        if (e == null) {
            throw new AssertionError("no box shows " + old);
        }
        e.setText(text);
    }

    /** Waits for the dialog in front to show button; types typed (when not null) into its edit box, then clicks button. */
    public void answer(String typed, String button) throws Exception {
        idleUntil(() -> dialog() != null && Views.find(dialog(), button) != null, 20000);
        if (typed != null) {
            Views.type(dialog(), typed);
        }
        Views.press(dialog(), button);
        step();
    }

    /** Waits on ba for sub as the app does (Wait For (sub) Complete (r)) and returns its result. */
    public Object await(BA ba, Object sub) throws Exception {
        Object[][] done = new Object[1][];
        Common.WaitFor("complete", ba, new BA.ResumableSub() {
            @Override
            public void resume(BA b, Object[] result) {
                done[0] = result;
            }
        }, sub);
        idleUntil(() -> done[0] != null, 20000);
        return done[0][0];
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
        idleUntil(() -> dialog() != null && Views.visible(dialog(), text) != null, 20000);
        // lets the dialog's layout and scrolling settle first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(dialog(), Views.visible(dialog(), text));
    }

    /** Taps (touch down and up) the middle of view v of the activity in front. */
    public void tap(View v) throws Exception {
        tap(top().getWindow().getDecorView(), v);
    }

    /** Holds a finger on the view in front that shows text for 1.2 s, then lifts it (a long press). */
    public void longPress(String text) throws Exception {
        View root = top().getWindow().getDecorView();
        touch(root, Views.visible(root, text), 1200);
    }

    private void tap(View root, View v) throws Exception {
        touch(root, v, 50);
    }

    /** Touches the middle of v for hold ms (the looper runs meanwhile when the hold is longer than a tap). */
    private void touch(View root, View v, long hold) throws Exception {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f;
        float y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        long end = System.currentTimeMillis() + hold;
        if (hold > 50) {
            idleUntil(() -> System.currentTimeMillis() > end, 5000);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + hold, MotionEvent.ACTION_UP, x, y, 0));
        step();
    }

    /**
     * Long-presses the row holding the view that shows text near the row's right end (where list rows
     * keep their drag handle), holds it 1.2 s, moves it by dx, dy in ten steps and releases it.
     */
    public void dragRow(String text, float dx, float dy) throws Exception {
        View root = top().getWindow().getDecorView();
        View row = (View) Views.visible(root, text).getParent();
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

    /** An action of the program under test that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /**
     * Refuses the camera: press asks for it, the request is answered with a refusal, and this waits for the 无权限
     * message and 1 s more, so that whatever the program does after it has happened.
     */
    public void refuseCamera(Step press) throws Exception {
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        press.run();
        idleUntil(() -> shadowOf(top()).getLastRequestedPermission() != null
                && shadowOf(top()).getLastRequestedPermission().requestedPermissions[0].equals("android.permission.CAMERA"), 20000);
        top().onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {-1});
        idleUntil(() -> Views.dialogView("无权限") != null, 20000);
        long later = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > later, 5000);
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
