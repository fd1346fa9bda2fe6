package com.zallevan.client.api;

/**
 * Kind of file pushed to a cloud device; the action is the command the device runs on it.
 */
public enum FileMimeType {
    APK("installApk"),
    FILES("pushFile"),
    IMAGE("pushImage");

    private final String action;

    FileMimeType(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
