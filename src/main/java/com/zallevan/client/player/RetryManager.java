/*
 * Keeps process-wide retry state for stream errors: which codes are retryable, how many retries
 * were made, the last code retried and whether a retry is in flight. retry increments the count,
 * reports it through StreamStatusReporter, asks AcsPlayerService to schedule the attempt after a
 * delay, then sets the retrying flag so later calls are ignored until reset. scheduleRetry picks
 * that delay from lastRetryCode. A code parked with setErrCodeNeedRetryOnResume is retried when
 * setInBackground(false) arrives. reset restores count 0, lastRetryCode -1 and not retrying.
 */
package com.zallevan.client.player;

import android.os.BaseBundle;

import app.util.LogHelper;

import app.trace.StreamStatusReporter;

import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.request.RequestFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class RetryManager {

    private String errMsg;
    private boolean inBackground;
    /**
     * Counts retries made since the last reset or updateLastRetryCode.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * 异常重试状态
     * true 正在重试中 ,一旦开始重试，不能在进行下次重试
     * false 非 重试中，可以进行重试
     */
    private AtomicBoolean retrying = new AtomicBoolean(false);

    private int errCode;
    /**
     * This starts at 0, so markErrorCode records into it only after reset has set it to -1.
     */
    private int lastRetryCode;
    /**
     * 0 means nothing is pending; only a positive code triggers a retry on resume.
     */
    private int pendingResumeErrCode;

    private static volatile RetryManager instance;

    public static RetryManager getInstance() {
        if (instance == null) {
            synchronized (RetryManager.class) {
                if (instance == null) {
                    instance = new RetryManager();
                }
            }
        }
        return instance;
    }

    public void setRetryState(boolean retry) {
        LogHelper.info("RetryHelper", " ===setRetryState=== " + retry);
        retrying.set(retry);
    }

    public boolean isRetrying() {
        boolean retrying2 = retrying.get();
        LogHelper.info("RetryHelper", "=======isRetrying======" + retrying2);
        return retrying2;
    }


    public boolean shouldRetry(int errCode) {
        // A bundle whose method is "direct" never retries; otherwise the code must be in
        // retryErrorCodes, so 1014 returns true.
        BaseBundle bundle = RequestFactory.getInstance().getBundle();
        if (null != bundle) {
            String method = bundle.getString("method");
            if ("direct".equals(method)) {
                LogHelper.debug("RetryHelper", " This is direct start, not need retry ....");
                return false;
            }
        }
        return retryErrorCodes.contains(errCode);
    }

    public void setInBackground(boolean inBackground) {
        LogHelper.info("RetryHelper", " setInBackground " + inBackground);
        // The parked code is retried with no delay and then cleared, so one resume triggers it at
        // most once.
        if (!inBackground && pendingResumeErrCode > 0) {
            LogHelper.info("RetryHelper", " ------- do retry onResume ------ ");
            retry(pendingResumeErrCode, 0);
            pendingResumeErrCode = 0;
        }
        this.inBackground = inBackground;
    }


    public void markErrorCode(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        LogHelper.info("RetryHelper", " markErrorCode " + errCode);
        // The first code wins: after reset, marking 1014 then 2 leaves lastRetryCode at 1014.
        if (-1 == lastRetryCode && -1 != errCode) {
            LogHelper.info("RetryHelper", "markErrorCode errCode is " + errCode);
            lastRetryCode = errCode;
        } else {
            LogHelper.info("RetryHelper", "mLastRetryCode errCode is " + lastRetryCode + " current is " + errCode + " no handle");
        }
    }


    public boolean isInBackground() {
        return inBackground;
    }

    public synchronized void scheduleRetry() {
        // The listed codes retry after 500 ms and every other code after 3000 ms; lastRetryCode
        // 6660 gives 500.
        RetryManager.getInstance().retry(lastRetryCode,
                lastRetryCode == CloudAppConst.CLOUD_APP_RET_CODE_INVALID_TOKEN
                        || lastRetryCode == 6660
                        || lastRetryCode == 6670
                        || lastRetryCode == 6661
                        || lastRetryCode == 6680
                        || lastRetryCode == CloudAppConst.CLOUD_APP_RET_CODE_INVALID_CONNECTION
                        || lastRetryCode == CloudAppConst.CLOUD_APP_RET_CODE_STRM_SERVICE_BUSY ? 500 : 3000);
    }

    public void updateLastRetryCode(int errCode) {
        LogHelper.info("RetryHelper", " updateLastRetryCode " + errCode);
        // Zeroing the count gives the new code a fresh budget of five retries.
        retryCount.set(0);
        lastRetryCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean canRetry() {
        LogHelper.info("RetryHelper", String.format("retry count is %s ", retryCount.get()));
        // This is true while fewer than five retries are counted; after the fifth retry call the
        // count is 5 and it returns false.
        boolean canRetry = getRetryCount() < 5;
        if (canRetry) {
            canRetry = canRetry || isRetrying();
        }
        return canRetry;
    }

    public int getRetryCount() {
        return retryCount.get();
    }

    public int getErrCode() {
        return errCode;
    }

    /**
     * The double-brace initializer builds an anonymous ArrayList, and contains compares the boxed
     * Integers by value.
     */
    private static final List<Integer> retryErrorCodes = new ArrayList<Integer>() {{
        add(CloudAppConst.CLOUD_APP_RET_CODE_DROP_LINE);
        add(CloudAppConst.CLOUD_APP_RET_CODE_HEARTBEAT_TIMEOUT);
        add(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_CONNECTION);
        add(CloudAppConst.CLOUD_APP_RET_CODE_STRM_SERVICE_BUSY);
        add(CloudAppConst.CLOUD_APP_RET_CODE_VIDEO_CONNECT_FAIL);
        add(2);
        add(-995);
        add(-994);
        add(60110014);
        add(1014);
        add(6660);
        add(6670);
        add(6661);
        add(6680);

    }};

    public void setErrCodeNeedRetryOnResume(int code) {
        LogHelper.info("RetryHelper", " setErrCodeNeedRetryOnResume " + code);
        pendingResumeErrCode = code;
    }

    public int getLastRetryCode() {
        return lastRetryCode;
    }

    //行为埋点，每次重试记录一下
    public synchronized void retry(int errCode, long delayMs) {
        // At most one retry is in flight; later calls return here without being counted.
        if (isRetrying()) {
            LogHelper.info("RetryHelper", String.format("retrying  last retry errCode is %s and current retry errCode is %s", lastRetryCode, errCode));
            return;
        }
        int count = retryCount.get() + 1;
        LogHelper.info("RetryHelper", String.format("retrying  last retry errCode is %s and current retry errCode is %s count is %s", lastRetryCode, errCode, count));
        retryCount.set(count);
        lastRetryCode = errCode;
        StreamStatusReporter.getInstance().reportRetry(String.valueOf(errCode), retryCount.get());
        AcsPlayerService.getInstance().scheduleRetry(errCode, delayMs);
        // The flag is set last; since retry is synchronized, a concurrent call waits and then sees
        // it as true.
        setRetryState(true);
    }

    public synchronized void reset() {
        LogHelper.info("RetryHelper", " ====reset==== ");
        lastRetryCode = -1;
        retryCount.set(0);
        setRetryState(false);
    }
}
