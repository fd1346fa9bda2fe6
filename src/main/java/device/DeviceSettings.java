package device;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;

import com.cylara.acsdk.media.MediaHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Per-device player settings kept by DeviceInfoHolder. The media settings come from the "player"
 * object of the player profile the service sends (kept in the preferences under "playerProfile");
 * a setting the profile leaves out is 0, false or empty, and the pipelines then use their own
 * defaults.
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

    /**
     * The "player" object of the stored player profile, or an empty object.
     */
    public static JSONObject playerProfile() {
        try {
            String profile = DeviceInfoHolder.getPrefs().getString("playerProfile", null);
            if (!TextUtils.isEmpty(profile)) {
                JSONObject player = new JSONObject(profile).optJSONObject("player");
                if (player != null) {
                    return player;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    private static JSONObject section(String name) {
        JSONObject section = playerProfile().optJSONObject(name);
        return section != null ? section : new JSONObject();
    }

    private static Point size(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        return array != null && array.length() >= 2 ? new Point(array.optInt(0), array.optInt(1)) : new Point();
    }

    /**
     * Copies the profile's "launch" values into the launch bundle, over the caller's own.
     */
    public static Bundle applyLaunchExtras(Bundle bundle) {
        JSONObject launch = playerProfile().optJSONObject("launch");
        return launch != null ? MediaHelper.jsonToBundle(launch, bundle) : bundle;
    }

    /** The decoder settings ("codec"). */
    public static final class Codec {
        public final boolean forceSyncMode;
        public final boolean disableRotation;
        public final boolean glesYuv;
        public final long launchDelay;

        Codec(JSONObject json) {
            forceSyncMode = json.optBoolean("forceSyncMode");
            disableRotation = json.optBoolean("disableRotation");
            glesYuv = json.optBoolean("glesYuv");
            launchDelay = json.optLong("launchDelay");
        }
    }

    /** The session kind and the codec settings of the player profile. */
    public static final class PlayerConfig {
        private final JSONObject player;

        PlayerConfig(JSONObject player) {
            this.player = player;
        }

        public Codec getCodec() {
            JSONObject codec = player.optJSONObject("codec");
            return new Codec(codec != null ? codec : new JSONObject());
        }

        /** A game session (the camera is bound to the video view). */
        public boolean isGameMode() {
            return player.optBoolean("gameMode");
        }

        /** The admin slot keeps the room admin state on the server. */
        public boolean isStreamAdmin() {
            return player.optBoolean("streamAdmin");
        }
    }

    public static PlayerConfig playerConfig() {
        return new PlayerConfig(playerProfile());
    }

    /** Camera capture settings ("preview"); 0 keeps the value the pipeline asks for. */
    public static final class PreviewConfig {
        public final int fps;
        public final int bitrate;
        public final Point frontPreviewSize;
        public final Point backPreviewSize;
        public final boolean continuousFocus;
        public final boolean portraitSensor;
        /** Bytes of encoded camera video to dump to a file, 0 for none. */
        public final int dumpSize;

        PreviewConfig(JSONObject json) {
            fps = json.optInt("fps");
            bitrate = json.optInt("bitrate");
            frontPreviewSize = size(json, "frontPreviewSize");
            backPreviewSize = size(json, "backPreviewSize");
            continuousFocus = json.optBoolean("continuousFocus");
            portraitSensor = json.optBoolean("portraitSensor");
            dumpSize = json.optInt("dumpSize");
        }
    }

    public static PreviewConfig previewConfig() {
        return new PreviewConfig(section("preview"));
    }

    /** Microphone capture settings ("audio"); 0 keeps the value the pipeline asks for. */
    public static final class AudioConfig {
        public final int sampleRate;
        public final int channels;
        public final int bitrate;

        AudioConfig(JSONObject json) {
            sampleRate = json.optInt("sampleRate");
            channels = json.optInt("channels");
            bitrate = json.optInt("bitrate");
        }
    }

    public static AudioConfig audioConfig() {
        return new AudioConfig(section("audio"));
    }

    /**
     * Re-streaming of the played picture ("stream"): the size range, rate and bitrate, and the
     * RTMP address to push to (none: the stream goes back to the service).
     */
    public static final class StreamConfig {
        public final int minSide;
        public final int maxSide;
        public final boolean portrait;
        public final int fps;
        public final int bitrate;
        public final String rtmpUrl;

        StreamConfig(JSONObject json) {
            minSide = json.optInt("minSide");
            maxSide = json.optInt("maxSide");
            portrait = json.optBoolean("portrait");
            fps = json.optInt("fps");
            bitrate = json.optInt("bitrate");
            rtmpUrl = json.optString("rtmpUrl");
        }
    }

    public static StreamConfig streamConfig() {
        return new StreamConfig(section("stream"));
    }
}
