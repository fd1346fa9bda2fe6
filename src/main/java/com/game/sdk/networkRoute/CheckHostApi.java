/*
 * Checks whether a host is reachable by running the system ping command in a child process and
 * judging its exit code. getInstance creates the singleton lazily with double-checked locking and
 * builds a thread pool in the same step. pingIpSuccess runs on the calling thread and blocks until
 * ping finishes. It strips the host out of a URL, runs ping, reads and logs all of ping's output,
 * and then hands the process to waitFor for the result.
 */
package com.game.sdk.networkRoute;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.sdk.domain.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CheckHostApi {

    private static CheckHostApi instance = null;
    private static ThreadPoolExecutor threadPoolExecutor = null;
    private static final String TAG = "-----CheckHostApi-----";
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static CheckHostApi getInstance() {

        if (instance == null) {

            synchronized (CheckHostApi.class) {

                if (instance == null) {

                    instance = new CheckHostApi();
                    // The pool has 3 core threads and at most 50, extra idle threads end after 5
                    // seconds, and the queue holds at most 3 waiting tasks.
                    threadPoolExecutor = new ThreadPoolExecutor(3, 50,
                            5L, TimeUnit.SECONDS, new LinkedBlockingQueue <>(3));
                }
            }
        }

        return instance;
    }


    /**
     * Returns true only when the process exits with 0. process.waitFor blocks until the child
     * ends, so the first pass normally returns. The catch-and-retry loop runs only if
     * IllegalThreadStateException is thrown; it then sleeps at most 100 ms per pass until timeout
     * has elapsed and returns false. Because the method is synchronized, concurrent callers on the
     * instance take turns.
     */
    private synchronized boolean waitFor(Process process,long timeout, TimeUnit timeUnit) throws InterruptedException {
        long startTime = System.nanoTime();
        long rem = timeUnit.toNanos(timeout);
        do {
            boolean isHost = false;
            try {
                int value = process.waitFor();
                Log.e(TAG, "请求的code = "+value);
                isHost = (value == 0);
                return isHost;
            } catch(IllegalThreadStateException ex) {
                Log.e(TAG, "请求异常 = "+ex.toString());
                if (rem > 0)
                    Thread.sleep(
                            Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1, 100));
            }
            process.exitValue();
            rem = timeUnit.toNanos(timeout) - (System.nanoTime() - startTime);
        } while (rem > 0);
        return false;
    }


    public boolean pingIpSuccess(String ip, int pingNum, int timeOut) {

        String[] new_str = ip.split("//");
        ip = new_str[1];

        boolean reachable = false;
        Process p = null;

        Runtime r = Runtime.getRuntime();

        // Passing the arguments as an array means the host is not parsed by a shell. timeOut goes
        // unchanged to ping's -w option and later to waitFor as milliseconds.
        String[] command = {"ping", "-c", String.valueOf(pingNum), "-w", String.valueOf(timeOut), ip};

        LogUtil.getInstance().e(TAG,"ping 命令："+"ping -c " + pingNum + " -w " + timeOut + " " + ip);

        // An empty host, or one starting with "-", is refused before exec so that ping cannot read
        // it as an option.
        if (ip.isEmpty() || ip.startsWith("-")) {

            return false;
        }


        try {

            p = r.exec(command);
            if (p == null) {

                return false;
            } else {

                String line = null;
                // Reading stdout to its end before waiting keeps the child from stalling on a full
                // pipe; each line is logged after passing through Base64Util.encode.
                BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
                while ((line = buf.readLine()) != null){
                    Log.e("-----CheckHostApi-----", "输出内容 = "+Base64Util.encode(line));
                }
                buf.close();
                return waitFor(p, timeOut, TimeUnit.MILLISECONDS);
            }

        } catch (IOException e) {

            // reachable is never set to true, so every failure path returns false.
            if (p!=null)p.exitValue();
            Log.e("-----CheckHostApi-----", e.toString());
            e.printStackTrace();
            return reachable;
        } catch (InterruptedException e) {
            if (p!=null)p.exitValue();
            e.printStackTrace();
            Log.e("-----CheckHostApi-----", e.toString());
            return reachable;
        } catch (Exception e) {

            if (p!=null)p.exitValue();
            e.printStackTrace();
            Log.e("-----CheckHostApi-----", e.toString());
            return reachable;
        }
    }
}
