/*
 * Builds everything needed to launch a cloud game session and hands it back as a CloudBean.
 * startCloudGame asks the CloudViewModel for start data, then combines it with the CloudGameBean's
 * details, a device-info JSON payload, a floating-menu config and a loading view. The result goes
 * to the caller's callback, which CloudSessionManager uses to start the session. A lazily created
 * singleton holds the view model, the hook tip and the per-play bean; release() drops this
 * singleton and CloudSessionManager's.
 */
package com.dalsalor.yiyuan.utils.cloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import telribex.LaunchState;

import app.callback4.CloudBeanCallback;
import app.callback4.CloudStartCallback;
import app.callback4.ExitCallback;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.cloud.CloudBean;
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean;
import com.dalsalor.yiyuan.bean.cloud.CloudPerPlayBean;
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean;
import com.dalsalor.yiyuan.bean.config.HookTipBean;
import com.dalsalor.yiyuan.main.cloud.CustomizeLoadingView;
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudViewModel;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.MmkvPrefs;
import com.dalsalor.yiyuan.utils.NetworkUtils;
import com.dalsalor.yiyuan.utils.ScreenSizeUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.SystemUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.cloudgame.FloatUIConfig;
import com.norteria.kapaiougdt00.R;

import app.util3.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudGameManager {

    /**
     * Double-checked singleton; volatile makes a thread that sees a non-null instance also see it
     * fully constructed.
     */
    public static volatile CloudGameManager instance;
    /**
     * Created in the constructor; getOrCreateViewModel rebuilds it if something has set it to
     * null.
     */
    public CloudViewModel viewModel = null;
    public HookTipBean hookTip;
    /**
     * Read by getNewUserTag; stays null until setPerPlayBean is called.
     */
    public CloudPerPlayBean perPlayBean;

    public static CloudGameManager getInstance() {
        if (instance == null) {
            synchronized (CloudGameManager.class) {
                if (instance == null) {
                    instance = new CloudGameManager();
                }
            }
        }
        return instance;
    }

    public CloudGameManager() {
        viewModel = new CloudViewModel();
    }

    public void setPerPlayBean(CloudPerPlayBean perPlayBean) {
        this.perPlayBean = perPlayBean;
    }

    /**
     * Returns a fresh LaunchState whose loadingView is filled in by setupLoadingView; only
     * gameIcon affects the result.
     */
    public final LaunchState buildLoadingInfo(int orientation, String gameIcon) {
        LaunchState launchState = new LaunchState();
        setupLoadingView(gameIcon, launchState);
        return launchState;
    }

    /**
     * URL-encodes the channel info as UTF-8, so "a b" becomes "a+b". UTF-8 is always supported by
     * Java, so the raw-value fallback is not expected to run.
     */
    public final String getChannelInfo() {
        try {
            return URLEncoder.encode(AppSessionHelper.getChannelInfo(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return AppSessionHelper.getChannelInfo();
        }
    }

    public void setHookTip(HookTipBean hookTip){
        this.hookTip = hookTip;
    }

    /**
     * Reads the stored flag, defaulting to false when nothing has been saved under the key.
     */
    public Boolean getShowCloudOnHook() {
        return MmkvPrefs.getBoolean("show_cloud_on_hook", false);
    }

    /**
     * Despite the getter name, this writes true under the same key and returns whatever putBoolean
     * returns.
     */
    public Boolean getShowCloudOnHookDefault() {
        return MmkvPrefs.putBoolean("show_cloud_on_hook", true);
    }

    /**
     * Serialises the launch tokens, the two ids and a set of device attributes into one JSON
     * string passed into the CloudBean. The key spellings form the payload exactly as written, so
     * renaming one changes what is sent. If a put throws JSONException, the fields added before it
     * are still returned.
     */
    public final String buildDeviceInfoJson(String gameToken, String yyToken, String userPhoneId, String cloudDeviceId) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("gameToken", gameToken);
            jObject.put("YYToken", yyToken);
            jObject.put("oaid", GlobalDataManager.getInstance().getOaid());
            jObject.put("androidId", AppSessionHelper.getGlobalConfig(BTApp.getContext()));
            // Both "imei" and "guestId" below take the same guest id value.
            jObject.put("imei", GuestIdManager.getInstance().getGuestId());
            jObject.put("model", TelriBexInfoUtils.Companion.getInstance().getModel());
            jObject.put("systemVersion", Build.VERSION.RELEASE);
            jObject.put("ramSize", SystemUtils.getTotalMemory());
            jObject.put("diskSize", SystemUtils.getTotalStorageBytes());
            jObject.put("displaySize", ScreenSizeUtils.getScreenSizeString(BTApp.getContext()));
            // Sent as 1 or 0 rather than as a JSON boolean.
            jObject.put("isEmulator", AppSessionHelper.isEmulator(BTApp.getContext()) ? 1 : 0);
            jObject.put("netType", NetworkUtils.getNetworkType(BTApp.getContext()));
            jObject.put("buildModel", TelriBexInfoUtils.Companion.getInstance().getModel());
            jObject.put("buildBrand", TelriBexInfoUtils.Companion.getInstance().getBrand());
            jObject.put("buildBoard", TelriBexInfoUtils.Companion.getInstance().getBoard());
            jObject.put("buildFingerpring", TelriBexInfoUtils.Companion.getInstance().getFingerprint());
            jObject.put("buildSerial", TelriBexInfoUtils.Companion.getInstance().getSerial());
            jObject.put("buildManufacturer", TelriBexInfoUtils.Companion.getInstance().getManufacturer());
            jObject.put("buildProduct", TelriBexInfoUtils.Companion.getInstance().getProduct());
            jObject.put("buildDevice",TelriBexInfoUtils.Companion.getInstance().getDevice());
            jObject.put("deviceinfo", getPhoneInfo());
            jObject.put("channelInfo", getChannelInfo());
            jObject.put("guestId", GuestIdManager.getInstance().getGuestId());
            jObject.put("webUserAgent", BTApp.getUa());
            jObject.put("userPhoneId", userPhoneId);
            jObject.put("cloudDeviceId", cloudDeviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    /**
     * Starts the flow: the view model fetches start data for the game. On success one CloudBean is
     * built and passed to callback. On failure only a toast is shown and callback is never called.
     */
    public void startCloudGame(String gameToken, String yyToken, CloudGameBean gameBean, int screenOrientation, CloudBeanCallback callback) {
        viewModel = getOrCreateViewModel();
        viewModel.getStartCloudGameInfo(gameBean.getGameId(), gameBean.getUserPhoneId(), gameBean.getPlayType(), gameBean.getUserType(), screenOrientation, new CloudStartCallback() {
            @Override
            public void onFail(@NonNull String msg) {
                ToastUtil.showMessageOnApp(msg);
            }
            @Override
            public void onSuccess(@NonNull CloudStartBean data) {
                String cloudDeviceId = gameBean.getUserPhoneId();
                // Keeps the game bean's phone id unless it is empty or "0". Then the server's
                // device id is used as a string, so a phone id of "0" with device id 1234 gives
                // "1234".
                if (StringUtils.isEmpty(cloudDeviceId) || "0".equals(cloudDeviceId)) {
                    cloudDeviceId = data.getDeviceId() + "";
                }
                // The device name list must be non-null, because its size is read for the count
                // argument. The same cloudDeviceId goes into the message listener, the device JSON
                // and the bean, so all three refer to one device.
                CloudBean startBean = new CloudBean(
                        data.getUToken(),
                        data.getUKey(), data.getPkgName(), data.getUserId(),
                        data.getUserPhoneId(), data.getOrientation(),
                        new CloudMessageListener(data.getUserPhoneId(), cloudDeviceId, gameBean.getGameId(), data.getErrorCodeList(), gameBean.getCloudListener()),
                        gameBean.getDeviceNameList(), gameBean.getDeviceNameList().size(),
                        data.getDevicePosition(),  buildFloatUIConfig(), false, "", false, 0,
                        buildLoadingInfo(data.getOrientation(), gameBean.getGameIcon()), 0, false, false,
                        buildDeviceInfoJson(gameToken, yyToken, data.getUserPhoneId(), cloudDeviceId), new CloudLifecycleListener(), gameBean.getGameId(), cloudDeviceId, data.getErrorCodeList(), gameBean.getCloudListener());
                callback.onSuccess(startBean);
            }
        });
    }

    //退出云游戏
    public void setCloudCallback(String cloudDeviceId, ExitCallback callback) {
        // Delegates the exit request for that device to the current view model.
        viewModel.exitCloudGame(cloudDeviceId, callback);
    }

    public final CloudViewModel getOrCreateViewModel() {
        if (viewModel == null) {
            viewModel = new CloudViewModel();
        }
        return viewModel;
    }

    @SuppressLint("MissingPermission")
    public final String getPhoneInfo() {
        StringBuilder deviceInfo = new StringBuilder();
        try {
            // Produces "<line1 number>||android<release>". A null number appends as "null". Any
            // exception, such as a missing permission, leaves just "||android<release>".
            TelephonyManager telMgr = (TelephonyManager) BTApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String serialno = telMgr.getLine1Number();
            deviceInfo.append(serialno).append("||").append("android").append(android.os.Build.VERSION.RELEASE);
        } catch (Exception e) {
            deviceInfo.append("||").append("android").append(android.os.Build.VERSION.RELEASE);
        }
        return deviceInfo.toString();
    }

    /**
     * Clears the session manager first, then this singleton, so the next getInstance builds a new
     * view model.
     */
    public void release() {
        CloudSessionManager.getInstance().clearInstance();
        instance = null;
    }

    public HookTipBean getHookTip(){
        return hookTip;
    }

    /**
     * Inflates the loading view with the application context. gameIcon must be non-null; an empty
     * string skips the Glide icon load.
     */
    public final void setupLoadingView(String gameIcon, LaunchState launchState) {
        CustomizeLoadingView loadingView = new CustomizeLoadingView(BTApp.getContext());
        if (!gameIcon.isEmpty()) {
            RoundImageView loadingGameIcon = loadingView.findViewById(R.id.loading_game_icon);
            Glide.with(loadingView.getContext()).load(gameIcon).into(loadingGameIcon);
        }
        TextView loadingProgressTv = loadingView.findViewById(R.id.loading_progress_tv);
        // Each progress message the loading view reports is written straight into its progress
        // TextView.
        loadingView.setListener(message -> setLoadingText(loadingProgressTv, message));
        launchState.loadingView = loadingView;
    }

    public static void setLoadingText(TextView loadingProgressTextView, String message) {
        //设置loadingTextView
        loadingProgressTextView.setText(message);
    }

    /**
     * 创建自定义悬浮窗
     */
    public final FloatUIConfig buildFloatUIConfig() {
        //悬浮窗自定义设置
        FloatUIConfig floatUIConfig = new FloatUIConfig();
        // Three identical icons and three empty labels keep the arrays the same length.
        floatUIConfig.iconResources = new int[]{R.drawable.cloud_float_view_icon, R.drawable.cloud_float_view_icon, R.drawable.cloud_float_view_icon};
        floatUIConfig.offsets = new int[]{0, 150};
        floatUIConfig.menuLayout = R.layout.layout_custom_cloud_game_float;
        floatUIConfig.labels = new String[]{"", "", ""};
        // The float is shown and can be dragged; its menu uses the custom layout set above.
        floatUIConfig.showFloat = true;
        floatUIConfig.draggable = true;
        floatUIConfig.listener = new FloatUIConfig.FloatListener() {
            // Handles clicks on the float UI by looking views up from the clicked view's root, so
            // the ids must exist in the same window.
            @Override
            public void onViewClick(View v) {
                // Clicking the control panel itself hides it.
                if (v.getId() == R.id.sq_cloudplay_ctrl_panel_float) {
                    View panel = v.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float);
                    panel.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(panel,View.GONE);
                } else if (v.getId() == R.id.cloud_player_space_view) {
                    v.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float).callOnClick();
                    View panel = v.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float);
                    panel.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(panel,View.VISIBLE);
                    GGSMD.reportCloudIdleBallReceiveClick();
                }
                // These two listeners are bound on every click that reaches here, so they exist
                // only after the first click. The custom view only forwards to the analytics hook.
                v.getRootView().findViewById(R.id.rl_custom_float_view).setOnClickListener(v1 -> VdsAgent.lambdaOnClick(v1));
                // The close button repeats the space-view path: panel click, show panel, report.
                v.getRootView().findViewById(R.id.close_cloud_game_float_view).setOnClickListener(v1 -> {
                    VdsAgent.lambdaOnClick(v1);
                    v.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float).callOnClick();
                    View panel = v.getRootView().findViewById(R.id.sq_cloudplay_ctrl_panel_float);
                    panel.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(panel,View.VISIBLE);
                    GGSMD.reportCloudIdleBallReceiveClick();
                });
            }

            @Override
            public void onPopupAction(PopupWindow window, View view) {
            }
        };
        return floatUIConfig;
    }

    /**
     * Returns "" when no per-play bean is set or when isOldPayUser() is 1; any other value, such
     * as 0, gives "NEW".
     */
    public String getNewUserTag() {
        if (perPlayBean == null) {
            return "";
        } else {
            return perPlayBean.isOldPayUser() == 1 ? "" : "NEW";
        }
    }

}
