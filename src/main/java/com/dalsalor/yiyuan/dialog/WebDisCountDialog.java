/*
 * Shows a full-width dialog holding a WebView that loads the given URL, with a JsApi bridge the
 * page can use to close it. createAndShow builds and shows it. On first show, onCreate inflates
 * the layout, sizes the WebView, sets up WebSettings and the bridge, then loads the page. show
 * then clears the WebView background in two steps. Every dismissal stores a flag in MmkvPrefs,
 * posts a "resume_main_pop_view" EventBus event and destroys the WebView, while onStop unregisters
 * the bridge.
 */
package com.dalsalor.yiyuan.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogDiscountBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.utils.MmkvPrefs;
import com.dalsalor.yiyuan.utils.ScreenSizeUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;

import prefs.PrefKeys;

import org.simple.eventbus.EventBus;

/**
 * 自定义dialog
 */
public class WebDisCountDialog extends BTDialog {

    /**
     * Stays null until onCreate runs, which Dialog.show triggers on the first show; show and
     * dismiss dereference it and so depend on that order.
     */
    public DialogDiscountBinding binding;
    public String url;
    public Activity activity;
    /**
     * Set only by onBackPressed; dismiss reads it to pick the payload of the event it posts.
     */
    public boolean backPressed = false;
    /**
     * Assigned in onCreate, so it is null if the dialog was never shown, hence the check in
     * onStop.
     */
    public JsApi jsApi;
    public final TrackData trackData;

    public WebDisCountDialog(@NonNull Activity context, String url, TrackData trackData) {
        super(context);
        activity = context;
        this.url = url;
        this.trackData = trackData;
    }

    /**
     * Returns null and creates nothing when activity is null; otherwise the returned dialog is
     * already showing.
     */
    public static WebDisCountDialog createAndShow(Activity activity, String url, TrackData trackData) {
        if (activity == null) return null;
        WebDisCountDialog dialog = new WebDisCountDialog(activity, url, trackData);
        dialog.show();
        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (jsApi != null) {
            jsApi.unregister();
        }
    }

    /**
     * webView初始化完成时，清除webView背景色
     */
    private void clearWebBackground() {
        binding.webView.setBackgroundColor(0);
    }

    /**
     * 将webView背景设为完全透明
     */
    private void clearBackgroundAlpha() {
        binding.webView.getBackground().setAlpha(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //记录首页弹窗状态
        MmkvPrefs.putBoolean(PrefKeys.discountDialogKey, true);
        // A back press posts an empty string; any other close, including the page's close
        // callback, posts "changeFirstState".
        if (backPressed) {
            EventBus.getDefault().post("", "resume_main_pop_view");
        } else
            EventBus.getDefault().post("changeFirstState", "resume_main_pop_view");

        // The WebView is destroyed before it is removed from its parent, so it cannot be reused
        // once the dialog is dismissed.
        if (binding.webView != null) {
            binding.webView.setFocusable(true);
            binding.webView.removeAllViews();
            binding.webView.clearHistory();
            binding.webView.destroy();
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        binding = DialogDiscountBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The cast requires the WebView's parent in the layout to be a FrameLayout. The height is
        // set to the full screen height while the window height only wraps content.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.webView.getLayoutParams();
        layoutParams.height = ScreenSizeUtils.getScreenHeight(activity);
        binding.webView.setLayoutParams(layoutParams);

        //设置web链接跳转行为
        binding.webView.setWebViewClient(new WebViewClient());

        //逻辑处理
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override//进度
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override//接收web的title
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // The close callback goes through dismiss, so a close from the page does the same prefs
        // write, event post and WebView teardown as any other close.
        jsApi = JsApi.addJavascriptObject(binding.webView, activity, trackData);
        jsApi.setCloseWeb(() -> dismiss());

        //支持内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        //文字缩放保持100%
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //支持自动填充表单密码
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);

        //设置WebView缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Used only as the database path set below.
        String cacheDirPath = activity.getApplicationContext().getCacheDir().getAbsolutePath() + "cache/";
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);

        //开启定位
        webSettings.setGeolocationEnabled(true);

        //应用可以有数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(cacheDirPath);

        binding.webView.requestFocus();
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //设置可以自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置页面背景色
        binding.webView.setBackgroundColor(0);
        //加载指定url链接web
        binding.webView.loadUrl(url);

    }

    @Override
    public void show() {
        super.show();

        // super.show has already run onCreate, so binding exists here; for a destroyed activity
        // both background steps are skipped.
        if (activity.isDestroyed()) return;
        //2秒之后将webView背景设为透明
        TaskUtils.INSTANCE.postDelayed(this::clearBackgroundAlpha, 2000);
        binding.webView.post(this::clearWebBackground);
    }
}
