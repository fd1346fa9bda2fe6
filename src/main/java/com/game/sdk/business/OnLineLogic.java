/*
 * Sends a repeating online heartbeat after login. startOnline stores the activity and runs a
 * runnable that starts OnlineTask while that activity is in front, then reschedules itself on a
 * main-looper handler. The task's callback either updates the red-point count and text in
 * SDKAppService and redraws the red point, or opens the anti-addiction time-over page.
 * removeOnline stops the loop by dropping pending posts from the handler.
 */
package com.game.sdk.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.game.sdk.GameSDKApi;
import com.game.sdk.SDKAppService;
import com.game.sdk.bean.OnlineBean;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.helper.Settings;
import com.game.sdk.task.OnlineTask;
import com.game.sdk.ui.FloatWebDialog;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.TaskUtils;
import com.game.sdk.utils.ThreadPoolManager;
import com.game.sdk.utils.Utils;

public class OnLineLogic {
    private static final String TAG = "----OnLineLogic----";

    /**
     * Volatile with double-checked locking in getInstance, so a thread never sees a partly built
     * instance.
     */
    private static volatile OnLineLogic onLineLogic;
    //创建Handler对象
    private final static Handler mHandler = new Handler(Looper.getMainLooper());


    private OnLineLogic() {
    }

    public static OnLineLogic getInstance() {
        if (onLineLogic == null) {
            synchronized (OnLineLogic.class) {
                if (onLineLogic == null) {
                    onLineLogic = new OnLineLogic();
                }
            }
        }
        return onLineLogic;
    }

    private void test() {
        TaskUtils.INSTANCE.postDelay(() -> {
            SDKAppService.redNoticesCount = 5;
            SDKAppService.redPointText = "sfsfe";
            GameSDKApi.getInstance().showRedPointView();
        }, 1500);

    }

    private Activity mActivity = null;
    /**
     * The first run comes from the thread pool and later runs come from mHandler. Exceptions are
     * caught so the reschedule below always happens.
     */
    private final Runnable onLineRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.getInstance().e(TAG, "xrunnable SDKAppService.isLogin : " + SDKAppService.isLogin);
            try {
                //前台才上传在线
                if (Utils.isTopActivity(mActivity)) {

                    new OnlineTask(onlineCallBack).execute();

                } else {
                    LogUtil.getInstance().e(TAG, "App not active.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //心跳间隔
            if (SDKAppService.onlineTime < 180) {
                SDKAppService.onlineTime = 300;
            }
            mHandler.postDelayed(this, SDKAppService.onlineTime * 1000L);
        }
    };


    private final IBaseCallBack<OnlineBean> onlineCallBack = new IBaseCallBack<OnlineBean>() {
        @Override
        public void onFail(String msg) {
            LogUtil.getInstance().e(TAG, msg);
        }

        @Override
        public void onSuccess(OnlineBean params) {
            // Status 1 sets the count only when it is positive and the text only when it is
            // non-empty. Status 2 opens a dialog the user cannot cancel.
            if (params.getStatus() == 1) {
                if (params.getRedStatus() > 0) {
                    SDKAppService.redNoticesCount = params.getRedStatus();
                }
                if (!TextUtils.isEmpty(params.getRedPointText())) {
                    SDKAppService.redPointText = params.getRedPointText();
                }
                GameSDKApi.getInstance().showRedPointView();
            } else if (params.getStatus() == 2) {
                Settings settings = Settings.create().isCenter("true")
                        .isClip(true).canCancel(false).canFinishTouchOutside(false);
                FloatWebDialog.showSDK(mActivity, Constants.WEBVIEWURL + "/anti/addiction/time/over", settings, false);
            } else {
                LogUtil.getInstance().e(TAG, "unknown status!");
            }
        }
    };

    public void removeOnline() {
        //移除任务
        mHandler.removeCallbacks(onLineRunnable);
    }

    //全局设置定时任务
    public void startOnline(Activity activity) {
        mActivity = activity;

        //开启在线
        mHandler.removeCallbacks(onLineRunnable);
        ThreadPoolManager.getInstance().addTask(onLineRunnable);
    }
}
