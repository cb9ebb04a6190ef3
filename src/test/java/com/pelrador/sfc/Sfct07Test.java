package com.pelrador.sfc;

import static com.pelrador.Views.qr;
import static com.pelrador.Views.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.pelrador.Host;

import devices.CameraFrameSource;

import erp80.library.erpgrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tag query (SFCT07): a scanned tag code loads its work order and shows the tag's output per routing
 * step, its colour/size/part statistics and the tagged quantities; 补打吊牌 opens SFCG11 on that tag.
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

        host.keyMenu("补打吊牌");
        host.idleUntil(() -> host.mold() != m, 20000);
        assertEquals("com.pelrador.sfc.sfcg11", host.mold().getClass().getName());
        host.server.stop();
    }
}
