// Stand-in for the Bluetooth TSPL label printer that com.pelrador.tsplprinter drives (a TSC-style
// printer on the Serial Port Profile). It keeps every byte the app sends, so a run or a test can read
// the TSPL commands back, and answers the two queries the app sends: the status query ESC ! ? with one
// status byte 0 (ready) and the font query ~!F with its font list ended by 0x1A. The host (a run or a
// test) attaches it to the far ends of the SPP socket and, while the app discovers devices, announces
// it with inRange (the broadcasts Android sends when it finds a device).
package devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class LabelPrinter {
    /** The fonts in the printer's memory, as the font query answers them. */
    private static final byte[] FONTS = "TSS24.BF2\r\u001a".getBytes(StandardCharsets.ISO_8859_1);
    public final String name;
    public final String mac;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public LabelPrinter(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    /** Starts printing from fromApp (what the app writes) and answering on toApp (what the app reads). */
    public void attach(final InputStream fromApp, final OutputStream toApp) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[4096];
            byte[] tail = new byte[0];
            try {
                int n;
                while ((n = fromApp.read(buf)) != -1) {
                    synchronized (this) {
                        received.write(buf, 0, n);
                    }
                    // a query may be split over two reads: look at the last two bytes before too
                    byte[] w = new byte[tail.length + n];
                    System.arraycopy(tail, 0, w, 0, tail.length);
                    System.arraycopy(buf, 0, w, tail.length, n);
                    for (int i = 0; i + 2 < w.length; i++) {
                        if (w[i] == 27 && w[i + 1] == '!' && w[i + 2] == '?') {
                            toApp.write(0);
                            toApp.flush();
                        } else if (w[i] == '~' && w[i + 1] == '!' && w[i + 2] == 'F') {
                            toApp.write(FONTS);
                            toApp.flush();
                        }
                    }
                    tail = java.util.Arrays.copyOfRange(w, Math.max(0, w.length - 2), w.length);
                }
            } catch (IOException e) {
                // the link is closed
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Sends what Android broadcasts while discovering with this printer in range: found, then finished. */
    public void inRange(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_NAME, name));
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    }

    /** Every byte received so far. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    /** The received bytes as text (ISO-8859-1, one char per byte): the TSPL commands. */
    public String commands() {
        return new String(received(), StandardCharsets.ISO_8859_1);
    }
}
