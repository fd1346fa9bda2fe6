/*
 * Hosts SDK web pages, including payment pages that hand off to external apps, inside a Dialog
 * that holds a WebView. showSDK keeps one static instance; onCreate normalises Settings, inflates
 * the layout, wires the close button, posts changeWindow to size the window, and then configures
 * the WebView and loads url. The WebViewClient sends custom app schemes out as Intents and sets
 * isFinish; later, resume makes mHandler call the page's onCheckOrder if the dialog has focus. On
 * a load error the host may be swapped through RouteTask before reloading, and onStop reports pay
 * and login outcomes and sets SDKAppService flags.
 */
package com.game.sdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.GameSDKApi;
import com.game.sdk.SDKAppService;
import com.game.sdk.business.SdkLoginLogic;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.LogUtil;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.RouteBean;
import com.game.sdk.helper.Settings;
import com.game.sdk.manager.ScreenWindowManager;
import com.game.sdk.networkRoute.Base64Util;
import com.game.sdk.networkRoute.CheckHostApi;
import com.game.sdk.task.RouteTask;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.ContextManager;
import com.game.sdk.utils.DimensionUtil;
import com.game.sdk.utils.KeFuUtil;
import com.game.sdk.utils.MResource;
import com.game.sdk.utils.MyChromeClient;
import com.game.sdk.utils.ToastUtils;
import com.game.sdk.utils.Utils;
import com.game.sdk.weight.IX;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 整个SDK的webview
 */
