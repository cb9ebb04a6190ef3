// Stand-in for a USB flash disk plugged into the device (USB OTG), to which the module host copies a
// work order's file for the embroidery machine (a module's Mold_Click("CopyToUsb")). A run or a test
// plugs it in by setting root to a folder; null means that no disk is plugged in.
package devices;

import java.io.IOException;
import java.nio.file.Files;

public class UsbDisk {
    public static java.io.File root;

    /** Writes the file onto the disk; false when no disk is plugged in. */
    public static boolean write(String fileName, byte[] data) throws IOException {
        if (root == null) {
            return false;
        }
        root.mkdirs();
        Files.write(new java.io.File(root, fileName).toPath(), data);
        return true;
    }
}
