package com.pelrador.moc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Material preparation (MOCG13: MOCKX, work orders MOCKY, materials MOCKB, adjustment MOCKZ) opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class Mocg13Test {
    Host host;
    mocg13 m;

    @Test
    public void materialPreparationJobs() throws Exception {
        host = new Host(0);
        seed();
        host.login("U01", "pw1");
        host.idleUntil(() -> host.texts().contains("备料"), 20000);
        host.click("备料");
        host.idleUntil(() -> host.mold() != null && host.texts().contains("打开"), 20000);
        m = (mocg13) host.mold();

        // new: the only preparation type and its next number
        host.click("新增");
        String no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "001";
        host.idleUntil(() -> text("KX002").equals(no), 20000);
        assertEquals("5C01", text("KX001"));

        // scan two work orders
        erppublic._m_codeary = new String[] {"3", "W", "1", "20"};
        for (int i = 1; i <= 2; i++) {
            m._zxslv_scanresult("W5101000" + i, "CODE_128");
            String order = "000" + i;
            host.idleUntil(() -> cells(0, "KY004").contains(order), 20000);
        }

        // usage summary (MOC.aspx CreateSum): M1 150 of which 40 in stock (short), M2 20
        menu("生成用料统计表");
        host.idleUntil(() -> cells(1, "KB003").contains("M2"), 20000);
        assertEquals(Arrays.asList("M1", "M2"), cells(1, "KB003").subList(0, 2));
        assertEquals(Arrays.asList("150", "20"), cells(1, "KB005").subList(0, 2));
        assertEquals(Arrays.asList("40", "0"), cells(1, "NoOtherStock").subList(0, 2));

        // preparation adjustment (MOC.aspx ReadyAdjust): what the stock does not cover
        menu("生成备料调整单");
        host.idleUntil(() -> cells(2, "KZ004").contains("M2"), 20000);
        assertEquals(Arrays.asList("110", "20"), cells(2, "KZ006").subList(0, 2));
        // the user takes 100 instead of 110 of M1
        erpgrid z = (erpgrid) m._svp2.GetView(2).getTag();
        z._textmatrix(1, z._getfieldsindex("KZ006"), "100");

        // save: header, work orders and adjustment lines; the materials are shown again from the orders
        host.click("保存");
        host.idleUntil(() -> "100,20".equals(db("SELECT LISTAGG(KZ006, ',') WITHIN GROUP (ORDER BY KZ004) FROM MOCKZ WHERE KZ001='5C01' AND KZ002='" + no + "'"))
                && "2".equals(db("SELECT COUNT(*) FROM MOCKY WHERE KY001='5C01' AND KY002='" + no + "'")), 20000);
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改") && cells(1, "KB003").contains("M2"), 20000);

        // purchase requisition (MOC.aspx CreatePUR) counting the stock: M1 150-40, M2 20; then the
        // preparation is approved (its work orders become prepared) and the requisition is opened.
        // (The menu never enables 生成请购单, so the command is run as its menu item runs it.)
        m._cmdcreatepur();
        host.idleUntil(() -> dialogView("是否考虑当前库存量?") != null, 20000);
        dialogView("是").performClick();
        host.idleUntil(() -> dialogView("是否立即审核此备料单？") != null, 20000);
        assertEquals("3101", db("SELECT KX006 FROM MOCKX WHERE KX002='" + no + "'"));
        assertEquals("M1 110,M2 20", db("SELECT LISTAGG(ED004||' '||CAST(ED006 AS INT), ',') WITHIN GROUP (ORDER BY ED003) FROM PURED"));
        dialogView("是").performClick();
        host.idleUntil(() -> dialogView("今天") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "Y".equals(db("SELECT KX011 FROM MOCKX WHERE KX002='" + no + "'")), 20000);
        assertEquals("2", db("SELECT MIN(KA013) FROM MOCKA"));
        host.idleUntil(() -> dialogView("是否打开生成的请购单?") != null, 20000);
        dialogView("否").performClick();

        // unapprove: the work orders are not prepared again
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("撤审"), 20000);
        host.click("撤审");
        host.idleUntil(() -> "N".equals(db("SELECT KX011 FROM MOCKX WHERE KX002='" + no + "'")), 20000);
        assertEquals("1", db("SELECT MAX(KA013) FROM MOCKA"));

        // delete: refused while the requisition exists, then done
        host.idleUntil(() -> host.texts().contains("修改"), 20000);
        menu("删除");
        host.idleUntil(() -> dialogView("取消") != null && dialogView("打开请购单") != null, 20000);
        dialogView("取消").performClick();
        assertEquals("1", db("SELECT COUNT(*) FROM MOCKX"));
        host.sql("ERP80", "DELETE FROM PURED");
        menu("删除");
        host.idleUntil(() -> dialogView("是否删除5C01-" + no + "单据资料？") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(db("SELECT COUNT(*) FROM MOCKX")), 20000);
        host.server.stop();
    }

    void seed() throws Exception {
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES(?,?,?,?,?,?)", "U01", "张三", "G01", "pw1", "Y", "E01");
        host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "01", "测试绣花厂", "ERP80");
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES(?,?,?,?,?,?,?)",
                "U01", "E01", "0", "MOCG13", 1, "备料", "生产备料");
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB015,SB004,SB005,SB006,SB010,SB016,SB017) VALUES(?,?,?,?,?,?,?,?,?)",
                "MOCG13", "0", "icon_open", "", ",MOCKX.KX001,MOCKX.KX002,MOCKX.KX010,MOCKX.KX003,MOCKX.KX005,MOCKX.KX016,MOCKX.KX006,MOCKX.KX007,MOCKX.KX011",
                "9,KX001,0,0,KX002,0,0,KX010,0,0,KX003,0,0,KX005,0,0,KX016,0,0,KX006,0,0,KX007,0,0,KX011,0,0",
                String.join("\n", field("KX001", "单别", "K", "MOCKX"), field("KX002", "单号", "K", "MOCKX"), field("KX010", "日期", "F", "MOCKX"),
                        field("KX003", "部门", "F", "MOCKX"), field("KX005", "仓库", "F", "MOCKX"), field("KX016", "方式", "F", "MOCKX"),
                        field("KX006", "请购单别", "R", "MOCKX"), field("KX007", "请购单号", "R", "MOCKX"), field("KX011", "审核", "R", "MOCKX"),
                        field("INVCB.CB038", "图片", "R", "MOCKX").replace("\t0\t图片", "\t9\t图片")), "10,260", "0.7,10,60,60");
        table("MOCKX", "1", "KX001+KX002", "KX011", "", "", "");
        table("MOCKY", "0", "KY001+KY002+KY003+KY004", "", "MOCKX", "KY001,KY002",
                "LEFT JOIN CMSAB ON AB001=KY003 LEFT JOIN MOCKA ON KA001=KY003 AND KA002=KY004 LEFT JOIN INVCB ON INVCB.CB001=KY005"
                + " LEFT JOIN INVCE ON CE001=KY005 AND CE002=KY006");
        table("MOCKZ", "0", "KZ001+KZ002+KZ004+KZ005", "", "MOCKX", "KZ001,KZ002",
                "LEFT JOIN INVCB ON INVCB.CB001=KZ004 LEFT JOIN INVCE ON CE001=KZ004 AND CE002=KZ005 LEFT JOIN CMSAF ON AF001=KZ007");
        columns("MOCKY", "KY003*", "CMSAB.AB002", "KY004*", "KY005", "INVCB.CB002", "INVCB.CB003", "KY006", "INVCE.CE003", "KY007", "KY008",
                "KY009", "KY010", "MOCKA.KA013");
        columns("MOCKZ", "KZ004*", "INVCB.CB002", "INVCB.CB003", "KZ005*", "INVCE.CE003", "KZ009", "KZ006", "CMSAF.AF002", "KZ007", "KZ008",
                "KZ010", "KZ013");
        host.sql("ERP80", "INSERT INTO CMSAA(AA011,AA013,AA125,AA129) VALUES(?,?,?,?)", "", "", "N", "N");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB058) VALUES(?,?,?,?)", "5C01", "备料单", "5C", "N");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB037) VALUES(?,?,?,?)", "5101", "工单", "51", 0);
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003) VALUES(?,?,?)", "3101", "请购单", "31");
        // approved work orders 5101-0001 (M1 100) and 0002 (M1 50, M2 20), not prepared; 40 of M1 in stock
        for (int i = 1; i <= 2; i++) {
            host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA003,KA006,KA007,KA008,KA010,KA013,KA016,KA045,KA021) VALUES(?,?,?,?,?,?,?,?,?,?,?)",
                    "5101", "000" + i, "20240105", "P1", "", "", "20240120", "1", "Y", 10, 0);
        }
        material("0001", "M1", 100);
        material("0002", "M1", 50);
        material("0002", "M2", 20);
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003) VALUES(?,?,?)", "P1", "帽子", "");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003) VALUES(?,?,?)", "M1", "绣花线", "红");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003) VALUES(?,?,?)", "M2", "衬布", "白");
        host.sql("ERP80", "INSERT INTO CMSAF(AF001,AF002) VALUES(?,?)", "W1", "原料仓");
        host.sql("ERP80", "INSERT INTO INVCF(CF001,CF002,CF003,CF005) VALUES(?,?,?,?)", "M1", "", "W1", 40);
        host.saveConnection("ERP80");
    }

    void material(String order, String item, int qty) throws Exception {
        host.sql("ERP80", "INSERT INTO MOCKB(KB001,KB002,KB003,KB004,KB005,KB006,KB008,KB010,KB012) VALUES(?,?,?,?,?,?,?,?,?)",
                "5101", order, item, "", qty, 0, "PCS", "W1", "1");
    }

    /** SYSTS: a table's keys, approval field, header table and fields linking it to the header, joins. */
    void table(String table, String main, String keys, String approved, String header, String links, String join) throws Exception {
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034,TS014,TS015,TS008,TS010) VALUES(?,?,?,?,?,?,?,?,?)",
                table, main, "MOCG13", keys, approved, header, links, join, "");
    }

    /** SYSTU: the columns of a grid of MOCG13, in order ("*": a key column, attribute K). */
    void columns(String grid, String... fields) throws Exception {
        for (int i = 0; i < fields.length; i++) {
            String f = fields[i].replace("*", "");
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU004,TU003,TU005,TU006,TU013,TU017,TU018) VALUES(?,?,?,?,?,?,?,?,?)",
                    grid, "MOCG13", f, f, "C", "20", fields[i].endsWith("*") ? "K" : "", i + 1, 1200);
        }
    }

    /** A row of the form layout (SYSSB.SB010): name, widths, height, type, attribute, grid, style, caption. */
    static String field(String name, String caption, String attrib, String grid) {
        String[] f = new String[36];
        Arrays.fill(f, "");
        f[0] = name; f[2] = "0.3"; f[3] = "0.6"; f[4] = "40"; f[6] = "20"; f[7] = "C"; f[10] = attrib;
        f[15] = grid; f[16] = "0"; f[28] = "0"; f[29] = caption; f[31] = "0.01"; f[33] = "0"; f[34] = "0.01"; f[35] = "5";
        return String.join("\t", f);
    }

    /** The option box at index i of the expansion panel (6 = issue mode KJ005). */
    erpcombobox option(int i) {
        try {
            PanelWrapper p = new PanelWrapper();
            p.setObject((ViewGroup) m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get("Expansion"))).getObject());
            return (erpcombobox) p.GetView(i).getTag();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The cells of a column of grid i (0 = work orders MOCKY, 1 = materials MOCKB, 2 = adjustment MOCKZ), rows 1 on. */
    java.util.List<String> cells(int i, String field) {
        try {
            erpgrid g = (erpgrid) m._svp2.GetView(i).getTag();
            java.util.List<String> out = new java.util.ArrayList<>();
            int c = g._getfieldsindex(field);
            for (int r = 1; r < g._getrows(); r++) {
                out.add(g._text(r, c));
            }
            return out;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    String db(String sql) {
        try {
            return host.value("ERP80", sql);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the toolbar menu (菜单) and picks the item titled title. */
    void menu(String title) throws Exception {
        host.click("菜单");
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
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static View find(View v, String text) {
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

    erpcombobox box(String name) {
        try {
            return (erpcombobox) m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get(name))).getTag();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    String text(String name) {
        try {
            return box(name)._gettext();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
