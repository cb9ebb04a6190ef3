package com.pelrador.sfc;

import static com.pelrador.Views.cellNamed;
import static com.pelrador.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import erp80.library.erpgrid;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Daily production report (SFCT06): the quick date ranges 昨天 (saved condition) and 今天 (typed) each
 * sum that day's output per work order and machine; 不限 (confirmed) gives every day in the order of the saved
 * sort caption with the invoice columns of the work order's order line; the report exports to Excel through
 * the host, and the conditions are saved when the program closes.
 */
@RunWith(RobolectricTestRunner.class)
public class Sfct06Test {
    @Test
    public void sumsTheDayOfAQuickRangeAndExportsIt() throws Exception {
        Host host = new Host(0);
        Sfct03Test.open(host, "SFCT06", "生产日报表", "DATE", "LI003", "LJ003", "s_Sorted");
        LocalDate today = LocalDate.now();
        String[] day = new String[3];
        for (int i = 0; i < 3; i++) {
            LocalDate d = today.minusDays(new int[] {0, 1, 40}[i]);
            day[i] = d.format(DateTimeFormatter.BASIC_ISO_DATE);
            String t = d.format(DateTimeFormatter.ofPattern("yyMMdd")) + "0830150";
            Sfct03Test.output(host, "E01", t + "01", day[i], 10 + i);
            Sfct03Test.output(host, "E02", t + "02", day[i], 20 + i);
        }
        host.sql("ERP80", "INSERT INTO ADMMJ(MJ001,MJ002,MJ003,MJ004) VALUES('U01','SFCT06','Private:2_',?)",
                "[\"DATE\",\"昨天\",\"\",\"LI003\",\"\",\"\",\"LJ003\",\"\",\"\",\"s_Sorted\",\"机台当日产量\",\"\"]");
        // the work order's order line 2201-O001-0001 was delivered on 2301-D001, which an invoice row bills
        host.sql("ERP80", "UPDATE MOCKA SET KA034='2201',KA035='O001',KA036='0001'");
        host.sql("ERP80", "INSERT INTO COPGP(GP001,GP002,GP021) VALUES('2301','D001','Y')");
        host.sql("ERP80", "INSERT INTO COPGQ(GQ001,GQ002,GQ003,GQ013,GQ014,GQ015) VALUES('2301','D001','0001','2201','O001','0001')");
        host.sql("ERP80", "INSERT INTO ACRNB(NB005,NB006,NB013,NB019,NB017) VALUES('2301','D001','30','300','250')");
        host.open("生产日报表", () -> host.texts().contains("昨天"));
        sfct06 m = (sfct06) host.mold();
        erpgrid g = (erpgrid) m._svp2.GetView(0).getTag();

        host.click("开始查询");
        host.idleUntil(() -> rows(g) == 4, 20000);
        assertEquals(day[1].substring(0, 4) + "-" + day[1].substring(4, 6) + "-" + day[1].substring(6), cellNamed(g, 3, "LI003"));
        assertEquals("32", cellNamed(g, 3, "DaySum"));

        host.retype("昨天", "今天");
        host.click("开始查询");
        host.idleUntil(() -> "30".equals(cell2(g)), 20000);
        assertEquals(4, rows(g));

        // 不限: today's 30 first by the sort caption, then yesterday's 32 and the 34 of 40 days ago
        host.retype("今天", "不限");
        host.click("开始查询");
        host.answer(null, "确定");
        host.idleUntil(() -> rows(g) == 6, 20000);
        assertEquals("30 34 300", cellNamed(g, 3, "DaySum") + " " + cellNamed(g, 5, "DaySum") + " " + cellNamed(g, 3, "ACRNB.NB019"));
        host.retype("不限", "今天");

        host.keyMenu("导出报表");
        java.nio.file.Path xls = Paths.get(erppublic._sharedfolder, "导出Excel档.xls");
        host.idleUntil(() -> Files.exists(xls), 20000);
        String x = new String(Files.readAllBytes(xls), StandardCharsets.UTF_8);
        assertTrue(x.contains("机台当日产量") && x.contains("30"));

        // back: the conditions are saved for the next time
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.mold() == null, 20000);
        host.idleUntil(() -> host.privateData("SFCT06", "Private:2_").contains("今天"), 20000);
        host.server.stop();
    }

    static String cell2(erpgrid g) {
        return rows(g) == 4 ? cellNamed(g, 3, "DaySum") : "";
    }
}
