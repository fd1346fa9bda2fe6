/*
 * A mutable log entry with public fields and a setter for each; newBuilder returns a fresh
 * LogRecordBuilder. The record checks nothing itself, so any field may be left null or zero.
 */
package app.logging;

import java.util.List;

/**
 * One log entry as the loggers write it; made with newBuilder.
 */
public class LogRecord {
    public String appId;
    public int level;
    public int type;
    public String thread;
    public Throwable throwable;
    /**
     * The list is stored as given, not copied, so later changes made by the caller show in the
     * record.
     */
    public List<String> tags;
    public String message;
    public long timestamp;

    public static LogRecordBuilder newBuilder() {
        return new LogRecordBuilder();
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
