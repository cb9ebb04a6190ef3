// Stand-in for the ERP web service: the IIS/ASP.NET pages over SQL Server that the app calls
// (test1/2/3.aspx run the SQL the app sends; ErpPublic.aspx, RTF.aspx and the module pages run named
// functions). It speaks the wire protocol of starter._runasp0.._runasp5 and runs the SQL for real on
// an embedded H2 database in MSSQLServer mode: one schema per database name of the connection header
// (the company database, ERPSYS), created from src/main/sql/erp.sql or erpsys.sql when first opened.
// Pages: test1 (JSON text), test2 (Base64 of the JSON), test3 (gzip of the JSON) for asp0, plain text
// for asp1; ErpPublic and RTF reply plain text (asp3); every other page replies gzip (asp4/asp5).
// A function page is a class erpservice.<Page><type> (type = the request's first 3 chars: the program
// id of an asp5 call, e.g. SFCG07) or else erpservice.<Page> (ErpPublic, RTF, ...), made once, with one
// public method `String Name(ErpCall c)` (or `byte[]` for a file, asp4) per function. UpFile.aspx
// takes a raw JSON body (erpservice.UpFile.post).
package erpservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ErpServer {
    static int count;

    final HttpServer http;
    final String url;
    final Connection keep;
    final Set<String> opened = new HashSet<>();
    final Map<String, Object> pages = new HashMap<>();
    /** Where the service keeps uploaded files (images named in the tables, e.g. INVCB.CB038). */
    public final Path files;

    ErpServer(int port) throws Exception {
        url = "jdbc:h2:mem:erp" + (++count) + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE";
        keep = DriverManager.getConnection(url);
        files = Files.createTempDirectory("erpfiles");
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
    }

    public static ErpServer start(int port) throws Exception {
        ErpServer s = new ErpServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            keep.createStatement().execute("SHUTDOWN");
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** A new connection to the database `name` (its schema is current); created with its tables on first use. */
    public Connection db(String name) throws SQLException {
        String schema = name.toUpperCase();
        open(schema);
        Connection c = DriverManager.getConnection(url);
        c.createStatement().execute("SET SCHEMA \"" + schema + "\"");
        return c;
    }

    synchronized void open(String schema) throws SQLException {
        if (!opened.add(schema)) {
            return;
        }
        try (Statement st = keep.createStatement()) {
            st.execute("CREATE SCHEMA IF NOT EXISTS \"" + schema + "\"");
            st.execute("SET SCHEMA \"" + schema + "\"");
            SqlFunctions.create(st);
            String file = schema.equals("ERPSYS") ? "erpsys.sql" : "erp.sql";
            for (String sql : new String(Files.readAllBytes(Paths.get("src/main/sql", file)), StandardCharsets.UTF_8).split(";\\s*\n")) {
                if (sql.trim().length() > 0) {
                    st.execute(sql);
                }
            }
        } catch (java.io.IOException e) {
            throw new SQLException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        ErpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ERP web service stand-in on http://127.0.0.1:" + s.port());
    }

    /** A file function (asp4) that fails: answered with status 500, so the client writes no file. */
    static class Fail extends Exception {
        Fail(String message) {
            super(message);
        }
    }

    void handle(HttpExchange ex) throws java.io.IOException {
        byte[] reply;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            String page = path.substring(path.lastIndexOf('/') + 1).replaceFirst("(?i)\\.aspx$", "");
            if (page.equalsIgnoreCase("UpFile")) {
                reply = new UpFile().post(this, new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } else {
                String payload = "";
                if (!ex.getRequestMethod().equals("GET")) {
                    payload = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                } else {
                    for (String kv : ex.getRequestURI().getRawQuery().split("&")) {
                        if (kv.startsWith("a=")) {
                            payload = URLDecoder.decode(kv.substring(2), "UTF-8");
                        }
                    }
                }
                String req = payload.startsWith("1")
                        ? new String(gunzip(Base64.getMimeDecoder().decode(payload.substring(1))), StandardCharsets.UTF_8)
                        : payload.substring(1);
                reply = page.toLowerCase().startsWith("test") ? sqlPage(page.toLowerCase(), req) : functionPage(page, req);
            }
        } catch (Fail e) {
            status = 500;
            reply = e.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, reply.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply);
        }
    }

    /** asp0 ("000000" head) and asp1 (return type digit + "00000") on test1/2/3.aspx. */
    byte[] sqlPage(String page, String req) throws Exception {
        int n = Integer.parseInt(req.substring(6, 9));
        String[] head = header(req.substring(9, 9 + n));
        int m = Integer.parseInt(req.substring(9 + n, 13 + n));
        String sql = req.substring(13 + n, 13 + n + m);
        String params = req.substring(13 + n + m);
        char kind = req.charAt(0);
        try (Connection c = db(head[2])) {
            if (kind != '0') {
                return ErpSql.scalar(this, c, kind == '2', sql, params).getBytes(StandardCharsets.UTF_8);
            }
            String text;
            try {
                text = ErpSql.json(ErpSql.rows(this, c, sql, params));
            } catch (SQLException e) {
                text = "[{\"Error\":" + ErpSql.quote(ErpSql.message(e)) + "}]";
            }
            byte[] json = text.getBytes(StandardCharsets.UTF_8);
            if (page.equals("test2")) {
                return Base64.getEncoder().encode(json);
            }
            return page.equals("test3") ? gzip(json) : json;
        }
    }

    /** asp3/asp4/asp5: 3-char type (parameter type or program id) + "00000" + header + function + parameters. */
    byte[] functionPage(String page, String req) throws Exception {
        int n = Integer.parseInt(req.substring(8, 11));
        String[] head = header(req.substring(11, 11 + n));
        int m = Integer.parseInt(req.substring(11 + n, 15 + n));
        String fun = req.substring(15 + n, 15 + n + m);
        Object reply;
        Object p = page(page + req.substring(0, 3));
        p = p != null ? p : page(page);
        Method f = null;
        if (p != null) {
            try {
                f = p.getClass().getMethod(fun, ErpCall.class);
            } catch (NoSuchMethodException e) {
                f = null;
            }
        }
        if (f == null) {
            reply = "No function " + page + "." + fun;
        } else {
            try (ErpCall c = new ErpCall(this, head, req.substring(0, 3), fun, req.substring(15 + n + m))) {
                reply = f.invoke(p, c);
            } catch (InvocationTargetException e) {
                if (f.getReturnType() == byte[].class) {
                    throw new Fail(String.valueOf(e.getCause().getMessage()));
                }
                reply = String.valueOf(e.getCause().getMessage());
            }
        }
        byte[] b = reply instanceof byte[] ? (byte[]) reply : ((String) reply).getBytes(StandardCharsets.UTF_8);
        return page.equals("ErpPublic") || page.equals("RTF") ? b : gzip(b);
    }

    /** The page class erpservice.<name>, made once; null when there is none. */
    synchronized Object page(String name) throws ReflectiveOperationException {
        if (!pages.containsKey(name)) {
            Object p;
            try {
                p = Class.forName("erpservice." + name, true, ErpServer.class.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                p = null;
            }
            pages.put(name, p);
        }
        return pages.get(name);
    }

    /** The connection header: TAB-led fields, encrypted by erppublic._textaddpwd with the client's year as
     *  key (its clock, which under a test host may be far from ours: the year whose byte sum matches). */
    static String[] header(String enc) {
        String text = null;
        for (int y = Calendar.getInstance().get(Calendar.YEAR) + 1; text == null && y >= 1970; y--) {
            text = textDelPwd(enc, String.valueOf(y));
        }
        return text.split("\t", -1);
    }

    /** erppublic._textdelpwd of a header; null when the byte sum stored in the text does not match or the
     *  text does not start with TAB (wrong key). */
    static String textDelPwd(String src, String m) {
        if (!src.startsWith("****") || src.length() < 13) {
            return src;
        }
        int sum = Integer.parseInt(src.substring(8, 12), 16);
        int[] key = newMakeKey(m, sum);
        int lk = key.length - 1;
        byte[] b = Base64.getMimeDecoder().decode(src.substring(12));
        int kk = 0;
        int check = 0;
        for (int i = 0; i < b.length; i++) {
            kk++;
            if (kk > lk) {
                kk = 1;
            }
            int t = (b[i] & 0xff) - key[kk];
            if (t < 0) {
                t += 256;
            }
            b[i] = (byte) t;
            check += t;
        }
        return (check & 0xffff) == sum && b.length > 0 && b[0] == '\t' ? new String(b, StandardCharsets.UTF_8) : null;
    }

    /** erppublic._newmakekey. */
    static int[] newMakeKey(String textKey, int curKey) {
        if (textKey.length() < 10) {
            textKey = (textKey + "<PAD_SALT>").substring(0, 10);
        }
        byte[] buf = textKey.getBytes(StandardCharsets.UTF_8);
        for (byte b : buf) {
            curKey += b;
        }
        int[] key = new int[buf.length];
        for (int i = 0; i < buf.length; i++) {
            int k = Math.abs(curKey - buf[i] * (i + 1));
            if (k == 0) {
                k = 1;
            }
            key[i] = 32 + k % 94;
        }
        return key;
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static byte[] gzip(byte[] b) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(out)) {
            z.write(b);
        }
        return out.toByteArray();
    }

    static byte[] gunzip(byte[] b) throws java.io.IOException {
        return readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(b)));
    }
}
