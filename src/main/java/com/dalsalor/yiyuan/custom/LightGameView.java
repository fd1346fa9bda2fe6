/*
 * Shows a status button for an H5 or mini game and decides what a tap does. updateState stores the
 * status, reserve and reserveStatus codes and picks the label and colors. bindGame then installs
 * the click handler, which either launches the game and reports the click or asks SubscribeVM to
 * reserve it. The reservation result comes back through SubscribeVM's LiveData and is broadcast
 * via ClassifyEvent as an H5SubscribeBean. Every attached LightGameView whose game id matches
 * re-runs updateState from that broadcast. updateState must run before bindGame, because bindGame
 * installs no handler until the view is initialized.
 */
package com.dalsalor.yiyuan.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.game.H5SubscribeBean;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.viewmodel.SubscribeVM;
import com.dalsalor.yiyuan.main.home.helper.GameReserveHelper;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil;
import com.dalsalor.yiyuan.utils.DownloadStatusUtils;
import com.dalsalor.yiyuan.utils.web.WebGameLauncher;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import config.AppConfig;

import listener.OpenGameListener;

import obvinex.bridge.MiniGameLauncher;

import kotlin.Unit;

import listener.ReserveStateCallback;

/**
 * 自定义的轻游按钮View
 */
public class LightGameView extends RelativeLayout {
    public int status = 1;//轻游状态

    public int reserveStatus = 2;//预约状态

    /**
     * The value 2 shows reserveTitle and is the only value for which a click sends a reservation
     * request. Any other value shows 已预约. It is overwritten by updateState and by the reservation
     * result in onSubscribeStateChanged.
     */
    public int reserve = 2;//预约游戏

    /**
     * initView sets this to false and only updateState sets it to true. While it is false,
     * bindGame installs no click handler.
     */
    public boolean initialized = false;

    public H5GameInfo game = null;//游戏信息

    public String h5Url = ""; //h5游戏地址

    /**
     * Created in initView, whose observer routes every reservation result to
     * onSubscribeStateChanged.
     */
    public SubscribeVM subscribeVM = null;

    public ReserveStateCallback subscribeDialogListener = null;

    public TrackData trackData = null;//埋点数据

    public String sourcePage = "";

    public TextView statusText = null;

    public boolean showIcon = true;      //显示图标

    public int styleType = 0;            //样式类型，2为浅色背景样式

    public float textSize = 0;         // 文本大小

    public int textStyle = 0;          // 文本样式

    public OpenGameListener openGameListener = null;    //打开游戏回调

    /**
     * When set, reservation results are reported through reportTopicEvent instead of
     * reportSubscribeEvent.
     */
    public GameTopicBean.DataBeanX topicBean;    //专题bean

    public Boolean subscribed = false;

    /**
     * Selects the event code "21" when true and "22" when false in reportSubscribeEvent.
     */
    public boolean recommend = false;

    public String reserveTitle = "预约"; //预约文案

    /**
     * With no attributes, initView runs on the field defaults: icon shown, styleType 0, the
     * layout's own text size and a normal typeface.
     */
    public LightGameView(Context context) {
        super(context);
        initView();
    }

    /**
     * initAttributes calls initView itself, after the attribute values have been stored.
     */
    public LightGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public LightGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 设置游戏
     *
     * @param game     游戏
     */
    public void setGame(Activity activity, GameInfoResult.DataBean game, TrackData trackData, String sourcePage) {
        if (game == null) return;
        updateState(game.getStatus(), game.getReserve(), game.getReserveStatus(), trackData, sourcePage);
        H5GameInfo info = new H5GameInfo(game.getGameId(), game.getGameName(), game.getGameIcon());
        bindGame(activity, info, game.getMiniGame() == 1 ? 1 : 0, game.getH5url(), game.getMiniGameAppid(), game.getGameScreens());
    }

