package ad;

import io.reactivex.Scheduler;

/**
 * The io scheduler of {@link schedulers.IoSchedulers}, under the name its callers here use, with
 * the main-thread scheduler beside it for the callers that take both from here.
 */
public class IoSchedulers extends schedulers.IoSchedulers {

    public static Scheduler instance() {
        return io();
    }

    public static Scheduler mainThread() {
        return schedulers.MainSchedulers.mainThread();
    }
}
