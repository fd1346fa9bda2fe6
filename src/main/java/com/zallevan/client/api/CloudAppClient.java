/*
 * Static facade over the cloud-phone SDK. init stores the callback, environment, project id and
 * member id. On its first run it also sets up the context, storage, player fragment defaults,
 * request adapter and HEVC flag, then sets mInitOnce. Most other entry points check hasInit and
 * before that return at once with a no-op or a default such as false, "" or an empty set. The
 * launch calls start, join, openSharedDevice and directStart all go through
 * checkIsAlertServiceInfo, which asks the server for a service alert and may show a dialog. It
 * then dispatches by a type code to the queued startLaunch, or to joinLaunch, shareLaunch or
 * directLaunch, each of which writes flags into the caller's Bundle before handing it on. fini
 * clears mInitOnce, so guarded calls stop working until init runs its first-time branch again.
 */
package com.zallevan.client.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import extend.ExtendHandler;
import app.license.PlayerLicenseCache;
import app.queue.QueueManager;
import app.trace.ApiErrorReporter;
import app.trace.ServiceInfoReporter;
import app.util.AppContextHolder;
import app.util.LogHelper;
import app.util.CryptoUtil;

import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.player.AcsPlayerActivity;
import com.zallevan.client.player.CallbackDispatcher;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.zallevan.client.player.TelriBexMsgHandler;
import com.zallevan.client.player.DangerousCodeCache;
import com.zallevan.client.player.PlayDialog;
import com.zallevan.client.player.AcsPlayerService;
import com.zallevan.client.player.PlayerType;
import com.zallevan.client.player.RebootHelper;
import com.zallevan.client.player.RetryManager;
import com.zallevan.client.player.RtsaPlayerConfig;
import com.zallevan.client.player.RtsaStreamHelper;
import com.zallevan.client.request.HttpRequester;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.utils.SpUtils;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.widget.PlayerFragment;

import launcher.UILauncher;
import launcher.PlayerLauncher;

import device.DeviceInfoHolder;

import logupload.LogUploader;

import upload.ObsUploader;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * CloudApp Android接口方法
 */
public final class CloudAppClient {

  private static final String TAG = "CloudAppClient";

  /**
   * 云手机集群代码
   */
  private static String mClientGroupCode;

  /**
   * 使用HEVC（H.265）编码
   */
  private static boolean mIsUseHEVC;

  /**
   * Android SDK 版本号
   */
  private static String mSdkVersion;

  /**
   * 设置统一渠道号
   */
  private static String sChannel;

  private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
      "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * 防重复-初始化标志
   */
  private static boolean mInitOnce = false;

  /**
   * Private so the class is never instantiated; all state lives in the static fields.
   */
  private CloudAppClient() {

  }

  /**
   * 控制抢占
   */
  public static void acquireCtrl() {
    // Guarded entry points return before touching any SDK singleton until init has set mInitOnce.
    // A call made earlier is dropped, not deferred.
    if (!CloudAppClient.hasInit()) return;

    AcsFeature.getInstance().acquireRoomControl();
  }

  /**
   * 绑定SDK内置的PlayerFragment
   */
  public static void bindFragment(final PlayerFragment fragment,
      final PlayerFragment.FragmentListener lifeCycle) {
    if (!CloudAppClient.hasInit()) return;

    // A null fragment leaves nothing bound: no message callback, no player and no lifecycle
    // listener.
    if (fragment == null) {
      return;
    }
    // 设置事件回调
    fragment.setCallback(CallbackDispatcher.getMessageCallback());
    // 绑定播放器
    fragment.bindPlayer(AcsPlayerService.getInstance());
    // 设置Fragment生命周期监听，未指定监听时在后台静音
    fragment.setFragmentListener(new PlayerFragment.FragmentListener() {
      // The background flag is always reported to RetryManager. A caller-supplied listener
      // replaces the default muting, so with one given the stream keeps its sound in the
      // background unless that listener mutes it.
      @Override
      public void onPause() {
        RetryManager.getInstance().setInBackground(true);
        if (lifeCycle != null) {
          lifeCycle.onPause();
        } else {
          CloudAppClient.muteVoice(true);
        }
      }

      @Override
      public void onResume() {
        // Mirrors onPause: foreground is reported first, then either the caller's listener runs or
        // the sound is unmuted.
        RetryManager.getInstance().setInBackground(false);
        if (lifeCycle != null) {
          lifeCycle.onResume();
        } else {
          CloudAppClient.muteVoice(false);
        }
      }
    });
  }

  public static final void cancelUploadFile(String fileHash) {
    if (!CloudAppClient.hasInit()) return;

    ObsUploader.requestCancel(fileHash);
  }