public class FloatWebDialog extends Dialog {
    /**
     * onStop checks whether url contains this path to decide whether login success must be
     * reported.
     */
    private final static String ROUTER_ADDICTION = "/anti/addiction";
    /**
     * The constructor also sets this, so it always points at the most recently built dialog,
     * whether or not showSDK created it.
     */
    private static FloatWebDialog dialog;
    /**
     * When set before onStop, onStop resets it and skips the login-success call that an addiction
     * page would otherwise trigger.
     */
    public static boolean closeFromWebAtAddiction = false;
    private String TAG = "-----FloatWebDialog-----";
    private Activity instance;
    private TextView mTitle;
    private ImageView mBack_close;
    private WebView wv;
    private RelativeLayout rl_wx;
    private String url;
    private Settings mSettings;
    /**
     * 能防止重复更新回调
     */
    private boolean ishasFocus = false;
    /**
     * 是否已经开始执行回调
     */
    private boolean isFinish = false;
    /**
     * Attached in onStart and detached in onStop.
     */
    private AndroidBug5497Workaround mWorkaround;
    /**
     * Bound to the thread that builds the dialog; message 1 is only posted by resume.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String js = "javascript:onCheckOrder()";
            if (msg.what == 1) {
                // Without focus the message is dropped and not retried; isFinish is cleared only
                // after the check actually runs.
                if (ishasFocus) {
                    wv.loadUrl(js);
                    VdsAgent.loadUrl(wv, js);
                    isFinish = false;
                }
            }
        }
    };

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public FloatWebDialog(Context context, String url, Settings settings) {
        super(context, MResource.getIdentifier(context, "style", "FloatWebDialogTheme"));
        instance = (Activity) context;
        this.url = url;
        mSettings = settings;
        dialog = this;
    }

    /**
     * isCenter is matched against three literal strings; any other value, including null, leaves
     * the window as the theme set it. The "protocol" case also reveals the title bar.
     */
    private void changeWindow() {
        if ("true".equals(mSettings.isCenter)) {//dialog全局
            ScreenWindowManager.getInstance().getDialogWindow(getContext(), this, 20);
        }
        if ("false".equals(mSettings.isCenter)) {//web窗口
            ScreenWindowManager.getInstance().getWebWindow(this);
        }
        if ("protocol".equals(mSettings.isCenter)) {//外部浏览器协议窗口
            ScreenWindowManager.getInstance().getHoldWindow(this);
            rl_wx.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_wx, View.VISIBLE);
        }


    }

    /**
     * 初始化界面
     */
    private void initView() {
        mTitle = findViewById(MResource.getIdentifier(instance, "id", "tv_wx"));
        mBack_close = findViewById(MResource.getIdentifier(instance, "id", "iv_wx"));
        wv = findViewById(MResource.getIdentifier(instance, "id", "wx"));
        rl_wx = findViewById(MResource.getIdentifier(instance, "id", "rl_wx"));
        // Back steps through the page history first, and the dialog closes only when there is no
        // history left.
        mBack_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (wv != null) {
                    if (wv.canGoBack()) {
                        wv.goBack();
                    } else {
                        dismiss();
                    }
                }
            }
        });
        // Orientation "s" always shows the title bar with its own background, an empty title, dark
        // text and a left-side close icon.
        if (TextUtils.equals(mSettings.orientation, "s")) {
            rl_wx.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_wx, View.VISIBLE);
            int white = Color.parseColor("#EFEFEF");
            rl_wx.setBackgroundColor(white);
            mTitle.setText("");
            mTitle.setTextColor(MResource.getColorInt(instance, "yxf_sdk_black"));
            mBack_close.setImageResource(MResource.getIdentifier(instance, "drawable", "a_sdk_left_close"));
        }
    }

    /**
     * 初始化Web页面
     * 支持H5支付
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebViewSetting() {
        // Remote WebView debugging is enabled only in test builds.
        if (Constants.isTest)
            WebView.setWebContentsDebuggingEnabled(true);
        // The strict check means API 22 and up; corners are then rounded with a 5 dp radius
        // converted to pixels by dip2px.
        if (mSettings.isClip && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            wv.setClipToOutline(true);
            wv.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(
                            (int) view.getX(),
                            (int) view.getY(),
                            (int) (view.getX() + view.getWidth()),
                            (int) (view.getY() + view.getHeight()));
                    outline.setRoundRect(rect, DimensionUtil.dip2px(instance, 5));
                }
            });
        }
        // 启用支持 JavaScript
        wv.resumeTimers();
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        // With app cache off and LOAD_NO_CACHE, every load goes to the network, while DOM storage
        // stays on for page scripts.
        wv.getSettings().setAppCacheEnabled(false);
        wv.getSettings().setDomStorageEnabled(true);
        // 不使用缓存
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Fixes page text at 100% regardless of the system font scale.
        wv.getSettings().setTextZoom(100);
        // The bridge receives the activity, this dialog and the WebView, and is exposed to page
        // scripts under the name ix.
        IX jsBridge = new IX(instance, this);
        jsBridge.setWebView(wv);
        //安卓WebJs桥
        wv.addJavascriptInterface(jsBridge, "ix");

        // Copies each received page title into the title bar.
        MyChromeClient chromeClient = new MyChromeClient(this.instance, true) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitle.setText(title);
            }
        };
        wv.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(wv, chromeClient);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.getInstance().e(TAG, "onPageStarted url : " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Only when pinging Constants.WEBVIEWURL fails does RouteTask ask for another route;
            // if it answers with an empty route, nothing happens and no toast appears.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (!CheckHostApi.getInstance().pingIpSuccess(Constants.WEBVIEWURL, 4, 7)) {
                    new RouteTask(2, new IBaseCallBack<RouteBean>() {

                        @Override
                        public void onFail(String resultStr) {
                            LogUtil.getInstance().e(TAG, "错误信息 = " + resultStr);
                            ToastUtils.showToast(ContextManager.getGlobalContext(), "域名切换失败,请联系客服~");
                        }

                        @Override
                        public void onSuccess(RouteBean result) {
                            // The route arrives with one extra character at each end: a
                            // 10-character value keeps its 8 inner characters before
                            // Base64Util.decode. A value shorter than 2 characters makes substring
                            // throw, which ends in the failure toast.
                            if (!Utils.isEmpty(result.getRouteUrl())) {
                                try {
                                    //对返回来的域名解码
                                    String host = result.getRouteUrl();
                                    host = host.substring(1, host.length() - 1);
                                    host = Base64Util.decode(host);
                                    //设置webView的域名
                                    url = url.replace(Constants.WEBVIEWURL, host);
                                    //同时更换常量中的host，也要刷新webView
                                    Constants.WEBVIEWURL = host;
                                    LogUtil.getInstance().e(TAG, "切换的域名=" + host);
                                    // Reloads from the new host; because Constants.WEBVIEWURL was
                                    // also replaced, later pings and pages use that host too.
                                    mloadUrl();
                                } catch (Exception e) {
                                    LogUtil.getInstance().e(TAG, "错误信息 = " + e.toString());
                                    ToastUtils.showToast(ContextManager.getGlobalContext(), "域名切换失败,请联系客服~");
                                }
                            }
                        }
                    }).execute();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.getInstance().e(TAG, "shouldOverrideUrlLoading url : " + url);
                // Both schemes are checked with the same installed-app test, and true is always
                // returned so the WebView never tries to load them itself.
                if (url.startsWith("weixin://") || url.startsWith("mqqwpa://")) {
                    if (KeFuUtil.isWeixinAvilible(instance)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        instance.startActivity(intent);
                        // Marks that an external app was opened, so a later resume schedules the
                        // order check.
                        isFinish = true;
                    } else {
                        ToastUtils.showToast(instance, "请先安装手机微信");
                    }
                    return true;
                }
                //解析URL方法，此link应当以"alipays://platformapi/startApp"开头
                if (parseScheme(url)) {
                    try {
                        if (KeFuUtil.checkAliPayInstalled(instance)) {
                            // Adding BROWSABLE and clearing component and selector means the URL
                            // cannot name a target component; only activities that accept
                            // browsable links can resolve it.
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            intent.setSelector(null);
                            instance.startActivity(intent);
                            isFinish = true;
                            return true;
                        }else {
                            // Leaves the page that issued the payment link before telling the user
                            // the app is missing.
                            if (wv != null) {
                                wv.goBack();
                            }
                            ToastUtils.showToast(instance, "请先安装手机支付宝");
                            return true;
                        }

                    } catch (Exception e) {
                        // A parse or launch failure falls through, so the URL is then treated like
                        // any other link below.
                        e.printStackTrace();
                    }
                }
                // Reveals the title bar for this host.
                if (url.contains("mclient.alipay.com")) {
                    rl_wx.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rl_wx, View.VISIBLE);
                }
                // false lets the WebView load the URL itself.
                return false;
            }
        });
        // The load starts only after both clients are set, so the first page passes through them.
        mloadUrl();
    }

    /**
     * A null orientation becomes empty.
     */
    private void initdata() {
        if (mSettings.orientation == null) {
            mSettings.orientation = "";
        }
        LogUtil.getInstance().e(TAG, String.format("initdata: url = %s 设置参数 = %s", url, mSettings.toString()));
    }

    /**
     * Uses the current url field, which onReceivedError may have rewritten.
     */
    private void mloadUrl() {
        wv.loadUrl(url);
        VdsAgent.loadUrl(wv, url);
    }

    /**
     * An existing dialog is reused unless it is null or isForce is set, and then url and setting
     * are ignored: after showSDK(ctx, A, s, true), showSDK(ctx, B, s2, false) shows page A again.
     */
    public static FloatWebDialog showSDK(Context ctx, String url, Settings setting, boolean isForce) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog == null || isForce) {
            dialog = new FloatWebDialog(ctx, url, setting);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Needs onCreate to have run so wv is set; the script's result is discarded.
     */
    @SuppressLint("NewApi")
    public void _evaluateJavascript(String js) {
        wv.evaluateJavascript(js, null);
    }

    /**
     * Exceptions from closing the window are swallowed, so isOpenDialog is always cleared.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SDKAppService.isOpenDialog = false;
    }

    /**
     * The order matters: Settings are normalised before orientation is read, setContentView runs
     * before initView looks up views, and the workaround measures the host activity's content
     * view, not this dialog's.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.getInstance().e(TAG, "onCreate");
        initdata();
        getWindow();
        setContentView(MResource.getLayoutID(instance, "a_sdk_activity_float_webview"));
        mWorkaround = new AndroidBug5497Workaround(instance);
        initView();
        // Only orientations other than "h" and "s" resize the window, and posting to ll_wx delays
        // that until after the first layout pass.
        if (!TextUtils.equals("h", mSettings.orientation) && !TextUtils.equals("s", mSettings.orientation)) {
            findViewById(MResource.getIdentifier(getContext(), "id", "ll_wx")).post(new Runnable() {
                @Override
                public void run() {
                    changeWindow();
                }
            });
        }
        setCanceledOnTouchOutside(mSettings.canFinishTouchOutside);
        initWebViewSetting();
    }

    /**
     * With no history left, Back is swallowed when canCancel is false; otherwise it goes to
     * Dialog's default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv.canGoBack()) {
                wv.goBack();
                return true;
            } else
                if (!mSettings.canCancel)
                    return true;
        }

        return super.onKeyUp(keyCode, e);
    }

    /**
     * attach detaches first, so the listener the constructor registered is not added twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mWorkaround != null) {
            mWorkaround.attach();
        }
    }

    /**
     * Every stop, not only a final close, runs these steps: a pay dialog reports PayResult(0); a
     * url containing the addiction path calls LoginSuccess(…, 1) unless closeFromWebAtAddiction
     * was set; a web window ("false") sets isDoingJob.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mWorkaround != null) {
            mWorkaround.detach();
        }
        if (mSettings.isPay) {
            if (GameSDKApi.sOnPayStatusChanged != null)
                GameSDKApi.sOnPayStatusChanged
                        .onPayStatusChanged((new PayResult(0)));
        }
        if (closeFromWebAtAddiction || !url.contains(ROUTER_ADDICTION)) {
            closeFromWebAtAddiction = false;
        } else {
            SdkLoginLogic.getInstance().LoginSuccess(GameSDKApi.getAcontext(), 1);
        }
        if ("false".equals(mSettings.isCenter)) {
            SDKAppService.isDoingJob = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.getInstance().e(TAG, "hasFocus : " + hasFocus);
        ishasFocus = hasFocus;
    }

    /**
     * Paired with dismiss, which clears the same flag.
     */
    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        SDKAppService.isOpenDialog = true;
    }


    /**
     * 解析Link方法
     */
    public boolean parseScheme(String url) {
        // The two slash forms match on any API level; above API 23 both words may appear anywhere,
        // so "platformapi?a=startApp" returns true only on API 24 and up.
        if (url.contains("platformapi/startApp")) {
            return true;
        } else if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                && url.contains("platformapi")
                && url.contains("startApp")) {
            return true;
        } else if (url.contains("platformapi/startapp")) {
            return true;
        } else if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                && url.contains("platformapi") && url.contains("startapp")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 从外部应用返回后延迟检查订单
     */
    public void resume() {
        // Called from outside after the user returns; if an external app was launched, the order
        // check runs 2000 ms later.
        if (isFinish) {
            mHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    /**
     * 作用是让根节点一直是屏幕高度
     */
    public class AndroidBug5497Workaround {
        /**
         * Starts at 0, so the first layout pass always requests a relayout.
         */
        private int usableHeightPrevious;
        /**
         * The first child of the host activity's android.R.id.content, which must already exist
         * when the constructor runs.
         */
        private View mChildOfContent;
        private FrameLayout.LayoutParams frameLayoutParams;
        /**
         * Kept in a field so that detach can remove this exact listener instance.
         */
        private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    //一有变化就改变Layoutparams
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                };

        private AndroidBug5497Workaround(Activity activity) {
            FrameLayout content = activity.findViewById(android.R.id.content);
            //获取输入法不显示时候的根布局
            mChildOfContent = content.getChildAt(0);
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        }

        private void attach() {
            detach();
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        }

        @SuppressWarnings("deprecation")
        private void detach() {
            mChildOfContent.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutListener);
        }

        /**
         * Requests layout only when the visible height really changes, for example from 1920 to
         * 1100 when the keyboard opens, and then records the new height.
         */
        private void possiblyResizeChildOfContent() {
            //可见高度变化时重新布局
            int usableHeightNow = computeUsableHeight();
            if (usableHeightNow != usableHeightPrevious) {
                mChildOfContent.getRootView().getHeight();
                mChildOfContent.requestLayout();
                usableHeightPrevious = usableHeightNow;
            }
        }

        /**
         * The visible frame's height: with r.top 72 and r.bottom 1200, it returns 1128.
         */
        private int computeUsableHeight() {
            Rect r = new Rect();
            //r为窗口的可见区域
            mChildOfContent.getWindowVisibleDisplayFrame(r);
            //这里的top是wiondow距离屏幕上边的距离
            //这里的bottom是可见区域底部的Y距离
            return (r.bottom - r.top);
        }
    }
}
