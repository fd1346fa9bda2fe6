/*
 * Holds the state and helpers a wiki web page needs: it configures a WebView and its chrome
 * client, keeps the content card and game ids parsed from page parameters, and sends tracking
 * events. A page's file input goes from onShowFileChooser, which stores the WebView callback in a
 * static field and picks a media type, through openMediaPicker. It ends with either the picked
 * file's Uri or a null cancel from resetFileChooser. Link parameters go from parseAndRoute through
 * routeByGameId or routeByDalsalorGameId to openEncyclopedia, which stores an id only for the
 * detail type. Share status, URL identification and intercept lists arrive through LiveData
 * observed on the activity. releaseWebView destroys the WebView, so no call using that WebView
 * should follow it.
 */
package com.dalsalor.yiyuan.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiDetailPostBean;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.wiki.InterceptModel;
import com.dalsalor.yiyuan.bean.wiki.UriIdentify;
import com.dalsalor.yiyuan.bean.wiki.UriIdentifyResult;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.personal.viewmodel.UriIdentifyVM;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.main.web.WikiWebActivity;
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.dalsalor.yiyuan.utils.PictureUtils;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.dalsalor.yiyuan.utils.StatusBarUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.mime.AcceptTypeParser;
import app.util3.GlideEngine;
import app.util3.ToastUtil;

import org.json.JSONObject;

/**
 * {@link com.dalsalor.yiyuan.main.web.WikiWebActivity} 共用逻辑：
 * 1、统一处理 WebView 配置（页面进度、标题、文件选择等）。
 * 2、管理分享按钮显示及 gameId、contentCardId 等字段处理。
 * 3、百科链接识别、拦截及跳转处理。
 **/
public class WikiBaseLogic {

    /**
     * Set by parseAndRoute from contentcard_name and contentcard_id in the page parameters. The
     * tracking methods and loadShareStatus read them, so they stay empty until a page supplies
     * them.
     */
    public String  contentCardName = "";
    public String  contentCardId = "";
    /**
     * Replaced by parseAndRoute only when the parameters contain game_ID. Starts as "0".
     */
    public  String  gameId = "0";
    /**
     * File chooser media type: 2 is video, 3 is all media, and anything else is images.
     * onShowFileChooser overwrites it from the page's first accept type and keeps the old value
     * when there is none.
     */
    public int selectType = 1;

    /**
     * Set true when URL identification reports a failure message through onGameSelected.
     */
    public boolean launched = false;
    /**
     * These are static, so the pending callbacks are shared by every instance. Only one file
     * request can be outstanding, and a new one replaces the stored callback.
     */
    public static ValueCallback<Uri[]> filePathCallback;
    public static ValueCallback<Uri> fileCallback;
    public UriIdentify uriIdentify; // 保存 uri 识别结果

    /**
     * Non-null only while a fade-out started by setVisibilityAnimated is running.
     */
    public ObjectAnimator fadeAnimator;
    /**
     * Page type codes compared against the type parameter: "2" is detail and "1" is list.
     * defaultTab is the tab value passed when jumpToDetailIfHomePage opens the default page.
     */
    public static String detailPageType = "2";
    public static String listPageType = "1";
    public static String defaultTab = "0";
    public ShareInfoResult shareInfo ;

    /**
     * Replaced by each intercept result; null until one arrives.
     */
    public ArrayList<String> dataList = null;

    /**
     * @des  返回默认外链或者给定的 URL，确保不为空。
     * @param url
     * @return
     */
    public String nonEmptyOrDefault(String url) {
        // Whitespace-only input also falls back: " " gives the default URL, and " a.html " gives
        // "a.html".
        if (url == null) return AppUtils.getDefaultEncyclopediaUrl();
        String trim = url.trim();
        return trim.isEmpty() ? AppUtils.getDefaultEncyclopediaUrl() : trim;
    }

