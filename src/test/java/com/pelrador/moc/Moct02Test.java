/*
 * Drives the production-progress module end to end under Robolectric. seed writes the company,
 * menu entry, form fields, three work orders and two items into the host's databases, and writes a
 * PNG into the server's file folder. The test then logs in, opens the module, and steps through a
 * date-range query, a row tap, an export and an order-header load. Each step waits with idleUntil
 * on a visible effect (grid cells, a bitmap, a file, field text), so the grid must be filled
 * before tap and export act on it.
 */
package com.pelrador.moc;

import static com.pelrador.Views.box;
import static com.pelrador.Views.grid;
import static com.pelrador.Views.gridCell;
import static com.pelrador.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Production progress (MOCT02) opened from the home menu through the module host. */
@RunWith(RobolectricTestRunner.class)
public class Moct02Test {
    Host host;
    moct02 m;

    @Test
    public void progressQueryJobs() throws Exception {
        host = new Host(0);
        seed();
        host.login("U01", "pw1");
        host.open("生产进度", "开始查询");
        m = (moct02) host.mold();
        // The module fills _m_orderstr during its own start-up, so the fields are only set after
        // that has finished.
        host.idleUntil(() -> m._m_orderstr.length() > 0, 20000);


        // query by order date: the grid (the page's one card, 统计表) shows the work orders of the range, not the void one
        box(m, "KA010")._settext("2024-01-01");
        box(m, "KA011")._settext("2024-01-31");
        host.click("开始查询");
        host.idleUntil(() -> gridCells().contains("51010001"), 20000);
        // All three order dates fall inside the range, so leaving out 51010003 comes only from its
        // KA016 value V. Each cell joins KA001 and KA002, for example "5101"+"0003" gives
        // "51010003".
        assertTrue(gridCells().toString(), gridCells().contains("51010002") && !gridCells().contains("51010003") && gridCells().contains("已绣数量"));

        // a tap on a row shows the item's picture (INVCB.CB038 through GetImage)
        tap(2);
        // The picture is fetched from the server's files, so the test waits for a decoded bitmap
        // before it checks the field's text.
        host.idleUntil(() -> box(m, "INVCB.CB038")._mimg.getBitmap() != null, 20000);
        assertEquals("P1.png", text(m, "INVCB.CB038"));

        // export: the grid becomes an .xls in the shared folder
        host.toolbarMenu("导出报表");
        host.idleUntil(() -> Files.exists(Paths.get(erppublic._sharedfolder, "导出Excel档.xls")), 20000);
        // The export is read back as UTF-8 text so its SpreadsheetML Data elements can be matched
        // as strings.
        String xls = new String(Files.readAllBytes(Paths.get(erppublic._sharedfolder, "导出Excel档.xls")), "UTF-8");
        assertTrue(xls, xls.contains("<Data ss:Type=\"String\">51010002</Data>") && xls.contains("交货日期"));

        // loading an order header
        m._mloadmoc("5101", "0002", "");
        // P2's CB038 is empty, so after this load only the item code and name are checked.
        host.idleUntil(() -> text(m, "MOCKA.KA006").equals("P2"), 20000);
        assertEquals("绣花片", text(m, "INVCB.CB002"));
        host.server.stop();
    }

    void seed() throws Exception {
        host.user("ERP80", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "01", "测试绣花厂", "ERP80");
        host.menuItem("MOCT02", 1, "生产进度", "查询工单进度");
        host.form("MOCT02", null, null, null, String.join("\n", Host.field(Mocg04Test.SIZES, "KA010", "日期", "", "MOCKA", "0", "", ""),
                        Host.field(Mocg04Test.SIZES, "KA011", "至", "", "MOCKA", "0", "", ""),
                        Host.field(Mocg04Test.SIZES, "INVCB.CB038", "图片", "", "MOCKA", "9", "", ""),
                        Host.field(Mocg04Test.SIZES, "MOCKA.KA006", "品号", "", "MOCKA", "0", "", ""),
                        Host.field(Mocg04Test.SIZES, "INVCB.CB002", "品名", "", "MOCKA", "0", "", "")),
                "icon_open", "10,400", null);
        // Each row gives KA002, KA003 (order date), KA006 (item) and KA016 (status).
        String[][] orders = {{"0001", "20240105", "P1", "N"}, {"0002", "20240110", "P2", "N"}, {"0003", "20240111", "P1", "V"}};
        for (String[] o : orders) {
            host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA003,KA006,KA010,KA016,KA045,KA022) VALUES(?,?,?,?,?,?,?,?)",
                    "5101", o[0], o[1], o[2], "20240120", o[3], 100, "30");
        }
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB038) VALUES(?,?,?)", "P1", "帽子", "P1.png");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB038) VALUES(?,?,?)", "P2", "绣花片", "");
        // An 8x8 ARGB bitmap compressed to PNG gives the server a real image to serve as P1.png.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(host.server.files.resolve("P1.png"), png.toByteArray());
        host.saveConnection("ERP80");
    }

    /** The cells of the query grid. */
    java.util.List<String> gridCells() {
        try {
            erp80.library.erpgrid g = grid(m, 0);
            java.util.List<String> out = new java.util.ArrayList<>();
            // Rows are flattened in row-major order, so contains checks look at every cell
            // regardless of its position.
            for (int r = 0; r < g._getrows(); r++) {
                for (int c = 0; c < g._getcols(); c++) {
                    out.add(g._text(r, c));
                }
            }
            return out;
        } catch (Exception e) {
            // Checked exceptions are wrapped because this method is called inside idleUntil
            // lambdas.
            throw new RuntimeException(e);
        }
    }

    /** A tap on a row of the query grid: MOCKA_CellClick with the grid as sender (as erpgrid raises it). */
    void tap(int row) throws Exception {
        BA.senderHolder.set(grid(m, 0));
        m._mocka_cellclick(gridCell(row, 1), new com.zenbelio.lib.erppublic._ftypecancel());
    }
}
