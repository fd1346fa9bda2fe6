/*
 * Shows a web page in a bottom-anchored dialog whose height comes from a top offset, with a
 * JavaScript bridge, page file uploads and custom link routing. Page navigations pass through the
 * WebViewClient. It adds a session token to customer-service links, hands the listed app schemes
 * to outside activities and sends "/type=" links to in-app deep links. A page file picker opens a
 * picture selector, and the chosen file Uris go back through the static upload callbacks. Closing
 * takes two steps: dismiss() only marks the dialog hidden and posts an event, and a later dismiss
 * event plays a shrink-and-fade animation, after which the WebView is destroyed and the window
 * closes.
 */
package com.dalsalor.yiyuan.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.other.PointViewBean;
import com.dalsalor.yiyuan.databinding.LayoutDialogGameInfoDrainageBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.BarUtil;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.PictureUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.web.UrlChecker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.norteria.kapaiougdt00.R;

import java.io.File;
import java.util.ArrayList;

import app.mime.AcceptTypeParser;
import app.kefu.UserTokenRequester;
import app.util3.DeepLinkRouter;
import app.util3.GlideEngine;
import util.PlatformConfig;
import app.util3.ToastUtil;

import org.simple.eventbus.EventBus;

import upload.WebFileChooser;

public class GameInfoDrainageWebDialog extends Dialog {
    public FragmentActivity activity;
    public final String url;
    public LayoutDialogGameInfoDrainageBinding binding;

    /**
     * Vertical distance, in pixels, above the dialog. It sets the window height, shifts the
     * animation pivot and decides which touches outside the WebView the dialog also handles.
     */
    public int offsetTop = 0;
    /**
     * Set to false once a close is requested. onDismissEvent only animates while it is false, and
     * releaseWebView sets it back to true.
     */
    public boolean drainageVisible = true;
    /**
     * True while the close animation runs, so a second dismiss event cannot start another
     * animation on the same view.
     */
    public boolean animating = false;

    /**
     * Bridge object registered on the WebView in initWebView and unregistered in releaseWebView.
     */
    public JsApi jsApi;
    public int gameId = 0;
    public String gameName = "";


    // 文件上传回调（单个 Uri）
    public static ValueCallback<Uri> uploadMessage;
    // 文件上传回调（Uri 数组）
    public static ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Static, so every instance shares one limit. The page sets it through the bridge, and the
     * selector allows maxSelectNum - selectedCount more picks: for example, 3 - 1 = 2.
     */
    public static int maxSelectNum = 1;
    /**
     * These values match the checks in openPictureSelector (1 images, 2 videos, 3 everything).
     * chooserMode keeps its last value when a request carries no accept type.
     */
    public final int imageMode = 1, videoMode = 2, allMode = 3;
    public int chooserMode = 1;

    /**
     * Number of uploads the page reports as done. It is subtracted from maxSelectNum so the page
     * total is not exceeded.
     */
    public int selectedCount = 0;

    /**
     * Static forwarders used from the anonymous callbacks below to reach this dialog's instance
     * methods.
     */
    private static void cancelUploadFromDialog(GameInfoDrainageWebDialog dialog) {
        dialog.cancelFileChooser();
    }

    private static void openPictureSelectorFromDialog(GameInfoDrainageWebDialog dialog, int mode) {
        dialog.openPictureSelector(mode);
    }

    public GameInfoDrainageWebDialog(@NonNull FragmentActivity activity, String url, int gameId, int offsetTop, String gameName) {
        super(activity, R.style.dialog_drainage_web);
        this.activity = activity;
        this.url = url;
        this.gameId = gameId;
        this.gameName = gameName;
        this.offsetTop = offsetTop;
        drainageVisible = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The binding is inflated and set as content before super.onCreate, so the window setup
        // and WebView setup that follow find their views in place.
        binding = LayoutDialogGameInfoDrainageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setup.ActivitySetup.apply(activity);
        configureWindow();
        initWebView();

        // Observed with the activity as lifecycle owner. Each dismiss event carries the point the
        // close animation shrinks toward.
        ClassifyEvent.Companion.getInstance().getDismissDrainageEvent().observe(activity, (observer) ->
        {
            onDismissEvent(observer);
        });
        AnalyticsEvents.trackDetailsCowechatExposure(gameId, gameName);
    }

