// Stand-in for the B4A Serial library (anywheresoftware.b4a.objects.Serial): a Bluetooth serial port
// (SPP over RFCOMM) through android.bluetooth. Connect and Listen run on a thread of their own and
// raise <event>_Connected(Success As Boolean) on the main looper (a failure sets LastException).
// BluetoothAdmin switches the adapter on and discovers devices, raising the adapter's broadcasts as
// <event>_StateChanged(NewState, OldState), <event>_DeviceFound(Name, MacAddress) and
// <event>_DiscoveryFinished.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.IOException;
import java.util.UUID;

import anywheresoftware.b4a.BA;

public class Serial {
    /** The Serial Port Profile service. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private String eventName;
    private volatile BluetoothSocket socket;
    private volatile BluetoothServerSocket server;

    static BluetoothAdapter adapter() {
        return ((BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public boolean IsEnabled() {
        return adapter().isEnabled();
    }

    /** Connects to the device with this MAC address. */
    public void Connect(final BA ba, String mac) {
        final BluetoothDevice device = adapter().getRemoteDevice(mac);
        new Thread(() -> {
            try {
                BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                adapter().cancelDiscovery();
                s.connect();
                connected(ba, s, null);
            } catch (IOException e) {
                connected(ba, null, e);
            }
        }).start();
    }

    /** Waits for one incoming connection. */
    public void Listen(final BA ba) throws IOException {
        final BluetoothServerSocket ss = adapter().listenUsingRfcommWithServiceRecord("B4A", SPP_UUID);
        server = ss;
        Thread t = new Thread(() -> {
            try {
                connected(ba, ss.accept(), null);
            } catch (IOException e) {
                if (server == ss)
                    connected(ba, null, e);
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private void connected(final BA ba, final BluetoothSocket s, final IOException e) {
        BA.handler.post(() -> {
            if (e != null)
                ba.setLastException(e);
            else
                socket = s;
            ba.raiseEvent(this, eventName + "_connected", e == null);
        });
    }

    public Object getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public Object getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    /** Closes the connection and stops listening. */
    public void Disconnect() throws IOException {
        BluetoothServerSocket ss = server;
        server = null;
        if (ss != null)
            ss.close();
        if (socket != null)
            socket.close();
        socket = null;
    }

    public static class BluetoothAdmin {
        public static final int STATE_ON = BluetoothAdapter.STATE_ON;
        /** The device of the last DeviceFound event (callers read it through reflection). */
        public BluetoothDevice LastDiscoveredDevice;

        public void Initialize(final BA ba, String eventName) {
            final String ev = eventName.toLowerCase(BA.cul);
            IntentFilter f = new IntentFilter();
            f.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            f.addAction(BluetoothDevice.ACTION_FOUND);
            f.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            BA.applicationContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String a = intent.getAction();
                    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(a)) {
                        ba.raiseEvent(BluetoothAdmin.this, ev + "_statechanged",
                                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0),
                                intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, 0));
                    } else if (BluetoothDevice.ACTION_FOUND.equals(a)) {
                        BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
                        LastDiscoveredDevice = d;
                        String name = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
                        if (name == null)
                            name = d.getName();
                        ba.raiseEvent(BluetoothAdmin.this, ev + "_devicefound", name == null ? "" : name, d.getAddress());
                    } else {
                        ba.raiseEvent(BluetoothAdmin.this, ev + "_discoveryfinished");
                    }
                }
            }, f, Context.RECEIVER_EXPORTED);
        }

        public boolean IsEnabled() {
            return adapter().isEnabled();
        }

        /** Starts switching the adapter on (StateChanged follows). */
        public boolean Enable() {
            return adapter().enable();
        }

        /** Starts discovery (DeviceFound for each device, then DiscoveryFinished). */
        public boolean StartDiscovery() {
            return adapter().startDiscovery();
        }
    }
}
