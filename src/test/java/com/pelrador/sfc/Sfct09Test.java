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
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Employee output value (SFCT09): an employee's output of a date range with its wages, then the
 * Excel report (CMSBB) of the same query written to the shared folder and shared through the host;
 * another employee's rows, in the order of the saved sort caption (机台), with the shift, schedule and
 * same-head values looked up and the wages by the schedule's factor less the flaws.
 */
@RunWith(RobolectricTestRunner.class)
public class Sfct09Test {
    @Test
    public void queriesOutputValueAndExportsTheExcelReport() throws Exception {
        Host host = new Host(0);
        Sfct03Test.open(host, "SFCT09", "员工产值", "CHK2", "LI008", "LI003", "LJ003", "DATE", "s_Sorted");
        host.sql("ERP80", "INSERT INTO ADMMJ(MJ001,MJ002,MJ003,MJ004) VALUES('U01','SFCT09','Private:2_',?)",
                "[\"CHK2\",\"Y\",\"\",\"LI008\",\"E01\",\"\",\"LI003\",\"2024-05-01\",\"\",\"LJ003\",\"2024-05-31\",\"\",\"s_Sorted\",\"机台\",\"\"]");
        host.sql("ERP80", "INSERT INTO CMSBB(BB001,BB002,BB003,BB011,BB014) VALUES('R09','员工产值表','09','Y','2')");
        Sfct03Test.output(host, "E01", "240501083015001", "20240501", 10);
        Sfct03Test.output(host, "E01", "240501093015001", "20240501", 6);
        Sfct03Test.output(host, "E02", "240501083015002", "20240501", 50);
        // E02 on 05-02: 20 on M00 (6 heads, 3 flaws at 0.1, scheduled with factor 2) and 10 on M03 (6 heads)
        for (String[] r : new String[][] {{"240502083015002", "M00", "20", "0.1", "3"}, {"240502093015002", "M03", "10", "", ""}}) {
            host.sql("ERP80", "INSERT INTO SFCLI(LI001,LI002,LI003,LI004,LI007,LI008,LI009,LI010,LI011,LI012) VALUES('5101','M001',?,'1','W1','E02','J1',?,N'针','20240502')",
                    r[0], r[2]);
            host.sql("ERP80", "INSERT INTO SFCLJ(LJ001,LJ002,LJ003,LJ004,LJ007,LJ008,LJ009,LJ010,LJ012,LJ017) VALUES('5101','M001',?,'0.5',?,'6',?,?,'1',1000)",
                    r[0], r[1], r[3], r[4]);
        }
        host.sql("ERP80", "INSERT INTO MPSJL(JL001,JL002,JL003,JL004,JL006,JL007,JL029,JL033) VALUES('S1','W1','D1','M00','5101','M001','20240502',2)");
        host.sql("ERP80", "INSERT INTO MPSJX(JX001,JX002,JX003,JX004,JX006,JX010) VALUES('S1','W1','D1','M00','E02','95%')");
        host.sql("ERP80", "INSERT INTO MPSJT(JT004,JT005,JT007,JT008,JT009,JT011) VALUES('2024-05-02','A1','E02','5101','M001','8')");
        host.sql("ERP80", "INSERT INTO AMSUA(UA001,UA002) VALUES('A1','白班')");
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

        // E02: M00 first by the sort caption (the day would put 05-01's M01 first)
        host.retype("E01", "E02");
        host.click("开始查询");
        host.idleUntil(() -> rows(g) == 5, 20000);
        String[] f = {"LJ007", "AMSUA.UA002", "MPSJT.JT011", "MPSJX.JX010", "MPSJL.JL033", "Machine", "AVG", "Wages", "Total"};
        assertEquals(Arrays.asList("M00", "白班", "8", "95%", "2", "2", "10000", "20", "19.7"),
                Arrays.stream(f).map(n -> cellNamed(g, 2, n)).collect(Collectors.toList()));
        host.server.stop();
    }
}
