// Stand-in for the camera app that the module host asks for a photo or a video (Android's
// MediaStore.ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE, a module's Mold_GetValue("GetCameraImg" /
// "GetCameraMpg")). There is no camera here: a photo is the picture in front of the lens
// (CameraFrameSource) as a JPEG, or a small generated one (64 x 48, one colour) when nothing is shown;
// a video is a short file with an MP4 file-type header. Both are written where the app asks.
package devices;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraCapture {
    /** Takes a photo into dir/fileName; true when one was taken. */
    public static boolean takePicture(String dir, String fileName) throws IOException {
        Bitmap b = CameraFrameSource.current();
        if (b == null) {
            b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.rgb(13, 178, 172));
        }
        try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return true;
    }

    /** Records a video into dir/fileName; true when one was recorded. */
    public static boolean takeVideo(String dir, String fileName) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2',
                    'i', 's', 'o', 'm'});
        }
        return true;
    }
}
