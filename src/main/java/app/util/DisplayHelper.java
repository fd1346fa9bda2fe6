/*
 * Reads the device's display size by calling the window manager service through reflection, or by
 * parsing the output of the "wm size" shell command. WindowManagerHolder looks up the service
 * proxy and reads the shell size once, when the holder class is first loaded, and
 * getCachedBaseDisplaySize returns that stored Point. If the shell command fails, the stored size
 * falls back to getInitialDisplaySize. Failures are logged and give null rather than an exception.
 */
package app.util;

import android.graphics.Point;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class DisplayHelper {
    public static Point getInitialDisplaySize() {
        try {
            Point point = new Point();
            // The service method fills the passed Point in place instead of returning a value, so
            // the same object is returned after the call.
            ReflectHelper.invokeMethod(getWindowManager(), "getInitialDisplaySize", 0, point);
            return point;
        } catch (Throwable t) {
            LogHelper.warn("IWindowManager", t.toString());
            t.printStackTrace();
        }

        return null;
    }

    public static Point getBaseDisplaySize() {
        try {
            Point point = new Point();
            ReflectHelper.invokeMethod(getWindowManager(), "getBaseDisplaySize", 0, point);
            return point;
        } catch (Throwable t) {
            LogHelper.warn("IWindowManager", t.toString());
            t.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the proxy looked up once by WindowManagerHolder; it is null if that lookup threw.
     */
    public static Object getWindowManager() {
        return WindowManagerHolder.getWindowManager();
    }

    public static Point getCachedBaseDisplaySize() {
        return WindowManagerHolder.getBaseDisplaySize();
    }

    public static class WindowManagerHolder {
        /**
         * Declaration order matters: static fields initialise top to bottom, so windowManager is
         * set before readShellDisplaySize runs, and its fallback through getInitialDisplaySize can
         * use it.
         */
        public static final Object windowManager = fetchWindowManager();
        public static final Point baseDisplaySize = readShellDisplaySize();

        public static Object getWindowManager() {
            return windowManager;
        }

        public static Point getBaseDisplaySize() {
            return baseDisplaySize;
        }

        public static Object fetchWindowManager() {
            try {
                Class<?> windowManagerStubClass = ReflectHelper.loadClass("android.view.IWindowManager$Stub");
                Object binder = ReflectHelper.invokeStatic(ReflectHelper.loadClass("android.os.ServiceManager"), "checkService", "window");
                // asInterface wraps the raw binder registered under "window" in an IWindowManager
                // proxy that the reflective calls above are made on.
                return ReflectHelper.invokeStatic(windowManagerStubClass, "asInterface", (IBinder) binder);
            } catch (Throwable t) {
                t.printStackTrace();
            }

            return null;
        }

        public static Point readShellDisplaySize() {
            Process process = null;
            BufferedReader reader = null;
            try {
                process = Runtime.getRuntime().exec(new String[] { "wm", "size" });
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = reader.readLine();
                // Only the first output line is parsed, e.g. "Physical size: 1080x2400" splits at
                // ':' into " 1080x2400", then at 'x' into " 1080" and "2400", giving Point(1080,
                // 2400); a null or malformed line throws and falls through to the fallback.
                String[] tokens = line.split(":")[1].split("x");
                return new Point(Integer.valueOf(tokens[0].trim()), Integer.valueOf(tokens[1].trim()));
            } catch (Exception ignored) {
                // falls back to the window manager below
            } finally {
                if (process != null) {
                    // The process is destroyed whether or not parsing succeeded.
                    process.destroy();
                }

                FileHelper.closeQuietly(reader);
            }

            return getInitialDisplaySize();
        }
    }
}
