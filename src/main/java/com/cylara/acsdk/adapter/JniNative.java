/*
 * Loads the SDK's native libraries and wires up their JNI classes. `loadLibraries` takes one of
 * two paths. If an existing directory is given, it mounts the VFS from that directory and loads
 * each library by full path. Otherwise it mounts the default VFS and loads by name, and if that
 * throws it extracts and copies the libraries into the app's private "lib" directory and loads
 * them from there. `initNative` must follow, since native methods cannot be called before their
 * library is loaded. A native-built `KeyStore` and `Cipher` are cached lazily in `CryptoHolder`.
 */
package com.cylara.acsdk.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.cylara.acsdk.codec.JniCodec;
import com.cylara.acsdk.gles.EglRender;
import com.cylara.acsdk.vfs.VFS;

import app.util.AppContextHolder;
import app.util.DeviceIds;
import app.util.FileHelper;
import app.util.LogHelper;

import java.io.File;
import java.security.KeyStore;

import javax.crypto.Cipher;

public final class JniNative {
    /**
     * These are short names for `System.loadLibrary`, loaded in array order. They cover five of
     * the eight files in `getLibraryFileNames`.
     */
    public static String[] getLoadLibraryNames() {
        return new String[]{
                "boundscheck",
                "acsdk-framework",
                "acsdk-consumer",
                "acsdk-shared",
                "acsplayer"
        };
    }

    /**
     * These are full file names for `System.load`, loaded in this order from a directory. Three of
     * them are also the entries of `getAbiLibraryPaths`.
     */
    public static String[] getLibraryFileNames() {
        return new String[]{
                "libyuv.so",
                "libopenssl.so",
                "libboundscheck.so",
                "libopus.so",
                "libacsdk-framework.so",
                "libacsdk-consumer.so",
                "libacsdk-shared.so",
                "libacsplayer.so"
        };
    }

    public static native void nativeInit(String str, String str2);

    public static native void nativeRelease();

    public static native void nativeDeinit();

    public static void loadLibraries(Context context, File file) {
        LogHelper.info("JniNative", "CPU_ABI=" + Build.CPU_ABI + ", " + Build.VERSION.SDK_INT);
        // "vfs" is loaded on both paths, before any `VFS` call.
        System.loadLibrary("vfs");
        if (file == null || !file.exists()) {
            try {
                VFS.mountDefault(context, getAbiLibraryPaths(), false);
                for (String libraryName : getLoadLibraryNames()) {
                    System.loadLibrary(libraryName);
                }
            } catch (Throwable e) {
                LogHelper.error("JniNative", e.toString());
                e.printStackTrace();
                // Fall back to copying the libraries into the app's private directory
                extractLibraries(context);
            }
        } else {
            VFS.mountFromDir(context, getAbiLibraryPaths(), file, false);
            // Device ids are prepared against the same directory the libraries load from;
            // `extractLibraries` does this as well.
            DeviceIds.prepare(context, file);
            for (String fileName : getLibraryFileNames()) {
                System.load(new File(file, fileName).getPath());
            }
        }
    }

    public static void initNative() {
        nativeClassInit();
        AcsPlayer.classInit();
        JniCodec.nativeClassInit();
        EglRender.nativeClassInit();
    }

    public static KeyStore loadKeyStore(String str) {
        return wssKeyStore(str);
    }

    public static KeyStore getKeyStoreInstance() {
        return CryptoHolder.keyStore;
    }

    public static Cipher createCipher() {
        return nativeCipher();
    }

    public static Cipher getCipher() {
        return CryptoHolder.cipher;
    }

    public static void extractLibraries(Context context) {
        // Mode 0 requests the app-private directory "lib" under the app's data area.
        File dir = context.getDir("lib", 0);
        VFS.extractToDir(context, getAbiLibraryPaths(), dir, false);
        DeviceIds.prepare(context, dir);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Every file in the installed native library directory is copied next to the extracted ABI
        // libraries, so all of `getLibraryFileNames` can then be loaded from `dir` by full path.
        for (String file : new File(applicationInfo.nativeLibraryDir).list()) {
            FileHelper.copyFile(new File(applicationInfo.nativeLibraryDir, file), dir);
        }
        for (String file2 : getLibraryFileNames()) {
            System.load(new File(dir, file2).getPath());
        }
    }

    private static native Cipher nativeCipher();

    private static native void nativeClassInit();

    private static native KeyStore wssKeyStore(String str);

    public static String[] getAbiLibraryPaths() {
        // The paths are prefixed with `Build.CPU_ABI`, so only the primary ABI's copies are
        // mounted or extracted.
        return new String[]{
                Build.CPU_ABI + "/libyuv.so",
                Build.CPU_ABI + "/libopenssl.so",
                Build.CPU_ABI + "/libopus.so"
        };
    }

    public static class CryptoHolder {

        /**
         * Both fields are built the first time `getKeyStoreInstance` or `getCipher` is called. At
         * that point the app context must already be set and the native libraries loaded, because
         * both values come from native code.
         */
        public static final KeyStore keyStore = loadKeyStore(AppContextHolder.getAppContext().getCacheDir().getPath());
        public static final Cipher cipher = createCipher();
    }
}
