// Stand-in for the cloud SDK's VFS (com.cylara.acsdk.vfs), the native "vfs" library that mounts
// the player's native libraries from a packed file system. Without it the libraries are read
// where Android installed them: mounting has nothing to do, and extracting copies the listed
// files from the app's native library folder.
package com.cylara.acsdk.vfs;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VFS {

    private VFS() {
    }

    public static void mountDefault(Context context, String[] paths, boolean overwrite) {
    }

    public static void mountFromDir(Context context, String[] paths, File dir, boolean overwrite) {
    }

    /**
     * Copies each listed file ("abi/libname.so") by its file name from the native library folder
     * into dir; files already there are kept unless overwrite.
     */
    public static void extractToDir(Context context, String[] paths, File dir, boolean overwrite) {
        File libDir = new File(context.getApplicationInfo().nativeLibraryDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        for (String path : paths) {
            String name = new File(path).getName();
            File src = new File(libDir, name);
            File dst = new File(dir, name);
            if (!src.exists() || (dst.exists() && !overwrite)) {
                continue;
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
