package com.pelrador;

import static com.pelrador.Views.find;
import static com.pelrador.Views.value;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;

import anywheresoftware.b4a.objects.streams.File;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.pelrador.sfc.sfct03;
import com.zenbelio.lib.erppublic;

import devices.CameraFrameSource;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A program's scan button reads the barcode the camera sees: SFCT03 (output query) takes the employee
 * badge scanned with 扫工牌 into its query, through the Camera2 scanner (erpcodebar3, the default; live, and
 * from a gallery picture) and, when the settings choose it, the full-screen scanner (erpcodebar over
 * ScannerLiveView).
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    Host host;

    @Test
    public void scanButtonReadsTheBarcodeTheCameraSees() throws Exception {
        host = new Host(0);
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002) VALUES('E01','张三')");
        // the badge rule: prefix 80, then the work number
        host.codeRule("80", "80");
        host.queryProgram("SFCT03", "产能查询", "CHK2", "LI008", "LI003", "LJ003", "DATE");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");

        // the Camera2 scanner (erpcodebar3, the default): a Code 128 badge the camera sees, and a QR badge
        // picture picked from the gallery (图片识别)
        assertEquals("E01", scan(picture("80E01", BarcodeFormat.CODE_128, 110, 60), null));
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "badge.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture("80E01", BarcodeFormat.QR_CODE, 200, 200).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("E01", scan(null, png));
        // the full-screen scanner (erpcodebar over ScannerLiveView), as the settings choose it
        erppublic._writeini(erpboot.processBA, "DefaScanCodeBar", "1", File.getDirInternal(), erppublic._appset);
        erppublic._defascancodebar = true;
        assertEquals("E01", scan(picture("80E01", BarcodeFormat.QR_CODE, 100, 100), null));
        host.server.stop();
    }

    /**
     * Opens SFCT03 from the home menu, holds badge up to the camera, taps 扫工牌 (then 图片识别, picking the
     * file picked from the gallery, when given): the employee the query got.
     */
    String scan(Bitmap badge, java.io.File picked) throws Exception {
        host.open("产能查询", () -> host.mold() instanceof sfct03 && host.texts().contains("开始查询"));
        sfct03 m = (sfct03) host.mold();
        CameraFrameSource.show(badge);
        host.click("扫工牌");
        if (picked != null) {
            host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片识别") != null, 20000);
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片识别").performClick();
            host.idleUntil(() -> !host.external.isEmpty(), 20000);
            shadowOf(host.top()).receiveResult(host.external.remove(0), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        // the query runs at once and asks for its dates
        host.idleUntil(() -> value(m, "LI008").length() > 0 && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 20000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CameraFrameSource.show(null);
        String employee = value(m, "LI008");
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.top() instanceof erpboot, 20000);
        return employee;
    }

    /** A picture of text as a barcode of that format, w x h pixels (small enough for the scan frame). */
    static Bitmap picture(String text, BarcodeFormat format, int w, int h) throws Exception {
        BitMatrix bits = new MultiFormatWriter().encode(text, format, w, h);
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            px[i] = bits.get(i % w, i / w) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
