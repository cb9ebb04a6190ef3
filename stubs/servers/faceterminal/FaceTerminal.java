// Stand-in for the face-recognition attendance terminal that amsg05's face close-up (特写镜头) asks
// through erprun._post: an HTTP server that keeps punch records (employee id, time in the terminal's
// seconds, face image) and answers the JSON command "request records" (id, time_start..time_end,
// page_no, page_size, face_image_flag) with {"code":0,"count":n,"records":[{"id","time","face_image"}]},
// the image as Base64. With a password it wants HTTP basic authentication "admin:<password>".
// The address comes from the employee's rows (CMSAI AI010/AI011/AI014 or CMSAE AE009/AE010/AE013).
package faceterminal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceTerminal {
    final HttpServer http;
    final String password;
    final List<Object[]> records = new ArrayList<>();

    FaceTerminal(int port, String password) throws java.io.IOException {
        this.password = password;
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
    }

    public static FaceTerminal start(int port, String password) throws java.io.IOException {
        FaceTerminal t = new FaceTerminal(port, password);
        t.http.start();
        return t;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Records a punch of employee id at time (seconds) with its face image. */
    public synchronized void punch(String id, long time, byte[] faceImage) {
        records.add(new Object[] {id, time, faceImage});
    }

    public static void main(String[] args) throws Exception {
        FaceTerminal t = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? args[1] : "");
        System.out.println("Face terminal stand-in on http://127.0.0.1:" + t.port() + "/");
    }

    void handle(HttpExchange ex) throws java.io.IOException {
        String reply;
        int status = 200;
        String auth = "Basic " + Base64.getEncoder().encodeToString(("admin:" + password).getBytes(StandardCharsets.UTF_8));
        if (password.length() > 0 && !auth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            reply = "{\"code\":401,\"msg\":\"unauthorized\"}";
        } else {
            reply = answer(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    synchronized String answer(String body) {
        if (!"request records".equals(field(body, "cmd"))) {
            return "{\"code\":1,\"msg\":\"unknown cmd\"}";
        }
        String id = field(body, "id");
        long from = Long.parseLong(field(body, "time_start"));
        long to = Long.parseLong(field(body, "time_end"));
        int page = Integer.parseInt(field(body, "page_no"));
        int size = Integer.parseInt(field(body, "page_size"));
        boolean face = "1".equals(field(body, "face_image_flag"));
        List<Object[]> found = new ArrayList<>();
        for (Object[] r : records) {
            long t = (Long) r[1];
            if (r[0].equals(id) && t >= from && t <= to) {
                found.add(r);
            }
        }
        StringBuilder sb = new StringBuilder("{\"code\":0,\"count\":" + found.size() + ",\"records\":[");
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Object[] r = found.get(i);
            sb.append(i > (page - 1) * size ? "," : "").append("{\"id\":\"").append(r[0]).append("\",\"time\":").append(r[1]);
            if (face) {
                sb.append(",\"face_image\":\"").append(Base64.getEncoder().encodeToString((byte[]) r[2])).append('"');
            }
            sb.append('}');
        }
        return sb.append("]}").toString();
    }

    /** The value of a top-level field of a flat JSON object (string or number), or null. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(?:\"([^\"]*)\"|(-?\\d+))").matcher(json);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }
}
