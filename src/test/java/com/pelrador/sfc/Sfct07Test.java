package com.pelrador.sfc;

import static com.pelrador.sfc.Sfct03Test.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelrador.Host;
import com.zenbelio.lib.erppublic;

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
        Sfct03Test.open(host, "SFCT07", "吊牌查询", "LO001", "LO002", "LJ012", "LP003");
        host.sql("ERP80", "INSERT INTO SFCLP(LP001,LP002,LP003,LP005,LP006,LP007,LP010) VALUES"
                + "('5101','M001',1,'红','L','前片',20),('5101','M001',2,'红','M','前片',30)");
        host.sql("ERP80", "INSERT INTO CMSAT(AT001,AT002) VALUES('C1','绣花')");
        Sfct03Test.output(host, "E01", "240501083015001", "20240501", 12);
        host.sql("ERP80", "UPDATE SFCLI SET LI005='C1'");
        host.click("吊牌查询");
        host.idleUntil(() -> host.texts().contains("开始查询"), 20000);
        sfct07 m = (sfct07) host.mold();

        // the code types (prefix TG, 2 characters: type 15) and a tag code as SFCG11 prints it held up to
        // the camera: work order type 5101, number M001 (4 characters), tag 1
        erppublic._m_codeary = new String[] {"3", "TG", "2", "15"};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraFrameSource.show(qr("TG510104M0011"));
        host.click("扫吊牌");
        erpgrid detail = (erpgrid) m._svp2.GetView(0).getTag();
        host.idleUntil(() -> rows(detail) == 3, 20000);
        assertEquals("M001", m._getobjectvalue("LO002", (byte) 0));
        assertEquals("1", detail._text(2, 1));
        assertEquals("12", detail._text(2, 11));
        assertEquals("绣花", detail._text(0, 11));
        erpgrid material = (erpgrid) m._svp2.GetView(2).getTag();
        assertEquals("50", material._text(1, 4));

        Sfct03Test.menu(host, "补打吊牌");
        host.idleUntil(() -> host.mold() != m, 20000);
        assertEquals("com.pelrador.sfc.sfcg11", host.mold().getClass().getName());
        host.server.stop();
    }

    /** A portrait 9:16 picture with the code as a QR code in its middle. */
    static Bitmap qr(String code) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[360 * 640];
        for (int i = 0; i < px.length; i++) {
            int x = i % 360 - 80;
            int y = i / 360 - 220;
            px[i] = x >= 0 && x < 200 && y >= 0 && y < 200 && bits.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(px, 360, 640, Bitmap.Config.ARGB_8888);
    }
}
