package com.pelrador.cop;

import static com.pelrador.Views.cellNamed;
import static com.pelrador.Views.gridCell;
import static com.pelrador.Views.rows;
import static com.pelrador.Views.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import anywheresoftware.b4a.BA;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import erp80.library.erpgrid;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Order progress (COPT01) opened from the home menu: the saved conditions come back, the query of an
 * order-date range and a customer fills the grid with the order lines and their approved deliveries,
 * a tap on a row shows the item's picture, a column width is saved, the report is exported, all customers'
 * lines come in the order of the saved sort caption with their work order's, delivery and invoice columns, and
 * Back saves the conditions.
 */
@RunWith(RobolectricTestRunner.class)
public class Copt01Test {
    @Test
    public void queriesOrderProgressExportsAndSavesConditions() throws Exception {
        Host host = new Host(0);
        host.queryProgram("COPT01", "订单进度", "GJ002", "GJ003", "CHK2", "GJ004", "GK001", "INVCB.CB038", "s_Sorted");
        host.sql("ERP80", "INSERT INTO ADMMJ(MJ001,MJ002,MJ003,MJ004) VALUES('U01','COPT01','Private:2_',?)",
                "[\"GJ002\",\"2024-05-01\",\"\",\"GJ003\",\"2024-05-31\",\"\",\"CHK2\",\"Y\",\"\",\"GJ004\",\"C01\",\"\",\"s_Sorted\",\"送货打印数\",\"\"]");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB038) VALUES('ITEM1','绣花片','item1.png')");
        order(host, "2201", "O001", "20240510", "C01", "ITEM1", 100);
        order(host, "2201", "O002", "20240512", "C02", "ITEM1", 50);
        order(host, "2201", "O003", "20240620", "C01", "ITEM1", 70);
        host.sql("ERP80", "INSERT INTO COPGP(GP001,GP002,GP021) VALUES('2301','D001','Y'),('2301','D002','N')");
        host.sql("ERP80", "INSERT INTO COPGQ(GQ001,GQ002,GQ003,GQ008,GQ012,GQ013,GQ014,GQ015) VALUES"
                + "('2301','D001','0001','30','300','2201','O001','0001'),('2301','D002','0001','20','200','2201','O001','0001'),"
                + "('2301','D001','0002','10','100','2201','O002','0001')");
        // O001's work order 5101-W001: its detail, subcontract, output and routing; an invoice row bills D001
        host.sql("ERP80", "INSERT INTO MOCKA(KA001,KA002,KA034,KA035,KA036) VALUES('5101','W001','2201','O001','0001')");
        host.sql("ERP80", "INSERT INTO MOCKD(KD001,KD002,KD005) VALUES('5101','W001','平绣')");
        host.sql("ERP80", "INSERT INTO SFCLO(LO001,LO002,LO003) VALUES('5101','W001','5')");
        host.sql("ERP80", "INSERT INTO SFCLI(LI001,LI002,LI003) VALUES('5101','W001','240511083015001'),('5101','W001','240509083015001')");
        host.sql("ERP80", "INSERT INTO SFCLH(LH001,LH002,LH003,LH011) VALUES('5101','W001','1',3),('5101','W001','2',4)");
        host.sql("ERP80", "INSERT INTO ACRNB(NB005,NB006,NB019) VALUES('2301','D001','300')");
        host.open("订单进度", () -> host.mold() != null);
        copt01 m = (copt01) host.mold();
        host.idleUntil(() -> host.texts().contains("C01") && host.texts().contains("2024-05-31"), 20000);

        // the query fills the grid of the page's one card (统计表)
        host.click("开始查询");
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        host.idleUntil(() -> cellNamed(g, 1, "GK002").equals("O001"), 20000);
        assertEquals(1, rows(g) - 1);
        assertEquals("订单号", cellNamed(g, 0, "GK002"));
        assertEquals("100", cellNamed(g, 1, "GK008"));
        assertEquals("30", cellNamed(g, 1, "COPGQ.GQ008"));

        // a tap on the row shows the item's picture (the grid's CellClick, sender = the grid)
        BA.senderHolder.set(g);
        m._copgk_cellclick(gridCell(1, 1), new erppublic._ftypecancel());
        host.idleUntil(() -> value(m, "INVCB.CB038").equals("item1.png"), 20000);

        // a changed column width is saved (private data slot 2, read back by the next opening)
        BA.senderHolder.set(g);
        m._copgk_resizerowcol(-2, 0);
        host.idleUntil(() -> host.privateData("COPT01", "Private:2").startsWith("|"), 20000);

        // export: the report file is handed to the host for sharing
        host.keyMenu("导出报表");
        File xls = new File(erppublic._sharedfolder, "导出Excel档.xls");
        host.idleUntil(() -> xls.exists(), 20000);
        String text = new String(Files.readAllBytes(xls.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("O001") && text.contains("订单号"));

        // all customers (CHK2 off): O002 (10 printed) before O001 (30) by the sort caption
        host.retype("Y", "N");
        host.click("开始查询");
        host.idleUntil(() -> rows(g) == 3, 20000);
        String[] f = {"GK002", "MOCKD.KD005", "SFCLO.LO003", "SFCLI.LI003", "SFCLH.LH011", "ACRNB.NB019"};
        assertEquals(Arrays.asList("O002", "", "", "", "", "300", "O001", "平绣", "5", "2024-05-11 08:30:15", "7", "300"),
                Stream.of(1, 2).flatMap(r -> Arrays.stream(f).map(n -> cellNamed(g, r, n))).collect(Collectors.toList()));
        assertEquals("送货打印数", cellNamed(g, 0, "COPGQ.GQ008"));

        // Back saves the conditions (private data slot 2, sub key _) as the host closes the program
        host.retype("C01", "C09");
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.mold() == null, 20000);
        host.idleUntil(() -> host.privateData("COPT01", "Private:2_").contains("\"GJ004\",\"C09\""), 20000);
        host.server.stop();
    }

    /** One approved order (COPGJ) with one line 0001 (COPGK) of qty pieces of item, delivery date = order date. */
    static void order(Host host, String type, String no, String day, String customer, String item, int qty) throws Exception {
        host.sql("ERP80", "MERGE INTO CMSAB(AB001,AB002,AB003) KEY(AB001) VALUES(?,'销售订单','22')", type);
        host.sql("ERP80", "MERGE INTO COPGA(GA001,GA002) KEY(GA001) VALUES(?,?)", customer, customer + "公司");
        host.sql("ERP80", "INSERT INTO COPGJ(GJ001,GJ002,GJ003,GJ004,GJ026) VALUES(?,?,?,?,'Y')", type, no, day, customer);
        host.sql("ERP80", "INSERT INTO COPGK(GK001,GK002,GK003,GK004,GK008,GK009,GK013,GK015,GK023,GK024) VALUES(?,?,'0001',?,?,0,10,?,'N','Y')",
                type, no, item, qty, day);
    }
}
