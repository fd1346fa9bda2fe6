/*
 * Writes log lines to a file on a dedicated background thread: the level methods format each line
 * on the caller's thread and post it as a Message to a Handler on the "LogFile" HandlerThread,
 * where handleMessage writes it out. When a Cipher is given, each line is encrypted on its own,
 * Base64-encoded and ended with a newline. Writing stops and the file is closed once more than
 * maxBytes have been written. The file is recreated at construction; if it can't be opened, no
 * thread starts and every log call is dropped.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Base64;

import com.cylara.utils.ILog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;

public class FileLogger implements ILog, Handler.Callback {
    public final int pid;
    public final SimpleDateFormat dateFormat;
    /**
     * Zero or a negative value means no size limit.
     */
    public final long maxBytes;
    public final Cipher cipher;
    public final HandlerThread logThread;

    public OutputStream output;
    public Handler handler;
    /**
     * Counts bytes after encryption and encoding, excluding the newline added for encrypted lines.
     */
    public long bytesWritten;
    public long flushCounter;

    public static final byte[] NEWLINE_BYTES = "\n".getBytes();

    public FileLogger(String logFile, long maxBytes, Cipher cipher) {
        this.pid = android.os.Process.myPid();
        this.dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        this.maxBytes = maxBytes;
        this.cipher = cipher;
        this.logThread = new HandlerThread("LogFile");

        // The handler is created only when the file opened, and enqueue checks it, so a failed
        // open makes every log call a no-op.
        output = openLogFile(logFile);
        if (output != null) {
            logThread.start();
            handler = new Handler(logThread.getLooper(), this);
        }
    }

    @Override
    public void debug(String tag, String message) {
        // Debug messages are written with level "I", the same as info.
        enqueue("I", tag, message);
    }

    @Override
    public void error(String tag, String message) {
        enqueue("E", tag, message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (output != null) {
                byte[] data = ((String) msg.obj).getBytes();

                //noinspection ConstantConditions
                if (cipher == null) {
                    output.write(data);
                } else {
                    // doFinal per line lets each record be decrypted independently; NO_WRAP keeps
                    // the Base64 on one line so the newline separates records.
                    data = Base64.encode(cipher.doFinal(data), Base64.NO_WRAP);
                    output.write(data);
                    output.write(NEWLINE_BYTES);
                }

                bytesWritten += data.length;

                // E.g. with maxBytes 1000, a line that takes bytesWritten from 980 to 1020 is
                // still written, then the looper quits and the file closes, so queued lines are
                // never handled.
                if (maxBytes > 0 && bytesWritten > maxBytes) {
                    logThread.quit();
                    FileHelper.closeQuietly(output);
                    output = null;
                }

                // flush every 16 messages
                if ((++flushCounter & 0xf) == 0) {
                    flushCounter = 0;
                    output.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true tells the Handler the message is fully handled.
        return true;
    }

    @Override
    public void info(String tag, String message) {
        enqueue("I", tag, message);
    }

    public final OutputStream openLogFile(String filename) {
        try {
            File file = new File(filename);
            // Any log from a previous run is removed so each logger starts with a fresh file.
            file.delete();
            return new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final void enqueue(String level, String tag, String message) {
        if (handler != null && output != null) {
            // The date format is only used here on the caller's thread, and SimpleDateFormat is
            // not thread-safe, so callers logging at once take turns on it.
            String time;
            synchronized (dateFormat) {
                time = dateFormat.format(new Date());
            }
            // Each line holds the time, process id, calling thread id, level, tag and message; the
            // thread id is taken here because the write happens on the log thread.
            String logLine = String.format("%s %d %d %s %s: %s\n", time, pid, android.os.Process.myTid(), level, tag, message);
            // Message.obtain takes a message from the shared pool; the formatted line travels in
            // obj, where handleMessage reads it.
            handler.sendMessage(Message.obtain(null, 1, logLine));
        }
    }

    @Override
    public void warn(String tag, String message) {
        enqueue("W", tag, message);
    }
}
