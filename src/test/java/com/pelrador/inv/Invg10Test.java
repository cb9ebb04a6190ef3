package com.pelrador.inv;

import static com.pelrador.Views.approved;
import static com.pelrador.Views.box;
import static com.pelrador.Views.call;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.menu;
import static com.pelrador.Views.pick;
import static com.pelrador.Views.press;
import static com.pelrador.Views.text;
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
 * Stocktaking (INVG10): materials scanned and counted, the scans checked and merged, the count sheet made
 * from them with the book stock, saved and approved, which sets the stock to the count (INV.aspx Approved), and
 * un-approved, which puts the book stock back (UnApproved).
 */
@RunWith(RobolectricTestRunner.class)
public class Invg10Test {
    @Test
    public void countsScansMergesMakesTheSheetApprovesIntoTheStockAndUnapproves() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "N");
        host.rights("INVG10", "Y", "N", "YYYYYYYY", "", "");
        host.menuItem("INVG10", 1, "盘点", "库存盘点");
        form(host);
        host.columns("INVCX", "INVG10", "F", 0, "CX004*", "CX005*", "CX006", "CX007", "CX008", "CX011", "CX012", "CX014", "CX009", "CX015", "CX016",
                "CX018", "CX019", "CX003", "CX026", "INVCB.CB002", "INVCB.CB003", "INVCE.CE003", "INVCB.CB007", "CMSAF.AF002");
        tables(host);
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB058) VALUES(?,?,?,?)", "P17", "盘点单", "17", "N");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB007,CB034) VALUES(?,?,?,?,?)", "M001", "棉线", "白", "KG", "W01");
        host.sql("ERP80", "INSERT INTO INVCE(CE001,CE002,CE003,CE026) VALUES(?,?,?,?)", "M001", "L01", "批一", "0");
        host.sql("ERP80", "INSERT INTO CMSAF(AF001,AF002) VALUES(?,?)", "W01", "原料仓");
        host.sql("ERP80", "INSERT INTO INVCF(CF001,CF002,CF003,CF005) VALUES(?,?,?,?)", "M001", "L01", "W01", 8);
        // material labels: prefix 88 (type 13), then the item's length, the item and the lot
        host.codeRule("88", "13");
        // the picker's settings of the header table and a print format of the sheet
        host.sql("ERPSYS", "UPDATE SYSTS SET TS006='N',TS008='',TS009='',TS010='',TS011='',TS016='',TS019='',TS024='',TS029='',TS031='',TS033=''"
                + " WHERE TS001='INVCW'");
        host.rights("P10", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P10", "盘点单", "3", "INVCW", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "INVCW", "CW001+CW002+CW003");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        host.open("盘点", () -> host.mold() instanceof invg10 && host.texts().contains("新建"));
        invg10 m = (invg10) host.mold();
        host.click("新建");
        host.idleUntil(() -> value(m, "CW002").length() > 0 && call(() -> m._zxslv._getvisible()), 20000);
        assertEquals("P17", value(m, "CW001"));
        assertEquals(8 + 3, value(m, "CW002").length());

        // two labels read by the scanner (erpcodebar2 raises zxslv_ScanResult on the module; no camera is
        // registered under Robolectric, see requests/runtime-devices.md): M001 lot L01 counted 6, M001 with
        // no lot counted 4
        count(host, m, "8804M001L01", "6");
        count(host, m, "8804M001", "4");
        erpgrid scans = (erpgrid) m._svp2.GetView(0).getTag();
        assertEquals("KG", call(() -> scans._getgridtext(2, "CX014")));
        // the second one is lot L01 too: typed into the grid, it is a duplicate that the refresh merges
        scans._textmatrix(2, scans._getfieldsindex("CX005"), "L01");
        Common.CallSubNew(m.ba, m, "cmdRefresh");
        host.idleUntil(() -> texts(host.dialog()).contains("确定") && String.join("", texts(host.dialog())).contains("条盘点信息重复"), 20000);
        press(host.dialog(), "确定");
        host.idleUntil(() -> call(() -> scans._getgridtext(1, "CX012")).equals("10"), 20000);
        assertEquals("", call(() -> scans._getgridtext(2, "CX004")));

        host.click("生成盘点表");
        erpgrid sheet = (erpgrid) m._svp2.GetView(1).getTag();
        host.idleUntil(() -> call(() -> sheet._getgridtext(1, "CX004")).equals("M001"), 20000);
        assertEquals("10 8 W01", call(() -> sheet._getgridtext(1, "CX012") + " " + sheet._getgridtext(1, "CX015") + " " + sheet._getgridtext(1, "CX009")));

        host.click("保存");
        host.idleUntil(() -> host.dialog() != null && texts(host.dialog()).contains("立即审核"), 20000);
        press(host.dialog(), "立即审核");
        host.idleUntil(() -> "Y".equals(host.db("SELECT CW006 FROM INVCW WHERE CW001='P17'")), 20000);
        assertEquals("10", host.db("SELECT CW004 FROM INVCW WHERE CW001='P17'"));
        assertEquals("M001 L01 10 8", host.db("SELECT CX004||' '||CX005||' '||CX012||' '||CAST(CX015 AS INT) FROM INVCX WHERE CX001='P17' AND CX002=?",
                value(m, "CW002")));
        assertEquals("10", host.db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));

        // un-approving puts the book stock back
        host.idleUntil(() -> approved(m).equals("Y") && !host.texts().contains("正在加载..."), 20000);
        host.key(KeyEvent.KEYCODE_MENU);
        menu("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT CW006 FROM INVCW WHERE CW001='P17'")), 20000);
        assertEquals("8", host.db("SELECT CAST(CF005 AS INT) FROM INVCF WHERE CF001='M001' AND CF002='L01' AND CF003='W01'"));
        String no = value(m, "CW002");

        // refresh shows what the database holds now
        host.idleUntil(() -> approved(m).equals("N") && !host.texts().toString().contains("正在加载"), 20000);
        host.sql("ERP80", "UPDATE INVCW SET CW003=? WHERE CW002=?", "2024-03-01", no);
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "CW003").equals("2024-03-01"), 20000);

        // print to preview
        host.toolbarMenu("打印");
        host.idleUntil(() -> dialogView("盘点单") != null, 20000);
        dialogView("盘点单").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        assertEquals("[P17, " + no + ", 2024-03-01]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // void
        host.toolbarMenu("作废");
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        dialogView("确实").performClick();
        host.idleUntil(() -> "V".equals(host.db("SELECT CW006 FROM INVCW WHERE CW002=?", no)), 20000);

        // open it and two more sheets from the picker, then the first (the newest) and the last
        host.sql("ERP80", "INSERT INTO INVCW(CW001,CW002,CW003,CW006,CreateDate) VALUES(?,?,?,?,?)", "P17", "B001", "2024-01-01", "N", "2024-01-01 08:00:00.001");
        host.sql("ERP80", "INSERT INTO INVCW(CW001,CW002,CW003,CW006,CreateDate) VALUES(?,?,?,?,?)", "P17", "B002", "2024-02-01", "N", "2024-02-01 08:00:00.001");
        host.idleUntil(() -> approved(m).equals("V") && !m._mrunnow, 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("盘点单(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().toString().matches(".*盘点单\\(\\d/3\\).*"), 20000);
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("盘点单(1/3)") && value(m, "CW002").equals(no), 20000);
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("盘点单(3/3)") && value(m, "CW002").equals("B001"), 20000);

        // edit and save the last
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        box(m, "CW003")._settext("2024-01-05");
        host.click("保存");
        host.idleUntil(() -> "2024-01-05".equals(host.db("SELECT CW003 FROM INVCW WHERE CW002='B001'")), 20000);

        // cancel drops the change
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("放弃"), 20000);
        box(m, "CW003")._settext("2024-01-09");
        host.click("放弃");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().contains("修改") && text(m, "CW003").equals("2024-01-05"), 20000);
        assertEquals("2024-01-05", host.db("SELECT CW003 FROM INVCW WHERE CW002='B001'"));

        // a new sheet that keeps the fields resets only the key, status and approval ones; cancel goes back
        host.idleUntil(() -> !m._mrunnow, 20000);
        box(m, "CW004")._settext("7");
        host.toolbarMenu("新建");
        host.idleUntil(() -> dialogView("保留") != null, 20000);
        dialogView("保留").performClick();
        host.idleUntil(() -> !value(m, "CW002").equals("B001") && value(m, "CW002").length() > 0 && call(() -> m._zxslv._getvisible()), 20000);
        assertEquals("7", value(m, "CW004"));
        host.toolbarMenu("放弃");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().contains("盘点单(3/3)") && value(m, "CW002").equals("B001") && !call(() -> m._zxslv._getvisible()), 20000);

        // delete the sheet shown
        host.idleUntil(() -> !m._mrunnow, 20000);
        host.toolbarMenu("删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM INVCW WHERE CW002='B001'")), 20000);

        // batch delete of the sheets the picker opened
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("盘点单(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*盘点单\\(\\d/2\\).*"), 20000);
        host.longPress("菜单");
        pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM INVCW WHERE CW002='B002'")), 20000);

        // without the camera permission the scan button says so and starts no scanner
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("新建"), 20000);
        host.refuseCamera(() -> m._toolbar1_click("CodeBar", false));
        assertEquals("false false", m._atscancard + " " + call(() -> m._zxslv._getvisible()));
        host.server.stop();
    }

    /** A label read by the scanner, then its count typed into the quantity box. */
    static void count(Host host, invg10 m, String code, String qty) throws Exception {
        Common.CallSubNew3(m.ba, m, "zxslv_ScanResult", code, "CODE_128");
        host.idleUntil(() -> texts(host.dialog()).contains("请输入盘点数量(可算式)"), 20000);
        type(host.dialog(), qty);
        press(host.dialog(), "确定");
        host.idleUntil(() -> host.dialog() == null, 20000);
    }

    /** The stocktaking form (SYSSB): the picture, then the header fields (ScanCardTest opens it too). */
    public static void form(Host host) throws Exception {
        StringBuilder lines = new StringBuilder(Host.field(Invg03Test.SIZES, "INVCB.CB038", "INVCB.CB038", "R", "INVCB", "9", "", ""));
        for (String f : new String[] {"CW001", "CW002", "CW003", "CW004", "CW006", "CW007", "CW008"}) {
            lines.append("\n").append(Host.field(Invg03Test.SIZES, f, f, f.equals("CW001") || f.equals("CW002") ? "K" : "F", "INVCW", "0", "", ""));
        }
        host.form("INVG10", "", ",INVCW.CW001,INVCW.CW002,INVCW.CW003,INVCW.CW006", ",CW001,0,0,CW002,0,0,CW003,0,0,CW006,0,0", lines.toString(),
                "icon_open", "10,120,600", "0.7,10,80,40");
    }

    /** The stocktaking's tables (SYSTS): the header INVCW and its count lines INVCX. */
    public static void tables(Host host) throws Exception {
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034) VALUES(?,?,?,?,?)", "INVCW", "1", "INVG10", "CW001+CW002", "CW006");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS008,TS014,TS015) VALUES(?,?,?,?,?,?)", "INVCX", "0", "INVG10",
                "LEFT JOIN INVCB ON CB001=CX004", "INVCW", "CX001,CX002");
    }
}
