// Stand-in for the PC-side command socket (the "USB server") that starter._tosendcommand2 talks to: a
// TCP server that reads one message per connection, "9" + the hex of the UTF-8 text
// "<port>\t<computer ip>\t<command>\t<value>..." (erppublic._strtonumeric), keeps the text, and
// answers as the PC does: "!!!!" + Base64(8 header bytes + the zlib-compressed UTF-8 reply), which the
// app shows as a toast. It runs no command; the reply is "OK <command>".
package pccommand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.Deflater;

public class PcCommandServer {
    private final ServerSocket server;
    private final List<String> messages = new ArrayList<>();

    private PcCommandServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve);
        t.setDaemon(true);
        t.start();
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port). */
    public static PcCommandServer start(int port) throws IOException {
        return new PcCommandServer(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The decoded messages received so far. */
    public synchronized List<String> messages() {
        return new ArrayList<>(messages);
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                String text = decode(readMessage(s));
                synchronized (this) {
                    messages.add(text);
                }
                String[] parts = text.split("\t");
                s.getOutputStream().write(reply("OK " + (parts.length > 2 ? parts[2] : "")));
                s.getOutputStream().flush();
            } catch (IOException e) {
                // connection or server closed
            }
        }
    }

    /** The bytes the client sends until it pauses. */
    private static byte[] readMessage(Socket s) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        InputStream in = s.getInputStream();
        byte[] buf = new byte[4096];
        int n = in.read(buf);
        s.setSoTimeout(300);
        try {
            while (n != -1) {
                b.write(buf, 0, n);
                n = in.read(buf);
            }
        } catch (SocketTimeoutException e) {
            // the message is complete
        }
        return b.toByteArray();
    }

    /** "9" + hex of UTF-8 text -> text. */
    static String decode(byte[] message) {
        String hex = new String(message, StandardCharsets.US_ASCII).substring(1);
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(b, StandardCharsets.UTF_8);
    }

    static byte[] reply(String text) {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        Deflater d = new Deflater();
        d.setInput(plain);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        z.write(new byte[8], 0, 8);
        byte[] buf = new byte[4096];
        while (!d.finished())
            z.write(buf, 0, d.deflate(buf));
        d.end();
        return ("!!!!" + Base64.getEncoder().encodeToString(z.toByteArray())).getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        PcCommandServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 5990);
        System.out.println("PC command socket stand-in on 127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }
}
