// Stand-in for the B4A Network library's Socket (anywheresoftware.b4a.objects.SocketWrapper): a TCP
// client socket (java.net.Socket). Connect runs on a thread of its own and raises
// <event>_Connected(Successful As Boolean) on the main looper with the socket as sender (a failure
// sets LastException).
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SocketWrapper extends AbsObjectWrapper<Socket> {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new Socket());
    }

    /** Connects to host:port, giving up after timeout ms (0 = no limit). */
    public void Connect(final BA ba, final String host, final int port, final int timeout) {
        final Socket s = getObject();
        new Thread(() -> {
            IOException error = null;
            try {
                s.connect(new InetSocketAddress(host, port), timeout);
            } catch (IOException e) {
                error = e;
            }
            final IOException e = error;
            BA.handler.post(() -> {
                if (e != null)
                    ba.setLastException(e);
                ba.raiseEvent(s, eventName + "_connected", e == null);
            });
        }).start();
    }

    public Object getInputStream() throws IOException {
        return getObject().getInputStream();
    }

    public Object getOutputStream() throws IOException {
        return getObject().getOutputStream();
    }

    public void Close() throws IOException {
        getObject().close();
    }
}
