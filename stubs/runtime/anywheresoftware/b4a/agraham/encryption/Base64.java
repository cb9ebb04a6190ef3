// Stand-in for agraham's Encryption library Base64 (anywheresoftware.b4a.agraham.encryption.Base64):
// standard Base64 text of a byte range, without line breaks.
package anywheresoftware.b4a.agraham.encryption;

import java.util.Arrays;

public class Base64 {
    public String EncodeBtoS(byte[] data, int offset, int length) {
        return java.util.Base64.getEncoder().encodeToString(Arrays.copyOfRange(data, offset, offset + length));
    }
}
