/*
 * Exercises the shift-roster program end to end in one test. seed writes the form, table settings,
 * three employees and two rosters (P001 with employee E01, and P002) through Host before the
 * login, then the program is opened through the module host. Each step waits with idleUntil (20000
 * limit) until the screen or database shows the expected state before acting again. The steps run
 * in this order: open, page, edit, duplicate check, cancel, refresh, approve, unapprove, void,
 * print, new, delete and batch delete. Later steps rely on earlier ones; for example, the print
 * row carries the end date saved in the edit step.
 */
package com.pelrador.ams;

import static com.pelrador.Views.box;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.enabled;
import static com.pelrador.Views.gridCell;
import static com.pelrador.Views.pick;
import static com.pelrador.Views.qr;
import static com.pelrador.Views.text;
import static com.pelrador.ams.Amsg05Test.camera;
import static com.pelrador.ams.Amsg05Test.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrador.Host;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;
import com.zenbelio.lib.erppublic;

import erp80.library.erpgrid;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shift roster (AMSG07: AMSUH with its employees AMSUI) opened from the home menu through the module host. */
@RunWith(RobolectricTestRunner.class)
public class Amsg07Test {
    /**
     * Created at the start of the test, before seed writes the setup rows through it.
     */
    Host host;
    /**
     * The program the module host shows. rows() and the checks on _mrunnow and _m_isselectopen
     * read it.
     */
    amsg07 m;

