/*
 * Runs the home screen: a bottom bar of five tab positions whose fragments come from the shared
 * TabFragmentManager and are shown or hidden in one transaction by selectNavigation. Once init
 * data is ready, either already held by BTApp or fetched through InitViewModel, afterInit starts
 * user data, channel and deep-link jumps, red points and the navigation config. Start-up popups
 * run as a chain: update check, then checkPopsView, then getHomePopView, then the reserved-game
 * auto download, then PopViewModel pops for opportunity 1 and then 2. A floating advert marquee
 * follows home-page visibility events in a big form and a small form. Other screens drive this
 * activity through event-bus subscriber methods keyed by string tags.
 */
package com.dalsalor.yiyuan.main.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager;
import com.dalsalor.common.utils.NetworkListener.NetWorkState;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BTBaseFragment;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.advert.AdvertBean;
import com.dalsalor.yiyuan.bean.advert.AdvertGameDetail;
import com.dalsalor.yiyuan.bean.advert.AdvertListBean;
import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.init.MainBubbleBean;
import com.dalsalor.yiyuan.bean.init.WelfareIconBean;
import com.dalsalor.yiyuan.bean.main.CheckVerBean;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.main.JumpHomeNavigatorBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.PopReserveBean;
import com.dalsalor.yiyuan.bean.main.ReportEvent;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.databinding.ActivityMainBinding;
import com.dalsalor.yiyuan.dialog.AccountSwitchDialog;
import com.dalsalor.yiyuan.dialog.NewFishDialog;
import com.dalsalor.yiyuan.dialog.UpdateApkDialog;
import com.dalsalor.yiyuan.enums.ActivityTabJumpType;
import com.dalsalor.yiyuan.flow.Flow;
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader;
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment;
import com.dalsalor.yiyuan.main.community.helper.CommunityNewTipHelper;
import com.dalsalor.yiyuan.main.download.DownloadManager;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.helper.AppointGameDownloadHelper;
import com.dalsalor.yiyuan.main.home.fragment.ClassFragment;
import com.dalsalor.yiyuan.main.home.fragment.FocusActivityFragment;
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment;
import com.dalsalor.yiyuan.main.home.helper.DeeplinkJump;
import com.dalsalor.yiyuan.main.home.helper.GameOnlineNotifyHelper;
import com.dalsalor.yiyuan.main.home.helper.HomeCommunityToTopHelper;
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper;
import com.dalsalor.yiyuan.main.home.helper.ShareElementJumpHelper;
import com.dalsalor.yiyuan.main.home.task.UploadSpreadChannelTask;
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.MainAdvertViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.PopViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.ReportDErrorViewModel;
import com.dalsalor.yiyuan.main.home.viewmodel.ReporterEventVM;
import com.dalsalor.yiyuan.main.home.viewmodel.UpdateViewModel;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.AppHeartBeatManager;
import com.dalsalor.yiyuan.manager.DiscountGameManager;
import com.dalsalor.yiyuan.manager.FloatNimTipsFloatManager;
import com.dalsalor.yiyuan.manager.GrowingManager;
import com.dalsalor.yiyuan.manager.HomeStyleConfigManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UpdateManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.nim.session.GroupSessionManager;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import com.dalsalor.yiyuan.utils.DateUtils;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.MmkvPrefs;
import com.dalsalor.yiyuan.utils.NetworkUtils;
import com.dalsalor.yiyuan.utils.StatusBarUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.HomeWindowManager;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.character.PinyinUtils;
import com.dalsalor.yiyuan.utils.cloud.CloudSessionManager;
import com.dalsalor.yiyuan.utils.extension.FlowExtensionKt;
import com.dalsalor.yiyuan.utils.extension.ImageViewKt;
import com.dalsalor.yiyuan.utils.report.AppStartReporter;
import com.dalsalor.yiyuan.utils.web.WebGameLauncher;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.kapaiougdt00.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import app.util3.AppConfig;
import app.util3.DeepLinkRouter;
import app.util3.MessageUtil;
import app.util3.ToastUtil;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.sdk.TabFragmentManager;

import event.ClassifyTabEvent;

import obvinex.bridge.MiniGameLauncher;

import errorlog.ErrorReport;

