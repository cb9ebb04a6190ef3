package com.pelrador.ams;

import static com.pelrador.Views.box;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.enabled;
import static com.pelrador.Views.pick;
import static com.pelrador.Views.qr;
import static com.pelrador.Views.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.pelrador.Host;
import com.pelrador.Views;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;

import devices.CameraFrameSource;
import erp80.library.erpcombobox;
import faceterminal.FaceTerminal;

import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Punch records (AMSG05, AMSUF) opened from the home menu through the module host. */
@RunWith(RobolectricTestRunner.class)
public class Amsg05Test {
    /** The sizes of the form's fields (see Host.field). */
    static final String SIZES = "0.3,0.65,40,20,0,0,0";

    Host host;
    amsg05 m;

    @Test
    public void punchRecordJobs() throws Exception {
        host = new Host(0);
        FaceTerminal face = FaceTerminal.start(0, "");
        seed(face);
        host.login("U01", "pw1");
        host.open("打卡记录", "打开");
        m = (amsg05) host.mold();

        // open: the picker lists the records, all are taken
        host.click("打开");
        host.idleUntil(() -> dialogView("打卡记录(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().toString().matches(".*打卡记录\\(\\d/3\\).*"), 20000);

        // first and last (the picker lists the newest first); the last one shows its face close-up
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("打卡记录(1/3)") && text(m, "UF001").equals("E02"), 20000);
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("打卡记录(3/3)") && text(m, "UF002").equals("20240105083000"), 20000);
        host.idleUntil(() -> closeup() != null, 20000);

        // edit and save
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        box(m, "UF002")._settext("20240105083100");
        host.click("保存");
        host.idleUntil(() -> "20240105083100".equals(host.db("SELECT UF002 FROM AMSUF WHERE CreateDate='2024-01-05 08:30:00.001'")), 20000);

        // cancel an edit: nothing is written, the field shows the saved value again
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("放弃"), 20000);
        box(m, "UF002")._settext("20240105999999");
        host.click("放弃");
        host.idleUntil(() -> dialogView("是否放弃保存?") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> text(m, "UF002").equals("20240105083100") && host.texts().contains("修改"), 20000);
        assertEquals("20240105083100", host.db("SELECT UF002 FROM AMSUF WHERE CreateDate='2024-01-05 08:30:00.001'"));

        // refresh shows what the database holds now
        host.idleUntil(() -> enabled(m._toolmenu1, "首页"), 20000);
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("打卡记录(1/3)") && text(m, "UF001").equals("E02"), 20000);
        host.sql("ERP80", "UPDATE AMSUF SET UF002=? WHERE UF001='E02'", "20240106080500");
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "UF002").equals("20240106080500") && m._mviewpager.getPagingEnabled(), 20000);

        // void (SFC.aspx Invalid with program id G11; the menu hides the item)
        m._cmdinvalid(false);
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        dialogView("确实").performClick();
        host.idleUntil(() -> "V".equals(host.db("SELECT UF005 FROM AMSUF WHERE UF001='E02'")), 20000);

        // scan a work number: the camera sees the code "11E02" (code rule: prefix 11, type 11, CMSAB 11 = 51)
        camera(qr("11E02"));
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("扫工号"), 20000);
        host.click("扫工号");
        host.idleUntil(() -> host.texts().contains("打卡记录(1/1)") && text(m, "UF001").equals("E02"), 20000);

        // print to preview
        host.toolbarMenu("打印");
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
        // a scanned badge (code rule: prefix 80, type 80) puts the work number into UF001
        camera(qr("80E01"));
        host.click("扫工号");
        host.idleUntil(() -> text(m, "UF001").equals("E01"), 20000);
        box(m, "UF001")._settext("E03");
        box(m, "UF006")._settext("1");
        box(m, "UF007")._settext("20240107");
        box(m, "UF002")._settext("20240107080000");
        host.click("保存");
        host.idleUntil(() -> "20240107080000".equals(host.db("SELECT UF002 FROM AMSUF WHERE UF001='E03' AND UF006='1' AND UF007='20240107'")), 20000);

        // delete the record shown (no key list configured for the table: the form's key UF001+UF006+UF007)
        host.sql("ERPSYS", "UPDATE SYSTS SET TS013='' WHERE TS001='AMSUF'");
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.toolbarMenu("删除");
        host.idleUntil(() -> dialogView("是否删除E03单据资料？") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.db("SELECT COUNT(*) FROM AMSUF WHERE UF001='E03'").equals("0"), 20000);

        // saving a new record whose key exists (E01, 2, 20240105), 确定 opens that record, not E01's first
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打卡记录(1/1)") && text(m, "UF001").equals("E02"), 20000);
        host.click("新增");
        host.idleUntil(() -> dialogView("清空") != null, 20000);
        dialogView("清空").performClick();
        host.idleUntil(() -> host.texts().contains("打卡记录(新建)"), 20000);
        box(m, "UF001")._settext("E01");
        box(m, "UF006")._settext("2");
        box(m, "UF007")._settext("20240105");
        host.click("保存");
        host.idleUntil(() -> dialogView("单据已存在,是否立即打开?") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打卡记录(1/1)") && text(m, "UF002").equals("20240105173000"), 20000);
        assertEquals("2", text(m, "UF006"));

        // batch delete of the records the picker opened (the menu of a long tap on 菜单)
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("打卡记录(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*打卡记录\\(\\d/3\\).*"), 20000);
        host.longPress("菜单");
        pick("批量删除");
        host.idleUntil(() -> dialogView("是否将当前打开的3笔单据直接批量删除?") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.db("SELECT COUNT(*) FROM AMSUF").equals("0"), 20000);

        face.stop();
        host.server.stop();
    }

    void seed(FaceTerminal face) throws Exception {
        host.user("ERP80", "Y");
        host.rights("P05", "Y");
        host.menuItem("AMSG05", 1, "打卡记录", "考勤");
        // the form: UF001, UF006, UF007 (the key) and UF002; the picker's table settings
        host.form("AMSG05", "", ",AMSUF.UF001,AMSUF.UF006,AMSUF.UF007,AMSUF.UF002", "4,UF001,0,0,UF006,0,0,UF007,0,0,UF002,0,0",
                String.join("\n", Host.field(SIZES, "UF001", "工号", "K", "AMSUF", "0", "", ""), Host.field(SIZES, "UF006", "类型", "K", "AMSUF", "0", "", ""),
                        Host.field(SIZES, "UF007", "日期", "K", "AMSUF", "0", "", ""), Host.field(SIZES, "UF002", "时间", "F", "AMSUF", "0", "", "")),
                null, "10,120", "");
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
        // the barcode rule of work numbers (the login loads it; prefixes are numbers): prefix 11, type 11
        host.codeRule("11", "11");
        host.codeRule("80", "80");
        host.saveConnection("ERP80");
    }

    /** A back camera (permission granted) that sees picture. */
    static void camera(Bitmap picture) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraFrameSource.show(picture);
    }


    /** The picture of the close-up (特写镜头) of the record shown. */
    Bitmap closeup() {
        try {
            return ((erpcombobox) m._svp2.GetView(0).getTag())._mimg.getBitmap();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /** The texts of the dialogs on screen, each followed by |. */
    static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                for (String t : Views.texts(d.getWindow().getDecorView())) {
                    sb.append(t).append('|');
                }
            }
        }
        return sb.toString();
    }
}
