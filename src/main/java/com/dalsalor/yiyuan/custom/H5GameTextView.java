/*
 * Shows a game button whose text and colours follow a game's status, reservation status and
 * reserve flag, and whose tap launches the game or reserves it. updateState must run before
 * bindGame, because it sets the initialized flag; without that flag bindGame logs a warning and
 * attaches no click handler. A reserve request goes through a SubscribeVM made in each
 * constructor. Its result is stored, passed to an optional callback and republished on the shared
 * ClassifyEvent H5 subscription stream. While attached, the view also listens to that stream and
 * re-renders when an update carries its game's id, so attached buttons for the same game stay in
 * step.
 */
package com.dalsalor.yiyuan.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.game.H5SubscribeBean;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.viewmodel.SubscribeVM;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.DownloadStatusUtils;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.web.WebGameLauncher;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import config.AppConfig;

import obvinex.bridge.MiniGameLauncher;

import listener.ReserveStateCallback;

public class H5GameTextView extends AppCompatTextView {

    /**
     * Made per instance in initObservers; its reserve-result LiveData is observed with
     * observeForever.
     */
    public SubscribeVM subscribeVM = null;

    public int status = 1;

    public int reserveStatus = 2;

    /**
     * These defaults hold until updateState; reserve 2 is the value that still shows reserveTitle
     * and allows a reserve request.
     */
    public int reserve = 2;
    /**
     * Set only by updateState and cleared in initObservers; bindGame checks it.
     */
    public boolean initialized = false;

    public H5GameInfo game = null;

    public String gameName = "";

    public ReserveStateCallback subscribeDialogListener = null;

    public TrackData trackData = null;

    public String trackSource = "";

    public String reserveTitle = "预约";

    /**
     * Each constructor registers the observers, which also resets initialized to false.
     */
    public H5GameTextView(Context context) {
        super(context);
        initObservers();
    }

