package com.game.sdk.task;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's own pool for its network tasks (ASYNC_TASK_CONFIG == 1), so they do not queue behind
 * the host app's AsyncTasks.
 */
public class TaskExecutor implements Executor {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 6, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
