package z;

/**
 * Holds the listener type through which a pay or auth task hears of events of the work it runs
 * (the Alipay tasks' callbacks implement it).
 */
public final class TaskHelper {

    private TaskHelper() {
    }

    /** Told of one event of the task's work. */
    public interface TaskListener {
        void onTaskEvent();
    }
}
