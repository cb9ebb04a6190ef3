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

/** Material issue (MOCG04: MOCKI, work orders MOCKJ, issue lines MOCKK) opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class Mocg04Test {
    Host host;
    mocg04 m;

    @Test
    public void materialIssueJobs() throws Exception {
        host = new Host(0);
        seed();
        host.login("U01", "pw1");
        host.idleUntil(() -> host.texts().contains("领料"), 20000);
        host.click("领料");
        host.idleUntil(() -> host.mold() != null && host.texts().contains("打开"), 20000);
        m = (mocg04) host.mold();

        // new: the only issue type and its next number
        host.click("新增");
        String no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "001";
        host.idleUntil(() -> text("KI002").equals(no), 20000);
        assertEquals("5401", text("KI001"));

        // scan three work orders, each with its issue mode (1 full sets, 2 top-up of issued sets,
        // 3 top-up of the required quantity); then generate the issue lines
        erppublic._m_codeary = new String[] {"3", "W", "1", "20"};
        for (int i = 1; i <= 3; i++) {
            option(6)._setselectedindex(i - 1);
            m._zxslv_scanresult("W5101000" + i, "CODE_128");
            String order = "000" + i;
            host.idleUntil(() -> cells(0, "KJ004").contains(order), 20000);
        }
        assertEquals(Arrays.asList("1", "2", "3"), cells(0, "KJ005").subList(0, 3));
        assertEquals("6", cells(0, "KJ006").get(0));

        // usage summary of the scanned orders (MOC.aspx CreateSum) in the second grid: one line, M1
        menu("生成领料表");
        host.idleUntil(() -> cells(1, "INVCB.CB002").get(0).equals("绣花线"), 20000);
        assertEquals("红", cells(1, "INVCB.CB003").get(0));
        assertEquals(1, cells(1, "INVCB.CB002").size());

        // issue lines: 10 sets of 100 with 6 open = 60; 4 sets issued need 40, 30 issued = 10; 100 - 30 = 70
        host.click("生成领料单");
        host.idleUntil(() -> cells(1, "KK006").size() >= 3 && cells(1, "KK012").get(2).equals("0003"), 20000);
        assertEquals(Arrays.asList("60", "10", "70"), cells(1, "KK006").subList(0, 3));

        // save: header, work orders and lines are written
        host.click("保存");
        host.idleUntil(() -> "3".equals(db("SELECT COUNT(*) FROM MOCKK WHERE KK001='5401' AND KK002='" + no + "'")), 20000);
        assertEquals("3", db("SELECT COUNT(*) FROM MOCKJ WHERE KJ001='5401' AND KJ002='" + no + "'"));
        host.idleUntil(() -> "D1".equals(db("SELECT KI004 FROM MOCKI WHERE KI002='" + no + "'")), 20000);
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);

        // approve posts the issue: issued quantities up, stock down (MOC.aspx Approved)
        menu("审核");
        host.idleUntil(() -> dialogView("今天") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "Y".equals(db("SELECT KI012 FROM MOCKI WHERE KI002='" + no + "'")), 20000);
        assertEquals("90", db("SELECT CAST(KB006 AS INT) FROM MOCKB WHERE KB002='0001'"));
        assertEquals("360", db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M1'"));
        // unapprove takes it back
        host.idleUntil(() -> "Y".equals(m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get("Approved"))).getTag()), 20000);
        menu("撤审");
        host.idleUntil(() -> "N".equals(db("SELECT KI012 FROM MOCKI WHERE KI002='" + no + "'")), 20000);
        assertEquals("30", db("SELECT CAST(KB006 AS INT) FROM MOCKB WHERE KB002='0001'"));
        assertEquals("500", db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M1'"));
        // void
        host.idleUntil(() -> "N".equals(m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get("Approved"))).getTag()), 20000);
        menu("作废");
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        dialogView("确实").performClick();
        host.idleUntil(() -> "V".equals(db("SELECT KI012 FROM MOCKI WHERE KI002='" + no + "'")), 20000);
        host.server.stop();
    }

    void seed() throws Exception {
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES(?,?,?,?,?,?)", "U01", "张三", "G01", "pw1", "Y", "E01");
        host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "01", "测试绣花厂", "ERP80");
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES(?,?,?,?,?,?,?)",
                "U01", "E01", "0", "MOCG04", 1, "领料", "生产领料");
        // the form: type, number, date, department, approval; the picker's columns
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB015,SB004,SB005,SB006,SB010,SB016,SB017) VALUES(?,?,?,?,?,?,?,?,?)",
                "MOCG04", "0", "icon_open", "", ",MOCKI.KI001,MOCKI.KI002,MOCKI.KI003,MOCKI.KI012", "4,KI001,0,0,KI002,0,0,KI003,0,0,KI012,0,0",
                String.join("\n", field("KI001", "单别", "K", "MOCKI"), field("KI002", "单号", "K", "MOCKI"), field("KI003", "日期", "F", "MOCKI"),
                        field("KI004", "部门", "F", "MOCKI"), field("KI011", "类别", "R", "MOCKI"), field("KI012", "审核", "R", "MOCKI"), field("INVCB.CB038", "图片", "R", "MOCKI").replace("\t0\t图片", "\t9\t图片")), "10,260", "0.7,10,60,60");
        table("MOCKI", "1", "KI001+KI002", "KI012", "", "", "");
        table("MOCKJ", "0", "KJ001+KJ002+KJ003+KJ004", "", "MOCKI", "KJ001,KJ002", "LEFT JOIN MOCKA ON KA001=KJ003 AND KA002=KJ004 LEFT JOIN INVCB ON INVCB.CB001=KA006 LEFT JOIN CMSAF ON AF001=KJ009");
        table("MOCKK", "0", "KK001+KK002+KK003", "", "MOCKI", "KK001,KK002",
                "LEFT JOIN INVCB ON INVCB.CB001=KK004 LEFT JOIN INVCE ON CE001=KK004 AND CE002=KK005"
                + " LEFT JOIN MOCKB ON KB001=KK011 AND KB002=KK012 AND KB003=KK004 AND KB004=KK005 LEFT JOIN CMSAF ON AF001=KK008"
                + " LEFT JOIN CMSAT ON AT001=KK010 LEFT JOIN MOCKA ON KA001=KK011 AND KA002=KK012 LEFT JOIN INVCB AS INVCB1 ON INVCB1.CB001=MOCKA.KA006");
        columns("MOCKJ", "KJ003*", "KJ004*", "KJ005", "KJ006", "KJ007", "KJ008", "KJ009", "KJ010", "KJ011", "KJ012", "KJ013", "KJ014", "KJ015",
                "KJ016", "KJ017", "KJ018", "KJ019", "MOCKA.KA006", "INVCB.CB002", "INVCB.CB003", "MOCKA.KA045", "MOCKA.KA021", "CMSAF.AF002");
        columns("MOCKK", "KK003", "KK004*", "KK005*", "INVCB.CB002", "INVCB.CB003", "INVCE.CE003", "MOCKB.KB005", "KB005-KB006", "KK006", "KK007",
                "KK008", "CMSAF.AF002", "KK010", "CMSAT.AT002", "KK011", "KK012", "MOCKA.KA006", "INVCB1.CB002", "INVCB1.CB003", "KK015",
                "KK013", "KK020", "KK021", "KK024", "KK025");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB019,AB040,AB057,AB058) VALUES(?,?,?,?,?,?,?)", "5401", "领料单", "54", "N", "Y", "", "N");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB037) VALUES(?,?,?,?)", "5101", "工单", "51", 0);
        host.sql("ERP80", "INSERT INTO CMSAE(AE001,AE002) VALUES(?,?)", "D1", "绣花部");
        // work orders 5101-0001..0003 (10 sets, 4 issued, prepared) of product P1, each needing 100 of M1 (30 issued)
        for (int i = 1; i <= 3; i++) {
            host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA003,KA006,KA013,KA016,KA045,KA021) VALUES(?,?,?,?,?,?,?,?)",
                    "5101", "000" + i, "20240105", "P1", "2", "N", 10, 4);
            host.sql("ERP80", "INSERT INTO MOCKB(KB001,KB002,KB003,KB004,KB005,KB006,KB008,KB010,KB012) VALUES(?,?,?,?,?,?,?,?,?)",
                    "5101", "000" + i, "M1", "", 100, 30, "PCS", "W1", "1");
        }
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003) VALUES(?,?,?)", "P1", "帽子", "");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB026,CB021,CB034,CB044,CB048) VALUES(?,?,?,?,?,?,?,?)", "M1", "绣花线", "红", "M", "1", "W1", "0", "0");
        host.sql("ERP80", "INSERT INTO CMSAF(AF001,AF002) VALUES(?,?)", "W1", "原料仓");
        host.sql("ERP80", "INSERT INTO INVCF(CF001,CF002,CF003,CF005) VALUES(?,?,?,?)", "M1", "", "W1", 500);
        host.saveConnection("ERP80");
    }

    /** SYSTS: a table's keys, approval field, header table and fields linking it to the header, joins. */
    void table(String table, String main, String keys, String approved, String header, String links, String join) throws Exception {
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034,TS014,TS015,TS008,TS010) VALUES(?,?,?,?,?,?,?,?,?)",
                table, main, "MOCG04", keys, approved, header, links, join, "");
    }

    /** SYSTU: the columns of a grid of MOCG04, in order ("*": a key column, attribute K). */
    void columns(String grid, String... fields) throws Exception {
        for (int i = 0; i < fields.length; i++) {
            String f = fields[i].replace("*", "");
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU004,TU003,TU005,TU006,TU013,TU017,TU018) VALUES(?,?,?,?,?,?,?,?,?)",
                    grid, "MOCG04", f, f, "C", "20", fields[i].endsWith("*") ? "K" : "", i + 1, 1200);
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

    /** The cells of a column of grid i (0 = work orders MOCKJ, 1 = issue lines MOCKK), rows 1 on. */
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
