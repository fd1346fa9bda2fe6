/*
 * Connects a web page in a DSBridge DWebView to the native app. Each @JavascriptInterface method
 * parses its JSON argument with transJson. It then returns a value at once, starts a native
 * screen, dialog or download, or stores the name of a handler on the page. Stored handler names
 * are called later through mDWebView.callHandler, when an EventBus event, a download broadcast, a
 * LiveData result or a setter called by the host arrives; many of them are cleared after one call.
 * The constructor registers on the default EventBus, and the host must call unregister() to detach
 * it and the download receiver. Bridge calls arrive off the UI thread, so view and activity work
 * goes through TaskUtils.instance.post2 or runOnUiThread.
 */
package com.dalsalor.yiyuan.main.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.dalsalor.anjiukey.DataSign;
import cn.dalsalor.anjiukey.N;
import cn.dalsalor.anjiukey.PostEntry;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.calendar.CalendarBean;
import com.dalsalor.yiyuan.bean.chart.ExtendParamInfo;
import com.dalsalor.yiyuan.bean.chart.RoomTipsParams;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.collect.BaseCollectBean;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostData;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.image.CommunitySourceType;
import com.dalsalor.yiyuan.bean.init.EmptyBean;
import com.dalsalor.yiyuan.bean.share.ShareBean;
import com.dalsalor.yiyuan.bean.userinfo.CheckType;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.VerifyMachineBean;
import com.dalsalor.yiyuan.bean.web.WebCommunitySpace;
import com.dalsalor.yiyuan.bean.web.WebLeftTitleStyle;
import com.dalsalor.yiyuan.bean.web.WebRightButtonEvent;
import com.dalsalor.yiyuan.dialog.ReserveGameCalendarTipDialog;
import com.dalsalor.yiyuan.dialog.WebDialog;
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper;
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper;
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean;
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType;
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity;
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment;
import com.dalsalor.yiyuan.main.download.DownloadActivity;
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity;
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity;
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListRecycleActivity;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.fragment.FocusActivityFragment;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment;
import com.dalsalor.yiyuan.main.home.view.second_floor.SecondFloor;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity;
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity;
import com.dalsalor.yiyuan.main.search.activity.SearchActivity;
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity;
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity;
import com.dalsalor.yiyuan.main.user.activity.RechargedListActivity;
import com.dalsalor.yiyuan.main.user.activity.SetNewPWDActivity;
import com.dalsalor.yiyuan.main.user.activity.UserInfoActivity;
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity;
import com.dalsalor.yiyuan.main.user.activity.VoucherDetailActivity;
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity;
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity;
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity;
import com.dalsalor.yiyuan.main.web.callback.FullScreenCallBack;
import com.dalsalor.yiyuan.main.web.callback.NewGiftPopListen;
import com.dalsalor.yiyuan.main.web.callback.TitleBarHeightListen;
import com.dalsalor.yiyuan.main.web.callback.TitleStyleListen;
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll;
import com.dalsalor.yiyuan.main.web.pay.PayWeChatActivity;
import com.dalsalor.yiyuan.main.web.viewmodel.WebViewVM;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity;
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity;
import com.dalsalor.yiyuan.main.welfare2.detail.WelfareDetailActivity;
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.nim.session.GroupSessionManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.EnterRoomHelper;
import com.dalsalor.yiyuan.utils.FileSystemUtils;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.ImageSaveUtils;
import com.dalsalor.yiyuan.utils.JsonUtils;
import com.dalsalor.yiyuan.utils.NumberUtils;
import com.dalsalor.yiyuan.utils.PackageUtils;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory;
import com.dalsalor.yiyuan.utils.web.RoomTipsHelper;
import com.dalsalor.yiyuan.utils.web.WebGameLauncher;
import com.dalsalor.yiyuan.utils.web.WebRequestParams;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.norteria.kapaiougdt00.R;

import app.util3.DeepLinkRouter;
import common.GlobalData;
import app.util3.MessageUtil;
import app.util3.ToastUtil;

import app.download.handler.InstallHandler;
import app.download.handler.LaunchInstalledHandler;
import app.download.handler.PauseDownloadHandler;
import app.download.handler.QueueDownloadHandler;
import app.download.handler.DirectDownloadHandler;

