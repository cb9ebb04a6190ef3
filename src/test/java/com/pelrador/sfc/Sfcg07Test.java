package com.pelrador.sfc;

import static com.pelrador.Views.box;
import static com.pelrador.Views.find;
import static com.pelrador.Views.qr;
import static com.pelrador.Views.touch;
import static com.pelrador.Views.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * sfcg07 (output scanning) opened from the home menu: codes are shown to the camera of its scan card
 * (QR pictures through devices.CameraFrameSource, the host's camera), the output lands in SFCLI/SFCLJ of
 * the stand-in: auto save, fast save and manual (edit) save, pack delete, query, export, design tape,
 * agent scanning and disabled controls, scans the system's controls refuse, a responsible employee and the deduction
 * booked for it. The barcode rules come from SYSCR through the login.
 */
@RunWith(RobolectricTestRunner.class)
public class Sfcg07Test {
    static final String ORDER = "24010001";
    /** The sizes of the form's fields (see Host.field). */
    static final String SIZES = "0.2,0.3,40,20,0.01,0.01,0.01";
    Host host;
    sfcg07 m;

    void open() throws Exception {
        host = new Host(0);
        host.user("ERP80", "Y");
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL005,AL018) VALUES(?,?,?,?)", "E01", "张三", "W01", "1");
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002,AL005,AL018) VALUES(?,?,?,?)", "E02", "李四", "W01", "1");
        host.menuItem("SFCG07", 1, "产量", "扫描员工产量信息");
        // the record's fields, and the open query that fills them (SB004 join, SB005 fields, SB006 the boxes)
        String fields = "LI001,LI002,LI003,LI004,LI005,LI006,LI007,LI008,LI009,LI010,LI011,LI012,LJ004,LJ005,LJ006,LJ007,LJ008,LJ009,"
                + "LJ010,LJ011,LJ012,LJ014,LJ015,LJ016,LJ017,LJ018,LJ019,LJ020,LJ022,LJ023,LJ024,INVCB.CB002,INVCB.CB003,INVCB.CB038,SFCLP.LP006";
        StringBuilder lines = new StringBuilder();
        StringBuilder boxes = new StringBuilder();
        for (String f : fields.split(",")) {
            boxes.append(",").append(f).append(",0,0");
            lines.append(lines.length() > 0 ? "\n" : "").append(Host.field(SIZES, f, f, "", "", "0", "", ""));
        }
        host.form("SFCG07", " LEFT JOIN SFCLG ON LG001=LI001 AND LG002=LI002 LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003"
                + " LEFT JOIN INVCB ON CB001=LJ014 LEFT JOIN SFCLP ON LP001=LI001 AND LP002=LI002 AND LP003=LJ012", "," + fields, boxes.toString(),
                lines.toString(), null, "10,100", "");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003) VALUES(?,?,?)", "5101", "生产工单", "51");
        host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA006,KA016,KA045) VALUES(?,?,?,?,?)", "5101", ORDER, "ITEM1", "N", 100);
        for (int tag = 1; tag <= 3; tag++) {
            host.sql("ERP80", "INSERT INTO SFCLP(LP001,LP002,LP003,LP005,LP006,LP007,LP010,LP020) VALUES(?,?,?,?,?,?,?,?)",
                    "5101", ORDER, tag, "红", "M", "前片", 20, "件");
        }
        host.sql("ERP80", "INSERT INTO SFCLH(LH001,LH002,LH003,LH004,LH005,LH006,LH009,LH018) VALUES(?,?,?,?,?,?,?,?)",
                "5101", ORDER, "1", "C01", "0", "W01", 100, "件");
        host.sql("ERP80", "INSERT INTO SFCLG(LG001,LG002,LG004) VALUES(?,?,?)", "5101", ORDER, 1);
        host.sql("ERP80", "INSERT INTO CMSAT(AT001,AT002) VALUES(?,?)", "C01", "绣花");
        host.sql("ERP80", "INSERT INTO CMSAG(AG001,AG002,AG013) VALUES(?,?,?)", "W01", "一车间", "0");
        host.sql("ERP80", "INSERT INTO SFCLC(LC001,LC002,LC004,LC006) VALUES(?,?,?,?)", "J01", "生产", "0", "N");
        // a repair job type that deducts (LC006) from a responsible employee
        host.sql("ERP80", "INSERT INTO SFCLC(LC001,LC002,LC004,LC006) VALUES(?,?,?,?)", "J03", "返修", "3", "Y");
        // the system's output controls (SYSTP): strict control, only planned work orders, only in the plan's order; the
        // work order's plan line, second on machine M01 (MPSJL)
        host.sql("ERPSYS", "INSERT INTO SYSTP(TP013,TP017,TP019,TP025,TP034) VALUES(?,?,?,?,?)", "Y", "Y", "Y", "N", "N");
        host.sql("ERP80", "INSERT INTO MPSJL(JL001,JL002,JL003,JL004,JL005,JL006,JL007) VALUES(?,?,?,?,?,?,?)", "P01", "0001", "1", "M01", "2",
                "5101", ORDER);
        // the employee browser (program CMSG08 on CMSAL) that picks the agent's employee
        host.picker("CMSAL", "CMSG08", "AL002", "姓名", "AL001", "", "AL001");
        // the barcode rules the login loads: a code's first two characters are its type
        for (String p : new String[] {"80", "15", "40", "30", "60", "62", "93", "94"}) {
            host.codeRule(p, p);
        }
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        // the device's back camera (the host's), allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        host.open("产量", () -> host.mold() instanceof sfcg07 && ((sfcg07) host.mold())._packagenolen >= 3
                && host.texts().contains("新建"));
        m = (sfcg07) host.mold();
    }

    void close() {
        devices.CameraFrameSource.show(null);
        host.server.stop();
    }

    /** Shows code as a QR picture to the camera (devices.CameraFrameSource) until the scan card has taken it. */
    void scan(String code) throws Exception {
        String before = label();
        show(code);
        host.idleUntil(() -> !label().equals(before), 20000);
        devices.CameraFrameSource.show(null);
    }

    void show(String code) throws Exception {
        devices.CameraFrameSource.show(qr(code));
    }

    String label() {
        return m._pannewlab.IsInitialized() ? String.valueOf(m._pannewlab.getText()) : "";
    }

    /** A new record (新增 on the toolbar) opens the scan card. */
    void startScanning() throws Exception {
        host.click("新增");
        host.idleUntil(() -> m._m_isedit == 1 && label().startsWith("请用"), 20000);
    }

    /** Taps the view showing text on the screen in front (the card's bottom bar lies under the camera's layout box). */
    void tap(String text) throws Exception {
        host.idleUntil(() -> shown(host.top().getWindow().getDecorView(), text) != null, 20000);
        shown(host.top().getWindow().getDecorView(), text).performClick();
        host.idleUntil(() -> true, 500);
    }


    /** The shown view showing text (the program in front, not one below it). */
    static View shown(View v, String text) {
        return find(v, x -> x.isShown() && x instanceof TextView && ((TextView) x).getText().toString().equals(text));
    }

    /** The rows of the open-grid browser in front (E01, E02 as CMSAL holds them). */
    static void rows(View v, java.util.List<View> out) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals("null")) {
            out.add((View) v.getParent());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            rows(((ViewGroup) v).getChildAt(i), out);
        }
    }

    int outputs() {
        return Integer.parseInt(host.db("SELECT COUNT(*) FROM SFCLI WHERE LI002=?", ORDER));
    }

    /** Scan and parse employee and tag codes; auto save (CheckSave); a repeated tag is refused. */
    void scanEmployeeAndTagAutoSave() throws Exception {
        scan("80E02");
        assertTrue(label(), label().contains("E02"));
        assertEquals("E02", m._getobjectvalue("LI008", (byte) 0));
        scan("15510108" + ORDER + "001");
        host.idleUntil(() -> label().equals("保存成功"), 20000);
        assertEquals(1, outputs());
        assertEquals("E02", host.value("ERP80", "SELECT LI008 FROM SFCLI WHERE LI002=?", ORDER));
        assertEquals("20.0000", host.value("ERP80", "SELECT LI010 FROM SFCLI WHERE LI002=?", ORDER));
        assertEquals("001", host.value("ERP80", "SELECT LJ012 FROM SFCLJ WHERE LJ002=?", ORDER));
        // the routing step's output is counted again
        assertEquals("20.0000", host.value("ERP80", "SELECT LH011 FROM SFCLH WHERE LH002=?", ORDER));
        // the same tag again is refused
        scan("15510108" + ORDER + "001");
        assertEquals(1, outputs());
    }

    /** Quantity entry and a context pick (workplace) by code go into the next saved output. */
    void typedQuantityAndPickedWorkplace() throws Exception {
        scan("62W01");
        assertEquals("W01", m._defascanlastwork);
        scan("305");
        assertEquals("5", m._getobjectvalue("LI010", (byte) 0));
        scan("15510108" + ORDER + "002");
        host.idleUntil(() -> label().equals("保存成功"), 20000);
        assertEquals(2, outputs());
        String last = " FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI002=? AND LJ012='002'";
        assertEquals("5.0000", host.value("ERP80", "SELECT LI010" + last, ORDER));
        assertEquals("W01", host.value("ERP80", "SELECT LI007" + last, ORDER));
    }

    /** The system's controls refuse a scan with their message and save nothing: an order planned after an unfinished
     *  one on its machine, then (strict control) a step's output over the previous step's. */
    void controlsRefuseScans() throws Exception {
        host.sql("ERP80", "INSERT INTO MPSJL(JL001,JL002,JL003,JL004,JL005,JL006,JL007) VALUES(?,?,?,?,?,?,?)", "P01", "0001", "1", "M01", "1",
                "5101", "24010000");
        scan("15510108" + ORDER + "003");
        host.idleUntil(() -> label().contains("号车台第1张单号为5101-24010000未完工"), 20000);
        host.sql("ERP80", "DELETE FROM MPSJL WHERE JL007='24010000'");
        host.sql("ERP80", "INSERT INTO CMSAG(AG001,AG002,AG013) VALUES(?,?,?)", "W02", "二车间", "0");
        host.sql("ERP80", "INSERT INTO SFCLH(LH001,LH002,LH003,LH004,LH005,LH006,LH009,LH018) VALUES(?,?,?,?,?,?,?,?)",
                "5101", ORDER, "2", "C01", "0", "W02", 100, "件");
        scan("62W02");
        scan("3050");
        scan("15510108" + ORDER + "003");
        host.idleUntil(() -> label().startsWith("第2步骤数超过上个步骤"), 20000);
        assertEquals(1, outputs());
        scan("62W01");
        scan("30CLS");
    }

    /** Query output (the employee's output of the day) and delete the last pack's output. */
    void queryOutputAndDeletePack() throws Exception {
        scan("40SFCT03");
        assertTrue(label(), label().contains("产量:25"));
        scan("93");
        host.idleUntil(() -> outputs() == 1, 20000);
    }

    /** Fast save: auto save handed over (自动保存 -> 保存), the job type picked by its code, a scanned tag waits on the
     *  card and 保存 writes it (CheckSave2). */
    void handOverAndFastSave() throws Exception {
        tap("自动保存");
        host.idleUntil(() -> host.texts().contains("保存") && !m._m_autosave, 20000);
        scan("15510108" + ORDER + "003");
        assertEquals(1, outputs());
        show("60J01");
        host.idleUntil(() -> value(m, "LI009").equals("J01"), 20000);
        devices.CameraFrameSource.show(null);
        tap("保存");
        host.idleUntil(() -> m._m_isedit == 1 && !m._mrunnow && outputs() == 2, 20000);
        assertEquals("20.0000", host.value("ERP80", "SELECT LI010 FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003"
                + " WHERE LI002=? AND LJ012='3' AND LI009='J01'", ORDER));
    }

    /** Temporarily disable controls (fingerprint); agent scanning for the previous step set and cleared. */
    void disableControlsAndClearAgent() throws Exception {
        devices.Fingerprint.accept = true;
        host.toolbarMenu("临时关闭管控");
        host.idleUntil(() -> m._m_allnocheck, 20000);
        // agent scanning: the employee of the previous step is picked in the employee browser (CMSG08), kept, then cleared
        host.toolbarMenu("前道代扫");
        host.answer(null, "选择被代理人");
        host.idleUntil(() -> host.dialog() != null && find(host.dialog(), "代扫工号(进度:1-2/2)") != null, 20000);
        java.util.List<View> rows = new java.util.ArrayList<>();
        rows(host.dialog(), rows);
        touch(rows.get(1));
        host.idleUntil(() -> m._m_agentworkno.equals("E02"), 20000);
        assertEquals("E02", erppublic._readini(m.ba, "AgentWorkNo", "", anywheresoftware.b4a.objects.streams.File.getDirInternal(), erppublic._appset));
        host.toolbarMenu("前道代扫");
        host.answer(null, "清空");
        assertEquals("", erppublic._readini(m.ba, "AgentWorkNo", "", anywheresoftware.b4a.objects.streams.File.getDirInternal(), erppublic._appset));
        assertFalse(m._m_agentworkno.length() > 0);
    }

    /** Publish the design tape (command code 94): fingerprint, then the work order item's file is copied to the USB disk. */
    void publishDesignTape() throws Exception {
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB038) VALUES(?,?)", "ITEM1", "ITEM1.dst");
        java.nio.file.Files.write(host.server.files.resolve("ITEM1.dst"), new byte[] {1, 2, 3});
        devices.UsbDisk.root = java.nio.file.Files.createTempDirectory("usb").toFile();
        show("94");
        host.idleUntil(() -> new java.io.File(devices.UsbDisk.root, "ITEM1.dst").exists(), 20000);
        devices.CameraFrameSource.show(null);
    }

    /** Export report 18 (CMSBB), after the scan card is stopped: the prompts are confirmed, the workbook lands in the shared folder. */
    void exportReport() throws Exception {
        host.sql("ERP80", "INSERT INTO CMSBB(BB001,BB002,BB003,BB011,BB014) VALUES(?,?,?,?,?)", "R01", "产能明细表", "18", "Y", "2");
        host.click("停止扫描");
        host.idleUntil(() -> m._m_isedit != 1 && !m._atscancard, 20000);
        host.toolbarMenu("导出报表");
        for (int i = 0; i < 5; i++) {
            host.answer(null, "确定");
        }
        host.idleUntil(() -> new java.io.File(erppublic._sharedfolder, "产能明细表.xls").exists(), 20000);
        String xls = new String(java.nio.file.Files.readAllBytes(new java.io.File(erppublic._sharedfolder, "产能明细表.xls").toPath()), "UTF-8");
        assertTrue(xls, xls.contains("Workbook") && xls.contains(ORDER));
    }

    /** A repair scanned on a tag asks for the employee responsible (the tag's earlier output) and the quantity; the
     *  saved record keeps them (CheckSave). Saved again by hand, the deduction is booked on it (subDeduct). */
    void responsibleAndDeduction() throws Exception {
        // the craft's candidates for the responsible employee (AT035) and its step controls (AT028, AT029, AT032)
        host.sql("ERP80", "UPDATE CMSAT SET AT035=?,AT028='N',AT029='N',AT032='' WHERE AT001=?", "LC004='0'", "C01");
        host.click("新增");
        host.idleUntil(() -> m._m_isedit == 1 && m._atscancard && m._m_autosave, 20000);
        show("60J03");
        host.idleUntil(() -> m._temporaryli009.equals("J03"), 20000);
        show("15510108" + ORDER + "001");
        host.idleUntil(() -> host.dialog() != null && find(host.dialog(), "选择担当人员") != null, 20000);
        devices.CameraFrameSource.show(null);
        touch(find(host.dialog(), v -> v instanceof android.widget.RadioButton && ((TextView) v).getText().toString().startsWith("李四")));
        host.answer("3", "确定");
        String rec = " FROM SFCLI LEFT JOIN SFCLJ ON LJ001=LI001 AND LJ002=LI002 AND LJ003=LI003 WHERE LI002=? AND LI009='J03'";
        // the record (SFCLI) and then its details (SFCLJ) are written
        host.idleUntil(() -> host.db("SELECT LI010" + rec, ORDER).equals("3.0000") && !host.db("SELECT LJ003" + rec, ORDER).isEmpty(), 20000);
        assertEquals("E02", host.db("SELECT LJ006" + rec, ORDER));
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()), host.db("SELECT LJ016" + rec, ORDER));
        openLinked("LI009='J03'", "3");
        tap("修改");
        host.idleUntil(() -> m._m_isedit == 2, 20000);
        tap("保存");
        host.idleUntil(() -> m._m_isedit != 2 && !host.db("SELECT LJ009" + rec, ORDER).isEmpty(), 20000);
        assertEquals("2", host.db("SELECT LJ009" + rec, ORDER));
        assertEquals("3", host.db("SELECT LJ010" + rec, ORDER));
    }

    /** Opens the output record (SFCLI) where picks, of quantity LI010, as the output query (SFCT03) links to it: a
     *  second sfcg07 shows it. Its CreateDate. */
    String openLinked(String where, String quantity) throws Exception {
        String record = host.value("ERP80", "SELECT CreateDate FROM SFCLI WHERE LI002=? AND " + where, ORDER);
        erppublic._ftypeparameter para = new erppublic._ftypeparameter();
        para.Initialize();
        para.Para1 = "9";
        para.Para3 = record;
        para.Para4 = "\b" + record;
        sfcg07 query = m;
        anywheresoftware.b4a.keywords.Common.CallSubNew3(m.ba, m._mcallback, m._meventname + "_Click", "SFCG07", para);
        host.idleUntil(() -> host.mold() != query && host.mold() instanceof sfcg07
                && value(host.mold(), "LI010").equals(quantity), 20000);
        m = (sfcg07) host.mold();
        return record;
    }

    /** Manual save: a record opened as the output query (SFCT03) links to it is edited (修改), its quantity typed,
     *  and 保存 writes it (cmdSave). */
    void editAndSave() throws Exception {
        String record = openLinked("LI010=20", "20");
        tap("修改");
        host.idleUntil(() -> m._m_isedit == 2, 20000);
        box(m, "LI010")._settext("18");
        tap("保存");
        host.idleUntil(() -> m._m_isedit != 2, 20000);
        assertEquals("18.0000", host.value("ERP80", "SELECT LI010 FROM SFCLI WHERE CreateDate=?", record));
    }

    @Test
    public void outputScanningJobs() throws Exception {
        open();
        startScanning();
        scanEmployeeAndTagAutoSave();
        typedQuantityAndPickedWorkplace();
        queryOutputAndDeletePack();
        controlsRefuseScans();
        handOverAndFastSave();
        disableControlsAndClearAgent();
        publishDesignTape();
        exportReport();
        responsibleAndDeduction();
        editAndSave();
        close();
    }
}
