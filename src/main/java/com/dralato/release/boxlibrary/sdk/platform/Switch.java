/*
 * isID always returns true, since the parsed literal is fixed.
 */
package com.dralato.release.boxlibrary.sdk.platform;

public class Switch {
    public static boolean isID() {
       return Boolean.valueOf("true");
    }
}
