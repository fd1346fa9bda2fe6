/*
 * Process-wide logger that has no appId: it refuses `bindAppId`, leaves the appId off its records,
 * and writes each record to every sink `ContextProvider` lists instead of one appId's sink.
 */
package app.logging;

import java.util.Iterator;
import java.util.List;

public final class GlobalLogger extends DefaultLogger {
    @Override
    public void bindAppId(String appId) {
        // Only warns; the appId is not stored, and the logger is never added to the `loggers`
        // registry.
        this.warn("You should not set appId on global logger instance");
    }

    @Override
    public void writeRecord(int level,
                            int type,
                            List<String> tags,
                            Throwable error,
                            String message,
                            Object... args) {

        if (ContextProvider.isDisabled()) {
            return;
        }

        // No `withTag` call here, so the record's appId is left unset.
        LogRecord record = LogRecord.newBuilder()
                .withLevel(level)
                .withType(type)
                .withThread(Thread.currentThread().getName())
                .withThrowable(error)
                .withTags(this.mergeTags(tags))
                .withMessage(formatMessage(message, args))
                .build();

        ContextProvider.publish(record);

        // Each record is published once and then written to every registered sink.
        Iterator<LogSink> iterator = ContextProvider.sinkIterator();
        while (iterator.hasNext()) {
            LogSink sink = iterator.next();
            sink.write(record);
        }
    }
}
