/*
 * Runs the app's launch screen: it picks a splash image, walks the user through consent and setup,
 * then either shows one splash ad or goes straight to MainActivity. The setup runs through
 * presenter callbacks in order: the protocol dialog is agreed, then the OAID is read, then the
 * guest id is fetched, then the channel is checked, then SDKs start and init runs. Init completion
 * decides whether an ad is requested, and getAD or getADError then starts the image or video ad.
 * Every exit goes through jumpMain or handleAdJump, and both share the jumped flag so only one
 * navigation and finish happens.
 */
package com.dalsalor.yiyuan.main.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView;
import com.dalsalor.yiyuan.databinding.ActivitySplashBinding;
import com.dalsalor.yiyuan.dialog.SplashTipDialog;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.download.FileDownloadTask;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.GrowingManager;
import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.EmojiDownloader;
import com.dalsalor.yiyuan.utils.MmkvPrefs;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.cloud.CloudSessionManager;
import com.dalsalor.yiyuan.utils.oaid.OAIdCompat;
import com.dalsalor.yiyuan.utils.sdk.SdkShared;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.Unicorn;
import com.norteria.kapaiougdt00.R;

import app.sdk.ChannelSdk;
import app.util3.AppInitializer;
import config.AppConfig;
import app.emoji.download.EmojiDownloadRealize;

import codec.ByteCodec;

import presenter.ImageUtil;

import contract.SplashView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import helper.AdHelper;

/**
 * Acts as the SplashView for ImageUtil and as the accelerometer listener for the shake ad.
 */
public class SplashActivity extends BaseActivity implements SplashView, SensorEventListener {

    /**
     * Comes from a pending SDK jump link or from the launch intent's data. It is forwarded to
     * MainActivity on every exit and also picks the splash image and ad behaviour.
     */
    public Uri deepLinkUri;

    // 主线程 Handler，用于延时隐藏提示
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Assigned in onCreate before any view access, so callbacks that arrive later can use it
     * without a null check.
     */
    public ActivitySplashBinding binding;

    //客人id
    public String guestId = "";
    /**
     * Created only by showImageAd; both the main-screen click path and onDestroy cancel it so it
     * cannot fire jumpMain afterwards.
     */
    public CountDownTimer countDownTimer;

    //广告视频控制器
    public BannerCardVideoView videoView;

    /**
     * Constructed with this activity but not otherwise used in the code shown.
     */
    public AdHelper adHelper;
    public ImageUtil presenter;
    /**
     * Set only once handleAd decides to display an ad; while null, handleAdJump falls back to the
     * main screen.
     */
    public ADData adData;
    /**
     * Y position of the last ACTION_DOWN on the swipe-up ad; reset to 0 after a swipe fires or the
     * finger lifts.
     */
    public float startY = 0f;

