/*
 * Drives the material-issue form end to end under Robolectric against one seeded database. seed()
 * writes the menu entry, form layout, table links, document types, three work orders with their M1
 * needs, stock and two older slips before login. The test then scans orders, generates and saves
 * an issue, approves, unapproves and voids it, browses, edits, cancels, refreshes, prints, deletes
 * and batch-deletes. Each step acts through a click or toolbar menu and then polls with idleUntil,
 * because the form works asynchronously. All steps share the database, so every expected count and
 * quantity depends on the steps before it.
 */
package com.pelrador.moc;

import static com.pelrador.Views.approved;
import static com.pelrador.Views.box;
import static com.pelrador.Views.cells;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.enabled;
import static com.pelrador.Views.grid;
import static com.pelrador.Views.pick;
import static com.pelrador.Views.qr;
import static com.pelrador.Views.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.pelrador.Host;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;


import devices.CameraFrameSource;

import erp80.library.erpcombobox;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Material issue (MOCG04: MOCKI, work orders MOCKJ, issue lines MOCKK) opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class Mocg04Test {
    /** The sizes of the form's fields (see Host.field). */
    static final String SIZES = "0.3,0.6,40,20,0.01,0,0.01";

    /**
     * Assigned first in the test; seed() writes through it, so it must be set before seed() is
     * called.
     */
    Host host;
    /**
     * The form returned by host.mold() after the menu entry opens; option() reads its expansion
     * panel, so option() only works once this is assigned.
     */
    mocg04 m;

    @Test
    public void materialIssueJobs() throws Exception {
        host = new Host(0);
        // Seeding runs before login, since the login loads the barcode rule that seed() writes at
        // its end.
        seed();
        host.login("U01", "pw1");
        host.open("领料", "打开");
        m = (mocg04) host.mold();

        // new: the only issue type and its next number
        host.click("新增");
        // The expected number is today's date as yyyyMMdd followed by 001; every seeded slip
        // carries an older date, so today's sequence starts at 001.
        String no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "001";
        host.idleUntil(() -> text(m, "KI002").equals(no), 20000);
        // KI001 must hold 5401, the only issue type seed() inserts into CMSAB; 5101 there is the
        // work-order type.
        assertEquals("5401", text(m, "KI001"));

        // scan three work orders, each with its issue mode (1 full sets, 2 top-up of issued sets,
        // 3 top-up of the required quantity); then generate the issue lines
        for (int i = 1; i <= 3; i++) {
            // Index i-1 selects mode i, so order 0001 gets mode 1, 0002 mode 2 and 0003 mode 3; it
            // is set before the scan, and the KJ005 check below shows each row took it.
            option(6)._setselectedindex(i - 1);
            if (i == 1) {
                // scan (扫码): the embedded scanner reads the camera; stopped (停止扫描) after the first order
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
                // The camera source serves a QR frame of the first order's code, so this order
                // goes through the real scanner path.
                CameraFrameSource.show(qr("2051010001", 60));
                host.click("扫码");
            } else {
                // Later orders skip the camera and call the scan-result handler directly, with a
                // code ending in that order's number.
                m._zxslv_scanresult("205101000" + i, "CODE_128");
            }
            String order = "000" + i;
            // The order number appearing in KJ004 of the first grid shows the scan was resolved to
            // a work-order row.
            host.idleUntil(() -> cells(grid(m, 0), "KJ004").contains(order), 20000);
            if (i == 1) {
                // Scanning is stopped only after the first row exists, and the frame is cleared so
                // no later step sees a camera image.
                host.click("停止扫描");
                CameraFrameSource.show(null);
            }
        }
        assertEquals(Arrays.asList("1", "2", "3"), cells(grid(m, 0), "KJ005").subList(0, 3));
        // KJ006 of order 0001 is 6: 10 sets ordered (KA045) minus 4 already issued (KA021).
        assertEquals("6", cells(grid(m, 0), "KJ006").get(0));

        // usage summary of the scanned orders (MOC.aspx CreateSum) in the second grid: one line, M1
        host.toolbarMenu("生成领料表");
        // All three orders need only M1, so the summary merges them into the single row checked
        // below.
        host.idleUntil(() -> cells(grid(m, 1), "INVCB.CB002").get(0).equals("绣花线"), 20000);
        assertEquals("红", cells(grid(m, 1), "INVCB.CB003").get(0));
        assertEquals(1, cells(grid(m, 1), "INVCB.CB002").size());

        // issue lines: 10 sets of 100 with 6 open = 60; 4 sets issued need 40, 30 issued = 10; 100 - 30 = 70
        host.click("生成领料单");
        // KK012 of the third line being 0003 shows the lines of all three orders are in, in scan
        // order.
        host.idleUntil(() -> cells(grid(m, 1), "KK006").size() >= 3 && cells(grid(m, 1), "KK012").get(2).equals("0003"), 20000);
        // Per set each order needs 100 / 10 = 10 of M1, which yields the three quantities above.
        assertEquals(Arrays.asList("60", "10", "70"), cells(grid(m, 1), "KK006").subList(0, 3));

        // save: header, work orders and lines are written
        host.click("保存");
        // Save is asynchronous: first the three lines are awaited, then the work-order rows and
        // the header's department D1.
        host.idleUntil(() -> "3".equals(host.db("SELECT COUNT(*) FROM MOCKK WHERE KK001='5401' AND KK002='" + no + "'")), 20000);
        assertEquals("3", host.db("SELECT COUNT(*) FROM MOCKJ WHERE KJ001='5401' AND KJ002='" + no + "'"));
        host.idleUntil(() -> "D1".equals(host.db("SELECT KI004 FROM MOCKI WHERE KI002='" + no + "'")), 20000);
        // The next toolbar action waits until m._mrunnow is false and 修改 is back, so it is not
        // issued while the save is still running.
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);

        // approve posts the issue: issued quantities up, stock down (MOC.aspx Approved)
        host.toolbarMenu("审核");
        host.idleUntil(() -> dialogView("今天") != null, 20000);
        // The approval dialog that shows 今天 is confirmed with 确定.
        dialogView("确定").performClick();
        host.idleUntil(() -> "Y".equals(host.db("SELECT KI012 FROM MOCKI WHERE KI002='" + no + "'")), 20000);
        // Order 0001's issued M1 rises from 30 by its 60 to 90; stock falls from 500 by 60 + 10 +
        // 70 = 140 to 360.
        assertEquals("90", host.db("SELECT CAST(KB006 AS INT) FROM MOCKB WHERE KB002='0001'"));
        assertEquals("360", host.db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M1'"));
        // unapprove takes it back
        host.idleUntil(() -> "Y".equals(approved(m)), 20000);
        host.toolbarMenu("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT KI012 FROM MOCKI WHERE KI002='" + no + "'")), 20000);
        // Both values return to the seeded 30 and 500.
        assertEquals("30", host.db("SELECT CAST(KB006 AS INT) FROM MOCKB WHERE KB002='0001'"));
        assertEquals("500", host.db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M1'"));
        // void
        host.idleUntil(() -> "N".equals(approved(m)), 20000);
        host.toolbarMenu("作废");
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        // Void asks for confirmation in a dialog with a 确实 button.
        dialogView("确实").performClick();
        host.idleUntil(() -> "V".equals(host.db("SELECT KI012 FROM MOCKI WHERE KI002='" + no + "'")), 20000);

        // open the three issue slips from the picker (newest first); first and last
        host.idleUntil(() -> !m._mrunnow && "V".equals(approved(m)), 20000);
        host.click("打开");
        // The picker lists the voided new slip and the two seeded ones, hence 1-3/3.
        host.idleUntil(() -> dialogView("领料(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().toString().matches(".*领料\\(\\d/3\\).*"), 20000);
        host.toolbarMenu("首页");
        // Newest first: the first record is today's slip, the last the oldest seeded one.
        host.idleUntil(() -> host.texts().contains("领料(1/3)") && text(m, "KI002").equals(no), 20000);
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("领料(3/3)") && text(m, "KI002").equals("20240101001") && !m._mrunnow, 20000);
        // That slip's lines come from seed(): one line of 5 of M1.
        host.idleUntil(() -> cells(grid(m, 1), "KK006").contains("5"), 20000);

        // edit and save
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        // Only the date field changes; the cancel step edits the same field to show a dropped
        // change.
        box(m, "KI003")._settext("20240102");
        host.click("保存");
        host.idleUntil(() -> "20240102".equals(host.db("SELECT KI003 FROM MOCKI WHERE KI002='20240101001'")), 20000);

        // cancel drops the change
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("放弃"), 20000);
        box(m, "KI003")._settext("20240103");
        host.click("放弃");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        // After confirming 放弃 the form must be out of edit mode (m._m_isedit 0), show the saved
        // date and have navigation enabled again.
        host.idleUntil(() -> m._m_isedit == 0 && text(m, "KI003").equals("20240102") && enabled(m._toolmenu1, "首页"), 20000);
        assertEquals("20240102", host.db("SELECT KI003 FROM MOCKI WHERE KI002='20240101001'"));

        // refresh shows what the database holds now
        host.sql("ERP80", "UPDATE MOCKI SET KI003=? WHERE KI002='20240101001'", "20240104");
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "KI003").equals("20240104") && !m._mrunnow, 20000);

        // print to preview
        host.toolbarMenu("打印");
        host.idleUntil(() -> dialogView("领料单") != null, 20000);
        dialogView("领料单").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        // The preview's first row holds the three fields SYSTF lists for MOCKI in seed(): type,
        // number and the date set by the refresh.
        assertEquals("[5401, 20240101001, 20240104]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        // 返回 leaves the preview; the form's host must be on top again before the next toolbar
        // action.
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // delete the slip shown
        host.idleUntil(() -> !m._mrunnow, 20000);
        host.toolbarMenu("删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        // Deletes the oldest slip, the one still shown after printing.
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM MOCKI WHERE KI002='20240101001'")), 20000);

        // batch delete of the two slips the picker opened
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        // Two slips remain: today's voided one and the newer seeded one.
        host.idleUntil(() -> dialogView("领料(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        // m._m_isselectopen confirms the slips were opened as a selection, which the batch delete
        // acts on.
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*领料\\(\\d/2\\).*"), 20000);
        host.longPress("菜单");
        pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM MOCKI")), 20000);

        // without the camera permission the scan button says so and opens no scanner
        host.idleUntil(() -> dialogView("成功删除2笔单据!") != null, 20000);
        // The success message must be dismissed before the toolbar is used again.
        dialogView("OK").performClick();
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        // refuseCamera runs the scan toolbar handler while the camera permission is refused.
        host.refuseCamera(() -> m._toolbar1_click("CodeBar", false));
        assertEquals(true, host.dialogTexts().contains("无权限"));
        host.server.stop();
    }

    /**
     * Writes every fixture row through host; the barcode rule and the saved connection come last,
     * and login must follow it.
     */
    void seed() throws Exception {
        host.user("ERP80", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "01", "测试绣花厂", "ERP80");
        host.menuItem("MOCG04", 1, "领料", "生产领料");
        // the form: type, number, date, department, approval; the picker's columns
        host.form("MOCG04", "", ",MOCKI.KI001,MOCKI.KI002,MOCKI.KI003,MOCKI.KI012", "4,KI001,0,0,KI002,0,0,KI003,0,0,KI012,0,0",
                String.join("\n", Host.field(SIZES, "KI001", "单别", "K", "MOCKI", "0", "", ""),
                        Host.field(SIZES, "KI002", "单号", "K", "MOCKI", "0", "", ""), Host.field(SIZES, "KI003", "日期", "F", "MOCKI", "0", "", ""),
                        Host.field(SIZES, "KI004", "部门", "F", "MOCKI", "0", "", ""), Host.field(SIZES, "KI011", "类别", "R", "MOCKI", "0", "", ""),
                        Host.field(SIZES, "KI012", "审核", "R", "MOCKI", "0", "", ""), Host.field(SIZES, "INVCB.CB038", "图片", "R", "MOCKI", "9", "", "")),
                "icon_open", "10,260", "0.7,10,60,60");
        // MOCKI is the header, keyed by type plus number, with KI012 as its approval field; MOCKJ
        // and MOCKK name it as parent and link on their own type and number columns.
        host.table("MOCKI", "MOCG04", "1", "KI001+KI002", "KI012", "", "", "");
        // the open picker's settings of the header (no alias, filters or extra fields)
        host.sql("ERPSYS", "UPDATE SYSTS SET TS006='N',TS009='',TS011='',TS016='',TS019='',TS024='',TS029='',TS031='',TS033='' WHERE TS001='MOCKI'");
        host.table("MOCKJ", "MOCG04", "0", "KJ001+KJ002+KJ003+KJ004", "", "MOCKI", "KJ001,KJ002", "LEFT JOIN MOCKA ON KA001=KJ003 AND KA002=KJ004 LEFT JOIN INVCB ON INVCB.CB001=KA006 LEFT JOIN CMSAF ON AF001=KJ009");
        host.table("MOCKK", "MOCG04", "0", "KK001+KK002+KK003", "", "MOCKI", "KK001,KK002",
                "LEFT JOIN INVCB ON INVCB.CB001=KK004 LEFT JOIN INVCE ON CE001=KK004 AND CE002=KK005"
                + " LEFT JOIN MOCKB ON KB001=KK011 AND KB002=KK012 AND KB003=KK004 AND KB004=KK005 LEFT JOIN CMSAF ON AF001=KK008"
                + " LEFT JOIN CMSAT ON AT001=KK010 LEFT JOIN MOCKA ON KA001=KK011 AND KA002=KK012 LEFT JOIN INVCB AS INVCB1 ON INVCB1.CB001=MOCKA.KA006");
        // The test reads these grid columns by name, such as KJ004 to KJ006 here and KK006, KK012
        // and INVCB.CB002/CB003 in the second grid.
        host.columns("MOCKJ", "MOCG04", "", 1, "KJ003*", "KJ004*", "KJ005", "KJ006", "KJ007", "KJ008", "KJ009", "KJ010", "KJ011", "KJ012", "KJ013", "KJ014", "KJ015",
                "KJ016", "KJ017", "KJ018", "KJ019", "MOCKA.KA006", "INVCB.CB002", "INVCB.CB003", "MOCKA.KA045", "MOCKA.KA021", "CMSAF.AF002");
        host.columns("MOCKK", "MOCG04", "", 1, "KK003", "KK004*", "KK005*", "INVCB.CB002", "INVCB.CB003", "INVCE.CE003", "MOCKB.KB005", "KB005-KB006", "KK006", "KK007",
                "KK008", "CMSAF.AF002", "KK010", "CMSAT.AT002", "KK011", "KK012", "MOCKA.KA006", "INVCB1.CB002", "INVCB1.CB003", "KK015",
                "KK013", "KK020", "KK021", "KK024", "KK025");
        // The only issue type, which new fills into KI001.
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB019,AB040,AB057,AB058) VALUES(?,?,?,?,?,?,?)", "5401", "领料单", "54", "N", "Y", "", "N");
        // The work-order type that scanned codes and issue lines refer to.
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB037) VALUES(?,?,?,?)", "5101", "工单", "51", 0);
        host.sql("ERP80", "INSERT INTO CMSAE(AE001,AE002) VALUES(?,?)", "D1", "绣花部");
        // work orders 5101-0001..0003 (10 sets, 4 issued, prepared) of product P1, each needing 100 of M1 (30 issued)
        for (int i = 1; i <= 3; i++) {
            // Each order: 10 sets (KA045), 4 already issued (KA021), KA013 2.
            host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA003,KA006,KA013,KA016,KA045,KA021) VALUES(?,?,?,?,?,?,?,?)",
                    "5101", "000" + i, "20240105", "P1", "2", "N", 10, 4);
            // Each order needs 100 of M1 (KB005) with 30 issued (KB006); the approve step checks
            // KB006 of order 0001.
            host.sql("ERP80", "INSERT INTO MOCKB(KB001,KB002,KB003,KB004,KB005,KB006,KB008,KB010,KB012) VALUES(?,?,?,?,?,?,?,?,?)",
                    "5101", "000" + i, "M1", "", 100, 30, "PCS", "W1", "1");
        }
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003) VALUES(?,?,?)", "P1", "帽子", "");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB026,CB021,CB034,CB044,CB048) VALUES(?,?,?,?,?,?,?,?)", "M1", "绣花线", "红", "M", "1", "W1", "0", "0");
        host.sql("ERP80", "INSERT INTO CMSAF(AF001,AF002) VALUES(?,?)", "W1", "原料仓");
        // 500 of M1 in W1: approve takes off the 140 issued and unapprove puts it back.
        host.sql("ERP80", "INSERT INTO INVCF(CF001,CF002,CF003,CF005) VALUES(?,?,?,?)", "M1", "", "W1", 500);
        // two older issue slips of order 0001, 5 of M1 each
        for (int i = 1; i <= 2; i++) {
            String old = "2024010" + i + "001";
            // CreateDate places these before the slip made during the test, giving the picker's
            // newest-first order.
            host.sql("ERP80", "INSERT INTO MOCKI(KI001,KI002,KI003,KI004,KI012,CreateDate) VALUES(?,?,?,?,?,?)", "5401", old, "2024010" + i, "D1", "N",
                    "2024-01-0" + i + " 08:00:00.001");
            host.sql("ERP80", "INSERT INTO MOCKJ(KJ001,KJ002,KJ003,KJ004,KJ005) VALUES(?,?,?,?,?)", "5401", old, "5101", "0001", "1");
            // Each older slip issues 5 of M1 against order 0001; the last slip's grid is checked
            // for this 5.
            host.sql("ERP80", "INSERT INTO MOCKK(KK001,KK002,KK003,KK004,KK005,KK006,KK008,KK011,KK012) VALUES(?,?,?,?,?,?,?,?,?)", "5401", old,
                    "0001", "M1", "", 5, "W1", "5101", "0001");
        }
        // the print format of the slips, which U01 may use
        host.rights("P04", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P04", "领料单", "3", "MOCKI", "", "N");
        // TF016 sets the preview row's fields: type, number, date.
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "MOCKI", "KI001+KI002+KI003");
        // the barcode rule of work orders (the login loads it; prefixes are numbers): prefix 20, type 20
        host.codeRule("20", "20");
        host.saveConnection("ERP80");
    }

    /** The option box at index i of the expansion panel (6 = issue mode KJ005). */
    erpcombobox option(int i) {
        // Finds the panel index stored under Expansion in m._mobject, wraps that view of m._svp in
        // a PanelWrapper and returns the erpcombobox kept as the tag of child i; checked
        // exceptions are rethrown unchecked.
        try {
            PanelWrapper p = new PanelWrapper();
            p.setObject((ViewGroup) m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get("Expansion"))).getObject());
            return (erpcombobox) p.GetView(i).getTag();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
