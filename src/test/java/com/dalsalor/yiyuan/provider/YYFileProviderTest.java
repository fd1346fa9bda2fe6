package com.dalsalor.yiyuan.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The APK that a download wrote is handed to the installer through the app's file provider. */
@RunWith(RobolectricTestRunner.class)
public class YYFileProviderTest {

    @Test
    public void downloadedApkIsReadableThroughItsContentUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getExternalFilesDir(null), "downloads/game.apk");
        apk.getParentFile().mkdirs();
        byte[] bytes = {0x50, 0x4b, 0x03, 0x04, 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(bytes);
        }

        Uri uri = YYFileProvider.getUriForFile(context, apk);

        assertEquals("content", uri.getScheme());
        assertEquals("com.norteria.kapaiougdt00.fileProvider", uri.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] read = new byte[bytes.length];
            assertEquals(bytes.length, in.read(read));
            assertArrayEquals(bytes, read);
        }
    }
}
