package com.pelrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import com.pelrador.sfc.sfct07;
import com.zenbelio.lib.erppublic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Bluetooth: the app answers a pairing request itself (starter, BtAutoPair, PIN 0000); a program finds the
 * label printer, connects to it, reads its state and prints labels on it (tsplprinter through the module host).
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    Host host;
    sfct07 m;

    @Test
    public void pairsFindsConnectsAndPrintsOnTheLabelPrinter() throws Exception {
        host = new Host(0);
        host.user("ERP80", "Y");
        host.menuItem("SFCT07", 1, "吊牌查询", "吊牌查询");
        // a tag (SFCLP) of work order 5101-M001 and the fields its print format prints
        host.sql("ERPSYS", "INSERT INTO SYSTF(TF001,TF016) VALUES('SFCLP','LP002+LP005+LP010')");
        host.sql("ERP80", "INSERT INTO SFCLP(LP001,LP002,LP003,LP005,LP010,EditDate) VALUES('5101','M001',1,'红色',20,'E1')");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");

        // a device asks to pair: the app answers with its PIN
        Context app = RuntimeEnvironment.getApplication();
        BluetoothDevice d = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getRemoteDevice(host.printer.mac);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        host.idleUntil(() -> shadowOf(d).getPin() != null, 20000);
        assertEquals("0000", new String(shadowOf(d).getPin()));

        // a program looks for printers; the one in range is picked from the list of those found
        host.open("吊牌查询", () -> host.mold() instanceof sfct07);
        m = (sfct07) host.mold();
        click("FindPrint", m);
        host.printer.inRange(app);
        host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 20000);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("TSC(打印机)", shadowOf(list).getItems()[0].toString());
        shadowOf(list).clickOnItem(0);
        host.idleUntil(() -> erploadmold._printer._connected, 20000);
        assertEquals(host.printer.mac, erppublic._readini(erploadmold.processBA, "PrintMac", "", File.getDirInternal(), erppublic._appset));
        assertEquals(0, click("CheckPrintState", 1000));

        // ToPrint: a label per tag of the record, with the format's fields
        assertEquals(true, click("ToPrint", new String[] {"5101\bM001\bE1", "F01", "3", "", "SFCLP", "LP002+LP005+LP010"}));
        host.idleUntil(() -> host.printer.commands().contains("PRINT 1,1"), 20000);
        String tspl = new String(host.printer.received(), "GBK");
        assertTrue(tspl, tspl.endsWith("SIZE 60 mm,40 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\nTEXT 20,20,\"TSS24.BF2\",0,1,1,\"M001\"\r\n"
                + "TEXT 20,56,\"TSS24.BF2\",0,1,1,\"红色\"\r\nTEXT 20,92,\"TSS24.BF2\",0,1,1,\"20\"\r\nPRINT 1,1\r\n"));
        host.server.stop();
    }

    /**
     * The program's <event>_Click(cmd, value) to the module host, as its buttons send it; waits for it as
     * the program does (Wait For ... Complete) and returns its result.
     */
    Object click(String cmd, Object value) throws Exception {
        return host.await(erploadmold.processBA, Common.CallSubNew3(m.ba, m._mcallback, m._meventname + "_Click", cmd, value));
    }
}
