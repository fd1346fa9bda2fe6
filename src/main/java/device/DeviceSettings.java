package device;

/**
 * Per-device player settings kept by DeviceInfoHolder.
 */
public final class DeviceSettings {

    private DeviceSettings() {
    }

    /**
     * Launch values written to the frame store before each launch; 0 keeps the stored ones.
     */
    public static final class LaunchOptions {
        public int primaryValue;
        public int secondaryValue;
    }

    /**
     * Option passed to the native microphone open.
     */
    public static final class MicrophoneSettings {
        public int microphoneOption;
    }

    /**
     * Option (camera facing) passed to the native camera open.
     */
    public static final class CameraSettings {
        public int cameraOption;
    }

    public static final class RenderConfig {
        /**
         * Apply the view matrix to the texture view when the player renders to a texture.
         */
        public boolean textureTransform;
    }

    public static final class LaunchController {
        private long launchDelayed;

        public void setLaunchDelayed(long delayMillis) {
            launchDelayed = delayMillis;
        }

        public long getLaunchDelayed() {
            return launchDelayed;
        }
    }
}
