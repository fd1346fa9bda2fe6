/*
 * Holds an app's id, which is fixed at construction and read through the field or getAppId.
 */
package app.core;

public class AppInfo {
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
