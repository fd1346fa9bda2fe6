/*
 * Holds one int constant; the private constructor blocks creating instances.
 */
package com.dalsalor.yiyuan.nim;

public final class R$string {
    public static final int app_name = 2131886267;
    private R$string() {
    }
}