    /**
     * @des  判断类型是不是列表页或详情页类型
     * @param type1
     * @return
     */
    public boolean isListOrDetailType(String type1){
        // Exact match with no trim, so "2" passes but " 2" does not. null and "" return false.
        if (StringUtils.isNotEmpty(type1)&&(type1.equals(detailPageType)||type1.equals(listPageType))){
            return true;
        }else {
            return false;
        }
    }


    /**
     * 创建统一的埋点数据对象
     * @param event 事件名，如 "jumpHomePage"
     * @return 构建好的 TrackData
     */
    public final TrackData createTrackData(String event) {
        // Every event is tagged with the WikiWebActivity simple class name as its page.
        return TrackData.create(WikiWebActivity.class.getSimpleName(), event);
    }

    /**
     * 类型为详情页时，跳转默认百科链接并关闭当前页面。
     *
     * @param type
     * @param currentActivity
     * @return 是否已跳转
     */
    public boolean jumpToDetailIfHomePage(String type, WikiWebActivity currentActivity) {
        // 类型为空或不是详情页类型直接返回 false
        if (type == null || !type.trim().equals(detailPageType))
            return false;
        // Reached only when type trims to "2", so " 2 " also counts as the detail type.
        AppLogUtil.logInfo("---WikiBaseLogic---", "首个页面是详情页");
        // 构建埋点数据
        TrackData trackData = createTrackData("jumpHomePage");

        WikiWebActivity.jump(
                currentActivity,
                false,
                AppUtils.getDefaultEncyclopediaUrl(),
                defaultTab,
                "",
                trackData
        );

        // 关闭当前 Activity
        currentActivity.finish();

        // true tells the caller that a new page was started and this one is finishing.
        return true;
    }

    /**
     * 识别url结果回掉
     */
    private void setUriIdentify(UriIdentifyResult uriIdentify1) {
        // A null result keeps the previous uriIdentify. Otherwise its data replaces it, whatever
        // that holds.
        if (uriIdentify1 != null) {
            this.uriIdentify = uriIdentify1.getData();
        }
    }


    private void onGameSelected(AppCompatActivity currentActivity, String gameId1) {
        launched = true;
        ToastUtil.show(currentActivity, gameId1);
    }



    private void onInterceptResult(InterceptModel interceptModel) {
        // Both intercept handlers replace dataList with the model's list and log its message. This
        // one is bound to the activity lifecycle, while onInterceptLoaded is bound through
        // observeForever.
        this.dataList = interceptModel.getDataList();
        AppLogUtil.logInfo("---WikiBaseLogic---", interceptModel.getMessage());
    }
    private void onInterceptLoaded(InterceptModel model) {
        this.dataList = model.getDataList();
        AppLogUtil.logInfo("---WikiBaseLogic---", model.getMessage());

    }

