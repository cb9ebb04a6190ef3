package com.pelrador.cop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.pelrador.Host;

import erp80.library.erpgrid;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Order progress (COPT01) opened from the home menu: the saved conditions come back, the query of an
 * order-date range and a customer fills the grid with the order lines and their approved deliveries,
 * a tap on a row shows the item's picture, a column width is saved, the report is exported, and Back saves
 * the conditions.
 */
@RunWith(RobolectricTestRunner.class)
public class Copt01Test {
    @Test
    public void queriesOrderProgressExportsAndSavesConditions() throws Exception {
        Host host = new Host(0);
        open(host, "COPT01", "订单进度", "GJ002", "GJ003", "CHK2", "GJ004", "GK001", "INVCB.CB038");
        host.sql("ERP80", "INSERT INTO ADMMJ(MJ001,MJ002,MJ003,MJ004) VALUES('U01','COPT01','Private:2_',?)",
                "[\"GJ002\",\"2024-05-01\",\"\",\"GJ003\",\"2024-05-31\",\"\",\"CHK2\",\"Y\",\"\",\"GJ004\",\"C01\",\"\"]");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB038) VALUES('ITEM1','绣花片','item1.png')");
        order(host, "2201", "O001", "20240510", "C01", "ITEM1", 100);
        order(host, "2201", "O002", "20240512", "C02", "ITEM1", 50);
        order(host, "2201", "O003", "20240620", "C01", "ITEM1", 70);
        host.sql("ERP80", "INSERT INTO COPGP(GP001,GP002,GP021) VALUES('2301','D001','Y'),('2301','D002','N')");
        host.sql("ERP80", "INSERT INTO COPGQ(GQ001,GQ002,GQ003,GQ008,GQ012,GQ013,GQ014,GQ015) VALUES"
                + "('2301','D001','0001','30','300','2201','O001','0001'),('2301','D002','0001','20','200','2201','O001','0001')");
        host.click("订单进度");
        host.idleUntil(() -> host.mold() != null, 20000);
        copt01 m = (copt01) host.mold();
        host.idleUntil(() -> host.texts().contains("C01") && host.texts().contains("2024-05-31"), 20000);

        host.click("开始查询");
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        host.idleUntil(() -> cell(g, 1, "GK002").equals("O001"), 20000);
        assertEquals(1, rows(g));
        assertEquals("订单号", cell(g, 0, "GK002"));
        assertEquals("100", cell(g, 1, "GK008"));
        assertEquals("30", cell(g, 1, "COPGQ.GQ008"));

        // a tap on the row shows the item's picture
        erppublic_cellclick(m, g, 1);
        host.idleUntil(() -> field(m, "INVCB.CB038").equals("item1.png"), 20000);

        // a changed column width is saved (private data slot 2, read back by the next opening)
        anywheresoftware.b4a.BA.senderHolder.set(g);
        m._copgk_resizerowcol(-2, 0);
        host.idleUntil(() -> value(host, "Private:2").startsWith("|"), 20000);

