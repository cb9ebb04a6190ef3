package com.pelrador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.pelrador.inv.invg10;

import devices.CameraFrameSource;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The scan card of a program (INVG10, stocktaking): its embedded scanner (erpcodebar2) reads the labels the
 * camera sees one after another; the phone vibrates once for a label it knows and buzzes (a pattern,
 * stopped after half a second) for one it does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCardTest {
    @Test
    public void scanCardReadsLabelsAndVibrates() throws Exception {
        Host host = new Host(0);
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES('U01','张三','G01','pw1','Y','E01')");
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES('U01','E01','0','INVG10',1,'盘点','库存盘点')");
        StringBuilder lines = new StringBuilder(field("INVCB.CB038", "R", "9", "INVCB"));
        for (String f : new String[] {"CW001", "CW002", "CW003", "CW004", "CW006", "CW007", "CW008"}) {
            lines.append("\n").append(field(f, f.equals("CW001") || f.equals("CW002") ? "K" : "F", "0", "INVCW"));
        }
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB004,SB005,SB006,SB010,SB015,SB016,SB017) VALUES(?,?,?,?,?,?,?,?,?)", "INVG10", "0",
                "", ",INVCW.CW001,INVCW.CW002,INVCW.CW003,INVCW.CW006", ",CW001,0,0,CW002,0,0,CW003,0,0,CW006,0,0", lines.toString(),
                "icon_open", "10,120,600", "0.7,10,80,40");
        String[] cols = {"CX004", "CX005", "CX006", "CX012", "CX014", "INVCB.CB002", "INVCB.CB003"};
        for (int i = 0; i < cols.length; i++) {
            host.sql("ERPSYS", "INSERT INTO SYSTU(TU001,TU002,TU003,TU004,TU005,TU006,TU013,TU017,TU018) VALUES(?,?,?,?,?,?,?,?,?)", "INVCX",
                    "INVG10", cols[i], cols[i], "C", "20", i < 2 ? "K" : "F", i, 1200);
        }
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS013,TS034) VALUES(?,?,?,?,?)", "INVCW", "1", "INVG10", "CW001+CW002", "CW006");
        host.sql("ERPSYS", "INSERT INTO SYSTS(TS001,TS002,TS004,TS008,TS014,TS015) VALUES(?,?,?,?,?,?)", "INVCX", "0", "INVG10",
                "LEFT JOIN INVCB ON CB001=CX004", "INVCW", "CX001,CX002");
        // material labels: prefix 88 (type 13), then the item's length, the item and the lot
        host.sql("ERPSYS", "INSERT INTO SYSCR(CR001,CR002,CR003,CR004,CR005) VALUES('88',2,0,0,'13')");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB058) VALUES('P17','盘点单','17','N')");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB007,CB034) VALUES('M001','棉线','白','KG','W01')");
        host.sql("ERP80", "INSERT INTO INVCE(CE001,CE002,CE003,CE026) VALUES('M001','L01','批一','0')");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        host.click("盘点");
        host.idleUntil(() -> host.mold() instanceof invg10 && host.texts().contains("新建"), 20000);
        invg10 m = (invg10) host.mold();
        host.click("新建");
        host.idleUntil(() -> {
            try {
                return m._zxslv._getvisible();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 20000);
        ShadowVibrator vibrator = shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));

        // a label of no known kind: a buzz pattern, stopped after half a second
        CameraFrameSource.show(DevicesTest.picture("77X01", BarcodeFormat.CODE_128, 110, 60));
        host.idleUntil(() -> vibrator.isCancelled(), 20000);
        assertArrayEquals(new long[] {0, 100, 100, 100}, vibrator.getPattern());
        assertEquals(2, vibrator.getRepeat());

        // a material label: its count is asked for, then one short vibration
        CameraFrameSource.show(DevicesTest.picture("8804M001L01", BarcodeFormat.QR_CODE, 100, 100));
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && DevicesTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入盘点数量(可算式)") != null, 20000);
        CameraFrameSource.show(null);
        View count = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) DevicesTest.find(count, null)).setText("6");
        DevicesTest.find(count, "确定").performClick();
        host.idleUntil(() -> vibrator.isVibrating() && vibrator.getMilliseconds() == 100, 20000);
        host.server.stop();
    }

    /** One field of a form layout (a SYSSB.SB010 line): name, attribute, style, table. */
    static String field(String name, String attrib, String style, String table) {
        String[] f = new String[36];
        Arrays.fill(f, "");
        f[0] = name;
        f[2] = "0.3";
        f[3] = "0.65";
        f[4] = "40";
        f[6] = "30";
        f[7] = "C";
        f[10] = attrib;
        f[15] = table;
        f[16] = "0";
        f[28] = style;
        f[29] = name;
        f[31] = "0";
        f[33] = "0";
        f[34] = "0";
        f[35] = "5";
        return String.join("\t", f);
    }
}
