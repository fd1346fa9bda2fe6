/*
 * One-method contract; OrderGenerateApi checks the getFN string to pick its order endpoint.
 */
package com.dralato.release.boxlibrary.sdk;

public interface FN {
    String getFN();
}