    @Test
    public void shiftRosterJobs() throws Exception {
        host = new Host(0);
        // Must precede the login, because seed writes the work-number code rule, which the login
        // loads, and the saved connection.
        seed();
        host.login("U01", "pw1");
        host.open("排班", "打开");
        m = (amsg07) host.mold();

        // open both rosters from the picker
        host.click("打开");
        // The picker title counts what it lists; 1-2/2 means both seeded rosters appear before 全选
        // takes them.
        host.idleUntil(() -> dialogView("排班(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        // The position reached is not fixed here, so the pattern accepts any single digit out of
        // 2.
        host.idleUntil(() -> host.texts().toString().matches(".*排班\\(\\d/2\\).*"), 20000);
        host.toolbarMenu("首页");
        // P002, the roster with the later CreateDate, comes first.
        host.idleUntil(() -> host.texts().contains("排班(1/2)") && text(m, "UH001").equals("P002"), 20000);
        host.toolbarMenu("尾页");
        // P001 is the only roster with an AMSUI row, so its grid holds just E01.
        host.idleUntil(() -> host.texts().contains("排班(2/2)") && text(m, "UH001").equals("P001") && rows().equals("[E01]"), 20000);

        // edit and save
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        box(m, "UH003")._settext("20240130");
        host.click("保存");
        // Checking the database rather than the screen proves the save reached AMSUH.
        host.idleUntil(() -> "20240130".equals(host.db("SELECT UH003 FROM AMSUH WHERE UH001='P001'")), 20000);

        // duplicate check: the employee picker of a work number cell (AMSUI_CellRunCode) takes E01..E03;
        // E01 is in the roster already and is named, E02 and E03 are added; cancel drops the change
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改"), 20000);
        // This click happens only after _mrunnow is false and 修改 is showing again.
        host.click("修改");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        // The employee grid is the tag of the first view in _svp2, the same lookup rows() uses.
        erpgrid grid = (erpgrid) m._svp2.GetView(0).getTag();
        // Row 0 is the caption row and E01 sits in row 1, so row 2 is the empty cell below it.
        erppublic._ftypecells cell = gridCell(2, grid._getfieldsindex("UI002"));
        erppublic._ftypecancel cancel = new erppublic._ftypecancel();
        cancel.Initialize();
        // The cell handler is called directly with a fresh cancel record instead of tapping the
        // cell.
        m._amsui_cellruncode(cell, cancel);
        // 1-3/3 means the employee picker lists all three seeded employees.
        host.idleUntil(() -> dialogView("(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> dialogView("以下工号和姓名已存在") != null, 20000);
        // dialogTexts puts | after each text, so this checks that the duplicate's number and name
        // directly follow the heading. The joined text is also the failure message.
        assertTrue(dialogTexts(), dialogTexts().contains("以下工号和姓名已存在|E01 张三"));
        dialogView("OK").performClick();
        host.idleUntil(() -> rows().equals("[E01, E03, E02]"), 20000);
        host.click("放弃");
        host.idleUntil(() -> dialogView("是否放弃保存?") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> rows().equals("[E01]") && host.texts().contains("修改"), 20000);
        // Only the seeded P001 row remains, so cancelling wrote nothing.
        assertEquals("1", host.db("SELECT COUNT(*) FROM AMSUI WHERE UI001='P001'"));

        // refresh shows what the database holds now
        host.sql("ERP80", "UPDATE AMSUH SET UH003=? WHERE UH001='P002'", "20240228");
        // The update bypasses the program, so only 刷新 can bring it onto the screen; 首页 first
        // selects P002.
        host.idleUntil(() -> enabled(m._toolmenu1, "首页"), 20000);
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("排班(1/2)") && text(m, "UH001").equals("P002"), 20000);
        host.toolbarMenu("刷新");
        // Paging being enabled again is taken as the sign the refresh finished.
        host.idleUntil(() -> text(m, "UH003").equals("20240228") && m._mviewpager.getPagingEnabled(), 20000);

        // approve (on today's date), unapprove, void
        host.toolbarMenu("审核");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        // Approval must store both Y in UH005 and the logged-in user U01 in UH006.
        host.idleUntil(() -> "Y".equals(host.db("SELECT UH005 FROM AMSUH WHERE UH001='P002'")) && "U01".equals(host.db("SELECT UH006 FROM AMSUH WHERE UH001='P002'")), 20000);
        host.idleUntil(() -> text(m, "UH005").equals("Y") && m._mviewpager.getPagingEnabled(), 20000);
        // Unlike 审核 and 作废, this step clicks no confirmation dialog.
        host.toolbarMenu("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT UH005 FROM AMSUH WHERE UH001='P002'")), 20000);
        host.idleUntil(() -> text(m, "UH005").equals("N") && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("作废");
        host.idleUntil(() -> dialogView("确实") != null, 20000);
        dialogView("确实").performClick();
        host.idleUntil(() -> "V".equals(host.db("SELECT UH005 FROM AMSUH WHERE UH001='P002'")), 20000);

        // print to preview
        host.idleUntil(() -> text(m, "UH005").equals("V") && m._mviewpager.getPagingEnabled(), 20000);
        // P002 is now void, so the print runs on P001, which is the last roster.
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("排班(2/2)") && text(m, "UH001").equals("P001"), 20000);
        host.toolbarMenu("打印");
        host.idleUntil(() -> dialogView("排班单") != null, 20000);
        dialogView("排班单").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        // The row follows the SYSTF field list UH001+UH002+UH003 seeded for AMSUH, with P001's
        // saved end date.
        assertEquals("[P001, 20240101, 20240130]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // new: the number comes from the server, scanning a work number (type 80) adds the employee
        host.click("新增");
        host.idleUntil(() -> dialogView("清空") != null, 20000);
        dialogView("清空").performClick();
        // The number exists only once the server fills UH001, so the test waits for non-empty text
        // and keeps it in no.
        host.idleUntil(() -> host.texts().contains("排班(新建)") && text(m, "UH001").length() > 0, 20000);
        String no = text(m, "UH001");
        box(m, "UH002")._settext("20240301");
        box(m, "UH003")._settext("20240331");
        // 80E02 fits the seeded rule (prefix 80, type 80), giving work number E02 for the grid.
        camera(qr("80E02"));
        host.click("扫工号");
        host.idleUntil(() -> rows().equals("[E02]"), 20000);
        host.click("保存");
        // The header and the detail row must both be stored under the new number.
        host.idleUntil(() -> "20240331".equals(host.db("SELECT UH003 FROM AMSUH WHERE UH001='" + no + "'"))
                && "E02".equals(host.db("SELECT UI002 FROM AMSUI WHERE UI001='" + no + "'")), 20000);

        // delete the roster shown
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("修改") && m._mviewpager.getPagingEnabled(), 20000);
        // Removes the new roster, leaving P001 and P002 for the batch step.
        host.toolbarMenu("删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM AMSUH WHERE UH001='" + no + "'")), 20000);

