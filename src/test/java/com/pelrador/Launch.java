package com.pelrador;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vendorportal.VendorPortal;

/**
 * The README's start command (not part of the test run): starts the ERP web service stand-in
 * (port: -Derp.port, default any) and the vendor portal stand-in (any port, setting WebServerUrl),
 * writes its demo user and quick menu if absent, runs the launcher, logs in and prints what each
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        Host host = new Host(Integer.getInteger("erp.port", 0));
        System.out.println("ERP web service stand-in on http://127.0.0.1:" + host.server.port());
        VendorPortal portal = VendorPortal.start(0, new byte[0]);
        host.setting("WebServerUrl", portal.url());
        System.out.println("Vendor portal stand-in on " + portal.url());
        if (host.sql("ERP80", "UPDATE ADMMA SET MA004=MA004 WHERE MA001=?", "demo") == 0) {
            host.sql("ERP80", "INSERT INTO ADMMA(MA001,MA002,MA003,MA004,MA005,MA006) VALUES(?,?,?,?,?,?)",
                    "demo", "演示用户", "G01", "demo", "Y", "E001");
            host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002) VALUES(?,?)", "E001", "演示用户");
            host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "01", "演示绣花厂", "ERP80");
            String[][] menu = {{"SFCG07", "产量", "erp80_sfcg07", "扫描员工产量信息"},
                    {"MOCG04", "领料", "erp80_mocg04", "生产领料"}, {"MPST06", "生产看板", "erp80_mpst06", "机台生产进度"}};
            for (int i = 0; i < menu.length; i++) {
                host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB015) VALUES(?,?,?)", menu[i][0], "0", menu[i][2]);
                host.sql("ERPSYS", "INSERT INTO SYSSD(SD001,SD002,SD003,SD004,SD005,SD006,SD007) VALUES(?,?,?,?,?,?,?)",
                        "demo", "E001", "0", menu[i][0], i, menu[i][1], menu[i][3]);
            }
        }
        host.saveConnection("ERP80");
        host.launch();
        host.idleUntil(() -> host.texts().contains("登录"), 20000);
        System.out.println("Screen (" + host.top().getClass().getSimpleName() + "): " + host.texts());
        main.mostCurrent._edtuserno.setText("demo");
        main.mostCurrent._edtpassword.setText("demo");
        System.out.println("Log in as demo/demo");
        main.mostCurrent._butlogin.getObject().performClick();
        host.idleUntil(() -> host.top() instanceof erpboot && host.texts().contains("领料"), 20000);
        System.out.println("Screen (" + host.top().getClass().getSimpleName() + "): " + host.texts());
        portal.stop();
        host.server.stop();
    }
}
