/*
 * Receives each probed entry, its array index and the ping result.
 */
package com.dralato.release.boxlibrary.sdk.networkRoute;

public interface HostCallback {
    void getHost(String preferredHost, int index, boolean hasNext);
}
