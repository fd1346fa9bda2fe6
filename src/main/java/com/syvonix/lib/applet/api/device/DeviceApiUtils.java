/*
 * Declares an empty final class with no members in this package.
 */
package com.syvonix.lib.applet.api.device;

public final class DeviceApiUtils {
}
