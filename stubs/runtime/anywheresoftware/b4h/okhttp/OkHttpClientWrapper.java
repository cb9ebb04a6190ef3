// Stand-in for the B4A OkHttp library's client (anywheresoftware.b4h.okhttp.OkHttpClientWrapper):
// Execute sends an OkHttpRequest with java.net.HttpURLConnection on a background thread and raises,
// on the main looper and on the given BA, <EventName>_ResponseSuccess(response, taskId) for a 2xx
// reply or <EventName>_ResponseError(response, reason, statusCode, taskId) otherwise (statusCode -1
// when no reply came; reason is the reply body, or the status line / exception text).
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class OkHttpClientWrapper {
    private String eventName;

    public void Initialize(String EventName) {
        eventName = EventName.toLowerCase(BA.cul);
    }

    // The request is sent once the running sub has returned, so settings made right after the
    // job is submitted (timeout, content type) still apply.
    public void Execute(final BA ba, final OkHttpRequest request, final int TaskId) {
        BA.handler.post(() -> {
            Thread t = new Thread(() -> send(ba, request, TaskId), "okhttp-" + TaskId);
            t.setDaemon(true);
            t.start();
        });
    }

    private void send(BA ba, OkHttpRequest request, int taskId) {
        OkHttpResponse response = new OkHttpResponse();
        String reason;
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(request.url).openConnection();
            con.setConnectTimeout(request.timeout);
            con.setReadTimeout(request.timeout);
            con.setRequestMethod(request.method);
            for (Map.Entry<String, String> h : request.headers.entrySet())
                con.setRequestProperty(h.getKey(), h.getValue());
            if (request.data != null) {
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", request.contentType);
                con.setFixedLengthStreamingMode(request.data.length);
                try (OutputStream out = con.getOutputStream()) {
                    out.write(request.data);
                }
            }
            response.statusCode = con.getResponseCode();
            boolean ok = response.statusCode >= 200 && response.statusCode < 300;
            InputStream in = ok ? con.getInputStream() : con.getErrorStream();
            if (in != null) {
                try (InputStream i = in) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    i.transferTo(buf);
                    response.body = buf.toByteArray();
                }
            }
            if (ok) {
                con.disconnect();
                post(ba, eventName + "_responsesuccess", response, taskId);
                return;
            }
            reason = response.body.length > 0 ? new String(response.body, StandardCharsets.UTF_8)
                    : response.statusCode + " " + con.getResponseMessage();
            con.disconnect();
        } catch (Exception e) {
            response.statusCode = -1;
            reason = e.toString();
        }
        post(ba, eventName + "_responseerror", response, reason, response.statusCode, taskId);
    }

    private void post(BA ba, String event, Object... params) {
        BA.handler.post(() -> ba.raiseEvent(this, event, params));
    }
}
