package com.pelrador.mps;

import static com.pelrador.Views.box;
import static com.pelrador.Views.cell;
import static com.pelrador.Views.find;
import static com.pelrador.Views.gridCell;
import static com.pelrador.Views.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import erp80.library.erpgrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Machine assignment (MPSG02): the adjustment form and picking an employee's machines. */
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
        m._cmdapproved("", false);
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), "确定") != null, 20000);
        find(ShadowDialog.getLatestDialog(), "确定").performClick();
        host.idleUntil(() -> "Y".equals(host.db("SELECT JM005 FROM MPSJM WHERE JM001=?", no)), 20000);

        // un-approve (the bottom button turns into 撤审), then delete with its confirmation
        host.idleUntil(() -> host.texts().contains("撤审"), 20000);
        host.click("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT JM005 FROM MPSJM WHERE JM001=?", no)), 20000);
        host.idleUntil(() -> host.texts().contains("修改") && !ShadowDialog.getLatestDialog().isShowing(), 20000);
        Dialog approved = ShadowDialog.getLatestDialog();
        m._cmddelete(false);
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != approved && find(ShadowDialog.getLatestDialog(), "确定") != null, 20000);
        find(ShadowDialog.getLatestDialog(), "确定").performClick();
        host.idleUntil(() -> host.db("SELECT COUNT(-1) FROM MPSJM WHERE JM001=?", no).equals("0"), 20000);
        host.server.stop();
    }

    static Host open() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "Y");
        host.menuItem("MPSG02", 1, "车台调整", "调整车台");
        host.form("MPSG02", "", ",MPSJM.JM001,MPSJM.JM002,MPSJM.JM003,MPSJM.JM005", ",JM001,0,0,JM002,0,0,JM003,0,0,JM005,0,0",
                String.join("\n", Host.field(SIZES, "JM001", "单号", "K", "MPSJM", "4", "", ""), Host.field(SIZES, "JM002", "开始日期", "E", "MPSJM", "4", "", ""),
                        Host.field(SIZES, "JM003", "结束日期", "E", "MPSJM", "4", "", ""), Host.field(SIZES, "JM005", "审核", "W", "MPSJM", "4", "N", "")),
                null, "5,200", "0.7,5,80,80");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS004,TS013) VALUES(?,?,?)", "MPSJM", "MPSG02", "JM001");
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
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.open("车台调整", "单号");
        return host;
    }
}
