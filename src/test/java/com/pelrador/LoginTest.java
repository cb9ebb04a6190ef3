package com.pelrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenbelio.lib.erppublic;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vendorportal.VendorPortal;

/** Start (the vendor portal's clock taken), login against ADMMA, then the home screen shows the user's quick menu (SYSSD joined to SYSSB). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void loginOpensTheHomeScreenWithTheUsersQuickMenu() throws Exception {
        Host host = new Host(0);
        VendorPortal portal = VendorPortal.start(0, new byte[0]);
        // The offset is large enough that the clock difference taken at startup cannot pass by
        // chance. The assert below allows 2000 ms either way for the round trip.
        portal.clockOffset = 3600_000L;
        host.setting("WebServerUrl", portal.url());
        host.user("ERP80", "N");
        host.sql("ERP80", "INSERT INTO CMSAL(AL001,AL002) VALUES(?,?)", "E01", "张三");
        host.sql("ERPSYS", "INSERT INTO SYSTB(TB001,TB002,TB003) VALUES(?,?,?)", "01", "测试绣花厂", "ERP80");
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB015) VALUES(?,?,?)", "INVG05", "0", "icon_open");
        host.sql("ERPSYS", "INSERT INTO SYSSB(SB001,SB002,SB015) VALUES(?,?,?)", "MOCG04", "0", "erp80_mocg04");
        host.menuItem("MOCG04", 2, "领料", "生产领料");
        // This item has order 1, against 2 for MOCG04. So 材料交易 must be listed before 领料 even
        // though it is inserted second.
        host.menuItem("INVG05", 1, "材料交易", "材料进出");
        host.saveConnection("ERP80");
        host.launch();
        host.idleUntil(() -> host.texts().contains("绣花ERP 用户登录"), 20000);

        main.mostCurrent._edtuserno.setText("U01");
        main.mostCurrent._edtpassword.setText("pw1");
        main.mostCurrent._butlogin.getObject().performClick();
        // Both conditions are needed: erpboot can be on top before the menu items are filled in.
        host.idleUntil(() -> host.top() instanceof erpboot && host.texts().contains("领料"), 20000);

        // the portal's clock, an hour ahead, was taken at the start
        assertEquals(3600_000L, erppublic._timedifference, 2000);
        assertEquals("U01", erppublic._landinguserno);
        assertEquals("张三", erppublic._landingusername);
        assertEquals("G01", erppublic._landinggroup);
        assertEquals("E01", erppublic._landingworkno);
        assertFalse(erppublic._landingsuperuser);
        assertEquals("01", erppublic._enterpriseno);
        ArrayList<String> texts = host.texts();
        // The title joins the SYSTB enterprise name to the CMSAL name found for work number E01.
        assertTrue(texts.toString(), texts.contains("测试绣花厂 - 张三"));
        // the user's items in SD005 order, not the defaults
        assertTrue(texts.toString(), texts.indexOf("材料交易") < texts.indexOf("领料"));
        assertFalse(texts.contains("产量"));
        assertTrue(texts.contains("快捷菜单"));
        portal.stop();
        host.server.stop();
    }
}
