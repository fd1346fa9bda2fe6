// Stand-in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IIdentifierListener (vendor AAR, not
// served): receives the identifier answer of MdidSdkHelper.InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
