/*
 * Hosts one wiki article page in a WebView, together with the top-bar controls for going back,
 * collecting and sharing it. Intent extras are read into fields in initViewProperty, which lays
 * out the bar, registers the JsApi bridge, loads the page and hands the URL to WikiBaseLogic for
 * parsing and tracking. WikiBaseLogic holds the shared page state: the card id and name, share
 * info, the intercepted URL prefixes and the loading flags. The card id gates every collection and
 * share action. WikiCollectVM reports the collected state through LiveData, which the activity
 * mirrors in wikiIsCollection and in the collect icon.
 */
package com.dalsalor.yiyuan.main.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.base.WikiBaseLogic;
import com.dalsalor.yiyuan.base.WikipediaBaseActivity;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiDetailPostBean;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostData;
import com.dalsalor.yiyuan.bean.share.ShareBean;
import com.dalsalor.yiyuan.databinding.ActivityWikiWebBinding;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.personal.viewmodel.WikiCollectVM;
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.utils.AppContextHolder;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.dalsalor.yiyuan.utils.StatusBarUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.norteria.kapaiougdt00.R;

import app.util3.MessageUtil;
import app.util3.ToastUtil;

public class WikiWebActivity extends WikipediaBaseActivity {
    private static final String TAG = "---------WikiWebActivity-------";
    Intent intent;
    ActivityWikiWebBinding mBinding;
    private JsApi mJsApi;
    /**
     * Replaced by the "url" extra in initViewProperty, so the empty default only holds before that
     * runs.
     */
    String url = "";
    String mKey = "0";
    private WikiCollectVM wikiCollectVM=null;
    /**
     * Mirrors the server's collected state. It picks both the request and the analytics event on a
     * click, and it flips only after a successful collect response.
     */
    private boolean wikiIsCollection=false;
    private WikiBaseLogic wikiBaseLogic=null;
    private static final String KEY_DOWNLOAD_TRACK = "key_download_track";
    private TrackData downloadTrack;


    private void WebViewSetting() {
        // The WebViewClient below is passed in here, so the page callbacks and the URL
        // interception depend on wikiBaseLogic being present.
        if(wikiBaseLogic!=null) wikiBaseLogic.setupWebView(mBinding.webView, webViewClient, mBinding.statusBarLayout, mBinding.wikiText, 0, WikiWebActivity.this);
        // The bridge is attached before loadUrl, so the page's script can reach it on its very
        // first load.
        mJsApi=JsApi.addJavascriptObject(mBinding.webView,this, downloadTrack);
        //设置关闭H5
        mJsApi.setCloseWeb(() -> {
            this.finish();
        });
        mBinding.webView.loadUrl(url);
    }

    /**
     * 判断是否已经收藏过
     */
    private void checkWikiCollection(){
        // Status 0 shows the not-collected icon and status 1 the collected one. Any other status
        // leaves both the icon and the flag unchanged.
        wikiCollectVM.getSearchResult().observe(this, wikiSearchBean -> {
            if(wikiSearchBean.getCollectStatus()==0&&mBinding!=null){//0 未收藏
                mBinding.collectImage.setImageResource(R.drawable.wiki_not_collection);
                wikiIsCollection=false;
                return;
            }
            if(wikiSearchBean.getCollectStatus()==1&&mBinding!=null){//1 已收藏
                mBinding.collectImage.setImageResource(R.drawable.wiki_collection);
                wikiIsCollection=true;
                return;
            }
        });
        // The boolean only toggles whether the collect icon is visible. It does not touch the
        // collected state.
        wikiCollectVM.getCollectStatus().observe(this,b->{
            if(b){
                mBinding.collectImage.setVisibility(View.VISIBLE);
            }else {
                mBinding.collectImage.setVisibility(View.GONE);
            }
        });
        // The search is skipped unless the user is logged in and the card id is non-empty. In that
        // case the icon keeps its layout default and the flag stays false.
        if(AppContextHolder.isLoggedIn()) {
            if (wikiBaseLogic != null && StringUtils.isNotEmpty(wikiBaseLogic.contentCardId)) {
                wikiCollectVM.searchWikiCollection(wikiBaseLogic.contentCardId);
                wikiCollectVM.getCollectStates();
            }
        }
    }

