/*
 * Picks a reachable server address by pinging candidate entries in parallel and reporting results
 * on the main thread. obtainPreferredLine submits one task per entry to the static pool that
 * getInstance creates. Each task extracts a host with dealHost, runs the system ping through
 * pingIpSuccess and waitFor, and posts to the HostCallback only if the ping succeeds or the entry
 * is the last one. Tasks run concurrently, so callbacks can arrive in any order and more than once
 * per call; callers tell entries apart by the index argument.
 */
package com.dralato.release.boxlibrary.sdk.networkRoute;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.sdk.networkRoute.Base64Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CheckHostApi {
    private static final String TAG = "-----CheckHostApi-----";

    private static CheckHostApi instance;

    /**
     * Bound to the main looper, so results from pool tasks reach the callback on the UI thread,
     * while failures to submit a task are reported on the caller's thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by all instances and built only inside getInstance; while it is null, filterIPList
     * reports each entry as failed with an empty address.
     */
    private static ThreadPoolExecutor threadPoolExecutor;

    /**
     * 从url中截取 http:// 或 https:// 之后、引号之前的部分，作为ping的主机
     */
    private String dealHost(String oldUrl) {
        String newHost = oldUrl;
        if (newHost.contains("http://")) {
            String[] split = newHost.split("http://");
            String s = split[1];
            int i = s.indexOf("\"");
            newHost = s.substring(0, i);
        } else if (newHost.contains("https://")) {
            String[] split = newHost.split("https://");
            String s = split[1];
            int i = s.indexOf("\"");
            newHost = s.substring(0, i);
        }
        return newHost;
    }

    //此处用线程池处理，每次传进来的线程放进池子，处理完成一个执行完一个
    private void filterIPList(final String ipAddress, final int index, final boolean isEnd, final HostCallback hostCallback) {
        try {
            // Reads the static pool once, so the null check and execute use the same reference.
            final ThreadPoolExecutor mExecutor = threadPoolExecutor;
            if (mExecutor == null) {
                hostCallback.getHost("", index, false);
                return;
            } else {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final String localAdress = dealHost(ipAddress);
                        // Asks ping for 4 echo requests with an overall deadline of 7 seconds; the
                        // same 7 is also passed on to waitFor as its timeout.
                        final boolean pingSuccess = pingIpSuccess(localAdress, 4, 7);
                        // Failed pings of non-final entries post nothing, so a call where no host
                        // answers still gets a callback for the last entry, carrying false.
                        if (pingSuccess || isEnd) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Hands back the original entry rather than the extracted
                                    // host, with the ping result as the third argument.
                                    hostCallback.getHost(ipAddress, index, pingSuccess);
                                }
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Execute throws RejectedExecutionException when all 50 threads are busy and the
            // 3-slot queue is full, so that entry is reported as failed right away.
            Log.e(TAG, ipAddress + "线程池执行错误 =" + e.toString());
            hostCallback.getHost(ipAddress, index, false);
        }
    }

    public static CheckHostApi getInstance() {
        if (instance == null) {
            // Double-checked locking; the pool is built in the same block, so it is created once,
            // together with the instance.
            synchronized (CheckHostApi.class) {
                if (instance == null) {
                    instance = new CheckHostApi();
                    //最少线程数3，最大50
                    final int corePoolSize = 3;
                    final int maximumPoolSize = 50;
                    //当线程数大于核心时，该参数为多余闲置线程的最长存活时间
                    final int keepAliveTime = 5;
                    //核心队列长度，超过后，会新建线程，直到超过最大线程数，再放入队列，达最大数时不等待队列，直接拒绝策略
                    final int workQueueCapacity = 3;
                    //时间单位
                    final TimeUnit unit = TimeUnit.SECONDS;
                    //任务队列
                    final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(workQueueCapacity);
                    // With these values, 10 entries submitted at once start 3 core threads, queue
                    // the next 3 and start 4 more threads for the rest; threads above the core 3
                    // end after 5 idle seconds.
                    threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
                }
            }
        }
        return instance;
    }

    private boolean pingIpSuccess(String pingIp, int totalCnt, int timeOut) {
        Runtime run = Runtime.getRuntime();
        String host = pingIp == null ? "" : pingIp.trim();
        // Blank hosts and hosts starting with "-" are refused, so the value cannot be read by ping
        // as an option.
        if (host.isEmpty() || host.startsWith("-")) {
            return false;
        }
        // The arguments go in as an array, so no shell parses the host.
        String[] command = {"ping", "-c", String.valueOf(totalCnt), "-w", String.valueOf(timeOut), host};
        Process proc = null;
        try {
            proc = run.exec(command);
            if (proc == null) {
                return false;
            }
            // Reads standard output to the end before waiting, so ping cannot stall on a full
            // pipe; each line is logged Base64-encoded.
            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line = null;
            while ((line = in.readLine()) != null) {
                Log.e(TAG, "输出内容 = " + Base64Util.encode(line));
            }
            in.close();
            // The result depends only on ping's exit status; any exception below gives false.
            return waitFor(proc, timeOut, TimeUnit.MILLISECONDS);
        } catch (IOException e) {
            if (proc != null) {
                proc.exitValue();
            }
            Log.e(TAG, e.toString());
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            if (proc != null) {
                proc.exitValue();
            }
            e.printStackTrace();
            Log.e(TAG, e.toString());
            return false;
        } catch (Exception e) {
            if (proc != null) {
                proc.exitValue();
            }
            e.printStackTrace();
            Log.e(TAG, e.toString());
            return false;
        }
    }

    /**
     * Synchronized on the instance, so only one pool thread at a time waits here. process.waitFor
     * blocks until ping exits and returns true only for exit code 0; the sleep-and-retry loop runs
     * only if IllegalThreadStateException is thrown.
     */
    private synchronized boolean waitFor(Process process, long timeOut, TimeUnit timeUnitc) throws InterruptedException {
        long startTime = System.nanoTime();
        long rem = timeUnitc.toNanos(timeOut);
        do {
            boolean result = false;
            int sree = 1;
            try {
                sree = process.waitFor();
                Log.e(TAG, "请求的code = " + sree);
                return sree == 0 ? true : result;
            } catch (IllegalThreadStateException ex) {
                Log.e(TAG, "请求异常 = " + ex.toString());
                if (rem > 0)
                    Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1, 100));
            }
            process.exitValue();
            rem = timeUnitc.toNanos(timeOut) - (System.nanoTime() - startTime);
        } while (rem > 0);
        return false;
    }

    /**
     * 允许处理多个url，逐个ping检测；
     * ping成功或检测到最后一个时回调结果
     */
    public void obtainPreferredLine(String[] pingIpString, HostCallback hostCallback) {
        try {
            boolean isEnd;
            for (int i = 0; i < pingIpString.length; i++) {
                // Only the last index gets isEnd. An empty array submits nothing and gets no
                // callback, while a null array throws at length and is reported as ("", -1,
                // false).
                isEnd = i == (pingIpString.length - 1) ? true : false;
                filterIPList(pingIpString[i], i, isEnd, hostCallback);
            }

        } catch (final Exception e) {
            Log.e(TAG, "线程池执行错误 =" + e.toString());
            hostCallback.getHost("", -1, false);
        }
    }
}