    public void setupWebView(WebView mWebview, WebViewClient mJsClient,
                             @Nullable LinearLayout llNavTop, @Nullable TextView tvTitle,
                             int appType,
                              @NonNull Activity currentActivity) {

        // The caller's client handles page navigation. The chrome client built below handles
        // progress, titles and file inputs.
        mWebview.setWebViewClient(mJsClient);

        WebChromeClient chromeClient = new WebChromeClient()  {
            private final static String TAG = "---WikiBaseLogic---";

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                // Runs on every report of 100, which can happen more than once per page, and only
                // when appType is 0.
                if (newProgress == 100 ) {
                    if(appType==0) {
                        applyStatusBar(llNavTop, currentActivity);
                    }
                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (tvTitle != null) {
                    // Skips empty titles and the literal text "null", keeping the previous title.
                    if (!TextUtils.isEmpty(title) && !TextUtils.equals("null", title)) {
                        tvTitle.setText(title);
                    }
                }
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                // Only the first accept type is parsed. AcceptTypeParser's result becomes
                // selectType, which openMediaPicker maps as 2 to video and 3 to all media.
                if (fileChooserParams != null &&
                        fileChooserParams.getAcceptTypes() != null &&
                        fileChooserParams.getAcceptTypes().length > 0) {

                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    AppLogUtil.logDebug(TAG, " onShowFileChooser_ acceptType:" + acceptType);
                    selectType = AcceptTypeParser.parse(acceptType);
                }

                // acceptTypes 为空时也保存 callback
                WikiBaseLogic.filePathCallback = filePathCallback;
                openMediaPicker(selectType, currentActivity);
                // Returning true means the app takes over the request, so the stored callback must
                // later get a value or null. openMediaPicker and resetFileChooser supply it.
                return true;
            }


        };

        mWebview.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(mWebview, chromeClient);
        // Compatibility mode lets an HTTPS page load some HTTP content, as far as the platform
        // allows.
        mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);//调整到适合webview的大小
        mWebview.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebview.getSettings().setBuiltInZoomControls(true);//设置原始WebView对缩放的支持为可以
        mWebview.getSettings().setTextZoom(100);//文字缩放比例100%
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebview.getSettings().setSavePassword(true);
        mWebview.getSettings().setSaveFormData(true);
        mWebview.getSettings().setGeolocationEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.requestFocus();
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    }



    public void applyStatusBar(@Nullable LinearLayout llNavTop, @NonNull Activity currentActivity) {
        // 顶部导航栏可见时不处理，否则设置白色状态栏
        if (llNavTop != null && llNavTop.getVisibility()==View.VISIBLE)return;
        StatusBarUtils.setStatusBarColor(currentActivity,true, Color.parseColor("#FFFFFF"));
    }

    public void releaseWebView(@Nullable JsApi mJsApi, @NonNull WebView mWebview) {
        if (mJsApi != null) {
            // The JS bridge is unregistered before the WebView is torn down.
            mJsApi.unregister();
        }
        //释放内存
        ShareUtil.Companion.getInstance().dismissAppShareDialog();
        if (mWebview != null) {
            // The WebView is detached from its parent before destroy, because destroy expects a
            // WebView that is no longer in the view hierarchy.
            if (mWebview.getParent() != null) {
                ((ViewGroup) (mWebview.getParent())).removeView(mWebview);
            }
            mWebview.setFocusable(true);
            mWebview.removeAllViews();
            mWebview.clearHistory();
            mWebview.destroy();
        }
        if (fadeAnimator != null) {
            // cancel also runs the listener's onAnimationEnd, so a running fade still ends with
            // the image GONE.
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }
    public void setVisibilityAnimated(int visibility,ImageView iv) {
        // A VISIBLE request during a fade-out returns here, since the view still reports VISIBLE,
        // so the fade finishes and hides it.
        if (iv.getVisibility() == visibility) return;

        if (visibility == View.GONE) {
            // While a fade-out is running, repeated GONE requests are ignored. The animator is
            // cleared when it ends, so later fades can run again.
            if (fadeAnimator != null) return;
            // Fades alpha from 1 to 0 over 300 ms and sets GONE only when the animation ends.
            // Showing the view again restores its alpha.
            fadeAnimator = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0f);
            fadeAnimator.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animation) {}
                @Override
                public void onAnimationEnd(Animator animation) {
                    iv.setVisibility(View.GONE);
                    fadeAnimator = null;
                }
                @Override public void onAnimationCancel(Animator animation) {}
                @Override public void onAnimationRepeat(Animator animation) {}
            });
            fadeAnimator.setDuration(300);
            fadeAnimator.start();
        } else {
            // Any value other than GONE, INVISIBLE included, makes the view fully opaque and
            // VISIBLE.
            iv.setAlpha(1f);
            iv.setVisibility(View.VISIBLE);
        }
    }


    public void pauseWebView(@NonNull WebView webView) {
        // Forwarded to the WebView so it pauses and resumes along with the page.
        webView.onPause();
    }
    public void resumeWebView(@NonNull WebView webView) {
        webView.onResume();
    }

    public void observeUriIdentify(AppCompatActivity activity, String url, String type) {
        // Only list ("1") and detail ("2") types are identified. A new UriIdentifyVM is made per
        // call, so repeated calls add more observers.
        if (!isListOrDetailType(type)) return;

        UriIdentifyVM vm = new UriIdentifyVM();
        // LiveData 绑定 Activity 生命周期，自动管理注册/反注册
        vm.getData().observe(activity, this::setUriIdentify);
        // A failed identification hands its message to onGameSelected, which sets launched and toasts it.
        vm.getUriIdentifyData(url, msg -> onGameSelected(activity, msg));
        // Intercept results follow the activity lifecycle and update dataList through
        // onInterceptResult.
        vm.getInterceptLiveData().observe(activity, this::onInterceptResult);
        vm.getInterceptLink();
    }

    public void observeIntercept(UriIdentifyVM vm) {
        // observeForever ignores lifecycle, so this observer stays registered, and this object
        // stays reachable, until it is removed from the LiveData.
        vm.getInterceptLiveData().observeForever(this::onInterceptLoaded);
        vm.getInterceptLink();
    }
    public void loadShareStatus(ImageView iv_share, AppCompatActivity activity) {
        // A fresh LiveData per call. Its observer stores the result in shareInfo and shows the
        // share icon only when shareStatus is 1.
        MutableLiveData<ShareInfoResult> shareStatusLiveData = new MutableLiveData<>();

        shareStatusLiveData.observe(activity, result -> {
            if (result != null) {
                shareInfo = result;
                setShareVisibility(result.getShareStatus() == 1, iv_share);
            }
        });

        // Without a login session the icon is hidden, and share info is fetched again on the first
        // user data value, after which the observer removes itself. LiveData hands any value it
        // already holds to a new observer, so this can happen at once.
        if (!AppSessionHelper.hasLoginSession()) {
            UserManager.Companion.getInstance().getUserDataLiveData().observe(activity, new Observer<UserData>() {
                @Override
                public void onChanged(UserData userData) {
                    UserManager.Companion.getInstance().getUserDataLiveData().removeObserver(this);
                    ShareUtil.Companion.getInstance().getShareGroupInfo(contentCardId, 4, shareStatusLiveData);
                }
            });
            setShareVisibility(false, iv_share);
        }

        // This request runs in both cases, so a logged-out page may fetch twice.
        ShareUtil.Companion.getInstance().getShareGroupInfo(contentCardId, 4, shareStatusLiveData);
    }


    public void setShareVisibility(Boolean isShowShare, ImageView iv_share) {
        if (isShowShare) {
            iv_share.setVisibility(View.VISIBLE);
        } else {
            iv_share.setVisibility(View.GONE);
        }
    }


    /**
     * 处理百科链接跳转逻辑，支持 anjiugameId、game_ID、JavaScriptMethod 字段解析及异常兜底。
     *
     * @param type           目标类型
     * @param finalurl       最终跳转链接
     * @param JavaScriptMethod JSON格式参数
     */
    public void parseAndRoute(String finalurl, String type, String JavaScriptMethod) {
        // A null type or an empty URL routes nothing. The JSON is parsed before any field is read.
        if(type==null)return;
        if (StringUtils.isNotEmpty(finalurl)) {
            String trimmedType = type.trim();
            try {
                final JSONObject result = new JSONObject(JavaScriptMethod);

                // 采集內容ID和名稱
                if (JavaScriptMethod.contains("contentcard_id")) {
                    // Key presence is tested on the raw text, so a key name appearing anywhere in
                    // the string counts. optString then gives "" if it is not a real top-level
                    // key.
                    contentCardId = result.optString("contentcard_id");
                }
                if (JavaScriptMethod.contains("contentcard_name")) {
                    contentCardName = result.optString("contentcard_name");
                }

                // Routing matrix: game_ID in the JSON wins whenever present, e.g. {"game_ID":"12"}
                // routes "12" even if the URL also has anjiugameId. Otherwise anjiugameId from the
                // URL is used, and with neither, nothing is opened.
                if (!JavaScriptMethod.contains("game_ID") && !finalurl.contains("anjiugameId")) {
                    routeByDalsalorGameId(false, finalurl, trimmedType);
                } else if (JavaScriptMethod.contains("game_ID") && !finalurl.contains("anjiugameId")) {
                    gameId = result.optString("game_ID");
                    routeByGameId(gameId, finalurl, trimmedType);
                } else if (!JavaScriptMethod.contains("game_ID") && finalurl.contains("anjiugameId")) {
                    routeByDalsalorGameId(true, finalurl, trimmedType);
                } else {
                    gameId = result.optString("game_ID");
                    routeByGameId(gameId, finalurl, trimmedType);
                }

            } catch (Exception e) {
                // JSON 解析异常兜底逻辑
                AppLogUtil.logInfo("---WikiBaseLogic---", e.toString());
                // Parse failures land here. An empty or blank JSON string with anjiugameId in the
                // URL still routes by the URL id, while null or malformed JSON routes nothing.
                if (JavaScriptMethod != null && JavaScriptMethod.trim().isEmpty() && finalurl.contains("anjiugameId")) {
                    routeByDalsalorGameId(true, finalurl, trimmedType);
                } else {
                    routeByDalsalorGameId(false, finalurl, trimmedType);
                }
            }
        }
    }

    public final void routeByDalsalorGameId(boolean hasDalsalorId, String finalurl, String type) {
        if (hasDalsalorId) {
            // e.g. "...?anjiugameId=88&x=1" yields "88", which openEncyclopedia receives with the
            // type. A missing or blank value opens nothing, and with hasDalsalorId false nothing
            // happens at all.
            Map<String, ?> queryMap = StringUtils.parseQueryParams(finalurl);
            String anjiugameId = (String) queryMap.get("anjiugameId");
            if (anjiugameId != null && !anjiugameId.trim().isEmpty()) {
                openEncyclopedia(anjiugameId, type);
            }
        }
    }

    public final void routeByGameId(String gameId1, String finalurl, String type) {
        if (gameId1 != null && !gameId1.trim().isEmpty()) {
            openEncyclopedia(gameId1, type);
        } else {
            // With false that call does nothing, so a null or blank id ends without routing.
            routeByDalsalorGameId(false, finalurl, type); // 兜底处理
        }
    }


    public void openMediaPicker(int selectType1, Activity currentActivity) {
        // 1. 检查存储权限
        if (!FlavorsUtil.INSTANCE.ensureStorageOrPrompt(currentActivity, true)) {
            resetFileChooser();
            return;
        }
        // 2. 根据 selectType 选择媒体类型
        int chooserType = SelectMimeType.ofImage();
        // selectType 2 picks videos, 3 picks any media, and every other value picks images.
        if (selectType1 == 2) {
            chooserType = SelectMimeType.ofVideo();
        }
        else if (selectType1 == 3){
            chooserType = SelectMimeType.ofAll();
        }
        // 3. 用 PictureSelector 打开图库
        PictureSelector.create(currentActivity)
                .openGallery(chooserType)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.getInstance())
                .setMaxSelectNum(1)
                .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 先取真实路径
                        String path = result.get(0).getRealPath();

                        // 路径为空视为取消选择
                        if (StringUtils.isEmpty(path)) {
                        cancelFileChooser(WikiBaseLogic.this);
                            return;
                        }

                        File file = new File(path);

                        // The Uri[] callback is served first. Each callback is cleared after use
                        // so it answers once.
                        if (filePathCallback != null) {
                            Uri[] results = new Uri[] { Uri.fromFile(file) };
                            filePathCallback.onReceiveValue(results);
                            filePathCallback = null;
                        } else if (fileCallback != null) {
                            Uri uri1 = Uri.parse("file:///" + path);
                            fileCallback.onReceiveValue(uri1);
                            fileCallback = null;
                        }
                    }


                    @Override
                    public void onCancel() {
                        // Cancelling answers the pending WebView callback with null.
                        cancelFileChooser(WikiBaseLogic.this);
                    }
                });
    }

    public static void cancelFileChooser(WikiBaseLogic logic) {
      logic.resetFileChooser();
    }


    public final void resetFileChooser() {
        if (filePathCallback != null) {
            // Sending null reports a cancel, which ends the page's pending file request. At most
            // one stored callback is answered per call.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

/**
 * 列表页、详情页按位置上报百科点击埋点
 * **/
    public void trackShareClick(int position, String type1) {
        // Only list and detail pages report. Positions 1, 2 and 3 send the matching GGSMD event
        // with the card fields and NimManager's game id and name. Every position then goes to
        // trackCollectClick, where unknown positions count as 33.
        if (type1.equals(listPageType) ||type1.equals(detailPageType) ){
            if (position==1){
                GGSMD.trackBaikeContentView(contentCardId,contentCardName, NimManager.Companion.getInstance().getWikiPostData().getGameId(),NimManager.Companion.getInstance().getWikiPostData().getGameName());
            }else if (position==2){
                GGSMD.reportBaikeContentBackClick(contentCardId,contentCardName, NimManager.Companion.getInstance().getWikiPostData().getGameId(),NimManager.Companion.getInstance().getWikiPostData().getGameName());
            }else if (position==3){
                GGSMD.trackBaikeContentMoreClick(contentCardId,contentCardName, NimManager.Companion.getInstance().getWikiPostData().getGameId(),NimManager.Companion.getInstance().getWikiPostData().getGameName());
            }
            trackCollectClick(position);
        }
    }
    public static int getSelectType(WikiBaseLogic logTAG) {
        return logTAG.selectType;
    }
    /**
     * Returns the value just stored.
     */
    public static int setSelectType(WikiBaseLogic wikiBaseLogic1, int i) {
        wikiBaseLogic1.selectType = i;
        return wikiBaseLogic1.selectType;
    }
    public void openEncyclopedia(String type,String type1) {
        // The first parameter, type, carries the id to store. Only the detail type stores it
        // through AppUtils.setEncyclopediaId, so openEncyclopedia("88", "1") does nothing.
        if (isListOrDetailType(type1)&&type1!=null){
            if (type1.trim().equals(detailPageType)) {
                AppUtils.setEncyclopediaId(type);
            }
        }
    }



    /**
     * 按位置上报百科详情点击埋点：
     * 2 -> 34；3 -> 35；其他 -> 33
     */
    public final void trackCollectClick(int position) {
        int actionType;
        if (position == 1) {
            actionType = 33;
        } else if (position == 2) {
            actionType = 34;
        } else if (position == 3) {
            actionType = 35;
        } else {
            actionType = 33;
        }
        // Game id and name come from NimManager's current wiki post data, and the card fields from
        // this object.
        WikiPostData postData = NimManager.Companion.getInstance().getWikiPostData();
        WikiDetailPostBean wikiDetailPostBean = new WikiDetailPostBean(
                postData.getGameId(),
                postData.getGameName(),
                contentCardId,
                contentCardName,
                actionType
        );
        CollectBuriedPointManager.INSTANCE.collectBuriedPoint(wikiDetailPostBean,"");
    }

    /**
     * Reports an effective reading view to GGSMD and a collect point with action type 49 for the
     * current card.
     */
    private void trackWikiClick() {
        WikiPostData postData = NimManager.Companion.getInstance().getWikiPostData();
        GGSMD.trackBaikeContentEffectiveReadingView(
                contentCardId,
                contentCardName,
                postData.getGameId(),
                postData.getGameName()
        );
        WikiDetailPostBean wikiDetailPostBean = new WikiDetailPostBean(
                postData.getGameId(),
                postData.getGameName(),
                contentCardId,
                contentCardName,
                49
        );
        CollectBuriedPointManager.INSTANCE.collectBuriedPoint(wikiDetailPostBean,"");
    }


    public void scheduleTrack() {
        // new Handler() binds to the calling thread's Looper, so call this from a thread that has
        // one, usually the main thread. Each call posts one more report, sent 3000 ms later.
        new Handler().postDelayed(this::trackWikiClick, 3000);
    }



}