    private void initView(String key) {
        AppLogUtil.logVerbose(TAG, "key=" + key);
        // The key is trimmed before it is compared, so " list " still matches a page type that
        // equals "list". A null key falls through to the else branch.
        if (key != null && (key.trim().equals(WikiBaseLogic.listPageType)||key.trim().equals(WikiBaseLogic.detailPageType))){
            mBinding.statusBarLayout.setVisibility(View.VISIBLE);
            int statusBarColor = Color.parseColor("#FFFFFF");
            StatusBarUtils.setStatusBarColor(this, statusBarColor);
            mBinding.statusBarLayout.setBackgroundColor(statusBarColor);
        }else {
            mBinding.statusBarLayout.setVisibility(View.GONE);
            if (wikiBaseLogic != null) wikiBaseLogic.applyStatusBar(mBinding.statusBarLayout, this);
        }
        mBinding.backImage.setOnClickListener(v -> {
            // The back button runs the same sequence as the hardware back key: a track event, then
            // an optional jump to the detail page, then WebView history. It finishes only when
            // there is no history left.
            if(wikiBaseLogic!=null)wikiBaseLogic.trackShareClick(2,mKey);
            if (wikiBaseLogic != null && wikiBaseLogic.jumpToDetailIfHomePage(mKey, this)) {
                return;
            }
            if (mBinding.webView != null) {
                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
        mBinding.collectImage.setOnClickListener(v -> {
            postCollectionEventToServer();
            // The request is built from the state before the toggle. A collected article (true)
            // sends 1, and an uncollected one sends 0.
            if(wikiCollectVM!=null&&wikiBaseLogic!=null&&StringUtils.isNotEmpty(wikiBaseLogic.contentCardId))wikiCollectVM.collectOrCancelWiki(wikiBaseLogic.contentCardId,wikiIsCollection?1:0);
        });
        mBinding.shareImage.setOnClickListener(v -> {
            // 分享
            if(wikiBaseLogic!=null){
                wikiBaseLogic.trackShareClick(3,mKey);
                //未登录跳转登录页
                if(!AppContextHolder.checkLoginOrJump(this))return;
                if(!userIsJoinGroup()){
                    MessageUtil.showMessageWithContext(this,"入群后才可以分享哦~");
                    return;
                }
                if(wikiBaseLogic.uriIdentify==null&&!wikiBaseLogic.launched){
                    MessageUtil.showMessageWithContext(this,"正在获取数据,请稍等......");
                    return;
                }
                if(wikiBaseLogic.launched){
                    MessageUtil.showMessageWithContext(this,"分享获取数据失败");
                    return;
                }
                if (isFinishing()||wikiBaseLogic.shareInfo==null) return;

                AnalyticsEvents.trackShareActionSheetView(4, url);
                ShareBean bean = new ShareBean.Builder()
                        .setId(wikiBaseLogic.contentCardId)
                        .setFromType(4)
                        .setUrl(url)
                        .setShareGroup(wikiBaseLogic.shareInfo)
                        .build();
                ShareUtil.Companion.getInstance().shareToCommunity(this,bean,null);
            }
        });
    }


    @Override
    public void initData() {
        // The view model is created here, so the click handlers in initView guard against it being
        // null if they run first.
        wikiCollectVM=new WikiCollectVM();
        checkWikiCollection();
        // The response message is shown for every result code, but the icon and flag flip only
        // when the code is 0.
        wikiCollectVM.getData().observe(this, apiResult -> {
            if(apiResult.getCode()==0&&mBinding!=null){
                if(!wikiIsCollection){//收藏
                    mBinding.collectImage.setImageResource(R.drawable.wiki_collection);
                    wikiIsCollection=true;
                }else {//取消收藏
                    mBinding.collectImage.setImageResource(R.drawable.wiki_not_collection);
                    wikiIsCollection=false;
                }
            }
            MessageUtil.showMessageWithContext(this,apiResult.getMessage());
        });
        // Timed tracking is scheduled only for list and detail pages.
        if(mKey.equals(WikiBaseLogic.listPageType)||mKey.equals(WikiBaseLogic.detailPageType))if(wikiBaseLogic!=null)wikiBaseLogic.scheduleTrack();
    }

    @Override
    public void initViewProperty() {
        // 从intent里获得一些东西
        intent=getIntent();
        url = intent.getStringExtra("url");
        mKey = intent.getStringExtra("key");
        String jsonData = intent.getStringExtra("jsonData");

        // With no WikiBaseLogic the raw extra is kept as it is.
        if (wikiBaseLogic != null) url = wikiBaseLogic.nonEmptyOrDefault(url);
        AppLogUtil.logInfo(TAG, "WebActivity url : " + url);

        // initView runs before the empty-URL check, so the back button still works on an error
        // page. The WebView and its bridge are never set up in that case.
        initView(mKey);
        if (url.isEmpty()) {
            ToastUtil.show(this, "跳转链接错误");
            return;
        }
        WebViewSetting();
        if (wikiBaseLogic != null) {
            wikiBaseLogic.observeUriIdentify(this, url, mKey);
            wikiBaseLogic.parseAndRoute(url, mKey, jsonData);
            wikiBaseLogic.trackShareClick(1,mKey);
            wikiBaseLogic.loadShareStatus(mBinding.shareImage,this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are assigned before super.onCreate, so they are already set for any
        // lifecycle hook that the base class runs during that call.
        wikiBaseLogic=new WikiBaseLogic();
        mBinding = ActivityWikiWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        downloadTrack = getIntent().getParcelableExtra(KEY_DOWNLOAD_TRACK);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wikiBaseLogic != null) {
            // The WebView and the bridge are released after super.onDestroy, and only when
            // WikiBaseLogic exists.
            wikiBaseLogic.releaseWebView(mJsApi, mBinding.webView);
        }
    }


    /**
     * 监听手机自带的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(wikiBaseLogic!=null)wikiBaseLogic.trackShareClick(2,mKey);
            if (wikiBaseLogic != null && wikiBaseLogic.jumpToDetailIfHomePage(mKey, this)) {
                return true;
            }
            // When the hardware back key has no WebView history, it falls through to super, which
            // performs the default back action.
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The WebView is paused before super.onPause, and it is resumed after super.onResume
        // below.
        if (wikiBaseLogic != null) {
            wikiBaseLogic.pauseWebView(mBinding.webView);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wikiBaseLogic != null) {
            wikiBaseLogic.resumeWebView(mBinding.webView);
        }
    }

    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            if(wikiBaseLogic!=null){
                // Both callbacks hide the loading image and reapply the status bar, so the bar is
                // refreshed both when a page starts and when it finishes.
                wikiBaseLogic.setVisibilityAnimated(View.GONE, mBinding.loadingImage);
                wikiBaseLogic.applyStatusBar(mBinding.statusBarLayout, WikiWebActivity.this);
            }
            //加载完成后上报浏览（wiki百科的文章）
            if(wikiBaseLogic!=null&&wikiBaseLogic.isListOrDetailType(mKey)&&wikiCollectVM!=null&&wikiBaseLogic.contentCardId!=null){
                // A view is reported for every finished load of a list or detail page that has a
                // card id, so navigating within the WebView can report it again.
                wikiCollectVM.lookWikiDetail(wikiBaseLogic.contentCardId);
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (wikiBaseLogic != null) {
                wikiBaseLogic.setVisibilityAnimated(View.GONE, mBinding.loadingImage);
                wikiBaseLogic.applyStatusBar(mBinding.statusBarLayout, WikiWebActivity.this);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the load of any page whose certificate fails, rather than proceeding
            // with it.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 加载前端传来的Url, 检查该url是不是功能性扩展
            AppLogUtil.logInfo("WebActivity", "shouldOverrideUrlLoading url : " + url);
            if (wikiBaseLogic!=null && wikiBaseLogic.dataList != null ) {
                for (String dataUrl : wikiBaseLogic.dataList) {
                    if (url.startsWith(dataUrl)) {
                        // 命中 拦截请求
                        AppLogUtil.logVerbose(TAG, "拦截的重定向url = " + url);
                        return true;
                    }
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    };

    /**
     * 跳转 WikiWebActivity
     *
     * @param context      context
     * @param url          url
     * @param key          key
     * @param noParseUrl   传给页面的json数据
     * @param isStackStart true时以新任务栈启动
     * @param data         下载追踪数据
     */
    public static void jump(Context context, boolean isStackStart, String url, String key, String noParseUrl,TrackData data) {
        AppLogUtil.logVerbose(TAG, "url = "+url+" key ="+key+"json = "+noParseUrl);
        // When there is no connection, only a toast is shown and the activity is not started.
        if (!AppContextHolder.isAppConnected(context)) {
            ToastUtil.show(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WikiWebActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, for example an
        // application or service context.
        if (isStackStart) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("key", key);
        // The noParseUrl argument travels under the "jsonData" key, which initViewProperty reads
        // back.
        intent.putExtra("jsonData", noParseUrl);

        setIntentTrack(intent,data,url);
        context.startActivity(intent);
    }

    /**
     * 百科文章收藏上报服务器
     */
    private void postCollectionEventToServer(){
        WikiPostData wikiPostData=NimManager.Companion.getInstance().getWikiPostData();
        // wikiPostData is fetched before this check, but it is only used after it. With no
        // WikiBaseLogic, nothing is reported.
        if(wikiBaseLogic==null)return;
        if(!wikiIsCollection){
            // The event is chosen from the state before the toggle: an uncollected article reports a
            // collect click and a collected one a cancel click. The same state picks type 41 or
            // 42 below.
            AnalyticsEvents.reportBaikeCollectClick(wikiBaseLogic.contentCardId,wikiBaseLogic.contentCardName,wikiPostData.getGameId(),wikiPostData.getGameName());
        }else {
            AnalyticsEvents.reportBaikeCancelCollectClick(wikiBaseLogic.contentCardId,wikiBaseLogic.contentCardName,wikiPostData.getGameId(),wikiPostData.getGameName());
        }
        // The last argument is 41 when the article is already collected and 42 when it is not.
        WikiDetailPostBean wikiDetailPostBean=new WikiDetailPostBean(wikiPostData.getGameId(),wikiPostData.getGameName(),wikiBaseLogic.contentCardId,wikiBaseLogic.contentCardName,wikiIsCollection?41:42);
        CollectBuriedPointManager.INSTANCE.collectBuriedPoint(wikiDetailPostBean,"");
    }

    private static void setIntentTrack(Intent intent, TrackData data, String url) {
        if (data != null) {
            // The stack path is always overwritten, but the H5 URL is filled in only when it is
            // empty. A null track adds no extra, so downloadTrack is null in onCreate.
            data.setStack(TrackStackHelper.buildStackPath());
            if (TextUtils.isEmpty(data.getH5Url())) {
                data.setH5Url(url);
            }
            intent.putExtra(KEY_DOWNLOAD_TRACK, data);
        }
    }

}
