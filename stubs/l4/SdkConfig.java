// Part of the stand-in for the Toutiao install-tracking SDK (l4, obfuscated name): the start-up
// settings the app hands to TrackingSdk.init (app id, channel, mode, on/off), which keeps none.
package l4;

public class SdkConfig {

    public SdkConfig(String appId, String channel) {
    }

    public void setMode(int mode) {
    }

    public void setEnabled(boolean enabled) {
    }
}
