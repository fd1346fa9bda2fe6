// Stand-in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IdSupplier (vendor AAR, not served):
// the device-identifier answer that MdidSdkHelper hands to its listener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    boolean isSupportRequestOAIDPermission();

    String getOAID();
}