        // export: the report file is handed to the host for sharing
        menu(host, "导出报表");
        File xls = new File(com.zenbelio.lib.erppublic._sharedfolder, "导出Excel档.xls");
        host.idleUntil(() -> xls.exists(), 20000);
        String text = new String(Files.readAllBytes(xls.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("O001") && text.contains("订单号"));

        // Back saves the conditions (private data slot 2, sub key _) as the host closes the program
        type(host, "C01", "C09");
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.mold() == null, 20000);
        host.idleUntil(() -> value(host, "Private:2_").contains("\"GJ004\",\"C09\""), 20000);
        host.server.stop();
    }

    static String field(copt01 m, String name) {
        try {
            return m._getobjectvalue(name, (byte) 0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The program's private data of a slot ("Private:" + slot + sub key) for the user, "" when none. */
    static String value(Host host, String slot) {
        try {
            String v = host.value("ERP80", "SELECT MJ004 FROM ADMMJ WHERE MJ001='U01' AND MJ002='COPT01' AND MJ003=?", slot);
            return v == null ? "" : v;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The grid's CellClick on a row, as a tap on it raises it (sender = the grid). */
    static void erppublic_cellclick(copt01 m, erpgrid g, int row) throws Exception {
        com.zenbelio.lib.erppublic._ftypecells c = new com.zenbelio.lib.erppublic._ftypecells();
        c.Initialize();
        c.Row = row;
        c.Col = 1;
        anywheresoftware.b4a.BA.senderHolder.set(g);
        m._copgk_cellclick(c, new com.zenbelio.lib.erppublic._ftypecancel());
    }

    /** One approved order (COPGJ) with one line 0001 (COPGK) of qty pieces of item, delivery date = order date. */
    static void order(Host host, String type, String no, String day, String customer, String item, int qty) throws Exception {
        host.sql("ERP80", "MERGE INTO CMSAB(AB001,AB002,AB003) KEY(AB001) VALUES(?,'销售订单','22')", type);
        host.sql("ERP80", "MERGE INTO COPGA(GA001,GA002) KEY(GA001) VALUES(?,?)", customer, customer + "公司");
        host.sql("ERP80", "INSERT INTO COPGJ(GJ001,GJ002,GJ003,GJ004,GJ026) VALUES(?,?,?,?,'Y')", type, no, day, customer);
        host.sql("ERP80", "INSERT INTO COPGK(GK001,GK002,GK003,GK004,GK008,GK009,GK013,GK015,GK023,GK024) VALUES(?,?,'0001',?,?,0,10,?,'N','Y')",
                type, no, item, qty, day);
    }

    /** The value of the field in a row of the grid. */
    static String cell(erpgrid g, int row, String field) {
        try {
            for (int i = 0; i < g._getcols(); i++) {
                if (g._getfieldsname(i).trim().equals(field)) {
                    return g._text(row, i);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new AssertionError("no column " + field);
    }

    static int rows(erpgrid g) {
        try {
            return g._getrows() - 1;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Types text into the edit box that shows old. */
    static void type(Host host, String old, String text) {
        EditText e = find(host.top().getWindow().getDecorView(), old);
        if (e == null) {
            throw new AssertionError("no box shows " + old);
        }
        e.setText(text);
    }

    static EditText find(View v, String text) {
        if (v instanceof EditText && ((EditText) v).getText().toString().equals(text)) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = find(((ViewGroup) v).getChildAt(i), text);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Picks an item of the program's menu (the menu key opens it). */
    static void menu(Host host, String title) throws Exception {
        host.key(KeyEvent.KEYCODE_MENU);
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < p.getMenu().size(); i++) {
            MenuItem item = p.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                Shadows.shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
    }

    /** A user with all rights on the program, its home menu item and its form fields (SYSSB). */
    static void open(Host host, String program, String caption, String... fields) throws Exception {
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES('U01','张三','G01','pw1','N','E01')");
        host.sql("ERP80", "INSERT INTO ADMMC(MC001,MC003,MC004,MC005,MC007) VALUES('U01',?,'Y','N','YYYYYYYYYY')", program);
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES('U01','E01','0',?,1,?,?)",
                program, caption, caption);
        StringBuilder def = new StringBuilder();
        for (String f : fields) {
            String[] c = new String[36];
            java.util.Arrays.fill(c, "");
            c[0] = f;
            c[2] = "0.3";
            c[3] = "0.6";
            c[4] = "30";
            c[6] = "20";
            c[7] = "C";
            c[10] = "E";
            c[16] = "0";
            c[28] = f.endsWith("CB038") ? "9" : "0";
            c[29] = f;
            c[31] = "0";
            c[33] = "0.02";
            c[34] = "0.08";
            c[35] = "5";
            def.append(def.length() > 0 ? "\n" : "").append(String.join("\t", c));
        }
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB010,SB016) VALUES(?,'0',?,'5,270')", program, def.toString());
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
    }
}
