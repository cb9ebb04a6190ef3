// Stand-in for the B4A OkHttp library's request (anywheresoftware.b4h.okhttp): the method, address,
// body, content type, extra headers and timeout of one HTTP request, sent by OkHttpClientWrapper.
package anywheresoftware.b4h.okhttp;

import java.util.LinkedHashMap;

public class OkHttpRequest {
    String url;
    String method;
    byte[] data;
    String contentType;
    int timeout = 30000;
    final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public void InitializeGet(String URL) {
        url = URL;
        method = "GET";
        data = null;
    }

    // POST of raw bytes; the content type is "application/octet-stream" unless SetContentType is called.
    public void InitializePost2(String URL, byte[] Data) {
        url = URL;
        method = "POST";
        data = Data;
        contentType = "application/octet-stream";
    }

    // Connect and read timeout, in milliseconds.
    public void setTimeout(int ms) {
        timeout = ms;
    }

    public void SetContentType(String ContentType) {
        contentType = ContentType;
    }

    public void SetHeader(String Name, String Value) {
        headers.put(Name, Value);
    }
}