    /**
     * game and url are stored before the initialized check, so reportClick and the broadcast
     * filter can still use them when no handler is installed. Type 1 launches through
     * MiniGameLauncher with miniAppid; any other type opens url in WebGameLauncher with screens.
     */
    public void bindGame(Activity activity, H5GameInfo game, int type, String url, String miniAppid, int screens) {
        this.game = game;
        h5Url = url;
        if (!initialized) {
            AppLogUtil.logWarn("自定义TextView", "请先初始化view");
            return;
        }

        setOnClickListener((View v) -> {
            VdsAgent.lambdaOnClick(v);
            // The activity is resolved at tap time, so a null activity falls back to whichever
            // activity is current when the button is pressed.
            Activity realActivity = activity;
            if (realActivity == null) {
                realActivity = CommunityPermissionUtil.getCurrentActivity();
            }

            // When checkLoginOrJump returns false the tap stops here. A tap on a launchable game
            // is still reported; a reservation tap is not.
            if (!AppSessionHelper.checkLoginOrJump(realActivity)) {
                if (!isPlayable(status, reserveStatus)) {
                    reportClick(type, miniAppid);
                }
                return;
            }

            // A false isPlayable is the state labelled 直接玩, so this branch is the launch path.
            if (!isPlayable(status, reserveStatus)) {
                if (type == 1) {
                    MiniGameLauncher.getInstance().launchGameWithInfo(realActivity, game.getGameId(), this.game, miniAppid);
                } else {
                    WebGameLauncher.getInstance().launch(realActivity, url, this.game, screens);
                }

                reportClick(type, miniAppid);

                if (openGameListener != null) {
                    openGameListener.invoke();
                }
            } else {
                // The returned Boolean is only reported via onSubscribeRequestResult. The new
                // reserve value and the label refresh arrive separately through SubscribeVM's
                // result LiveData.
                if (AppConfig.isReservable(status, reserveStatus) && this.game != null && subscribeVM != null && reserve == 2) {
                    subscribeVM.reserveGame(this.game.getGameId(), this::onSubscribeRequestResult);
                }
            }
        });
    }

