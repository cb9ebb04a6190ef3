/*
 * Drives the material-preparation form end to end under Robolectric against one seeded database.
 * After seed() and login it scans two work orders, builds the usage summary and the stock-based
 * adjustment, saves, generates a purchase requisition and approves, then unapproves and deletes.
 * It goes on to browse, edit, cancel, refresh, print, void and batch-delete, ending with a batch
 * delete that one requisition blocks. Each step acts and then polls with idleUntil, since the form
 * works asynchronously, and all steps share the database, so later expectations depend on earlier
 * steps.
 */
package com.pelrador.moc;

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

import com.pelrador.Host;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;
import com.zenbelio.lib.erppublic;

import devices.CameraFrameSource;

import erp80.library.erpgrid;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Material preparation (MOCG13: MOCKX, work orders MOCKY, materials MOCKB, adjustment MOCKZ) opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class Mocg13Test {
    /**
     * Assigned first in the test; seed() and material() write through it.
     */
    Host host;
    /**
     * The form returned by host.mold(); its grids and flags are read throughout.
     */
    mocg13 m;

    @Test
    public void materialPreparationJobs() throws Exception {
        host = new Host(0);
        seed();
        host.login("U01", "pw1");
        host.open("备料", "打开");
        m = (mocg13) host.mold();

        // new: the only preparation type and its next number
        host.click("新增");
        // Today's date as yyyyMMdd plus 001, as every seeded preparation is older.
        String no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "001";
        host.idleUntil(() -> text(m, "KX002").equals(no), 20000);
        // 5C01 is the only preparation type seeded in CMSAB.
        assertEquals("5C01", text(m, "KX001"));

        // scan two work orders: the first through the toolbar's 扫码 (the embedded scanner reads the camera),
        // stopped again (停止扫描) once it is in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // The first order goes through the real scanner path, reading the QR frame from the camera
        // source.
        CameraFrameSource.show(qr("2051010001", 60));
        host.click("扫码");
        host.idleUntil(() -> cells(grid(m, 0), "KY004").contains("0001"), 20000);
        host.click("停止扫描");
        // Cleared after stopping so no later step sees a camera image.
        CameraFrameSource.show(null);
        // the second under application type 1: the row is filled from the order just read
        erppublic._applicatype = 1;
        m._zxslv_scanresult("2051010002", "CODE_128");
        host.idleUntil(() -> cells(grid(m, 0), "KY004").contains("0002"), 20000);
        erppublic._applicatype = 0;

        // usage summary (MOC.aspx CreateSum): M1 150 of which 40 in stock (short), M2 20
        host.toolbarMenu("生成用料统计表");
        host.idleUntil(() -> cells(grid(m, 1), "KB003").contains("M2"), 20000);
        assertEquals(Arrays.asList("M1", "M2"), cells(grid(m, 1), "KB003").subList(0, 2));
        assertEquals(Arrays.asList("150", "20"), cells(grid(m, 1), "KB005").subList(0, 2));
        // M1 needs 100 + 50 = 150 over both orders and M2 needs 20; NoOtherStock shows the 40 of
        // M1 in stock and none of M2.
        assertEquals(Arrays.asList("40", "0"), cells(grid(m, 1), "NoOtherStock").subList(0, 2));

        // preparation adjustment (MOC.aspx ReadyAdjust): what the stock does not cover
        host.toolbarMenu("生成备料调整单");
        host.idleUntil(() -> cells(grid(m, 2), "KZ004").contains("M2"), 20000);
        // Need minus stock: 150 - 40 = 110 for M1 and 20 - 0 = 20 for M2.
        assertEquals(Arrays.asList("110", "20"), cells(grid(m, 2), "KZ006").subList(0, 2));
        // the user takes 100 instead of 110 of M1
        erpgrid z = (erpgrid) m._svp2.GetView(2).getTag();
        z._textmatrix(1, z._getfieldsindex("KZ006"), "100");

        // save: header, work orders and adjustment lines; the materials are shown again from the orders
        host.click("保存");
        // LISTAGG ordered by item gives M1 then M2; the edited 100 and both work-order rows must
        // be saved.
        host.idleUntil(() -> "100,20".equals(host.db("SELECT LISTAGG(KZ006, ',') WITHIN GROUP (ORDER BY KZ004) FROM MOCKZ WHERE KZ001='5C01' AND KZ002='" + no + "'"))
                && "2".equals(host.db("SELECT COUNT(*) FROM MOCKY WHERE KY001='5C01' AND KY002='" + no + "'")), 20000);
        // After save the materials grid is rebuilt from the orders, so M2 shows again.
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改") && cells(grid(m, 1), "KB003").contains("M2"), 20000);

        // purchase requisition (MOC.aspx CreatePUR) counting the stock: M1 150-40, M2 20; then the
        // preparation is approved (its work orders become prepared) and the requisition is opened.
        host.toolbarMenu("生成请购单");
        host.idleUntil(() -> dialogView("是否考虑当前库存量?") != null, 20000);
        // Answering 是 makes the requisition count the current stock.
        dialogView("是").performClick();
        host.idleUntil(() -> dialogView("是否立即审核此备料单？") != null, 20000);
        // The header already holds the requisition type 3101 when the approve question appears.
        assertEquals("3101", host.db("SELECT KX006 FROM MOCKX WHERE KX002='" + no + "'"));
        // PURED holds M1 110 (150 - 40) and M2 20, the stock-based amount rather than the edited
        // 100.
        assertEquals("M1 110,M2 20", host.db("SELECT LISTAGG(ED004||' '||CAST(ED006 AS INT), ',') WITHIN GROUP (ORDER BY ED003) FROM PURED"));
        dialogView("是").performClick();
        host.idleUntil(() -> dialogView("今天") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "Y".equals(host.db("SELECT KX011 FROM MOCKX WHERE KX002='" + no + "'")), 20000);
        // MIN(KA013) of 2 means both orders, seeded with 1, are now prepared.
        assertEquals("2", host.db("SELECT MIN(KA013) FROM MOCKA"));
        host.idleUntil(() -> dialogView("是否打开生成的请购单?") != null, 20000);
        // 否 declines opening the requisition, so the form stays on the preparation.
        dialogView("否").performClick();

        // unapprove: the work orders are not prepared again
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("撤审"), 20000);
        host.click("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT KX011 FROM MOCKX WHERE KX002='" + no + "'")), 20000);
        // MAX(KA013) of 1 means no order remains prepared.
        assertEquals("1", host.db("SELECT MAX(KA013) FROM MOCKA"));

        // delete: refused while the requisition exists, then done
        host.idleUntil(() -> host.texts().contains("修改"), 20000);
        host.toolbarMenu("删除");
        // While PURED has rows the delete is refused with a choice of 取消 or 打开请购单; 取消 keeps the
        // preparation.
        host.idleUntil(() -> dialogView("取消") != null && dialogView("打开请购单") != null, 20000);
        dialogView("取消").performClick();
        assertEquals("1", host.db("SELECT COUNT(*) FROM MOCKX WHERE KX002='" + no + "'"));
        // Removing the requisition lines lets the second delete go through.
        host.sql("ERP80", "DELETE FROM PURED");
        host.toolbarMenu("删除");
        // The confirmation names the preparation's type and number.
        host.idleUntil(() -> dialogView("是否删除5C01-" + no + "单据资料？") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM MOCKX WHERE KX002='" + no + "'")), 20000);

        // open the two older preparations from the picker (newest first); first and last
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        // Only the two seeded preparations remain, hence 1-2/2.
        host.idleUntil(() -> dialogView("备料(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().toString().matches(".*备料\\(\\d/2\\).*"), 20000);
        host.toolbarMenu("首页");
        // Newest first: the second seeded preparation, then the first.
        host.idleUntil(() -> host.texts().contains("备料(1/2)") && text(m, "KX002").equals("20240102001"), 20000);
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("备料(2/2)") && text(m, "KX002").equals("20240101001") && !m._mrunnow, 20000);

        // edit and save
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        // KX010 is the date field; the cancel step edits it again.
        box(m, "KX010")._settext("20240102");
        host.click("保存");
        host.idleUntil(() -> "20240102".equals(host.db("SELECT KX010 FROM MOCKX WHERE KX002='20240101001'")), 20000);

        // cancel drops the change
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("放弃"), 20000);
        box(m, "KX010")._settext("20240103");
        host.click("放弃");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        // After confirming 放弃 the form must be out of edit mode, show the saved date and have
        // navigation enabled again.
        host.idleUntil(() -> m._m_isedit == 0 && text(m, "KX010").equals("20240102") && enabled(m._toolmenu1, "首页"), 20000);
        assertEquals("20240102", host.db("SELECT KX010 FROM MOCKX WHERE KX002='20240101001'"));

        // refresh shows what the database holds now
        host.sql("ERP80", "UPDATE MOCKX SET KX010=? WHERE KX002='20240101001'", "20240104");
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "KX010").equals("20240104") && !m._mrunnow, 20000);

        // print to preview
        host.toolbarMenu("打印");
        host.idleUntil(() -> dialogView("备料单") != null, 20000);
        dialogView("备料单").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        // The row follows the TF016 field list KX001+KX002+KX010: type, number and the refreshed
        // date.
        assertEquals("[5C01, 20240101001, 20240104]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // void the first one
        host.idleUntil(() -> !m._mrunnow, 20000);
        host.toolbarMenu("首页");
        // Moves to the newer seeded preparation before voiding it.
        host.idleUntil(() -> host.texts().contains("备料(1/2)") && text(m, "KX002").equals("20240102001") && !m._mrunnow, 20000);
        host.toolbarMenu("作废");
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        dialogView("确实").performClick();
        host.idleUntil(() -> "V".equals(host.db("SELECT KX011 FROM MOCKX WHERE KX002='20240102001'")), 20000);

        // batch delete of the two preparations the picker opened
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        // The voided preparation is still listed, so both open again.
        host.idleUntil(() -> dialogView("备料(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*备料\\(\\d/2\\).*"), 20000);
        host.longPress("菜单");
        pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        // Both preparations are gone, leaving MOCKX empty.
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM MOCKX")), 20000);

        // without the camera permission the scan button says so and opens no scanner
        host.idleUntil(() -> dialogView("成功删除2笔单据!") != null, 20000);
        dialogView("OK").performClick();
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        // refuseCamera runs the scan toolbar handler while the camera permission is refused.
        host.refuseCamera(() -> m._toolbar1_click("CodeBar", false));
        assertEquals(true, host.dialogTexts().contains("无权限"));

        // a batch delete that leaves one: of three preparations the middle one has a purchase requisition, so
        // its delete is refused, and the form shows it
        for (int i = 3; i <= 5; i++) {
            host.sql("ERP80", "INSERT INTO MOCKX(KX001,KX002,KX010,KX011,CreateDate) VALUES(?,?,?,?,?)", "5C01", "2024010" + i + "001", "2024010" + i, "N",
                    "2024-01-0" + i + " 08:00:00.001");
        }
        // Only the middle one is linked to requisition 3101-R1, and a matching PURED row exists,
        // so its delete is refused.
        host.sql("ERP80", "UPDATE MOCKX SET KX006='3101',KX007='R1' WHERE KX002='20240104001'");
        host.sql("ERP80", "INSERT INTO PURED(ED001,ED002) VALUES(?,?)", "3101", "R1");
        // Dismisses the no-permission dialog still open from the camera step.
        dialogView("OK").performClick();
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("备料(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*备料\\(\\d/3\\).*") && !m._mrunnow, 20000);
        host.longPress("菜单");
        pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> dialogView("打开请购单") != null, 20000);
        // The refusal offers to open the requisition; 取消 declines it and the batch goes on.
        dialogView("取消").performClick();
        host.idleUntil(() -> dialogView("成功删除2笔单据,删除失败1笔!") != null, 20000);
        // Two deleted, one failed: the form keeps only the refused preparation, as the database
        // check confirms.
        host.idleUntil(() -> host.texts().contains("备料(1/1)") && text(m, "KX002").equals("20240104001") && !m._mrunnow, 20000);
        assertEquals("20240104001", host.db("SELECT LISTAGG(KX002) FROM MOCKX"));
        host.server.stop();
    }

    /**
     * Sets up the same kind of layout as the issue test, here for MOCKX with MOCKY and MOCKZ, and
     * reuses its SIZES for the fields.
     */
    void seed() throws Exception {
        host.user("ERP80", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "01", "测试绣花厂", "ERP80");
        host.menuItem("MOCG13", 1, "备料", "生产备料");
        host.form("MOCG13", "", ",MOCKX.KX001,MOCKX.KX002,MOCKX.KX010,MOCKX.KX003,MOCKX.KX005,MOCKX.KX016,MOCKX.KX006,MOCKX.KX007,MOCKX.KX011",
                "9,KX001,0,0,KX002,0,0,KX010,0,0,KX003,0,0,KX005,0,0,KX016,0,0,KX006,0,0,KX007,0,0,KX011,0,0",
                String.join("\n", Host.field(Mocg04Test.SIZES, "KX001", "单别", "K", "MOCKX", "0", "", ""),
                        Host.field(Mocg04Test.SIZES, "KX002", "单号", "K", "MOCKX", "0", "", ""), Host.field(Mocg04Test.SIZES, "KX010", "日期", "F", "MOCKX", "0", "", ""),
                        Host.field(Mocg04Test.SIZES, "KX003", "部门", "F", "MOCKX", "0", "", ""), Host.field(Mocg04Test.SIZES, "KX005", "仓库", "F", "MOCKX", "0", "", ""),
                        Host.field(Mocg04Test.SIZES, "KX016", "方式", "F", "MOCKX", "0", "", ""), Host.field(Mocg04Test.SIZES, "KX006", "请购单别", "R", "MOCKX", "0", "", ""),
                        Host.field(Mocg04Test.SIZES, "KX007", "请购单号", "R", "MOCKX", "0", "", ""), Host.field(Mocg04Test.SIZES, "KX011", "审核", "R", "MOCKX", "0", "", ""),
                        Host.field(Mocg04Test.SIZES, "INVCB.CB038", "图片", "R", "MOCKX", "9", "", "")),
                "icon_open", "10,260", "0.7,10,60,60");
        // MOCKX is the header, keyed by type plus number, with KX011 as its approval field.
        host.table("MOCKX", "MOCG13", "1", "KX001+KX002", "KX011", "", "", "");
        // the open picker's settings of the header (no alias, filters or extra fields)
        host.sql("ERPSYS", "UPDATE SYSTS SET TS006='N',TS009='',TS011='',TS016='',TS019='',TS024='',TS029='',TS031='',TS033='' WHERE TS001='MOCKX'");
        // MOCKY links to MOCKX on type and number; its joins fill the work-order and item columns.
        host.table("MOCKY", "MOCG13", "0", "KY001+KY002+KY003+KY004", "", "MOCKX", "KY001,KY002",
                "LEFT JOIN CMSAB ON AB001=KY003 LEFT JOIN MOCKA ON KA001=KY003 AND KA002=KY004 LEFT JOIN INVCB ON INVCB.CB001=KY005"
                + " LEFT JOIN INVCE ON CE001=KY005 AND CE002=KY006");
        // MOCKZ holds the adjustment lines, keyed by header plus item and the KZ005 column.
        host.table("MOCKZ", "MOCG13", "0", "KZ001+KZ002+KZ004+KZ005", "", "MOCKX", "KZ001,KZ002",
                "LEFT JOIN INVCB ON INVCB.CB001=KZ004 LEFT JOIN INVCE ON CE001=KZ004 AND CE002=KZ005 LEFT JOIN CMSAF ON AF001=KZ007");
        host.columns("MOCKY", "MOCG13", "", 1, "KY003*", "CMSAB.AB002", "KY004*", "KY005", "INVCB.CB002", "INVCB.CB003", "KY006", "INVCE.CE003", "KY007", "KY008",
                "KY009", "KY010", "MOCKA.KA013");
        host.columns("MOCKZ", "MOCG13", "", 1, "KZ004*", "INVCB.CB002", "INVCB.CB003", "KZ005*", "INVCE.CE003", "KZ009", "KZ006", "CMSAF.AF002", "KZ007", "KZ008",
                "KZ010", "KZ013");
        host.sql("ERP80", "INSERT INTO CMSAA(AA011,AA013,AA125,AA129) VALUES(?,?,?,?)", "", "", "N", "N");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB058) VALUES(?,?,?,?)", "5C01", "备料单", "5C", "N");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB037) VALUES(?,?,?,?)", "5101", "工单", "51", 0);
        // The requisition type that the generate step writes into KX006.
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003) VALUES(?,?,?)", "3101", "请购单", "31");
        // approved work orders 5101-0001 (M1 100) and 0002 (M1 50, M2 20), not prepared; 40 of M1 in stock
        for (int i = 1; i <= 2; i++) {
            // Each order is approved (KA016 Y), not yet prepared (KA013 1), 10 sets with none
            // issued.
            host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA003,KA006,KA007,KA008,KA010,KA013,KA016,KA045,KA021) VALUES(?,?,?,?,?,?,?,?,?,?,?)",
                    "5101", "000" + i, "20240105", "P1", "", "", "20240120", "1", "Y", 10, 0);
        }
        // These rows give the needs of 100 and 50 + 20 that the summary adds up.
        material("0001", "M1", 100);
        material("0002", "M1", 50);
        material("0002", "M2", 20);
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003) VALUES(?,?,?)", "P1", "帽子", "");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003) VALUES(?,?,?)", "M1", "绣花线", "红");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003) VALUES(?,?,?)", "M2", "衬布", "白");
        host.sql("ERP80", "INSERT INTO CMSAF(AF001,AF002) VALUES(?,?)", "W1", "原料仓");
        // Stock of 40 of M1 only, so M2 gets no stock deduction.
        host.sql("ERP80", "INSERT INTO INVCF(CF001,CF002,CF003,CF005) VALUES(?,?,?,?)", "M1", "", "W1", 40);
        // two older preparations, and their print format, which U01 may use
        for (int i = 1; i <= 2; i++) {
            // CreateDate places these before anything made during the test.
            host.sql("ERP80", "INSERT INTO MOCKX(KX001,KX002,KX010,KX011,CreateDate) VALUES(?,?,?,?,?)", "5C01", "2024010" + i + "001", "2024010" + i, "N",
                    "2024-01-0" + i + " 08:00:00.001");
        }
        host.rights("P13", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P13", "备料单", "3", "MOCKX", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "MOCKX", "KX001+KX002+KX010");
        // the barcode rule of work orders (the login loads it; prefixes are numbers): prefix 20, type 20
        host.codeRule("20", "20");
        host.saveConnection("ERP80");
    }

    void material(String order, String item, int qty) throws Exception {
        // Each requirement starts with 0 issued (KB006) in warehouse W1.
        host.sql("ERP80", "INSERT INTO MOCKB(KB001,KB002,KB003,KB004,KB005,KB006,KB008,KB010,KB012) VALUES(?,?,?,?,?,?,?,?,?)",
                "5101", order, item, "", qty, 0, "PCS", "W1", "1");
    }
}