    /**
     * Window height: with no offset it is 80% of the screen (2000 px gives 1600). Otherwise it is
     * screen minus offset minus bar height (2000 - 300 - 80 = 1620). SOFT_INPUT_ADJUST_NOTHING
     * keeps the keyboard from resizing the dialog.
     */
    public final void configureWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_drainage_aim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int screenHeight = DimensionUtils.getScreenHeight(getContext());
        if (offsetTop <= 0) {
            layoutParams.height = (int) (screenHeight * 0.8);
        } else {
            layoutParams.height = screenHeight - offsetTop - BarUtil.getBarHeight(getContext());
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    public final TrackData createTrackData() {
        return TrackData.create("游戏详情页", "引流-弹窗");
    }

    public void initWebView() {
        // 封装对上传控件的处理
        WebFileChooser chooser = new WebFileChooser();
        chooser.attachWebView(binding.drainageWebView, activity);

        binding.drainageWebView.getSettings().setJavaScriptEnabled(true);
        binding.drainageWebView.getSettings().setUseWideViewPort(true);
        binding.drainageWebView.getSettings().setLoadWithOverviewMode(true);

        // The bridge gets this dialog's tracking data, and its callbacks below let the page close
        // the dialog and control how many files can be picked.
        jsApi = JsApi.addJavascriptObject(binding.drainageWebView, activity, createTrackData());

        // A page-side close goes through the two-step dismiss(), not an immediate close.
        jsApi.setCloseWeb(this::closeWeb);
        jsApi.setUploadImgListen(new JsApi.UploadImgListen() {
            @Override
            public void setMaxLoadImgSize(int countNum) {
                maxSelectNum = countNum;
            }

            @Override
            public void uploadImgSuccessSize(int index) {
                selectedCount = index;
            }
        });

        AppLogUtil.log("---WebDialog---", "url = " + url);

        binding.drainageWebView.getSettings().setBuiltInZoomControls(true);
        binding.drainageWebView.getSettings().setTextZoom(100);
        binding.drainageWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        binding.drainageWebView.getSettings().setSavePassword(true);
        binding.drainageWebView.getSettings().setSaveFormData(true);
        binding.drainageWebView.getSettings().setGeolocationEnabled(true);
        binding.drainageWebView.getSettings().setDomStorageEnabled(true);
        binding.drainageWebView.requestFocus();
        binding.drainageWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //允许页面调用window.open打开窗口
        // The client is set before loadUrl, so the first page load already goes through the URL
        // routing below.
        binding.drainageWebView.setWebViewClient(webViewClient);
        binding.drainageWebView.loadUrl(url);

        binding.drainageWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onHideCustomView() {
                // Hands the stored full-screen callback back when the custom view is hidden.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
                super.onHideCustomView();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customViewCallback = callback;
                super.onShowCustomView(view, callback);
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                // Only the first accept type is used. With none, chooserMode keeps the mode from
                // the previous request.
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    AppLogUtil.logDebug("---WebDialog---", " onShowFileChooser_ acceptType:" + acceptType);
                    chooserMode = AcceptTypeParser.parse(acceptType);
                }
                // Kept in a static field until the picker answers. Returning true tells the
                // WebView a result will come later through this callback, which onResult or
                // cancelFileChooser supplies.
                uploadMessageAboveL = filePathCallback;
                openPictureSelectorFromDialog(GameInfoDrainageWebDialog.this, chooserMode);
                return true;
            }
        });

        binding.closeButton.setOnClickListener((v) -> onCloseClick(v));
    }

    public WebChromeClient.CustomViewCallback customViewCallback;
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // Any certificate error cancels the load, so such a page never shows in the dialog.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            handler.cancel();
        }


        // Checks run in order: customer-service link, one URL that is swallowed, external app
        // schemes, in-app deep link, then the default behaviour. Any exception makes the method
        // return false, and the WebView then loads the URL itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogUtil.logInfo("WebActivity", "shouldOverrideUrlLoading url : " + url);
            // The custom-service action only counts when it appears after the '?'. Appearing in
            // the path alone is not enough. The link must also be on the customer-service host.
            if (url.contains("dalsalor_kefu_action") && url.contains("?") && UrlChecker.INSTANCE.isWebUrl(url)
                    && "kefu.example".equalsIgnoreCase(Uri.parse(url).getHost())) {
                String blockPar = url.substring(url.indexOf("?") + 1);
                if (blockPar.contains("dalsalor_kefu_action")) {
                    // The token arrives asynchronously and is added to the URL. Without a login
                    // session only a message is shown. Either way true is returned, so the bare
                    // URL is never loaded.
                    if (AppSessionHelper.hasLoginSession()) {
                        UserTokenRequester.requestTokenEncode(token -> {
                            loadInterceptedUrl(url, token);
                        });
                    } else {
                        ToastUtil.showMessageOnApp(getContext().getString(R.string.qiyu_string));
                    }
                    return true;
                }
            }

            // This exact URL is consumed and never loaded.
            if (url.equals("http://www.google.com/")) {
                return true;
            }
            try {
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto:") //邮箱
                        || url.startsWith("tel:")//电话
                        || url.startsWith("mqqwpa://")//QQ
                ) {
                    // If no installed app handles the scheme, startActivity throws
                    // ActivityNotFoundException. The catch below then returns false.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                    return true;
                } else {
                    // 需要判断是否符合APP内部的跳转规则
                    if (UrlChecker.INSTANCE.isWebUrl(url)) {
                        int typeIndex = url.lastIndexOf("/type=");
                        if (typeIndex != -1) {
                            // 获取 type= 及其后面的内容
                            String deepLink = url.substring(typeIndex + 1);
                            if (!TextUtils.isEmpty(deepLink)) {
                                TrackData trackData = buildTrackData(url);
                                if (DeepLinkRouter.handleUrlWithoutGrowing(deepLink, activity, false, trackData)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) { //防止 crash
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    };

    /**
     * Tracking data for one routed link, built from defaults plus the page URL.
     */
    public final TrackData buildTrackData(String url) {
        return TrackData.create("", "H5").withDefaults().withH5Url(url);
    }

    private void loadInterceptedUrl(@NonNull String url, String token) {
        // Joined with '&' because the caller only reaches this method for URLs that already
        // contain '?'. For example, "…?dalsalor_kefu_action=1" becomes
        // "…?dalsalor_kefu_action=1&platformId=…&token=…".
        String pageUrl = url + "&platformId=" + PlatformConfig.platformId + "&token=" + token;
        AppLogUtil.logInfo("WebActivity", "拦截跳转 url : " + url);
        binding.drainageWebView.loadUrl(pageUrl);
    }

    private void closeWeb() {
        dismiss();
    }

    private void onCloseClick(View view) {
        // Close tracking is reported after dismiss() has marked the dialog hidden.
        VdsAgent.lambdaOnClick(view);
        dismiss();
        AnalyticsEvents.reportCowechatCloseClick(gameId, gameName);
    }

    /**
     * Does not call super.dismiss(), so the window stays open. It marks the dialog hidden and
     * posts 0 under the "show_drainage_float_view" tag. The window is only closed later, by
     * dismissInternal after the animation or by dismissDirectly.
     */
    @Override
    public void dismiss() {
        drainageVisible = false;
        EventBus.getDefault().post(0, "show_drainage_float_view");
    }

    private void playDismissAnimation(PointViewBean bean) {

        // Target scale shrinks the root to about 10dp. If 10dp is 30 px on a 1080 px wide root,
        // the X target is 30/1080 ≈ 0.028. The sizes must be laid out, which the post in
        // onDismissEvent ensures.
        float scaleX = DimensionUtils.dpToPx(getContext(), 10) / (float) binding.getRoot().getRootView().getWidth();
        float scaleY = DimensionUtils.dpToPx(getContext(), 10) / (float) binding.getRoot().getRootView().getHeight();

        ObjectAnimator scaleXAnimate = ObjectAnimator.ofFloat(
                binding.getRoot().getRootView(),
                "scaleX",
                1f,
                scaleX
        );

        ObjectAnimator scaleYAnimate = ObjectAnimator.ofFloat(
                binding.getRoot().getRootView(),
                "scaleY",
                1f,
                scaleY
        );

        ObjectAnimator alphaAnimate = ObjectAnimator.ofFloat(binding.getRoot().getRootView(),
                "alpha", 1f, 0f);

        // pivotX 和 pivotY 表示缩放中心点的位置
        float pivotX = bean.getPointX();
        // offsetTop is subtracted from the point's Y and the result is clamped at 0. A point at
        // y=150 with offsetTop 300 gives -150, which becomes 0, so the pivot stays at the top
        // edge.
        float pivotY = bean.getPointY() - offsetTop;

        if (pivotY <= 0) {
            pivotY = 0;
        }

        binding.getRoot().getRootView().setPivotX(pivotX);
        binding.getRoot().getRootView().setPivotY(pivotY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimate).with(scaleYAnimate).with(alphaAnimate);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The WebView is released and the window closed only after the animation has fully
                // played.
                dismissInternal();
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * Closes at once without animation, closing the window first and releasing the WebView second.
     */
    public void dismissDirectly() {
        super.dismiss();
        releaseWebView();
    }

    /**
     * Releases the WebView before closing the window, the reverse of dismissDirectly.
     */
    public final void dismissInternal() {
        // 真正销毁WebView
        releaseWebView();
        super.dismiss();
    }

    public final void onDismissEvent(PointViewBean bean) {
        try {
            // enterFinishType 1 while showing forces the hidden state, even without a prior
            // dismiss().
            if (bean.getEnterFinishType() == 1 && isShowing()) {
                drainageVisible = false;
            }
            // Animates only when hidden and not already animating, and either the type is 1 or the
            // dialog is showing. Posting to the root delays the animation until after layout, so
            // the view sizes are known.
            if (!drainageVisible && !animating && (bean.getEnterFinishType() == 1 || isShowing())) {
                binding.getRoot().post(() -> {
                    playDismissAnimation(bean);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        try {
            if (ev != null) {
                // Touches inside the WebView are handled normally by the dialog.
                if (AppUtils.isPointInView(binding.drainageWebView, (int) ev.getRawX(), (int) ev.getRawY())) {
                    return super.dispatchTouchEvent(ev);
                }
                if (activity == null) {
                    return super.dispatchTouchEvent(ev);
                }
                float pointY = ev.getRawY();

                // Other touches are copied with raw screen coordinates and also dispatched to the
                // host activity, so the screen behind the dialog responds to them.
                MotionEvent event = MotionEvent.obtain(ev.getDownTime(),
                        ev.getEventTime(),
                        ev.getAction(),
                        ev.getRawX(),
                        pointY,
                        ev.getMetaState());
                activity.dispatchTouchEvent(event);

                AppLogUtil.log("测试点击点", pointY);

                // Touches above offsetTop are handled by the dialog as well. Touches below it,
                // outside the WebView, are consumed without normal dispatch.
                if (pointY < offsetTop) {
                    return super.dispatchTouchEvent(ev);
                }
                return true;
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 打开图片选择器
     */
    public final void openPictureSelector(int mode) {
        boolean hasPermission = FlavorsUtil.INSTANCE.ensureStorageOrPrompt(activity, true);
        if (hasPermission) {
            int mimeType = SelectMimeType.ofImage();
            if (mode == 2) {
                mimeType = SelectMimeType.ofVideo();
            } else if (mode == 3) {
                mimeType = SelectMimeType.ofAll();
            }
            PictureSelector.create(activity)
                    .openGallery(mimeType)
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine.getInstance())
                    .setMaxSelectNum(maxSelectNum - selectedCount)
                    .setPermissionsInterceptListener(
                            PictureUtils.createPermissionInterceptor()
                    ).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> medias) {
                            if (medias == null || medias.size() == 0) {
                                cancelUploadFromDialog(GameInfoDrainageWebDialog.this);
                                return;
                            }
                            // Media with empty paths are dropped. If none remain, the page gets
                            // the same null answer as a cancel.
                            ArrayList<String> pathList = new ArrayList<>();
                            for (int i = 0; i < medias.size(); i++) {
                                String path = medias.get(i).getRealPath();
                                if (StringUtils.isEmpty(path)) {
                                    continue;
                                }
                                pathList.add(path);
                            }
                            if (pathList.size() == 0) {
                                cancelUploadFromDialog(GameInfoDrainageWebDialog.this);
                                return;
                            }
                            // The array callback gets File Uris for every path. The single-Uri
                            // callback is only given results[0].
                            Uri[] results = new Uri[pathList.size()];
                            for (int i = 0; i < pathList.size(); i++) {
                                if (uploadMessageAboveL != null) {
                                    results[i] = Uri.fromFile(new File(pathList.get(i)));
                                } else if (uploadMessage != null) {
                                    results[i] = Uri.parse("file:///" + pathList.get(i));
                                }
                            }
                            // Each callback is cleared after it is answered, so one chooser
                            // request is answered exactly once.
                            if (uploadMessageAboveL != null) {
                                uploadMessageAboveL.onReceiveValue(results);
                                uploadMessageAboveL = null;
                            } else if (uploadMessage != null) {
                                uploadMessage.onReceiveValue(results[0]);
                                uploadMessage = null;
                            }
                        }

                        @Override
                        public void onCancel() {
                            cancelUploadFromDialog(GameInfoDrainageWebDialog.this);
                        }
                    });
        } else {
            cancelFileChooser();
        }
    }

    /**
     * Sends null to whichever callback is pending, telling the page no file was chosen, and clears
     * that callback. It does nothing when neither is set.
     */
    public final void cancelFileChooser() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * Unregisters the bridge, removes the WebView from its parent, then clears and destroys it,
     * and sets drainageVisible back to true.
     */
    public final void releaseWebView() {
        if (jsApi != null) {
            jsApi.unregister();
        }

        if (binding.drainageWebView != null) {
            if (binding.drainageWebView.getParent() != null) {
                ViewGroup parent = (ViewGroup) binding.drainageWebView.getParent();
                parent.removeView(binding.drainageWebView);
            }
            binding.drainageWebView.setFocusable(true);
            binding.drainageWebView.removeAllViews();
            binding.drainageWebView.clearHistory();
            binding.drainageWebView.destroy();
        }
        drainageVisible = true;
        ClassifyEvent.Companion.getInstance().getDismissDrainageEvent().removeObserver((observer) ->
        {
            onDismissEvent(observer);
        });
    }
}
