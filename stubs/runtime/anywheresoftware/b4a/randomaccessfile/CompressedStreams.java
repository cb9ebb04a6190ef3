// Stand-in for the B4A RandomAccessFile library's CompressedStreams
// (anywheresoftware.b4a.randomaccessfile.CompressedStreams): gzip or zlib of byte arrays over java.util.zip.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

public class CompressedStreams {
    /** method: "gzip" or "zlib". */
    public byte[] CompressBytes(byte[] data, String method) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (OutputStream z = "gzip".equalsIgnoreCase(method) ? new GZIPOutputStream(out) : new DeflaterOutputStream(out)) {
            z.write(data);
        }
        return out.toByteArray();
    }

    public byte[] DecompressBytes(byte[] data, String method) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream z = "gzip".equalsIgnoreCase(method) ? new GZIPInputStream(in) : new InflaterInputStream(in)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = z.read(buf)) > 0)
                out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
