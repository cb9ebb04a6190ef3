// Stand-in for the camview library's CameraInfo (eu.livotov.labs.android.camview.camera.CameraInfo):
// one camera of android.hardware.Camera (its id and which way it faces) and, while ScannerLiveView
// has it open, its controller.
package eu.livotov.labs.android.camview.camera;

public class CameraInfo {
    final int cameraId;
    private final boolean front;
    CameraController controller;

    public CameraInfo(int cameraId, boolean front) {
        this.cameraId = cameraId;
        this.front = front;
    }

    public int getCameraId() {
        return cameraId;
    }

    public boolean isFrontFacingCamera() {
        return front;
    }

    /** The controller of the open camera (null while it is closed). */
    public CameraController getController() {
        return controller;
    }

    public void setController(CameraController controller) {
        this.controller = controller;
    }
}
