// Stand-in for the camview library's ScannerLiveView (eu.livotov.labs.android.camview.ScannerLiveView):
// a live barcode scanner view. startScanner opens an android.hardware.Camera and previews; a decoder
// thread reads the preview frames (the camera stand-in devices.CameraFrameSource) with the ZXDecoder
// and reports each code on the main looper through the listener's onCodeScanned (the same code again
// only after the rescan protection time). The HUD is an image over the preview.
package eu.livotov.labs.android.camview;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import devices.CameraFrameSource;
import eu.livotov.labs.android.camview.camera.CameraController;
import eu.livotov.labs.android.camview.camera.CameraInfo;
import eu.livotov.labs.android.camview.scanner.decoder.zxing.ZXDecoder;

@SuppressWarnings("deprecation")
public class ScannerLiveView extends FrameLayout {
    /** Time between two decoded preview frames (ms). */
    private static final long FRAME_INTERVAL = 200;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ImageView hud;
    private ScannerViewEventListener listener;
    private ZXDecoder decoder = new ZXDecoder();
    private boolean playSound = true;
    private long rescanProtection = 5000;
    private Camera camera;
    private CameraInfo cameraInfo;
    private volatile Thread decoding;
    private String lastCode;
    private long lastCodeTime;
    private ToneGenerator tone;

    public interface ScannerViewEventListener {
        void onScannerStarted(ScannerLiveView scanner);

        void onScannerStopped(ScannerLiveView scanner);

        void onScannerError(Throwable err);

        void onCodeScanned(String data);
    }

    public ScannerLiveView(Context context) {
        super(context);
        hud = new ImageView(context);
        addView(hud, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScannerViewEventListener(ScannerViewEventListener listener) {
        this.listener = listener;
    }

    public void setDecoder(ZXDecoder decoder) {
        this.decoder = decoder;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    public void setHudVisible(boolean visible) {
        hud.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHudImageResource(int resId) {
        hud.setImageResource(resId);
    }

    public void setSameCodeRescanProtectionTime(long ms) {
        rescanProtection = ms;
    }

    public List<CameraInfo> getAvailableCameras() {
        List<CameraInfo> l = new ArrayList<>();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo ci = new Camera.CameraInfo();
            Camera.getCameraInfo(i, ci);
            l.add(new CameraInfo(i, ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT));
        }
        return l;
    }

    /** The open camera (null while the scanner is stopped). */
    public CameraInfo getCamera() {
        return cameraInfo;
    }

    /** Starts with the first back facing camera (camera 0 when there is none). */
    public void startScanner() {
        CameraInfo use = new CameraInfo(0, false);
        for (CameraInfo ci : getAvailableCameras()) {
            if (!ci.isFrontFacingCamera()) {
                use = ci;
                break;
            }
        }
        startScanner(use);
    }

    public void startScanner(CameraInfo info) {
        try {
            camera = Camera.open(info.getCameraId());
            camera.startPreview();
        } catch (RuntimeException e) {
            listener.onScannerError(e);
            return;
        }
        cameraInfo = info;
        info.setController(new CameraController(camera));
        listener.onScannerStarted(this);
        final ZXDecoder d = decoder;
        Thread t = new Thread(() -> {
            while (decoding == Thread.currentThread()) {
                // Frames come from the picture shown through CameraFrameSource, which is the same
                // for every camera id and is not the opened Camera's own preview; the camview
                // library instead decodes the preview frames of the camera it opened. While
                // nothing is shown, no decode is tried.
                Bitmap frame = CameraFrameSource.current();
                String code = frame == null ? null : d.decode(frame);
                if (code != null)
                    main.post(() -> scanned(code));
                try {
                    Thread.sleep(FRAME_INTERVAL);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        decoding = t;
        t.start();
    }

    private void scanned(String code) {
        if (decoding == null)
            return;
        long now = SystemClock.uptimeMillis();
        if (code.equals(lastCode) && now - lastCodeTime < rescanProtection)
            return;
        lastCode = code;
        lastCodeTime = now;
        if (playSound) {
            if (tone == null)
                tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        listener.onCodeScanned(code);
    }

    public void stopScanner() {
        Thread t = decoding;
        decoding = null;
        if (t != null)
            t.interrupt();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            cameraInfo.setController(null);
            cameraInfo = null;
            listener.onScannerStopped(this);
        }
    }
}
