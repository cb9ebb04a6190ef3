// Stand-in for the camera sensor: the picture in front of the lens. A run or a test shows a picture
// with show(bitmap) (e.g. a barcode); while a camera previews, the preview surfaces of Camera2 and
// ScannerLiveView take their frames from here. Nothing shown = a black frame.
package devices;

import android.graphics.Bitmap;

public final class CameraFrameSource {
    private static volatile Bitmap frame;

    /** Puts a picture in front of the camera (null takes it away). */
    public static void show(Bitmap picture) {
        frame = picture;
    }

    /** The picture in front of the camera, or null. */
    public static Bitmap current() {
        return frame;
    }

    /** Draws the current picture scaled over the whole of out (nearest pixel); black when none. */
    public static Bitmap drawInto(Bitmap out) {
        Bitmap f = frame;
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        if (f == null) {
            java.util.Arrays.fill(px, 0xFF000000);
        } else {
            int fw = f.getWidth(), fh = f.getHeight();
            int[] src = new int[fw * fh];
            f.getPixels(src, 0, fw, 0, 0, fw, fh);
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                    px[y * w + x] = src[(int) ((long) y * fh / h) * fw + (int) ((long) x * fw / w)];
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