    // 隐藏 SDK 拉起应用的提示
    public Runnable hideViewRunnable = new Runnable() {
        // Posted on the static main-looper handler, so it runs on the UI thread two seconds after
        // the SDK-launch toast is shown.
        @Override
        public void run() {
            binding.sdkOpenAppToast.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the base class knows not to animate this activity's
        // start.
        setForbidStartActivityAnimation(true);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new ImageUtil();
        presenter.attachView(this);
        presenter.start();
        adHelper = new AdHelper(this);
        // A second splash instance on top of an existing task is kept only when it carries a deep
        // link, so a plain relaunch does not stack another splash. The root instance still records
        // any link but continues either way.
        if (!isTaskRoot()) {
            // 非任务栈根时，只有带 Deep Link 才继续
            if (!deepLinkJump(this)) {
                finish();
                return;
            }
        } else {
            // 正常启动，处理Deep Link
            deepLinkJump(this);
        }
        // Must run after deepLinkJump, because the image choice reads deepLinkUri.
        setupSplashImage();
        // 设置全屏模式
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // The presenter was started earlier, so its callbacks can arrive once the views are bound;
        // ad clicks read adData, which stays null until an ad is handled.
        bindClickListeners();
    }

    @Override
    public void initData() {

    }

    /**
     * Returns true and records the link when one is found. A pending SDK jump link is checked
     * first and wins over the intent's data URI. A null activity returns false without touching
     * deepLinkUri.
     */
    public boolean deepLinkJump(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        } else {
            // An empty or null string counts as no SDK link, and the code falls through to the
            // intent.
            String channel = SdkShared.getJumpLinkIfPending();
            if (StringUtils.isNotEmpty(channel)) {
                deepLinkUri = Uri.parse(channel);
                return true;
            }
        }

        // An intent with no data URI leaves deepLinkUri unchanged and returns false.
        Intent intent = activity.getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                deepLinkUri = uri;
                return true;
            }
        }

        return false;
    }

    @Override
    public void initViewProperty() {
    }

    /**
     * 绑定点击事件：跳过按钮 和 广告跳转。
     */
    public final void bindClickListeners() {
        // A tap here runs the ad's own target through handleAdJump.
        binding.clickJumpView.setOnClickListener(this::onSkipClick);
        // A tap here stops the countdown and goes to the main screen, and records the splash event
        // with code 4.
        binding.jumpLayout.setOnClickListener(this::onAdClick);
    }

    /**
     * 设置启动图资源（区分悦玩和默认）。
     */
    public final void setupSplashImage() {
        // A link back into the app gets its own splash image plus a toast that hides itself after
        // 2000 ms. Any other launch uses the default image and keeps the toast hidden.
        if (isNorteriaSchemeUri()) {
            binding.splashImage.setImageResource(R.mipmap.sdk_jump_to_app_splash);
            binding.sdkOpenAppToast.setVisibility(View.VISIBLE);
            mainHandler.postDelayed(hideViewRunnable, 2_000);
        } else {
            binding.splashImage.setImageResource(R.mipmap.ic_splash);
            binding.sdkOpenAppToast.setVisibility(View.GONE);
        }
    }

    /**
     * True only when deepLinkUri has scheme "yiyuan" and host "norteria", both compared
     * case-sensitively; any other link or a null URI gives false.
     */
    public final boolean isNorteriaSchemeUri() {
        if (deepLinkUri != null) {
            String host = deepLinkUri.getHost();
            String scheme = deepLinkUri.getScheme();
            return StringUtils.isNotEmpty(host) && StringUtils.isNotEmpty(scheme) && "norteria".equals(host) && "yiyuan".equals(scheme);
        }
        return false;
    }

    /**
     * 跳转区域点击，执行广告跳转。
     */
    private void onSkipClick(View view) {
        // Has no effect once jumped is set, because handleAdJump checks the flag first.
        handleAdJump();
    }

    /**
     * 跳过区域点击，直接进入主页。
     */
    private void onAdClick(View view) {
        // The timer is null when the ad is a video or no image ad was started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        jumpMain();
        // The event is sent even when jumpMain returned early because a jump already happened.
        GrowingManager.INSTANCE.addEvent(new GrowingManager.SplashPostEvent(4, adData));
    }

    /**
     * The jumped flag makes repeated calls harmless: the timer, the video listener and the clicks
     * can all race to this point, but only the first one starts MainActivity and finishes.
     */
    public void jumpMain() {
        if (jumped) {
            return;
        }
        // Set before navigating, so a reentrant call from another callback sees it at once.
        jumped = true;
        MainActivity.jump(this, deepLinkUri);
        finish();
    }

    @Override
    public void getAD(@Nullable ADData result) {
        // A non-null result records its screen template for later tracking, then goes through the
        // ad decision.
        if (result != null) {
            TrackStackHelper.INSTANCE.setTrackTemplate(result.getScreenTemplate());
            handleAd(result);
        } else {
            // Without ad data, the report carries null and the user goes straight to the main
            // screen, as on an ad error.
            reportGrowingAd(null);
            jumpMain();
        }
    }

    @Override
    public void getADError(String error) {
        // The error text is ignored; failure is handled the same as having no ad.
        reportGrowingAd(null);
        jumpMain();
    }

    @Override
    public void getProtocolVersion(ProtocolBean protocolBean) {
        showProtocolDialog(protocolBean);
    }

    /**
     * 展示用户协议弹窗。
     */
    public final void showProtocolDialog(ProtocolBean protocolBean) {
        // The agreement callback starts the rest of the launch chain, so nothing past this point
        // runs until the dialog reports agreement.
        SplashTipDialog.showIfNeeded(protocolBean, this, this::onProtocolAgreed);
    }

    private void onProtocolAgreed(View view) {
        requestOaid();
    }

    /**
     * 请求 oaid。
     */
    public final void requestOaid() {
        // handleOaid runs when the OAID lookup completes.
        OAIdCompat.INSTANCE.initOAId(this, this::handleOaid);
    }

    /**
     * Stores the OAID and the cached Android id before the guest id request, then continues the
     * chain.
     */
    private Unit handleOaid(String oaid) {
        GlobalDataManager.getSharedInstance().setOaid(oaid);
        GlobalDataManager.getSharedInstance().cacheAndroidId();
        fetchGuestIdIfActive();
        // Returns null to satisfy the Kotlin function type, which expects Unit.
        return null;
    }

    /**
     * The OAID callback can arrive after the activity has started finishing; stopping here keeps
     * the network fetch and SDK init from running for a closing screen.
     */
    public void fetchGuestIdIfActive() {
        if (isFinishing()) {
            return;
        }
        fetchGuestId();
    }

    public final void handleAd(@NonNull ADData result) {
        // linkType=0时，不展示广告
        if (result.getLinkType() == 0 || isNorteriaSchemeUri()) {
            jumpMain();
            reportGrowingAd(result);
        } else {
            // adData must be assigned here, before setupFullClick, because that method reads it
            // without a null check.
            binding.setAdData(result);
            adData = result;
            trackAdShow(result);
            showInteractionGuide(result);

            // The video path skips setupFullClick, so full-screen taps are wired only for image
            // ads.
            if (result.getInteractionType() == 4) {
                showVideoAd(result);
            } else {
                showImageAd(result);
                setupFullClick();
            }
        }
    }

    /**
     * Returns null for a null ad. Id and interaction type are turned into strings with
     * String.valueOf, so an id of 12 becomes "12".
     */
    public final TrackData buildTrackData(ADData result) {
        if (result == null) {
            return null;
        }

        return TrackData.create("开屏", "开屏广告")
                .withName(result.getTitle())
                .withId(String.valueOf(result.getId()))
                .withType(String.valueOf(result.getInteractionType()));
    }

    /**
     * 上报广告展示，仅游戏详情类型带跳转地址。
     */
    public final void trackAdShow(ADData result) {
        // The jump URL is passed only when linkType is 2; for every other link type, null is
        // passed in its place.
        String jumpUrl = result.getLinkType() == 2 ? result.getJumpurl() : null;
        TrackHelper.track(buildTrackData(result), jumpUrl, null, result.getGameOs());
    }

    // ============ 广告：视频模式 ============
    public final void showVideoAd(@NonNull ADData result) {
        reportGrowingAd(result);
        // 视频模式：显示跳过区域；调整倒计时 margin
        binding.jumpLayout.setVisibility(View.VISIBLE);
        // The margin is cleared only when the countdown text sits in a LinearLayout; other parent
        // layouts keep their params unchanged.
        ViewGroup.LayoutParams layoutParams = binding.timeDownText.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            // 去掉文字右边距
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(0);
            binding.timeDownText.setLayoutParams(layoutParams);
        }
        // A fresh player replaces anything already in the container, so only one video view is
        // ever attached.
        videoView = new BannerCardVideoView(this);
        binding.videoContainer.removeAllViews();
        binding.videoContainer.addView(videoView);
        // Scale type 5 is passed through to the player as is.
        videoView.setScaleType(5);
        videoView.playVideo(result.getVideoUrl());
        videoView.setThumb(result.getImage());
        videoView.setStateChangeListener(new VideoEnableSensorView.StateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 播放出错或播放完成时进入主页
                if (playState == -1 || playState == 5) {
                    // The video path has no countdown, so the end or failure of playback is the
                    // only automatic exit.
                    jumpMain();
                }
            }
        });
    }

    // ============ 广告：图片模式 ============
    public final void showImageAd(@NonNull ADData result) {
        // The ad is reported before the image check, so an ad without an image is still reported
        // once.
        reportGrowingAd(result);
        // 图片模式逻辑
        String imageUrl = result.getImage();
        // Without an image URL no ad view, skip area or countdown is shown, so the splash goes
        // straight on to the main screen.
        if (TextUtils.isEmpty(imageUrl)) {
            jumpMain();
            return;
        }
        // Glide loads the image asynchronously, while the countdown below starts at once and does
        // not wait for the image.
        loadSplashImage(imageUrl);
        binding.adImage.setVisibility(View.VISIBLE);
        binding.jumpLayout.setVisibility(View.VISIBLE);

        // The timer runs 5000 ms with a 1000 ms interval, but the screen does not wait for
        // onFinish. mTime goes down on each tick and shows 3, 2, 1 and then 0, and at 0 jumpMain
        // is called. So the exit comes on the fourth tick.
        countDownTimer = new CountDownTimer(5 * 1000L, 1000L) {
            // Starts one above the first value shown, because onTick decrements before it
            // displays.
            int mTime = 4;

            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                mTime--;
                binding.lastTimeText.setText(mTime + "");
                if (mTime == 0) {
                    jumpMain();
                }
            }

            // Left empty because the exit already happens in onTick when mTime reaches 0.
            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * Reads the adData set in handleAd; passing null clears any earlier full-screen handler from
     * the binding.
     */
    public final void setupFullClick() {
        if (adData.isFullClickType()) {
            binding.setFullClick(this::onFullClick);
        } else {
            binding.setFullClick(null);
        }
    }

    /**
     * 全屏点击时整个区域可点。
     */
    private void onFullClick(View view) {
        handleAdJump();
    }


    /**
     * 加载开屏图。
     */
    public final void loadSplashImage(String imageUrl) {
        // Uses a bitmap request with the memory cache skipped, so each launch decodes the image
        // fresh.
        RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap().load(imageUrl).skipMemoryCache(true);
        // Overrides onResourceReady to set the bitmap directly on adImage.
        builder.into(new BitmapImageViewTarget(binding.adImage) {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                binding.adImage.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Runs the ad's target for taps, swipes, shakes and full-screen clicks. For link types 1 to 3,
     * it opens MainActivity with the deep link, then the target screen, then finishes. Any other
     * link type makes no jump and leaves jumped unset, so the countdown or the video can still
     * lead to main.
     */
    public final void handleAdJump() {
        if (jumped) {
            return;
        }
        // Covers gestures that fire before any ad has been bound.
        if (adData == null) {
            reportGrowingAd(null);
            jumpMain();
            return;
        }
        String jumpUrl = adData.getJumpurl();
        int linkType = adData.getLinkType();

        // The click event with code 2 is recorded before the switch, even for link types the
        // switch does not handle.
        if (linkType != 0) {
            GrowingManager.INSTANCE.addEvent(new GrowingManager.SplashPostEvent(2, adData));
        }

        // The same tracking data goes to whichever target screen opens.
        TrackData trackData = buildTrackData(adData);
        // 跳转逻辑
        switch (linkType) {
            case 1:
                //链接到专题
                jumped = true;
                // 先跳转到主页
                MainActivity.jump(this, deepLinkUri);
                GameTopicActivity.Companion.start(SplashActivity.this, jumpUrl, trackData);
                finish();
                break;
            case 2://链接到游戏详情
                // jumped is set before the activities start, so a countdown tick that fires in
                // between cannot also call jumpMain.
                jumped = true;
                MainActivity.jump(this, deepLinkUri);
                // For this link type jumpUrl must hold a decimal game id; Integer.parseInt throws
                // NumberFormatException on anything else.
                GameInfoActivity.jump(this, Integer.parseInt(jumpUrl), trackData);
                finish();
                break;
            case 3:
                //链接到活动
                jumped = true;
                MainActivity.jump(this, deepLinkUri);
                WebActivity.jump(this, jumpUrl, trackData);
                finish();
                break;
            // Link type 0 never reaches here from the UI, because handleAd goes straight to main
            // for it.
            default:
                break;
        }
    }

    /**
     * 根据交互类型展示引导动画。
     */
    public final void showInteractionGuide(@NonNull ADData adData) {
        // Types 2, 4 and 5 show a tap hint. Type 3 adds the swipe-up listener, and type 1 starts
        // the accelerometer. Other types show no guide and add no gesture, so only the click areas
        // remain.
        switch (adData.getInteractionType()) {
            case 2:
            case 4:
            case 5:
                Glide.with(this).asGif().load(R.drawable.icon_click_tip).into(binding.clickTipImage);
                break;
            case 3:
                // The touch listener is attached to adImage only, so swipes elsewhere do nothing.
                bindSwipeListener(binding.adImage);
                Glide.with(this).asGif().load(R.drawable.icon_move_up).into(binding.movUpImage);
                break;
            case 1:
                // The sensor is registered only for shake ads; onStop is the only place that
                // unregisters it.
                registerShakeSensor();
                Glide.with(this).asGif().load(R.drawable.icon_shark).into(binding.sharkImage);
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindSwipeListener(View targetView) {
        // Replaces any earlier touch listener on the view.
        targetView.setOnTouchListener(this::onSwipeTouch);
    }

    /**
     * Always returns true, so this listener consumes every touch on the view; the view's own click
     * handling never sees these events.
     */
    private boolean onSwipeTouch(View v, MotionEvent event) {
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startY = event.getY(); // 记录DOWN时的y坐标
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentY = event.getY();// 获取当前的y坐标
                    float deltaY = startY - currentY; // 计算y轴滑动的距离
                    // A move more than 20 pixels above the down point counts as a swipe up; moving
                    // downward gives a negative delta and is ignored.
                    if (deltaY > 20) {//垂直向上滑动
                        // Resetting to 0 also means a later move is measured from the top edge
                        // until the next ACTION_DOWN.
                        startY = 0;//滑动完成后重新初始化y
                        handleAdJump();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    startY = 0;
                    break;
                default:
                    break;
            }
        }
        // Returns true even when the event is null.
        return true;
    }

    // 震动感应器
    public SensorManager sensorManager;

    /**
     * getDefaultSensor may return null on a device with no accelerometer; the vibrator is fetched
     * here because onSensorChanged relies on it being set.
     */
    public final void registerShakeSensor() {
        //获取感应器对象服务
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //获取震动服务
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //注册感应监听器
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Set only in registerShakeSensor; onSensorChanged uses it without a null check, which is fine
     * because events only arrive after registration.
     */
    public Vibrator vibrator;
    /**
     * Latches after the first shake so later sensor events cannot vibrate or jump again.
     */
    public boolean hasShaken;

    // 重力感应器感应获得变化数据
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        //任一轴加速度超过15时，便算是完成摇一摇
        //获取x轴y轴z轴
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // Any single axis over 15 m/s² counts as a shake. Resting gravity is about 9.8, so a phone
        // lying still does not trigger it, while a reading of 16 on x does.
        if ((Math.abs(x) > 15 || Math.abs(y) > 15 || Math.abs(z) > 15) && !hasShaken) {
            hasShaken = true;
            // vibrate(500) asks for a 500 ms pulse, which needs the vibrate permission.
            vibrator.vibrate(500);//震动
            handleAdJump();
        }
    }

    /**
     * Accuracy changes do not affect shake detection.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    // 发送Growing广告相关事件
    public final void reportGrowingAd(ADData adData) {
        // Code 3 is sent on every path that handles or skips an ad, with null when there is none.
        GrowingManager.INSTANCE.addEvent(new GrowingManager.SplashPostEvent(3, adData));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Collection authorization is set to true before JPushInterface.init is called.
     */
    public final void initJPush() {
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // 关闭智能推送
        JPushInterface.setSmartPushEnable(this, false);
        // 关闭极光拉活
        JCollectionAuth.enableAutoWakeup(this, false);
        // 关闭被合并通知
        JPushInterface.setLinkMergeEnable(this, false);
    }

    /**
     * The request is fired and forgotten; the returned subscription is not kept.
     */
    @SuppressLint("CheckResult")
    public final void requestAppConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "");

        // Supplying an error consumer keeps RxJava from routing a failure to its global error
        // handler.
        BTApp.getInstances().getHttpServer()
                .checkSpreadContentType(BasePresenter.buildGetParams(params))
                .subscribe(SplashActivity::onAppIdResponse, SplashActivity::onRequestError);
    }

    /**
     * The response is ignored.
     */
    public static void onAppIdResponse(BaseDataModel baseDataModel) throws Exception {

    }

    /**
     * Errors are swallowed here.
     */
    public static void onRequestError(Throwable throwable) throws Exception {
    }

    /**
     * Stopping the activity ends shake detection even if it later resumes, because registration
     * happens only once, in showInteractionGuide.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Null unless a shake ad was shown.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Releases the video player, the subscription and the timer before the base class tears down,
     * so none of them calls jumpMain on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        // A failure during release is printed and ignored so the rest of the cleanup still runs.
        if (videoView != null) {
            try {
                videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            videoView = null;
        }
        // disposable is released here if it was set.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Disposed and cleared in onDestroy.
     */
    public Disposable disposable = null;

    // 是否已跳转，避免重复跳转
    public boolean jumped = false;

    /**
     * Either path ends in checkPermission, so the launch chain goes on even when the server gives
     * no guest id.
     */
    public final void fetchGuestId() {
        // 已有缓存的 guestId 时直接进入下一步
        if (GuestIdManager.getInstance().hasCachedGuestId()) {
            checkPermission();
            return;
        }

        // 从服务器获取 guestId
        LiveData<BaseDataModel<AppDeviceInitBean>> liveData = presenter.getAppDeviceInit();
        // The observer is bound to this activity's lifecycle, so it is dropped automatically if
        // the screen is destroyed before the response arrives.
        liveData.observe(this, new Observer<BaseDataModel<AppDeviceInitBean>>() {
            @Override
            public void onChanged(BaseDataModel<AppDeviceInitBean> appDeviceInitBeans) {// 只接收一次结果，移除观察者
                // Removed first so that a later value on the same LiveData does not run the chain
                // a second time.
                liveData.removeObserver(this);
                // Event sending is enabled only when the call succeeds and returns a non-empty
                // guest id. A failed call, null data or an empty id all disable it.
                if (appDeviceInitBeans.isSuccess() && appDeviceInitBeans.getData() != null) {
                    String guestid = appDeviceInitBeans.getData().getGuestid();
                    if (StringUtils.isNotEmpty(guestid)) {
                        GuestIdManager.getInstance().saveGuestIdFromServer(guestid);
                        GrowingManager.INSTANCE.enableSend(true);
                    } else {
                        GrowingManager.INSTANCE.enableSend(false);
                    }
                } else {
                    GrowingManager.INSTANCE.enableSend(false);
                }
                // Runs on success and failure alike.
                checkPermission();
            }
        });
    }

    /**
     * 渠道已初始化则直接开始初始化，否则先请求渠道信息。
     */
    public final void checkPermission() {
        // The stored flag defaults to false, so a first install always asks the presenter for the
        // channel. The presenter's answer comes back through updateChannel.
        boolean initChannel = MmkvPrefs.getBooleanWithContextDefault(SplashActivity.this, AppConfig.initChannelKey, false);
        if (initChannel) {
            startInit();
        } else {
            // startInit is deferred until updateChannel runs.
            presenter.requestChannel();
        }
    }

    /**
     * An empty appId keeps the stored channel. Only code 0 marks the channel as done, so any other
     * code means the request repeats on the next launch. Init starts in every case.
     */
    @Override
    public void updateChannel(String appId, int code) {
        if (!StringUtils.isEmpty(appId)) {
            MmkvPrefs.putString(AppConfig.channelKey, appId);
            ChannelManager.Companion.getInstance().setChannel(appId);
        }
        if (code == 0) {
            MmkvPrefs.putBoolean(AppConfig.initChannelKey, true);
        }
        startInit();
    }

    public final void startInit() {
        // The app config request is started first, but nothing here waits for its result.
        requestAppConfig();
        guestId = GuestIdManager.getInstance().getGuestId();
        initSdkAndApp();
        ChannelSdk.getInstance().onStart();
        AppInitializer.init(getApplication(), true);
        // Recreates and reattaches the presenter only if it has been cleared; otherwise the one
        // from onCreate is reused.
        if (presenter == null) {
            presenter = new ImageUtil();
            presenter.attachView(SplashActivity.this);
        }
        // setIsInitSucc runs when init data arrives and continues the flow to the ad decision.
        InitViewModel initViewModel = new ViewModelProvider(SplashActivity.this).get(InitViewModel.class);
        initViewModel.getData().observe(this, this::setIsInitSucc);
        initViewModel.initialize(false);
        initViewModel.getEmojiLiveData().observe(this, this::handleEmojiPack);
        // handleEmojiPack receives the emoji pack data this request produces.
        initViewModel.downloadEmoji();
        initViewModel.loadDiscountGameShow();
    }

    /**
     * Starts the downloader, IM, customer service, push, crash config, analytics and the screen
     * receiver in that order. After that it marks the SDKs as started in AppConfig and configures
     * the cloud session.
     */
    public final void initSdkAndApp() {
        initDownloader();
        NimManager.getInstance().initNim();
        Unicorn.initSdk();
        AppSessionHelper.backupGuestInfo(this);
        initJPush();
        //软件的init配置
        ((BTApp) BTApp.getContext()).initBugConfig();
        //初始化GrowingIO
        ((BTApp) BTApp.getContext()).initGrowIo();
        //注册锁屏广播
        BTApp.getInstances().registerScreenReceiver();
        // Set after the preceding SDK calls have returned.
        AppConfig.sdkInitialized = true;
        CloudSessionManager.getInstance().configureSdk(BTApp.getContext());
    }

    /**
     * Tags are saved whenever data is present, even when the response is not a success; the pack
     * is downloaded only for a successful response that needsDownload approves.
     */
    public final void handleEmojiPack(BaseDataModel<OnLineEmojiBean> emojiBean) {
        // Ignores a failed response without logging anything.
        if (emojiBean.isSuccess()) {
            if (EmojiDownloader.getInstance().needsDownload(emojiBean.getData())) {
                // 创建 FileDownloadTask 的实例并执行任务
                new FileDownloadTask(new String(ByteCodec.encode(emojiBean.getData().getPackUrl())), emojiBean.getData().getPackName(),
                        emojiBean.getData().getPackUrl(), new EmojiDownloadRealize()).execute();
            } else {
                AppLogUtil.log("downloadEmoji", "无需下载表情包资源");
            }
        }
        if (emojiBean.getData() != null) {
            EmojiTagManager.getInstance().saveEmojiTagList(emojiBean.getData().getDataList());
        }
    }

    /**
     * A null model or a non-zero code both mark init as failed, but afterInit still runs, so a
     * failed init never blocks leaving the splash.
     */
    public final void setIsInitSucc(InitModel initModel) {
        if (initModel != null) {
            // Only a zero code stores the law setting and the init model for later screens.
            if (initModel.getCode() == 0) {
                InitDataManager.getInstance().setLawSelected(initModel.getLawSelected());
                InitDataManager.getInstance().updateInitModel(initModel);
                BTApp.isInitSucc = true;
            } else {
                BTApp.isInitSucc = false;
            }
        } else {
            BTApp.isInitSucc = false;
        }
        // A deep link with a non-empty path marks the app as started by the SDK; a link with only
        // scheme and host does not.
        if (deepLinkUri != null) {
            String path = deepLinkUri.getPath();
            if (StringUtils.isNotEmpty(path)) {
                BTApp.getInstances().setStartBySdk(true);
            }
        }
        afterInit();
    }

    /**
     * Records init completion, then applies the once-per-version jump settings. If the presenter
     * says no ad should show and no jump has happened, it opens main and stops. Otherwise it
     * requests an ad sized for the screen, and getAD or getADError continues from there.
     */
    public final void afterInit() {
        presenter.onInitComplete();
        // Code 1 marks the end of init, with no ad attached.
        GrowingManager.INSTANCE.addEvent(new GrowingManager.SplashPostEvent(1, null));
        // 检测启动类型
        handleLastVersionJump();

        // The main screen is opened here without calling jumpMain, so the jumped flag is set
        // inline to keep it in line with the other exits.
        if (!presenter.shouldShowAd()) {
            if (!jumped) {
                jumped = true;
                MainActivity.jump(SplashActivity.this, deepLinkUri);
                finish();
                return;
            }
        }
        // 获取广告资源
        presenter.loadAd(getScreenRatioType());
        // Runs after the ad request has been sent.
        InitDataManager.getInstance().fetchHomeStyleConfig();
    }

    /**
     * 按屏幕高宽比返回屏幕类型：1 为不超过 1.78，2 为不超过 2.0，3 为更长的屏幕。
     */
    public final String getScreenRatioType() {
        // The ratio is height divided by width. For example, 1920/1080 ≈ 1.78 gives "1", 2160/1080
        // = 2.0 gives "2", and 2400/1080 ≈ 2.22 gives "3".
        double ratio = (double) DimensionUtils.getScreenHeight(this) / DimensionUtils.getScreenWidth(this);
        String type = "1";
        // A ratio of exactly 1.78 still counts as type "1".
        if (ratio <= 1.78) {
            return "1";
        }
        if (ratio > 1.78 && ratio <= 2.0) {
            return "2";
        }
        // Only a ratio above 2.0 gets here, so the result is always "3"; the fallback value of
        // type is never returned.
        return ratio > 2.0 ? "3" : type;
    }

    public final void initDownloader() {
        // getInstance is called for its side effect, which sets up the shared manager with this
        // context; the returned instance is not used.
        DownloadEntityManager.getInstance(this);
    }

    /**
     * 检测启动类型
     */
    public final void handleLastVersionJump() {
        // Returns without doing anything while no init model is stored, and in that case the
        // version is not recorded.
        InitModel initModel = InitDataManager.getInstance().getInitModel();
        if (initModel == null) {
            return;
        }
        // 查询上一次的版本号
        int lastVersion = MmkvPrefs.getIntWithContext(this, "last_app_version", -1);

        // 与当前版本进行比较
        if (lastVersion == 210) {
            // A stored 210 means these settings already ran for this version, so they run once per
            // install of it. A fresh install reads -1 and goes on.
            return;
        }
        // 写入版本号
        MmkvPrefs.putIntWithContext(this, "last_app_version", 210);
        // The version is written before the switch, so a jumpType outside 1 to 3 still marks the
        // version as handled. Types 1 and 3 reset one flag, and type 2 stores the current time and
        // sets two dialog flags.
        int jumpType = initModel.getJumpType();
        switch (jumpType) {
            case 1:
                MmkvPrefs.putBooleanWithContext(this, AppConfig.jumpToufangGameKey, false);
                break;
            case 2:
                MmkvPrefs.putLongWithContext(this, AppConfig.firstInitFloatTimeKey, System.currentTimeMillis());
                MmkvPrefs.putBooleanWithContext(this, AppConfig.firstLaunchGameDialogKey, true);
                MmkvPrefs.putBooleanWithContext(this, AppConfig.launchGameFlagKey, false);
                break;
            case 3:
                MmkvPrefs.putBooleanWithContext(this, AppConfig.jumpToufangGameKey, false);
                break;
            default:
                break;
        }
    }
}
