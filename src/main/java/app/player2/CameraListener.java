/*
 * Callback contract for camera lifecycle events and per-frame samples, each keyed by the integer
 * camera id it concerns.
 */
package app.player2;

import android.hardware.Camera;

import com.cylara.acsdk.core.FrameSample;

import java.lang.ref.WeakReference;

public interface CameraListener {
    void onCameraOpened(int cameraId);

    void onCameraClosed(int cameraId);

    /**
     * The listener gets only a weak reference, so holding it does not by itself keep the Camera
     * reachable.
     */
    void onCameraBound(int cameraId, WeakReference<Camera> ref);

    void onFrame(int cameraId, FrameSample sample);

    void onCameraError(int cameraId);
}
