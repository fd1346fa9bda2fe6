/*
 * Tracks RTSA playback errors per user and decides when to fall back to the ACS (boxstream)
 * adapter and when to go back to RTSA. handleRtsaError recognizes RTSA errors and stores a
 * per-user Bundle with the retry count and switch time in the static retryRecords map. It persists
 * that map through CacheUtils into SharedPreferences and returns an action code, which
 * decideRetryAction turns into an adapter type. On the next launch checkOnLaunch reads the same
 * records: a switch older than maxTimeOutMs restores the user-chosen type, while a newer one keeps
 * ACS. init loads the records and sets the preferences used for saving, so it runs before errors
 * are recorded.
 */
package com.zallevan.client.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.request.RequestFactory;
import com.cylara.acsdk.adapter.AcsPlayer;

import app.license.CacheUtils;
import app.license.PlayerLicenseCache;
import launcher.PlayerLauncher;
import app.util.LogHelper;
import app.trace.Rtsa2StreamReporter;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 监听rtsa出错，超过一定次数自动切换 boxstream， 出错时长超过 30 分钟就会自动切回 rtsa
 */
public final class RtsaStreamHelper {

    //当判断rtsa出错，按用户记录发生rtsa切换的次数和切换时间
    public static Map<String, Bundle> retryRecords;

    //retryRecords 持久化用的 SharedPreferences
    public static SharedPreferences sharedPreferences;

    /**
     * 是否启用了rtsa2stream
     */
    public boolean enabled = true;

    /**
     * 最大错误次数
     */
    public int maxCount = 1;

    /**
     * rtsa2stream 单位毫秒，配置的是分钟
     */
    public int maxTimeOutMs = 1800000;

    /**
     * The constructor is public, so other instances can exist beside the holder's; they share the
     * static retryRecords and sharedPreferences but each has its own enabled, maxCount and
     * maxTimeOutMs.
     */
    public RtsaStreamHelper() {

    }

    /**
     * The holder class is loaded only on first access, so INSTANCE is created lazily and once
     * under the JVM's class-initialization guarantees.
     */
    public static class Holder {
        public static final RtsaStreamHelper INSTANCE = new RtsaStreamHelper();

        public static RtsaStreamHelper getInstance() {
            return INSTANCE;
        }
    }

    public static RtsaStreamHelper getInstance() {
        return Holder.getInstance();
    }

    public void release() {
    }

    /**
     * Maps the pair of action codes to the final retry action. A preAction of 6660 switches the
     * adapter to ACS and returns 6660. A defaultAction of 6660 with a preAction of 6670 also
     * switches to ACS, marks 6660 for retry on resume and returns 6660. Any other pair returns
     * preAction with no side effects.
     */
    public int decideRetryAction(int defaultAction, int preAction) {
        LogHelper.debug("Rtsa2StreamHelper", " ------ action RETRY -----" + defaultAction + ", " + preAction);
        if (preAction == 6660) {
            RequestFactory.setAdapterType(PlayerType.PLAYER_ACS);
            LogHelper.info("Rtsa2StreamHelper", " doTerminateRetryPrefer rtsa2stream 1 setPlayerType player_acs ");
            return preAction;
        } else if (defaultAction == 6660 && preAction == 6670) {
            RequestFactory.setAdapterType(PlayerType.PLAYER_ACS);
            LogHelper.info("Rtsa2StreamHelper", " doTerminateRetryPrefer rtsa2stream 2 setPlayerType player_acs ");
            RetryManager.getInstance().setErrCodeNeedRetryOnResume(6660);
            return defaultAction;
        }
        return preAction;
    }