import app.sdk.TabFragmentManager;
import io.reactivex.schedulers.Schedulers;
import app.kefu.ConsultHelper;
import rxpermissions.RxPermissions;
import io.reactivex.Observable;
import app.report.CrashReporter;
import tiktokapi.TikTokOpenApi;
import tiktokfactory.TikTokApiFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class JsApi {

    private static final int SHARE_QQ = 1;

    private static final int SHARE_WX = 2;

    private static final String TAG = "WebInterface";

    /**
     * Host activity. Several methods cast it to AppCompatActivity or WebActivity, so sharing,
     * calendar dialogs, ViewModel access and LiveData observers need an AppCompatActivity host.
     */
    Activity mActivity;

    /**
     * Web view this bridge is attached to. Every reply to the page goes out through its
     * callHandler, using a handler name the page sent earlier.
     */
    DWebView mDWebView;

    /**
     * Written by the page through openImgMask and by the host through setOpenImgMask. The host
     * reads it with isOpenImgMask.
     */
    private boolean mOpenImgMask = false;

    /**
     * Whether the page asked to block back navigation. preventPageBack and setIsPrevent write it,
     * and the host reads it through isPrevent.
     */
    private boolean mIsPrevent = false;

    /**
     * getWebViewType reports this flag to the page as 0 when true and 1 when false. Hosts change
     * it with setFullWebView.
     */
    private boolean fullWebView = true;

    /**
     * Handler name saved by the enter_room redirect. enterRoomResult sends the result to it once
     * and then clears it.
     */
    String enterRoomHandle = "";


    /**
     * Page URL read 200 ms after construction, and empty until then. createDownloadTrack and
     * postStartDownload stamp download tracking with this stored value, not with the web view's
     * current URL.
     */
    protected String url = "";

    /**
     * Set by observeArticleChange. notifyArticleChanged calls it for every article-change event
     * and never clears it.
     */
    String articleChangedCallback = null;

    /***
     * 记录社区内容阅读时长的回调
     */
    private ArrayList<String> communityReadTimeList = new ArrayList<>();


    /**
     * 二楼预览handler
     */
    public SecondFloor.PreviewShownHandler secondFloorPreviewHandler = null;

    /**
     * Receives the image counts from setUploadImgParams. While it is null, those calls do nothing.
     */
    UploadImgListen mUploadImgListen;

    private TitleStyleListen mTitleStyleListen;

    /**
     * Held weakly, so this bridge does not keep the scroll listener alive. Once the listener is
     * collected, scrollWeb simply stops reaching it.
     */
    private WeakReference<WebOnScroll> webReference;

    /**
     * Full-screen listener, held strongly. scrollWeb sends it scroll offsets and
     * setFullScreenStyle sends it colours and icons.
     */
    private FullScreenCallBack webTotalScrollYCallBack;

    /**
     * Held weakly. getTitleBarHeight reports 0 when it is unset or has been collected.
     */
    private WeakReference<TitleBarHeightListen> wbTitleBarListener;

    private NewGiftPopListen mNewGiftPopListen;

    /**
     * When set, closeWebView hands the whole close over to it instead of going back or finishing
     * the activity.
     */
    CloseWeb mCloseWeb;

    //bbt_change_jshandl != null 直接调用 完成充值
    String bbt_change_jshandl = "";

    /**
     * Handler name from the latest redirectPage call, whatever page it targets. loginSuccess calls
     * it once on the next login_result_data event and clears it, so a newer redirect replaces a
     * pending one.
     */
    String callMethod = "";

    /**
     * Set by the special redirect once its params parse. gamecollecttopicfinish calls it once and
     * clears it.
     */
    String zty_method = "";

    /**
     * gamecollecttopicfinish's sibling buymoneycardsucc calls this once and clears it.
     */
    String gmsqk = "";

    /**
     * Set by the phonemanager redirect. The change_phone event calls it once and clears it.
     */
    String bindphone = "";

    /**
     * Set by the jumpauthid redirect. The change_realname event calls it once and clears it.
     */
    String realnamecall = "";

    /**
     * Set by setObserveLifecycle. Every reload_welfare_center event calls it, and it is never
     * cleared.
     */
    String welfareCenterCallBack = "";
    /**
     * Set by observeSelectWelfareTab. Every select_home_tab_welfare event calls it.
     */
    private String selectWelfareCallBack;
    /**
     * Set by setWelfareOnPauseCallback. Every welfare_pager_onpause event calls it, and it is
     * never cleared.
     */
    String welfareOnPauseCallBack = "";
    /**
     * Set by setWelfareOnResumeCallback. Every welfare_pager_onresume event calls it, and it is
     * never cleared.
     */
    String welfareOnResumeCallBack = "";
    /**
     * Set by setFocusGameObserveLifecycle. Every reload_focus_game event calls it.
     */
    String focusGameCallBack = "";
    /**
     * Share-result handler written by all three share entry points. h5WeixinShareResult sends the
     * outcome to it once and then clears it.
     */
    String h5WeiXinShareMethod = "";
    /**
     * Stored by openImgMask. setOpenImgMask calls it once and clears it.
     */
    String openImgMaskCallMethod = "";
    /**
     * Stored by callShareDialog. shareTypeResult sends the chosen share type to it once and clears
     * it.
     */
    String shareTypeShareMethod = "";
    /**
     * Stored by preventPageBack. setIsPrevent calls it once and clears it.
     */
    String isPreventCallHandler = "";
    /**
     * Set by observeNimRemoveRoom. Every notify_remove_room event sends the room tid to it.
     */
    private String removeRoomCallBack;
    /**
     * Kept in a field, so when two saves overlap, both results go to the handler of the later
     * call.
     */
    String saveImageToGalleryMethod = "";
    /**
     * Set by openTikTok. Every tiktok_result_callback event sends its code here, and the handler
     * is kept afterwards.
     */
    String tikTokResultClack = "";
    /**
     * Set by callShareDialog. Every refresh_community_detail_page event passes its payload to it.
     */
    private String communityDetailRefreshCallback;
    /**
     * Stored by setFullScreenStyle. fullScreenStyleCallBack calls it once and clears it.
     */
    private String fullScreenStyleCallHandler;
    /**
     * Tracking shared by every download started from this bridge. It is given by the host, built
     * on first use by createDownloadTrack, and merged with page data by downloadTrackAppendInfo,
     * so later downloads inherit fields set by earlier calls.
     */
    private TrackData downloadTrack;

    /**
     * Non-null once observeNimNewSession has attached its observer. It blocks a second observer
     * from being attached.
     */
    private Observer<RecentContact> mObserverRecentContact;

    /**
     * Created on first use by getWebViewVM.
     */
    private WebViewVM mWebViewVM;

    /**
     * Activity class name given to the authorization request as the local entry that receives its
     * result.
     */
    private static final String tiktokResultActivity = "com.dalsalor.yiyuan.main.tiktok.TikTokResultActivity";

    /**
     * Registers a new bridge under the 1Yuan namespace, which page scripts use as the prefix for
     * these methods. The caller owns the returned instance and must call unregister on it.
     */
    public static JsApi addJavascriptObject(DWebView webView, Activity activity, TrackData trackData) {
        JsApi jsApi = new JsApi(activity, webView, trackData);
        webView.addJavascriptObject(jsApi, "1Yuan");
        return jsApi;
    }

    /**
     * Same as the default overload, but the host picks the namespace, so several bridges can sit
     * on one view under different names.
     */
    public static JsApi addJavascriptObject(DWebView webView, Activity activity, String objectName, TrackData trackData) {
        JsApi jsApi = new JsApi(activity, webView, trackData);
        webView.addJavascriptObject(jsApi, objectName);
        return jsApi;
    }

    public JsApi(Activity activity, DWebView webView, TrackData trackData) {
        this.mActivity = activity;
        this.mDWebView = webView;
        this.downloadTrack = trackData;
        //注册事件
        EventBus.getDefault().register(this);
        this.fullWebView = true;
        // Any call that reads url during the first 200 ms sees an empty string.
        TaskUtils.instance.postDelayed2(() -> {
            url = StringUtils.isNotEmpty(mDWebView.getUrl()) ? mDWebView.getUrl() : "";
        }, 200L);
    }

    /**
     * Returns {height: n} to the page synchronously. The listener is queried on the bridge thread,
     * and n is 0 when no listener is set or it has been collected.
     */
    @JavascriptInterface
    public JSONObject getTitleBarHeight(Object json) {
        JSONObject jsonObject = new JSONObject();
        int titleBarHeight = 0;
        if (wbTitleBarListener != null && wbTitleBarListener.get() != null) {
            titleBarHeight = wbTitleBarListener.get().onTitleBarHeight();
        }
        try {
            jsonObject.put("height", titleBarHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Always returns true; the real outcome reaches the page later through the handler names
     * stored here. Only fromType 2 opens the community share sheet. Any other fromType only
     * records an action-sheet view with type 2.
     */
    @JavascriptInterface
    public boolean callShareDialog(Object json) {
        // When the argument is null or unparsable, jsonObject is null, so the first optString
        // throws and the catch swallows the error.
        JSONObject jsonObject = transJson(json);
        try {

            AppLogUtil.logDebug(TAG, "callShareDialog json:" + jsonObject);
            String id = jsonObject.optString("id");
            int fromType = jsonObject.optInt("fromType");
            String shareUrl = jsonObject.optString("url");
            String communityId = jsonObject.optString("communityId");
            String gameId = jsonObject.optString("gameId");
            String circleId = jsonObject.optString("circleId");
            String communityUserid = jsonObject.optString("communityUserid");
            int officialCommunity = jsonObject.optInt("officialCommunity", 0);
            int communityStatus = jsonObject.optInt("communityStatus", 0); // 社区状态
            h5WeiXinShareMethod = jsonObject.optString("callHandler");
            shareTypeShareMethod = jsonObject.optString("shareTypeShareMethod");
            communityDetailRefreshCallback = jsonObject.optString("refreshCommunityDetail");
            TaskUtils.instance.post2(() -> {
                if (fromType == 2) {
                    int articleIStatus = jsonObject.optInt("articleIStatus", 0);
                    // Only article status 1 or 2 may be shared. Any other value, including the
                    // default 0 when the key is missing, shows a toast and stops.
                    if (articleIStatus != 2 && articleIStatus != 1) {
                        ToastUtil.showMessageOnApp("帖子审核中，暂不支持分享");
                        return;
                    }
                    GGSMD.trackShareActionSheetView(3, shareUrl);
                    // One-off LiveData. The observer removes itself on the first value, so each
                    // request opens the share sheet at most once.
                    MutableLiveData<ShareInfoResult> shareGroupInfoVM = new MutableLiveData<>();
                    shareGroupInfoVM.observe((AppCompatActivity) mActivity, new Observer<ShareInfoResult>() {
                        @Override
                        public void onChanged(ShareInfoResult shareInfo) {
                            shareGroupInfoVM.removeObserver(this);
                            if (shareInfo == null) {
                                ToastUtil.showMessageOnApp("");
                                return;
                            }
                            ShareBean shareBean = new ShareBean.Builder().setUrl(shareUrl).setId(id).setFromType(fromType).setShareGroup(shareInfo)
                                    .setCircleId(circleId).setCommunityId(communityId).setGameId(gameId)
                                    .setCommunityUserid(communityUserid)
                                    .setOfficialCommunity(officialCommunity)
                                    .setCommunityStatus(communityStatus)
                                    .build();
                            // The sheet reports the user's pick to shareTypeResult, which forwards
                            // it to shareTypeShareMethod.
                            ShareUtil.Companion.getInstance().shareToCommunity((AppCompatActivity) mActivity, shareBean,
                                    clickType -> JsApi.this.shareTypeResult(clickType));
                        }
                    });

                    // Requests the share group info for this post with type 3. The observer above
                    // runs when the ViewModel posts the result, which may be null.
                    getWebViewVM().getShareGroupInfo(id, 3, shareGroupInfoVM);
                    return;
                }
                GGSMD.trackShareActionSheetView(2, shareUrl);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * shareType 1 becomes click type 4 and any other value becomes 0. The share result comes back
     * through h5WeixinShareResult using the stored callHandler.
     */
    @JavascriptInterface
    public boolean shareAppWithDialog(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            AppLogUtil.logDebug(TAG, " shareAppWithDialog json:" + jsonObject);
            String id = jsonObject.optString("id");
            int fromType = jsonObject.optInt("fromType");
            int shareType = jsonObject.optInt("shareType");

            h5WeiXinShareMethod = jsonObject.optString("callHandler");
            TaskUtils.instance.post2(() -> {
                ShareBean shareBean = new ShareBean.Builder()
                        .setId(id)
                        .setClickType(shareType == 1 ? 4 : 0)
                        .setFromType(fromType)
                        .build();
                ShareUtil.Companion.getInstance().handleShareClick(mActivity, shareBean);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * When needCopy is true, the content first goes to ShareUtil.shareApp with false. The share
     * app is then launched with type 4 for shareType 1, or 0 otherwise. Returns true even if
     * parsing fails.
     */
    @JavascriptInterface
    public boolean shareApp(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            AppLogUtil.logDebug(TAG, " shareApp json:" + jsonObject);
            String content = jsonObject.optString("content");
            boolean needCopy = jsonObject.optBoolean("needCopy");

            int shareType = jsonObject.optInt("shareType") == 1 ? 4 : 0;

            String finalContent = content;
            h5WeiXinShareMethod = jsonObject.optString("callHandler");
            int finalShareType = shareType;
            TaskUtils.instance.post2(() -> {
                if (needCopy) {
                    ShareUtil.Companion.getInstance().shareApp(mActivity, finalContent, false);
                }
                ShareUtil.Companion.getInstance().launchShareApp(mActivity, finalShareType);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        return true;
    }

    /**
     * 人机验证结果回调
     */
    @JavascriptInterface
    public void Success(Object json) {
        // Repackages the verification result as a VerifyMachineBean of ticket, ret and randstr,
        // and posts it on the verifymachine_result tag. ret defaults to 0 when absent.
        JSONObject jsonObject = transJson(json);
        try {
            int ret = jsonObject.optInt("ret");
            String ticket = jsonObject.optString("ticket");
            jsonObject.optString("appid");
            jsonObject.optString("bizState");
            String randstr = jsonObject.optString("randstr");
            VerifyMachineBean verifyBean = new VerifyMachineBean(ticket, ret, randstr);
            EventBus.getDefault().post(verifyBean, "verifymachine_result");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridge calls arrive off the UI thread, so the toast is shown through runOnUiThread. An
     * unparsable argument shows nothing.
     */
    @JavascriptInterface
    public void Toast(Object json) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject != null) {
            String text = jsonObject.optString("text");
            mActivity.runOnUiThread(() ->
                    ToastUtil.show(mActivity, "" + text)
            );
        }
    }

    /**
     * screenOrientation is passed to the launcher unchanged as the orientation flag. Any failure,
     * including unparsable input, is dropped silently.
     */
    @JavascriptInterface
    public void jumpToH5Game(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            int horizontal_screen = jsonObject.optInt("screenOrientation");
            String url = jsonObject.optString("url");
            int gameId = jsonObject.optInt("gameId");
            String gameName = jsonObject.optString("gameName");
            String gameIcon = jsonObject.optString("gameIcon");
            H5GameInfo h5GameInfo = new H5GameInfo(gameId, gameName, gameIcon);
            WebGameLauncher.getInstance().launch(mActivity, url, h5GameInfo, horizontal_screen);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the given scheme with ACTION_VIEW. If no installed app handles it, startActivity
     * throws and the catch shows a toast asking the user to check the app.
     */
    @JavascriptInterface
    public void jumpToTikTokApp(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            String jumpTiktokScheme = jsonObject.optString("jumpTiktokScheme", "");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpTiktokScheme));
            mActivity.startActivity(intent);
        } catch (Exception e) {
            Toast toast = Toast.makeText(mActivity, "请您检查是否下载抖音app,如下载请手动打开~", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    /**
     * type 0 sets the maximum image count, and type 1 reports the total after a successful upload.
     * Other types, and calls made while no listener is set, are ignored.
     */
    @JavascriptInterface
    public void setUploadImgParams(Object json) {
        try {
            if (mUploadImgListen != null) {
                JSONObject jsonObject = transJson(json);
                int type = jsonObject.optInt("type");
                // { type
                // 0：首次上传图片数量
                // 1：上传图片成功，返回后总数量
                // }
                int imgCount = jsonObject.optInt("number");
                AppLogUtil.logDebug(TAG, "setUploadImgParams type:" + type + ",imgCount:" + imgCount);
                switch (type) {
                    case 0:
                        mUploadImgListen.setMaxLoadImgSize(imgCount);
                        break;
                    case 1:
                        mUploadImgListen.uploadImgSuccessSize(imgCount);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置浅色样式
     */
    @JavascriptInterface
    public void setLightStyle(Object json) {
        // A WebActivity host gets the colour directly in the posted task. Any other host only
        // receives it as a web_light_style EventBus event.
        JSONObject jsonObject = transJson(json);
        if (jsonObject != null) {
            String hex = jsonObject.optString("colorRes");

            if (mActivity instanceof WebActivity) {
                TaskUtils.instance.post2(() -> ((WebActivity) mActivity).setLightStyle(hex));
            } else {
                EventBus.getDefault().post(hex, "web_light_style");
            }
        }
    }

    /**
     * 设置深色样式
     */
    @JavascriptInterface
    public void setDarkStyle(Object json) {
        // Mirrors setLightStyle, using setDarkStyle and the web_dark_style tag.
        JSONObject jsonObject = transJson(json);
        if (jsonObject != null) {
            String hex = jsonObject.optString("colorRes");
            if (mActivity instanceof WebActivity) {
                TaskUtils.instance.post2(() -> ((WebActivity) mActivity).setDarkStyle(hex));
            } else {
                EventBus.getDefault().post(hex, "web_dark_style");
            }
        }
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void saveImageToGallery(Object json) {
        // Pipeline: ask for storage permission, download the image with Glide, give the cached
        // file the URL's extension, copy it into the gallery, then send saveState 1 or 0 to the
        // stored handler. An unparsable argument makes the toString call here throw outside any
        // catch.
        JSONObject jsonObject = transJson(json);
        AppLogUtil.logVerbose(TAG, "json = " + jsonObject.toString());
        String url = jsonObject.optString("url");
        saveImageToGalleryMethod = jsonObject.optString("callHandler");

        JSONObject callJson = new JSONObject();
        // params wraps callJson by reference, so each put below changes what the next callHandler
        // sends.
        Object[] params = {callJson};
        // The permission request runs on the main thread. single(Boolean.FALSE) turns an empty
        // result into a denial, and the filter reports saveState 0 for a denial and drops it, so
        // no download happens.
        Observable.just(new Object())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapMaybe(object -> new RxPermissions(mActivity)
                        .request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .single(Boolean.FALSE)
                        .filter(isPermission -> {
                            if (!isPermission) {
                                MessageUtil.showMessageWithContext(mActivity, "获取权限失败");
                                callJson.put("saveState", 0);
                                mDWebView.callHandler(saveImageToGalleryMethod, params, null);
                            }
                            return isPermission;
                        }))
                .observeOn(Schedulers.io())
                .map(isPermission -> Glide.with(mActivity).downloadOnly().load(url).submit().get())
                .map(src -> {
                    File dstFile = src;
                    final int lastDP = url.lastIndexOf(".");
                    final int lastImageDP = src.getName().lastIndexOf(".");
                    if (lastDP == -1 || lastImageDP == -1) return src;

                    final String extDst = url.substring(lastDP + 1);

                    //新建的文件名
                    if (TextUtils.isEmpty(extDst)) return src;
                    // Keeping the text up to lastImageDP + 1 keeps the dot, so only the part after
                    // it is replaced.
                    final String dstFileName = src.getName().substring(0, lastImageDP + 1) + extDst;
                    dstFile = new File(src.getParentFile(), dstFileName);

                    //删除已存在的文件
                    if (dstFile.exists()) {
                        // An existing target file is removed first. If that removal fails, the
                        // original file is used.
                        if (!dstFile.delete()) return src;
                    }

                    //源图像重命名为新的文件名
                    final boolean ret = src.renameTo(dstFile);
                    return ret ? dstFile : src;
                })
                .map(file -> ImageSaveUtils.Companion.getINSTANCE().copyImageToGallery(mActivity, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    // saved is the copy result from copyImageToGallery, computed on the io thread;
                    // the reply is sent back on the main thread.
                    callJson.put("saveState", saved ? 1 : 0);
                    mDWebView.callHandler(saveImageToGalleryMethod, params, null);
                }, e -> {
                    // Any error in the chain is shown as text and reported as saveState 0.
                    e.printStackTrace();
                    MessageUtil.showMessageWithContext(mActivity, e.toString());
                    callJson.put("saveState", 0);
                    mDWebView.callHandler(saveImageToGalleryMethod, params, null);
                });
    }

    /**
     * Returns device parameters built by WebRequestParams; the argument is ignored.
     */
    @JavascriptInterface
    public Object getDevice(Object json) {
        return WebRequestParams.buildDeviceParams();
    }

    /**
     * Returns user parameters built by WebRequestParams; the argument is ignored.
     */
    @JavascriptInterface
    public Object getUser(Object json) {
        return WebRequestParams.buildUserParams();
    }

    /**
     * Signs the nested param object. Its JSON text goes through DataSign.encodePost, and the
     * resulting PostEntry is returned as a Gson JSON string. An empty string is returned when the
     * argument or param is missing.
     */
    @JavascriptInterface
    public Object jm(Object json) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject != null) {
            JSONObject jsonParam = jsonObject.optJSONObject("param");
            if (jsonParam != null) {
                String param = jsonParam.toString();
                DataSign dataSign = new DataSign();
                N.getInstance().init("YOUR_SIGN_KEY");
                PostEntry postEntry = dataSign.encodePost(param);
                return "" + GsonUtils.Companion.toJson(postEntry);
            }
        }
        return "";
    }

    /**
     * Pushes the page's read-time handler onto communityReadTimeList. Duplicates are kept, and a
     * missing key pushes an empty name. reportCommunityStatTime always uses the most recent entry.
     */
    @JavascriptInterface
    public void registerPageTime(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            String callHandler = jsonObject.optString("callHandler", "");
            communityReadTimeList.add(callHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the page, through the newest registered handler, for its read data, then reports the
     * stay time to WebViewVM and to GGSMD. stayTime is in milliseconds. With isUnregister the
     * handler is removed right after the request is sent, before the reply arrives; the reply
     * closure has already captured stayTime.
     */
    public void reportCommunityStatTime(long stayTime, boolean isUnregister) {
        try {
            if (communityReadTimeList.isEmpty()) return;
            int index = communityReadTimeList.size() - 1;
            if (index < 0 || index >= communityReadTimeList.size() || mDWebView == null) return;
            String command = communityReadTimeList.get(index);
            // When the view has no context, the request is skipped, but the handler is still
            // removed below if asked.
            if (mDWebView.getContext() != null)
                mDWebView.callHandler(command, null, o -> {
                    if (o != null) {
                        JSONObject jsonObject = transJson(o);
                        String page = jsonObject.optString("page", "");
                        // 帖子id
                        String articleId = jsonObject.optString("articleId", "");
                        // 栏目id
                        String communityId = jsonObject.optString("communityId", "");
                        // 停留时间（毫秒）
                        long time = jsonObject.optLong("time", 0L);
                        String gameId = jsonObject.optString("gameId", "");
                        String circleId = jsonObject.optString("circleId", "");
                        String type = jsonObject.optString("publishType", "");
                        long readTime = stayTime;
                        // Example: stayTime 0 with a page time of 4500 gives 4500, and a negative
                        // page time gives 0. A non-zero stayTime is used as it is.
                        if (readTime == 0) {
                            readTime = time - readTime;
                            if (readTime <= 0)
                                readTime = 0L;
                        }

                        final long finalStayTime = readTime;
                        TaskUtils.instance.post2(() -> {
                            MutableLiveData<BaseResult> reportCommunityData = new MutableLiveData<>();
                            reportCommunityData.observe((AppCompatActivity) mActivity,
                                    new Observer<BaseResult>() {
                                        @Override
                                        public void onChanged(BaseResult baseResult) {
                                            reportCommunityData.removeObserver(this);
                                            AppLogUtil.logDebug(TAG, " 上报结果：" + baseResult.getCode() + ",message:" + baseResult.getMessage());
                                        }
                                    });
                            getWebViewVM().reportCommunityStatTime(page, articleId, communityId, String.valueOf(finalStayTime), gameId, reportCommunityData);
                            // GGSMD gets seconds by integer division, so 4500 ms is sent as 4.
                            GGSMD.communityPostDetailsStayTime(gameId, circleId, communityId, articleId, GlobalData.pageSource, type, String.valueOf(finalStayTime / 1000));
                        });
                    }
                });
            // Pops only the handler just queried, so a nested page that registered later unwinds
            // in stack order.
            if (isUnregister)
                communityReadTimeList.remove(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记首页模板需要刷新
     */
    @JavascriptInterface
    public void markHomeTemplateRefresh(Object json) {
        // Stores flag in the shared AppSessionHelper.homeTemplateFlag. An unparsable argument
        // leaves the old value, and a missing key stores an empty string because optString never
        // returns null.
        String flag = null;
        try {
            JSONObject jsonObject = transJson(json);
            if (jsonObject != null)
                flag = jsonObject.optString("flag");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (flag != null)
            AppSessionHelper.homeTemplateFlag = flag;
    }

    /**
     * Takes no argument and only posts refresh_web_fragment. Subscribers to that tag do the
     * refresh.
     */
    @JavascriptInterface
    public void refreshWebFragment() {
        EventBus.getDefault().post("", "refresh_web_fragment");
    }

    /**
     * status defaults to 2 and is passed on as the community flag of WebLeftTitleStyle. With no
     * TitleStyleListen set, nothing happens.
     */
    @JavascriptInterface
    public void setLeftTittleStyle(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            int isCommunity = jsonObject.optInt("status", 2);
            String title = jsonObject.optString("title", "");
            String label = jsonObject.optString("label", "");
            String labelBgColor = jsonObject.optString("labelBgColor", "");
            if (mTitleStyleListen != null)
                TaskUtils.instance.post2(() -> {
                    WebLeftTitleStyle titleStyle = new WebLeftTitleStyle(title, label, labelBgColor, isCommunity);
                    mTitleStyleListen.onTitleStyle(titleStyle);
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置H5界面右按钮
     */
    @JavascriptInterface
    public void setRightButton(Object json) {
        // The page's callBack name travels inside WebRightButtonEvent, so whoever handles the
        // button can call the page back. A WebActivity host receives the event directly; other
        // hosts get it on web_right_button.
        JSONObject jsonObject = transJson(json);
        try {
            String name = jsonObject.optString("name", "");
            String callBack = jsonObject.optString("callBack", "");
            int type = jsonObject.optInt("type", 0);
            String textColor = jsonObject.optString("textColor", "");
            String bgColor = jsonObject.optString("bgColor", "");
            int iconType = jsonObject.optInt("iconType", 0);
            boolean isManager = jsonObject.optBoolean("isManager", false);
            String iconUrl = jsonObject.optString("iconUrl", "");
            AppLogUtil.logDebug(TAG, "setRightButton  json:" + jsonObject);
            WebRightButtonEvent buttonEvent = new WebRightButtonEvent(textColor, bgColor, name, type, iconType, iconUrl, isManager, callBack);
            if (mActivity != null && mActivity instanceof WebActivity) {
                TaskUtils.instance.post2(() -> ((WebActivity) mActivity).onRightButton(buttonEvent));
            } else {
                EventBus.getDefault().post(buttonEvent, "web_right_button");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置H5社区头部高度
     */
    @JavascriptInterface
    public boolean setCommunityBarMarginTop(Object json) {
        // marginTop (dp) and titleBarHeight are forwarded unchanged in a WebCommunitySpace on
        // refresh_community_bar_top, with 0 for missing values. Always returns true.
        JSONObject jsonObject = transJson(json);
        try {
            // 间距高度 单位dp
            int marginTop = jsonObject.optInt("marginTop", 0);
            int titleBarHeight = jsonObject.optInt("titleBarHeight", 0);
            AppLogUtil.logDebug(TAG, "setCommunityBarMarginTop marginTop:" + marginTop + ",titleBarHeight:" + titleBarHeight);
            WebCommunitySpace spaceBean = new WebCommunitySpace(marginTop, titleBarHeight);
            EventBus.getDefault().post(spaceBean, "refresh_community_bar_top");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 安卓设置图片 关闭状态
     */
    @JavascriptInterface
    public boolean setCommunityOpenImgStatus(Object json) {
        // Posts the 0/1 flag as an Integer on refresh_community_img_open_status. It does not
        // change mOpenImgMask.
        JSONObject jsonObject = transJson(json);
        try {
            // 是否开启蒙层 0不开启 1开启 不传 默认不开启
            int isOpen = jsonObject.optInt("isOpen", 0);
            AppLogUtil.logDebug(TAG, "setCommunityOpenImgStatus: isOpen" + isOpen);
            EventBus.getDefault().post(isOpen, "refresh_community_img_open_status");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 通知关闭游戏启动弹窗
     */
    @JavascriptInterface
    public void setSingleGameActUrl(Object json) {
        // Only a non-empty actUrl posts dismiss_launch_dialog, and the event carries the URL so
        // receivers can match their own dialog.
        JSONObject jsonObject = transJson(json);
        try {
            String actUrl = jsonObject.optString("actUrl");
            if (StringUtils.isNotEmpty(actUrl)) {
                TaskUtils.instance.post2(() -> EventBus.getDefault().post(actUrl, "dismiss_launch_dialog"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false only when checkLoginOrJump rejects the user. Otherwise it returns true, even
     * when startTime is missing or not numeric and Long.parseLong throws into the catch before any
     * dialog opens.
     */
    @JavascriptInterface
    public boolean addCalendar(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            if (!AppSessionHelper.checkLoginOrJump(mActivity))
                return false;
            int gameId = jsonObject.optInt("gameId");
            String gameName = jsonObject.optString("gameName");
            long startTime = Long.parseLong(jsonObject.optString("startTime"));
            // Fixed span: a startTime of 1000 gives an endTime of 61000, in whatever unit the page
            // sends.
            long endTime = startTime + 60000L;
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("desc");
            TaskUtils.instance.post2(() -> {
                CalendarBean calendarBean = new CalendarBean(gameId, startTime, endTime, title, desc, gameName);
                // The dialog needs an AppCompatActivity host; the calendar work happens inside
                // ReserveGameCalendarTipDialog.
                Dialog dialog = new ReserveGameCalendarTipDialog((AppCompatActivity) mActivity, calendarBean);
                dialog.show();
                VdsAgent.showDialog(dialog);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 0 when fullWebView is true, 1 otherwise; the argument is ignored.
     */
    @JavascriptInterface
    public int getWebViewType(Object json) {
        return fullWebView ? 0 : 1;
    }

    /**
     * 调用此命令，关闭当前的界面
     */
    @JavascriptInterface
    public void closeWebView(Object json) {
        // A null or unparsable argument is ignored. A CloseWeb set by the host takes over
        // entirely. Otherwise the view goes back one history entry if it can; only on the last
        // entry does it report read time, pop the newest read-time handler and finish the
        // activity.
        JSONObject jsonObject = transJson(json);
        if (jsonObject == null) return;
        if (mCloseWeb != null)
            mCloseWeb.close();
        else if (mActivity != null)
            TaskUtils.instance.post2(() -> {
                if (mDWebView != null && mDWebView.canGoBack()) {
                    mDWebView.goBack();
                } else {
                    reportCommunityStatTime(0, true);
                    mActivity.finish();
                }
            });
    }

    /**
     * secondFloorPreviewHandler is checked inside the posted task, so the value in place when the
     * task runs is the one used.
     */
    @JavascriptInterface
    public void callSecondFloorPreview(Object json) {
        TaskUtils.instance.post2(() -> {
            if (secondFloorPreviewHandler != null)
                secondFloorPreviewHandler.onShown();
        });
    }

    /**
     * 立即安装
     */
    @JavascriptInterface
    public Object clickGameDownload(Object json) {

        // Returns a status to the page at once: 0 missing field, 1 no network, 2 download started
        // or running, 3 paused, 4 install started, 5 installed app launched. If something throws
        // later, the page gets whatever jsonData holds, possibly an empty object.
        JSONObject jsonData = new JSONObject();
        try {
            JSONObject jsonObject = transJson(json);
            int gameId = jsonObject.optInt("gameId", 0);
            String downloadUrl = jsonObject.optString("downloadUrl", "");
            String gameIcon = jsonObject.optString("gameIcon", "");
            String md5code = jsonObject.optString("md5code", "");
            String gameName = jsonObject.optString("gameName", "");
            String packageName = jsonObject.optString("packageName", "");
            int packageType = jsonObject.optInt("packageType", 0);
            //是否允许暂停
            int canPauseFlag = jsonObject.optInt("canPause", 0);
            // Only canPause 1 lets this call pause a running download; otherwise a running task
            // just reports 2.
            Boolean canPause = canPauseFlag == 1;

            String logPos = "clickGameDownload";
            // Page tracking is merged before validation, so even rejected calls update the shared
            // downloadTrack.
            downloadTrackAppendInfo(jsonObject.optJSONObject("download_track"), logPos, logPos);

            // Every field must be present; a missing gameId counts because it defaults to 0.
            if (gameId == 0 || TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(gameIcon) || TextUtils.isEmpty(md5code) || TextUtils.isEmpty(gameName) || TextUtils.isEmpty(packageName)) {
                jsonData.put("status", 0);
                return jsonData;
            }

            if (!AppSessionHelper.isNetworkConnected(BTApp.getContext())) {
                ToastUtil.showMessageOnApp("请检查网络状态");
                jsonData.put("status", 1);
                return jsonData;
            }

            // Looked up by game id, so repeated clicks for a game reuse the stored task and act on
            // its status.
            DownloadEntity downloadTask = DownloadEntityManager.getInstance(BTApp.getContext()).findByGameId(gameId);
            if (downloadTask == null) {
                downloadTask = new DownloadEntity();
                downloadTask.setGameId(gameId);
                downloadTask.setUrl(downloadUrl);
                downloadTask.setIcon(gameIcon);
                downloadTask.setGameName(gameName);
                downloadTask.setStatus(0);
                downloadTask.setPackageType(packageType);
                downloadTask.setMd5(md5code);
                downloadTask.setPackageName(packageName);

                // Only a new task gets event data: game id, the page URL captured at construction,
                // source H5 and position 0.
                DownloadEntityFactory.INSTANCE.applyEvent(downloadTask, gameId, url, "H5", 0);

                postStartDownload(downloadTask);
                jsonData.put("status", 2);
                return jsonData;
            }

            // Checked first: entity status 3 or an installed package launches the app, whatever
            // the stored download record says.
            if (downloadTask.getStatus() == 3 || DownloadEntityManager.isApkInstalled(BTApp.getContext(), packageName)) {
                new LaunchInstalledHandler(BTApp.getContext()).process(downloadTask);
                jsonData.put("status", 5);
            } else if (downloadTask.getStatus() == 2 && FileSystemUtils.isFileValid(downloadTask.getPath())) {
                // Reached only when status is 2 and the file at the stored path is still valid. A
                // missing file falls through to a new download.
                new InstallHandler(BTApp.getContext()).process(downloadTask);
                jsonData.put("status", 4);
            } else if (downloadTask.getStatus() == 1) {
                if (canPause) {
                    new PauseDownloadHandler(BTApp.getContext()).process(downloadTask);
                    jsonData.put("status", 3);
                } else {
                    jsonData.put("status", 2);
                }
            } else {
                // Any other status starts the download again through postStartDownload.
                postStartDownload(downloadTask);
                jsonData.put("status", 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }

    /**
     * Variant keyed by download URL that returns string statuses: 2 for missing fields, 1 when
     * status is 3 or the package is installed, 0 otherwise. Unlike clickGameDownload, it does not
     * check the network, and a new task gets no event data.
     */
    @JavascriptInterface
    public Object downloadGame(Object json) {
        JSONObject jsonData = new JSONObject();
        try {
            JSONObject jsonObject = transJson(json);
            String gameId = jsonObject.optString("gameId", "");
            String url = jsonObject.optString("url", "");
            String gameIcon = jsonObject.optString("icon", "");
            String md5code = jsonObject.optString("md5", "");
            String gameName = jsonObject.optString("gameName", "");
            String packageName = jsonObject.optString("packageName", "");

            String logPos = "downloadGame";
            downloadTrackAppendInfo(jsonObject.optJSONObject("download_track"), logPos, logPos);

            if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(gameIcon) && !TextUtils.isEmpty(md5code) && !TextUtils.isEmpty(gameName) && !TextUtils.isEmpty(packageName)) {
                jsonData.put("status", "0");
            } else {
                jsonData.put("status", "2");
                return jsonData;
            }
            // Matched by download URL rather than game id.
            DownloadEntity downloadTask = DownloadEntityManager.getInstance(BTApp.getContext()).findByUrl(url);
            if (downloadTask == null) {
                downloadTask = new DownloadEntity();
                downloadTask.setGameId(NumberUtils.parseInt(gameId));
                downloadTask.setUrl(url);
                downloadTask.setIcon(gameIcon);
                downloadTask.setMd5(md5code);
                downloadTask.setPackageName(packageName);
                downloadTask.setGameName(gameName);
                downloadTask.setStatus(0);
            }
            // For status 1 the call only reports 0; it does not pause or restart.
            if (downloadTask.getStatus() == 3 || DownloadEntityManager.isApkInstalled(BTApp.getContext(), packageName)) {
                jsonData.put("status", "1");
            } else if (downloadTask.getStatus() == 2 && FileSystemUtils.isFileValid(downloadTask.getPath())) {

                new InstallHandler(BTApp.getContext()).process(downloadTask);
                jsonData.put("status", "0");
            } else if (downloadTask.getStatus() == 1) {
                jsonData.put("status", "0");
            } else {
                // downloadTrack is created on first use. The url passed to withH5Url is this
                // method's local download URL, which shadows the field.
                if (downloadTrack == null) {
                    downloadTrack = createDownloadTrack(null, logPos, logPos);
                }
                downloadTrack.withH5Url(url);
                new DirectDownloadHandler(mActivity, downloadTrack).process(downloadTask);
                jsonData.put("status", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonData;
    }

    /**
     * 获取游戏安装包下载状态
     */
    @JavascriptInterface
    public void getGameDownStatus(Object json) {
        // Drives a download button from the page. params is a JSON string nested inside the
        // argument. actionType 0 only reports, 1 runs the main action and 2 pauses. Every call
        // that passes validation registers callHandler for later broadcasts.
        JSONObject jsonObject = transJson(json);
        try {
            String params = jsonObject.optString("params");
            String gameDownStatusCallHandler = jsonObject.optString("callHandler");
            int actionType = jsonObject.optInt("actionType", 0);
            int checkPackage = jsonObject.optInt("checkPackage", 0);
            boolean isCheckPackage = checkPackage == 1;

            // Missing or malformed params throws here into the catch, so no callback is sent.
            JSONObject dataJson = new JSONObject(params);

            int gameId = dataJson.optInt("gameId");
            String gameName = dataJson.optString("gameNamePrefix");
            String url = dataJson.optString("downloadUrl");
            String md5code = dataJson.optString("md5code");
            String gameIcon = dataJson.optString("gameIcon");
            String packageName = dataJson.optString("packageName");
            //0:普通游戏 1：云游戏
            int packageType = dataJson.optInt("packageType", 0);

            String logPos = "clickGameDownload";
            downloadTrackAppendInfo(jsonObject.optJSONObject("download_track"), logPos, logPos);

            AppLogUtil.logVerbose(TAG, " getGameDownStatus actionType = " + actionType + ",gameId:" + gameId
                    + ",md5:" + md5code + ",packageName:" + packageName + ",downloadUrl:" + url
                    + ",gameDownStatusCallHandler:" + gameDownStatusCallHandler);

            // Incomplete data and cloud packages (packageType 1) are rejected silently, with no
            // callback.
            if (gameId == 0 || TextUtils.isEmpty(url) || TextUtils.isEmpty(gameIcon) || TextUtils.isEmpty(md5code) || TextUtils.isEmpty(gameName) || packageType == 1 || TextUtils.isEmpty(packageName)) {

                return;
            }

            if (!AppSessionHelper.isNetworkConnected(BTApp.getContext())) {
                ToastUtil.showMessageOnApp("请检查网络状态");
                return;
            }

            DownloadEntity downloadTask = DownloadEntityManager.getInstance(BTApp.getContext()).findByGameId(gameId);

            // Registered before any action, so progress broadcasts caused by the action reach the
            // page.
            registerBroadcast(gameId, gameDownStatusCallHandler);
            if (actionType == 0) {//查询状态
                callGameDownStatus(gameId, packageName, downloadTask, isCheckPackage);
                return;
            }

            // For a game with no stored task, a new entity is built in memory and only reaches
            // storage if a handler below processes it.
            boolean isFirstDown = downloadTask == null;

            if (isFirstDown) {
                downloadTask = new DownloadEntity();
                downloadTask.setGameId(gameId);
                downloadTask.setUrl(url);
                downloadTask.setIcon(gameIcon);
                downloadTask.setGameName(gameName);
                downloadTask.setStatus(0);
                downloadTask.setPackageType(packageType);
                downloadTask.setMd5(md5code);
                downloadTask.setPackageName(packageName);

                // Tracking event data comes from downloadParams: event_id, event_name, event_type,
                // and sub_type as the source position.
                String downloadParams = jsonObject.optString("downloadParams");
                if (StringUtils.isNotEmpty(downloadParams)) {
                    JSONObject eventJson = new JSONObject(downloadParams);
                    int eventId = eventJson.optInt("event_id");
                    int sourcePosition = eventJson.optInt("sub_type");
                    String eventType = eventJson.optString("event_type");
                    String eventName = eventJson.optString("event_name");
                    DownloadEntityFactory.INSTANCE.applyEvent(downloadTask, eventId, eventName, eventType, sourcePosition);
                }
            }

            AppLogUtil.logVerbose(TAG, " getGameDownStatus firstDown = " + isFirstDown + " status = " + downloadTask.getStatus());

            switch (actionType) {
                case 1://立即安装
                    // With checkPackage 1, an installed app is launched before any status check.
                    if (isCheckPackage && DownloadEntityManager.isApkInstalled(BTApp.getContext(), packageName)) {
                        TaskUtils.instance.post2(() -> PackageUtils.launchPackage(packageName));
                    } else {
                        // Statuses 0, 5 and 14 start the download, 7 goes through
                        // QueueDownloadHandler, 2 installs and 3 launches. Any other status does
                        // nothing but is still reported below.
                        int taskStatus = downloadTask.getStatus();
                        if (taskStatus == 0 || taskStatus == 5 || taskStatus == 14) {
                            postStartDownload(downloadTask);
                        } else if (taskStatus == 7) {
                            new QueueDownloadHandler(BTApp.getContext()).process(downloadTask);
                        } else if (taskStatus == 2) {
                            new InstallHandler(BTApp.getContext()).process(downloadTask);
                        } else if (taskStatus == 3) {
                            new LaunchInstalledHandler(BTApp.getContext()).process(downloadTask);
                        }
                    }
                    break;
                case 2://暂停下载
                    // Pause applies only to status 1.
                    if (downloadTask.getStatus() == 1) {
                        new PauseDownloadHandler(BTApp.getContext()).process(downloadTask);
                    }
                    break;
            }
            // Reports right after the action, when the entity may still hold its old status. Later
            // changes reach the page through the broadcast receiver.
            callGameDownStatus(gameId, packageName, downloadTask, isCheckPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns tab_name and tab_id from downloadTrack, as empty strings when there is no track or a
     * field is null.
     */
    @JavascriptInterface
    public JSONObject getHomeTabInfo(Object json) {
        JSONObject paramsJson = new JSONObject();
        String tabName = null, tabId = null;
        if (downloadTrack != null) {
            tabName = downloadTrack.getTabTitle();
            tabId = downloadTrack.getTabId();
        }
        if (tabName == null) tabName = "";
        if (tabId == null) tabId = "";
        try {
            paramsJson.put("tab_name", tabName);
            paramsJson.put("tab_id", tabId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsJson;
    }

    /**
     * Reads the current template from TrackStackHelper and returns it under the first_topmemu_id
     * and first_topmemu_name keys, spelled as the page reads them.
     */
    @JavascriptInterface
    public JSONObject getFirstHomeTabInfo(Object json) {
        JSONObject paramsJson = new JSONObject();
        TrackStackHelper instance = TrackStackHelper.INSTANCE;
        String tabName = null, tabId = null;
        if (instance.getCurrentTrackTemplate() != null) {
            tabName = instance.getCurrentTrackTemplate().getName();
            tabId = instance.getCurrentTrackTemplate().getId();
        }
        if (tabName == null) tabName = "";
        if (tabId == null) tabId = "";
        try {
            paramsJson.put("first_topmemu_id", tabId);
            paramsJson.put("first_topmemu_name", tabName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsJson;
    }

    /**
     * 安卓mdName 埋点方式
     */
    @JavascriptInterface
    public void ggsmd(Object json) {
        // post_type 0 sends only the GGSMD event. post_type 1 sends only plaform_params (key
        // spelled as shown) to the platform collector. Any other non-zero value does both. An
        // unparsable argument does nothing.
        JSONObject jsonObject = transJson(json);
        if (jsonObject != null) {
            int postType = jsonObject.optInt("post_type");
            if (postType != 0) {
                String platformParams = jsonObject.optString("plaform_params");

                if (StringUtils.isNotEmpty(platformParams))
                    postPlatformPoint(platformParams);

                if (postType == 1) {
                    return;
                }
            }

            String mdName = jsonObject.optString("md_name");
            String eventName = jsonObject.optString("eventname");
            JSONObject params = jsonObject.optJSONObject("params");
            if (!TextUtils.isEmpty(mdName)) {
                TaskUtils.instance.post2(new Runnable() {
                    @Override
                    public void run() {
                        // Events with a params object go through sendTrackEvent; without one,
                        // trackRawEvent sends the name alone.
                        if (params != null) {
                            GGSMD.sendTrackEvent(eventName, params, mdName);
                        } else {
                            GGSMD.trackRawEvent(eventName, mdName);
                        }
                    }
                });
            } else {
                // An empty md_name sends no event and files a message through CrashReporter
                // instead.
                CrashReporter.reportMessage("ggsmd:_eventName is null");
            }
        }
    }

    /**
     * 获取第三方平台埋点公共参数，对应web参数：常用-基础参数
     */
    @JavascriptInterface
    public Object getPlatformPointBaseParams(Object json) {
        // Serialises a fresh BaseCollectBean with client type 1 through Gson, parses it back into
        // a JSONObject and adds sourceType app. On a JSON error the page gets an empty object.
        try {
            BaseCollectBean baseCollectBean = new BaseCollectBean();
            baseCollectBean.setClientType(1);
            String data = GsonUtils.Companion.toJson(baseCollectBean);
            JSONObject jsonObject = new JSONObject(data);
            jsonObject.put("sourceType", "app");
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /***
     * 批量获取房间信息
     */
    @JavascriptInterface
    public void getRoomTips(Object json) {
        // Parsed with Gson from the argument's text rather than through transJson. Nothing is sent
        // back when the text does not parse, callHandler is empty or roomInfo is empty. Results
        // arrive asynchronously as one JSONArray argument.
        RoomTipsParams params = GsonUtils.Companion.fromJson(json.toString(), RoomTipsParams.class);
        if (params == null) return;
        if (TextUtils.isEmpty(params.getCallHandler())) return;
        if (params.getRoomInfo().isEmpty()) return;

        RoomTipsHelper.getRoomTips(params, dataList -> {
            JSONArray jsonArray = new JSONArray();
            for (JSONObject jsonObject : dataList)
                jsonArray.put(jsonObject);
            mDWebView.callHandler(params.getCallHandler(), new Object[]{jsonArray}, null);
            // The callback's declared type needs a return value, so it returns null.
            return null;
        });
    }

    /**
     * 判断游戏是否已安装
     */
    @JavascriptInterface
    public int isGameInstalled(Object json) {
        // 1 when installed; 0 when not installed, when packageName is empty or when the argument
        // does not parse.
        JSONObject jsonObject = transJson(json);
        if (jsonObject != null) {
            String packageName = jsonObject.optString("packageName");
            if (TextUtils.isEmpty(packageName)) return 0;
            return PackageUtils.isAppInstalled(mActivity, packageName) ? 1 : 0;
        }
        return 0;
    }

    /**
     * 控制父布局是否跟随滚动
     */
    @JavascriptInterface
    public void controlViewParentScroll(Object json){
        // Only a ControlViewParentWebView reacts. scrollState defaults to true, so a missing key
        // turns parent scrolling back on.
        JSONObject jsonObject = transJson(json);
        try {
            boolean scrollState = jsonObject.optBoolean("scrollState",true);
            if (mDWebView instanceof ControlViewParentWebView) {
                if(scrollState){
                    ((ControlViewParentWebView)mDWebView).startParentScroll();
                }else {
                    ((ControlViewParentWebView)mDWebView).cancelParentScroll();
                }
            }
        }catch (Exception ignored){
        }
    }

    /**
     * 根据name跳转到对应页面
     */
    @JavascriptInterface
    public void redirectPage(Object json) {
        // Dispatches on name to a native screen or action; unknown names do nothing. params is a
        // JSON string whose shape depends on the case. Cases that build a JSONObject from it catch
        // their own errors, so a bad params skips only that case's navigation.
        JSONObject jsonObject = transJson(json);
        if (jsonObject == null)
            return;

        // Stored for every name, so loginSuccess will call whichever handler came with the most
        // recent redirect.
        callMethod = jsonObject.optString("callHandler");
        String name = jsonObject.optString("name");
        String params = jsonObject.optString("params");
        JSONObject downloadTrackJson = jsonObject.optJSONObject("download_track");

        switch (name) {
            case "QiYu_customer_service":
                ConsultHelper.openConsult(mActivity, "H5首页", 0);
                break;
            case "login":
                // Opens login only when there is no session. The page handler runs later from
                // loginSuccess.
                if (!AppSessionHelper.hasLoginSession())
                    PhoneAuthActivity.jump(mActivity);
                break;
            case "jumpauthid": {
                // Opens VerifyIDActivity in mode 2 when the user is already verified, otherwise
                // mode 1. change_realname later calls the stored handler.
                boolean hasUserAuth = AppSessionHelper.isUserAuthed();
                VerifyIDActivity.jump(mActivity, hasUserAuth ? 2 : 1);
                realnamecall = callMethod;
                break;
            }
            case "phonemanager":
                bindphone = callMethod;
                AuthCurrentPhoneActivity.jump(mActivity, AppSessionHelper.isBindPhone());
                break;
            case "userinfo":
                UserInfoActivity.jump(mActivity);
                break;
            case "game_comment_detail":
                try {
                    JSONObject jsonParams = new JSONObject(params);
                    int commentId = jsonParams.optInt("commentId");
                    int gameId = jsonParams.optInt("gameId");
                    String gameName = jsonParams.optString("gameName");
                    MessageReplayActivity.Companion.startGame(mActivity, commentId, gameName, 1, String.valueOf(gameId), true, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "jumpwxpay":
                // Here params is used as the URI for ACTION_VIEW, not as JSON. It is opened only
                // when the app checked by isWeChatInstalled is present; otherwise a toast asks the
                // user to install it.
                if (PackageUtils.isWeChatInstalled(mActivity)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(params));
                    mActivity.startActivity(intent);
                } else {
                    ToastUtil.show(mActivity, "请先安装手机微信");
                }
                break;
            case "messageactivity":
                MessageCenterActivity.Companion.start(mActivity, 2);
                break;
            case "personal_page":
                try {
                    JSONObject jsonParams = new JSONObject(params);
                    String openId = jsonParams.optString("openid");
                    PersonalCenterActivity.Companion.start(mActivity, openId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "account_recycle":
                XiaoHaoActivity.Companion.start(mActivity);
                break;
            case "mygiftlist":
                MyGiftListActivity.jump(mActivity);
                break;
            case "setpwdorsetnewpwd":
                // With a bound phone, AuthCurrentPhoneActivity opens in pwd mode; without one,
                // SetNewPWDActivity opens directly.
                if (AppSessionHelper.isBindPhone()) {
                    AuthCurrentPhoneActivity.jump(mActivity, CheckType.pwd);
                } else {
                    SetNewPWDActivity.jump(mActivity, true, "");
                }
                break;
            case "applywelfarelist":
                ApplyWelfareListActivity.jump(mActivity);
                break;
            case "mygiftlistrecycle":
                MyGiftListRecycleActivity.Companion.startForOpenType(mActivity, 1);
                break;

            case "jumpqiyu":
                ConsultHelper.startConsult(mActivity, params);
                break;

            case "enter_room":
                // The handler is saved before enterRoomLogic runs, so enterRoomResult can report
                // back to it.
                enterRoomHandle = callMethod;
                enterRoomLogic(params, downloadTrackJson);

                break;

            case "searchgame":
                SearchActivity.Companion.start(mActivity);
                break;
            case "rechargedlist":
                RechargedListActivity.Companion.start(mActivity);
                break;
            case "welfare_page": {
                int gameId = JsonUtils.INSTANCE.getIntParam(params, "gameId");
                String gameName = JsonUtils.INSTANCE.getStringParam(params, "gameName");
                WelfareListActivity.jump(mActivity, gameId, gameName);
                break;
            }
            case "rechargeact":
                bbt_change_jshandl = callMethod;
                YYRechargeActivity.Companion.start(mActivity);
                break;
            case "jump_moneycard":
                MyFragment.Companion.openMoneyCardIfEligible(mActivity);
                break;

            case "jumpCloudOutBroad":
                CloudOnHookActivity.Companion.start(mActivity);
                break;
            case "game":
                // Posted because it reads mDWebView.getUrl(), which WebView requires on its own
                // thread, and because it starts an activity.
                TaskUtils.instance.post2(() -> {
                    try {
                        JSONObject jsonParams = new JSONObject(params);
                        int gameId = jsonParams.optInt("gameId");
                        int actionType = jsonParams.optInt("actionType", 0);
                        String h5Url = mDWebView.getUrl();
                        TrackData trackData = createDownloadTrack(downloadTrackJson, "redirectPage", "game");
                        GrowingData growingData = GrowingData.Companion.createWebData("" + gameId, h5Url);
                        GameInfoActivity.jump(mActivity, gameId, actionType, growingData, trackData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                break;
            case "rwdt": {
                TrackData trackData = null;
                try {
                    // 校验参数格式
                    new JSONObject(params);
                    // Building the JSONObject above only checks that params is valid JSON. If it
                    // is not, trackData stays null but the mission page still opens.
                    trackData = createDownloadTrack(downloadTrackJson, "redirectPage", "rwdt");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WebActivity.jump(mActivity, "https://share.app.example/mission/center", trackData);
                break;
            }

            case "refreshuserinfo":
                EventBus.getDefault().post("change_userinfo", "change_userinfo");
                break;
            case "myvoucher":
                MyVoucherActivity.jump(mActivity);
                break;
            case "special":
                try {
                    JSONObject jsonParams = new JSONObject(params);
                    int specialId = jsonParams.optInt("specialId");
                    TrackData trackData = createDownloadTrack(downloadTrackJson, "redirectPage", "special");
                    // Assigned only after params parses, so a bad params leaves any earlier
                    // pending handler in place.
                    zty_method = callMethod;
                    GameTopicActivity.Companion.start(mActivity, "" + specialId, trackData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "jumpToGiftDetail":
                try {
                    JSONObject jsonParams = new JSONObject(params);
                    int giftId = jsonParams.optInt("gift_id");
                    GiftMainActivity.Companion.startByGiftId(mActivity, giftId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "downloadactivity":
                DownloadActivity.jump(mActivity);
                break;
            case "voucher_page": {
                int gameId = JsonUtils.INSTANCE.getIntParam(params, "gameId");
                VoucherListActivity.jump(mActivity, gameId);
                break;
            }
            case "voucher_detail_page":
                try {
                    JSONObject jsonParams = new JSONObject(params);
                    int voucherId = jsonParams.optInt("voucherId");
                    int gameId2 = jsonParams.optInt("gameId");
                    VoucherDetailActivity.jump(mActivity, voucherId, false, gameId2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "welfare_center":
                // Posts tab index 2 on home_bottom_tap_item, then opens MainActivity.
                EventBus.getDefault().post(2, "home_bottom_tap_item");
                MainActivity.jump(mActivity);
                break;
            case "welfare_detail":
                try {
                    JSONObject jsonParams = new JSONObject(params);
                    int welfareId = jsonParams.optInt("welfareId");
                    int gamid = jsonParams.optInt("gameId");
                    String gameName = jsonParams.optString("gameName");
                    WelfareDetailActivity.jump(mActivity, welfareId, gameName, gamid, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears pending EnterRoomHelper data, then opens the gamers circle: by game id when tid is
     * empty, by tid otherwise. jumpCircleTab 1 selects circle tab 1, any other value 0. enterType
     * defaults to 1 and spotType to 0. A JSON error stops it before anything opens, but after the
     * helper has been cleared.
     */
    public void enterRoomLogic(String params, JSONObject downloadTrackJson) {
        try {
            EnterRoomHelper.getInstance()
                    .setEnterData(null);

            JSONObject paramsJson = new JSONObject(params);
            String gameId = paramsJson.optString("gameId");
            String tid = paramsJson.optString("tid");
            boolean jumpCircleTab = paramsJson.optInt("jumpCircleTab") == 1;
            int channelType = paramsJson.optInt("enterType", 1);
            int type = paramsJson.optInt("spotType", 0);
            String jumpUrl = paramsJson.optString("jumpUrl");
            String pageType = paramsJson.optString("pageType");
            String jsonParams = paramsJson.optString("jsonParams");
            TrackData trackData = createDownloadTrack(downloadTrackJson, "redirectPage", "enter_room");

            int sourceType = TextUtils.isEmpty(tid) ? 1 : 2;

            TaskUtils.instance.post2(() -> {
                int circleNumber = jumpCircleTab ? 1 : 0;
                if (sourceType == 1) {
                    int gameIdParams = NumberUtils.parseInt(gameId);
                    NimEnterHelper.INSTANCE.openGamersCircle(mActivity, JumpEnterBean.createForGame(gameIdParams, circleNumber, channelType, NimEnterSourceType.OTHER, new ExtendParamInfo(type, jumpUrl, pageType, jsonParams, trackData)));
                } else {
                    NimEnterHelper.INSTANCE.openGamersCircle(mActivity, JumpEnterBean.createForTid(tid, circleNumber, channelType, NimEnterSourceType.OTHER, null, new ExtendParamInfo(type, jumpUrl, pageType, jsonParams, trackData)));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values are in pixels: the status-bar height and the home_page_tab_height dimension.
     */
    @JavascriptInterface
    public Object getSysBarTabHeight(Object o) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("systemBarHeight", BTApp.getStatusBarHeight(mActivity));
            jsonObject.putOpt("homeTabHeight", mActivity.getResources().getDimensionPixelSize(R.dimen.home_page_tab_height));
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

    /**
     * Opens the page in a WebDialog (type 1).
     */
    @JavascriptInterface
    public void openNimWikiWebPage(Object json) {
        baseOpenWikiWeb(json, 1);
    }

    /**
     * Opens the page in WikiWebActivity (type 0).
     */
    @JavascriptInterface
    public void openWikiWebPage(Object json) {
        baseOpenWikiWeb(json, 0);
    }

    /**
     * Updates the shared WikiPostData from params, then in finally always opens the page, even
     * when params is missing or malformed. The local downloadTrack shadows the field, so the
     * shared track is untouched, and the page may get null if parsing failed first.
     */
    private void baseOpenWikiWeb(Object json, int type) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject == null) return;

        String url = jsonObject.optString("url");
        String callHandler = jsonObject.optString("key");
        String params = jsonObject.optString("params");
        JSONObject trackData = jsonObject.optJSONObject("download_track");

        TrackData downloadTrack = null;
        try {
            JSONObject dataJson = transJson(params);
            AppLogUtil.logVerbose(TAG, "dataJson:" + dataJson.toString());
            String contentCard_ID = dataJson.optString("contentcard_id");
            String game_ID = dataJson.optString("game_ID");
            String contentCard_Name = dataJson.optString("contentcard_name");
            String game_Name = dataJson.optString("game_name");

            downloadTrack = createDownloadTrack(trackData, "openWikiWebPage", "openWikiWebPage");

            // optString never returns null, so this block always runs. An empty game_ID leaves the
            // game fields alone, and a non-numeric one throws from Integer.valueOf into the catch.
            if (game_ID != null) {
                WikiPostData wikiData = NimManager.Companion.getInstance().getWikiPostData();
                // Name and id change only when the id differs. Example: a stored id of 12 with
                // game_ID "12" keeps the current name.
                if (!game_ID.equals(String.valueOf(wikiData.getGameId())) && !game_ID.isEmpty()) {
                    wikiData.setGameName(game_Name == null ? "" : game_Name);
                    wikiData.setGameId(Integer.valueOf(game_ID));
                }
                wikiData.setBaikeTitle(contentCard_Name);
                // An empty contentcard_id resets the stored id to 0.
                if (contentCard_ID != null) {
                    wikiData.setBaikeId(contentCard_ID.isEmpty() ? 0 : Integer.valueOf(contentCard_ID));
                }
            }
            AppLogUtil.logVerbose(TAG, contentCard_ID + " " + game_ID + " " + contentCard_Name + " " + game_Name);
        } catch (Exception e) {
            AppLogUtil.logVerbose("JSE", e.toString());
        } finally {
            if (type == 1) {
                WebDialog.show(mActivity, url, callHandler, params, downloadTrack);
            } else {
                WikiWebActivity.jump(mActivity, false, url, callHandler, params, downloadTrack);
            }
        }
    }

    /***
     * 打开抖音登录
     */
    @JavascriptInterface
    public void openTikTok(Object json) {
        // Stores the result handler, then starts authorization with the user_info and fans.check
        // scopes. The result returns through tikTokResult.
        JSONObject jsonObject = transJson(json);
        try {
            tikTokResultClack = jsonObject.optString("tiktokCallback", "");
            if (mActivity != null) {
                TikTokOpenApi openApi = TikTokApiFactory.create(mActivity);
                Authorization.Request request = new Authorization.Request();
                request.scope = "user_info,fans.check";
                request.callerLocalEntry = tiktokResultActivity;
                openApi.authorize(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call replaces the handler used by notifyRemoveRoom.
     */
    @JavascriptInterface
    public void observeNimRemoveRoom(Object json) {
        JSONObject object = transJson(json);
        if (object == null) return;
        removeRoomCallBack = object.optString("callHandler");
    }

    /**
     * Each call replaces the handler used by selectWelfareHomeTab.
     */
    @JavascriptInterface
    public void observeSelectWelfareTab(Object json) {
        JSONObject object = transJson(json);
        if (object == null) return;
        selectWelfareCallBack = object.optString("callHandler");
    }

    /**
     * Does nothing without selectTab, or when TabFragmentManager has no fragment for that tab.
     */
    @JavascriptInterface
    public void selectHomeNavigator(Object json) {
        JSONObject object = transJson(json);
        if (object == null) return;
        int tabType = object.optInt("selectTab", -1);
        if (tabType == -1) return;
        int tabSubType = object.optInt("selectSubTab", -1);
        int histroyTabType = object.optInt("communityId", 0);
        Fragment fragment = TabFragmentManager.getInstance().peekFragment(tabType);
        if (fragment == null) return;
        Class<? extends Fragment> clz = fragment.getClass();
        // && binds tighter than ||, so a CommunityMainFragment routes whatever selectSubTab is,
        // while a FocusActivityFragment needs a selectSubTab. communityId, default 0, is passed as
        // the history tab.
        if (tabSubType != -1 && clz == FocusActivityFragment.class || clz == CommunityMainFragment.class)
            DeepLinkRouter.openCommunityTab(tabSubType, histroyTabType);

    }

    /**
     * Maps a game id to its page handler, the latest handler per game winning, and creates one
     * receiver shared by all games. Calls without a game id or handler register nothing.
     */
    private void registerBroadcast(int gameId, String callHandler) {
        if (gameId == 0 || StringUtils.isEmpty(callHandler))
            return;

        if (mDownloadGameMap == null)
            mDownloadGameMap = new HashMap<>();

        mDownloadGameMap.put(gameId, callHandler);

        // Created once per bridge. Broadcasts for games not in the map are ignored, and mapped
        // ones are reported with the package check always on.
        if (mDownloadBroadcastReceiver == null) {
            mDownloadBroadcastReceiver = new DownloadBroadcastReceiver(mActivity) {
                @Override
                public void onReceiveDownloader(DownloadEntity downloadTask) {
                    AppLogUtil.logVerbose(TAG, " onReceiveDownloader downloadTask = " + downloadTask.toString());
                    if (mDownloadGameMap.containsKey(downloadTask.getGameId()))
                        callGameDownStatus(downloadTask.getGameId(), downloadTask.getPackageName(), downloadTask, true);
                }

                @Override
                public void onReceiveDeleteTask(int gameId, String packageName) {
                }
            };

            // unregister() is the only place the receiver is released.
            mDownloadBroadcastReceiver.registerReceiver();
        }
    }

    /**
     * Broadcast receiver created by registerBroadcast; null until a game is registered.
     */
    protected DownloadBroadcastReceiver mDownloadBroadcastReceiver;
    /**
     * Game id to page handler for download status; null until the first registration.
     */
    protected HashMap<Integer, String> mDownloadGameMap;

    /**
     * Turns a DownloadEntity into the page's codes and sends {status, gameId, progress} to the
     * game's handler: 5 installed, 4 downloaded with a valid file (progress 100), 2 downloading
     * (entity 1 or 6), 3 paused (entity 7), 1 otherwise or with no entity. Games without a handler
     * are skipped.
     */
    private void callGameDownStatus(int gameId, String packageName, DownloadEntity downloadTask, boolean isCheckPackage) {
        if (mDownloadGameMap == null) return;
        if (!mDownloadGameMap.containsKey(gameId)) return;
        String gameDownStatusCallHandler = mDownloadGameMap.get(gameId);
        if (StringUtils.isNotEmpty(gameDownStatusCallHandler)) {
            // Starts at 5, so both a detected package and entity status 3 report as installed.
            int status = 5;//已安装
            long progress = 0;
            boolean isInstalled = StringUtils.isNotEmpty(packageName) && isCheckPackage
                    && DownloadEntityManager.isApkInstalled(BTApp.getContext(), packageName);
            if (!(isInstalled)) {
                if (downloadTask != null) {
                    if (downloadTask.getTotal() != 0) {
                        // Integer percentage: an offset of 512 out of a total of 2048 gives 25. A
                        // zero total leaves 0.
                        progress = downloadTask.getOffset() * 100 / downloadTask.getTotal();
                    }
                    if (downloadTask.getStatus() != 3) {
                        if (downloadTask.getStatus() == 2 && FileSystemUtils.isFileValid(downloadTask.getPath())) {
                            status = 4;//已下载
                            progress = 100;
                        } else if (downloadTask.getStatus() == 1 || downloadTask.getStatus() == 6) {
                            status = 2;//下载中
                        } else if (downloadTask.getStatus() == 7) {
                            status = 3;//已暂停
                        } else {
                            status = 1;//未下载
                        }
                    }
                } else {
                    status = 1;//未下载
                }
            }
            Object[] jsonData = new Object[1];
            JSONObject data = new JSONObject();
            try {
                data.put("status", status);
                data.put("gameId", gameId);
                data.put("progress", progress);
                jsonData[0] = data;
                AppLogUtil.logVerbose(TAG, " callGameDownStatus object = " + data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mDWebView.callHandler(gameDownStatusCallHandler, jsonData, null);
        }
    }

    /**
     * Sends shareResult to the stored share handler and clears it, so only the first result after
     * a share request reaches the page.
     */
    @Subscriber(tag = "h5_weixin_share_result", mode = ThreadMode.MAIN)
    private void h5WeixinShareResult(boolean isSuccess) {
        if (!TextUtils.isEmpty(h5WeiXinShareMethod)) {
            Object[] params = new Object[1];
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shareResult", isSuccess);
                params[0] = jsonObject;
                mDWebView.callHandler(h5WeiXinShareMethod, params, null);
                h5WeiXinShareMethod = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the page handler on every select_home_tab_welfare event; the payload is ignored.
     */
    @Subscriber(tag = "select_home_tab_welfare", mode = ThreadMode.MAIN)
    private void selectWelfareHomeTab(String s) {
        if (StringUtils.isNotEmpty(selectWelfareCallBack))
            onCall(selectWelfareCallBack);
    }

    /**
     * A null UserData is ignored. Otherwise the pending redirect handler runs once and is cleared.
     */
    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private void loginSuccess(UserData userData) {

        if (userData != null) {
            if (!TextUtils.isEmpty(callMethod)) {
                mDWebView.callHandler(callMethod, null, null);
                callMethod = "";
            }

        }
    }

    /**
     * Gets the ViewModel from a provider scoped to the host activity, so every bridge on one
     * AppCompatActivity shares a single WebViewVM. A host that is not an AppCompatActivity fails
     * the cast.
     */
    private WebViewVM getWebViewVM() {
        if (mWebViewVM == null) {
            synchronized (this) {
                if (mWebViewVM == null)
                    mWebViewVM = new ViewModelProvider((AppCompatActivity) mActivity).get(WebViewVM.class);
            }
        }
        return mWebViewVM;
    }

    /***
     * 修改实名
     */
    @Subscriber(tag = "change_realname", mode = ThreadMode.MAIN)
    private void buymhfgdhfgdoneyc123ardsucc(String key) {
        // Runs the jumpauthid handler once on change_realname, then clears it.
        if (!TextUtils.isEmpty(realnamecall)) {
            mDWebView.callHandler(realnamecall, null, null);
            realnamecall = "";
        }
    }

    /***
     * 修改手机号
     */
    @Subscriber(tag = "change_phone", mode = ThreadMode.MAIN)
    private void buymoneyc123ardsucc(String key) {
        // Runs the phonemanager handler once on change_phone, then clears it.
        if (!TextUtils.isEmpty(bindphone)) {
            mDWebView.callHandler(bindphone, null, null);
            bindphone = "";
        }
    }

    /**
     * Runs gmsqk once on buymoneycardsucc, then clears it.
     */
    @Subscriber(tag = "buymoneycardsucc", mode = ThreadMode.MAIN)
    private void buymoneycardsucc(String key) {
        if (!TextUtils.isEmpty(gmsqk)) {
            mDWebView.callHandler(gmsqk, null, null);
            gmsqk = "";
        }
    }

    /**
     * 专题页结束后回调h5
     */
    @Subscriber(tag = "gamecollecttopicfinish", mode = ThreadMode.MAIN)
    private void gamecollecttopicfinish(String key) {
        // Runs the special-page handler once, then clears it.
        if (!TextUtils.isEmpty(zty_method)) {
            mDWebView.callHandler(zty_method, null, null);
            zty_method = "";
        }
    }


    /**
     * Runs the rechargeact handler once on ttb_recharge_change, then clears it.
     */
    @Subscriber(tag = "ttb_recharge_change", mode = ThreadMode.MAIN)
    private void ttb_recharge_change(String key) {
        if (!TextUtils.isEmpty(bbt_change_jshandl)) {
            mDWebView.callHandler(bbt_change_jshandl, null, null);
            bbt_change_jshandl = "";
        }
    }


    /**
     * Stores tab in the shared GlobalData.welfareTab; a missing tab stores 0.
     */
    @JavascriptInterface
    public void setWelfarePager(Object json) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject != null) {
            GlobalData.welfareTab = jsonObject.optInt("tab");
        }
    }

    /**
     * 设置h5监测页面的生命周期方法名
     *
     * @param json
     */
    @JavascriptInterface
    public void setObserveLifecycle(Object json) {
        // Replaces the handler fired by reload_welfare_center. An unparsable argument leaves the
        // old one.
        JSONObject jsonObject = transJson(json);
        try {
            welfareCenterCallBack = jsonObject.optString("callback", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires on every event without clearing, so the page hears each reload.
     */
    @Subscriber(tag = "reload_welfare_center", mode = ThreadMode.MAIN)
    private void reloadWelfareCenter(String data) {
        if (!TextUtils.isEmpty(welfareCenterCallBack)) {
            mDWebView.callHandler(welfareCenterCallBack, null, null);
        }
    }

    /**
     * Fires on every welfare_pager_onpause event without clearing.
     */
    @Subscriber(tag = "welfare_pager_onpause", mode = ThreadMode.MAIN)
    private void wefaleOnPauseToJs(String data) {
        if (!TextUtils.isEmpty(welfareOnPauseCallBack)) {
            mDWebView.callHandler(welfareOnPauseCallBack, null, null);
        }
    }

    /**
     * Fires on every welfare_pager_onresume event without clearing.
     */
    @Subscriber(tag = "welfare_pager_onresume", mode = ThreadMode.MAIN)
    private void wefaleOnResumeToJs(String data) {
        if (!TextUtils.isEmpty(welfareOnResumeCallBack)) {
            mDWebView.callHandler(welfareOnResumeCallBack, null, null);
        }
    }

    /**
     * Fires on every reload_focus_game event without clearing.
     */
    @Subscriber(tag = "reload_focus_game", mode = ThreadMode.MAIN)
    private void reloadFocusGame(String data) {
        if (!TextUtils.isEmpty(focusGameCallBack)) {
            mDWebView.callHandler(focusGameCallBack, null, null);
        }
    }

    /**
     * 设置focus观察生命周期
     *
     * @param json
     */
    @JavascriptInterface
    public void setFocusGameObserveLifecycle(Object json) {
        // Replaces the handler fired by reload_focus_game. An unparsable argument leaves the old
        // one.
        JSONObject jsonObject = transJson(json);
        try {
            focusGameCallBack = jsonObject.optString("callback", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始下载
     */
    private void postStartDownload(DownloadEntity downloadTask) {
        // Makes sure downloadTrack exists and stamps it with the stored page URL. It then starts
        // the task through DirectDownloadHandler and reports the start click with
        // GlobalData.appSource.
        if (downloadTrack == null) {
            downloadTrack = createDownloadTrack(null, "postStartDownload", "postStartDownload");
        }
        downloadTrack.withH5Url(url);
        new DirectDownloadHandler(mActivity, downloadTrack).process(downloadTask);
        GGSMD.reportStartDownloadClick(downloadTask, GlobalData.appSource);
    }

    /**
     * Read by the host to decide whether back navigation is blocked.
     */
    public boolean isPrevent() {
        return mIsPrevent;
    }

    /**
     * Called by the host. After updating the flag, it calls the handler stored by preventPageBack
     * once and clears it.
     */
    public void setIsPrevent(boolean isPrevent) {
        mIsPrevent = isPrevent;
        if (!TextUtils.isEmpty(isPreventCallHandler)) {
            mDWebView.callHandler(isPreventCallHandler, null, null);
            isPreventCallHandler = "";
        }
    }

    // 从H5那里传递的下载埋点追加进来
    private void downloadTrackAppendInfo(JSONObject trackData, String source, String name) {
        // Without page data nothing changes, and without an existing track one is built from the
        // page data. Otherwise only non-empty name, id and type replace the track's values.
        if (trackData == null) return;
        if (downloadTrack == null) {
            downloadTrack = createDownloadTrack(trackData, source, name);
            return;
        }

        String name2 = trackData.optString("load_source_2_name");
        if (!TextUtils.isEmpty(name2)) downloadTrack.withName(name2);

        String id = trackData.optString("load_source_2_id");
        if (!TextUtils.isEmpty(id)) downloadTrack.withId(id);

        String type = trackData.optString("load_source_2_type");
        if (!TextUtils.isEmpty(type)) downloadTrack.withType(type);

        // -1 marks a missing load_source_3, so an explicit 0 still replaces the index.
        int index = trackData.optInt("load_source_3", -1);
        if (index != -1) downloadTrack.withIndex(index);

        // Always overwritten; a missing key sets false.
        boolean automaticOrNot = trackData.optBoolean("automatic_download_or_not");
        downloadTrack.withAutomaticOrNot(automaticOrNot);

        String automaticSource = trackData.optString("automatic_download_source");
        if (!TextUtils.isEmpty(automaticSource)) {
            downloadTrack.withAutomaticSource(automaticSource);
        }
    }

    /**
     * 根据h5传入的埋点参数创建下载埋点
     */
    private TrackData createDownloadTrack(JSONObject trackData, String pos, String pos2) {
        // With no page data, the track gets the fixed H5 page source, pos and pos2. Otherwise
        // every load_source field is copied, missing strings as empty and load_source_3 as 0. Both
        // paths stamp the stored page URL.
        TrackData trackData2;

        if (trackData == null) {
            trackData2 = TrackData.create("H5页面", pos).withName(pos2).withH5Url(url);
        } else {
            String load_source_1 = trackData.optString("load_source_1");
            String load_source_2 = trackData.optString("load_source_2");
            String load_source_2_name = trackData.optString("load_source_2_name");
            String load_source_2_id = trackData.optString("load_source_2_id");
            int load_source_3 = trackData.optInt("load_source_3"); // 默认为0，数字第一位 从1开始，不传默认0
            boolean automatic_download_or_not = trackData.optBoolean("automatic_download_or_not");//用户手动点击，值为 False用户手动，预加载则根据。
            String automatic_download_source = trackData.optString("automatic_download_source");//用户手动安装or 预加载的来源
            trackData2 = TrackData.create(load_source_1, load_source_2)
                    .withName(load_source_2_name)
                    .withId(load_source_2_id)
                    .withIndex(load_source_3)
                    .withAutomaticOrNot(automatic_download_or_not)
                    .withAutomaticSource(automatic_download_source)
                    .withH5Url(url);
        }

        return trackData2;
    }

    /**
     * Sends enterRoomResult to the enter_room handler and clears it.
     */
    private void enterRoomResult(int result) {
        if (!TextUtils.isEmpty(enterRoomHandle)) {
            Object[] params = new Object[1];
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("enterRoomResult", result);
                params[0] = jsonObject;
                mDWebView.callHandler(enterRoomHandle, params, null);
                enterRoomHandle = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Merges the page parameters with the base collect parameters and passes the resulting string
     * to CollectBuriedPointManager with no first argument.
     */
    private void postPlatformPoint(String params) {
        String baseCollectBean = BaseCollectBean.Companion.getPostWithBaseParams(params);
        CollectBuriedPointManager.INSTANCE.collectBuriedPoint(null, baseCollectBean);
    }

    /**
     * Calls a page handler with no arguments and ignores any reply.
     */
    public void onCall(String method) {
        mDWebView.callHandler(method, null, null);
    }

    /**
     * Host hook for the counts sent by setUploadImgParams: type 0 goes to setMaxLoadImgSize, type
     * 1 to uploadImgSuccessSize.
     */
    public interface UploadImgListen {
        /**
         * @param maxImgCount 最大图片张数
         */
        void setMaxLoadImgSize(int maxImgCount);

        /**
         * @param currentImgCount 当前图片张数
         */
        void uploadImgSuccessSize(int currentImgCount);
    }

    /**
     * Reflects whichever writer ran last, openImgMask or setOpenImgMask.
     */
    public boolean isOpenImgMask() {
        return mOpenImgMask;
    }

    /**
     * Sends the user's share choice to the stored handler once and clears it; without a handler,
     * the choice is dropped.
     */
    private void shareTypeResult(int type) {
        if (!TextUtils.isEmpty(shareTypeShareMethod)) {
            Object[] params = new Object[1];
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shareType", type);
                params[0] = jsonObject;
                mDWebView.callHandler(shareTypeShareMethod, params, null);
                shareTypeShareMethod = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Host-side update of the mask flag. It also calls the handler stored by openImgMask once.
     */
    public void setOpenImgMask(boolean isOpen) {
        mOpenImgMask = isOpen;
        if (!TextUtils.isEmpty(openImgMaskCallMethod)) {
            mDWebView.callHandler(openImgMaskCallMethod, null, null);
            openImgMaskCallMethod = "";
        }
    }

    /**
     * Sets the flag from the page directly and stores the handler that setOpenImgMask later calls.
     */
    @JavascriptInterface
    public void openImgMask(Object obj) {
        JSONObject jsonObject = transJson(obj);
        if (jsonObject != null) {
            mOpenImgMask = jsonObject.optBoolean("isOpen");
            openImgMaskCallMethod = jsonObject.optString("callHandler");
        }
    }

    /**
     * enable defaults to true and is posted as a Boolean on web_scroll_status.
     */
    @JavascriptInterface
    public void updateScrollStatus(Object obj) {
        try {
            JSONObject jsonObject = transJson(obj);
            boolean enable = jsonObject.optBoolean("enable", true);
            EventBus.getDefault().post(enable, "web_scroll_status");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the scroll listener with a weak reference, so it does not keep the listener alive.
     */
    public void setWebOnScroll(WebOnScroll webOnScroll) {
        webReference = new WeakReference<>(webOnScroll);
    }

    /**
     * The WebOnScroll listener runs on the bridge thread, while the full-screen callback is
     * posted. A missing scrollY reports 0.
     */
    @JavascriptInterface
    public void scrollWeb(Object object) {
        try {
            JSONObject jsonObject = transJson(object);
            int scrollY = jsonObject.optInt("scrollY");
            if (webReference != null && webReference.get() != null) {
                webReference.get().onScroll(scrollY);
            }
            if (webTotalScrollYCallBack != null) {
                TaskUtils.instance.post2(() -> webTotalScrollYCallBack.scrollY(scrollY));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the handler for fullScreenStyleCallBack and passes the colour and icon to the
     * full-screen listener, if one is set.
     */
    @JavascriptInterface
    public void setFullScreenStyle(Object object) {
        JSONObject jsonObject = transJson(object);
        if (jsonObject != null) {
            String color = jsonObject.optString("bgColor");
            String icon = jsonObject.optString("icon");
            fullScreenStyleCallHandler = jsonObject.optString("callHandler");
            if (webTotalScrollYCallBack != null) {
                TaskUtils.instance.post2(() -> webTotalScrollYCallBack.setStyle(color, icon));
            }
        }
    }

    /**
     * The host calls this after applying the style; the page handler is called once and cleared.
     */
    public void fullScreenStyleCallBack() {
        if (StringUtils.isNotEmpty(fullScreenStyleCallHandler)) {
            onCall(fullScreenStyleCallHandler);
            fullScreenStyleCallHandler = "";
        }
    }

    /**
     * Set by the host to receive scroll offsets and full-screen style calls.
     */
    public void setWebTotalScrollYCallBack(FullScreenCallBack fullScreenCallBack) {
        this.webTotalScrollYCallBack = fullScreenCallBack;
    }

    /**
     * Stored as a weak reference, so getTitleBarHeight falls back to 0 once the listener is gone.
     */
    public void setTitleBarListener(TitleBarHeightListen titleBarListener) {
        wbTitleBarListener = new WeakReference<>(titleBarListener);
    }

    /**
     * Without this listener, setLeftTittleStyle has no effect.
     */
    public void setTitleStyleListen(TitleStyleListen titleStyleListen) {
        mTitleStyleListen = titleStyleListen;
    }

    /**
     * Lets the host take over closeWebView.
     */
    public void setCloseWeb(CloseWeb closeWeb) {
        mCloseWeb = closeWeb;
    }

    /**
     * Must be called when the host is done with the bridge. It leaves EventBus and releases the
     * download receiver; errors from unregistering the receiver are swallowed.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        try {
            if (mDownloadBroadcastReceiver != null)
                mDownloadBroadcastReceiver.unregisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts any object whose toString is JSON object text. Returns null for null input or for
     * text that does not parse, logging the error. Callers either check for null or rely on their
     * own catch.
     */
    public JSONObject transJson(Object json) {
        if (json == null)
            return null;
        JSONObject jsonObject = null;
        String jsonObj = json.toString();
        try {
            jsonObject = new JSONObject(jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the code to the page on every tiktok_result_callback event; the handler is kept.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "tiktok_result_callback")
    private void tikTokResult(String code) {
        AppLogUtil.logVerbose(TAG, "抖音回调");
        if (!TextUtils.isEmpty(tikTokResultClack)) {
            mDWebView.callHandler(tikTokResultClack, new Object[]{code}, null);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "Empty")
    private void abc(EmptyBean emptyBean) {
    }

    /**
     * Sets the flag read by isPrevent and stores the handler that setIsPrevent fires. isPrevent
     * defaults to false.
     */
    @JavascriptInterface
    public void preventPageBack(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            mIsPrevent = jsonObject.optBoolean("isPrevent", false);
            isPreventCallHandler = jsonObject.optString("callHandler", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a logged-in user triggers a refresh; the argument is ignored.
     */
    @JavascriptInterface
    public void requestUserData(Object json) {
        if (AppSessionHelper.isLoggedIn()) {
            UserManager.Companion.getInstance().requestUserData();
        }
    }

    /**
     * Replaces the handler fired on welfare_pager_onresume.
     */
    @JavascriptInterface
    public void setWelfareOnResumeCallback(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            welfareOnResumeCallBack = jsonObject.optString("callback", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the handler fired on welfare_pager_onpause.
     */
    @JavascriptInterface
    public void setWelfareOnPauseCallback(Object json) {
        JSONObject jsonObject = transJson(json);
        try {
            welfareOnPauseCallBack = jsonObject.optString("callback", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Until this is set, setUploadImgParams does nothing.
     */
    public void setUploadImgListen(UploadImgListen uploadImgListen) {
         mUploadImgListen = uploadImgListen;
    }

    /**
     * Until this is set, showNewGiftPop does nothing.
     */
    public void setNewGiftPopListen(NewGiftPopListen newGiftPopListen) {
        mNewGiftPopListen = newGiftPopListen;
    }

    /**
     * Changes what getWebViewType reports to the page.
     */
    public void setFullWebView(boolean fullWebView) {
        this.fullWebView = fullWebView;
    }

    /**
     * Without a NewGiftPopListen nothing happens. When the ball is shown and bubbleImg is
     * non-empty, the image URL also goes out on home_new_person_bubble.
     */
    @JavascriptInterface
    public void showNewGiftPop(Object json) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject == null)
            return;
        if (mNewGiftPopListen != null) {
            boolean showBall = jsonObject.optBoolean("showFloatingBall");
            String imgUrl = jsonObject.optString("bubbleImg");
            TaskUtils.instance.post2(() -> {
                mNewGiftPopListen.showPop(showBall);
                if (showBall && StringUtils.isNotEmpty(imgUrl))
                    EventBus.getDefault().post(imgUrl, "home_new_person_bubble");
            });
        }
    }

    /**
     * Both targets get tracking built from download_track.
     */
    @JavascriptInterface
    public void openWebView(Object json) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject != null) {
            String url = jsonObject.optString("url");
            String logPos = "openWebView";
            TrackData trackData = createDownloadTrack(jsonObject.optJSONObject("download_track"), logPos, logPos);
            // URLs starting with this prefix open CommunityDetailActivity; all others open
            // WebActivity.
            String communityHeard = "https://share.app.example/game/community/post/detail/";
            if (url.startsWith(communityHeard)) {
                CommunityDetailActivity.Companion.start(mActivity, url, trackData, null, -1);
            } else {
                WebActivity.jump(mActivity, url, trackData);
            }
        }
    }

    /**
     * A missing imageList makes getJSONArray throw into the catch. Non-string and empty entries
     * are dropped, nothing opens when none remain, and position is passed unchanged. A non-empty
     * jsonCommunityParams is parsed with Gson into a CommunitySourceType.
     */
    @JavascriptInterface
    public void launchImageReader(Object json) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject == null) return;
        try {
            int position = jsonObject.optInt("position");
            JSONArray imageArray = jsonObject.getJSONArray("imageList");
            String jsonCommunityParams = jsonObject.optString("jsonCommunityParams");
            List<String> imageList = new ArrayList<>();

            for (int index = 0; index < imageArray.length(); index++) {
                Object object = imageArray.get(index);
                if (object instanceof String && !TextUtils.isEmpty((String) object)) {
                    imageList.add((String) object);
                }
            }

            if (imageList.size() > 0) {
                if (jsonCommunityParams != null && jsonCommunityParams.length() > 0) {
                    CommunitySourceType typeParams = GsonUtils.Companion
                            .fromJson(jsonCommunityParams, CommunitySourceType.class);
                    ImageReaderActivity.launchImagerReader(mActivity, position, imageList, typeParams, null);
                } else {
                    ImageReaderActivity.launchImagerReader(mActivity, position, imageList, null, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call replaces the handler used by notifyArticleChanged.
     */
    @JavascriptInterface
    public void observeArticleChange(Object json) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject == null) return;
        articleChangedCallback = jsonObject.optString("callHandler");

    }

    /**
     * Needs a login session and a non-empty handler. The observer is bound to the host activity's
     * lifecycle and sends each latest contact's id as tid.
     */
    @JavascriptInterface
    public void observeNimNewSession(Object json) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject == null) return;
        TaskUtils.instance.post2(() -> {
            String callHandler = jsonObject.optString("callHandler");
            if (StringUtils.isNotEmpty(callHandler) && AppSessionHelper.hasLoginSession()) {
                // At most one observer per bridge, so a later call with a different handler name
                // is ignored and the first name stays in use.
                if (mObserverRecentContact != null) return;
                mObserverRecentContact = latestContact -> {
                    JSONObject callJson = new JSONObject();
                    try {
                        callJson.put("tid", latestContact.getContactId());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                    mDWebView.callHandler(callHandler, new Object[]{callJson});
                };
                GroupSessionManager.Companion.getInstance().getLatestContactLiveData().observe((AppCompatActivity) mActivity, mObserverRecentContact);
            }
        });

    }

    /**
     * Messages from PackageUtils.openApk are shown as toasts. An empty packageName does nothing.
     */
    @JavascriptInterface
    public void openApkByPackageName(Object json) {
        JSONObject jsonObject = transJson(json);
        AppLogUtil.logVerbose(TAG, "json = " + jsonObject.toString());
        String packageName = jsonObject.optString("packageName");
        if (StringUtils.isNotEmpty(packageName)) {
            TaskUtils.instance.post2(() -> PackageUtils.openApk(packageName, message -> {
                ToastUtil.showMessageOnApp(message);
                return null;
            }));
        }
    }

    /**
     * The tid string is sent wrapped in a JSON object to the handler from observeNimRemoveRoom.
     */
    @Subscriber(tag = "notify_remove_room", mode = ThreadMode.MAIN)
    private void notifyRemoveRoom(String tid) {
        if (TextUtils.isEmpty(removeRoomCallBack)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDWebView.callHandler(removeRoomCallBack, new Object[]{jsonObject}, null);
    }

    /**
     * A null payload or a missing handler is ignored; otherwise the object is passed through
     * unchanged.
     */
    @Subscriber(tag = "notify_article_changed", mode = ThreadMode.MAIN)
    private void notifyArticleChanged(JSONObject jsonObject) {
        if (TextUtils.isEmpty(articleChangedCallback) || jsonObject == null) return;
        mDWebView.callHandler(articleChangedCallback, new Object[]{jsonObject}, null);
    }

    /**
     * The payload string is passed through unchanged to the handler stored by callShareDialog.
     */
    @Subscriber(tag = "refresh_community_detail_page", mode = ThreadMode.MAIN)
    private void notifyCommunityDetailPage(String json) {
        AppLogUtil.logVerbose(TAG, "notifyCommunityDetailPage =" + communityDetailRefreshCallback);
        if (TextUtils.isEmpty(communityDetailRefreshCallback)) return;
        mDWebView.callHandler(communityDetailRefreshCallback, new Object[]{json}, null);
    }

    /**
     * type defaults to 0 and is posted as an Integer on switch_circle_tab.
     */
    @JavascriptInterface
    public void switchGamerCircleTab(Object o) {
        JSONObject jsonObject = transJson(o);
        if (jsonObject == null) return;
        int type = jsonObject.optInt("type");
        EventBus.getDefault().post(type, "switch_circle_tab");
    }

    /**
     * Passes the page's url field to PayWeChatActivity.
     */
    @JavascriptInterface
    public void wechatPay(Object o) {
        JSONObject jsonObject = transJson(o);
        if (jsonObject == null) return;
        String url = jsonObject.optString("url");
        PayWeChatActivity.Companion.jump(mActivity, url, "");
    }

    /**
     * type 1 mutes and any other value unmutes. An empty replyId is ignored, and the host must be
     * an AppCompatActivity.
     */
    @JavascriptInterface
    public void setReplierMuteStatus(Object json) {
        JSONObject jsonObject = transJson(json);
        if (jsonObject == null) {
            return;
        }
        String replyId = jsonObject.optString("replyId");
        if (TextUtils.isEmpty(replyId)) {
            return;
        }
        boolean isMuted = jsonObject.optInt("type") == 1;
        CommunityMuteHelper.updateMuteState((AppCompatActivity) mActivity, replyId, isMuted);
    }

    /**
     * Host hook that replaces closeWebView's default of going back or finishing the activity.
     */
    public interface CloseWeb {
        void close();
    }
}
