package com.pelrador.ams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelrador.Host;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;
import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.PopupMenuWrapper;
import devices.CameraFrameSource;
import erp80.library.erpcombobox;
import faceterminal.FaceTerminal;

import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Punch records (AMSG05, AMSUF) opened from the home menu through the module host. */
@RunWith(RobolectricTestRunner.class)
public class Amsg05Test {
    Host host;
    amsg05 m;

    @Test
    public void punchRecordJobs() throws Exception {
        host = new Host(0);
        FaceTerminal face = FaceTerminal.start(0, "");
        seed(face);
        host.login("U01", "pw1");
        host.idleUntil(() -> host.texts().contains("打卡记录"), 20000);
        host.click("打卡记录");
        host.idleUntil(() -> host.mold() != null && host.texts().contains("打开"), 20000);
        m = (amsg05) host.mold();

        // open: the picker lists the records, all are taken
        host.click("打开");
        host.idleUntil(() -> dialogView("打卡记录(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().toString().matches(".*打卡记录\\(\\d/3\\).*"), 20000);

        // first and last (the picker lists the newest first); the last one shows its face close-up
        menu(host, "首页");
        host.idleUntil(() -> host.texts().contains("打卡记录(1/3)") && value("UF001").equals("E02"), 20000);
        menu(host, "尾页");
        host.idleUntil(() -> host.texts().contains("打卡记录(3/3)") && value("UF002").equals("20240105083000"), 20000);
        host.idleUntil(() -> closeup() != null, 20000);

        // edit and save
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        set("UF002", "20240105083100");
        host.click("保存");
        host.idleUntil(() -> "20240105083100".equals(db("SELECT UF002 FROM AMSUF WHERE CreateDate='2024-01-05 08:30:00.001'")), 20000);

        // cancel an edit: nothing is written, the field shows the saved value again
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("放弃"), 20000);
        set("UF002", "20240105999999");
        host.click("放弃");
        host.idleUntil(() -> dialogView("是否放弃保存?") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> value("UF002").equals("20240105083100") && host.texts().contains("修改"), 20000);
        assertEquals("20240105083100", db("SELECT UF002 FROM AMSUF WHERE CreateDate='2024-01-05 08:30:00.001'"));

        // refresh shows what the database holds now
        host.idleUntil(() -> enabled(m._toolmenu1, "首页"), 20000);
        menu(host, "首页");
        host.idleUntil(() -> host.texts().contains("打卡记录(1/3)") && value("UF001").equals("E02"), 20000);
        host.sql("ERP80", "UPDATE AMSUF SET UF002=? WHERE UF001='E02'", "20240106080500");
        menu(host, "刷新");
        host.idleUntil(() -> value("UF002").equals("20240106080500") && m._mviewpager.getPagingEnabled(), 20000);

        // void (SFC.aspx Invalid with program id G11; the menu hides the item)
        m._cmdinvalid(false);
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        dialogView("确实").performClick();
        host.idleUntil(() -> "V".equals(db("SELECT UF005 FROM AMSUF WHERE UF001='E02'")), 20000);

        // scan a work number: the camera sees the code "WE02" (code table: prefix W, type 11, CMSAB 11 = 51)
        erppublic._m_codeary = new String[] {"3", "W", "1", "11"};
        camera(code("WE02"));
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("扫工号"), 20000);
        host.click("扫工号");
        host.idleUntil(() -> host.texts().contains("打卡记录(1/1)") && value("UF001").equals("E02"), 20000);

        // print to preview
        menu(host, "打印");
        host.idleUntil(() -> dialogView("打卡单") != null, 20000);
        dialogView("打卡单").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        assertEquals("[UF001, UF006, UF007, UF002]", Arrays.toString(erppreview._fields));
        assertEquals("[E02, 1, 20240106, 20240106080500]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // new and save
        host.click("新增");
        host.idleUntil(() -> dialogView("清空") != null, 20000);
        dialogView("清空").performClick();
        host.idleUntil(() -> host.texts().contains("打卡记录(新建)"), 20000);
        set("UF001", "E03");
        set("UF006", "1");
        set("UF007", "20240107");
        set("UF002", "20240107080000");
        host.click("保存");
        host.idleUntil(() -> "20240107080000".equals(db("SELECT UF002 FROM AMSUF WHERE UF001='E03' AND UF006='1' AND UF007='20240107'")), 20000);

        // delete the record shown
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        menu(host, "删除");
        host.idleUntil(() -> dialogView("是否删除E03单据资料？") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> db("SELECT COUNT(*) FROM AMSUF WHERE UF001='E03'").equals("0"), 20000);

        // batch delete of the records the picker opened (the menu of a long tap on 菜单)
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("打卡记录(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*打卡记录\\(\\d/3\\).*"), 20000);
        m._toolbar1_click("More", true);
        pick("批量删除");
        host.idleUntil(() -> dialogView("是否将当前打开的3笔单据直接批量删除?") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> db("SELECT COUNT(*) FROM AMSUF").equals("0"), 20000);

        face.stop();
        host.server.stop();
    }

