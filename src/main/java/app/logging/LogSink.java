/*
 * Receiver that the loggers hand finished log records to.
 */
package app.logging;

public interface LogSink {
    void write(LogRecord r);
}
