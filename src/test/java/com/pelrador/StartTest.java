/*
 * Runs a first launch with no saved connection. It waits for the connection form and checks the
 * defaults the starter filled in. It then enters the local server's port and the ERP80 database,
 * saves, and reads the stored configuration back to confirm what was written.
 */
package com.pelrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenbelio.lib.erppublic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First start: starter runs first, the launcher asks for the connection and saves it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartAsksForTheConnectionAndSavesIt() throws Exception {
        Host host = new Host(0);
        host.launch();
        host.idleUntil(() -> host.texts().contains("连接设置") && host.texts().contains("保存"), 20000);
        // starter's service_create ran before the launcher's create
        assertTrue(host.top() instanceof main);
        assertEquals(host.setting("WebServerUrl"), starter._webserverurl);
        assertTrue(erppublic._rootdir.length() > 0);
        assertEquals("ERPSYS", main.mostCurrent._edtsysmdb.getText());

        main.mostCurrent._edtserver.setText("http://127.0.0.1:" + host.server.port());
        main.mostCurrent._edtusermdb.setText("ERP80");
        main.mostCurrent._butsave.getObject().performClick();
        // The test takes the login title as the sign that saving finished.
        host.idleUntil(() -> host.texts().contains("绣花ERP 用户登录"), 20000);

        // Blanking the server first means the next assertion can only pass if _readconfig reloads
        // it from storage.
        erppublic._aspnetserver = "";
        assertTrue(erppublic._readconfig(main.processBA));
        assertEquals("http://127.0.0.1:" + host.server.port(), erppublic._aspnetserver);
        assertEquals("ERP80", erppublic._openusermdb);
        assertEquals(erppublic._aspnetserver + "/test1.aspx", erppublic._aspserverpost);
        host.server.stop();
    }
}
