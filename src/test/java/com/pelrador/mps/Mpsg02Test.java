package com.pelrador.mps;

import static com.pelrador.Views.box;
import static com.pelrador.Views.cell;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.find;
import static com.pelrador.Views.gridCell;
import static com.pelrador.Views.qr;
import static com.pelrador.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.pelrador.Host;
import com.pelrador.Views;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;
import com.zenbelio.lib.erppublic;

import devices.CameraFrameSource;

import erp80.library.erpgrid;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Machine assignment (MPSG02): the adjustment form and picking an employee's machines, then the form's jobs
 * through its menu: approve, un-approve, edit, cancel, refresh, print, delete, new with a scanned work number,
 * void, open from the picker, first/last and batch delete.
 */
@RunWith(RobolectricTestRunner.class)
public class Mpsg02Test {
    /** The sizes of the form's fields (see Host.field). */
    static final String SIZES = "0.3,0.65,40,20,0,0,0";

    @Test
    public void picksMachinesForAnEmployeeSavesApprovesAndDeletes() throws Exception {
        Host host = open();
        mpsg02 m = (mpsg02) host.mold();
        host.click("新建");
        host.idleUntil(() -> text(m, "JM001").length() > 0, 20000);
        String no = text(m, "JM001");
        box(m, "JM002")._settext("20240101");
        box(m, "JM003")._settext("20240131");

        // the employee is in row 1; the machine cell opens the picker of the machines of his workplace
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        g._textmatrix(1, g._getfieldsindex("JN002"), "E01");
        erppublic._ftypecells cell = gridCell(1, g._getfieldsindex("JN003"));
        erppublic._ftypecancel cancel = new erppublic._ftypecancel();
        cancel.Initialize();
        m._mpsjn_cellruncode(cell, cancel);
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), "(进度:1-2/2)") != null, 20000);
        Dialog d = ShadowDialog.getLatestDialog();
        find(d, "全选").performClick();
        host.idleUntil(() -> find(d, "已选2条") != null, 20000);
        find(d, "确定").performClick();
        host.idleUntil(() -> "M02".equals(cell(g, 2, "JN003")), 20000);
        assertEquals("E01", cell(g, 2, "JN002"));
        assertEquals("一号车", cell(g, 1, "CMSAH.AH003"));

        host.click("保存");
        host.idleUntil(() -> host.texts().contains("修改"), 20000);
        assertEquals("20240131", host.value("ERP80", "SELECT JM003 FROM MPSJM WHERE JM001=?", no));
        assertEquals("2", host.value("ERP80", "SELECT COUNT(-1) FROM MPSJN WHERE JN001=? AND JN002='E01'", no));
        assertEquals("1", host.value("ERP80", "SELECT COUNT(-1) FROM MPSJN WHERE JN001=? AND JN003='M02'", no));

        // approve (menu 审核): the approval date is picked, then the record is flagged JM005 = Y
        host.toolbarMenu("审核");
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), "确定") != null, 20000);
        find(ShadowDialog.getLatestDialog(), "确定").performClick();
        host.idleUntil(() -> "Y".equals(host.db("SELECT JM005 FROM MPSJM WHERE JM001=?", no)), 20000);

        // un-approve (the bottom button turns into 撤审)
        host.idleUntil(() -> host.texts().contains("撤审"), 20000);
        host.click("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT JM005 FROM MPSJM WHERE JM001=?", no)), 20000);

        // edit (修改) and save: the end date is written
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改") && m._mviewpager.getPagingEnabled(), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        box(m, "JM003")._settext("20240130");
        host.click("保存");
        host.idleUntil(() -> "20240130".equals(host.db("SELECT JM003 FROM MPSJM WHERE JM001=?", no)), 20000);

        // cancel (放弃): the change is dropped after the confirmation
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改") && m._mviewpager.getPagingEnabled(), 20000);
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("放弃"), 20000);
        box(m, "JM003")._settext("20240129");
        host.click("放弃");
        host.idleUntil(() -> dialogView("是否放弃保存?") != null, 20000);
        dialogView("确定").performClick();
        // (the cancel ends by reopening the record and giving the Back key back to the host)
        host.idleUntil(() -> host.texts().contains("修改") && text(m, "JM003").equals("20240130") && backKeyFree(), 20000);
        assertEquals("20240130", host.db("SELECT JM003 FROM MPSJM WHERE JM001=?", no));

        // refresh (刷新) shows what the database holds now
        host.sql("ERP80", "UPDATE MPSJM SET JM003=? WHERE JM001=?", "20240125", no);
        host.idleUntil(() -> !m._mrunnow, 20000);
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "JM003").equals("20240125") && m._mviewpager.getPagingEnabled(), 20000);

        // print (打印) to preview: the format 调整单 shows the record's row, 返回 goes back
        host.toolbarMenu("打印");
        host.idleUntil(() -> dialogView("调整单") != null, 20000);
        dialogView("调整单").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        assertEquals("[" + no + ", 20240101, 20240125]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // delete (删除) with its confirmation
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改") && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.db("SELECT COUNT(-1) FROM MPSJM WHERE JM001=?", no).equals("0"), 20000);
        assertEquals("0", host.db("SELECT COUNT(-1) FROM MPSJN WHERE JN001=?", no)); // its lines went with it

        // new (新增) with a scanned work number (扫工号: the camera reads 80E01, code rule prefix 80, type 80): E01 is
        // taken into the grid; saved, then voided (作废)
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("新增"), 20000);
        host.click("新增");
        host.idleUntil(() -> dialogView("清空") != null, 20000);
        dialogView("清空").performClick();
        host.idleUntil(() -> host.texts().contains("车台调整单(新建)") && text(m, "JM001").length() > 0, 20000);
        String no2 = text(m, "JM001");
        box(m, "JM002")._settext("20240201");
        box(m, "JM003")._settext("20240229");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraFrameSource.show(qr("80E01"));
        host.click("扫工号");
        host.idleUntil(() -> "E01".equals(cell(Views.grid(m, 0), 1, "JN002")), 20000);
        CameraFrameSource.show(null);
        host.click("保存");
        host.idleUntil(() -> "E01".equals(host.db("SELECT JN002 FROM MPSJN WHERE JN001=?", no2)), 20000);
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改") && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("作废");
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        dialogView("确实").performClick();
        host.idleUntil(() -> "V".equals(host.db("SELECT JM005 FROM MPSJM WHERE JM001=?", no2)), 20000);

        // open (打开) the voided record and one written meanwhile from the picker; 首页/尾页 browse them
        host.sql("ERP80", "INSERT INTO MPSJM(JM001,JM002,JM003,JM005,CreateDate,FLag) VALUES(?,?,?,?,?,?)", "X001", "20240301", "20240331", "N",
                "2024-03-01 08:00:00.001", 1);
        host.idleUntil(() -> !m._mrunnow && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("打开");
        host.idleUntil(() -> dialogView("车台调整单(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*车台调整单\\(\\d/2\\).*"), 20000);
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("车台调整单(1/2)") && text(m, "JM001").equals(no2), 20000);
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("车台调整单(2/2)") && text(m, "JM001").equals("X001"), 20000);

        // a delete that finds the record gone (deleted meanwhile elsewhere) says so and keeps it in the list
        host.sql("ERP80", "DELETE FROM MPSJM WHERE JM001=?", "X001");
        host.toolbarMenu("删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> dialogView("删除失败") != null, 20000);
        dialogView("OK").performClick();
        assertTrue(host.texts().contains("车台调整单(2/2)"));
        host.sql("ERP80", "INSERT INTO MPSJM(JM001,JM002,JM003,JM005,CreateDate,FLag) VALUES(?,?,?,?,?,?)", "X001", "20240301", "20240331", "N",
                "2024-03-01 08:00:00.001", 1);

        // batch delete (批量删除) of both: browsing dropped the picker's selection, so the picker opens both again; a
        // a long press on 菜单 shows the batch titles
        host.idleUntil(() -> !m._mrunnow && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("打开");
        host.idleUntil(() -> dialogView("车台调整单(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*车台调整单\\(\\d/2\\).*"), 20000);
        host.longPress("菜单");
        Views.pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM MPSJM")), 20000);

        // 返回 in the toolbar while a new record is open: after the confirmation the program closes
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("新增"), 20000);
        host.click("新增");
        host.idleUntil(() -> dialogView("清空") != null, 20000);
        dialogView("清空").performClick();
        host.idleUntil(() -> m._m_isedit == 1 && !m._mrunnow && text(m, "JM001").length() > 0, 20000);
        host.click("返回");
        host.idleUntil(() -> dialogView("是否放弃保存?") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> host.mold() == null, 20000);
        host.server.stop();
    }

    /** Whether the program in front has given the Back key back to the module host (SetKeyEvent ""). */
    static boolean backKeyFree() {
        return ((erploadmold._moldentry) erploadmold._molds.Get(erploadmold._molds.getSize() - 1)).KeyEvent.isEmpty();
    }

    static Host open() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "Y");
        host.menuItem("MPSG02", 1, "车台调整", "调整车台");
        host.form("MPSG02", "", ",MPSJM.JM001,MPSJM.JM002,MPSJM.JM003,MPSJM.JM005", ",JM001,0,0,JM002,0,0,JM003,0,0,JM005,0,0",
                String.join("\n", Host.field(SIZES, "JM001", "单号", "K", "MPSJM", "4", "", ""), Host.field(SIZES, "JM002", "开始日期", "E", "MPSJM", "4", "", ""),
                        Host.field(SIZES, "JM003", "结束日期", "E", "MPSJM", "4", "", ""), Host.field(SIZES, "JM005", "审核", "W", "MPSJM", "4", "N", "")),
                null, "5,200", "0.7,5,80,80");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS004,TS013,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033,TS034)"
                + " VALUES(?,?,?,'N','','','','','','','','','','','')", "MPSJM", "MPSG02", "JM001");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS004,TS008,TS010,TS013,TS014,TS015) VALUES(?,?,?,?,?,?,?)", "MPSJN", "MPSG02",
                "LEFT JOIN CMSAL ON AL001=JN002 LEFT JOIN CMSAJ ON AJ001=AL006 LEFT JOIN CMSAH ON AH002=JN003", "JN002", "JN001+JN002+JN003", "MPSJM", "JN001");
        String[][] cols = {{"JN002", "工号"}, {"CMSAL.AL002", "姓名"}, {"CMSAL.AL006", "部门"},
                {"CMSAJ.AJ002", "部门名"}, {"JN003", "车台"}, {"CMSAH.AH003", "车台名"}};
        for (int i = 0; i < cols.length; i++) {
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU004,TU003,TU005,TU006,TU017,TU018) VALUES(?,?,?,?,?,?,?,?)",
                    "MPSJN", "MPSG02", cols[i][0], cols[i][1], "C", "20", i + 1, 1200);
        }
        // the machine picker (open grid CMSG05/CMSAH): what it lists and what it gives back per chosen row
        host.picker("CMSAH", "CMSG05", "AH002", "车台", "AH002", "SELECT AH002,AH003 FROM CMSAH WHERE CreateDate=?", "AH002");
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL005) VALUES(?,?,?)", "E01", "张三", "W1");
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003) VALUES(?,?,?)", "W1", "M01", "一号车");
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003) VALUES(?,?,?)", "W1", "M02", "二号车");
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003) VALUES(?,?,?)", "W2", "M09", "九号车");
        // the print format of the adjustment, which U01 may use; the barcode rule of work numbers: prefix 80, type 80
        host.rights("P02", "Y");
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P02", "调整单", "3", "MPSJM", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "MPSJM", "JM001+JM002+JM003");
        host.codeRule("80", "80");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.open("车台调整", "单号");
        return host;
    }
}
