// Stand-in for the camview library's ZXing decoder
// (eu.livotov.labs.android.camview.scanner.decoder.zxing.ZXDecoder): reads a barcode or QR code from
// the middle part of a camera frame with ZXing (com.google.zxing). The format and the frame of the
// last code read are kept in the static fields barcodetype and barcodebitmap.
package eu.livotov.labs.android.camview.scanner.decoder.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ZXDecoder {
    public static String barcodetype = "";
    public static Object barcodebitmap;
    private double scanAreaPercent = 0.7;

    /** The part of each side of the frame, around its middle, that is read (1.0 = all of it). */
    public void setScanAreaPercent(double percent) {
        scanAreaPercent = percent;
    }

    /** The text of the code in the frame, or null when none is found. */
    public String decode(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] px = new int[w * h];
        frame.getPixels(px, 0, w, 0, 0, w, h);
        int cw = (int) (w * scanAreaPercent), ch = (int) (h * scanAreaPercent);
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, px);
        try {
            Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    source.crop((w - cw) / 2, (h - ch) / 2, cw, ch))));
            barcodetype = r.getBarcodeFormat().toString();
            barcodebitmap = frame;
            return r.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
