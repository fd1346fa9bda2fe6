/*
 * Fluent builder that fills in a single `LogRecord` through its setters. The timestamp is taken
 * when the builder is made, not at `build`. Each `with` method changes the same record and returns
 * the builder, and `build` returns that same record object.
 */
package app.logging;

import java.util.List;

public class LogRecordBuilder {
    /**
     * One record per builder; calling a `with` method after `build` still changes the record
     * already returned.
     */
    public final LogRecord record = new LogRecord();

    public LogRecordBuilder() {
        // Records the creation time in milliseconds since the epoch; a later `withTimestamp`
        // overrides it.
        this.withTimestamp(System.currentTimeMillis());
    }

    public LogRecordBuilder withThrowable(Throwable t) {
        this.record.setThrowable(t);
        return this;
    }

    public LogRecordBuilder withThread(String thread) {
        this.record.setThread(thread);
        return this;
    }

    public LogRecordBuilder withLevel(int level) {
        this.record.setLevel(level);
        return this;
    }

    /**
     * Despite its name, sets the record's appId.
     */
    public LogRecordBuilder withTag(String appId) {
        this.record.setAppId(appId);
        return this;
    }

    public LogRecordBuilder withTags(List<String> tags) {
        this.record.setTags(tags);
        return this;
    }

    public LogRecord build() {
        return this.record;
    }

    public LogRecordBuilder withMessage(String msg) {
        this.record.setMessage(msg);
        return this;
    }

    public LogRecordBuilder withType(int type) {
        this.record.setType(type);
        return this;
    }

    public LogRecordBuilder withTimestamp(long millis) {
        this.record.setTimestamp(millis);
        return this;
    }
}