import update.UpdateChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MainActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit hint. onKeyDown exits only if the next back
     * press comes within 2000 ms of it.
     */
    long exitTime = 0;

    private ReporterEventVM mUploadViewModel;
    private InitMainViewModel mInitMainViewModel;//主页初始化数据
    private ActivityMainBinding mBinding;

    /**
     * Icon edge sizes in dp, passed to setNavigationTabIconSize: 24 for the default selector
     * drawables, 36 for icons from the custom navigation config, 70 for the activity tab's remote
     * image.
     */
    private static final int TAB_SIZE_SMALL = 24;
    private static final int TAB_SIZE_MEDIUM = 36;
    private static final int TAB_SIZE_LARGE = 70;

    /**
     * Set true by onSaveInstanceState and onStop, and back to false by onStart, onResume and
     * onCreate. While it is true, back presses and other key events are swallowed.
     */
    private boolean mStateSaved;

    private FragmentManager mFragmentManager;
    /**
     * Singleton mapping tab positions 0 to 4 to fragments. onDestroy sets it to null, which is why
     * some subscribers check it before use.
     */
    private TabFragmentManager mFragmentFactory = TabFragmentManager.getInstance();

    /**
     * Currently selected bottom position. Fragment 0 is cast to RecommendMainFragment and fragment
     * 1 to ClassFragment elsewhere in this class.
     */
    private int tagPosition = 0;//底部按钮的position

    /**
     * handler posts run (a RecommendRefreshTask) after delayTime, which stays 0. isPlay records
     * whether it is posted, so a position-0 selection or onResume does not post it twice.
     */
    private Handler handler = null;
    private Integer delayTime = 0;
    private RecommendRefreshTask run = null;

    private NewFishDialog newFishDialog1;
    private NewFishDialog newFishDialog2;

    private boolean isPlay = false;


    /**
     * True only while setWelfareIcon has loaded a remote welfare icon. navCheck toggles the
     * binding's loading flag only in that case.
     */
    private boolean mIsWelfareIconShow = false;

    /**
     * Bottom-bar title colors. They are set in onCreate and replaced by the config colors in
     * initConfigUI. startCustomNavigation is true while a custom navigation config (itemStatus 1)
     * is applied.
     */
    private int defaultColor;
    private int selectColor;
    private boolean startCustomNavigation = false;

    /**
     * Position last given to navCheck. initConfigUI and initDefaultUI reuse it to repaint the bar
     * after swapping icons.
     */
    private int checkPosition = 0;

    /**
     * Last selected position other than 4. activeJump receives it to decide whether the home float
     * should come back after a game-detail jump.
     */
    private int lastTagPosition = 0;

    private UpdateApkDialog installApkDialog;

    private UpdateViewModel mUpdateViewModel;

    /**
     * Persisted first-open flag, default true. While true, checkPopsView skips home pops after a
     * launch dialog. resumeMainPopView can clear it.
     */
    private boolean mFirstOpen;

    /**
     * Latest value of the home-pager visibility event.
     */
    private boolean isFirstRecommendFragment = false;

    private PopViewModel mPopViewModel;

    /**
     * Set by initConfigUI. Once set, initNavigator does not register again and setConfigNavigation
     * does not restyle the bar again.
     */
    private boolean isInitNavigator = false;

    /**
     * Makes getHomePopView request the reserved-game auto download at most once per activity
     * instance.
     */
    private boolean isGetAppointGame = false;

    /**
     * True after a non-empty advert list arrives. Cleared when an advert is clicked or closed, and
     * from then on the home-page event no longer shows the float.
     */
    private boolean canShowFloatImage = false;

    private AccountSwitchDialog accountSwitchDialog;

    /**
     * Last advert list shown in the big marquee. It is used to rebuild the small marquee starting
     * at the current item.
     */
    private ArrayList<AdvertBean> adverArrayList = null;

    /**
     * Once true, the float uses the small marquee (marqueeSecond and constraintContent) instead of
     * the big card. It is reset only in onCreate.
     */
    private boolean changeSmallFloatView = false;

    /**
     * Cleared by openHomeActPopup when it opens a NewFishDialog, so the page view is reported only
     * for the other popup kinds.
     */
    private boolean canReport = true;

    /**
     * How position 4 behaves. It stays COMMUNITY unless the navigation config enables an activity
     * tab.
     */
    private ActivityTabJumpType activityTabJumpType = ActivityTabJumpType.COMMUNITY;

    /**
     * Non-null only when the navigation config enables the activity tab (activityStatus 1).
     * setCommunityDefaultStyle and activeJump branch on it.
     */
    private RecomTopResult.HomeItemConfBean navigationBarConfig = null;

    private DeeplinkJump deeplinkJump = new DeeplinkJump(this);

    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * The uri is placed as intent data. afterInit or onNewIntent passes it to deeplinkJump.
     */
    public static void jump(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (uri != null) intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    public boolean setStatusBarWite() {
        return false;
    }

    @Override
    public void initData() {
        initUnread();
        initTaskFlow();

        // The report result is observed with an empty body, so the observer does nothing with it.
        mUploadViewModel = new ViewModelProvider(this).get(ReporterEventVM.class);
        mUploadViewModel.getData().observe(this, result -> {
        });

        mUpdateViewModel = new ViewModelProvider(this).get(UpdateViewModel.class);
        mUpdateViewModel.getData().observe(this, data -> {
            // The check is marked done on every emission. onResume calls check again, so this
            // observer can run more than once.
            UpdateChecker.INSTANCE.setChecked(true);
            if (data != null && data.getData() != null) {
                AppLogUtil.logDebug("UpdateManager_", " checkVer... " + "isShouldPassCheckTime: " + data.getData().isShouldPassCheckTime());
                // An update dialog is shown when the server asks to skip the check interval, or
                // when UpdateChecker says an update is due. Otherwise, or when no data came back,
                // the popup chain starts at once.
                if (data.getData().isShouldPassCheckTime()) {
                    updateDownloadApk(data);
                } else {
                    AppLogUtil.logDebug("UpdateManager_", " checkVer... " + "hasRequestUpdate: " + UpdateChecker.INSTANCE.isUpdateDue());
                    if (UpdateChecker.INSTANCE.isUpdateDue()) {
                        updateDownloadApk(data);
                    } else {
                        checkPopsView();
                    }
                }
            } else {
                checkPopsView();
            }
        });

        AppSessionHelper.hasBackupFile();

        mReportDErrorViewModel = new ViewModelProvider(this).get(ReportDErrorViewModel.class);

        mPopViewModel = new ViewModelProvider(this).get(PopViewModel.class);

        // Opportunity 1 is the first home pop and opportunity 2 the follow-up one. Any other value
        // is ignored.
        mPopViewModel.getData().observe(this, pairBaseDataModel -> {
            if (pairBaseDataModel.getPopOpportunity() == 1) {
                showPop1(pairBaseDataModel);
            } else if (pairBaseDataModel.getPopOpportunity() == 2) {
                showPop2(pairBaseDataModel);
            }
        });


        // If app init has not succeeded yet, it is fetched again. setIsInitSucc then calls
        // afterInit whether or not the fetch succeeded.
        if (!BTApp.isIsInitSucc()) {
            //刷新初始化数据
            InitViewModel viewModel = new ViewModelProvider(this).get(InitViewModel.class);
            viewModel.getData().observe(this, this::setIsInitSucc);
            viewModel.initialize(true);
        } else {
            afterInit();
        }
        initHeart();
        mFirstOpen = MmkvPrefs.getBooleanWithContextDefault(this, AppConfig.isFirstOpenAppKey, true);
        initAdvert();
    }

    private void initAdvert() {
        // On each home-pager visibility change, the current float form (big card or small marquee)
        // is shown only if adverts exist, the value is true and a login session exists. Otherwise
        // that form is stopped and hidden. Before it is shown again, the exposure flags are reset
        // so exposures are reported anew.
        ClassifyEvent.Companion.getInstance().howHomePagerEvent().observe(this, aBoolean -> {
            isFirstRecommendFragment = aBoolean;
            if (canShowFloatImage && aBoolean && AppSessionHelper.hasLoginSession()) {
                resetImageMarqueeData();
                if (changeSmallFloatView) {
                    mBinding.marqueeSecond.startFlippingWithDefaults();
                    mBinding.constraintContent.setVisibility(View.VISIBLE);
                } else {
                    mBinding.marqueeView.startFlippingWithDefaults();
                    mBinding.cardView.setVisibility(View.VISIBLE);
                }
                // Read by selectNavigation. Once set, returning to position 0 also re-sends the
                // show-float flag.
                AppConfig.superUserFlag = true;
            } else {
                if (changeSmallFloatView) {
                    mBinding.marqueeSecond.stopFlipping();
                    mBinding.constraintContent.setVisibility(View.GONE);
                } else {
                    mBinding.marqueeView.stopFlipping();
                    mBinding.cardView.setVisibility(View.GONE);
                }
            }
        });

        mainAdvertViewModel = new ViewModelProvider(this).get(MainAdvertViewModel.class);
        final Observer<AdvertListBean> advertListBeanObserver = new Observer<AdvertListBean>() {
            @Override
            public void onChanged(AdvertListBean data) {
                // A non-empty result arms the float and fills only the big marquee (second
                // argument false). The small marquee gets its data later, when the float shrinks.
                if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                    canShowFloatImage = true;
                    ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(data.getCanShowFloat());
                    adverArrayList = data.getResult();
                    mBinding.marqueeView.setData(data.getResult(), false);
                    mBinding.marqueeView.setOnItemClickListener(this::onFirstItemClick);

                    mBinding.marqueeSecond.setOnItemClickListener(this::onSecondItemClick);
                    mBinding.marqueeView.setTrackListener((z, i) -> onFirstPageChanged(z, i));
                    // The small marquee's exposures are ignored. Only the big (non-compact)
                    // marquee's exposures are reported back to the view model as seen.
                    mBinding.marqueeSecond.setTrackListener((z, i) -> {

                    });
                } else {
                    canShowFloatImage = false;
                    mBinding.cardView.setVisibility(View.GONE);
                    mBinding.constraintContent.setVisibility(View.GONE);
                }
            }

            private void onFirstItemClick(AdvertBean advertBean) {
                advertFloatViewJump(advertBean, false);
            }


            private void onSecondItemClick(AdvertBean advertBean) {
                advertFloatViewJump(advertBean, true);
            }

            // The position is reported as looked only when the tracker passes false.
            private void onFirstPageChanged(boolean success, int position) {
                if (!success) {
                    mainAdvertViewModel.reportAdvertLooked(position);
                }
            }

        };
        mainAdvertViewModel.getAdvertListData().observe(this, advertListBeanObserver);


        // linearTop closes the big form and linearBottom the small form. isSmall decides which
        // marquee's current item is reported.
        mBinding.linearTop.setOnClickListener(view -> closeFloatView(false));
        mBinding.linearBottom.setOnClickListener(view -> closeFloatView(true));


        ClassifyEvent.Companion.getInstance().getMainFloatEvent().observe(this, aBoolean -> {
            // The big-to-small change happens at most once. It needs a logged-in user and the big
            // card on screen.
            if (aBoolean && !changeSmallFloatView && AppSessionHelper.hasLoginSession()
                    && mBinding.cardView.getVisibility() == View.VISIBLE) {
                changeSmallFloatView = true;
                mBinding.marqueeView.stopFlipping();
                int itemPosition = mBinding.marqueeView.getItemPosition();
                ArrayList<AdvertBean> arrayList = new ArrayList<>();
                //从当前展示的广告开始重新排列
                if (itemPosition < adverArrayList.size()) {
                    int cur_pos = 0;
                    for (int index = itemPosition; index < adverArrayList.size(); index++) {
                        arrayList.add(cur_pos, adverArrayList.get(index));
                        cur_pos++;
                    }
                    for (int index = 0; index < itemPosition; index++) {
                        arrayList.add(cur_pos, adverArrayList.get(index));
                        cur_pos++;
                    }
                } else {
                    arrayList = adverArrayList;
                }
                mBinding.marqueeSecond.setData(arrayList, true);
                // The card shrinks to 10% width and 50% height around a point at 95% of its width
                // and 85% of its height, while the small view fades in.
                BigFloatToSmallFloat(mBinding.cardView, mBinding.constraintContent, 0.1f, 0.5f, 0.85f);
            }
        });
    }

    /**
     * Game adverts (advertGame 1) launch either a mini game or an H5 game from their detail. Other
     * adverts route through DeepLinkRouter and report a click for the small or the big float.
     * Either way the float is hidden and disarmed afterwards.
     */
    private void advertFloatViewJump(AdvertBean data, boolean isSmall) {
        TrackData trackData = createDownloadTrackBottomAD(data);
        if (data.getAdvertGame() == 1) {
            if (data.getAdvertGameDetail() != null) {
                AdvertGameDetail gameDetail = data.getAdvertGameDetail();
                H5GameInfo gameInfo = new H5GameInfo(gameDetail.getGameId(), gameDetail.getGameName(), gameDetail.getGameIcon());
                if (gameDetail.getMiniGame() == 1) {
                    MiniGameLauncher.getInstance().launchGameWithInfo(this, gameDetail.getGameId(), gameInfo, gameDetail.getMiniGameAppid());
                } else {
                    WebGameLauncher.getInstance().launch(this, gameDetail.getH5url(), gameInfo, gameDetail.getGameScreens());
                }
            }
        } else {
            DeepLinkRouter.jumpByLinkType(this, data.getLinkType(), data.getLinkUrl(), 0, trackData);
            if (isSmall) {
                GGSMD.reportHomeFloatOrnamentClick(data.getId(), data.getAdvertTitle());
            } else {
                GGSMD.reportHomeFloatRailClick(data.getId(), data.getAdvertTitle());
            }
        }

        canShowFloatImage = false;
        mBinding.cardView.setVisibility(View.GONE);
        mBinding.constraintContent.setVisibility(View.GONE);
    }

    /**
     * Hides and stops both marquees and disarms the float. The close is then reported from the
     * current item of the form the user closed: link adverts with one event, game adverts with a
     * small- or big-specific event.
     */
    private void closeFloatView(boolean isSmall) {
        canShowFloatImage = false;
        mBinding.cardView.setVisibility(View.GONE);
        mBinding.marqueeView.stopFlipping();
        mBinding.constraintContent.setVisibility(View.GONE);
        mBinding.marqueeSecond.stopFlipping();
        AdvertBean data = isSmall ? mBinding.marqueeSecond.getItemBean() : mBinding.marqueeView.getItemBean();
        if (data != null && data.getAdvertGame() != 1) {
            GGSMD.reportFloatRailCloseClick(data.getId(), data.getAdvertTitle());
        }

        if (data != null && data.getAdvertGame() == 1 && data.getAdvertGameDetail() != null) {
            if (isSmall) {
                GGSMD.reportHomePendantCloseClick(data.getAdvertGameDetail().getGameId(), data.getAdvertGameDetail().getGameNamePrefix());
            } else {
                GGSMD.reportHomeH5FloatClose(data.getAdvertGameDetail().getGameId(), data.getAdvertGameDetail().getGameNamePrefix());
            }
        }
    }

    /**
     * The scale (700 ms) and fade-out (800 ms) share one interpolator. The small marquee starts
     * flipping when the set starts, and the big view is set to GONE only when the set ends, so it
     * stays laid out during the fade.
     */
    private void BigFloatToSmallFloat(View bigView, View smallView, Float toX, Float toY, Float toXY) {
        //1、缩小并z掉到某个点
        AnimationSet animationSet = new AnimationSet(true);
        Animation scaleAnimation = new ScaleAnimation(1.0f, toX, 1.0f, toY, ScaleAnimation.RELATIVE_TO_SELF, 0.95f, ScaleAnimation.RELATIVE_TO_SELF, toXY);
        scaleAnimation.setDuration(700);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.00f);
        alphaAnimation.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        bigView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.marqueeSecond.startFlippingWithDefaults();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bigView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //2.小图标渐现
        smallView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.00f, 1.0f);
        alphaAnimation2.setDuration(900);
        smallView.startAnimation(alphaAnimation2);
    }


    /**
     * Switches to position 0 first, then passes the title along with whether custom navigation is
     * active.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "rank_tag_title")
    public void selectGameTag(String title) {
        BTBaseFragment fragment = selectHomePageFragment();
        if (fragment != null) {
            if (fragment instanceof RecommendMainFragment && startCustomNavigation) {
                ((RecommendMainFragment) fragment).selectGameTag(title, true);
            } else {
                ((RecommendMainFragment) fragment).selectGameTag(title, false);
            }
        }
    }

    /**
     * Switches to position 0 and asks the recommend fragment to select its first recommend tab.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "goto_homepage_first_recommend")
    private void goFirstRecommend(String s) {
        BTBaseFragment fragment = selectHomePageFragment();
        if (fragment != null) ((RecommendMainFragment) fragment).selectFirstRecommendTab();
    }

    /**
     * Selects position 0 only when another position is active, so an already-active home tab is
     * not re-selected.
     */
    private BTBaseFragment selectHomePageFragment() {
        if (tagPosition != 0) selectNavigation(0);
        return mFragmentFactory.obtainFragment(0);
    }

    /**
     * Created lazily, so all its observers are registered exactly once, however many callers reach
     * it first.
     */
    private InitMainViewModel getMainViewModel() {
        if (mInitMainViewModel == null) {
            mInitMainViewModel = new ViewModelProvider(this).get(InitMainViewModel.class);
            mInitMainViewModel.getCommunityRedPointVisibleData().observe(this, aBoolean -> {
                if (aBoolean) mBinding.setShowMyRedPoint(true);
            });

            mInitMainViewModel.getWelfareIconData().observe(this, this::getWelfareIcon);
            mInitMainViewModel.getMainBubbleData().observe(this, this::getBubbleResult);

            mInitMainViewModel.getAutoDownloadData().observe(this, this::getAppointDownGame);
            mInitMainViewModel.getPopReserveData().observe(this, this::getReserveGamePopup);

            // Navigation state type 0 clears both marks, 1 and 2 show the red point, and 3 shows
            // the server text instead. Other types leave the bar unchanged.
            mInitMainViewModel.getNavigationStateData().observe(this, r -> {
                switch (r.getType()) {
                    case 0:
                        mBinding.setShowMyRedPoint(false);
                        mBinding.setStatusText(null);
                        break;
                    case 1:
                    case 2:
                        mBinding.setShowMyRedPoint(true);
                        mBinding.setStatusText(null);
                        break;
                    case 3:
                        mBinding.setShowMyRedPoint(false);
                        mBinding.setStatusText(r.getMessage());
                        break;
                }
            });
        }
        return mInitMainViewModel;
    }

    /**
     * With a cached discount config, the navigator is chosen at once. Otherwise the choice waits
     * for the config live data. A dismiss-entrance config gets the fixed discount icons, and any
     * other gets the server-driven navigator.
     */
    private void initNavigatorConfig() {
        DiscountGameManager discountManager = DiscountGameManager.INSTANCE;
        if (discountManager.hasConfig()) {
            if (discountManager.shouldDismissEntrance()) {
                initDiscountNavigator();
            } else {
                initNavigator();
            }
        } else {
            discountManager.getConfigLiveData().observe(this, config -> {
                if (config.dismissEntrance()) {
                    initDiscountNavigator();
                } else {
                    initNavigator();
                }
            });
        }
    }

    /**
     * Runs once init data is resolved. Everything after it reads InitDataManager, so it must not
     * run before setIsInitSucc has stored a successful model.
     */
    private void afterInit() {
        mReportDErrorViewModel.getData();

        if (AppSessionHelper.hasLoginSession()) {
            UserManager.Companion userManager = UserManager.Companion;
            // Only the first non-null user data is used, and then the observer removes itself. The
            // reserve popups and the cloud on-hook check therefore wait until user data exists.
            userManager.getInstance().getUserDataLiveData().observe(this, new Observer<UserData>() {
                @Override
                public void onChanged(UserData userData) {
                    if (userData == null) return;
                    userManager.getInstance().getUserDataLiveData().removeObserver(this);
                    AbstractGrowingIO.getInstance().setUserId(userData.getId());
                    GGSMD.setUserProfileVariables();
                    getPopupGameReserve();
                    getMainViewModel().checkCloudOnHookShow();
                }
            });
            userManager.getInstance().requestUserData();
        }
        jumpByChannelInfo();
        Uri uri = getIntent().getData();
        if (uri != null) deeplinkJump.deepLinkJump(uri);
        // The IM login waits 300 ms after the rest of the start-up work is queued.
        TaskUtils.instance.postDelayed2(() -> initSdkLogin(), 300L);
        initEmoji();
        initMainData();
        updateNavigationBarByFunctionSwitch();
        observerNavigationVisible();
        observerNavigationRedPoints();
        getMainViewModel().queryCommunityRedPoint();
    }

    private void observerNavigationVisible() {
        // Collection follows the STARTED state. Visible moves the motion layout to its start
        // state, and hidden moves it to its end state.
        FlowExtensionKt.launchAndCollect(getMainViewModel().getNavigationVisibleStream(), this, Lifecycle.State.STARTED,
                (scope, visible, continuation) -> {
                    if (visible) {
                        mBinding.motionNavigation.transitionToStart();
                    } else {
                        mBinding.motionNavigation.transitionToEnd();
                    }
                    return null;
                });
    }

    private void observerNavigationRedPoints() {
        // Any non-null red-point value shows the badge, and null hides it. Position 2 and
        // initWelfareNavImg write the same badge flag.
        FlowExtensionKt.launchAndCollect(getMainViewModel().getRedPointMessages(), this, Lifecycle.State.STARTED,
                (scope, redPoints, continuation) -> {
                    mBinding.setShowBadge(redPoints != null);
                    return null;
                });
    }

    /**
     * Starts the app-wide heartbeat. Nothing in this class stops it.
     */
    private void initHeart() {
        AppHeartBeatManager.INSTANCE.startHeartBeat();
    }

    private void initEmoji() {
        EmojiXmlLoader.Companion.getInstance().loadEmojiXml(this, "emoji/emoji.xml");
    }

    /**
     * The IM login needs a login session with both an account id and a token. Otherwise it is
     * skipped without retry.
     */
    private void initSdkLogin() {
        if (AppSessionHelper.hasLoginSession()) {
            UserData userData = AppSessionHelper.getUserData();
            if (userData == null) return;
            if (!TextUtils.isEmpty(userData.getAccid()) && !TextUtils.isEmpty(userData.getImToken())) {
                NimManager.Companion.getInstance().login2(userData.getAccid(), userData.getImToken());
            }
        }
    }

    /**
     * When the init model asks for a launch dialog, the dialog event is posted first. Small-game
     * launches still go on to home pops, while others skip pops on first open until
     * resumeMainPopView clears mFirstOpen.
     */
    private void checkPopsView() {
        if (isFinishing()) return;
        InitModel initModel = InitDataManager.getInstance().getInitModel();
        if (initModel != null && initModel.hasLaunchDialogType()) {
            EventBus.getDefault().post("", "single_game_dialog");
            if (initModel.hasSmallGameType()) {
                getHomePopView();
                return;
            }
            if (mFirstOpen) return;
        }
        getHomePopView();
    }

    /**
     * Reserve popups are loaded 2 s later, and only for a logged-in user.
     */
    private void getPopupGameReserve() {
        if (AppSessionHelper.hasLoginSession()) {
            TaskUtils.instance.postDelayed2(() -> getMainViewModel().loadPopupGameReserve(), 2000L);
        }
    }

    private void getReserveGamePopup(BaseDataListModel<PopReserveBean> baseDataListModel) {
        // The index lives in an array so the anonymous callback can advance it. With 3 reserves,
        // item 0 is shown with showNext, and each time showNext runs it shows item 1, then item 2,
        // then stops at index 3.
        final int[] index = {0};
        if (baseDataListModel.isSuccess()) {
            List<PopReserveBean> reserves = baseDataListModel.getDataList();
            if (reserves.size() == 0) return;
            Function0<Unit> showNext = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    index[0] = index[0] + 1;
                    if (index[0] >= reserves.size()) return null;
                    GameOnlineNotifyHelper.getINSTANCE().showFloatOnlineGame(MainActivity.this, reserves.get(index[0]), true, this);
                    return null;
                }
            };

            GameOnlineNotifyHelper.getINSTANCE().showFloatOnlineGame(this, reserves.get(index[0]), false, showNext);
        }
    }

    /**
     * The home pop waits until the auto-download helper calls back. When the request failed, it
     * runs at once.
     */
    private void getAppointDownGame(BaseDataModel<DownloadDefaultBean> data) {
        if (data.isSuccess()) {
            AppointGameDownloadHelper.INSTANCE.downAppointGame(this, data.getData(), () -> {
                checkHomePop();
                return null;
            });
        } else {
            checkHomePop();
        }
    }

    /**
     * Loads the opportunity-1 home pop after 100 ms. Its result goes to the PopViewModel observer
     * in initData.
     */
    private void checkHomePop() {
        TaskUtils.instance.postDelayed2(() -> mPopViewModel.loadPop(this, "home"), 100L);
    }

    /**
     * The first call with a login session may go through the reserved-game auto download, which is
     * on unless the stored "reserve_auto_download" preference is false. Later calls, or calls
     * without a login, go straight to checkHomePop.
     */
    private void getHomePopView() {
        if (!isGetAppointGame && AppSessionHelper.hasLoginSession()) {
            isGetAppointGame = true;
            if (MmkvPrefs.getBooleanWithDefault("reserve_auto_download", true)) {
                getMainViewModel().loadAutoDownloadAppointGame();
            } else {
                checkHomePop();
            }
        } else {
            checkHomePop();
        }
    }

    /**
     * Opportunity 1 opens a popup only when it targets the home page and has display type 1.
     * Display type 2 forwards it to "main_pop" subscribers and asks for opportunity 2. Missing
     * data or a non-home page also asks for opportunity 2.
     */
    private void showPop1(PopBean pairBaseDataModel) {
        if (pairBaseDataModel != null && pairBaseDataModel.getData() != null) {
            PopBean.DataListBean data = pairBaseDataModel.getData();
            if (data.getPopPage().contains("home")) {
                if (data.getShowPopupOrFloatBall() == 1) {
                    openHomeActPopup(pairBaseDataModel, 1);
                } else if (data.getShowPopupOrFloatBall() == 2) {
                    mPopViewModel.loadPopByOpportunity(this, "home", 2);
                    EventBus.getDefault().post(pairBaseDataModel, "main_pop");
                }
            } else {
                mPopViewModel.loadPopByOpportunity(this, "home", 2);
            }
        } else {
            mPopViewModel.loadPopByOpportunity(this, "home", 2);
        }
    }

    /**
     * Opportunity 2 shows only a home-page popup of display type 1 and never chains further.
     */
    private void showPop2(PopBean pairBaseDataModel) {
        if (pairBaseDataModel != null && pairBaseDataModel.getData() != null) {
            PopBean.DataListBean data = pairBaseDataModel.getData();
            if (data.getPopPage().contains("home")) {
                if (data.getShowPopupOrFloatBall() == 1) {
                    openHomeActPopup(pairBaseDataModel, 2);
                }
            }
        }
    }

    /**
     * The "changeFirstState" flag only clears mFirstOpen. Any other flag restarts the home pop
     * chain.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "resume_main_pop_view")
    private void resumeMainPopView(String changeFlag) {
        if ("changeFirstState".equals(changeFlag)) {
            mFirstOpen = false;
            return;
        }

        getHomePopView();
    }

    /**
     * The auth-state report is true only when both the storage and phone-state permissions are
     * granted.
     */
    private void initPostGrowing() {
        GrowingManager.INSTANCE.scheduleFlush();
        AppStartReporter.INSTANCE.postGuestReport();
        AppStartReporter.INSTANCE.postAuthStateDelayed(!isNotAuthStatus());
        GrowingManager.INSTANCE.postSplash(this);
    }

    private boolean isNotAuthStatus() {
        return !AppSessionHelper.hasStoragePermission(this) || !AppSessionHelper.hasPhoneStatePermission(this);
    }

    /**
     * Stores entries 0 and 1 of ScreenUtils.getScreenSize into the two AppConfig fields.
     */
    private void saveCacheSize() {
        AppConfig.privateMode = ScreenUtils.getScreenSize(this)[0];
        AppConfig.abstractMode = ScreenUtils.getScreenSize(this)[1];
    }

    /**
     * Clicking testPlayerView opens MediaPlayerActivity.
     */
    private void testPlayer() {
        mBinding.testPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                final Intent intent = new Intent(MainActivity.this, MediaPlayerActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * handleMessage does nothing. The handler is only used to post and remove the
     * RecommendRefreshTask.
     */
    public static class MainHandler extends Handler {
        public WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
        }
    }

    /**
     * Holds the activity weakly, so a pending post does not keep a finished activity alive.
     */
    public static class RecommendRefreshTask implements Runnable {

        public WeakReference<MainActivity> activityRef;

        public RecommendRefreshTask(WeakReference<MainActivity> ref) {
            this.activityRef = ref;
        }

        @Override
        public void run() {
            // Does nothing once the activity has been collected. Otherwise it refreshes every
            // visible RecommendMainFragment in the tab map.
            if (activityRef.get() == null) return;
            Map<Integer, BTBaseFragment> fragmentMap = TabFragmentManager.getInstance().getFragments();

            if (!fragmentMap.isEmpty()) {
                for (Integer index : fragmentMap.keySet()) {
                    Fragment fragment = fragmentMap.get(index);
                    if (fragment.isVisible() && fragment instanceof RecommendMainFragment) {
                        ((RecommendMainFragment) fragment).refreshRecommendFragments();
                    }
                }
            }
        }
    }

    @Override
    public void initViewProperty() {
        // The handler and task are built here, before any onResume or selectNavigation posts run.
        handler = new MainHandler(this);
        run = new RecommendRefreshTask(new WeakReference<>(this));
        manager = DownloadManager.getInstance(this);
        // DownloadEntityManager is created off the main thread. Anything that needs the storage helper
        // on manager must not assume it is set right after this returns.
        new Thread(() -> {
            downloadManager = DownloadEntityManager.getInstance(this);
            manager.setStorageHelper(downloadManager);
        }).start();

        mBinding.relativeSecond.setOnClickListener(v -> {
            GGSMD.trackRawEvent("home_pageview_count", "首页浏览量");
            selectNavigation(0);
        });
        mBinding.relativeFirst.setOnClickListener(v -> {
            EventBus.getDefault().post("底部栏", "category_page_jump_source");
            selectNavigation(1);
        });
        mBinding.relativeThird.setOnClickListener(v -> {
            mBinding.textExtra.setVisibility(View.GONE);//隐藏气泡显示
            selectNavigation(2);
        });
        mBinding.constraintFooter.setOnClickListener(v -> {
            selectNavigation(3);
        });
        mBinding.constraintContainer.setOnClickListener(v -> {
            selectNavigation(4);
        });
        // First removes any fragments the FragmentManager restored, then adds the position-1
        // fragment. Position 0 is selected on the next main-loop turn through post2.
        removeFragments();
        initFragment(1);
        TaskUtils.instance.post2(() -> selectNavigation(0));
        initWelfareNavImg();
        initNavigatorConfig();
        initHomeStyle();

    }

    private void initHomeStyle() {
        // The observer removes itself on its first value, so grayscale is applied at most once. A
        // true value grays the bottom tabs.
        InitDataManager.getInstance().getHomeStyleLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                InitDataManager.getInstance().getHomeStyleLiveData().removeObserver(this);
                if (aBoolean)
                    HomeStyleConfigManager.Companion.getInstance().applyGrayscale(mBinding.relativeSecond, mBinding.relativeFirst, mBinding.relativeThird, mBinding.constraintFooter, mBinding.imageFirst, mBinding.constraintContainer);
            }

        });
    }

    /**
     * Starts the user red point and adverts, the welfare icon and bubble loads, and the community
     * new-content tip check.
     */
    private void initMainData() {
        initMyRedPoint();
        getMainViewModel().loadWelfareIcon();
        getMainViewModel().loadBubble();
        CommunityNewTipHelper tipHelper = CommunityNewTipHelper.INSTANCE;
        tipHelper.getTipLiveData().observe(this, this::getFollowTip);
        tipHelper.getCheckCommunityNew(this);
    }

    /**
     * An empty description hides the bubble. Otherwise the bubble shows the text and reports an
     * exposure.
     */
    private void getBubbleResult(MainBubbleBean mainBubbleBean) {
        if (TextUtils.isEmpty(mainBubbleBean.getBubbleDesc())) {
            mBinding.textExtra.setVisibility(View.GONE);
        } else {
            mBinding.textExtra.setVisibility(View.VISIBLE);
            mBinding.textExtra.setText(mainBubbleBean.getBubbleDesc());
            GGSMD.homeWelfareCentreBubblesExposure(mainBubbleBean.getBubbleDesc());
        }
    }

    /**
     * The icon is reloaded only when it differs from the cached URL. The new URL is always cached,
     * so initWelfareNavImg can show it on the next launch.
     */
    private void getWelfareIcon(WelfareIconBean wdb) {
        if (!MmkvPrefs.getStringWithDefault("welfare_center_activity_icon", "").equals(wdb.getIcon())) {
            setWelfareIcon(wdb.getIcon());
        }
        MmkvPrefs.putString("welfare_center_activity_icon", wdb.getIcon());
    }

    /**
     * Only a true value shows the divider. Position 4 hides it again in dealWithCommunityLauncher.
     */
    private void getFollowTip(Boolean aBoolean) {
        if (aBoolean) mBinding.dividerBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a login session. mainAdvertViewModel is checked because it exists only after
     * initAdvert has run.
     */
    private void initMyRedPoint() {
        if (AppSessionHelper.hasLoginSession()) {
            getMainViewModel().loadUserCenterRedPoint();
            if (mainAdvertViewModel != null) {
                mainAdvertViewModel.loadAdverts(this, false);
            }
        }
    }

    /**
     * The stored time is when the badge was last shown. The badge shows for the first time each
     * day (stored value 0 or not today), and that time is then stored.
     */
    private void initWelfareNavImg() {
        long lastCheckTime = MmkvPrefs.getLongWithContextDefault(this, "welfare_center_red_point_status", 0L);
        if (lastCheckTime == 0 || !DateUtils.isToday(lastCheckTime)) {
            MmkvPrefs.putLong("welfare_center_red_point_status", System.currentTimeMillis());
            mBinding.setShowBadge(true);
        } else {
            mBinding.setShowBadge(false);
        }
        String welfareIconUrl = MmkvPrefs.getStringWithDefault("welfare_center_activity_icon", "");
        if (!TextUtils.isEmpty(welfareIconUrl)) {
            setWelfareIcon(welfareIconUrl);
        }
    }

    /**
     * The persisted flag makes a channel jump happen at most once per install. Jump type 1 opens a
     * game detail when a game id exists, and type 3 opens the channel H5 page. Both return without
     * consulting the channel JSON.
     */
    public void jumpByChannelInfo() {
        if (MmkvPrefs.getBooleanWithContext(this, AppConfig.jumpToufangGameKey)) {
            return;
        }
        InitModel initModel = InitDataManager.getInstance().getInitModel();
        if (initModel != null) {
            int jumpType = initModel.getJumpType();
            if (jumpType == 1) {
                if (initModel.getGameId() != 0) {
                    MmkvPrefs.putBooleanWithContext(this, AppConfig.jumpToufangGameKey, true);
                    TrackData trackData = createDownloadTrack();
                    GameInfoActivity.jump(this, initModel.getGameId(), true, trackData, true);
                }
                return;
            } else if (jumpType == 3) {
                //渠道投放h5
                if (StringUtils.isNotEmpty(initModel.getSpreadJumpH5Url())) {
                    MmkvPrefs.putBooleanWithContext(this, AppConfig.jumpToufangGameKey, true);
                    TrackData trackData = createDownloadTrack();
                    WebActivity.jumpByChannel(this, initModel.getSpreadJumpH5Url(), initModel.getSpreadJumpH5Name(), initModel.getGameId(), 1, trackData);

                    TaskUtils.instance.postDelayed2(() -> {
                        GGSMD.homeDetailsDeliveryH5OpenCount(initModel.getGameId(), initModel.getSpreadJumpH5Name(), 1);
                    }, 500);
                }
                return;
            }
        }
        // Falls back to the channel JSON. optInt yields 0 for missing keys, so only a non-zero
        // gameId with jumpType 1 jumps.
        JSONObject jsonObject = AppSessionHelper.getChannelJson();
        if (jsonObject != null) {
            int channelGameId = jsonObject.optInt("gameId");//游戏id
            int mJumpType = jsonObject.optInt("jumpType");//跳转类型
            if (channelGameId == 0) {
                return;
            }
            if (mJumpType != 1) {
                return;
            }
            MmkvPrefs.putBooleanWithContext(this, AppConfig.jumpToufangGameKey, true);
            GameInfoActivity.jump(this, channelGameId, true, createDownloadTrack(), true);
        }
    }

    /**
     * Shows a toast only when downloads are running, which onNetWorkStateChange checks on a
     * mobile-data connection.
     */
    private void checkDownload() {
        if (manager != null && manager.getRunningTasks().size() > 0) {
            ToastUtil.showAsync("当前为非WIFI环境");
        }
    }

    /**
     * 初始化导航
     */
    private void initNavigator() {
        // Skipped once a custom config has been applied. When the activity bubble is shown, the
        // adverts load only after the bubble has been visible for 5 s, and then the bubble is
        // hidden.
        if (isInitNavigator) return;
        NavigatorHelper.getInstance().getRecomTopResult().observe(this, result -> {
            setConfigNavigation(result);
            if (mBinding.imageFirst.getVisibility() == View.VISIBLE) {
                mBinding.constraintContainer.post(() -> {
                    TaskUtils.instance.postDelayed2(() -> {
                        mBinding.imageFirst.setVisibility(View.GONE);
                        mainAdvertViewModel.loadAdverts(MainActivity.this, true);
                    }, 5000L);
                });
            }
        });
        HomeCommunityToTopHelper.INSTANCE.getTopVisibleLive().observe(this, aBoolean -> {
            setCommunityDefaultStyle(aBoolean);
        });
    }

    /**
     * Uses fixed selector drawables. Position 4 shows the discount activity icon for both states.
     */
    private void initDiscountNavigator() {
        mBinding.checkAnimation4.setBackground(ContextCompat.getDrawable(this, R.drawable.img_recommend_selector));
        mBinding.checkAnimation3.setBackground(ContextCompat.getDrawable(this, R.drawable.img_user_selector));
        mBinding.checkAnimation2.setBackground(ContextCompat.getDrawable(this, R.drawable.img_sort_selector));
        mBinding.checkAnimation5.setBackground(ContextCompat.getDrawable(this, R.drawable.img_welfare_selector));
        mBinding.checkAnimation1.loadImage(DiscountGameManager.INSTANCE.getActivityIcon(), DiscountGameManager.INSTANCE.getActivityIcon());
    }

    /**
     * 设置自定义导航按钮
     */
    private void setConfigNavigation(RecomTopResult result) {
        // The first template with homePage 1 and linkType "0" supplies the config. Without a
        // config or bubble URL, the adverts load at once. With a bubble, they wait for
        // initNavigator's 5 s timer.
        RecomTopResult.HomeItemConfBean configBean = null;
        startCustomNavigation = false;
        if (result != null) {
            List<RecomTopResult.TemplateListBean> topDatas = result.getTemplateList();
            if (topDatas != null && topDatas.size() > 0) {
                for (int i = 0; i < topDatas.size(); i++) {
                    RecomTopResult.TemplateListBean bean = topDatas.get(i);
                    if (1 == bean.getHomePage() && "0".equals(bean.getLinkType())) {
                        configBean = topDatas.get(i).getHomeItemConf();
                        break;
                    }
                }
            }
        }
        if (configBean != null) {
            if (TextUtils.isEmpty(configBean.getBubbleUrl())) {
                mBinding.imageFirst.setVisibility(View.GONE);
                mainAdvertViewModel.loadAdverts(this, true);
            } else {
                mBinding.imageFirst.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(configBean.getBubbleUrl())
                        .error(R.drawable.ic_loading)
                        .into(mBinding.imageFirst);
                GGSMD.reportKeyActivityBubbleView(configBean.getActivityName(), configBean.getActivityType(), configBean.getBubbleType());
            }
        } else {
            mainAdvertViewModel.loadAdverts(this, true);
        }
        if (isInitNavigator) return;
        updateNavigationStyle(configBean);
        updateNavigationActivityTab(configBean);
    }

    /**
     * 根据总控开关更新导航状态
     */
    private void updateNavigationBarByFunctionSwitch() {
        // A switch value of 0 shows the tab, and any other value hides it.
        boolean showClassification = InitDataManager.getInstance().getFunctionSwitch().getClassification() == 0;
        mBinding.relativeFirst.setVisibility(showClassification ? View.VISIBLE : View.GONE);

        boolean showCommunity = InitDataManager.getInstance().getFunctionSwitch().getCommunity() == 0;
        mBinding.constraintContainer.setVisibility(showCommunity ? View.VISIBLE : View.GONE);

        boolean showWelfare = InitDataManager.getInstance().getFunctionSwitch().getWelfareCentre() == 0;
        mBinding.relativeThird.setVisibility(showWelfare ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新导航栏样式
     */
    private void updateNavigationStyle(RecomTopResult.HomeItemConfBean configBean) {
        // itemStatus 1 applies the custom icons and colors with an image background (type 1) or a
        // parsed color. Anything else restores the white background and default icons.
        if (configBean != null && configBean.getItemStatus() == 1) {//自定义导航开启
            startCustomNavigation = true;
            initConfigUI(configBean);

            if (configBean.getItemBackgroundType() == 1) {//图片背景
                ImageViewKt.loadImage(mBinding.imageSecond, configBean.getItemBackgroundParam(), null);
            } else {
                int backgroundColor = ColorConvertUtils.getColor(configBean.getItemBackgroundParam());
                mBinding.imageSecond.setBackgroundColor(backgroundColor);
            }
        } else {//自定义导航关闭
            startCustomNavigation = false;
            mBinding.imageSecond.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            initDefaultUI();
        }

    }

    private void updateNavigationActivityTab(RecomTopResult.HomeItemConfBean item) {
        // With activityStatus 1, the tab's jump type goes to both the fragment factory and this
        // activity, and the config is kept for activeJump. Either way the position-4 icon is
        // refreshed.
        if (item != null && item.getActivityStatus() == 1) {
            ActivityTabJumpType jumpType = ActivityTabJumpType.fromType(item.getActivityJumpType());
            mFragmentFactory.setJumpType(jumpType);
            activityTabJumpType = jumpType;
            navigationBarConfig = item;
            setCommunityDefaultStyle(false);
        } else {
            setCommunityDefaultStyle(false);
        }
    }

    private void setCommunityDefaultStyle(Boolean isFromTop) {
        // When an activity tab is configured, the selected state marks the remote icon as already
        // loaded, so the large icon is applied only once. Otherwise the community icon, or the
        // scroll-to-top icon with its title in the app color, is drawn at the small size.
        if (navigationBarConfig != null) {
            if (mBinding.checkAnimation1.isSelected()) return;

            mBinding.checkAnimation1.setBackground(null);
            mBinding.checkAnimation1.setSelected(true);
            mBinding.checkAnimation1.loadImage(navigationBarConfig.getActivityIconClick(), navigationBarConfig.getActivityIcon());
            mBinding.textSubtitle.setVisibility(View.GONE);
            setNavigationTabIconSize(mBinding.checkAnimation1, TAB_SIZE_LARGE, 0);
        } else {
            mBinding.checkAnimation1.setSelected(false);
            mBinding.checkAnimation1.setImageDrawable(null);
            String title;
            Drawable icon;
            int titleColor = selectColor;

            if (isFromTop) {
                icon = ContextCompat.getDrawable(this, R.drawable.icon_scroll_2_top);
                title = "返回顶部";
                titleColor = ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor);
            } else {
                icon = ContextCompat.getDrawable(this, R.drawable.img_community_selector);
                title = "社区";
            }

            mBinding.checkAnimation1.setBackground(icon);
            mBinding.textSubtitle.setText(title);
            mBinding.textSubtitle.setTextColor(titleColor);
            mBinding.textSubtitle.setVisibility(View.VISIBLE);
            setNavigationTabIconSize(mBinding.checkAnimation1, TAB_SIZE_SMALL, 1);
        }
    }

    private void initFragment(int i) {
        // executePendingTransactions flushes the removal committed by removeFragments, so isAdded
        // reflects it before the fragment is added.
        mFragmentManager = getSupportFragmentManager();

        if (mFragmentManager.isDestroyed()) {
            return;
        }

        mFragmentManager.executePendingTransactions();
        if (null != mFragmentFactory) {
            Fragment fragment = mFragmentFactory.obtainFragment(i);
            if (!fragment.isAdded()) {
                mFragmentManager.beginTransaction().remove(fragment);
                FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fl_fragment, fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 界面切换
     */
    private void selectNavigation(int position) {
        // Position 0 re-sends the show-float flag only after the float has once been shown. Other
        // positions always clear it, and the auto-install flag follows whether position 0 is
        // active.
        AppConfig.defaultEnabled = position == 0;
        if (position == 0 && AppConfig.superUserFlag) {
            HomeWindowManager.getInstance().notifySelectPage();
            ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(true);
            AppConfig.autoInstallEnabled = true;
        } else if (position != 0) {
            HomeWindowManager.getInstance().notifyUnselectPage();
            ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(false);
            AppConfig.autoInstallEnabled = false;
        } else {
            HomeWindowManager.getInstance().notifySelectPage();
            AppConfig.autoInstallEnabled = true;
        }
        // Computed before tagPosition changes, so dealWithCommunityLauncher can tell a repeat tap
        // on position 4.
        boolean isAgainClickSamePosition = tagPosition == position;
        tagPosition = position;
        mFragmentManager = getSupportFragmentManager();
        if (mFragmentManager.isDestroyed()) return;
        mFragmentManager.executePendingTransactions();
        if (null != mFragmentFactory) {
            Fragment fragment = mFragmentFactory.obtainFragment(tagPosition);
            if (!fragment.isAdded()) {
                mFragmentManager.beginTransaction().remove(mFragmentFactory.obtainFragment(tagPosition));
                FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                Fragment tagFragment = mFragmentFactory.obtainFragment(tagPosition);
                fragmentTransaction.add(R.id.fl_fragment, tagFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

        // One transaction shows the target fragment and hides the others, so switching tabs keeps
        // every fragment's state.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        switch (tagPosition) {
            case 0:
                // The recommend refresh runs only while position 0 is active. Positions 1 and 3
                // cancel it, and position 2 leaves it as it is.
                if (null != handler && !isPlay) {
                    isPlay = true;
                    handler.postDelayed(run, delayTime);
                }
                fragmentTransaction.show(mFragmentFactory.obtainFragment(0));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(1));

                fragmentTransaction.hide(mFragmentFactory.obtainFragment(2));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(3));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(4));

                StatusBarUtils.setLightMode(this, true);

                EventBus.getDefault().post(true, "set_float_down_visible");
                EventBus.getDefault().post(0, "main_navigation_pager_select_index");

                break;
            case 1:
                if (null != handler && isPlay) {
                    handler.removeCallbacks(run);
                    isPlay = false;
                }

                fragmentTransaction.hide(mFragmentFactory.obtainFragment(0));
                fragmentTransaction.show(mFragmentFactory.obtainFragment(1));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(2));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(3));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(4));

                StatusBarUtils.setLightMode(this, true);

                EventBus.getDefault().post("", "slect_class");
                EventBus.getDefault().post(false, "set_float_down_visible");
                EventBus.getDefault().post(1, "main_navigation_pager_select_index");
                break;
            case 2:
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(0));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(1));
                fragmentTransaction.show(mFragmentFactory.obtainFragment(2));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(3));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(4));

                StatusBarUtils.setLightMode(this, true);

                mBinding.setShowBadge(false);

                GGSMD.reportWelfareCenterClick();
                EventBus.getDefault().post("", "select_home_tab_welfare");

                break;
            case 3:
                // The analytics label for the personal page follows the current navigation state:
                // types 1 and 2 give the red-point label, 3 the text label, and anything else the
                // none label.
                InitMainViewModel.UserCenterRedPoint pointData = getMainViewModel().getNavigationStateData().getValue();
                if (pointData != null) {
                    final String string;
                    switch (pointData.getType()) {
                        case 1:
                        case 2:
                            string = "红点";
                            break;
                        case 3:
                            string = "文字标签";
                            break;
                        case 0:
                        default:
                            string = "无";
                            break;
                    }
                    GGSMD.trackPersonalPageView(string);
                }

                if (null != handler && isPlay) {
                    handler.removeCallbacks(run);
                    isPlay = false;
                }
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(0));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(1));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(2));
                fragmentTransaction.show(mFragmentFactory.obtainFragment(3));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(4));

                StatusBarUtils.setLightMode(this, true);

                getMainViewModel().clearUserCenterRedPoint(false);

                EventBus.getDefault().post(false, "set_float_down_visible");

                GGSMD.reportPersonalCenterClick();

                break;
            case 4:
                // With a dismiss-entrance discount config, position 4 opens that game's detail
                // page and changes no fragment.
                DiscountGameManager discountGameManager = DiscountGameManager.INSTANCE;
                if (discountGameManager.shouldDismissEntrance()) {
                    int gameId = discountGameManager.currentGameId();
                    GameInfoActivity.jump(this, gameId, createDownloadTrackBottomTab());
                    GGSMD.trackKeyActivityClick("", gameId + "");
                } else {
                    activeJump(fragmentTransaction, lastTagPosition);
                }
                break;
            default:
                break;
        }
        // Position 4 never becomes lastTagPosition, so activeJump always knows the tab the user
        // came from.
        if (position != 4) lastTagPosition = position;
        fragmentTransaction.commitAllowingStateLoss();

        getMainViewModel().setHomeTabOpen(tagPosition == 0);

        // These position-4 kinds open another screen, so navCheck is skipped and the previous tab
        // stays highlighted. For example, from position 0 a GAME_DETAIL tap leaves position 0 lit.
        if (tagPosition == 4) {
            if (activityTabJumpType == ActivityTabJumpType.TOPIC ||
                    activityTabJumpType == ActivityTabJumpType.GAME_DETAIL ||
                    DiscountGameManager.INSTANCE.shouldDismissEntrance()) {
                return;
            }
        }

        navCheck(tagPosition, defaultColor, selectColor);

        dealWithCommunityLauncher(isAgainClickSamePosition);
    }

    private void dealWithCommunityLauncher(boolean isAgainClickSamePosition) {
        // Runs only in community mode. Leaving position 4 pauses the community fragment and
        // restores its icon. Tapping position 4 again posts the last position, while arriving
        // there jumps to the stored position.
        if (activityTabJumpType != ActivityTabJumpType.COMMUNITY) {
            return;
        }
        CommunityMainFragment.Companion.setPausedState(tagPosition != 4);
        if (tagPosition != 4) {
            setCommunityDefaultStyle(false);
            HomeCommunityToTopHelper.INSTANCE.hideTop(this);
        } else {
            if (isAgainClickSamePosition) {
                HomeCommunityToTopHelper.INSTANCE.postLastPosition();
            } else {
                HomeCommunityToTopHelper.INSTANCE.jumpToPosition(HomeCommunityToTopHelper.INSTANCE.getLastPosition(), this);
            }
            mBinding.dividerBottom.setVisibility(View.GONE);
        }
    }

    private void activeJump(FragmentTransaction fragmentTransaction, int lastTagPosition) {
        // Without a navigation config, position 4 simply shows its own fragment.
        if (navigationBarConfig == null) {
            fragmentTransaction.hide(mFragmentFactory.obtainFragment(0));
            fragmentTransaction.hide(mFragmentFactory.obtainFragment(1));
            fragmentTransaction.hide(mFragmentFactory.obtainFragment(2));
            fragmentTransaction.hide(mFragmentFactory.obtainFragment(3));
            fragmentTransaction.show(mFragmentFactory.obtainFragment(4));
            StatusBarUtils.setLightMode(this, true);
            return;
        }

        TrackData trackData = createDownloadTrackBottomTab();

        ActivityTabJumpType jumpType = ActivityTabJumpType.fromType(navigationBarConfig.getActivityJumpType());
        switch (jumpType) {
            // Every jump type other than GAME_DETAIL and TOPIC shows fragment 4, loaded with the
            // URL when it is a FocusActivityFragment. An H5 type with an empty URL shows a message
            // instead.
            default:
                GGSMD.trackKeyActivityClick(navigationBarConfig.getActivityName(), "");
                if (navigationBarConfig.getActivityJumpUrl().isEmpty() && jumpType == ActivityTabJumpType.H5) {
                    MessageUtil.showMessageWithContext(this, "打开页面失败,请重新打开app尝试~");
                    return;
                }
                BTBaseFragment baseFragment = mFragmentFactory.obtainFragment(4);
                if (baseFragment instanceof FocusActivityFragment) {
                    ((FocusActivityFragment) baseFragment).setUrl(navigationBarConfig.getActivityJumpUrl());
                }
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(0));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(1));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(2));
                fragmentTransaction.hide(mFragmentFactory.obtainFragment(3));
                fragmentTransaction.show(mFragmentFactory.obtainFragment(4));
                StatusBarUtils.setLightMode(this, true);
                break;
            case GAME_DETAIL:
                GGSMD.trackKeyActivityClick(navigationBarConfig.getActivityName(),
                        navigationBarConfig.getActivityJumpUrl());
                // The jump URL is read as a numeric game id. The float comes back only if it was
                // armed and the user came from the recommend view of position 0.
                GameInfoActivity.jump(this, Integer.parseInt(navigationBarConfig.getActivityJumpUrl()),
                        trackData);
                if (canShowFloatImage && lastTagPosition == 0 && isFirstRecommendFragment) {
                    ClassifyEvent.Companion.getInstance().setShowHomePagerFloatData(true);
                }
                break;
            case TOPIC:
                GGSMD.trackKeyActivityClick(navigationBarConfig.getActivityName(),
                        "");
                GameTopicActivity.Companion.start(this, navigationBarConfig.getActivityJumpUrl(), trackData);
        }
    }

    /**
     * 更新底部导航的选中状态
     */
    @SuppressLint({"ResourceAsColor"})
    public void navCheck(int checkPosition, int defaultColor, int selectColor) {
        // Each position checks its own icon and colors its title. Position 4's title keeps the app
        // color unless it shows the community title set by setCommunityDefaultStyle.
        this.checkPosition = checkPosition;
        mBinding.checkAnimation4.setChecked(checkPosition == 0);
        mBinding.textNotice.setTextColor(checkPosition == 0 ? selectColor : defaultColor);

        mBinding.checkAnimation2.setChecked(checkPosition == 1);
        mBinding.textTitle.setTextColor(checkPosition == 1 ? selectColor : defaultColor);

        if (welfareIconShowStatus()) {
            mBinding.setLoading(checkPosition != 2);
        }
        mBinding.checkAnimation5.setChecked(checkPosition == 2);
        mBinding.textDefault.setTextColor(checkPosition == 2 ? selectColor : defaultColor);

        mBinding.checkAnimation3.setChecked(checkPosition == 3);
        mBinding.textSwitch.setTextColor(checkPosition == 3 ? selectColor : defaultColor);

        mBinding.checkAnimation1.setChecked(checkPosition == 4);
        int subtitleTextColor = !"社区".equals(mBinding.textSubtitle.getText()) ? ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor) : selectColor;
        mBinding.textSubtitle.setTextColor(checkPosition == 4 ? subtitleTextColor : defaultColor);
        mBinding.setBadgeCount(checkPosition);
    }

    @Override
    public void onBackPressed() {
        // Back presses are dropped while the state is saved.
        if (!mStateSaved) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is set before super.onCreate, so anything the base class runs during
        // onCreate finds it ready.
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mStateSaved = false;
        changeSmallFloatView = false;
        super.onCreate(savedInstanceState);
        // This registers only on the greenrobot bus, which delivers the @Subscribe
        // ClassifyTabEvent handler. The @Subscriber methods belong to the other EventBus.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        defaultColor = ContextCompat.getColor(this, R.color.color_FF17171A);
        selectColor = Color.parseColor("#353534");
        PinyinUtils.initPinyin();
        FloatNimTipsFloatManager.Companion.getInstance().resume();
        initPostGrowing();
        saveCacheSize();
        testPlayer();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs only if every step before it succeeds. Any exception kills the
        // process.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        try {
            CloudSessionManager.getInstance().releaseSdk();

            destroyDialog();
            mFragmentFactory.detachFragments();
            mFragmentFactory.clear();
            mFragmentFactory = null;
            NetWorkMonitorManager.getInstance().unregister(this);
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Subscribe
    public void onEvent(ClassifyTabEvent messageEvent) {
        // If the class fragment has no view yet, the event is posted again once its view exists.
        // That repost reaches this method once more, but by then the view exists, so it does not
        // repeat.
        selectNavigation(1);
        final Fragment classFragment = mFragmentFactory.obtainFragment(1);
        if (null == classFragment.getView()) {
            doUntilFragmentViewCreate(classFragment, new Runnable() {
                @Override
                public void run() {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ClassifyTabEvent());
                }
            });
        }
    }

    //等Fragment的视图创建后再执行
    private void doUntilFragmentViewCreate(Fragment fragment, Runnable action) {
        // The first value ends the LiveData observation. A lifecycle observer added late still
        // receives ON_CREATE, so the action also runs when the view already exists.
        fragment.getViewLifecycleOwnerLiveData().observe(this, new Observer<LifecycleOwner>() {
            @Override
            public void onChanged(LifecycleOwner owner) {
                fragment.getViewLifecycleOwnerLiveData().removeObserver(this);
                owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            source.getLifecycle().removeObserver(this);
                            action.run();
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the recommend second floor if open. Otherwise the first press shows a
        // hint, and a second press within 2000 ms finishes the activity and kills the process.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//判断用户是否点击的是返回键
            if (considerExitSecondFloor()) {
                return true;
            }
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast_("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
            return true;//消费掉事件。
        } else {
            if (!mStateSaved) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
    }

    private boolean considerExitSecondFloor() {
        // Consumes back only when the current tab is a RecommendMainFragment with its second floor
        // open.
        BTBaseFragment fragment = mFragmentFactory.obtainFragment(tagPosition);
        if (fragment instanceof RecommendMainFragment) {
            RecommendMainFragment recommendMainFragment = (RecommendMainFragment) fragment;
            if (recommendMainFragment.hasSecondFloor()) {
                recommendMainFragment.refreshSecondFloor();
                return true;
            }
        }
        return false;
    }


    public void onNetWorkStateChange(NetWorkState netWorkState) {
        // Works on the enum name strings. WIFI and GPRS restart failed downloads, GPRS also warns
        // about running downloads, and NONE pauses all downloads and broadcasts an error for tasks
        // with status 14.
        AppLogUtil.logInfo(TAG, "nnnnnnn---" + netWorkState.name());

        if ("WIFI".equals(netWorkState.name()) || "GPRS".equals(netWorkState.name())) {
            BTApp.isConnect = true;
            DownloadEntityManager.getInstance(this).restartFailedTasks();
            if ("GPRS".equals(netWorkState.name())) {
                checkDownload();
            }
        } else if ("NONE".equals(netWorkState.name())) {
            BTApp.isConnect = false;
            DownloadEntityManager.getInstance(this).pauseAll();

            for (DownloadEntity entity : DownloadEntityManager.getInstance(this).getTasks()) {
                if (entity.getStatus() == 14) {
                    sendBroadCastNetError(entity);
                }
            }
        } else {
            BTApp.isConnect = true;
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) deeplinkJump.deepLinkJump(uri);
    }

    private void sendBroadCastNetError(DownloadEntity entity) {
        // The broadcast is limited to this app's package and carries the platform id, game id and
        // actionType 3.
        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        intent.setPackage(getPackageName());

        Bundle bundle = new Bundle();
        bundle.putInt("platformid", entity.getPlatformId());
        bundle.putInt("pfgameid", entity.getGameId());
        bundle.putInt("actionType", 3);

        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    public boolean welfareIconShowStatus() {
        return mIsWelfareIconShow;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "tab_welfare_center")
    public void onWelfareCenter(String msg) {
        selectNavigation(2);
    }


    /**
     * Created in initData. sbxzyc checks it for null because that subscriber can run earlier.
     */
    ReportDErrorViewModel mReportDErrorViewModel;

    @Subscriber(mode = ThreadMode.MAIN, tag = "shagnbaoxiazaiyichang")
    public void sbxzyc(ErrorReport event) {
        if (null != mReportDErrorViewModel) {
            mReportDErrorViewModel.report(event);
        }
    }


    /**
     * manager is set in initViewProperty. downloadManager is set on a background thread.
     * mainAdvertViewModel stays null until initAdvert runs.
     */
    DownloadManager manager;
    DownloadEntityManager downloadManager;
    MainAdvertViewModel mainAdvertViewModel;

    @Override
    public void onPause() {
        // Stops the recommend refresh and resets the marquee exposure flags, so exposures are
        // reported again after resuming.
        super.onPause();
        isPlay = false;
        handler.removeCallbacks(run);
        resetImageMarqueeData();
    }

    private void resetImageMarqueeData() {
        if (canShowFloatImage) {
            mBinding.marqueeView.resetReportedFlags();
            mBinding.marqueeSecond.resetReportedFlags();
        }
    }

    @Override
    public void onResume() {
        // Restarts the refresh task whatever tab is selected, and runs the update check on every
        // resume.
        super.onResume();
        mStateSaved = false;
        if (!isPlay) {
            isPlay = true;
            handler.postDelayed(run, delayTime);
        }
        if (mUpdateViewModel != null) mUpdateViewModel.check(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mStateSaved = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        mStateSaved = false;
        // The network monitor is registered on every start and unregistered in onDestroy.
        NetWorkMonitorManager.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mStateSaved = true;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class")
    public void jumpClassSubPage(int page) {
        selectNavigation(1);
        ((ClassFragment) mFragmentFactory.obtainFragment(1)).scrollToTypeDelayed(page, "");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class_to_first_tag")
    public void selectClassifyFirstTag(String firstTag) {
        // Switches to position 1 and selects the first tag only when that fragment is a
        // ClassFragment.
        selectNavigation(1);
        BTBaseFragment baseFragment = mFragmentFactory.obtainFragment(1);
        if (baseFragment instanceof ClassFragment) {
            ((ClassFragment) baseFragment).jumpClassifyFirstTag(firstTag);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_bottom_tap_item")
    public void setBottomItem(int position) {
        // Accepts a position only when it is below the number of fragments in the tab map. For
        // example, with 5 fragments, 0 to 4 are accepted.
        if (null != mFragmentFactory) {
            if (position < mFragmentFactory.getFragments().size())
                selectNavigation(position);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class_to_tag")
    public void selectClassifyTag(Pair<Integer, String> code) {
        selectNavigation(1);
        BTBaseFragment baseFragment = mFragmentFactory.obtainFragment(1);
        if (baseFragment instanceof ClassFragment) {
            ((ClassFragment) baseFragment).selectTabDelayed(code.getFirst(), code.getSecond());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "select_home_bottom_tab")
    public void selectHomeBottomTab(JumpHomeNavigatorBean target) {

        // Finds the first tab holding the target fragment class. In community mode, a missing
        // CommunityMainFragment falls back to FocusActivityFragment. The attached sub-event is
        // posted only once that tab's view exists.
        Map<Integer, BTBaseFragment> tabs = TabFragmentManager.getInstance().getFragments();
        if (tabs.isEmpty()) return;
        Class targetClass = target.getTargetFragment();
        boolean entryFlag = false;

        for (Map.Entry<Integer, BTBaseFragment> entry : tabs.entrySet()) {
            if (entry.getValue().getClass() == targetClass) entryFlag = true;
        }

        if (!entryFlag && activityTabJumpType == ActivityTabJumpType.COMMUNITY) {
            if (CommunityMainFragment.class == target.getTargetFragment()) {
                targetClass = FocusActivityFragment.class;
            }
        }

        int targetPosition = -1;
        for (Map.Entry<Integer, BTBaseFragment> entry : tabs.entrySet()) {
            if (entry.getValue().getClass() == targetClass) {
                targetPosition = entry.getKey();
                selectNavigation(entry.getKey());
                break;
            }
        }

        Object object = target.getSelectEventSub();

        if (activityTabJumpType == ActivityTabJumpType.COMMUNITY) {
            if (object != null && targetPosition != -1) {
                BTBaseFragment baseFragment = tabs.get(targetPosition);
                doUntilFragmentViewCreate(baseFragment, () -> {
                    org.greenrobot.eventbus.EventBus.getDefault().post(object);
                });
            }
        }

    }

    /**
     * Removes every fragment currently attached, so the later tab additions start from an empty
     * container.
     */
    private void removeFragments() {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commit();
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "reportevent")
    private void report1(ReportEvent reportEvent) {
        if (reportEvent != null) {
            mUploadViewModel.reportEvent(reportEvent.getEventId(), reportEvent.getHappenPage(), reportEvent.getPageId(), reportEvent.getHappenTime(), reportEvent.getContinuedTimes());
        }
    }

    /**
     * Only a model with code 0 replaces the stored init data. afterInit runs in every case.
     */
    private void setIsInitSucc(InitModel model) {
        if (model != null && model.getCode() == 0) {
            InitDataManager.getInstance().updateInitModel(model);
        }
        afterInit();
    }

    private void showUpdateDialog(CheckVerData data, boolean updateStatus, boolean checkPop) {
        // Only one update dialog exists at a time, and none is shown on a finishing or destroyed
        // activity. When checkPop is set, closing the dialog resumes the popup chain.
        if (installApkDialog != null && installApkDialog.isShowing()) {
            return;
        }

        if (isFinishing() || isDestroyed()) return;
        Function1<Boolean, Unit> action = null;
        if (checkPop) {
            action = view -> {
                checkPopsView();
                return null;
            };
        }
        installApkDialog = new UpdateApkDialog(this, data, updateStatus, action);
        installApkDialog.show();
    }

    /**
     * Download tracking labels for the home page: channel jump, home popup, bottom tab and bottom
     * advert. The last two also carry the item's name and id.
     */
    private TrackData createDownloadTrack() {
        return TrackData.create("首页", "渠道跳转");
    }

    private TrackData createDownloadTrackHomePopup(PopBean.DataListBean bean) {
        return TrackData.create("首页", "首页弹窗").withName(bean.getTitle()).withId(bean.getId());
    }

    private TrackData createDownloadTrackBottomTab() {
        return TrackData.create("首页", "底部导航");
    }

    private TrackData createDownloadTrackBottomAD(AdvertBean bean) {
        return TrackData.create("首页", "底部广告").withName(bean.getAdvertTitle()).withId("" + bean.getId());
    }

    private void openHomeActPopup(PopBean pairBaseDataModel, int flag) {
        // URLs ending with "popup=0" open in WebActivity, and pop types 3 and 4 go to the
        // shared-element helper. Other popups use a NewFishDialog, where opportunity 1 passes the
        // model and opportunity 2 passes null.
        canReport = true;
        PopBean.DataListBean dataData = pairBaseDataModel.getData();
        String url = dataData.getPopUrl();
        TrackData trackData = createDownloadTrackHomePopup(dataData);
        if (url.endsWith("popup=0")) {//外链弹框
            WebActivity.jump(this, url, trackData);
        } else if (dataData.getPopType() == 3 || dataData.getPopType() == 4) {
            ShareElementJumpHelper.getInstance().scheduleShowPop(pairBaseDataModel);
        } else {
            switch (flag) {
                case 1:
                    canReport = false;
                    newFishDialog1 = NewFishDialog.showNewFishDialog(this, url, pairBaseDataModel, true, trackData);
                    break;
                case 2:
                    canReport = false;
                    newFishDialog2 = NewFishDialog.showNewFishDialog(this, url, null, true, trackData);
                    break;
                default:
                    break;
            }
        }
        if (canReport) {
            GGSMD.homeVoucherPageview(pairBaseDataModel);
        }
    }

    private void destroyDialog() {
        // Dismisses and drops both NewFishDialog references during onDestroy.
        if (newFishDialog1 != null) {
            newFishDialog1.dismiss();
        }
        if (newFishDialog2 != null) {
            newFishDialog2.dismiss();
        }
        newFishDialog1 = null;
        newFishDialog2 = null;
    }

    private void cleanViewBackground(View view) {
        view.setBackground(null);
    }

    private void setNavigationTabIconSize(View view, int dpSize, int bottomMargin) {
        // The view becomes a square of dpSize dp. The bottom margin applies only when the layout
        // params support margins.
        int shapeSize = DimensionUtils.intDpToPxWithContext(dpSize, this);
        int bottomMarginDp = DimensionUtils.intDpToPxWithContext(bottomMargin, this);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = shapeSize;
        layoutParams.height = shapeSize;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = bottomMarginDp;
        }

        view.setLayoutParams(layoutParams);
    }

    private void initConfigUI(RecomTopResult.HomeItemConfBean configBean) {
        // Marks the navigator as configured. Colors are accepted with or without a leading '#', so
        // "FF0000" becomes "#FF0000". Null colors keep the current values.
        isInitNavigator = true;

        if (configBean.getItemNameColor() != null && configBean.getItemNameColor().startsWith("#")) {
            defaultColor = Color.parseColor(configBean.getItemNameColor());
        } else if (configBean.getItemNameColor() != null) {
            defaultColor = Color.parseColor(String.format("#%s", configBean.getItemNameColor()));
        }
        if (configBean.getItemNameSelectColor() != null && configBean.getItemNameSelectColor().startsWith("#")) {
            selectColor = Color.parseColor(configBean.getItemNameSelectColor());
        } else if (configBean.getItemNameSelectColor() != null) {
            selectColor = Color.parseColor(String.format("#%s", configBean.getItemNameSelectColor()));
        }

        setNavigationTabIconSize(mBinding.checkAnimation4, TAB_SIZE_MEDIUM, 7);
        cleanViewBackground(mBinding.checkAnimation4);
        mBinding.checkAnimation4.loadImage(configBean.getHomeIconClick(), configBean.getHomeIcon());

        setNavigationTabIconSize(mBinding.checkAnimation2, TAB_SIZE_MEDIUM, 7);
        cleanViewBackground(mBinding.checkAnimation2);
        mBinding.checkAnimation2.loadImage(configBean.getClassifyIconClick(), configBean.getClassifyIcon());

        setNavigationTabIconSize(mBinding.checkAnimation5, TAB_SIZE_MEDIUM, 7);
        cleanViewBackground(mBinding.checkAnimation5);
        mBinding.checkAnimation5.loadImage(configBean.getWelfareIconClick(),
                configBean.getWelfareIcon());


        setNavigationTabIconSize(mBinding.checkAnimation3, TAB_SIZE_MEDIUM, 7);
        cleanViewBackground(mBinding.checkAnimation3);
        mBinding.checkAnimation3.loadImage(configBean.getMyIconClick(), configBean.getMyIcon());

        // An empty icon forces the default welfare image, because custom navigation supplies its
        // own welfare icon.
        setWelfareIcon("");//隐藏福利中心图标，显示默认图标
        setWelfareTipsParams();

        navCheck(checkPosition, defaultColor, selectColor);
    }

    private void initDefaultUI() {
        // Restores the 24 dp selector drawables with a 1 dp bottom margin, then repaints the
        // selection.
        setNavigationTabIconSize(mBinding.checkAnimation4, TAB_SIZE_SMALL, 1);
        mBinding.checkAnimation4.setBackground(ContextCompat.getDrawable(this,
                R.drawable.img_recommend_selector));

        setNavigationTabIconSize(mBinding.checkAnimation2, TAB_SIZE_SMALL, 1);
        mBinding.checkAnimation2.setBackground(ContextCompat.getDrawable(this,
                R.drawable.img_sort_selector));

        setNavigationTabIconSize(mBinding.checkAnimation5, TAB_SIZE_SMALL, 1);
        mBinding.checkAnimation5.setBackground(ContextCompat.getDrawable(this,
                R.drawable.img_welfare_selector));


        setNavigationTabIconSize(mBinding.checkAnimation3, TAB_SIZE_SMALL, 1);
        setWelfareTipsParams();
        mBinding.checkAnimation3.setBackground(ContextCompat.getDrawable(this,
                R.drawable.img_user_selector));

        navCheck(checkPosition, defaultColor, selectColor);
    }


    private void setWelfareTipsParams() {
        // Runs after layout so relativeThird has a width. The bubble starts at half of it, for
        // example 60 px for a 120 px tab.
        mBinding.relativeThird.post(new Runnable() {
            @Override
            public void run() {
                int relativeThirdWidth = mBinding.relativeThird.getWidth();

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                        mBinding.textExtra.getLayoutParams();
                layoutParams.setMarginStart(relativeThirdWidth / 2);
            }
        });
    }

    private void setWelfareIcon(String icon) {
        // An empty icon or an active custom navigation shows the default icon. Otherwise the
        // remote icon loads, with the default welfare image shown while loading and the selector
        // shown on error.
        if (TextUtils.isEmpty(icon) || startCustomNavigation) {//无图，默认显示配置中图标
            mIsWelfareIconShow = false;
            mBinding.setLoading(false);
        } else {//有图，显示后台配置的图标
            mIsWelfareIconShow = true;
            mBinding.setLoading(true);
            Glide.with(this)
                    .load(icon)
                    .placeholder(R.drawable.icon_welfare_center_default)
                    .error(R.drawable.img_welfare_selector)
                    .into(mBinding.imageIcon);
        }
    }

    /**
     * 用户登录成功
     */
    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private void loginSuccess(UserData userData) {
        // After login, the red point, adverts, community red point and cloud on-hook check are
        // refreshed. Community scroll positions are cleared 100 ms later.
        initMyRedPoint();
        getMainViewModel().queryCommunityRedPoint();
        getMainViewModel().checkCloudOnHookShow();
        GGSMD.setUserProfileVariables();
        mBinding.getRoot().postDelayed(() -> {
            HomeCommunityToTopHelper.INSTANCE.clearPositions(this);
        }, 100L);
    }

    /**
     * 退出登录成功
     */
    @Subscriber(tag = "login_out", mode = ThreadMode.MAIN)
    private void logout(String msg) {
        // On logout, the navigation and user-center red points are cleared along with the stored
        // community positions.
        getMainViewModel().clearNavigationRedPoints();
        getMainViewModel().clearUserCenterRedPoint(true);
        HomeCommunityToTopHelper.INSTANCE.clearPositions(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "change_userinfo")
    private void change_userinfo(String msg) {
        if (AppSessionHelper.hasLoginSession())
            UserManager.Companion.getInstance().requestUserData();
    }

    /**
     * Exposes the current update dialog, which may be null before the first one is shown.
     */
    public Dialog getUpdateDialog() {
        return installApkDialog;
    }

    private void updateDownloadApk(CheckVerBean data) {
        AppLogUtil.logDebug("UpdateManager_", " updateDownloadApk... " + "checkVerBean: " + data.toString());
        // An already downloaded package is offered at once. Otherwise, when getMust() is not 1 and
        // Wi-Fi is on, popups start and the package downloads silently before its dialog. All
        // other cases show the download dialog directly.
        boolean mustUpdate = data.getData().getMust() != 1;
        long local_version_code = UpdateManager.Companion.getInstance().getDownloadedVersionCode(data.getData(), true);
        if (local_version_code > 0) {
            CheckVerData checkVerData = UpdateManager.Companion.getInstance().getCachedVerData(local_version_code, data.getData().getMust());
            checkVerData.setMust(data.getData().getMust());
            showUpdateDialog(checkVerData, true, true);
        } else if (mustUpdate) {
            if (NetworkUtils.isWifi(this)) {
                checkPopsView();
                UpdateManager.Companion.getInstance().downloadSilently(data.getData(), () -> {
                    showUpdateDialog(data.getData(), true, false);
                    return null;
                });
            } else {
                showUpdateDialog(data.getData(), false, true);
            }
        } else {
            showUpdateDialog(data.getData(), false, true);
        }
    }

    private void initUnread() {
        // Every change in the group unread count reloads the user-center red point for a logged-in
        // user.
        GroupSessionManager.Companion.getInstance().getUnreadCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (AppSessionHelper.hasLoginSession())
                    getMainViewModel().loadUserCenterRedPoint();
            }
        });
    }

    private void initTaskFlow() {
        // UploadSpreadChannelTask runs through Flow in the activity's lifecycle coroutine scope,
        // which is cancelled when the activity is destroyed.
        List tasks = new ArrayList<>();
        tasks.add(new UploadSpreadChannelTask(this));
        new Flow(LifecycleKt.getCoroutineScope(getLifecycle()), tasks).start();
    }

}
