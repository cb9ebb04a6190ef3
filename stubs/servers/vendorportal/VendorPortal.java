// Stand-in for the vendor's cloud portal (starter._webserverurl, setting WebServerUrl; default
// https://Server.app-vendor.example:8857/Connect.aspx): Connect.aspx answers the app's plain-text
// commands (starter._runwebasp, _connect, _getdatetime): "01" + x echoes x (the reachability check
// sends "018" and wants "8"), "00?" gives the portal's clock as "yyyy-MM-dd HH:mm:ss", "07" + TAB +
// fields [+ TAB + phone] gives the download address kept for those fields ("" when none: the app then
// takes its default path on this portal). /down/<file> serves the app's APK. test1/2/3.aspx (the app's
// vendor database, selector "3": SYSSA holds the published version codes) go to an ERP web service
// stand-in that holds the vendor's ERPSYS.
package vendorportal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import erpservice.ErpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VendorPortal {
    final HttpServer http;
    final ErpServer erp;
    final byte[] apk;
    /** Download addresses by the fields the app asks for (erppublic._appdownfields / _appwebfields). */
    public final Map<String, String> addresses = new ConcurrentHashMap<>();
    /** How far the portal's clock is ahead of this machine's, in ms. */
    public volatile long clockOffset;

    VendorPortal(int port, byte[] apk) throws Exception {
        this.apk = apk;
        erp = ErpServer.start(0);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the portal on port (0 = any free port), serving apk as the app's download. */
    public static VendorPortal start(int port, byte[] apk) throws Exception {
        VendorPortal p = new VendorPortal(port, apk);
        p.http.start();
        return p;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address of Connect.aspx, the app's setting WebServerUrl. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/Connect.aspx";
    }

    /** A connection to the vendor's database ERPSYS. */
    public Connection db() throws SQLException {
        return erp.db("ERPSYS");
    }

    public void stop() {
        http.stop(0);
        erp.stop();
    }

    public static void main(String[] args) throws Exception {
        VendorPortal p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8857,
                args.length > 1 ? Files.readAllBytes(Paths.get(args[1])) : new byte[0]);
        System.out.println("Vendor portal stand-in on " + p.url());
    }

    void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        byte[] reply;
        if (path.toLowerCase().startsWith("/down/")) {
            reply = apk;
        } else if (path.toLowerCase().startsWith("/test")) {
            reply = forward(ex, body);
        } else {
            String cmd = new String(body, StandardCharsets.UTF_8);
            if (cmd.startsWith("01")) {
                reply = cmd.substring(2).getBytes(StandardCharsets.UTF_8);
            } else if (cmd.startsWith("00")) {
                reply = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + clockOffset))
                        .getBytes(StandardCharsets.UTF_8);
            } else if (cmd.startsWith("07")) {
                String[] p = cmd.split("\t", -1);
                reply = addresses.getOrDefault(p.length > 1 ? p[1] : "", "").getBytes(StandardCharsets.UTF_8);
            } else {
                reply = new byte[0];
            }
        }
        ex.sendResponseHeaders(200, reply.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply);
        }
    }

    /** The reply of the vendor's ERP service to the same request. */
    byte[] forward(HttpExchange ex, byte[] body) throws java.io.IOException {
        String query = ex.getRequestURI().getRawQuery();
        URL u = new URL("http://127.0.0.1:" + erp.port() + ex.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
        HttpURLConnection c = (HttpURLConnection) u.openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        if (ex.getRequestMethod().equals("POST")) {
            c.setDoOutput(true);
            c.getOutputStream().write(body);
        }
        try (InputStream in = c.getInputStream()) {
            return readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
