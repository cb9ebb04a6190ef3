package com.pelrador.mps;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Machine assignment (MPSG02): the adjustment form and picking an employee's machines. */
@RunWith(RobolectricTestRunner.class)
public class Mpsg02Test {
    @Test
    public void picksMachinesForAnEmployeeSavesApprovesAndDeletes() throws Exception {
        Host host = open();
        mpsg02 m = (mpsg02) host.mold();
        host.click("新建");
        host.idleUntil(() -> text(m, "JM001").length() > 0, 20000);
        String no = text(m, "JM001");
        combo(m, "JM002")._settext("20240101");
        combo(m, "JM003")._settext("20240131");

        // the employee is in row 1; the machine cell opens the picker of the machines of his workplace
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        g._textmatrix(1, g._getfieldsindex("JN002"), "E01");
        erppublic._ftypecells cell = new erppublic._ftypecells();
        cell.Initialize();
        cell.Row = 1;
        cell.Col = g._getfieldsindex("JN003");
        erppublic._ftypecancel cancel = new erppublic._ftypecancel();
        cancel.Initialize();
        m._mpsjn_cellruncode(cell, cancel);
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), "(进度:1-2/2)") != null, 20000);
        Dialog d = ShadowDialog.getLatestDialog();
        find(d, "全选").performClick();
        host.idleUntil(() -> find(d, "已选2条") != null, 20000);
        find(d, "确定").performClick();
        host.idleUntil(() -> "M02".equals(textAt(g, 2, "JN003")), 20000);
        assertEquals("E01", textAt(g, 2, "JN002"));
        assertEquals("一号车", textAt(g, 1, "CMSAH.AH003"));

        host.click("保存");
        host.idleUntil(() -> host.texts().contains("修改"), 20000);
        assertEquals("20240131", host.value("ERP80", "SELECT JM003 FROM MPSJM WHERE JM001=?", no));
        assertEquals("2", host.value("ERP80", "SELECT COUNT(-1) FROM MPSJN WHERE JN001=? AND JN002='E01'", no));
        assertEquals("1", host.value("ERP80", "SELECT COUNT(-1) FROM MPSJN WHERE JN001=? AND JN003='M02'", no));

        // approve (menu 审核): the approval date is picked, then the record is flagged JM005 = Y
        m._cmdapproved("", false);
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), "确定") != null, 20000);
        find(ShadowDialog.getLatestDialog(), "确定").performClick();
        host.idleUntil(() -> "Y".equals(value(host, "SELECT JM005 FROM MPSJM WHERE JM001=?", no)), 20000);

        // un-approve (the bottom button turns into 撤审), then delete with its confirmation
        host.idleUntil(() -> host.texts().contains("撤审"), 20000);
        host.click("撤审");
        host.idleUntil(() -> "N".equals(value(host, "SELECT JM005 FROM MPSJM WHERE JM001=?", no)), 20000);
        host.idleUntil(() -> host.texts().contains("修改") && !ShadowDialog.getLatestDialog().isShowing(), 20000);
        Dialog approved = ShadowDialog.getLatestDialog();
        m._cmddelete(false);
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != approved && find(ShadowDialog.getLatestDialog(), "确定") != null, 20000);
        find(ShadowDialog.getLatestDialog(), "确定").performClick();
        host.idleUntil(() -> value(host, "SELECT COUNT(-1) FROM MPSJM WHERE JM001=?", no).equals("0"), 20000);
        host.server.stop();
    }

    static Host open() throws Exception {
        Host host = new Host(0);
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES(?,?,?,?,?,?)", "U01", "张三", "G01", "pw1", "Y", "E01");
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES(?,?,?,?,?,?,?)",
                "U01", "E01", "0", "MPSG02", 1, "车台调整", "调整车台");
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB004,SB005,SB006,SB010,SB016,SB017) VALUES(?,?,?,?,?,?,?,?)",
                "MPSG02", "0", "", ",MPSJM.JM001,MPSJM.JM002,MPSJM.JM003,MPSJM.JM005", ",JM001,0,0,JM002,0,0,JM003,0,0,JM005,0,0",
                field("JM001", "单号", "K", "") + "\n" + field("JM002", "开始日期", "E", "") + "\n" + field("JM003", "结束日期", "E", "")
                + "\n" + field("JM005", "审核", "W", "N"), "5,200", "0.7,5,80,80");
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
        host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU004,TU003,TU005,TU006,TU012,TU017,TU018) VALUES(?,?,?,?,?,?,?,?,?)",
                "CMSAH", "CMSG05", "AH002", "车台", "C", "20", "Y", 1, 1200);
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS006,TS008,TS009,TS010,TS011,TS013,TS016,TS019,TS024,TS029,TS031,TS033,TS034)"
                + " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", "CMSAH", "1", "CMSG05", "N", "", "", "AH002",
                "SELECT AH002,AH003 FROM CMSAH WHERE CreateDate=?", "AH002", "CMSAH", "", "", "", "", "", "");
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL005) VALUES(?,?,?)", "E01", "张三", "W1");
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003) VALUES(?,?,?)", "W1", "M01", "一号车");
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003) VALUES(?,?,?)", "W1", "M02", "二号车");
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003) VALUES(?,?,?)", "W2", "M09", "九号车");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.idleUntil(() -> host.texts().contains("车台调整"), 20000);
        host.click("车台调整");
        host.idleUntil(() -> host.mold() != null && host.texts().contains("单号"), 20000);
        return host;
    }

    /** A text field of the SYSSB layout (an SB010 line of 36 TAB-separated parts). */
    static String field(String name, String caption, String attrib, String value) {
        String[] f = new String[36];
        java.util.Arrays.fill(f, "");
        f[0] = name; f[2] = "0.3"; f[3] = "0.65"; f[4] = "40"; f[6] = "20"; f[7] = "C"; f[9] = value; f[10] = attrib;
        f[15] = "MPSJM"; f[16] = "0"; f[28] = "4"; f[29] = caption; f[31] = "0"; f[33] = "0"; f[34] = "0"; f[35] = "5";
        return String.join("\t", f);
    }

    static erpcombobox combo(mpsg02 m, String name) {
        return (erpcombobox) m._svp.GetView((int) BA.ObjectToNumber(m._mobject.Get(name))).getTag();
    }

    static String text(mpsg02 m, String name) {
        try {
            return combo(m, name)._gettext();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String textAt(erpgrid g, int row, String field) {
        try {
            return g._text(row, g._getfieldsindex(field));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String value(Host host, String sql, Object... args) {
        try {
            return host.value("ERP80", sql, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static View find(Dialog d, String text) {
        return find(d.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
