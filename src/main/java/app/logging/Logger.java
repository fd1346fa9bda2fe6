/*
 * Contract shared by all loggers: binding to an appId, four level-named methods, and variants that
 * take a level, tags, a throwable, or a combination of these. Every message accepts `{}`
 * placeholders that are filled from the trailing args. `DefaultLogger` sends each variant to one
 * record writer with a fixed type code.
 */
package app.logging;

import java.util.List;

public interface Logger {
    /**
     * Ties the logger to an appId; in `GlobalLogger` this only logs a warning.
     */
    void bindAppId(String appId);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);

    void debug(String msg, Object... args);

    void logWithLevel(int level, String msg, Object... args);

    void warnWithTags(List<String> tags, String msg, Object... args);

    void infoWithTags(List<String> tags, String msg, Object... args);

    void debugWithTags(List<String> tags, String msg, Object... args);

    void logWithType(int level, String msg, Object... args);

    void logWithThrowable(String msg, Throwable e, Object... args);

    void errorWithException(String msg, Throwable e, Object... args);

    void infoWithTagsAndException(List<String> tags, String msg, Throwable e, Object... args);

    void logWithLevelNoTags(int level, String msg, Object... args);

    void logWithTags(int level, List<String> tags, String msg, Object... args);

    void logWithException(int level, String msg, Throwable e, Object... args);

    void logWithTagsAndType(int level, List<String> tags, String msg, Object... args);

    void logWithTagsAndException(int level, List<String> tags, String msg, Throwable e, Object... args);

    void logWithLevelAndTags(int level, List<String> tags, String msg, Object... args);
}
