package com.pelrador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vendorportal.VendorPortal;

/**
 * The starter service's own jobs: the vendor portal (reachability), the foreground
 * notification naming the page in front, tracking and closing the open pages, crash capture,
 * answering Bluetooth pairing and the relaunch with AutoLoad.
 */
@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    @Test
    public void portalNotificationPagesCrashPairingAndRelaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host host = new Host(0);
        VendorPortal portal = VendorPortal.start(0, new byte[0]);
        host.setting("WebServerUrl", portal.url());
        host.user("ERP80", "N");
        host.saveConnection("ERP80");
        host.login("U01", "pw1");

        // the vendor portal: reachable ("018" -> "8")
        starter.ResumableSub_Connect connect = (starter.ResumableSub_Connect) starter._connect("", 0).getObject();
        host.idleUntil(() -> connect.completed, 20000);
        assertTrue(connect._result);

        // the foreground notification names the page in front; open pages are tracked by key
        assertEquals("首页", notificationText());
        host.click("设置");
        host.idleUntil(() -> host.top() instanceof erpset && "设置".equals(notificationText()), 20000);
        assertTrue(starter._mapact.ContainsKey(erpset._mloadkey) && starter._mapact.ContainsKey(erpboot._mloadkey));
        host.key(KeyEvent.KEYCODE_BACK);
        host.idleUntil(() -> host.top() instanceof erpboot && "首页".equals(notificationText()), 20000);
        assertFalse(starter._mapact.ContainsKey(erpset._mloadkey));

        // a crash: the error is logged and shown to the logged-in user, the app goes on
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("磁盘已满"));
        assertTrue(ShadowToast.showedToast("错误:java.lang.IllegalStateException: 磁盘已满"));
        assertTrue(starter._logs.ToString().contains("IllegalStateException: 磁盘已满\n\tat com.pelrador.StarterTest"));

        // a Bluetooth pairing request is answered with PIN 0000
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        host.idleUntil(() -> shadowOf(printer).getPin() != null, 20000);
        assertArrayEquals("0000".getBytes(), shadowOf(printer).getPin());

        // relaunch: AutoLoad=1 and the launcher comes up again over the open pages
        Activity home = host.top();
        host.click("快捷菜单");
        host.idleUntil(() -> host.texts().contains("员工产值查询"), 20000);
        Activity quick = host.top();
        starter._resume();
        host.idleUntil(() -> host.top() instanceof main, 20000);
        assertEquals("1", host.setting("AutoLoad"));

        // exit closes every open page
        starter._exitall();
        host.idleUntil(() -> quick.isDestroyed(), 20000);
        assertTrue(home.isFinishing());
        assertEquals(0, starter._mapact.getSize());
        portal.stop();
        host.server.stop();
    }

    /** The text of the starter service's foreground notification, or null. */
    static String notificationText() {
        Notification n = shadowOf(starter.mostCurrent).getLastForegroundNotification();
        return n == null || shadowOf(starter.mostCurrent).isForegroundStopped() ? null : n.extras.getString(Notification.EXTRA_TEXT);
    }
}