    /**
     * rtsa出错时记录次数，超过最大次数返回 6660（切换 boxstream），否则返回 6670（自动重试），不处理时返回 -1
     */
    public int handleRtsaError(int errCode, AcsPlayer.AcsArgs args) {
        try {
            if (!enabled) {
                Rtsa2StreamReporter.getInstance().reportRtsa2Stream(PlayerLauncher.getInstance().getBundle2(),"未启用 Rtsa2Stream 切换功能 ");
                return -1;
            }
            // Errors that are not RTSA errors skip all record keeping and end at -1.
            if (isRtsaError(errCode, args)) {
                LogHelper.info("Rtsa2StreamHelper", "onRtsaError begin ");
                Bundle launchBundle = PlayerLauncher.getInstance().getBundle2();
                LogHelper.info("Rtsa2StreamHelper", " onRtsaError " + launchBundle.toString());
                // The user key is userPhoneId, falling back to userId; with neither, the error is
                // not recorded and -1 is returned.
                String userPhoneId = launchBundle.getString("userPhoneId");
                LogHelper.info("Rtsa2StreamHelper", "userPhoneId " + userPhoneId);
                if (TextUtils.isEmpty(userPhoneId)) {
                    userPhoneId = launchBundle.getString("userId");
                    if (TextUtils.isEmpty(userPhoneId)) {
                        return -1;
                    }
                }

                // An existing record is reused only so its Bundle is updated in place; its stored
                // count is logged, but the new count comes from RetryManager.
                Bundle recordUserId = null;
                if (retryRecords != null && retryRecords.size() > 0) {
                    recordUserId = retryRecords.get(userPhoneId);
                }
                if (recordUserId == null) {
                    LogHelper.info("Rtsa2StreamHelper", " first crate ");
                    recordUserId = new Bundle();
                } else {
                    int lastTimes = recordUserId.getInt("count");
                    LogHelper.info("Rtsa2StreamHelper", " get last count " + lastTimes);
                }
                // count is RetryManager's retry count. With maxCount 1, a count of 1 stores
                // changeTime "0" and returns 6670, while a count of 2 stores the current time and
                // returns 6660.
                final int count = RetryManager.getInstance().getRetryCount();
                LogHelper.info("Rtsa2StreamHelper", "onRtsaError count " + count + ", getRetryCount = " + RetryManager.getInstance().getRetryCount());
                if (count > maxCount) {
                    boolean isTransfering = RetryManager.getInstance().isRetrying();
                    LogHelper.info("Rtsa2StreamHelper", "onRtsaError isTransfering " + isTransfering);
                    // A real timestamp marks the user as switched to boxstream; isInTransfer and
                    // isOverTime measure the elapsed time from it.
                    recordUserId.putString("changeTime", String.valueOf(System.currentTimeMillis()));
                    recordUserId.putInt("count", count);
                    saveRecord(userPhoneId, recordUserId);

                    PlayerLicenseCache.getInstance().removeLicense(launchBundle);

                    // Set on the switch path so that RetryManager retries with 6660 on resume.
                    RetryManager.getInstance().setErrCodeNeedRetryOnResume(6660);
                    LogHelper.info("Rtsa2StreamHelper", " onRtsaError notify ERR_CODE_RTSA2STREAM ");

                    Rtsa2StreamReporter.getInstance().reportRtsa2Stream(launchBundle, String.format("RtsaError 发生次数 (%s 次), 自动切换 BoxStream ", "" + count));
                    return 6660;
                } else {
                    recordUserId.putInt("count", count);
                    // "0" means no switch happened; since count is at most maxCount here,
                    // isInTransfer returns false for this record.
                    recordUserId.putString("changeTime", String.valueOf(0));
                    saveRecord(userPhoneId, recordUserId);
                    Rtsa2StreamReporter.getInstance().reportRtsa2Stream(launchBundle, String.format("RtsaError (%s, %s) 发生次数 (%s 次)", "" + errCode,args.msg, "" + count));
                    PlayerLicenseCache.getInstance().removeLicense(launchBundle);
                    LogHelper.info("Rtsa2StreamHelper", " onRtsaError notify ERR_CODE_RTSA_AUTO_RETRY ");
                    return 6670;
                }
            }
        } catch (Exception e) {
            // Any exception is printed and the method returns -1.
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 启动时选择 RTSA or ACS
     */
    public void checkOnLaunch(Bundle bundle) {

        try {
            LogHelper.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream entry  " + bundle.toString());

            // When disabled, the helper only reports this and leaves the adapter type untouched.
            if (!enabled) {
                Rtsa2StreamReporter.getInstance().reportRtsa2Stream(bundle,"未启用 Rtsa2Stream 切换功能 ");
                LogHelper.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream disable return ");
                return;
            }
            // Uses the same userPhoneId-then-userId key as handleRtsaError, so launch checks find
            // the records written on error.
            String oldUserId = bundle.getString("userPhoneId");
            if (TextUtils.isEmpty(oldUserId)) {
                oldUserId = bundle.getString("userId");
            }
            LogHelper.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream step0 " + oldUserId);
            if (!TextUtils.isEmpty(oldUserId) && enabled) {
                LogHelper.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream step1 ");
                //超过设定时长后切回rtsa
                boolean overTimeRtsa = isOverTime(oldUserId);
                LogHelper.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream isOverTime " + overTimeRtsa);
                // isOverTime deletes the record when it returns true, so the return to RTSA
                // happens once per switch.
                if (overTimeRtsa) {
                    LogHelper.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream with rtsa " + oldUserId + ", userSpecifyPlayerType  " + RtsaPlayerConfig.userSpecifyPlayerType);
                    PlayerLicenseCache.getInstance().removeLicense(bundle);
                    // Restores the type chosen by the upper layer in RtsaPlayerConfig, not a fixed
                    // RTSA type.
                    RequestFactory.setAdapterType(RtsaPlayerConfig.userSpecifyPlayerType);
                    Rtsa2StreamReporter.getInstance().reportRtsa2Stream(bundle, "上一次rtsa2stream切换已超过30分钟, 重新切回rtsa");
                    LogHelper.info("Rtsa2StreamHelper","setPlayerType PLAYER_RTSA ");
                } else {
                    //返回是否在传输中
                    boolean isTransfer = isInTransfer(oldUserId);
                    // Within the time window the user stays on ACS; without a switch record, the
                    // current adapter type is kept.
                    if (isTransfer) {
                        LogHelper.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream with boxstream " + oldUserId);
                        RequestFactory.setAdapterType(PlayerType.PLAYER_ACS);
                        LogHelper.info("Rtsa2StreamHelper","setPlayerType PLAYER_ACS ");

                        Rtsa2StreamReporter.getInstance().reportRtsa2Stream(bundle, "上一次rtsa2stream切换未超过30分钟, 继续走boxstream");
                    } else {
                        LogHelper.info("Rtsa2StreamHelper","setPlayerType use default is " + RequestFactory.getPlayerType());
                    }
                }

                // Returning here limits the "not to do" log to launches with an empty user key.
                return;
            }

            LogHelper.info("Rtsa2StreamHelper", "onLaunchCheckRtsa2Stream not to do sth ");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void init(Context context) {
        LogHelper.info("Rtsa2StreamHelper", "---- init ------ ");
        try {
            //读取持久化
            sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_rtsa2stream", Context.MODE_PRIVATE);

            // Records come from the "SpRtsa2Stream" key of a private preferences file named after
            // the package with a "_rtsa2stream" suffix. On failure, retryRecords stays as it was,
            // and saveRecord creates the map if it is null.
            retryRecords = CacheUtils.getInstance().loadCache(sharedPreferences, "SpRtsa2Stream");

            printRecords();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRecords() {
        if (retryRecords != null && retryRecords.size() > 0) {
            Iterator<Map.Entry<String, Bundle>> iterator = retryRecords.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Bundle> entry = iterator.next();
                String k = entry.getKey();
                Bundle v = entry.getValue();
                if (v != null) {
                    LogHelper.info("Rtsa2StreamHelper", "===> print key " + k + ",  count " + v.getInt("count") + ", " + v.getString("changeTime"));
                }
            }

        }

    }

    /**
     * Scans the entries comparing keys with equals, which gives the same result as a direct
     * lookup; returns null for an empty id or when no records are loaded.
     */
    public Bundle getRecord(String userId) {
        //判断当前的用户id是否存在 userPhoneId(retryRecords)
        if (retryRecords != null && !TextUtils.isEmpty(userId)) {
            Iterator<Map.Entry<String, Bundle>> iterator = retryRecords.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Bundle> entry = iterator.next();
                String k = entry.getKey();
                if (userId.equals(k)) {
                    //相同的userId
                    return entry.getValue();
                }
            }
        }


        return null;
    }

    /**
     * Creates the map on first save, then writes the whole map back to preferences, so every call
     * persists all users' records.
     */
    public void saveRecord(String userId, Bundle bundle) {
        LogHelper.info("Rtsa2StreamHelper", "writeDataToSp  userPhoneId " + userId + ", " + bundle.toString());
        if (retryRecords == null) {
            retryRecords = new ConcurrentHashMap<>();
        }
        retryRecords.put(userId, bundle);
        CacheUtils.getInstance().saveCache(sharedPreferences, "SpRtsa2Stream", retryRecords);
    }

    /**
     * 判断上一次切换是否已超时，超时则删除该用户的记录
     */
    public boolean isOverTime(String userPhone) {
        if (!TextUtils.isEmpty(userPhone)) {
            Bundle bundle = getRecord(userPhone);
            if (bundle != null) {
                int count = bundle.getInt("count");
                String eTime = bundle.getString("changeTime");
                if (!TextUtils.isEmpty(eTime)) {
                    // A non-numeric changeTime throws here; the exception reaches the caller, and
                    // checkOnLaunch catches it.
                    long entryTime = Long.parseLong(eTime);
                    long leftTime = System.currentTimeMillis() - entryTime;
                    LogHelper.info("Rtsa2StreamHelper", "check entryTime = " + entryTime + ", leftTime " + leftTime + ", MAX_TIME_OUT_IN_STREAM " + maxTimeOutMs + ", count = " + count);
                    // Both conditions are needed. With maxTimeOutMs 1800000 and maxCount 1, a
                    // record with count 2 saved 31 minutes ago is removed and reported as over
                    // time, while a count-1 record with changeTime "0" is not.
                    if (leftTime > maxTimeOutMs && count > maxCount) {
                        removeRecord(userPhone);
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 只是读取，不修改内容
     */
    public boolean isInTransfer(String userPhone) {
        if (TextUtils.isEmpty(userPhone)) {
            return false;
        }
        if (retryRecords != null && retryRecords.size() != 0) {
            if (retryRecords.containsKey(userPhone)) {
                Bundle bundle = retryRecords.get(userPhone);
                if (bundle != null) {
                    // A missing count reads as -1 and fails the count > 0 test below.
                    int count = bundle.getInt("count", -1);
                    String entryTime0 = bundle.getString("changeTime");
                    if (!TextUtils.isEmpty(entryTime0)) {
                        long entryTime = Long.parseLong(entryTime0);
                        if (count > 0) {
                            long leftTime = System.currentTimeMillis() - entryTime;
                            LogHelper.info("Rtsa2StreamHelper", "isHasRtsaErrTransferRecord leftTime " + leftTime);
                            // Counterpart of isOverTime: true while a switched user is still
                            // inside the window. With count 2, maxCount 1 and the default window,
                            // a switch 10 minutes ago gives true and one 31 minutes ago gives
                            // false.
                            if (count > maxCount && leftTime < maxTimeOutMs) {
                                return true;
                            }
                        }

                    }
                }
            }
        }
        return false;
    }


    /**
     * 是否是rtsa错误
     */
    public boolean isRtsaError(int errCode, AcsPlayer.AcsArgs args) {
        // Codes 6 and -998 count only when the message contains "RTSA" with that exact case, while
        // -989 counts regardless of message; args is read only for 6 and -998.
        if (errCode == 6 || errCode == -998) {
            String msg = args.msg;
            LogHelper.info("Rtsa2StreamHelper", "args.msg  " + msg);
            if (!TextUtils.isEmpty(msg) && msg.contains("RTSA")) {
                return true;
            }
        } else if (errCode == -989) {
            return true;
        }
        return false;
    }


    public void setConfig(boolean enabled, int maxCount, int maxTimeOutMins) {
        this.enabled = enabled;
        this.maxCount = maxCount;
        // Converts minutes to milliseconds in int arithmetic: 30 becomes 30 × 1000 × 60 = 1800000,
        // the default.
        this.maxTimeOutMs = maxTimeOutMins * 1000 * 60;
        // The three values are joined with no separator between them.
        String tips = " 设置参数值: "+ this.enabled + this.maxCount + this.maxTimeOutMs;
        // Passes a null bundle because the configuration is not tied to a launch.
        Rtsa2StreamReporter.getInstance().reportRtsa2Stream(null,String.format(tips));
    }

    public void removeRecord(String userId) {
        // Removes the record and re-persists the map only when the key exists, so removing an
        // unknown user writes nothing.
        if (retryRecords != null &&!TextUtils.isEmpty(userId)&&
                retryRecords.containsKey(userId)) {
            retryRecords.remove(userId);
            CacheUtils.getInstance().saveCache(sharedPreferences,
                    "SpRtsa2Stream", retryRecords);
        }
    }
}
