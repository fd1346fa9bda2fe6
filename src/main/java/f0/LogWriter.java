/*
 * Writes tagged lines to one log file using static settings that all callers share. Call
 * setLogConfig first, because writeLines drops every entry while the file name or tag is empty.
 * logMessage and logThrowable each wrap one string in a list for writeLines, which joins the
 * entries after the tag, creates the directory and file if needed, and keeps the file near 50 KB.
 * Every method is static synchronized, so entries from different threads do not interleave.
 */
package f0;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.dalsalor.yiyuan.utils.StringUtils;

/**
 * 写log文件类
 */
public final class LogWriter {
    public static String logTag = "";
    public static String logDirPath = "";
    public static String logFileName = "";

    public synchronized static void setLogConfig(String dirPath, String fileName, String tag) {
        logDirPath = dirPath;
        logFileName = fileName;
        logTag = tag;
    }

    public synchronized static void logMessage(String message) {
        List<String> lines = new ArrayList<>();
        lines.add(message);
        writeLines(lines);
    }

    public synchronized static void logThrowable(Throwable throwable) {
        List<String> lines = new ArrayList<>();
        String stackTrace = "";
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            // The whole stack trace becomes a single entry, and a null throwable logs an empty
            // entry.
            throwable.printStackTrace(new PrintWriter(stringWriter));
            stackTrace = stringWriter.toString();
        }
        lines.add(stackTrace);
        writeLines(lines);
    }

    public synchronized static void writeLines(List<String> lines) {
        if (StringUtils.isEmpty(logFileName) || StringUtils.isEmpty(logTag))
            return;
        StringBuffer buffer = new StringBuffer();
        buffer.append(logTag);
        Iterator<String> iterator = lines.iterator();

        while (iterator.hasNext()) {
            String line = iterator.next();
            // Each entry gets a ", " prefix, so tag T with entries a and b becomes "T, a, b"
            // followed by a newline.
            buffer.append(", " + line);
        }

        buffer.append("\n");

        try {
            File file;
            file = new File(logDirPath);
            if (!file.exists())
                file.mkdirs();
            file = new File(logDirPath, logFileName);
            if (!file.exists())
                file.createNewFile();
            // 超过50KB时覆盖原文件，否则追加
            Writer writer;
            // The limit compares the file's byte length with the buffer's character count. For
            // example, a 51000-byte file plus a 300-character entry goes over the limit and is
            // replaced by that entry alone.
            if (file.length() + (long) buffer.length() <= 51200L) {
                writer = new FileWriter(file, true);
            } else {
                writer = new FileWriter(file);
            }
            writer.write(buffer.toString());
            writer.flush();
            writer.close();
        } catch (Exception e) {
            return;
        }

    }
}
