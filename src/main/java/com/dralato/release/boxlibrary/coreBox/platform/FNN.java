/*
 * Answers getFN with YXFPlatform's fully qualified class name.
 */
package com.dralato.release.boxlibrary.coreBox.platform;

import com.dralato.release.boxlibrary.sdk.FN;

public class FNN implements FN {
    @Override
    public String getFN() {
        return YXFPlatform.class.getName();
    }
}
