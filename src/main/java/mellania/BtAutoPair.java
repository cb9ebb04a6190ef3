/*
 * Reads the Bluetooth device from a broadcast Intent's EXTRA_DEVICE extra and returns its address
 * or name, or sets its pairing PIN by calling the hidden setPin method through reflection.
 */
package mellania;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

@BA.ShortName("BtAutoPair")
@BA.Version(1.00f)
public class BtAutoPair {
	public String GetMac(Intent intent) {
		BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		// BluetoothDevice.toString() yields the hardware address; an Intent without the device
		// extra throws NullPointerException here.
		return btDevice.toString();
	}

	public String GetName(Intent intent) {
		BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			return btDevice.getName();
	}

	public void Start4(Intent intent, byte[] pin) {
		BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		try {
			// Call the hidden 'setPin()' method through reflection
			Class<?> localClass = btDevice.getClass();
			@SuppressWarnings("unchecked")
			Class<?>[] paramTypes = new Class<?>[]{pin.getClass()};
			// The parameter type comes from pin, so this resolves setPin(byte[]); any failure is
			// only printed, so the caller gets no sign that the PIN was not set.
			Method setPinMethod = localClass.getDeclaredMethod("setPin", paramTypes);
			setPinMethod.setAccessible(true);
			setPinMethod.invoke(btDevice, pin);
		} catch (Exception e) {
			// Print the stack trace
			e.printStackTrace();
		}
	}
}
