/*
 * Callback giving string arrays: selected keys and a changed key list.
 */
package com.cylara.acsdk.widget;

public interface StringArrayCallback {
    void onKeysSelected(String[] keysSelected);

    void onKeysChanged(String[] newKeys);
}
