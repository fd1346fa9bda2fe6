/*
 * Runs a trial-time countdown from a bundle's maxTrialTime (seconds) and, alongside it, a
 * one-minute message loop that asks AcsPlayerService to flush its UI queue. start2 creates the
 * Handler if needed, clears any queued flush, re-arms the CountDownTimer, then queues the first
 * flush a minute out. stop cancels the countdown and drops the Handler with all its messages.
 * expiredTimeSec and elapsedMs persist across start2 calls, so a larger new limit resumes from the
 * time already used instead of from zero.
 */
package com.zallevan.client.player;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.util.LogHelper;

public final class ExpiredTimer {
    private static final String TAG_TIMER = "AcsExpiredTimer";
    private static final int MSG_CODE_FLUSH = 5010;
    /**
     * -1 means no limit is armed; otherwise it is the limit in seconds now counting down.
     */
    private int expiredTimeSec = -1;
    /**
     * Milliseconds already used against expiredTimeSec; it is refreshed on each tick and reset to
     * 0 only by cancelTimer.
     */
    private long elapsedMs = 0L;//counter elapsed time

    private CountDownTimer expiredTimer;

    private Handler handler;


    private void ensureHandler() {
        if (handler != null) {
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper, so ensureHandler must run
        // on a thread that has one.
        handler = new Handler() {

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_CODE_FLUSH) {
                    // 每分钟同步一次
                    AcsPlayerService.getInstance().flushUiQueue();
                    // The message re-posts itself, so the flush repeats every 60 s until stop
                    // removes all messages or start2 removes this code.
                    handler.sendEmptyMessageDelayed(MSG_CODE_FLUSH, 60000L);
                }
            }
        };
    }

    private ExpiredTimer() {

    }

    private static volatile ExpiredTimer instance;

    public static ExpiredTimer getInstance() {
        if (instance == null) {
            synchronized (ExpiredTimer.class) {
                if (instance == null) {
                    instance = new ExpiredTimer();
                }
            }
        }
        return instance;
    }

    public void stop() {
        // cancelTimer also zeroes the counters and calls notifyReconnect, so stop does both even
        // when no countdown is running.
        cancelTimer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void start2(Bundle bundle) {
        ensureHandler();
        if(handler != null) {
            // Removing any pending flush keeps a single loop alive across repeated start2 calls
            // and restarts its one-minute wait.
            handler.removeMessages(MSG_CODE_FLUSH);
        }
        initExpiredTimer(bundle);
        // 一分钟后同步
        if(handler != null) {
            handler.sendEmptyMessageDelayed(MSG_CODE_FLUSH, 60000L);
        }

    }

    private void cancelTimer() {
        expiredTimeSec = -1;
        elapsedMs = 0;
        // 清空数据
        AcsPlayerService.getInstance().notifyReconnect();
        if (expiredTimer != null) {
            expiredTimer.cancel();
            expiredTimer = null;
        }
    }

    private void initExpiredTimer(Bundle bundle) {
        LogHelper.info(TAG_TIMER, "initExpiredTimer");
        if (bundle == null) {
            return;
        }
        int maxTrialTime = bundle.getInt("maxTrialTime", -1);
        LogHelper.info(TAG_TIMER, "expiredTime == " + maxTrialTime);
        if (maxTrialTime < 0) {
            //无效的时长
            cancelTimer();
            return;
        } else if (maxTrialTime == 0) {
            //为0时直接结束
            stop();
            AcsPlayerService.getInstance().notifyExpiredEnd();
            return;
        }
        //如果当前过期时间大于0且不小于新时长,则不更新定时器时长
        if (expiredTimeSec > 0 && expiredTimeSec >= maxTrialTime) {
            return;
        }
        expiredTimeSec = maxTrialTime;
        if (expiredTimer != null) {
            expiredTimer.cancel();
        }
        // With a limit of 600 s and 120000 ms already used, the countdown runs for 480000 ms.
        long expiredTime = maxTrialTime * 1000 - elapsedMs;
        LogHelper.info(TAG_TIMER, "receive expired time is " + expiredTime + " start timer");
        expiredTimer = new CountDownTimer(expiredTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 记录已经过的时间
                elapsedMs = expiredTimeSec * 1000 - millisUntilFinished;
                AcsPlayerService.getInstance().requestStop(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                LogHelper.info(TAG_TIMER, "ExpiredTimer: onFinish  ");
                this.cancel();
                AcsPlayerService.getInstance().notifyExpiredEnd();
            }
        };
        expiredTimer.start();
    }

}
