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
 * Employee output value (SFCT09): an employee's output of a date range with its wages, then the
 * Excel report (CMSBB) of the same query written to the shared folder and shared through the host.
 */
@RunWith(RobolectricTestRunner.class)
public class Sfct09Test {
    @Test
    public void queriesOutputValueAndExportsTheExcelReport() throws Exception {
        Host host = new Host(0);
        Sfct03Test.open(host, "SFCT09", "员工产值", "CHK2", "LI008", "LI003", "LJ003", "DATE");
        host.sql("ERP80", "INSERT INTO ADMMJ(MJ001,MJ002,MJ003,MJ004) VALUES('U01','SFCT09','Private:2_',?)",
                "[\"CHK2\",\"Y\",\"\",\"LI008\",\"E01\",\"\",\"LI003\",\"2024-05-01\",\"\",\"LJ003\",\"2024-05-31\",\"\"]");
        host.sql("ERP80", "INSERT INTO CMSBB(BB001,BB002,BB003,BB011,BB014) VALUES('R09','员工产值表','09','Y','2')");
        Sfct03Test.output(host, "E01", "240501083015001", "20240501", 10);
        Sfct03Test.output(host, "E01", "240501093015001", "20240501", 6);
        Sfct03Test.output(host, "E02", "240501083015002", "20240501", 50);
        host.open("员工产值", () -> host.texts().contains("E01") && host.texts().contains("2024-05-31"));
        sfct09 m = (sfct09) host.mold();
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();

        host.click("开始查询");
        host.idleUntil(() -> rows(g) == 3, 20000);
        assertEquals("E01", cellNamed(g, 2, "SFCLI.LI008"));
        assertEquals("16", cellNamed(g, 2, "BACK"));
        assertEquals("8", cellNamed(g, 2, "Wages"));

        host.keyMenu("导出报表");
        Path xls = Paths.get(erppublic._sharedfolder, "员工产值表.xls");
        host.idleUntil(() -> Files.exists(xls), 20000);
        String x = new String(Files.readAllBytes(xls), StandardCharsets.UTF_8);
        assertTrue(x.contains("产能工资") && x.contains(">8<"));
        host.server.stop();
    }
}