    void seed(FaceTerminal face) throws Exception {
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES(?,?,?,?,?,?)", "U01", "张三", "G01", "pw1", "Y", "E01");
        host.sql("ERP80", "INSERT INTO ADMMC(MC001,MC003,MC004) VALUES(?,?,?)", "U01", "P05", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES(?,?,?,?,?,?,?)", "U01", "E01", "0", "AMSG05", 1, "打卡记录", "考勤");
        // the form: UF001, UF006, UF007 (the key) and UF002; the picker's table settings
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB004,SB005,SB006,SB010,SB016,SB017) VALUES(?,?,?,?,?,?,?,?)", "AMSG05", "0", "",
                ",AMSUF.UF001,AMSUF.UF006,AMSUF.UF007,AMSUF.UF002", "4,UF001,0,0,UF006,0,0,UF007,0,0,UF002,0,0",
                field("UF001", "工号", "K") + "\n" + field("UF006", "类型", "K") + "\n" + field("UF007", "日期", "K") + "\n" + field("UF002", "时间", "F"),
                "10,120", "");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033)"
                + " VALUES(?,?,?,?,?,'N','','','','','','','','','','')", "AMSUF", "1", "AMSG05", "UF001+UF006+UF007", "UF005");
        // print module P05 over AMSUF
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P05", "打卡单", "3", "AMSUF", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "AMSUF", "UF001+UF006+UF007+UF002");
        // employees; E01's face terminal is the stand-in
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL069) VALUES(?,?,?)", "E01", "张三", "T1");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB003) VALUES(?,?)", "11", "51");
        host.sql("ERP80", "INSERT INTO CMSAE(AE001,AE009,AE010,AE013) VALUES(?,?,?,?)", "T1", "127.0.0.1", String.valueOf(face.port()), "");
        host.sql("ERP80", "INSERT INTO AMSUF(UF001,UF002,UF006,UF007,UF014,UF005,CreateDate) VALUES(?,?,?,?,?,?,?)", "E01", "20240105083000", "1", "20240105", "", "N", "2024-01-05 08:30:00.001");
        host.sql("ERP80", "INSERT INTO AMSUF(UF001,UF002,UF006,UF007,UF014,UF005,CreateDate) VALUES(?,?,?,?,?,?,?)", "E01", "20240105173000", "2", "20240105", "", "N", "2024-01-05 17:30:00.001");
        host.sql("ERP80", "INSERT INTO AMSUF(UF001,UF002,UF006,UF007,UF014,UF005,CreateDate) VALUES(?,?,?,?,?,?,?)", "E02", "20240106080000", "1", "20240106", "", "N", "2024-01-06 08:00:00.001");
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        face.punch("E01", LocalDateTime.of(2024, 1, 5, 8, 30).toEpochSecond(ZoneOffset.UTC), png.toByteArray());
        host.saveConnection("ERP80");
    }

    static String field(String name, String caption, String attrib) {
        return field("AMSUF", name, caption, attrib, "");
    }

    /**
     * A row of the form layout (SYSSB.SB010): name, widths, height, length, type, default, attribute
     * (K key, F field, W written but read-only), grid, style, caption.
     */
    static String field(String grid, String name, String caption, String attrib, String dflt) {
        String[] f = new String[36];
        Arrays.fill(f, "");
        f[0] = name; f[2] = "0.3"; f[3] = "0.65"; f[4] = "40"; f[6] = "20"; f[7] = "C"; f[9] = dflt; f[10] = attrib;
        f[15] = grid; f[16] = "0"; f[28] = "0"; f[29] = caption; f[31] = "0"; f[33] = "0"; f[34] = "0"; f[35] = "5";
        return String.join("\t", f);
    }

    /** The first value of a query on the company database. */
    String db(String sql) {
        return db(host, sql);
    }

    static String db(Host host, String sql) {
        try {
            return host.value("ERP80", sql);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A back camera (permission granted) that sees picture. */
    static void camera(Bitmap picture) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraFrameSource.show(picture);
    }

    /** A portrait 9:16 picture with text as a QR code in its middle. */
    static Bitmap code(String text) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[360 * 640];
        for (int i = 0; i < px.length; i++) {
            int x = i % 360 - 80;
            int y = i / 360 - 220;
            px[i] = x >= 0 && x < 200 && y >= 0 && y < 200 && bits.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(px, 360, 640, Bitmap.Config.ARGB_8888);
    }

    /** The form field name of the record shown. */
    erpcombobox box(String name) throws Exception {
        return (erpcombobox) m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get(name))).getTag();
    }

    String value(String name) {
        try {
            return box(name)._gettext();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void set(String name, String text) throws Exception {
        box(name)._settext(text);
    }

    /** The picture of the close-up (特写镜头) of the record shown. */
    Bitmap closeup() {
        try {
            return ((erpcombobox) m._svp2.GetView(0).getTag())._mimg.getBitmap();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the toolbar menu (菜单) and picks the item titled title. */
    static void menu(Host host, String title) throws Exception {
        host.click("菜单");
        pick(title);
    }

    /** Picks the item titled title of the menu on screen. */
    static void pick(String title) throws Exception {
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < p.getMenu().size(); i++) {
            MenuItem it = p.getMenu().getItem(i);
            if (it.getTitle().toString().equals(title)) {
                assertTrue(title + " is disabled", it.isEnabled());
                p.getMenu().performIdentifierAction(it.getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The view showing text in the newest dialog on screen that has one, or null. */
    static View dialogView(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** The texts of the dialogs on screen. */
    static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                texts(d.getWindow().getDecorView(), sb);
            }
        }
        return sb.toString();
    }

    static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Whether the item titled title of a module's toolbar menu is enabled now. */
    static boolean enabled(PopupMenuWrapper menu, String title) {
        PopupMenu p = menu.getObject();
        for (int i = 0; i < p.getMenu().size(); i++) {
            if (p.getMenu().getItem(i).getTitle().toString().equals(title)) return p.getMenu().getItem(i).isEnabled();
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The visible view under v that shows text, or null. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
