package com.pelrador.sfc;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.pelrador.Host;

import erp80.library.erpgrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Output query (SFCT03) opened from the home menu: the saved conditions come back, the query of one
 * employee's date range fills the grid, and a double tap on an output cell opens SFCG07 on the
 * records behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class Sfct03Test {
    @Test
    public void queriesAnEmployeesOutputAndOpensItsRecords() throws Exception {
        Host host = new Host(0);
        open(host, "SFCT03", "产能查询", "CHK2", "LI008", "LI003", "LJ003", "DATE");
        host.sql("ERP80", "INSERT INTO ADMMJ(MJ001,MJ002,MJ003,MJ004) VALUES('U01','SFCT03','Private:2_',?)",
                "[\"CHK2\",\"Y\",\"\",\"LI008\",\"E01\",\"\",\"LI003\",\"2024-05-01\",\"\",\"LJ003\",\"2024-05-31\",\"\"]");
        output(host, "E01", "240501083015001", "20240501", 10);
        output(host, "E01", "240620083015001", "20240620", 7);
        output(host, "E02", "240502083015001", "20240502", 5);
        host.click("产能查询");
        host.idleUntil(() -> host.mold() != null, 20000);
        sfct03 m = (sfct03) host.mold();
        // the saved conditions come back
        host.idleUntil(() -> host.texts().contains("E01") && host.texts().contains("2024-05-31"), 20000);

        host.click("开始查询");
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        host.idleUntil(() -> rows(g) == 5, 20000);
        assertEquals("M001", cell(g, 4, "LI002"));
        assertEquals("10", cell(g, 4, "QueryNumberA"));
        assertEquals("10000", cell(g, 4, "QueryTotalA"));
        assertEquals("10", cell(g, 3, "QueryNumberA"));

        // a double tap on that record's stitch output
        g._m_row = 4;
        g._m_col = g._getfieldsindex("QueryNumberA");
        g._grid_ondoubletap(0, 0, null);
        host.idleUntil(() -> host.mold() != m, 20000);
        assertEquals("com.pelrador.sfc.sfcg07", host.mold().getClass().getName());
        host.server.stop();
    }

    /** The value of the field (trimmed name) in a row of the grid. */
    static String cell(erpgrid g, int row, String field) throws Exception {
        for (int i = 0; i < g._getcols(); i++) {
            if (g._getfieldsname(i).trim().equals(field)) {
                return g._text(row, i);
            }
        }
        throw new AssertionError("no column " + field);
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

    /** Types text into the condition box that shows old. */
    static void type(Host host, String old, String text) {
        EditText e = find(host.top().getWindow().getDecorView(), old);
        if (e == null) {
            throw new AssertionError("no box shows " + old);
        }
        e.setText(text);
    }

    private static EditText find(View v, String text) {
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

    static int rows(erpgrid g) {
        try {
            return g._getrows();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A user with all rights on the program, its home menu item and its condition fields (SYSSB). */
    static void open(Host host, String program, String caption, String... fields) throws Exception {
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES('U01','张三','G01','pw1','N','E01')");
        host.sql("ERP80", "INSERT INTO ADMMC(MC001,MC003,MC004,MC005,MC007) VALUES('U01',?,'Y','N','YYYYYYYYYY')", program);
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002) VALUES('E01','张三'),('E02','李四')");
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
            c[28] = "0";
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

    /** One output record of work order 5101-M001 (job type J1, stitches, 1000 stitches a piece, tag 1). */
    static void output(Host host, String workNo, String time, String day, int qty) throws Exception {
        host.sql("ERP80", "MERGE INTO SFCLC(LC001,LC002,LC004) KEY(LC001) VALUES('J1','绣花','0')");
        host.sql("ERP80", "MERGE INTO MOCKA(KA001,KA002,KA006,KA016) KEY(KA001,KA002) VALUES('5101','M001','ITEM1','N')");
        host.sql("ERP80", "INSERT INTO SFCLI(LI001,LI002,LI003,LI004,LI007,LI008,LI009,LI010,LI011,LI012) VALUES('5101','M001',?,'1','W1',?,'J1',?,N'针',?)",
                time, workNo, qty, day);
        host.sql("ERP80", "INSERT INTO SFCLJ(LJ001,LJ002,LJ003,LJ004,LJ007,LJ012,LJ017) VALUES('5101','M001',?,'0.5','M01','1',1000)", time);
    }
}