        // batch delete of the rosters the picker opened
        host.idleUntil(() -> !m._mrunnow && host.texts().contains("打开"), 20000);
        host.click("打开");
        // 1-2/2 again confirms that the deleted roster is gone.
        host.idleUntil(() -> dialogView("排班(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*排班\\(\\d/2\\).*"), 20000);
        host.longPress("菜单");
        // pick asserts the item is enabled before firing it through the menu.
        pick("批量删除");
        host.idleUntil(() -> dialogView("确定") != null, 20000);
        dialogView("确定").performClick();
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM AMSUH")), 20000);
        host.server.stop();
    }

    void seed() throws Exception {
        host.user("ERP80", "Y");
        host.rights("P07", "Y");
        host.menuItem("AMSG07", 1, "排班", "调整表");
        // UH001 and UH002 are marked K, like the key fields of the punch-record form; UH005 is
        // given N, matching the seeded rows.
        host.form("AMSG07", "", ",AMSUH.UH001,AMSUH.UH002,AMSUH.UH003,AMSUH.UH005", "4,UH001,0,0,UH002,0,0,UH003,0,0,UH005,0,0",
                String.join("\n", Host.field(Amsg05Test.SIZES, "UH001", "单号", "K", "AMSUH", "0", "", ""),
                        Host.field(Amsg05Test.SIZES, "UH002", "开始", "K", "AMSUH", "0", "", ""),
                        Host.field(Amsg05Test.SIZES, "UH003", "结束", "F", "AMSUH", "0", "", ""),
                        Host.field(Amsg05Test.SIZES, "UH005", "审核", "W", "AMSUH", "0", "N", "")),
                null, "10,150", "0.7,10,60,60");
        // picker names eleven trailing SYSTS columns and blank supplies N plus ten empty strings,
        // one value for each column.
        String picker = "TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033";
        String blank = "'N','','','','','','','','','',''";
        // TS013 UH001 is the key list for AMSUH; the punch-record test clears this same column to
        // fall back on the form's key.
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034," + picker + ") VALUES(?,?,?,?,?," + blank + ")",
                "AMSUH", "1", "AMSG07", "UH001", "UH005");
        // AMSUI is table 2, linked to AMSUH through UI001. The join text lets the grid show the
        // name, department and shift captions from CMSAL, CMSAJ and CMSAI.
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS014,TS015,TS034,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033)"
                + " VALUES(?,?,?,?,?,?,'','N',?,'','','','','','','','','')", "AMSUI", "2", "AMSG07", "UI001+UI002", "AMSUH", "UI001",
                "LEFT JOIN CMSAL ON AL001=UI002 LEFT JOIN CMSAJ ON AJ001=UI004 LEFT JOIN CMSAI ON AI001=UI006");
        // Gives the employee picker, under CMSG08, the key AL001.
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034," + picker + ") VALUES(?,?,?,?,''," + blank + ")",
                "CMSAL", "1", "CMSG08", "AL001");
        // Each entry holds a field, a caption and K or F, written as SYSTU rows for AMSUI numbered
        // 1 to 6 in this order.
        String[][] cols = {{"UI002", "工号", "K"}, {"CMSAL.AL002", "姓名", "F"}, {"UI004", "部门", "F"}, {"CMSAJ.AJ002", "部门名称", "F"},
                {"UI006", "班别", "F"}, {"CMSAI.AI002", "班别名称", "F"}};
        for (int i = 0; i < cols.length; i++) {
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU004,TU003,TU017,TU005,TU006,TU013) VALUES(?,?,?,?,?,?,?,?)",
                    "AMSUI", "AMSG07", cols[i][0], cols[i][1], i + 1, "C", "20", cols[i][2]);
        }
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P07", "排班单", "3", "AMSUH", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "AMSUH", "UH001+UH002+UH003");
        host.sql("ERP80", "INSERT INTO CMSAJ(AJ001,AJ002) VALUES(?,?)", "D1", "绣花部");
        // All three employees are in department D1; only E01 is rostered yet.
        for (String[] e : new String[][] {{"E01", "张三"}, {"E02", "李四"}, {"E03", "王五"}}) {
            host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL006,AL018) VALUES(?,?,?,?)", e[0], e[1], "D1", "1");
        }
        host.sql("ERP80", "INSERT INTO AMSUH(UH001,UH002,UH003,UH005,CreateDate) VALUES(?,?,?,?,?)", "P001", "20240101", "20240131", "N", "2024-01-01 08:00:00.001");
        host.sql("ERP80", "INSERT INTO AMSUH(UH001,UH002,UH003,UH005,CreateDate) VALUES(?,?,?,?,?)", "P002", "20240201", "20240229", "N", "2024-02-01 08:00:00.001");
        host.sql("ERP80", "INSERT INTO AMSUI(UI001,UI002,UI004) VALUES(?,?,?)", "P001", "E01", "D1");
        // the barcode rule of work numbers (the login loads it; prefixes are numbers): prefix 80, type 80
        host.codeRule("80", "80");
        host.saveConnection("ERP80");
    }

    /** The work numbers in the employee grid of the roster shown. */
    String rows() {
        try {
            // Row 0 is the caption row, so the loop starts at 1.
            erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
            java.util.List<String> out = new java.util.ArrayList<>();
            for (int r = 1; r < g._getrows(); r++) {
                String t = g._textbycheck(r, g._getfieldsindex("UI002"));
                // Empty cells are skipped so a blank trailing row does not show up as an entry.
                if (t.length() > 0) out.add(t);
            }
            return out.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
