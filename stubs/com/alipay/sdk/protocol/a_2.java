// Stand-in for com.alipay.sdk.protocol.a_2 (obfuscated name), a class of the old Alipay SDK's
// protocol that the served alipaysdk-android 15.8.12 no longer has: the kinds of action that an auth
// or pay page's answer asks the app to run. The callers act on one kind: opening the WAP pay page.
package com.alipay.sdk.protocol;

public enum a_2 {
    WapPay
}
