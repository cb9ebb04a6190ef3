// Stand-in for agraham's ByteConverter library (anywheresoftware.b4a.agraham.byteconverter.ByteConverter):
// array copies, hex text, strings in a charset, and big-endian numbers to and from bytes.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class ByteConverter {
    /** System.arraycopy over arrays of any type. */
    public void ArrayCopy(Object src, int srcOffset, Object dest, int destOffset, int count) {
        System.arraycopy(src, srcOffset, dest, destOffset, count);
    }

    /** Lower-case hex, two digits a byte. */
    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return sb.toString();
    }

    public byte[] HexToBytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public byte[] IntsToBytes(int[] ints) {
        ByteBuffer bb = ByteBuffer.allocate(ints.length * 4);
        bb.asIntBuffer().put(ints);
        return bb.array();
    }

    public long[] LongsFromBytes(byte[] bytes) {
        long[] l = new long[bytes.length / 8];
        ByteBuffer.wrap(bytes).asLongBuffer().get(l);
        return l;
    }

    public String StringFromBytes(byte[] bytes, String charset) throws UnsupportedEncodingException {
        return new String(bytes, charset);
    }

    public byte[] StringToBytes(String text, String charset) throws UnsupportedEncodingException {
        return text.getBytes(charset);
    }
}
