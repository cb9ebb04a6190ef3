// Stand-in for the camera sensor: what is in front of the lens. A run or a test holds a picture up
// with show(bitmap) (e.g. a barcode); while a camera previews, the preview surfaces of Camera2 and
// ScannerLiveView take their frames from here. The picture appears in the middle of the frame at its
// own size (one picture pixel per frame pixel) on white; with nothing shown the frame is black.
package devices;

import android.graphics.Bitmap;

import java.util.Arrays;

public final class CameraFrameSource {
    private static volatile Bitmap picture;

    /** Holds a picture in front of the camera (null takes it away). */
    public static void show(Bitmap p) {
        picture = p;
    }

    /** The picture in front of the camera, or null. */
    public static Bitmap current() {
        return picture;
    }

    /** Draws the current frame into out (its size is the frame size) and returns out. */
    public static Bitmap drawInto(Bitmap out) {
        Bitmap p = picture;
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        if (p == null) {
            Arrays.fill(px, 0xFF000000);
        } else {
            Arrays.fill(px, 0xFFFFFFFF);
            int pw = p.getWidth(), ph = p.getHeight();
            // the part of the picture that falls inside the frame, and where it goes
            int sx = Math.max(0, (pw - w) / 2), sy = Math.max(0, (ph - h) / 2);
            int dx = Math.max(0, (w - pw) / 2), dy = Math.max(0, (h - ph) / 2);
            int cw = Math.min(pw, w), ch = Math.min(ph, h);
            int[] src = new int[cw * ch];
            p.getPixels(src, 0, cw, sx, sy, cw, ch);
            for (int y = 0; y < ch; y++)
                System.arraycopy(src, y * cw, px, (dy + y) * w + dx, cw);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
