package com.pelrador;

import static com.pelrador.Views.call;
import static com.pelrador.Views.find;
import static com.pelrador.Views.press;
import static com.pelrador.Views.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.pelrador.inv.Invg10Test;
import com.pelrador.inv.invg10;

import devices.CameraFrameSource;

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
        host.user("ERP80", "Y");
        host.menuItem("INVG10", 1, "盘点", "库存盘点");
        Invg10Test.form(host);
        host.columns("INVCX", "INVG10", "F", 0, "CX004*", "CX005*", "CX006", "CX012", "CX014", "INVCB.CB002", "INVCB.CB003");
        Invg10Test.tables(host);
        // material labels: prefix 88 (type 13), then the item's length, the item and the lot
        host.codeRule("88", "13");
        host.sql("ERP80", "INSERT INTO CMSAB(AB001,AB002,AB003,AB058) VALUES('P17','盘点单','17','N')");
        host.sql("ERP80", "INSERT INTO INVCB(CB001,CB002,CB003,CB007,CB034) VALUES('M001','棉线','白','KG','W01')");
        host.sql("ERP80", "INSERT INTO INVCE(CE001,CE002,CE003,CE026) VALUES('M001','L01','批一','0')");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        host.open("盘点", () -> host.mold() instanceof invg10 && host.texts().contains("新建"));
        invg10 m = (invg10) host.mold();
        host.click("新建");
        host.idleUntil(() -> call(() -> m._zxslv._getvisible()), 20000);
        ShadowVibrator vibrator = shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));

        // a label of no known kind: a buzz pattern, stopped after half a second
        CameraFrameSource.show(DevicesTest.picture("77X01", BarcodeFormat.CODE_128, 110, 60));
        host.idleUntil(() -> vibrator.isCancelled(), 20000);
        assertArrayEquals(new long[] {0, 100, 100, 100}, vibrator.getPattern());
        assertEquals(2, vibrator.getRepeat());

        // a material label: its count is asked for, then one short vibration
        CameraFrameSource.show(DevicesTest.picture("8804M001L01", BarcodeFormat.QR_CODE, 100, 100));
        host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入盘点数量(可算式)") != null, 20000);
        CameraFrameSource.show(null);
        View count = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(count, "6");
        press(count, "确定");
        host.idleUntil(() -> vibrator.isVibrating() && vibrator.getMilliseconds() == 100, 20000);
        host.server.stop();
    }
}