  /**
   * Type codes select the launch path: 1 joinLaunch, 2 shareLaunch, 3 directLaunch, and any other
   * value, such as the 0 passed by start, goes to startLaunch with the biz type. A launch runs on
   * every outcome except a warnType 1 alert: on an empty response, after the dialog for any other
   * warnType, on a parse exception and on an HTTP error.
   */
  private static void checkIsAlertServiceInfo(final int type, final PlayerFragment fragment,
      final Bundle bundle, final CloudAppBizType cloudAppBizType) {
    if (!CloudAppClient.hasInit()) return;

    Log.d(TAG, " trace checkIsAlertServiceInfo begin ");
    // The request is asynchronous, so start, join, openSharedDevice and directStart return true
    // before the launch itself begins, and before a blocking alert can cancel it.
    HttpRequester.requestServiceAlertInfo(bundle, new IRequestListener() {
      @Override
      public void onProgress(final String fileHash, final float progress) {
        IRequestListener.super.onProgress(fileHash, progress);
      }

      @Override
      public void onSuccess(String response) {
        try {
          Log.d(TAG, " trace checkIsAlertServiceInfo http response success ");
          // A non-empty body is taken as an alert to show. An empty body means there is nothing to
          // show, and the launch goes ahead without a dialog.
          if (!TextUtils.isEmpty(response)) {
            JSONObject object = new JSONObject(response);
            object.optInt("id");
            final int warnType = object.optInt("warnType");

            final String title = object.optString("title");
            final String content = object.optString("content");
            LogHelper.info(TAG, "warnType = " + warnType);
            // The dialog prefers the foreground activity and falls back to the fragment's activity
            // when there is none.
            Activity activity = Utils.getCurrentActivity();
            if (activity == null) {
              if (fragment != null) {
                activity = fragment.getActivity();
              }
            }
            Utils.showConfirmDialog(activity, title, content, new PlayDialog.OnDialogClickListener() {
              @Override
              public void onClick(AlertDialog dialog) {
                // warnType 1 is blocking: the dialog closes and the fragment's activity finishes,
                // and no launch happens. Any other value, for example 0 or 2, launches once the
                // user confirms.
                if (warnType == 1) {
                  LogHelper.info(TAG, " close dialog ");
                  dialog.dismiss();
                  if (fragment != null && fragment.getActivity() != null) {
                    LogHelper.info(TAG, " finish ");
                    fragment.getActivity().finish();
                  }
                } else {
                  dialog.dismiss();
                  if (type == 1) {
                    //云手机连接
                    joinLaunch(fragment, bundle);
                  } else if (2 == type) {
                    //分享播放
                    shareLaunch(fragment, bundle);
                  } else if (3 == type) {
                    //云手机连接
                    directLaunch(fragment, bundle);
                  } else {
                    startLaunch(fragment, bundle, cloudAppBizType);
                  }
                }
              }
            });
          } else {
            if (type == 1) {
              //云手机连接
              joinLaunch(fragment, bundle);
            } else if (2 == type) {
              //分享播放
              shareLaunch(fragment, bundle);
            } else if (3 == type) {
              //云手机连接
              directLaunch(fragment, bundle);
            } else {
              startLaunch(fragment, bundle, cloudAppBizType);
            }
          }
        } catch (Exception e) {
          // A malformed body, such as text that is not JSON, lands here and launches as though no
          // alert had been returned.
          e.printStackTrace();
          if (type == 1) {
            //云手机连接
            joinLaunch(fragment, bundle);
          } else if (2 == type) {
            //分享播放
            shareLaunch(fragment, bundle);
          } else if (3 == type) {
            //云手机连接
            directLaunch(fragment, bundle);
          } else {
            startLaunch(fragment, bundle, cloudAppBizType);
          }
        }
      }

      @Override
      public void onError(String error) {
        Log.d(TAG, " trace checkIsAlertServiceInfo response error ");
        // 连接
        if (type == 1) {
          joinLaunch(fragment, bundle);
        } else if (2 == type) {
          //分享播放
          shareLaunch(fragment, bundle);
        } else if (3 == type) {
          //云手机连接
          directLaunch(fragment, bundle);
        } else {
          startLaunch(fragment, bundle, cloudAppBizType);
        }
        try {
          // The error text is parsed as JSON. optInt yields 0 when "code" is absent, so only an
          // explicit -1 skips the report, while a missing code or 0 is reported along with the
          // bundle. Non-JSON error text throws and is only printed.
          int code = new JSONObject(error).optInt("code");
          if (code != -1) {
            ServiceInfoReporter.getInstance().reportAlert(error, bundle);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * 清除缓存
   */
  public static void cleanCloudSdkCache() {
    if (!CloudAppClient.hasInit()) return;

    PlayerLicenseCache.getInstance().clearAll();
  }

  /**
   * 连接设备到云手机
   */
  public static void connectDevices(final JSONObject devices, final int hostId) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.sendDeviceMessage(devices, hostId);
  }

  /**
   * 直接启动播放器
   */
  public static void directLaunch(final PlayerFragment fragment, final Bundle info) {
    if (!CloudAppClient.hasInit()) return;

    // info must be non-null. The HEVC choice is written into it at launch time, so useHEVC affects
    // later launches but not one already under way.
    info.putBoolean("useHEVC", mIsUseHEVC);
    CallbackDispatcher.startSession(info);
    // A fragment that already carries its own player counts as a customized UI, and then the
    // built-in AcsPlayerActivity is never started.
    boolean hasCustomize = fragment != null && fragment.getPlayer() != null;
    // fastLaunch defaults to false, so the built-in activity opens only on opt-in. For example, a
    // null fragment with fastLaunch true opens it, while a fragment with a player and fastLaunch
    // true does not.
    boolean needStartPlayer = info.getBoolean("fastLaunch", false);
    info.putBoolean("customize", hasCustomize);
    info.putString("method", "direct");
    if (needStartPlayer && !hasCustomize) {
      // 内置播放器界面
      AcsPlayerActivity.launch(info);
    }
    // The direct and share paths call initPlayer(true) before launching; joinLaunch does not.
    AcsPlayerService.getInstance().initPlayer(true);
    // With no fragment to host the player, pending retries are cancelled before launching.
    if (fragment == null) {
      AcsPlayerService.getInstance().cancelRetry();
    }

    PlayerLauncher.getInstance().launch(info);
  }

  /**
   * 直接启动播放器
   */
  public synchronized static boolean directStart(final PlayerFragment fragment,
      final Bundle bundle) {
    if (!CloudAppClient.hasInit()) return false;

    // Type 3 routes to directLaunch after the alert check; the biz type is unused on this path.
    checkIsAlertServiceInfo(3, fragment, bundle, null);
    return true;
  }

  /**
   * 断开设备连接
   */
  public static void disconnectDevices() {
    if (!CloudAppClient.hasInit()) return;

    TelriBexMsgHandler.getInstance().release();
  }

  /**
   * 下载备份文件
   */
  public synchronized static void downloadBackupFiles(Bundle data) {
    if (!CloudAppClient.hasInit()) return;

    PlayerLauncher.getInstance().putRoomSession(data);
  }

  /**
   * <h1>启用截图TLS</h1>
   *
   * @param yes false/true
   */
  public static void enableScreenShotTls(boolean yes) {
    // No init guard, and commit writes synchronously. The first init calls this with true, so a
    // value set before init is overwritten.
    DeviceInfoHolder.getPreferences().edit()
        .putBoolean("screenShotTls", yes)
        .commit();
  }

  /**
   * 执行影子云手机版本协议
   */
  public static void enableShadowVersionProtocol(boolean toggle) {
    if (!CloudAppClient.hasInit()) return;

    // Passing false does nothing, so this call cannot turn the protocol off.
    if (toggle) {
      AcsConfigEx.nativeShadowVersion();
    }
  }

  /**
   * 回收SDK资源
   */
  public static void fini() {
    if (!CloudAppClient.hasInit()) return;

    LogHelper.info(TAG, " ====== fini ======");
    SpUtils.exit();
    PlayerLicenseCache.getInstance().destroy();
    RebootHelper.getInstance().destroy();
    // Clearing the flag disables every guarded call and lets the next init repeat its first-time
    // setup. sChannel, mClientGroupCode and mIsUseHEVC are not reset here, though first-time init
    // reassigns mIsUseHEVC.
    mInitOnce = false;
  }

  /**
   * 获取渠道
   */
  public static String getChannel() {
    // An unset or empty channel reads as "rtsa"; setChannel has no guard, so this works before
    // init.
    return TextUtils.isEmpty(sChannel) ? "rtsa" : sChannel;
  }

  /**
   * 获取设备ID
   */
  public static String getDeviceId() {
    if (!CloudAppClient.hasInit()) return "";

    return Utils.getVersionName();
  }

  /**
   * 播放器屏幕方向
   */
  public static int getPlayerOrientation() {
    // This has no init guard, and it requires AcsPlayerService to hold player info.
    return CallbackDispatcher.toOrientation(
        AcsPlayerService.getInstance().getMediaInfo().orientation);
  }

  /**
   * 获取正在上传的文件列表
   * @return Set<String>
   */
  public static Set<String> getUploadingList() {
    // Before init a fresh empty set is returned, so callers can iterate without a null check.
    if (!CloudAppClient.hasInit()) return new HashSet<>();

    return ObsUploader.getCurrentUploadSet();
  }

  /**
   * 返回当前用户信息
   */
  public static String getUserInfo() {
    if (!CloudAppClient.hasInit()) return "";

    return CallbackDispatcher.getSlotInfo();
  }

  /**
   * 授予控制权
   */
  public static void grantCtrl(int... grantAll) {
    if (!CloudAppClient.hasInit()) return;

    // Varargs; a call with no arguments passes an empty array on.
    CallbackDispatcher.applyFlags(grantAll);
  }

  /**
   * @return init()是否已执行（仅需初始化一次）
   */
  public static boolean hasInit() {
    // hasInit is not synchronized, while init and fini change the flag, and only init does so
    // under the class lock.
    return mInitOnce;
  }

  /**
   * 初始化SDK
   *
   * @param isDebug 调试模式
   */
  public static synchronized void init(Context context, Callback callback, CloudAppEnv env,
      boolean isDebug) {
    // An empty Bundle gives every optional setting its default. isH265 and the other flags are
    // false, the ids are null, and errMaxTimesClearCache is -1, so the cache limit is left alone.
    init(context, callback, env, isDebug, new Bundle());
  }

  /**
   * 调用云分享接口
   */
  public static final void invokeCloudShareApi(CloudShareApiType type, Bundle bundle,
      IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    HttpRequester.requestShareApi(type, bundle, callback);
  }

  /**
   * <h1>是否启用截图TLS</h1>
   *
   * @return false/true
   */
  public static boolean isEnableScreenShotTls() {
    // Reads false only if nothing has written the key; after the first init it is true unless
    // changed afterwards.
    return DeviceInfoHolder.getPreferences()
        .getBoolean("screenShotTls", false);
  }

  /**
   * 判断播放器是否仍然播放中
   */
  public static boolean isPlaying() {
    if (!CloudAppClient.hasInit()) return false;

    return CallbackDispatcher.isPlayingSuspended();
  }

  /**
   * 是否已终止连接
   */
  public static boolean isTerminated() {
    // No init guard; the answer comes straight from CallbackDispatcher.
    return CallbackDispatcher.isTerminalCallbackInvoked();
  }

  /**
   * 连接云手机
   */
  public synchronized static boolean join(final PlayerFragment fragment, final Bundle info) {
    if (!CloudAppClient.hasInit()) return false;

    // Type 1 routes to joinLaunch once the alert check finishes.
    checkIsAlertServiceInfo(1, fragment, info, null);
    return true;
  }

  /**
   * 连接云手机
   */
  public static void joinLaunch(final PlayerFragment fragment, final Bundle info) {
    if (!CloudAppClient.hasInit()) return;

    // Differs from directLaunch and shareLaunch: retries are cancelled before the built-in
    // activity may launch, initPlayer is not called, and method is "join".
    info.putBoolean("useHEVC", mIsUseHEVC);
    CallbackDispatcher.startSession(info);
    boolean hasCustomize = fragment != null && fragment.getPlayer() != null;
    boolean needStartPlayer = info.getBoolean("fastLaunch", false);
    info.putBoolean("customize", hasCustomize);
    info.putString("method", "join");

    if (fragment == null) {
      AcsPlayerService.getInstance().cancelRetry();
    }
    if (needStartPlayer && !hasCustomize) {
      // 内置播放器界面
      AcsPlayerActivity.launch(info);
    }
    PlayerLauncher.getInstance().launch(info);
  }

  /**
   * 静音
   */
  public static void muteVoice(boolean on) {
    if (!CloudAppClient.hasInit()) return;

    Utils.setMuteVoice(on);
  }

  /**
   * 截图通知
   * 结果以IRequestListener的形式返回给调用者
   */
  public static final void notifyScreenshot(Bundle bundle, IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    HttpRequester.requestNotifyScreenshot(bundle, callback);
  }

  public synchronized static boolean openSharedDevice(final PlayerFragment fragment,
      final Bundle bundle) {
    if (!CloudAppClient.hasInit()) return false;

    // Type 2 routes to shareLaunch once the alert check finishes.
    checkIsAlertServiceInfo(2, fragment, bundle, null);
    return true;
  }

  /**
   * 暂停/恢复推流
   */
  public static void pauseStreaming(boolean enable) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.setRecordingActive(enable);
  }

  /**
   * 轮询获取截图URL
   * 结果以IRequestListener的形式返回给调用者
   */
  public static final void pollingGetCaptureScreenshotUrl(IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    // Only six credential keys are sent, in a newly built bundle; the request's "token" value
    // travels as roomPlayerSession.
    Bundle reqBundle = RequestFactory.currentRequest().getBundle();
    Bundle bundle = new Bundle();
    bundle.putString("traceCode", reqBundle.getString("traceCode"));
    bundle.putString("accessToken", reqBundle.getString("accessToken"));
    bundle.putString("secretKey", reqBundle.getString("secretKey"));
    bundle.putString("userId", reqBundle.getString("userId"));
    bundle.putString("userPhoneId", reqBundle.getString("userPhoneId"));
    bundle.putString("roomPlayerSession", reqBundle.getString("token"));
    HttpRequester.pollCaptureScreenshotUrl(bundle, callback, 10, 3000L);
  }

  /**
   * 重启云手机
   */
  public static void reboot() {
    if (!CloudAppClient.hasInit()) return;

    AcsPlayerService.getInstance().reboot2();
  }

  /**
   * 释放上传资源
   */
  public static void release() {
    if (!CloudAppClient.hasInit()) return;

    ObsUploader.release();
  }

  /**
   * 从桌面移除图标
   */
  public static void removeIconFromLauncher(String hash, String localPath, String packageName,
      boolean clean) {
    if (!CloudAppClient.hasInit()) return;

    // clean true clears the pending upload by hash. Otherwise an install failure is reported and
    // the hash is not used.
    if (clean) {
      ObsUploader.clearPendingUpload(hash, localPath, packageName);
    } else {
      ObsUploader.sendInstallFailed(localPath, packageName);
    }
  }

  /**
   * 请求云端截图
   * 结果以IRequestListener的形式返回给调用者
   */
  public static final void requestCaptureScreenshot(Bundle info, IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    // A null info gets default capture settings: compressRatio 0.5, quality 100 and force true. A
    // caller's bundle keeps its own settings, but it is modified, and the six credential keys
    // below overwrite any same-named keys in it.
    if (info == null) {
      /* 默认截图参数 */
      info = new Bundle();
      info.putDouble("compressRatio", 0.5);
      info.putInt("quality", 100);
      info.putBoolean("force", true);
    }
    Bundle reqBundle = RequestFactory.currentRequest().getBundle();
    info.putString("traceCode", reqBundle.getString("traceCode"));
    info.putString("accessToken", reqBundle.getString("accessToken"));
    info.putString("secretKey", reqBundle.getString("secretKey"));
    info.putString("userId", reqBundle.getString("userId"));
    info.putString("userPhoneId", reqBundle.getString("userPhoneId"));
    info.putString("roomPlayerSession", reqBundle.getString("token"));
    HttpRequester.requestCaptureScreenshot(info, callback);
  }

  /**
   * The device requests forward the caller's bundle as it is. Unlike the screenshot requests, no
   * credentials are added here.
   */
  public static final void requestDeviceDistribute(Bundle bundle, IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    HttpRequester.requestDeviceDistribute(bundle, callback);
  }

  public static final void requestDeviceFreeze(Bundle bundle, IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    HttpRequester.requestDeviceFreeze(bundle, callback);
  }

  public static final void requestDeviceList(Bundle bundle, IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    HttpRequester.requestDeviceList(bundle, callback);
  }

  public static final void requestDeviceRecycle(Bundle bundle, IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    HttpRequester.requestDeviceRecycle(bundle, callback);
  }

  public static final void requestDeviceRenewal(Bundle bundle, IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    HttpRequester.requestDeviceRenewal(bundle, callback);
  }

  /**
   * 续期token
   */
  public synchronized static void requestRenewalToken(Bundle data) {
    if (!CloudAppClient.hasInit()) return;

    AcsPlayerService.getInstance().renewTokenWithBundle(data);
  }

  /**
   * 获取临时授权凭证
   */
  public synchronized static void requestTempAuthToken(Bundle bundle, IRequestListener listener) {
    if (!CloudAppClient.hasInit()) return;

    HttpRequester.requestTempAuthToken(bundle, listener);
  }

  public static final void requestUserPhoneIp(Bundle bundle, IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    HttpRequester.requestUserPhoneIp(bundle, callback);
  }

  /**
   * 增加权限
   */
  public static void rightsAdd(String rightId, String... properties) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.invokeFeature(rightId, properties);
  }

  /**
   * 申请权限
   */
  public static void rightsApply(String remark, String rightId, String parentId) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.sendPaymentOrExtMessage(rightId, remark, parentId);
  }

  /**
   * 审核申请
   */
  public static void rightsAudit(String remark, String rightId, int categoryId, String rightIds) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.sendRecordParams(rightId, remark, categoryId, rightIds);
  }

  /**
   * 取消权限
   */
  public static void rightsCancel(String rightId, String... properties) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.invokeSpecialFeature(rightId, properties);
  }

