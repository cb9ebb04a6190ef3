// Stand-in for the B4A Camera2 library (anywheresoftware.b4a.objects.Camera2): a camera over
// android.hardware.camera2 (CameraManager, CameraDevice, CameraCaptureSession). Events are raised on
// the main looper on the BA given to Initialize, with this object as sender:
// <event>_CameraState(Open As Boolean), <event>_SurfaceReady, <event>_SessionConfigured(Success As Boolean).
// The preview surface is a TextureView that, while a repeating request runs, shows the frames of the
// camera stand-in devices.CameraFrameSource (TextureView.getBitmap gives the current frame).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import devices.CameraFrameSource;

public class Camera2 {
    private BA ba;
    private String eventName;
    private CameraManager manager;
    private CameraDevice camera;
    /** The configured session; callers stop and clear it through reflection (JavaObject). */
    public CameraCaptureSession captureSession;
    private PreviewSurface preview;
    private Surface previewTarget;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        manager = (CameraManager) BA.applicationContext.getSystemService(Context.CAMERA_SERVICE);
    }

    public String[] getCameraIDs() throws CameraAccessException {
        return manager.getCameraIdList();
    }

    /** The id of the first front (or back) facing camera, or "" when there is none. */
    public String FindCameraId(boolean front) throws CameraAccessException {
        int facing = front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        for (String id : manager.getCameraIdList()) {
            Integer f = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (f != null && f == facing)
                return id;
        }
        return "";
    }

    public Object GetCameraCharacteristics(String id) throws CameraAccessException {
        return manager.getCameraCharacteristics(id);
    }

    /** The preview (SurfaceTexture) output sizes as "WIDTHxHEIGHT" strings. */
    public List GetSupportedPreviewSizes(String id) throws CameraAccessException {
        StreamConfigurationMap map = manager.getCameraCharacteristics(id)
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        List l = new List();
        l.Initialize();
        for (Size s : map.getOutputSizes(SurfaceTexture.class))
            l.Add(s.getWidth() + "x" + s.getHeight());
        return l;
    }

    /** Opens the camera; raises CameraState(True) when it is open, CameraState(False) when it fails. */
    public void OpenCamera(String id) throws CameraAccessException {
        manager.openCamera(id, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice device) {
                camera = device;
                ba.raiseEvent(Camera2.this, eventName + "_camerastate", true);
            }

            @Override
            public void onDisconnected(CameraDevice device) {
                device.close();
                camera = null;
                ba.raiseEvent(Camera2.this, eventName + "_camerastate", false);
            }

            @Override
            public void onError(CameraDevice device, int error) {
                device.close();
                camera = null;
                ba.raiseEvent(Camera2.this, eventName + "_camerastate", false);
            }
        }, BA.handler);
    }

    public boolean getIsCameraOpen() {
        return camera != null;
    }

    /** A new preview surface; SurfaceReady is raised once it can take frames. */
    public ConcreteViewWrapper CreateSurface(BA ba) {
        preview = new PreviewSurface(ba.context);
        BA.handler.post(() -> this.ba.raiseEvent(this, eventName + "_surfaceready"));
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), preview);
    }

    /** Configures a capture session that outputs to the preview surface; raises SessionConfigured. */
    public void StartSession(TextureView surface, CameraSizeWrapper previewSize, CameraSizeWrapper captureSize,
            int captureFormat, int captureOrientation, boolean video) throws CameraAccessException {
        SurfaceTexture st = ((PreviewSurface) surface).texture;
        st.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        previewTarget = new Surface(st);
        camera.createCaptureSession(Arrays.asList(previewTarget), new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                captureSession = session;
                ba.raiseEvent(Camera2.this, eventName + "_sessionconfigured", true);
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                ba.raiseEvent(Camera2.this, eventName + "_sessionconfigured", false);
            }
        }, BA.handler);
    }

    public Object CreatePreviewBuilder() throws CameraAccessException {
        return builder(CameraDevice.TEMPLATE_PREVIEW);
    }

    public Object CreateVideoRequestBuilder() throws CameraAccessException {
        return builder(CameraDevice.TEMPLATE_RECORD);
    }

    private CaptureRequest.Builder builder(int template) throws CameraAccessException {
        CaptureRequest.Builder b = camera.createCaptureRequest(template);
        b.addTarget(previewTarget);
        return b;
    }

    /** Builds the request and repeats it on the session (the preview runs); returns the request. */
    public Object SetRepeatingRequest(Object builder) throws CameraAccessException {
        CaptureRequest r = ((CaptureRequest.Builder) builder).build();
        captureSession.setRepeatingRequest(r, null, BA.handler);
        preview.streaming = true;
        return r;
    }

    /** Closes the session and the camera. */
    public void Stop() {
        if (preview != null)
            preview.streaming = false;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
    }

    /** The preview TextureView. It has its own SurfaceTexture (no GPU here), so it is ready at once. */
    public static class PreviewSurface extends TextureView {
        final SurfaceTexture texture = new SurfaceTexture(false);
        volatile boolean streaming;

        PreviewSurface(Context context) {
            super(context);
        }

        /** The current preview frame scaled into bitmap (left as it is while no preview runs). */
        @Override
        public Bitmap getBitmap(Bitmap bitmap) {
            return streaming ? CameraFrameSource.drawInto(bitmap) : bitmap;
        }
    }

    public static class CameraSizeWrapper extends AbsObjectWrapper<Size> {
        public void Initialize(int width, int height) {
            setObject(new Size(width, height));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
