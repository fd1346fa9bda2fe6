/*
 * Hands out one stable id per install. getDeviceId reads the id from a file on first use; if the
 * file is missing or empty, it makes a random id and saves it. prepare chooses the directory, and
 * without it the app's files directory is used. With no app context either, the id lives only in
 * memory for the process. The phone and user ids are the same value.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The id this device goes by towards the cloud-play service: made once, kept in a file in the
 * SDK's library directory (or the app's files directory) and read back on later starts.
 */
public final class DeviceIds {
    private static final String FILE_NAME = "device_id";
    private static File directory;
    private static String deviceId;

    private DeviceIds() {
    }

    /**
     * Names the directory the id file lives in; called once the native libraries are in place.
     */
    public static synchronized void prepare(Context context, File dir) {
        // The app context is set only when none is held yet, so a later prepare never replaces it.
        if (AppContextHolder.getAppContext() == null && context != null) {
            AppContextHolder.setContext(context.getApplicationContext());
        }
        directory = dir;
    }

    /**
     * Synchronized so that concurrent first calls make and write only one id.
     */
    public static synchronized String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            File file = idFile();
            deviceId = read(file);
            if (TextUtils.isEmpty(deviceId)) {
                // A random UUID without its dashes, which is 32 hex characters.
                deviceId = UUID.randomUUID().toString().replace("-", "");
                write(file, deviceId);
            }
        }
        return deviceId;
    }

    public static String getPhoneId() {
        return getDeviceId();
    }

    public static String getUserId() {
        return getDeviceId();
    }

    private static File idFile() {
        File dir = directory;
        // Null when neither a directory nor an app context is known; read then returns null and
        // write skips saving.
        if (dir == null) {
            Context context = AppContextHolder.getAppContext();
            if (context == null) {
                return null;
            }
            dir = context.getFilesDir();
        }
        return new File(dir, FILE_NAME);
    }

    private static String read(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int n = in.read(data);
            // Trimmed so surrounding whitespace such as a trailing newline is dropped; an empty
            // file yields null, and a new id is made.
            return n > 0 ? new String(data, 0, n, StandardCharsets.UTF_8).trim() : null;
        } catch (Exception e) {
            LogHelper.error("DeviceIds", e.toString());
            return null;
        } finally {
            FileHelper.closeQuietly(in);
        }
    }

    private static void write(File file, String id) {
        if (file == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(id.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LogHelper.error("DeviceIds", e.toString());
        } finally {
            FileHelper.closeQuietly(out);
        }
    }
}