  /**
   * 关闭房间
   */
  public static void roomClose() {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.closeRoom();
  }

  public static void roomRightGrant(Bundle bundle, IRequestListener listener) {
    if (!CloudAppClient.hasInit()) return;

    // Both keys are written into the bundle obtained from the current request before sending. The
    // caller's "permissions" value is sent as "rights", and visitorUid takes the request's "token"
    // value.
    Bundle reqBundle = RequestFactory.currentRequest().getBundle();
    reqBundle.putString("rights", bundle.getString("permissions"));
    reqBundle.putString("visitorUid", reqBundle.getString("token"));
    HttpRequester.requestRoomRightGrant(reqBundle, listener);
  }

  public static void roomRightRefresh(String visitorUid, IRequestListener listener) {
    if (!CloudAppClient.hasInit()) return;

    Bundle reqBundle = RequestFactory.currentRequest().getBundle();
    // The caller's visitorUid is put into the current request's bundle, then that bundle is sent.
    reqBundle.putString("visitorUid", visitorUid);
    HttpRequester.requestRoomRightRefresh(reqBundle, listener);
  }

  /**
   * 切换房间管理员
   */
  public static void roomTransferAdmin(boolean isEnter) {
    if (!CloudAppClient.hasInit()) return;

    AcsFeature.getInstance().transferRoomAdmin(isEnter);
  }

