package l4;

/**
 * Start-up settings of the install-tracking SDK: the app id and channel it reports under, its mode
 * and whether it is on.
 */
public class SdkConfig {
    public final String appId;
    public final String channel;
    public int mode;
    public boolean enabled;

    public SdkConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
