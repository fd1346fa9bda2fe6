/*
 * Runs a LogTrimmer's trimOldLogs once as a Runnable and writes any exception it throws to the
 * LogWriter file.
 */
package f0;

/**
 * 修剪日志任务
 */
public final class TrimTask implements Runnable {

    public final LogTrimmer task;

    public TrimTask(LogTrimmer logTrimmer) {
        this.task = logTrimmer;
    }

    @Override
    public final void run() {
        try {
            this.task.trimOldLogs();
        } catch (Exception e) {
            LogWriter.logThrowable(e);
        }
    }
}
