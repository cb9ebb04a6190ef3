// Stand-in for the B4A OkHttp library's response (anywheresoftware.b4h.okhttp): status code and
// the whole body, already read by OkHttpClientWrapper on its background thread.
package anywheresoftware.b4h.okhttp;

public class OkHttpResponse {
    int statusCode;
    byte[] body = new byte[0];

    public byte[] GetBytes() {
        return body;
    }
}
