package app.logging;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the loggers send their records: the sink of each appId, and the event bus for anyone
 * subscribed to LOG_EVENT.
 */
public final class ContextProvider {
    /**
     * The bus key that records are posted under.
     */
    public static final String LOG_EVENT = "log";

    /**
     * One sink per appId; ConcurrentHashMap rejects null keys and values.
     */
    public static final Map<String, LogSink> sinks = new ConcurrentHashMap<>();

    /**
     * While true, the loggers drop every record.
     */
    public static volatile boolean disabled;

    public static boolean isDisabled() {
        return disabled;
    }

    /**
     * Posts the record to the event bus. The bus is not created here: it exists once something
     * subscribed through it, and until then there is no one to post to.
     */
    public static void publish(LogRecord record) {
        EventBusThread bus = EventBusThread.instanceFactory.value;
        if (bus != null) {
            bus.post(LOG_EVENT, record);
        }
    }

    public static LogSink getSink(String appId) {
        // A null appId (an unbound logger) has no sink.
        return appId != null ? sinks.get(appId) : null;
    }

    public static Iterator<LogSink> sinkIterator() {
        return sinks.values().iterator();
    }
}
