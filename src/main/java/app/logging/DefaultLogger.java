/*
 * Routes every named logging method of the `Logger` interface into `writeRecord`, which is the
 * single point where records are made. Each route fixes a numeric type code: `debug`,
 * `debugWithTags`, `logWithType` and `logWithTagsAndType` use 1; `info`, `infoWithTags` and the
 * `logInfo` helpers use 2; `warn`, `warnWithTags`, `logWithLevelNoTags` and `logWithLevelAndTags`
 * use 3; `error`, the exception variants, `logWithLevel` and `logWithTags` use 4;
 * `logWithThrowable` uses 5. The named methods all pass level 0, so on their own records they
 * differ only by type. A static, lazily created `GlobalLogger` is offered as the shared logger.
 */
package app.logging;

import java.util.List;

public class DefaultLogger extends AbstractLogger {
    /**
     * Built the first time `getSharedLogger` is called; the factory ignores its arguments.
     */
    public static final LazyValue<Logger> sharedLogger = new LazyValue<Logger>() {
        @Override
        public Logger create(Object... args) {
            return new GlobalLogger();
        }
    };

    public static Logger getSharedLogger() {
        return sharedLogger.getOrCreate();
    }

    @Override
    public void info(String msg, Object... args) {
        // Path: `logInfoWithTags` → `logInfoWithLevelAndTags(0, …)` → `writeRecord` with type 2.
        this.logInfoWithTags((List<String>) null, msg, args);
    }

    @Override
    public void warn(String msg, Object... args) {
        // Path: `logWithLevelAndTags(0, …)` → type 3.
        this.warnWithTags((List<String>) null, msg, args);
    }

    @Override
    public void error(String msg, Object... args) {
        // Path: `errorWithException` with a null throwable → `infoWithTagsAndException` →
        // `logWithTagsAndException(0, …)` → type 4.
        this.errorWithException(msg, null, args);
    }

    @Override
    public void debug(String msg, Object... args) {
        // Path: `logWithTagsAndType(0, …)` → type 1.
        this.debugWithTags((List<String>) null, msg, args);
    }

    @Override
    public void logWithLevel(int level, String msg, Object... args) {
        // The caller's level is kept, but the record takes type 4, the same as `error`, through
        // `logWithTags`.
        this.logWithTags(level, (List<String>) null, msg, args);
    }

    @Override
    public void warnWithTags(List<String> tags, String msg, Object... args) {
        this.logWithLevelAndTags(0, tags, msg, args);
    }

    @Override
    public void infoWithTags(List<String> tags, String msg, Object... args) {
        this.logInfoWithTags(tags, msg, args);
    }

    @Override
    public void debugWithTags(List<String> tags, String msg, Object... args) {
        this.logWithTagsAndType(0, tags, msg, args);
    }

    @Override
    public void logWithType(int level, String msg, Object... args) {
        // The caller's level goes through with type 1 and no tags.
        this.logWithTagsAndType(level, null, msg, args);
    }

    @Override
    public void logWithThrowable(String msg, Throwable e, Object... args) {
        // The only route that uses type 5; it always has level 0 and no tags.
        this.writeRecord(0, 5, null, e, msg, args);
    }

    @Override
    public void errorWithException(String msg, Throwable e, Object... args) {
        // Level 0 and type 4, carrying the given throwable.
        this.infoWithTagsAndException((List<String>) null, msg, e, args);
    }

    @Override
    public void infoWithTagsAndException(List<String> tags,
                                         String msg,
                                         Throwable e,
                                         Object... args) {
        this.logWithTagsAndException(0, tags, msg, e, args);
    }

    @Override
    public void logWithLevelNoTags(int level, String msg, Object... args) {
        this.logWithLevelAndTags(level, null, msg, args);
    }

    @Override
    public void logWithTags(int level, List<String> tags, String msg, Object... args) {
        this.logWithTagsAndException(level, tags, msg, null, args);
    }

    @Override
    public void logWithException(int level, String msg, Throwable e, Object... args) {
        this.logWithTagsAndException(level, null, msg, e, args);
    }

    @Override
    public void logWithTagsAndType(int level,
                                   List<String> tags,
                                   String msg,
                                   Object... args) {
        this.writeRecord(level, 1, tags, null, msg, args);
    }

    @Override
    public void logWithTagsAndException(int level,
                                        List<String> tags,
                                        String msg,
                                        Throwable e,
                                        Object... args) {
        // Every type-4 route ends here, with or without a throwable.
        this.writeRecord(level, 4, tags, e, msg, args);
    }

    @Override
    public void logWithLevelAndTags(int level, List<String> tags, String msg, Object... args) {
        this.writeRecord(level, 3, tags, null, msg, args);
    }

    public void logInfoWithLevelAndTags(int level, List<String> tags, String msg, Object... args) {
        // Type 2 is used only by this method and by the info routes that call it.
        this.writeRecord(level, 2, tags, null, msg, args);
    }

    public void logInfoWithTags(List<String> tags, String msg, Object... args) {
        this.logInfoWithLevelAndTags(0, tags, msg, args);
    }
}
