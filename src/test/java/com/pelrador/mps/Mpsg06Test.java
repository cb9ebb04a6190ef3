package com.pelrador.mps;

import static com.pelrador.Views.box;
import static com.pelrador.Views.dialogView;
import static com.pelrador.Views.find;
import static com.pelrador.Views.pick;
import static com.pelrador.Views.qr;
import static com.pelrador.Views.text;
import static com.pelrador.Views.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pelrador.Host;
import com.pelrador.erploadmold;
import com.pelrador.erppreview;

import devices.CameraFrameSource;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scheduling (MPSG06): work orders on machines, their staff, the working-hours sheet. */
@RunWith(RobolectricTestRunner.class)
public class Mpsg06Test {
    static final String NO = "20240115080000";

    @Test
    public void schedulesAWorkOrderStaffsTheMachineAndKeepsItsHours() throws Exception {
        Host host = open();
        mpsg06 m = (mpsg06) host.mold();
        // a new schedule for workplace W1: the machines of W1 are listed once it is saved
        host.click("新建");
        host.idleUntil(() -> host.texts().contains("保存"), 20000);
        box(m, "JK001")._settext(NO);
        box(m, "JK002")._settext("W1");
        box(m, "JK003")._settext("D1");
        box(m, "JK010")._settext("20240115");
        box(m, "JK013")._settext("S1");
        host.click("保存");
        host.idleUntil(() -> host.texts().contains("M01#:一号车") && host.texts().contains("修改"), 20000);
        assertEquals("N", host.value("ERP80", "SELECT JK007 FROM MPSJK WHERE JK001=? AND JK002='W1' AND JK003='D1'", NO));

        // schedule a work order on M01 by hand (long press on the add icon, pick it from the work orders)
        ViewGroup row = (ViewGroup) find(screen(host), "M01#:一号车").getParent();
        row.getChildAt(4).performLongClick();
        Dialog ask = dialog(host, "是否手动添加工单?");
        find(ask, "是").performClick();
        Dialog orders = dialog(host, "工单(进度:1-2/2)");
        touch((View) find(orders, "null").getParent());
        host.idleUntil(() -> host.texts().contains("5101-001"), 20000);
        assertEquals("1|ITEM1|70", host.value("ERP80", "SELECT JL005||'|'||JL008||'|'||JL010 FROM MPSJL WHERE JL001=? AND JL004='M01'"
                + " AND JL006='5101' AND JL007='001'", NO));

        // staff: the first shift's label of M01 picks an employee of the workplace
        row.getChildAt(2).performClick();
        Dialog staff = dialog(host, "选择员工信息(进度:1-1/1)");
        touch((View) find(staff, "null").getParent());
        host.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertTrue(host.texts().contains("张三"));
        assertEquals("1|E01|S1|20240115", host.value("ERP80", "SELECT JX005||'|'||JX006||'|'||JX007||'|'||JX011 FROM MPSJX WHERE JX001=?"
                + " AND JX004='M01'", NO));

        // explosion: the arrow of M01 opens and closes the machine's schedule lines; opened again, the lines are
        // filled in place and still show their schedule date
        for (int i = 0; i < 2; i++) {
            row.getChildAt(5).performClick();
            host.idleUntil(() -> ((View) find(screen(host), "5101-001").getParent()).getLayoutParams().height > 0, 20000);
            assertEquals("排单日期:2024-01-15", ((TextView) ((ViewGroup) find(screen(host), "5101-001").getParent()).getChildAt(5)).getText().toString());
            row.getChildAt(5).performClick();
            host.idleUntil(() -> ((View) find(screen(host), "5101-001").getParent()).getLayoutParams().height == 0, 20000);
        }
        View line = find(screen(host), "5101-001");

        // a tap on a schedule line opens its work order (MOCG02, a program this app does not have)
        touch((View) line.getParent());
        host.idleUntil(() -> "本系统没有程序 MOCG02".equals(ShadowToast.getTextOfLatestToast()), 20000);

        // working-hours sheet: fetch the plan of the shift (output of the day from SFCLI, the craft of the order's
        // routing step at W1, the shift's start time), then save it
        host.sql("ERP80", "INSERT INTO SFCLH(LH001,LH002,LH003,LH004,LH006) VALUES(?,?,?,?,?)", "5101", "001", "0010", "C1", "W1");
        host.sql("ERP80", "INSERT INTO CMSAT(AT001,AT002) VALUES(?,?)", "C1", "平绣");
        host.click("工时表");
        host.idleUntil(() -> host.texts().contains("抓非0数"), 20000);
        host.click("新建");
        find(dialog(host, "是否抓取排单信息?"), "确定").performClick();
        host.idleUntil(() -> host.texts().contains("ITEM1"), 20000);
        assertTrue(host.texts().contains("平绣"));
        host.click("保存");
        host.idleUntil(() -> "已成功保存".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals("M01|E01|5101|001|30|8", host.value("ERP80", "SELECT JT006||'|'||JT007||'|'||JT008||'|'||JT009||'|'||JT010||'|'||JT011"
                + " FROM MPSJT WHERE JT001=? AND JT002='W1' AND JT003='D1' AND JT005='S1'", NO));
        assertEquals("080000", host.value("ERP80", "SELECT JT016 FROM MPSJT WHERE JT001=? AND JT005='S1'", NO));

        // back closes the working-hours sheet (it stays open for editing after the save: back asks first)
        host.key(KeyEvent.KEYCODE_BACK);
        host.answer(null, "确定");
        host.idleUntil(() -> m._m_isedit == 0 && host.texts().contains("修改"), 20000);

        // a worker already on a shift that holds two workers is not added a second time (E00 is listed first)
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL005) VALUES(?,?,?)", "E00", "王二", "W1");
        for (int i = 0; i < 2; i++) {
            row.getChildAt(2).performClick();
            host.answer(null, "继续添加");
            touch((View) find(dialog(host, "选择员工信息(进度:1-2/2)"), "null").getParent());
            host.idleUntil(() -> host.texts().contains("张三,王二"), 20000);
        }
        host.idleUntil(() -> "所选员工信息已存在！".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals("1", host.value("ERP80", "SELECT COUNT(*) FROM MPSJX WHERE JX001=? AND JX006='E00'", NO));

        // scan: a tap on M02's add icon scans a work order code (type 20: order type 5101, number 002) onto M02
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraFrameSource.show(qr("205101002"));
        ViewGroup row2 = (ViewGroup) find(screen(host), "M02#:二号车").getParent();
        row2.getChildAt(4).performClick();
        host.idleUntil(() -> host.texts().contains("5101-002"), 20000);
        assertEquals("ITEM2", host.value("ERP80", "SELECT JL008 FROM MPSJL WHERE JL001=? AND JL004='M02' AND JL006='5101' AND JL007='002'", NO));

        // edit and save
        host.toolbarMenu("修改");
        host.idleUntil(() -> host.texts().contains("保存") && host.dialog() == null, 20000);
        box(m, "JK015")._settext("S1");
        host.click("保存");
        host.idleUntil(() -> "S1".equals(host.db("SELECT JK015 FROM MPSJK WHERE JK001=?", NO)) && m._m_isedit == 0, 20000);
        host.idleUntil(() -> !m._mrunnow && m._mviewpager.getPagingEnabled() && host.dialog() == null && host.texts().contains("修改"), 20000);

        // cancel drops the change
        host.toolbarMenu("修改");
        host.idleUntil(() -> host.texts().contains("放弃") && host.dialog() == null, 20000);
        box(m, "JK015")._settext("S8");
        host.click("放弃");
        host.answer(null, "确定");
        host.idleUntil(() -> m._m_isedit == 0 && text(m, "JK015").equals("S1"), 20000);
        assertEquals("S1", host.db("SELECT JK015 FROM MPSJK WHERE JK001=?", NO));

        // refresh shows what the database holds now
        host.sql("ERP80", "UPDATE MPSJK SET JK014=? WHERE JK001=?", "S1", NO);
        host.toolbarMenu("刷新");
        host.idleUntil(() -> text(m, "JK014").equals("S1") && m._mviewpager.getPagingEnabled(), 20000);

        // approve, unapprove
        host.toolbarMenu("审核");
        host.answer(null, "确定");
        host.idleUntil(() -> "Y".equals(host.db("SELECT JK007 FROM MPSJK WHERE JK001=?", NO)), 20000);
        host.idleUntil(() -> text(m, "JK007").equals("Y") && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT JK007 FROM MPSJK WHERE JK001=?", NO)), 20000);
        host.idleUntil(() -> text(m, "JK007").equals("N") && m._mviewpager.getPagingEnabled(), 20000);

        // print to preview
        host.toolbarMenu("打印");
        host.idleUntil(() -> dialogView("排单表") != null, 20000);
        dialogView("排单表").performClick();
        host.idleUntil(() -> host.top() instanceof erppreview, 20000);
        assertEquals("[" + NO + ", W1, S1]", Arrays.toString((String[]) erppreview._rows.Get(0)));
        host.click("返回");
        host.idleUntil(() -> host.top() instanceof erploadmold, 20000);

        // two more schedules: open all three from the picker, first / last
        for (String day : new String[] {"20240116", "20240117"}) {
            host.sql("ERP80", "INSERT INTO MPSJK(JK001,JK002,JK003,JK007,JK010,JK013,CreateDate) VALUES(?,?,?,?,?,?,?)", day + "080000", "W1", "D1", "N",
                    day, "S1", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) + " 08:00:00.001");
        }
        host.click("打开");
        host.idleUntil(() -> dialogView("排单(进度:1-3/3)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> host.texts().toString().matches(".*排单\\(\\d/3\\).*") && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("排单(1/3)") && m._mviewpager.getPagingEnabled(), 20000);
        String first = text(m, "JK001");
        host.toolbarMenu("尾页");
        host.idleUntil(() -> host.texts().contains("排单(3/3)") && !text(m, "JK001").equals(first) && m._mviewpager.getPagingEnabled(), 20000);
        String last = text(m, "JK001");

        // void the last one, delete the first one
        host.toolbarMenu("作废");
        host.answer(null, "确实");
        host.idleUntil(() -> "V".equals(host.db("SELECT JK007 FROM MPSJK WHERE JK001=?", last)), 20000);
        host.idleUntil(() -> text(m, "JK007").equals("V") && m._mviewpager.getPagingEnabled(), 20000);
        // (a voided schedule is unapproved back, so that the batch below holds no voided one: with one the menu may
        // take the batch for voided and keep 批量删除 off)
        host.toolbarMenu("撤审");
        host.idleUntil(() -> "N".equals(host.db("SELECT JK007 FROM MPSJK WHERE JK001=?", last)), 20000);
        host.idleUntil(() -> text(m, "JK007").equals("N") && m._mviewpager.getPagingEnabled() && !m._mrunnow, 20000);
        host.toolbarMenu("首页");
        host.idleUntil(() -> host.texts().contains("排单(1/3)") && m._mviewpager.getPagingEnabled(), 20000);
        host.toolbarMenu("删除");
        host.answer(null, "确定");
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM MPSJK WHERE JK001=?", first)), 20000);

        // batch delete of the schedules the picker opened
        host.idleUntil(() -> !m._mrunnow && m._mviewpager.getPagingEnabled() && host.texts().contains("打开"), 20000);
        host.click("打开");
        host.idleUntil(() -> dialogView("排单(进度:1-2/2)") != null, 20000);
        dialogView("全选").performClick();
        dialogView("确定").performClick();
        host.idleUntil(() -> m._m_isselectopen && host.texts().toString().matches(".*排单\\(\\d/2\\).*"), 20000);
        // (let the pager's page change, which loads the neighbour page, finish first: batch delete reads the keys of
        // the page the module points at)
        long t = System.currentTimeMillis();
        host.idleUntil(() -> System.currentTimeMillis() - t > 1500 && m._mviewpager.getPagingEnabled(), 20000);
        host.longPress("菜单");
        pick("批量删除");
        host.answer(null, "确定");
        host.idleUntil(() -> "0".equals(host.db("SELECT COUNT(*) FROM MPSJK")), 20000);
        host.server.stop();
    }

    static Host open() throws Exception {
        Host host = new Host(0);
        host.user("ERP80", "Y");
        host.menuItem("MPSG06", 1, "排单", "机台排单");
        String[][] f = {{"JK001", "单号", "K", ""}, {"JK002", "场所", "K", ""}, {"JK003", "部门", "K", ""}, {"JK010", "日期", "F", ""},
                {"JK013", "早班", "F", ""}, {"JK014", "中班", "F", ""}, {"JK015", "晚班", "F", ""}, {"JK007", "审核", "W", "N"}};
        StringBuilder fields = new StringBuilder();
        StringBuilder open = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (String[] x : f) {
            fields.append(fields.length() > 0 ? "\n" : "").append(Host.field(Mpsg02Test.SIZES, x[0], x[1], x[2], "MPSJK", "4", x[3], ""));
            open.append(",MPSJK.").append(x[0]);
            names.append(",").append(x[0]).append(",0,0");
        }
        host.form("MPSG06", "", open.toString(), names.toString(), fields.toString(), null, "5,400", "0.7,5,80,80");
        // (TS034: the approval field; TS006..TS033: what the picker of 打开 reads)
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034,TS006,TS008,TS009,TS010,TS011,TS016,TS019,TS024,TS029,TS031,TS033)"
                + " VALUES(?,?,?,?,?,'N','','','','','','','','','','')", "MPSJK", "1", "MPSG06", "JK001+JK002+JK003", "JK007");
        // the schedule's print format
        host.sql("ERPSYS", "INSERT INTO SYSTE(TE001,TE002,TE003,TE005,TE008,TE023) VALUES(?,?,?,?,?,?)", "P06", "排单表", "3", "MPSJK", "", "N");
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES(?,?)", "MPSJK", "JK001+JK002+JK014");
        host.rights("P06", "Y");
        // the barcode rule of work orders (type 20) and the order type 5101
        host.codeRule("20", "20");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003) VALUES(?,?,?)", "5101", "生产工单", "51");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS004,TS013,TS014,TS015) VALUES(?,?,?,?,?)", "MPSJL", "MPSG06",
                "JL001+JL002+JL003+JL004+JL006+JL007", "MPSJK", "JL001,JL002,JL003");
        host.sql("ERP80", "INSERT INTO CMSAG(AG001,AG002,AG004,AG020) VALUES(?,?,?,?)", "W1", "一车间", "D1", 1);
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003,AH022,AH026) VALUES(?,?,?,?,?)", "W1", "M01", "一号车", 1, "");
        host.sql("ERP80", "INSERT INTO CMSAH(AH001,AH002,AH003,AH022,AH026) VALUES(?,?,?,?,?)", "W1", "M02", "二号车", 2, "D1");
        host.sql("ERP80", "INSERT INTO AMSUA(UA001,UA002,UA003,UA022) VALUES(?,?,?,?)", "S1", "早班", "080000", "8");
        host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA006,KA045) VALUES(?,?,?,?)", "5101", "001", "ITEM1", 100);
        host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA006,KA045) VALUES(?,?,?,?)", "5101", "002", "ITEM2", 50);
        host.picker("MOCKA", "MOCG02", "KA002", "工单", "KA001,KA002", "", "KA001+KA002");
        host.picker("CMSAL", "CMSG08", "AL002", "姓名", "AL001", "", "AL001");
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL005) VALUES(?,?,?)", "E01", "张三", "W1");
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL005) VALUES(?,?,?)", "E09", "李九", "W9");
        String[][] jt = {{"JT006", "车台"}, {"CMSAH.AH003", "车台名"}, {"JT007", "工号"}, {"CMSAL.AL002", "姓名"}, {"JT008", "单别"},
                {"JT009", "工单"}, {"COPGA.GA002", "客户"}, {"MOCKA.KA040", "款号"}, {"MOCKA.KA053", "红号"}, {"MOCKA.KA006", "品号"},
                {"JT010", "产量"}, {"JT011", "工时"}, {"JT016", "备注"}, {"CMSAT.AT002", "工艺"}, {"JT021", "态度"}};
        for (int i = 0; i < jt.length; i++) {
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU004,TU003,TU005,TU006,TU017,TU018) VALUES(?,?,?,?,?,?,?,?)",
                    "MPSJT", "MPSG11", jt[i][0], jt[i][1], "C", "20", i + 1, 1200);
        }
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS004,TS008,TS013,TS015) VALUES(?,?,?,?,?)", "MPSJT", "MPSG11",
                "LEFT JOIN CMSAH ON AH002=JT006 LEFT JOIN CMSAL ON AL001=JT007 LEFT JOIN MOCKA ON KA001=JT008 AND KA002=JT009",
                "JT001+JT002+JT003+JT004+JT005+JT006+JT007+JT008+JT009", "JT001,JT002,JT003,JT004,JT005");
        host.sql("ERP80", "INSERT INTO SFCLI(LI001,LI002,LI003,LI008,LI010,LI012) VALUES(?,?,?,?,?,?)", "5101", "001", "k1", "E01", 30, "20240115");
        host.sql("ERP80", "INSERT INTO SFCLJ(LJ001,LJ002,LJ003,LJ007) VALUES(?,?,?,?)", "5101", "001", "k1", "M01");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.open("排单", "单号");
        return host;
    }

    static View screen(Host host) {
        return host.top().getWindow().getDecorView();
    }

    /** Waits for the dialog in front to show text. */
    static Dialog dialog(Host host, String text) throws Exception {
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog(), text) != null, 20000);
        return ShadowDialog.getLatestDialog();
    }
}
