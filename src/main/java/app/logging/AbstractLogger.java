/*
 * Base logger that turns a message with `{}` placeholders into a `LogRecord` and sends it out.
 * `writeRecord` formats the message with `formatMessage`, adds this logger's default tags to the
 * caller's tags, stamps the bound appId and the current thread's name, then hands the record to
 * `ContextProvider.publish` and to the sink registered for that appId. `bindAppId` stores the
 * appId and registers the logger in a static map keyed by appId, which `getLogger` reads.
 * Subclasses provide the level-specific logging methods.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractLogger implements Logger {
    /**
     * Registry shared by every logger, keyed by appId; binding a second logger to the same appId
     * replaces the first.
     */
    public static final Map<String, Logger> loggers = new ConcurrentHashMap<>();
    public final List<String> defaultTags = new ArrayList<>();

    public String appId;

    public AbstractLogger() {
        // Each instance starts with one tag built from its hash code, which `mergeTags` puts first
        // on every record.
        defaultTags.add("logger@" + hashCode());
    }

    /**
     * Returns null for an appId that no logger has bound.
     */
    public static Logger getLogger(String appId) {
        return loggers.get(appId);
    }

    public final String stringify(Object obj) {
        return obj != null ? obj.toString() : "";
    }

    /**
     * This method produce message, fill formatter '{}' with correct content
     * <p>
     * e.g:
     * info("This is {} simple message, {}", 1, 2);
     * format message as "This is 1 simple message, 2"
     *
     * @param message message block with formatter "{}"
     * @param args    content inserted into message
     * @return formatted message
     */
    public String formatMessage(String message, Object... args) {
        try {

            StringBuilder builder = new StringBuilder();

            // check if any optional content inserted, if not, return origin string
            if (args == null || args.length == 0) {
                // With no args the message is returned as is; a null message becomes the text
                // "null" here through the StringBuilder.
                return builder.append(message).toString();
            }

            // if no formatter contained in string, return origin string
            if (!message.contains("{}")) {
                // A null message that comes with args throws here, and the catch block returns
                // null.
                return message;
            }

            int len = message.length();
            int pointer = 0;

            for (int i = 0; i < len; ++i) {
                // At the last character, a space stands in for the next one, so a trailing `{` is
                // copied as plain text instead of reading past the end.
                char c0 = message.charAt(i), c1 = i < len - 1 ? message.charAt(i + 1) : ' ';

                if (c0 == '{' && c1 == '}') {
                    // Placeholders are filled in order until the args run out; later `{}` pairs
                    // are dropped and extra args are ignored. For example, "a{}b{}" with args (1)
                    // gives "a1b", and "x{}" with args (1, 2) gives "x1".
                    if (pointer < args.length) {
                        builder.append(stringify(args[pointer]));
                        ++pointer;
                    }

                    // Skips the `}` of the pair just handled.
                    ++i;
                    continue;
                }

                builder.append(c0);
            }

            return builder.toString();

        } catch (Throwable e) {
            // ignore exception
            return message;
        }
    }

    public List<String> mergeTags(List<String> currentTags) {
        // A new list is built only when the caller gave tags; otherwise the shared `defaultTags`
        // list itself is returned, so the record holds this logger's own list.
        if (currentTags != null && currentTags.size() > 0) {
            List<String> newTags = new ArrayList<>();
            newTags.addAll(defaultTags);
            newTags.addAll(currentTags);
            return newTags;
        }

        return defaultTags;
    }

    @Override
    public void bindAppId(String appId) {
        this.appId = appId;
        // Registers this logger so that `getLogger(appId)` finds it.
        loggers.put(appId, this);
        debug("Current logger bind to appId {}", appId);
    }

    public void writeRecord(int level,
                            int type,
                            List<String> tags,
                            Throwable error,
                            String message,
                            Object... args) {

        // When logging is turned off in `ContextProvider`, nothing is formatted or built.
        if (ContextProvider.isDisabled()) {
            return;
        }

        LogRecord record = LogRecord.newBuilder()
                .withTag(this.appId)
                .withLevel(level)
                .withType(type)
                .withThread(Thread.currentThread().getName())
                .withThrowable(error)
                .withTags(this.mergeTags(tags))
                .withMessage(formatMessage(message, args))
                .build();

        // Every record goes to `publish` first, then also to the sink bound to this appId, if
        // there is one.
        ContextProvider.publish(record);

        LogSink sink = ContextProvider.getSink(this.appId);
        if (sink != null) {
            sink.write(record);
        }
    }
}
