package com.pelrador.sfc;

import static com.pelrador.Views.call;
import static com.pelrador.Views.qr;
import static com.pelrador.Views.rows;
import static com.pelrador.Views.touch;
import static com.pelrador.Views.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

import devices.CameraFrameSource;

import erp80.library.erpgrid;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tag query (SFCT07): a scanned tag code loads its work order and shows the tag's output per routing
 * step, its colour/size/part statistics and the tagged quantities; the report is exported; a tag picked with LP003's
 * button is queried; 补打吊牌 opens SFCG11 on that tag.
 */
@RunWith(RobolectricTestRunner.class)
public class Sfct07Test {
    @Test
    public void looksUpAScannedTagAndReprintsIt() throws Exception {
        Host host = new Host(0);
        // the code types (the login loads them; prefixes are numbers): prefix 15, type 15
        host.codeRule("15", "15");
        Sfct03Test.open(host, "SFCT07", "吊牌查询", "LO001", "LO002", "LJ012", "LP003");
        host.sql("ERP80", "INSERT INTO SFCLP(LP001,LP002,LP003,LP005,LP006,LP007,LP010) VALUES"
                + "('5101','M001',1,'红','L','前片',20),('5101','M001',2,'红','M','前片',30)");
        host.sql("ERP80", "INSERT INTO CMSAT(AT001,AT002) VALUES('C1','绣花')");
        // LP003 is a lookup field (style 2) whose button picks a tag of the work order from the tag browser (SFCG11 on SFCLP)
        String lp003 = Host.field("0.3,0.6,30,20,0,0.02,0.08", "LP003", "LP003", "E", "", "0", "", "");
        host.sql("ERPSYS", "UPDATE SYSSB SET SB010=REPLACE(SB010,?,?) WHERE SB001='SFCT07'", lp003,
                Host.field("0.3,0.6,30,20,0,0.02,0.08", "LP003", "LP003", "E", "", "2", "", ""));
        host.picker("SFCLP", "SFCG11", "LP003", "吊牌号", "LP003", "", "LP001+LP002+LP003");
        host.rights("SFCG11", "Y", "N", "YYYYYYYYYY");
        Sfct03Test.output(host, "E01", "240501083015001", "20240501", 12);
        host.sql("ERP80", "UPDATE SFCLI SET LI005='C1'");
        host.open("吊牌查询", () -> host.texts().contains("开始查询"));
        sfct07 m = (sfct07) host.mold();

        // a tag code as SFCG11 prints it held up to the camera: work order type 5101, number M001 (4 characters), tag 1
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraFrameSource.show(qr("15510104M0011"));
        host.click("扫吊牌");
        erpgrid detail = (erpgrid) m._svp2.GetView(0).getTag();
        host.idleUntil(() -> rows(detail) == 3, 20000);
        assertEquals("M001", m._getobjectvalue("LO002", (byte) 0));
        assertEquals("1", detail._text(2, 1));
        assertEquals("12", detail._text(2, 11));
        assertEquals("绣花", detail._text(0, 11));
        erpgrid material = (erpgrid) m._svp2.GetView(2).getTag();
        assertEquals("50", material._text(1, 4));

        // export (菜单 → 导出报表): the detail grid becomes an .xls in the shared folder
        host.toolbarMenu("导出报表");
        Path xls = Paths.get(erppublic._sharedfolder, "导出Excel档.xls");
        host.idleUntil(() -> Files.exists(xls), 20000);
        assertTrue(new String(Files.readAllBytes(xls), StandardCharsets.UTF_8).contains("<Data ss:Type=\"String\">绣花</Data>"));

        // lookup by pick: LP003's button lists the order's two tags (the tag browser SFCG11); the second one chosen is
        // loaded into the conditions, and the query shows that tag
        host.click("...");
        host.idleUntil(() -> host.dialogTexts().contains("(进度:1-2/2)"), 20000);
        List<View> tags = new ArrayList<>();
        Sfcg07Test.rows(host.dialog(), tags);
        touch(tags.get(1));
        host.idleUntil(() -> value(m, "LP003").equals("2"), 20000);
        host.click("开始查询");
        host.idleUntil(() -> rows(detail) == 3 && call(() -> detail._text(2, 1)).equals("2"), 20000);
        assertEquals("30", detail._text(2, 2));

        host.keyMenu("补打吊牌");
        host.idleUntil(() -> host.mold() != m, 20000);
        assertEquals("com.pelrador.sfc.sfcg11", host.mold().getClass().getName());
        host.server.stop();
    }
}