    /**
     * 上报点击事件
     */
    public final void reportClick(int type, String miniAppid) {
        // Exceptions from tracking are caught, so a reporting error cannot break the click.
        // Nothing is reported while game is null.
        try {
            if (game != null) {
                if (type == 1) {
                    GGSMD.reportSmallGameStartClick(game.getGameId(), game.getGameName(), sourcePage, miniAppid);
                } else {
                    GGSMD.trackH5StartGameClick(game.getGameId(), game.getGameName(), sourcePage, h5Url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true selects the off-shelf, pre-download or reservation display and blocks launching. The
     * decision belongs entirely to AppConfig.isSpecialStatus.
     */
    public final boolean isPlayable(int status, int reserveStatus) {
        return AppConfig.isSpecialStatus(status, reserveStatus);
    }

    /**
     * Stores the new reserve and notifies the dialog listener. It then broadcasts the current
     * status and reserveStatus with the new state. This view refreshes its own label through
     * onH5SubscribeChanged when that broadcast arrives, not here. Finally it hands off to
     * GameReserveHelper.
     */
    private void onSubscribeStateChanged(Integer state) {
        reserve = state;

        if (subscribeDialogListener != null) {
            subscribeDialogListener.onReserveStateChanged(state);
        }

        if (game != null) {
            ClassifyEvent.Companion.getInstance().setH5SubScribeState(new H5SubscribeBean(game.getGameId(), status, state, reserveStatus));
        }

        reserveGame();
    }

    /**
     * 更新游戏状态
     */
    public void updateState(int status, int reserve, int reserveStatus, TrackData trackData, String sourcePage) {
        this.status = status;
        this.reserve = reserve;
        this.reserveStatus = reserveStatus;
        initialized = true;
        this.trackData = trackData;
        this.sourcePage = sourcePage;

        if (isPlayable(status, reserveStatus)) {
            if (AppConfig.isOffShelf(status)) {
                if (statusText != null) {
                    statusText.setText("下架");
                }
                applyOfflineStyle();
            } else if (AppConfig.isPreDownload(status, reserveStatus)) {
                if (statusText != null) {
                    statusText.setText(DownloadStatusUtils.fromStatus(17).getDes());
                }
                applyOfflineStyle();
            } else if (reserve == 2) {
                if (statusText != null) {
                    statusText.setText(reserveTitle);
                }
                applyHighlightStyle();
            } else {
                if (statusText != null) {
                    statusText.setText("已预约");
                }
                applyDisabledStyle();
            }
        } else {
            if (statusText != null) {
                statusText.setText("直接玩");
            }
            applyDefaultStyle();
        }
    }

    /**
     * 应用下线样式
     */
    public final void applyOfflineStyle() {
        if (statusText != null) {
            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFC8C8CC));
        }

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ececf0_r100));
    }

    public final void applyDisabledStyle() {
        if (statusText != null) {
            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8A8A99));
        }

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_e9e9ed_r100));
    }

    public final void applyHighlightStyle() {
        if (statusText != null) {
            statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFF57D05));
        }

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_faeadc_r100));
    }

    /**
     * 默认样式
     */
    public final void applyDefaultStyle() {
        if (styleType == 2) {
            if (statusText != null) {
                statusText.setTextColor(ContextCompat.getColor(getContext(), com.norteria.webgame.R.color.appColor));
            }

            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ffe1f7fa_r100));
        } else {
            if (statusText != null) {
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_appcolor_r100));
        }
    }


    /**
     * 处理h5订阅状态变化事件
     */
    private void onH5SubscribeChanged(H5SubscribeBean bean) {
        // Broadcasts for other games are ignored. The existing trackData and sourcePage are kept
        // when the state is refreshed.
        if (game == null || game.getGameId() != bean.getGameId()) {
            return;
        }

        updateState(bean.getStatus(), bean.getReserve(), bean.getReserveStatus(), trackData, sourcePage);
    }

    /**
     * Kept in a field so that onDetachedFromWindow removes the same instance that was added. A
     * fresh method reference would not match.
     */
    public final Observer<H5SubscribeBean> h5SubscribeObserver = this::onH5SubscribeChanged;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // observeForever delivers the latest posted value right away. A view that is reattached
        // therefore catches up on a change it missed while detached.
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(h5SubscribeObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().removeObserver(h5SubscribeObserver);
    }

    /**
     * Reads showIcon, textSize and textStyle as they are at call time, so attributes must be
     * stored first. textSize is a pixel value from getDimension; 0 keeps the layout's size.
     */
    public final void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_light_game_playing, this, true);
        statusText = rootView.findViewById(R.id.tv_playing_game);
        if (textSize > 0) {
            statusText.getPaint().setTextSize(textSize);
        }
        switch (textStyle) {
            case 1:
                statusText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                statusText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                statusText.getPaint().setFakeBoldText(true);
                // 继续设置普通字体，仅保留伪粗体
            default:
                statusText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
        // Cleared so that bindGame refuses to install a click handler until updateState has run.
        initialized = false;

        subscribeVM = new SubscribeVM();
        subscribeVM.getReserveGameResult().observeForever(this::onSubscribeStateChanged);

        ImageView iconRoot = rootView.findViewById(R.id.iv_play_game_icon);
        if (showIcon) {
            iconRoot.setVisibility(View.VISIBLE);
        } else {
            iconRoot.setVisibility(View.GONE);
        }
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index: 0 styleType, 1 showIcon, 2 textSize, 3 textStyle. Missing
        // values keep the icon shown, leave styleType and textSize at their field values and set
        // textStyle to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.light_game_style);

        try {
            showIcon = typedArray.getBoolean(1, true);
            styleType = typedArray.getInt(0, styleType);
            textSize = typedArray.getDimension(2, textSize);
            textStyle = typedArray.getInt(3, 0);
        } finally {
            typedArray.recycle();

            // Placed in finally so the layout is inflated even if reading the attributes throws.
            initView();
        }
    }

    /**
     * 点击回调
     */
    public void setClickOpenGameListen(OpenGameListener func) {
        this.openGameListener = func;
    }

    public void setSubscribeDialogListener(ReserveStateCallback listener) {
        subscribeDialogListener = listener;
    }

    /**
     * 查找Activity上下文
     */
    public final AppCompatActivity findActivity(View view) {
        // Unwraps base contexts until an AppCompatActivity is found. For example, a
        // ContextThemeWrapper around an activity resolves after one step. Returns null for a null
        // view or when the chain ends without one.
        if (null == view) return null;

        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    /**
     * 上报预约游戏事件
     *
     * @param isSubscribe
     */
    public final void reportSubscribeEvent(boolean isSubscribe) {
        String varType = recommend ? "21" : "22";

        GGSMD.reportReserveClick(game.getGameId(), game.getGameName(), "8", game.getGameName(), varType, isSubscribe, trackData);
    }

    public final void reportTopicEvent(GameTopicBean.DataBeanX topicBean, boolean isSubscribe) {
        // Adds the topic type to 12; for example, type 1 gives "13".
        int varType = 12 + topicBean.getType();

        GGSMD.reportReserveClick(game.getGameId(), game.getGameName(), "5", topicBean.getTitle(), String.valueOf(varType), isSubscribe, trackData);
    }

    public final void reserveGame() {
        // activity is null when no AppCompatActivity sits in the view's context chain, and it is
        // passed on as is.
        AppCompatActivity activity = findActivity(this);
        GameReserveHelper.INSTANCE.handleReserveSuccess(activity, false, game.getGameId(), subscribed, null);
    }

    public void setIsRecommend(Boolean isRecommend) {
        recommend = isRecommend;
    }

    /**
     * Returns null to satisfy the Kotlin function type expected by reserveGame.
     */
    private Unit onSubscribeRequestResult(Boolean isSubscribe) {
        if (topicBean != null) {
            reportTopicEvent(topicBean, isSubscribe);
        } else {
            reportSubscribeEvent(isSubscribe);
        }

        return null;
    }

    /**
     * 设置专题数据
     *
     * @param topicBean
     */
    public void setTopicBean(GameTopicBean.DataBeanX topicBean) {
        this.topicBean = topicBean;
    }

    /**
     * Does not refresh the label; the new title appears on the next updateState that reaches the
     * reserve 2 branch. Null or empty input gives "预约首发", not the field default "预约".
     */
    public void setReserveTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            this.reserveTitle = "预约首发";
        } else {
            this.reserveTitle = title;
        }
    }
}
