package com.pelrador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.pelrador.sfc.sfct03;
import com.zenbelio.lib.erppublic;

import devices.CameraFrameSource;

import java.io.FileOutputStream;
import java.util.Arrays;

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
        host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES('U01','张三','G01','pw1','N','E01')");
        host.sql("ERP80", "INSERT INTO ADMMC(MC001,MC003,MC004,MC005,MC007) VALUES('U01','SFCT03','Y','N','YYYYYYYYYY')");
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002) VALUES('E01','张三')");
        host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES('U01','E01','0','SFCT03',1,'产能查询','产能查询')");
        // the badge rule: prefix 80, then the work number
        host.sql("ERPSYS", "INSERT INTO SYSCR(CR001,CR002,CR003,CR004,CR005) VALUES('80',2,0,0,'80')");
        StringBuilder def = new StringBuilder();
        for (String f : new String[] {"CHK2", "LI008", "LI003", "LJ003", "DATE"}) {
            String[] c = new String[36];
            Arrays.fill(c, "");
            c[0] = f;
            c[2] = "0.3";
            c[3] = "0.6";
            c[4] = "30";
            c[6] = "20";
            c[7] = "C";
            c[10] = "E";
            c[16] = "0";
            c[28] = "0";
            c[29] = f;
            c[31] = "0";
            c[33] = "0.02";
            c[34] = "0.08";
            c[35] = "5";
            def.append(def.length() > 0 ? "\n" : "").append(String.join("\t", c));
        }
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB010,SB016) VALUES('SFCT03','0',?,'5,270')", def.toString());
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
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
        host.click("产能查询");
        host.idleUntil(() -> host.mold() instanceof sfct03 && host.texts().contains("开始查询"), 20000);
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
        host.idleUntil(() -> employee(m).length() > 0 && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 20000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CameraFrameSource.show(null);
        String employee = employee(m);
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.top() instanceof erpboot, 20000);
        return employee;
    }

    /** The view under v showing text, or the first edit box when text is null. */
    static View find(View v, String text) {
        if (text == null ? v instanceof EditText : v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The employee of the query (its field LI008). */
    static String employee(sfct03 m) {
        try {
            return m._getobjectvalue("LI008", (byte) 0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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
