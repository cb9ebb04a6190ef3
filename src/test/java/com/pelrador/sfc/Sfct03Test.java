package com.pelrador.sfc;

import static com.pelrador.Views.cellNamed;
import static com.pelrador.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import erp80.library.erpgrid;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Output query (SFCT03) opened from the home menu: the saved conditions come back, the query of one
 * employee's date range fills the grid, the grid is exported, another employee's records come in the order of the
 * saved sort caption, and a double tap on an output cell opens SFCG07 on the records behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class Sfct03Test {
    @Test
    public void queriesAnEmployeesOutputAndOpensItsRecords() throws Exception {
        Host host = new Host(0);
        open(host, "SFCT03", "产能查询", "CHK2", "LI008", "LI003", "LJ003", "DATE", "s_Sorted");
        host.sql("ERP80", "INSERT INTO ADMMJ(MJ001,MJ002,MJ003,MJ004) VALUES('U01','SFCT03','Private:2_',?)",
                "[\"CHK2\",\"Y\",\"\",\"LI008\",\"E01\",\"\",\"LI003\",\"2024-05-01\",\"\",\"LJ003\",\"2024-05-31\",\"\",\"s_Sorted\",\"计针数量\",\"\"]");
        output(host, "E01", "240501083015001", "20240501", 10);
        output(host, "E01", "240620083015001", "20240620", 7);
        output(host, "E02", "240502083015001", "20240502", 5);
        output(host, "E02", "240503083015001", "20240503", 3);
        host.open("产能查询", () -> host.mold() != null);
        sfct03 m = (sfct03) host.mold();
        // the saved conditions come back
        host.idleUntil(() -> host.texts().contains("E01") && host.texts().contains("2024-05-31"), 20000);

        host.click("开始查询");
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();
        host.idleUntil(() -> rows(g) == 5, 20000);
        assertEquals("M001", cellNamed(g, 4, "LI002"));
        assertEquals("10", cellNamed(g, 4, "QueryNumberA"));
        assertEquals("10000", cellNamed(g, 4, "QueryTotalA"));
        assertEquals("10", cellNamed(g, 3, "QueryNumberA"));

        // export (菜单 → 导出报表): the grid becomes an .xls in the shared folder
        host.toolbarMenu("导出报表");
        Path xls = Paths.get(erppublic._sharedfolder, "导出Excel档.xls");
        host.idleUntil(() -> Files.exists(xls), 20000);
        assertTrue(new String(Files.readAllBytes(xls), StandardCharsets.UTF_8).contains("<Data ss:Type=\"String\">M001</Data>"));

        // E02: the stitch output 计针数量 (the sort caption) orders 05-03's 3 before 05-02's 5
        host.retype("E01", "E02");
        host.click("开始查询");
        host.idleUntil(() -> rows(g) == 6, 20000);
        assertEquals("3 5", cellNamed(g, 4, "QueryNumberA") + " " + cellNamed(g, 5, "QueryNumberA"));

        // a double tap on that record's stitch output
        g._m_row = 4;
        g._m_col = g._getfieldsindex("QueryNumberA");
        g._grid_ondoubletap(0, 0, null);
        host.idleUntil(() -> host.mold() != m, 20000);
        assertEquals("com.pelrador.sfc.sfcg07", host.mold().getClass().getName());
        host.server.stop();
    }

    /** The employees E01 and E02, and U01 logged in with the query program (Host.queryProgram). */
    static void open(Host host, String program, String caption, String... fields) throws Exception {
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002) VALUES('E01','张三'),('E02','李四')");
        host.queryProgram(program, caption, fields);
    }

    /** One output record of work order 5101-M001 (job type J1, stitches, 1000 stitches a piece, tag 1). */
    static void output(Host host, String workNo, String time, String day, int qty) throws Exception {
        host.sql("ERP80", "MERGE INTO SFCLC(LC001,LC002,LC004) KEY(LC001) VALUES('J1','绣花','0')");
        host.sql("ERP80", "MERGE INTO MOCKA(KA001,KA002,KA006,KA016) KEY(KA001,KA002) VALUES('5101','M001','ITEM1','N')");
        host.sql("ERP80", "INSERT INTO SFCLI(LI001,LI002,LI003,LI004,LI007,LI008,LI009,LI010,LI011,LI012) VALUES('5101','M001',?,'1','W1',?,'J1',?,N'针',?)",
                time, workNo, qty, day);
        host.sql("ERP80", "INSERT INTO SFCLJ(LJ001,LJ002,LJ003,LJ004,LJ007,LJ012,LJ017) VALUES('5101','M001',?,'0.5','M01','1',1000)", time);
    }
}