  /**
   * 向云手机发送自定义消息
   */
  public static void sendActionEvent(final String name, final JSONObject data) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.sendJsonMessage(name, data);
  }

  /**
   * 向云端发送自定义消息
   */
  public static void sendExtMessageToCloud(String message) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.sendExtendMessage(message);
  }

  /**
   * 向云手机发送输入事件
   */
  public static void sendInputEvent(byte[] message, int size) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.writeInput(message, size);
  }

  /**
   * 向云手机发送按返回键事件
   */
  public static void sendKeyBackEvent() {
    if (!CloudAppClient.hasInit()) return;

    // The three key methods differ only in the Android key code they pass: BACK, HOME or
    // APP_SWITCH.
    CallbackDispatcher.setInputSource(KeyEvent.KEYCODE_BACK);
  }

  /**
   * 向云手机发送按Home键事件
   */
  public static void sendKeyHomeEvent() {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.setInputSource(KeyEvent.KEYCODE_HOME);
  }

  /**
   * 向云手机发送按任务键切换应用事件
   */
  public static void sendKeyTasksEvent() {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.setInputSource(KeyEvent.KEYCODE_APP_SWITCH);
  }

  /**
   * 注册事件监听器
   */
  public static void setCallBack(Callback callback) {
    // No init guard; init also calls this, so each init replaces a callback set here.
    CallbackDispatcher.setCallback(callback);
  }

  /**
   * 设置渠道号
   */
  public static void setChannel(String channel) {
    // No guard; null or empty later reads back as "rtsa" through getChannel.
    CloudAppClient.sChannel = channel;
  }

  /**
   * 设置云手机集群代码，需要在连接之前设置
   */
  public static void setClientGroupCode(String clientGroupCode) {
    // Guarded, so it has effect only after init. The code is added only in enqueueLaunch, so it
    // reaches the queued start path but not join, share or direct launches.
    if (!CloudAppClient.hasInit()) return;

    CloudAppClient.mClientGroupCode = clientGroupCode;
    Utils.setClientGroupCode(mClientGroupCode);
  }

  /**
   * 设置环境
   */
  public static void setEnv(CloudAppEnv env) {
    // No guard; init calls this too, so a repeat init replaces the environment.
    RequestFactory.setEnv(env);
  }

  /**
   * 设置输入空闲时间
   */
  public static void setInputIdle(int idle) {
    if (!CloudAppClient.hasInit()) return;

    AcsPlayer.nativeSetInputIdle(idle);
  }

  /**
   * 设置云手机可驻留的时间
   */
  public static void setKeepingTime(int keepingTime) {
    // Delegates with a null callback; the init guard lives in the two-argument form.
    setKeepingTime(keepingTime, null);
  }

  /**
   * 设置会员ID
   */
  public static void setMemberId(String value) {
    // No guard; each init call overwrites the member id with the bundle's "memberId", which may be
    // null.
    RequestFactory.currentRequest().setMemberId(value);
  }

  /**
   * 设置播放器类型，服务端已指定时使用服务端的类型
   */
  public static void setPlayerType(PlayerType playerType) {
    if (!CloudAppClient.hasInit()) return;

    LogHelper.info(TAG, " setPlayerType " + playerType);
    // A server-chosen type overrides the argument, which is then discarded. For example, if the
    // server has set a type and the caller passes a different one, the server's type is recorded
    // as user-specified and used for the request adapter.
    if (RtsaPlayerConfig.updatedPlayerType != null) {
      LogHelper.debug(TAG,
          "--------NOTE: use the server specify PlayerType ------");
      playerType = RtsaPlayerConfig.updatedPlayerType;
      RtsaPlayerConfig.setUserSpecifyPlayerType(playerType);
      // 更新默认的请求适配器
      RequestFactory.setAdapterType(playerType);
    } else {
      RtsaPlayerConfig.setUserSpecifyPlayerType(playerType);
      RequestFactory.setAdapterType(playerType);
    }
  }

  /**
   * 设置传输档位
   */
  public static void setProfile(int type) {
    if (!CloudAppClient.hasInit()) return;

    AcsFeature.getInstance().requestProfile(type);
  }

  /**
   * 设置排队接口回调
   */
  public static void setQueueListener(CloudAppQueueListener listener) {
    if (!CloudAppClient.hasInit()) return;

    QueueManager.getInstance()
        .setListener(listener);
  }

  /**
   * <h3>设置RTSA2视频流参数</h3>
   */
  public static void setRtsa2StreamParams(boolean useGeneralAeth, int frameWidth,
      int frameHeight) {
    if (!CloudAppClient.hasInit()) return;

    RtsaStreamHelper.getInstance().setConfig(useGeneralAeth, frameWidth, frameHeight);
  }

  /**
   * <p>设置SDK的android版本号</p>
   */
  public static final void setSdkVersion(String version) {
    CloudAppClient.mSdkVersion = version;
  }

  /**
   * 指定画面比例
   *
   * @param process 是否立即处理
   */
  public static void setSpecifyFrameAspect(boolean process, int aspect) {
    if (!CloudAppClient.hasInit()) return;

    // The aspect is always stored, but it is applied to the frame at once only when process is
    // true.
    Utils.setAspectSpecify(aspect);
    if (process) {
      ExtendHandler.setFrameAspect(aspect);
    }
  }

  /**
   * 上传带宽限制
   */
  public static void setUploadBandwidth(int speed) {
    if (!CloudAppClient.hasInit()) return;

    // Assigns a shared static on ObsUploader, so the limit applies to every upload handled there.
    ObsUploader.uploadBandwidth = speed;
  }

  /**
   * 设置全局上传事件监听器
   */
  public static void setUploadGlobalListener(IRequestListener listener) {
    if (!CloudAppClient.hasInit()) return;

    ObsUploader.addListener(listener);
  }

  /**
   * 请求分享，返回房间会话
   */
  public synchronized static String share() {
    if (!CloudAppClient.hasInit()) return "";

    return AcsPlayerService.getInstance().getRoomSession();
  }

  /**
   * 以分享方式启动播放器
   */
  public static void shareLaunch(final PlayerFragment fragment, final Bundle info) {
    if (!CloudAppClient.hasInit()) return;

    // Same sequence as directLaunch; only the method tag, "share", differs.
    info.putBoolean("useHEVC", mIsUseHEVC);
    CallbackDispatcher.startSession(info);
    boolean hasCustomize = fragment != null && fragment.getPlayer() != null;
    boolean needStartPlayer = info.getBoolean("fastLaunch", false);
    info.putBoolean("customize", hasCustomize);
    info.putString("method", "share");
    if (needStartPlayer && !hasCustomize) {
      // 内置播放器界面
      AcsPlayerActivity.launch(info);
    }
    AcsPlayerService.getInstance().initPlayer(true);
    if (fragment == null) {
      AcsPlayerService.getInstance().cancelRetry();
    }
    PlayerLauncher.getInstance().launch(info);
  }

  /**
   * Runs from the delayed task posted by startLaunch, so it reads mIsUseHEVC and mClientGroupCode
   * as they stand when the delay ends, not when start was called.
   */
  private static void enqueueLaunch(
      final Bundle info,
      final CloudAppBizType bizType,
      final PlayerFragment fragment) {
    // 云手机连接
    info.putBoolean("useHEVC", mIsUseHEVC);
    // The group code is added only when set; otherwise the bundle carries no clientGroupCode key.
    if (!TextUtils.isEmpty(mClientGroupCode)) {
      info.putString("clientGroupCode", mClientGroupCode);
    }
    // The queued path prepares the session with the biz type instead of calling startSession as
    // the other launch methods do.
    CallbackDispatcher.prepareSession(info, bizType);
    // A default queue UI listener is installed only if the caller has not set one, so a custom
    // listener must be set before start.
    if (QueueManager.getInstance().getListener() == null) {
      CloudAppClient.setQueueListener(new CloudAppDefaultQueueUiListener());
    }
    if (fragment == null) {
      AcsPlayerService.getInstance().cancelRetry();
    }
    LogHelper.info(TAG, "[trace]  AcsQueue.getInstance().start ");
    QueueManager.getInstance().startPlayback(fragment, info);
  }

  /**
   * 开始启动播放器
   */
  public synchronized static boolean start(final PlayerFragment fragment, final Bundle info) {
    if (!CloudAppClient.hasInit()) return false;

    // Each call makes a new UUID and writes it as both traceCode and traceId, overwriting any
    // value the caller put in info.
    final String traceId = UUID.randomUUID().toString();
    Log.d(TAG, " trace start  traceId== " + traceId);
    info.putString("traceCode", traceId);
    info.putString("traceId", traceId);
    LaunchCost.traceCostInPartKey(info, "start");

    // The biz type passed on is null; use the three-argument start to supply one.
    return start(fragment, info, null);
  }

  /**
   * 游戏状态通知
   */
  public static void startGame(String statusCode) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.notifyHttpResponse(statusCode);
  }

  /**
   * 延迟后进入排队启动
   */
  private static void startLaunch(final PlayerFragment fragment, final Bundle info,
      final CloudAppBizType cloudAppBizType) {
    if (!CloudAppClient.hasInit()) return;

    LogHelper.info(TAG, "[trace]  =====startLaunch==== "
        + AcsPlayerService.getInstance().getState());
    // The queue starts at once when the player is already in a terminal state; otherwise it waits
    // 300 ms. The method returns before enqueueLaunch runs.
    UILauncher.getInstance().postDelayed(
        () -> enqueueLaunch(info, cloudAppBizType, fragment),
        AcsPlayerService.getInstance().isTerminalState() ? 0L : 300L
    );
  }

  /**
   * 启动Launcher
   */
  public synchronized static boolean startLauncher(final PlayerFragment fragment,
      final Bundle info) {
    if (!CloudAppClient.hasInit()) return false;

    // The session is prepared with a null biz type, then start adds trace ids and goes through the
    // alert check.
    CallbackDispatcher.prepareSession(info, null);
    return start(fragment, info);
  }

  /**
   * 启动录屏
   *
   * @param path 录屏文件存储地址
   * @param watermark 录屏水印信息
   */
  public static void startScreenRecord(String path, Map<String, String> watermark) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.startScreenRecord(path, watermark);
  }

  /**
   * 停止重试并清理播放器
   */
  public static synchronized void stop() {
    if (!CloudAppClient.hasInit()) return;

    // Retries are stopped first, then the session is closed and terminated.
    AcsPlayerService.getInstance().stopRetry();
    AcsPlayerService.getInstance().closeAndTerminate();
  }

  /**
   * 停止录屏
   */
  public static void stopScreenRecord() {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.stopScreenRecord();
  }

  /**
   * 上报信息到ELK日志服务
   */
  public static boolean tracerElkServiceApi(Bundle bundle, int level, String tag, String content) {
    // No init guard, and it always returns true whatever happens to the report.
    ApiErrorReporter.getInstance().reportError(bundle, level, tag, content);
    return true;
  }

  /**
   * 更新截图
   */
  public static void updateScreenShot(boolean valid, String networkType) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.sendNetworkState(valid, networkType);
  }

  /**
   * 更新token和secretKey
   */
  public static void updateTokenAndSecret(String token, String secretKey) {
    if (!CloudAppClient.hasInit()) return;

    AcsPlayerService.getInstance().updateTokenAndSecret(token, secretKey);
  }

  /**
   * 上传终端客户端日志
   */
  public static void uploadClientLogs(Bundle params, IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    LogUploader.uploadLogFile(params, callback);
  }

  /**
   * 上传文件
   *
   * @param destAbsPath 上传到云手机的全路径
   */
  public static final void uploadFile(String fileHash, String destAbsPath,
      IRequestListener listener) {
    if (!CloudAppClient.hasInit()) return;

    // This form uses the caller's hash, passes a null local path and always sends the APK mime
    // type.
    AcsPlayerService.getInstance()
        .uploadFile(fileHash, destAbsPath, null, FileMimeType.APK, listener);
  }

  /**
   * 选择是否使用异步请求
   *
   * @param asynchronous true：选择使用异步请求机制
   */
  public static final void useAsyncRequest(boolean asynchronous) {
    if (!CloudAppClient.hasInit()) return;

    // Sets a shared static option on CallbackDispatcher, read wherever those options are
    // consulted.
    CallbackDispatcher.Options.asyncRequest = asynchronous;
  }

  /**
   * 是否使用HEVC编码
   */
  public static void useHEVC(boolean use) {
    if (!CloudAppClient.hasInit()) return;

    LogHelper.info(TAG, "useHEVC = " + use);
    // Read when a launch method runs. The first init overwrites it from isH265, so calling this
    // before init has no effect because of the guard.
    mIsUseHEVC = use;
  }

  /**
   * 启用请求池调用，false/true
   */
  public static final void usePoolApi(boolean yes) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.Options.poolApi = yes;
  }

  /**
   * 版本信息
   */
  public static String version() {
    // Before init the core SDK version is left out, for example "8.72.69, x"; after init it is
    // "8.72.69,core, x". An unset mSdkVersion prints as "null".
    if (!CloudAppClient.hasInit()) {
      return "8.72.69, " + mSdkVersion;
    } else {
      return "8.72.69," + AcsConfig.getSdkVersion() + ", " + mSdkVersion;
    }
  }

  /**
   * 访客退出
   */
  public static void visitorExit(String... properties) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.invokeMultiFeature(properties);
  }

  /**
   * 初始化SDK
   */
  public static synchronized void init(final Context context, final Callback callback,
      CloudAppEnv env, boolean isDebug, Bundle data) {
    // 验证条件
    if (context == null || data == null) {
      // A null context or bundle returns without doing anything, callback and environment
      // included.
      return;
    }
    Log.i(TAG, data.toString());
    // 解析参数
    final boolean isH265 = data.getBoolean("isH265");
    final boolean enableStretch = data.getBoolean("enableStretch");
    final String projectId = data.getString("projectId");
    final String memberId = data.getString("memberId");
    final boolean progressbarEnabled = data
        .getBoolean("enableProgressBar");
    final boolean enableShareTphd = data.getBoolean("enable_share_tphd");
    final int clearErrMaxTimes = data
        .getInt("errMaxTimesClearCache", -1);
    // 属性设置
    setCallBack(callback);
    // These settings are applied on every call, repeat calls included, before the one-time branch.
    setEnv(env);
    RequestFactory.setProjectId(projectId);
    RequestFactory.currentRequest().setMemberId(memberId);

    Log.i(TAG, "mInitOnce  " + mInitOnce);
    // 首次初始化
    if (!mInitOnce) {
      // The flag is set before setup runs, so hasInit reports true even while the steps below are
      // still under way.
      mInitOnce = true;
      AppContextHolder.setContext(context);
      DeviceInfoHolder.init(context, null);
      PlayerFragment.initialize(true, false, enableStretch, false, progressbarEnabled);
      // 创建存储路径
      final File logsDir = new File(
          context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
              + "/" + context.getPackageName());
      DeviceInfoHolder.initStorage(context, logsDir, isDebug);
      // 设置接口类型
      RequestFactory.setAdapterType(PlayerType.PLAYER_ACS);
      // 获取全局配置
      HttpRequester.requestQueryConfigInfo(new Bundle(), null);
      // 设置H.265编码格式
      mIsUseHEVC = isH265;
      // 截图默认启用TLS
      enableScreenShotTls(true);
    }
    // From here on, every init call repeats these steps, not just the first.
    PlayerLicenseCache.getInstance().initCache(context);
    SpUtils.init(context);
    RtsaPlayerConfig.requestSdkConfig(new Bundle());
    // When share TPHD is enabled, launches are delayed by 3000 ms.
    if (enableShareTphd) {
      Log.i(TAG, "------- enableShareTphd setLaunchDelayed 3s -------");
      DeviceInfoHolder
          .getLaunchController()
          .setLaunchDelayed(3000L);
    }
    // 出错达到该次数后清理缓存
    if (clearErrMaxTimes > 0) {
      DangerousCodeCache
          .getInstance()
          .setMaxErrorTimes(clearErrMaxTimes);
    }
    // Runs after the flag is set, so the log shows the full version string with the core SDK
    // version.
    Log.i(TAG, "VERSION=" + version());
  }

  /**
   * 设置云手机可驻留的时间
   */
  public static void setKeepingTime(int minutes, final IRequestListener callback) {
    if (!CloudAppClient.hasInit()) return;

    CallbackDispatcher.setKeepingTime(minutes, callback);
  }

  /**
   * 使用新参数重启云手机
   */
  public static void reboot(Bundle data) {
    if (!CloudAppClient.hasInit()) return;

    // data is merged into the current request bundle, replacing keys it shares. The secret key is
    // then taken from the merged bundle, so the old one stays if data has none. With no current
    // bundle, data is ignored and a plain reboot follows.
    final Bundle bundle = RequestFactory.currentRequest().getBundle();
    if (bundle != null) {
      bundle.putAll(data);
      Utils.setSecretKey(bundle.getString("secretKey"));
    }
    reboot();
  }

  /**
   * 可更新截图时更新截图，否则连接设备
   */
  public static void updateScreenShot(boolean valid, JSONObject challenge, int deviceId,
      String networkType) {
    if (!CloudAppClient.hasInit()) return;

    // A screenshot is updated only while the device message channel is set up; otherwise the
    // challenge is sent as a device connection.
    if (TelriBexMsgHandler.getInstance().isReady()) {
      Log.i(TAG, " updateScreenShot line1144" + networkType);
      CloudAppClient.updateScreenShot(valid, networkType);
    } else {
      Log.i(TAG, " connectDevices line1147");
      CloudAppClient.connectDevices(challenge, deviceId);
    }
  }

  /**
   * 上传文件
   *
   * @param fileAbsPath 文件绝对路径
   * @param destAbsPath 上传到云手机的全路径
   */
  public static final void uploadFile(String fileAbsPath, String destAbsPath,
      FileMimeType mimeType, IRequestListener listener) {
    if (!CloudAppClient.hasInit()) return;

    // The local file is hashed to produce the upload key; that same hash is what cancelUploadFile
    // takes.
    AcsPlayerService.getInstance().uploadFile(CryptoUtil.hashFile(new File(fileAbsPath)), fileAbsPath,
        destAbsPath, mimeType, listener);
  }

  /**
   * 开始启动播放器
   */
  public synchronized static boolean start(final PlayerFragment fragment, final Bundle info,
      final CloudAppBizType cloudAppBizType) {
    if (!CloudAppClient.hasInit()) return false;

    LogHelper.info(TAG, "PlayerLauncher start " + System.currentTimeMillis());
    // The launcher is marked stopped and its start time reset before the alert check. Unlike the
    // two-argument start, no trace ids are added here.
    PlayerLauncher.getInstance().markStopped();
    PlayerLauncher.getInstance().mStartTime = System.currentTimeMillis();
    checkIsAlertServiceInfo(0, fragment, info, cloudAppBizType);
    return true;
  }

  /**
   * Event listener supplied by the app through init or setCallBack and handed to
   * CallbackDispatcher.setCallback.
   */
  public interface Callback {

    /**
     * 控制权抢占
     */
    void onAcquireCtrl(String data);

    /**
     * Action event
     */
    void onActionMessage(String data);

    /**
     * 安装失败
     */
    void onApkInstallFailed(String hash, String fileAbsPath);

    /**
     * 安装成功
     */
    void onApkInstalled(String fileAbsPath);

    /**
     * 退出确认
     */
    void onExitConfirm();

    /**
     * 到期计时
     */
    void onExpiredTick(Activity activity, long ticks);

    /**
     * 收到云端自定义消息
     */
    void onExtMessageReceived(Activity activity, String data);

    /**
     * 失败
     */
    void onFailure(int code, String message);

    /**
     * HTTP响应
     */
    void onHttpResponse(String data);

    /**
     * 菜单点击
     */
    void onMenuOnClick(Activity activity, int menu);

    /**
     * 旋转屏幕
     */
    void onOrientationChange(int data);

    /**
     * 支付信息
     */
    void onPayment(Activity activity, String tag);

    /**
     * 权限申请
     */
    void onPermissionRequest(String data);

    /**
     * 权限申请结果
     */
    void onPermissionResult(String callback);

    /**
     * 收到profile信息
     */
    void onProfileReceived(String data);

    /**
     * 手机重启失败
     */
    void onRebootFailed(String data);

    /**
     * 手机重启成功
     */
    void onRebootSuccess();

    void onRestoreFilesDownloadComplete(String data);

    void onRestoreFilesDownloadFailure(Bundle tag, String data, String urlList);

    /**
     * 重试回调
     */
    void onRetry(int data);

    /**
     * 房间信息更新
     */
    void onRoomInfoUpdate(String data);

    /**
     * 截图鉴权失败
     */
    void onScreenshotAuthFailed(String data);

    /**
     * 截图失败
     */
    void onScreenshotFailed(String data);

    /**
     * 截图URL
     */
    void onScreenshotUpdate(String url, String hash);

    /**
     * SlotsInfo信息
     */
    void onSlotsInfo(String data);

    /**
     * 连接成功
     */
    void onSuccess();

    /**
     * 终止回调
     */
    void onTerminated();

    /**
     * 用户退出
     */
    void onUserExit();

    /**
     * 用户空闲
     */
    void onUserIdle();
  }
}
