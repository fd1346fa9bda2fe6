/*
 * Declares no members and, being final, cannot be subclassed.
 */
package com.dalsalor.common.utils.NetworkListener;

public final class NetworkStateUtils {
}
