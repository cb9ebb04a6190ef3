// Stand-in for the camview library's CameraController
// (eu.livotov.labs.android.camview.camera.CameraController): controls an open android.hardware.Camera
// (the torch).
package eu.livotov.labs.android.camview.camera;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public class CameraController {
    private final Camera camera;

    public CameraController(Camera camera) {
        this.camera = camera;
    }

    public void switchFlashlight(boolean on) {
        Camera.Parameters p = camera.getParameters();
        p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(p);
    }
}
