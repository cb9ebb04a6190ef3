package com.pelrador.moc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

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
        host.idleUntil(() -> host.texts().contains("生产进度"), 20000);
        host.click("生产进度");
        host.idleUntil(() -> host.mold() != null && host.texts().contains("开始查询"), 20000);
        m = (moct02) host.mold();
        host.idleUntil(() -> m._m_orderstr.length() > 0, 20000);


        // query by order date: the grid shows the work orders of the range, not the void one
        box("KA010")._settext("2024-01-01");
        box("KA011")._settext("2024-01-31");
        host.click("开始查询");
        host.idleUntil(() -> grid().contains("51010001"), 20000);
        assertTrue(grid().toString(), grid().contains("51010002") && !grid().contains("51010003") && grid().contains("已绣数量"));

        // a tap on a row shows the item's picture (INVCB.CB038 through GetImage)
        tap(2);
        host.idleUntil(() -> box("INVCB.CB038")._mimg.getBitmap() != null, 20000);
        assertEquals("P1.png", text("INVCB.CB038"));

        // export: the grid becomes an .xls in the shared folder
        host.click("菜单");
        menu("导出报表");
        host.idleUntil(() -> Files.exists(Paths.get(erppublic._sharedfolder, "导出Excel档.xls")), 20000);
        String xls = new String(Files.readAllBytes(Paths.get(erppublic._sharedfolder, "导出Excel档.xls")), "UTF-8");
        assertTrue(xls, xls.contains("<Data ss:Type=\"String\">51010002</Data>") && xls.contains("交货日期"));

        // loading an order header
        m._mloadmoc("5101", "0002", "");
        host.idleUntil(() -> text("MOCKA.KA006").equals("P2"), 20000);
        assertEquals("绣花片", text("INVCB.CB002"));
        host.server.stop();
    }

    void seed() throws Exception {
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES(?,?,?,?,?,?)", "U01", "张三", "G01", "pw1", "Y", "E01");
        host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "01", "测试绣花厂", "ERP80");
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES(?,?,?,?,?,?,?)",
                "U01", "E01", "0", "MOCT02", 1, "生产进度", "查询工单进度");
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB015,SB010,SB016) VALUES(?,?,?,?,?)", "MOCT02", "0", "icon_open",
                String.join("\n", field("KA010", "日期", "0"), field("KA011", "至", "0"), field("INVCB.CB038", "图片", "9"),
                        field("MOCKA.KA006", "品号", "0"), field("INVCB.CB002", "品名", "0")), "10,400");
        String[][] orders = {{"0001", "20240105", "P1", "N"}, {"0002", "20240110", "P2", "N"}, {"0003", "20240111", "P1", "V"}};
        for (String[] o : orders) {
            host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA003,KA006,KA010,KA016,KA045,KA022) VALUES(?,?,?,?,?,?,?,?)",
                    "5101", o[0], o[1], o[2], "20240120", o[3], 100, "30");
        }
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB038) VALUES(?,?,?)", "P1", "帽子", "P1.png");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB038) VALUES(?,?,?)", "P2", "绣花片", "");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(host.server.files.resolve("P1.png"), png.toByteArray());
        host.saveConnection("ERP80");
    }

    /** A row of the form layout (SYSSB.SB010): name, widths, height, type, grid, style, caption. */
    static String field(String name, String caption, String style) {
        String[] f = new String[36];
        Arrays.fill(f, "");
        f[0] = name; f[2] = "0.3"; f[3] = "0.6"; f[4] = "40"; f[6] = "20"; f[7] = "C"; f[15] = "MOCKA"; f[16] = "0";
        f[28] = style; f[29] = caption; f[31] = "0.01"; f[33] = "0"; f[34] = "0.01"; f[35] = "5";
        return String.join("\t", f);
    }

    erpcombobox box(String name) {
        try {
            return (erpcombobox) m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get(name))).getTag();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The cells of the query grid. */
    java.util.List<String> grid() {
        try {
            erp80.library.erpgrid g = (erp80.library.erpgrid) m._svp2.GetView(0).getTag();
            java.util.List<String> out = new java.util.ArrayList<>();
            for (int r = 0; r < g._getrows(); r++) {
                for (int c = 0; c < g._getcols(); c++) {
                    out.add(g._text(r, c));
                }
            }
            return out;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A tap on a row of the query grid: MOCKA_CellClick with the grid as sender (as erpgrid raises it). */
    void tap(int row) throws Exception {
        erp80.library.erpgrid g = (erp80.library.erpgrid) m._svp2.GetView(0).getTag();
        com.zenbelio.lib.erppublic._ftypecells cell = new com.zenbelio.lib.erppublic._ftypecells();
        cell.Initialize();
        cell.Row = row;
        cell.Col = 1;
        BA.senderHolder.set(g);
        m._mocka_cellclick(cell, new com.zenbelio.lib.erppublic._ftypecancel());
    }

    String text(String name) {
        try {
            return box(name)._gettext();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void menu(String title) {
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
}
