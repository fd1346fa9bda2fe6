// Stand-in for VasDolly's com.tencent.vasdolly.reader.IdValueReader (not served): reads an id-value
// pair of the APK's signing block. The stand-in reads nothing: no value (null) for any id.
package com.tencent.vasdolly.reader;

import java.io.File;

public class IdValueReader {
    private IdValueReader() {
    }

    public static String getStringValueById(File apkFile, int id) {
        return null;
    }
}
