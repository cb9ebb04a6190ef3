/*
 * Drives the material-transaction screen end to end through one Host: it seeds the user, rights,
 * form layout, table settings and master rows, logs in, then clicks, scans and answers dialogs,
 * after each action polling with idleUntil until the screen or the database shows the expected
 * state. The steps build on each other, so their order matters: the document created and approved
 * first is the one un-approved, voided and refreshed, and the two documents inserted later are the
 * ones opened, printed, edited, deleted and batch-deleted. Screen values are read through the
 * Views helpers on the module m and stored rows through host.db.
 */
package com.pelrador.inv;

import static com.pelrador.Views.approved;
import static com.pelrador.Views.box;
import static com.pelrador.Views.call;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.text;
import static com.pelrador.Views.menu;
import static com.pelrador.Views.pick;
import static com.pelrador.Views.press;
import static com.pelrador.Views.texts;
import static com.pelrador.Views.type;
import static com.pelrador.Views.value;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import anywheresoftware.b4a.keywords.Common;

import com.pelrador.Host;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;

import erp80.library.erpgrid;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Material transactions (INVG05): a new document, materials scanned into lines with quantity and unit price,
 * saved and approved into the stock (INV.aspx Approved), un-approved out of it again (UnApproved) and voided
 * (Invalid).
 */
