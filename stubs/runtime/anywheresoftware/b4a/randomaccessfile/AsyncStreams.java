// Stand-in for the B4A RandomAccessFile library's AsyncStreams
// (anywheresoftware.b4a.randomaccessfile.AsyncStreams): reads an input stream and writes an output
// stream on threads of their own. Raised on the main looper with this object as sender:
// <event>_NewData(Buffer() As Byte) for each chunk read, <event>_Error (LastException set) when a
// stream fails, <event>_Terminated when the other side closes or after SendAllAndClose. Both streams
// are closed after Error or Terminated.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import anywheresoftware.b4a.BA;

public class AsyncStreams {
    private static final byte[] CLOSE = new byte[0];
    private BA ba;
    private String eventName;
    private Link link;

    public void Initialize(BA ba, Object in, Object out, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        link = new Link((InputStream) in, (OutputStream) out);
    }

    /** Queues data; it is written in order by the writer thread. */
    public void Write(byte[] data) {
        link.queue.add(data);
    }

    /** Closes the streams once the queued data is written, then raises Terminated. */
    public void SendAllAndClose() {
        link.queue.add(CLOSE);
    }

    /** One Initialize: its two streams and threads. */
    private final class Link {
        final InputStream in;
        final OutputStream out;
        final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
        private boolean closed;

        Link(InputStream in, OutputStream out) {
            this.in = in;
            this.out = out;
            start(this::read);
            start(this::write);
        }

        private void start(Runnable r) {
            Thread t = new Thread(r);
            t.setDaemon(true);
            t.start();
        }

        private void read() {
            byte[] buf = new byte[8192];
            try {
                int n;
                while ((n = in.read(buf)) != -1) {
                    final byte[] data = Arrays.copyOf(buf, n);
                    BA.handler.post(() -> ba.raiseEvent(AsyncStreams.this, eventName + "_newdata", (Object) data));
                }
                end(null);
            } catch (IOException e) {
                end(e);
            }
        }

        private void write() {
            try {
                while (true) {
                    byte[] data = queue.take();
                    if (isClosed())
                        return;
                    if (data == CLOSE) {
                        out.flush();
                        end(null);
                        return;
                    }
                    out.write(data);
                    out.flush();
                }
            } catch (IOException e) {
                end(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        private synchronized boolean isClosed() {
            return closed;
        }

        /** The first end closes both streams and raises Error (e != null) or Terminated. */
        private void end(final IOException e) {
            synchronized (this) {
                if (closed)
                    return;
                closed = true;
            }
            queue.add(CLOSE);
            try {
                in.close();
            } catch (IOException ignored) {
            }
            try {
                out.close();
            } catch (IOException ignored) {
            }
            BA.handler.post(() -> {
                if (e != null) {
                    ba.setLastException(e);
                    ba.raiseEvent(AsyncStreams.this, eventName + "_error");
                } else {
                    ba.raiseEvent(AsyncStreams.this, eventName + "_terminated");
                }
            });
        }
    }
}
