package com.pelrador;

import static com.pelrador.Views.edit;
import static com.pelrador.Views.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenbelio.lib.erppublic;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pccommand.PcCommandServer;
import vendorportal.VendorPortal;

/**
 * The settings screen (erpset) opened from the home screen: each setting is saved to ErpSet.ini and
 * read back at the next start; a super user chooses the company and turns the rights off; the server
 * restart reaches the PC's command socket; About shows the download page as a QR code, and the update
 * check downloads the new version from the vendor portal and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ErpsetTest {
    @Test
    public void settingsCompanyRestartAboutAndUpdate() throws Exception {
        Host host = new Host(0);
        PcCommandServer pc = PcCommandServer.start(0);
        byte[] apk = new byte[8100000]; // the app takes only a download above 8098000 bytes for a whole package
        Arrays.fill(apk, (byte) 7);
        VendorPortal portal = VendorPortal.start(0, apk);
        portal.addresses.put("ERP80WEB", "http://127.0.0.1:" + portal.port() + "/erp80.html");
        try (Connection c = portal.db()) {
            c.createStatement().execute("INSERT INTO SYSSA(SA015) VALUES(999)");
        }
        host.setting("WebServerUrl", portal.url());
        host.setting("USBServerIP", "127.0.0.1");
        host.setting("USBServerPort", String.valueOf(pc.port()));
        for (String db : new String[] {"ERP80", "ERP81"}) {
            host.user(db, "Y");
        }
        host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "01", "测试绣花厂", "ERP80");
        host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "02", "二厂", "ERP81");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");
        host.click("设置");
        host.idleUntil(() -> host.texts().contains("压缩传输模式"), 20000);

        // the settings: choices, a number, a camera size and switches
        host.click("扫产能提示音量源");
        host.clickDialog("闹铃");
        host.click("扫产能条码间隔时间(毫秒)");
        host.idleUntil(() -> edit(host.dialog()) != null, 20000);
        edit(host.dialog()).setText("600");
        host.clickDialog("确定");
        host.click("扫产能条码摄像头尺寸");
        host.clickDialog("1920x1080"); // the host's back camera
        host.click("扫产能新建时默认保存方式");
        host.clickDialog("手动保存");
        host.click("本地语言");
        host.clickDialog("英文");
        host.click("压缩传输模式");
        host.clickDialog("文本直压法");
        for (String s : new String[] {"强制使用默认方式扫描条码", "自动切换屏幕方向", "默认按图片方式打印", "后台检测条码枪"}) {
            host.tap(switchOf(host, s));
        }
        host.idleUntil(() -> host.texts().contains("文本直压法"), 20000);
        assertArrayEquals(new String[] {"2", "600", "1920x1080", "-3", "4", "1", "1", "1", "1", "1"},
                Arrays.stream(new String[] {"ScanSoundFrom", "ScanInterval", "ScanCameraSize", "DefaScanSaveType", "LanguageGrid",
                        "AspReadType", "DefaScanCodeBar", "AutoOrientation", "LikePrintBmp", "CheckCodeBar"})
                        .map(host::setting).toArray());
        assertEquals("http://127.0.0.1:" + host.server.port() + "/test2.aspx", erppublic._aspserverpost);

        // the company (super user): the next query already goes through the compressed page
        host.click("公司名称");
        host.clickDialog("二厂");
        host.idleUntil(() -> erppublic._openusermdb.equals("ERP81"), 20000);
        assertEquals("02", erppublic._enterpriseno);

        // restart of the server's application pool through the PC's command socket
        host.click("重启IIS服务器");
        host.clickDialog("是");
        host.idleUntil(() -> ShadowToast.showedToast("OK CMD"), 20000);
        assertTrue(ShadowToast.showedToast("已发送重启指令"));
        assertTrue(pc.messages().get(0), pc.messages().get(0).matches(
                "(?s)5990\t[^\t]*\tCMD\t.*appcmd.exe stop apppool .*appcmd.exe start apppool .*DefaultAppPool"));

        // super-user rights off (not saved)
        host.tap(switchOf(host, "开启超级用户权限"));
        assertFalse(erppublic._landingsuperuser);

        // the next start reads them back: the globals, the company, and the settings screen
        host.key(android.view.KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.top() instanceof erpboot, 20000);
        erppublic._aspreadtype = 0;
        erppublic._languagegrid = "0";
        erppublic._autoorientation = false;
        erppublic._defascancodebar = false;
        erppublic._m_checkcodebar = false;
        starter._likeprintbmp = false;
        host.login("U01", "pw1");
        assertEquals(1, erppublic._aspreadtype);
        assertEquals("4", erppublic._languagegrid);
        assertTrue(erppublic._autoorientation && erppublic._defascancodebar && erppublic._m_checkcodebar && starter._likeprintbmp);
        assertEquals("ERP81", erppublic._openusermdb);
        assertTrue(erppublic._landingsuperuser);
        host.click("设置");
        host.idleUntil(() -> host.texts().contains("压缩传输模式"), 20000);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("闹铃", "600", "1920x1080", "手动保存", "英文", "文本直压法", "二厂")));

        // the update's install check without the install permission: the user declines to grant it, the check fails
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        Object[] check = new Object[1];
        Common.WaitFor("complete", erpset.processBA, new BA.ResumableSub() {
            @Override
            public void resume(BA b, Object[] result) {
                check[0] = result[0];
            }
        }, erpset._checkinstallationrequirements());
        host.clickDialog("取消");
        host.idleUntil(() -> check[0] != null, 20000);
        assertEquals(false, check[0]);

        // About: the download page (vendor portal command 07) as a QR code
        erppublic._appwebfields = "ERP80WEB"; // the vendor account's field names (no code of the project sets them)
        host.click("关于");
        host.idleUntil(() -> host.dialogTexts().contains("检查更新ERP程序"), 20000);
        assertEquals("http://127.0.0.1:" + portal.port() + "/erp80.html", qr(image(host.dialog())));

        // the update: version 999 on the vendor's database, downloaded from the portal and installed
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        host.clickDialog("检查更新ERP程序");
        host.clickDialog("服务器下载更新");
        host.idleUntil(() -> !host.external.isEmpty(), 30000);
        Intent install = host.external.get(0);
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        assertEquals("content://com.pelrador.provider/shared/ERP80.apk", install.getDataString());
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(File.getDirInternal(), "ERP80.apk")));
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(starter._provider._sharedfolder, "ERP80.apk")));
        pc.stop();
        portal.stop();
        host.server.stop();
    }

    static ImageView image(View v) {
        return (ImageView) find(v, x -> x instanceof ImageView && ((ImageView) x).getDrawable() instanceof BitmapDrawable);
    }

    /** The switch of the settings row that shows label (the row's rightmost panel). */
    static View switchOf(Host host, String label) {
        View l = find(host.top().getWindow().getDecorView(), x -> x instanceof TextView && ((TextView) x).getText().toString().equals(label));
        ViewGroup row = (ViewGroup) l.getParent();
        View s = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            View c = row.getChildAt(i);
            if (c instanceof ViewGroup && (s == null || c.getLeft() > s.getLeft())) {
                s = c;
            }
        }
        return s;
    }

    /** The text of the QR code the view shows. */
    static String qr(ImageView v) throws Exception {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }
}