@RunWith(RobolectricTestRunner.class)
public class Invg05Test {
    @Test
    public void scansMaterialsIntoLinesApprovesIntoTheStockUnapprovesAndVoids() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "N");
        host.rights("INVG05", "Y", "N", "YYYYYYYY", "", "");
        host.menuItem("INVG05", 1, "材料交易", "材料进出");
        // CO001 and CO002 become the key fields (K below), and CO013 is the status column the
        // asserts read as Y after approval, N after un-approval and V after voiding.
        String[] fields = {"CO001", "CO002", "CO003", "CO007", "CO009", "CO011", "CO024", "CO013"};
        // the picture field first: the scan card opens over the form from its top down to the picture's bottom
        StringBuilder lines = new StringBuilder(Host.field(Invg03Test.SIZES, "INVCB.CB038", "INVCB.CB038", "R", "INVCB", "9", "", ""));
        for (String f : fields) {
            lines.append("\n").append(Host.field(Invg03Test.SIZES, f, f, f.equals("CO001") || f.equals("CO002") ? "K" : "F", "INVCO", "0", "", ""));
        }
        // The picker's column list and the name,0,0 triples that follow it name the same five
        // columns in the same order.
        host.form("INVG05", "", ",INVCO.CO001,INVCO.CO002,INVCO.CO003,INVCO.CO009,INVCO.CO013", ",CO001,0,0,CO002,0,0,CO003,0,0,CO009,0,0,CO013,0,0", lines.toString(),
                "icon_open", "10,300,600", "0.7,10,80,40");
        // CP004 and CP005 carry the star, and they are the item and the lot that a scanned label
        // fills in.
        host.columns("INVCP", "INVG05", "F", 0, "CP004*", "CP005*", "CP006", "CP007", "CP010", "CP011", "CP012", "CP009", "CP022", "INVCB.CB002",
                "INVCB.CB003", "INVCE.CE003", "INVCB.CB007", "CMSAF.AF002");
        // Registers INVCO as INVG05's header table (TS002 1) with key CO001+CO002 and status
        // column CO013; the other settings are set to N or left empty.
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033)"
                + " VALUES(?,?,?,?,?,'N','','','','','','','','','','')", "INVCO", "1", "INVG05", "CO001+CO002", "CO013");
        // INVCP is the detail table (TS002 0), joined to the item master for the INVCB columns and
        // tied to its header by CP001,CP002.
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS008,TS014,TS015) VALUES(?,?,?,?,?,?)", "INVCP", "0", "INVG05",
                "LEFT JOIN INVCB ON CB001=CP004", "INVCO", "CP001,CP002");
        // A11 is the only document type seeded, and the new document below is expected to take it
        // as CO001.
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB010,AB054,AB058) VALUES(?,?,?,?,?,?)", "A11", "材料入库", "11", "1", "0", "N");
        // W01 in CB034 is the warehouse under which the stock row INVCF is checked after approval.
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB007,CB034) VALUES(?,?,?,?,?)", "M001", "棉线", "白", "KG", "W01");
        host.sql("ERP80", "INSERT INTO INVCE(CE001,CE002,CE003) VALUES(?,?,?)", "M001", "L01", "批一");
        // The only price seeded for M001 lot L01: with the quantity 5 typed below, the line amount
        // CP011 is expected as 5 × 2.5 = 12.5.
        host.sql("ERP80", "INSERT INTO INVCX(CX004,CX005,CX011) VALUES(?,?,?)", "M001", "L01", 2.5);
        // material labels: prefix 88 (type 13), then the item's length, the item and the lot
        host.codeRule("88", "13");
        // Print format P05 on INVCO prints CO001, CO002 and CO009, which is why the preview row
        // below reads [A11, B001, N1].
        host.rights("P05", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P05", "材料单", "3", "INVCO", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "INVCO", "CO001+CO002+CO009");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        // Granted before the module opens; the new document waits for the scanner view m._zxslv to
        // become visible.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        host.open("材料交易", () -> host.mold() instanceof invg05 && host.texts().contains("新建"));
        invg05 m = (invg05) host.mold();
        host.click("新建");
        // Both conditions are needed: the number CO002 is filled in and the scan card with its
        // scanner is open.
        host.idleUntil(() -> value(m, "CO002").length() > 0 && call(() -> m._zxslv._getvisible()), 20000);
        assertEquals("A11", value(m, "CO001"));

        // the scanner reads a material label: item M001, lot L01 (erpcodebar2 raises zxslv_ScanResult on the
        // module; no camera is registered under Robolectric, see requests/runtime-devices.md)
        Common.CallSubNew3(m.ba, m, "zxslv_ScanResult", "8804M001L01", "CODE_128");
        host.idleUntil(() -> texts(host.dialog()).contains("请输入收入数量(可算式)"), 20000);
        type(host.dialog(), "5");
        press(host.dialog(), "确定");
        // The lines grid is the erpgrid kept in the tag of the pager's first view.
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        host.idleUntil(() -> call(() -> g._getgridtext(1, "CP006")).equals("5"), 20000);
        assertEquals("M001", g._getgridtext(1, "CP004"));
        // 5 × 2.5 from the seeded INVCX price.
        assertEquals("12.5", g._getgridtext(1, "CP011"));

        host.click("保存");
        // Saving offers immediate approval in a dialog, and pressing it runs the approval without
        // a second save.
        host.idleUntil(() -> host.dialog() != null && texts(host.dialog()).contains("立即审核"), 20000);
        press(host.dialog(), "立即审核");
        host.idleUntil(() -> "Y".equals(host.db("SELECT CO013 FROM INVCO WHERE CO001='A11'")), 20000);
        assertEquals("M001 L01 5", host.db("SELECT CP004||' '||CP005||' '||CP006 FROM INVCP WHERE CP001='A11' AND CP002=?",
                value(m, "CO002")));
        // The approval wrote quantity 5 into the stock of M001, lot L01, warehouse W01.
        assertEquals("5", host.db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));

        // un-approving takes the lines out of the stock again; then the document is voided
        host.idleUntil(() -> approved(m).equals("Y") && host.texts().contains("材料交易表(1/1)"), 20000);
        host.key(KeyEvent.KEYCODE_MENU);
        menu("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT CO013 FROM INVCO WHERE CO001='A11'")), 20000);
        // The row stays but goes back to 0, since no stock was seeded before this document.
        assertEquals("0", host.db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));
        host.idleUntil(() -> approved(m).equals("N") && host.texts().contains("材料交易表(1/1)"), 20000);
        host.key(KeyEvent.KEYCODE_MENU);
        menu("作废");
        host.idleUntil(() -> texts(host.dialog()).contains("确实"), 20000);
        press(host.dialog(), "确实");
        host.idleUntil(() -> "V".equals(host.db("SELECT CO013 FROM INVCO WHERE CO001='A11'")), 20000);
        // Captured now because the refresh step looks the voided document up by its number.
        String no = value(m, "CO002");

        // refresh shows what the database holds now
        host.idleUntil(() -> approved(m).equals("V") && host.texts().contains("材料交易表(1/1)"), 20000);
        // Changed behind the screen's back, so only a reload from the database can show R1.
        host.sql("ERP80", "UPDATE INVCO SET CO009=? WHERE CO002=?", "R1", no);
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "CO009").equals("R1"), 20000);

        // open two more documents from the picker (it lists no voided one), then the first and the last
        host.sql("ERP80", "INSERT INTO INVCO(CO001,CO002,CO003,CO004,CO009,CO013,CreateDate) VALUES(?,?,?,?,?,?,?)", "A11", "B001", "2024-01-01", "11", "N1", "N", "2024-01-01 08:00:00.001");
        // B002's CreateDate is a month later than B001's; the picker's progress 1-2/2 counts only
        // these two, leaving out the voided document.
        host.sql("ERP80", "INSERT INTO INVCO(CO001,CO002,CO003,CO004,CO009,CO013,CreateDate) VALUES(?,?,?,?,?,?,?)", "A11", "B002", "2024-02-01", "11", "N2", "N", "2024-02-01 08:00:00.001");
        host.click("打开");
        host.idleUntil(() -> dialogView("材料交易表(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().toString().matches(".*材料交易表\\(\\d/2\\).*"), 20000);
        host.toolbarMenu("首页");
        // The first page holds the newest, B002, and the last page B001.
        host.idleUntil(() -> host.texts().contains("材料交易表(1/2)") && value(m, "CO002").equals("B002"), 20000);
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("材料交易表(2/2)") && value(m, "CO002").equals("B001"), 20000);

        // print to preview
        host.toolbarMenu("打印");
        host.idleUntil(() -> dialogView("材料单") != null, 20000);
        dialogView("材料单").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        // Row 0 of the preview belongs to B001, the document shown when printing.
        assertEquals("[A11, B001, N1]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // edit and save the first
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        // Sets the field's text directly instead of typing into it.
        box(m, "CO009")._settext("E1");
        host.click("保存");
        host.idleUntil(() -> "E1".equals(host.db("SELECT CO009 FROM INVCO WHERE CO002='B001'")), 20000);

        // cancel drops the change
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("放弃"), 20000);
        box(m, "CO009")._settext("E2");
        host.click("放弃");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        // Cancelling reloads the saved value E1, and the database check confirms E2 was never
        // written.
        host.idleUntil(() -> host.texts().contains("修改") && text(m, "CO009").equals("E1"), 20000);
        assertEquals("E1", host.db("SELECT CO009 FROM INVCO WHERE CO002='B001'"));

        // delete the document shown
        host.toolbarMenu("删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        // Only B002 remains, hence the picker's 1-1/1 below.
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM INVCO WHERE CO002='B001'")), 20000);

        // batch delete of the documents the picker opened
        host.idleUntil(() -> host.texts().contains("打开"), 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("材料交易表(进度:1-1/1)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        // Batch delete acts on the set the picker opened, so the test waits until
        // m._m_isselectopen is true.
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().contains("材料交易表(1/1)"), 20000);
        // The long press on the menu button shows the list that offers batch delete.
        host.longPress("菜单");
        pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM INVCO WHERE CO002='B002'")), 20000);
        host.server.stop();
    }
}
