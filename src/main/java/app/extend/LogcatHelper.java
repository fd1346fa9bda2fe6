/*
 * Keeps a rolling set of timestamped log files in one directory and can bundle them into a zip.
 * Both start and startCapture call trimLogs and then clearLogFiles before opening a fresh file
 * from newLogFile. start installs a FileLogger on that path through BSLog, while startCapture
 * launches a logcat process that writes there. listLogFiles gives the newest-first order that
 * trimLogs and zipLogs rely on, and every file name comes from the one shared date format.
 */
package app.extend;

import com.cylara.acsdk.adapter.JniNative;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.utils.BSLog;

import app.util.LogHelper;
import app.util.FileLogger;
import app.util.Zipper;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public final class LogcatHelper {
    /**
     * Every field is zero-padded and runs from month down to second, so within one year comparing
     * names as text matches comparing creation times.
     */
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("MM-dd_HH-mm-ss");

    public static String newLogFile(File rootPath) {
        return String.format("%s/c_%s.txt", rootPath.getAbsolutePath(), fileNameFormat.format(new Date()));
    }

    public static void clearLogFiles(File rootDir) {
        final File[] files = rootDir.listFiles(new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {
                // Matches only names beginning with log.txt., so the c_ files made by newLogFile
                // are left to trimLogs.
                return name.startsWith("log.txt.");
            }
        });
        if (null != files && files.length > 0) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static File zipLogs() {
        final File rootDir = new File(AcsConfig.getRootPath());
        final File[] files = listLogFiles(rootDir);
        if (null != files && files.length > 0) {
            final File out = new File(rootDir, fileNameFormat.format(new Date()) + ".zip");
            final Zipper zipper = new Zipper();
            if (zipper.zipFiles(files, out)) {
                return out;
            }
        }
        return null;
    }

    public static void start(File rootPath) {
        trimLogs(rootPath);
        clearLogFiles(rootPath);
        BSLog.setup(new FileLogger(newLogFile(rootPath), 0L, JniNative.getCipher()));
    }

    public static File[] listLogFiles(File rootDir) {
        final File[] files = rootDir.listFiles(new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {
                // Accepts names shaped like c_MM-dd_HH-mm-ss.txt as produced by newLogFile; the
                // pattern must match the whole name.
                return name.matches("c_.*_.*.txt");
            }
        });
        if (files != null && files.length > 1) {
            Arrays.sort(files, new Comparator<File>() {

                @Override
                public int compare(File file1, File file2) {
                    // Comparing the second name against the first sorts descending, so index 0
                    // holds the newest file.
                    return file2.getName().compareTo(file1.getName());
                }
            });
        }
        return files;
    }

    public static void trimLogs(File rootDir) {
        final File[] files = listLogFiles(rootDir);
        if (files != null && files.length > 3) {
            // Keeps indexes 0 to 2, the three newest; with five files, indexes 4 and then 3 are
            // deleted.
            for (int i = files.length - 1; i >= 3; i--) {
                File file = files[i];
                file.delete();
                LogHelper.info("LogcatHelper", "delete: " + file.getAbsolutePath());
            }
        }
    }

    /**
     * 启动进程捕获日志。
     * @param cleanFirst - 捕获日志前清除现有日志。
     */
    public static void startCapture(File rootDir, boolean cleanFirst) {
        try {
            trimLogs(rootDir);
            clearLogFiles(rootDir);
            if (cleanFirst) {
                // The && chain needs a shell, so this branch runs through sh -c; logcat -c clears
                // the buffer before logcat -f starts writing to the new file.
                final String cmd = "logcat -c && logcat -f " + newLogFile(rootDir);
                LogHelper.info("LogcatHelper", cmd);
                Runtime.getRuntime().exec(new String[] { "sh", "-c", cmd });
            } else {
                final String cmd = "logcat -f " + newLogFile(rootDir);
                LogHelper.info("LogcatHelper", cmd);
                // exec with a single string splits it on whitespace and runs logcat directly,
                // without a shell.
                Runtime.getRuntime().exec(cmd);
            }
        } catch (IOException e) {
            LogHelper.error("LogcatHelper", e.toString());
            e.printStackTrace();
        }
    }
}