    public H5GameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initObservers();
    }

    public H5GameTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initObservers();
    }

    /**
     * Stores the state and tracking data, then picks the label and style. A special state
     * (AppConfig.isSpecialStatus) shows, first match wins: off-shelf, pre-download, reserveTitle
     * when reserve is 2, or already reserved. Only the reserveTitle case uses the primary style.
     * Any other status shows the direct-play label in the primary style.
     */
    public void updateState(int status,int reserve,int reserveStatus, TrackData trackData, String source){
        this.status = status;
        this.reserve = reserve;
        this.reserveStatus = reserveStatus;
        initialized = true;
        this.trackData = trackData;
        this.trackSource =source;
        if (isReserved(status,reserveStatus)) {
            if (AppConfig.isOffShelf(status)){
                setText("下架");
                applyDisabledStyle();
            }else if (AppConfig.isPreDownload(status, reserveStatus)){
                setText(DownloadStatusUtils.fromStatus(17).getDes());
                applyDisabledStyle();
            }else {
                if (reserve == 2) {
                    setText(reserveTitle);
                    applyPrimaryStyle();
                }else {
                    setText("已预约");
                    applyDisabledStyle();
                }
            }
        } else {
            setText("直接玩");
            applyPrimaryStyle();
        }
    }

    public final boolean isReserved(int status, int reserveStatus){
        return AppConfig.isSpecialStatus(status, reserveStatus);
    }

    public final void applyPrimaryStyle(){
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_appcolor_r100));
    }

    public final void applyDisabledStyle(){
        setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFC8C8CC));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ececf0_r100));
    }

    /**
     * game and gameName are stored before the initialized check, so they are kept even when no
     * click handler is attached.
     */
    public void bindGame(final Activity activity, final H5GameInfo game,final int type, final String gameName, final String trackSource, final int openType){
        this.game = game;
        this.gameName = gameName;

        if(!initialized){
            AppLogUtil.logWarn("自定义TextView", "请先初始化view");
            return;
        }
        // A null activity falls back to the current one. Without a login the tap only tracks a
        // playable game. When logged in, a playable game launches as a mini game for type 1 and as
        // a web game otherwise, and is tracked. A reservable game with reserve 2 sends a reserve
        // request.
        setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Activity currentActivity = activity;
            if (currentActivity == null){
                currentActivity = AppUtils.getCurrentActivity();
            }
            if (!AppSessionHelper.checkLoginOrJump(currentActivity)){
                if (!isReserved(status, reserveStatus)) {
                    trackClick(type,trackSource);
                }
                return;
            }
            if (!isReserved(status,reserveStatus)) {
                if (type == 1) {
                    // 小游戏
                    MiniGameLauncher.getInstance().launchGameWithInfo(currentActivity,
                            game.getGameId(),
                            this.game,
                            trackSource);
                }else{
                    WebGameLauncher.getInstance().launch(currentActivity,gameName,this.game,openType);
                }
                trackClick(type,trackSource);
            }else if (AppConfig.isReservable(status, reserveStatus)) {
                if (this.game != null && subscribeVM != null && reserve == 2) {
                    // The callback's result is ignored; the outcome arrives through the
                    // SubscribeVM's reserve LiveData in onReserveChanged.
                    subscribeVM.reserveGame(this.game.getGameId(), b -> null);
                }
            }

        });
    }

    public void setSubscribeDialogListener(ReserveStateCallback subscribeDialogListener) {
        this.subscribeDialogListener = subscribeDialogListener;
    }

    /**
     * Held as one instance because removeObserver must get the same object that was registered;
     * field initializers run before any constructor body, so it exists before initObservers.
     */
    public Observer<H5SubscribeBean> reserveObserver = this::onH5SubscribeUpdate;

    public final void initObservers() {
        initialized = false;
        subscribeVM = new SubscribeVM();
        subscribeVM.getReserveGameResult().observeForever(this::onReserveChanged);
        // reserveObserver is registered on attach and removed on detach.
    }

    private void onH5SubscribeUpdate(H5SubscribeBean h5SubscribeBean) {
       // Ignores updates for other games and updates that come before a game is bound; a matching
       // update re-renders with the stored tracking data.
       if(this.game != null && this.game.getGameId() == h5SubscribeBean.getGameId()){
           updateState(h5SubscribeBean.getStatus(),h5SubscribeBean.getReserve(),h5SubscribeBean.getReserveStatus(),trackData,trackSource);
       }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(reserveObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().removeObserver(reserveObserver);
    }

    /**
     * Stores the new reserve value and tells the optional callback. If a game is bound, it
     * republishes the value with the current status and reserveStatus. That update comes back
     * through onH5SubscribeUpdate, which re-renders this view and others bound to the same game;
     * the label is not changed here directly.
     */
    private void onReserveChanged(Integer status) {

        reserve = status;
        if (subscribeDialogListener != null) {
            subscribeDialogListener.onReserveStateChanged(status);
        }

        if (game != null) {
            ClassifyEvent.Companion.getInstance().setH5SubScribeState(new H5SubscribeBean(game.getGameId(),this.status, status,reserveStatus));
        }
    }

    /**
     * Reports only when trackData and game are both set. Mini games (type 1) pass sourceId and
     * other games pass gameName, each with the stored trackSource. Exceptions are printed and not
     * passed on to the click handler.
     */
    public final void trackClick(int type, String sourceId){
        try {
            if (trackData != null && game != null) {
                if (type == 1) {
                    AnalyticsEvents.reportSmallGameStartClick(game.getGameId(),game.getGameName(),trackSource,sourceId);
                }else{
                    AnalyticsEvents.trackH5StartGameClick(game.getGameId(),game.getGameName(),trackSource,gameName);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null or empty title falls back to a default reservation label; the new text appears only
     * on the next updateState.
     */
    public void setReserveTitle(String reserveTitle) {
        if (TextUtils.isEmpty(reserveTitle)){
            this.reserveTitle = "预约首发";
        }else{
            this.reserveTitle = reserveTitle;
        }
    }
}
