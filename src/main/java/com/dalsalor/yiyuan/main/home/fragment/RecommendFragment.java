/*
 * Shows one tab of the home recommendation feed: a RecyclerView of cards fed by
 * RecommendPresenter, with paging, video play and pause, auto-swiping cards, scroll-driven header
 * backgrounds and exposure reporting of the cards the user scrolls past. onCreateView reads the
 * arguments and starts observing top data, initData creates the presenter, initViewProperty builds
 * the adapter and scroll listener, and lazyLoad or onRefresh requests page 1. Presenter results
 * come back through onRecommendListLoaded, onMoreListLoaded and onTopLoaded. The scroll listener,
 * the reporting methods and the background methods share scrollOffset,
 * currentPage/totalPages/isLoading and visibleItemPositions. Floating views (a download float, a
 * small-game float with a 24-hour countdown, a float ball) are driven by spread-game callbacks,
 * InitDataManager state and EventBus subscribers.
 */
package com.dalsalor.yiyuan.main.home.fragment;

import android.animation.ValueAnimator;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.bean.main.TopicColorEvent;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.custom.swipeview.SwipeShellHolder;
import com.dalsalor.yiyuan.databinding.FloatDownViewBinding;
import com.dalsalor.yiyuan.databinding.FloatSmallGameBinding;
import com.dalsalor.yiyuan.databinding.FragmentRecommendBinding;
import com.dalsalor.yiyuan.dialog.GetNewUserGiftDialog;
import com.dalsalor.yiyuan.dialog.LaunchGameActDialog;
import com.dalsalor.yiyuan.dialog.LaunchGameDialog;
import com.dalsalor.yiyuan.dialog.WebDisCountDialog;
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper;
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.feedback.dialog.FeedbackDialog;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.helper.GameListPostHelper;
import com.dalsalor.yiyuan.main.helper.RecommendBannerPostHelper;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GuessYouLikeViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameVideoInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.OfficialChoiceViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListContentViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListTitleViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameVideoViewHolder;
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper;
import com.dalsalor.yiyuan.main.home.view.RecommendDecoration;
import com.dalsalor.yiyuan.main.web.SmallGameWebActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NewUserGiftManager;
import com.dalsalor.yiyuan.manager.SpreadGameGiftHelper;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.DateUtils;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.FloatViewUtil;
import com.dalsalor.yiyuan.utils.MmkvPrefs;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.report.RecyclerBeanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import update.UpdateChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import app.util3.AppConfigKeys;
import app.util3.DeepLinkRouter;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.callback3.OnGameSpreadListener;
import callback.RefreshLayoutAware;

import y2.RecommendPresenter;

import z2.RecommendContract;

/**
 * Acts as the presenter's view through RecommendContract, receives the spread game through
 * OnGameSpreadListener, and is handed the host's refresh layout through RefreshLayoutAware. Every
 * argument it reads ("id", "top", "isFirstRecommend", "key_name") is put there by newInstance, and
 * requireArguments throws if a fragment is created without them.
 */
public class RecommendFragment extends BaseFragment<RecommendPresenter> implements RecommendContract, OnGameSpreadListener, RefreshLayoutAware {
    private static final String TAG = "RecommendFragment";
    /**
     * Stays null until showFloatDown inflates it, and each call of that method replaces it;
     * onResume, onPause, the "set_float_down_visible" subscriber and the download receiver all act
     * on whichever binding is current.
     */
    public FloatDownViewBinding floatDownBinding;
    /**
     * Starts at 1 and is reset to 1 by requestFirstPage; onScrolled increments it before asking
     * the presenter for the next page.
     */
    public int currentPage = 1; // 当前页码
    /**
     * Stays 0 until the first list result arrives, so no further page is requested before then,
     * because onScrolled needs currentPage < totalPages.
     */
    public int totalPages = 0;  // 总页数

    /**
     * Set only through setRefreshLayout; scrollToTop and hideLoading check it for null because the
     * host may not have supplied a layout yet.
     */
    public RefreshLayout recommendListView;
    public RecommendListAdapter adapter;
    public FragmentRecommendBinding binding;
    /**
     * True for every non-idle scroll state, not just dragging; checkAutoPlay does nothing while it
     * is set.
     */
    public boolean isScrolling = false;
    /**
     * Timestamp of the last float-ball click that opened a popup, used for a 500 ms debounce in
     * freshPop.
     */
    public long lastClickTime = 0L;
    /**
     * Running sum of every dy from onScrolled, reset to 0 by scrollLayout whenever the list can no
     * longer scroll up. For example, scrolls of 120 and 200 px give 320, which is past the 300 px
     * threshold in refreshTopColor.
     */
    public int scrollOffset = 0; //滑动偏移量
    /**
     * Countdown for the float ball started in freshPop; the "closepop" subscriber cancels it.
     */
    public CountDownTimer mTimer;
    /**
     * Height from the "top" argument; it sizes topSpace and is the offset scrollPastHeader scrolls
     * to.
     */
    public int topOffset;
    public LinearLayoutManager layoutManager;
    /**
     * Maps an adapter position to the data index of a card that has already been reported. Entries
     * outside the visible range are pruned on each scroll, so a card that leaves and re-enters the
     * screen is reported again.
     */
    public HashMap<Integer, Integer> visibleItemPositions = new HashMap<>();
    /**
     * True when the last onScrolled delta was positive; the idle handler passes it to game-list
     * title holders.
     */
    public boolean upSlideAction = false;
    /**
     * Set when a next-page request goes out and cleared in onMoreListLoaded, so onScrolled does
     * not send a second request while one is pending.
     */
    public boolean isLoading = false;
    public BannerLoopHelper bannerLoopHelper;
    public @NotNull
    Function0<Unit> tabSwitch = () -> {
        scrollToTop(300);
        TaskUtils.instance.postDelayed2(()->{
            refreshBanner();
        }, 300);
        return null;
    };


    /**
     * Must run after onCreateView, since it uses binding and the "id" argument; the adapter
     * receives bannerLoopHelper as it stands at this moment.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewProperty() {
        adapter = new RecommendListAdapter(getActivity(), bannerLoopHelper, tabSwitch, new GuessYouLikeViewHolder.GameClickListener() {
            @Override
            public void onFeedback(int pos, @NonNull RecommendResultBean data) {
                // The dialog reports through the child fragment manager under "req_key_result"
                // with a boolean "key_result".
                new FeedbackDialog().show(getChildFragmentManager(), null);
                // A fragment result stored with no listener is delivered as soon as a listener
                // registers, so clearing first keeps an old dialog's answer from firing for this
                // new card.
                getChildFragmentManager().clearFragmentResult("req_key_result");
                getChildFragmentManager().setFragmentResultListener("req_key_result", getViewLifecycleOwner(), new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        boolean aBoolean = result.getBoolean("key_result");
                        // Only a positive answer marks the card by setting keyId to 1 and
                        // rebinding the clicked position; a negative answer leaves it unchanged.
                        if (aBoolean) {
                            data.setKeyId(1);
                            adapter.notifyItemChanged(pos);
                        }
                    }
                });
            }

            @Override
            public void onGameClick(@NonNull RecommendResultBean resultBean, @NonNull RecommendResultBean.CardGameListBean game, @NonNull View view) {

                // TrackHelper.findTrackValue looks these up from the clicked view's hierarchy,
                // where onViewCreated bound the tab's root source, and the casts assume the values
                // are Strings.
                String sourceName = (String) TrackHelper.findTrackValue(view, "load_source_1_name");
                String sourceId = (String) TrackHelper.findTrackValue(view, "load_source_1_id");

                // The card index is always 0 here; the card id and card type are turned into
                // strings by concatenating them with "".
                GameInfoActivity.jump(requireContext(),
                        game.getGameId(), TrackData.create()
                                .withName(resultBean.getTitle())
                                .withId("" + game.getCardId())
                                .withIndex(0)
                                .withType("" + game.getCardType())
                                .withTabTitle(sourceName)
                                .withTabId(sourceId)
                );
            }
        });

        adapter.setHeaderView(binding.rootLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        // The tab id doubles as the RecyclerView's view id, so it must be present (requireNonNull
        // throws otherwise) and numeric (Integer.parseInt throws NumberFormatException otherwise);
        // this gives each tab's list a distinct id.
        String id = requireArguments().getString("id");
        Objects.requireNonNull(id);
        binding.rvList.setId(Integer.parseInt(id));
        binding.rvList.setLayoutManager(layoutManager);
        // Zero remove and move durations make data updates show without animation; the null check
        // covers a list whose item animator has been removed.
        if (binding.rvList.getItemAnimator() != null) {
            binding.rvList.getItemAnimator().setRemoveDuration(0);
            binding.rvList.getItemAnimator().setMoveDuration(0);
        }
        binding.rvList.setAdapter(adapter);
        binding.rvList.addItemDecoration(new RecommendDecoration());
        binding.rvList.setHasFixedSize(true);
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Filled once in the instance initializer below, so playLineY is fixed for the life of
            // this listener and does not follow later display changes.
            final Point outSize = new Point(0, 0);
            final int playLineY;

            {
                requireActivity().getWindowManager().getDefaultDisplay().getSize(outSize);
                // One third of the display height; video rows play only when this line crosses
                // them, and game-list titles get the same line.
                playLineY = outSize.y / 3;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the list settles, it walks the laid-out holders to play or pause videos,
                // start or stop swipe cards and update game-list titles, then posts game-list
                // exposure. Positions with no holder (off screen) return null and are skipped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    // 遍历所有 ViewHolder，处理视频播放状态
                    for (int i = 0; i <= adapter.getItemCount(); i++) {
                        RecyclerView.ViewHolder holder = binding.rvList.findViewHolderForLayoutPosition(i);
                        if (holder != null){
                            YiYuanPlayerView videoPlayer = null;
                            // Each holder type exposes its player differently: by view id for the
                            // single and new-game video holders, through a getter for the
                            // half-active and official-choice holders.
                            if (holder instanceof SingleGameVideoViewHolder || holder instanceof NewGameVideoInfoViewHolder) {
                                videoPlayer = holder.itemView.findViewById(R.id.dkVideo);
                            } else if (holder instanceof HalfActiveVideoViewHolder) {
                                videoPlayer = ((HalfActiveVideoViewHolder) holder).getPlayer();
                            } else if (holder instanceof OfficialChoiceViewHolder) {
                                videoPlayer = ((OfficialChoiceViewHolder) holder).getPlayerView();
                            }else if(holder instanceof SwipeShellHolder){
                                final SwipeShellHolder shellHolder = (SwipeShellHolder) holder;
                                int height = holder.itemView.getHeight();
                                Rect rect = new Rect();
                                // getLocalVisibleRect gives the part of the item that is on
                                // screen, in the item's own coordinates.
                                holder.itemView.getLocalVisibleRect(rect);

                                // Top cut off but bottom fully shown. For a 400 px tall item with
                                // its top 100 px off screen the rect is (0, 100, w, 400), so
                                // auto-swipe stops.
                                if (rect.top > 0 && rect.left == 0 && rect.bottom == height) {

                                    shellHolder.stopAutoSwipe(true);

                                }else if (rect.top == 0 && rect.left == 0 && rect.bottom < height) {
                                    shellHolder.stopAutoSwipe(true);
                                } else {

                                    // Every other case schedules a new swipe, but only if the
                                    // holder can create an animator and is not already animating,
                                    // so settled scrolls do not stack animations.
                                    final ValueAnimator animator = shellHolder.createSwipeAnimator(requireActivity());
                                    if (animator != null && !shellHolder.getAnimating()) {
                                        shellHolder.scheduleAutoSwipe(animator, true, false);
                                    }
                                }
                            }else if(holder instanceof RecommendGameListTitleViewHolder){
                                RecommendGameListTitleViewHolder viewHolder = (RecommendGameListTitleViewHolder)holder;
                                viewHolder.handleScroll(playLineY, upSlideAction);
                            }

                            // 如果找到了视频播放器，处理视频播放状态
                            if (videoPlayer != null) {
                                // Only players whose item spans the play line keep playing; the
                                // others pause.
                                final boolean centerVisible = isCenterVisible(holder.itemView);
                                if (centerVisible) {
                                    // When isMobileNetworkRestricted is true, a paused video stays
                                    // paused even at the play line.
                                    if (!videoPlayer.isMobileNetworkRestricted()) {
                                        videoPlayer.resumeIfPaused();
                                    }
                                } else {
                                    videoPlayer.pauseIfPlaying();
                                }
                            }
                        }
                    }

                    // Runs after every settle, so the game-list cards that are on screen are
                    // reported again each time the list comes to rest.
                    postGameListCard();
                } else {
                    isScrolling = true;
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // 更新滚动事件
                        ClassifyEvent.Companion.getInstance().setFloatEventValue(true);
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView rvList, int dx, int dy) {
                super.onScrolled(rvList, dx, dy);
                scrollOffset += dy;
                upSlideAction = dy > 0;
                // Prefetches when the last visible position is within the last four items during a
                // downward scroll. For example, with 30 items, position 26 or later triggers,
                // since 26 >= 30 - 4.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 4 && dy > 0 && !isLoading) {
                    if (currentPage < totalPages) {
                        // The page number is advanced before the request, and isLoading is set
                        // right after it, which blocks repeat triggers until onMoreListLoaded.
                        currentPage++;
                        presenter.loadPage(currentPage, requireArguments().getString("id"));
                        isLoading = true;
                        if(adapter != null){
                            adapter.setMoreStatus(1);
                        }
                    } else {
                        if(adapter != null){
                            // Once no page remains, reaching the end just sets moreStatus 2 on
                            // each qualifying scroll.
                            adapter.setMoreStatus(2);
                        }
                    }
                }
                // scrollLayout may reset scrollOffset to 0 at the top, so it has to run before
                // refreshTopColor reads that field.
                scrollLayout(scrollOffset, dy, rvList);
                refreshTopColor();
                // Scrolling back up checks the first visible item; scrolling down checks the last,
                // which is the one that has just come into view.
                if (dy <= 0) {
                    reportVisibleItemsRange(false, true);
                }else {
                    reportVisibleItemsRange(false, false); // 发送打点请求
                }

            }

            // Uses screen coordinates with inclusive bounds. With a 2400 px display the line is at
            // 800, so an item on screen from 700 to 1100 counts as centred and one from 820 to
            // 1200 does not.
            public boolean isCenterVisible(View view) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int viewTop = location[1];
                int viewBottom = viewTop + view.getHeight();
                return playLineY >= viewTop && playLineY <= viewBottom;
            }
        });

        // Ties the flat background to the adapter's banner-visible LiveData, observed for the
        // view's lifetime.
        adapter.getBannerVisibleLive().observe(getViewLifecycleOwner(), this::updateBackground);
    }

    /**
     * Only a false value changes anything here: it forces the flat background. When the banner is
     * visible, refreshTopColor picks the background as the list scrolls.
     */
    private void updateBackground(Boolean aBoolean) {
        if (!aBoolean){

            binding.contentLayout.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_f7f7fa));
        }

    }

    /**
     * Records which background is set, so refreshTopColor replaces the drawable only when
     * scrollOffset crosses the 300 px threshold, not on every scroll event.
     */
    public boolean darkBackground = false;

    public final void refreshTopColor() {
        // A banner-visible value of false means updateBackground already set the flat background,
        // so this returns. A null value counts as visible.
        if(adapter != null && adapter.getBannerVisibleLive().getValue() != null && !adapter.getBannerVisibleLive().getValue()){
            return;
        }
        if (scrollOffset > 300f) {
            if (!darkBackground) {
                binding.contentLayout.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_f7f7fa));
                darkBackground = true;
            }
        } else {
            if (darkBackground) {
                // Below the threshold the gradient depends on the tab: the first recommend tab
                // fades from transparent, others from white.
                if(requireArguments().getBoolean("isFirstRecommend")){
                    binding.contentLayout.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_gradient_transparent_to_f7f7fa));
                }else {
                    binding.contentLayout.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_gradient_white_to_f7f7fa));
                }
                darkBackground = false;
            }
        }
    }

    public void checkAutoPlay() {
        // Auto-play is checked only with the list at rest and less than 550 px from the top.
        if (!isScrolling && scrollOffset < 550) {
            if (adapter != null) {
                adapter.checkAutoPlay();
            } else {
                AppLogUtil.logError(TAG, "Adapter 没有初始化");
            }
        }
    }

    /**
     * RecyclerBeanUtils.collectBeans gathers the CardGameListBeans shown by game-list content and
     * title holders, using mapPosition to turn layout positions into data indexes. One exposure is
     * posted, using the first bean's card id and the deduplicated set of game ids.
     */
    public final void postGameListCard() {
        final List<RecommendResultBean.CardGameListBean> cardGameListBeans = RecyclerBeanUtils.INSTANCE.collectBeans(binding.rvList
                , adapter.getItems()
                , RecommendResultBean.CardGameListBean.class
                , new ArrayList<Class<? extends RecyclerView.ViewHolder>>(){{add(RecommendGameListContentViewHolder.class);add(RecommendGameListTitleViewHolder.class);}}
                , this::mapPosition
        );
        if (cardGameListBeans != null) {
            final RecommendResultBean.CardGameListBean cardGameListBean = cardGameListBeans.get(0);
            final HashSet<String> gameIds = new HashSet<>();
            for (RecommendResultBean.CardGameListBean listBean : cardGameListBeans) {
                gameIds.add(listBean.getGameId() + "");
            }
            GameListPostHelper.INSTANCE.postExposure(cardGameListBean.getCardId(), GameListPostHelper.GameListType.GAME_LIST, 3, gameIds);
        }
    }

    /**
     * Converts a RecyclerView position into an index in adapter.getItems(), allowing for header
     * rows.
     */
    private Integer mapPosition(Integer integer) {
        return adapter.toDataPosition(integer);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The "top" argument becomes the topSpace height, reserving room for the navigation bar
        // above the list.
        binding = FragmentRecommendBinding.inflate(inflater, container, false);
        topOffset = requireArguments().getInt("top");
        binding.topSpace.getLayoutParams().height = topOffset;
        // Starts the top-data observer here, bound to the view lifecycle, so it ends with the
        // view.
        observeNavigation();
        View view = binding.getRoot();
        return super.bindView(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String v = requireArguments().getString("key_name");
        String tabId = requireArguments().getString("id");
        // Binds a root track source built from this class, the "key_name" argument and the tab id
        // to the fragment's root view; the click handlers in initViewProperty read values back
        // from it through TrackHelper.
        TrackViewHelper.bindTrackSource(view, TrackSourceHelper.buildRootSource(getClass(), v, tabId));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        // The presenter is created here, not in the constructor; requestFirstPage checks it for
        // null before requesting anything.
        presenter = new RecommendPresenter();
        presenter.attachView(this);

        if (requireArguments().getBoolean("isFirstRecommend")) {
            NewUserGiftManager instance = NewUserGiftManager.getInstance();
            // Only the first recommend tab observes the new-user gift. It is tied to the
            // fragment's lifecycle, not the view's, and calls bindNewUserGift, which uses adapter.
            instance.observeGift().observe(this, bean -> {
                bindNewUserGift(bean);
            });
        }
    }

    /**
     * Countdown behind the small-game float; onDestroyView cancels it.
     */
    public CountDownTimer timer;

    /**
     * LiveData observer target for NavigatorHelper's top result; it passes the value on to
     * bindTopResult.
     */
    private void onTopResult(RecomTopResult navigatorList) {
        bindTopResult(navigatorList);
    }

    /**
     * Finds the first template with homePage 1 and linkType "0" and takes its item config.
     * hasHeader becomes true only when that config's itemStatus is 1, and only the first recommend
     * tab then loads its banner background image. With no such template, or a null result, the
     * header image is hidden.
     */
    public final void bindTopResult(@Nullable RecomTopResult topResult) {
        hasHeader = false;
        RecomTopResult.HomeItemConfBean homeItemConf = null;
        if (topResult != null) {
            List<RecomTopResult.TemplateListBean> templateList = topResult.getTemplateList();
            if (templateList != null && templateList.size() > 0) {
                for (int i = 0; i < templateList.size(); i++) {
                    RecomTopResult.TemplateListBean templateListBean = templateList.get(i);
                    if (1 == templateListBean.getHomePage() && "0".equals(templateListBean.getLinkType())) {
                        homeItemConf = templateList.get(i).getHomeItemConf();
                        break;
                    }
                }
            }
        }

        if(homeItemConf != null){
            if(homeItemConf.getItemStatus() == 1){
                hasHeader = true;
            }
        }

        if (homeItemConf != null && homeItemConf.getItemStatus() == 1) {
            if(requireArguments().getBoolean("isFirstRecommend")){
                // Glide decodes the image into a Bitmap target; onLoadCleared is left empty, so
                // nothing clears the image view when Glide releases the request.
                Glide.with(this).asBitmap().load(homeItemConf.getBannerBackgroundImg()).into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.topBackground.setVisibility(View.VISIBLE);

                        // 裁掉图片顶部 80dp 后作为背景
                        Runnable runnable = () -> {
                            // Converts 80 dp to pixels. At density 3 that is 240 px, so a 1000 px
                            // tall image becomes a 760 px bitmap starting at y = 240. Images no
                            // taller than the offset are left unset.
                            int offset = DimensionUtils.intDpToPxWithContext(80, BTApp.getContext());
                            if(resource.getHeight() <= offset){
                                return;
                            }

                            Bitmap createBitmap = android.graphics.Bitmap.createBitmap(resource, 0, offset
                                    , resource.getWidth(), resource.getHeight() - offset);
                            // Copying produces a separate, immutable ARGB_8888 bitmap for the
                            // image view.
                            createBitmap = createBitmap.copy(Bitmap.Config.ARGB_8888, false);
                            binding.topBackground.setImageBitmap(createBitmap);
                        };
                        // Posted with a 200 ms delay on the image view itself, so the crop runs on
                        // that view's thread after it has become visible.
                        binding.topBackground.postDelayed(runnable, 200L);
                    }
                });
            }else {
                binding.topBackground.setVisibility(View.GONE);
            }

        } else {
            binding.topBackground.setVisibility(View.GONE);
        }
    }

    public final void observeNavigation() {
        // 监听 NavigatorHelper 的 topResult 数据变化
        NavigatorHelper.getInstance().getRecomTopResult().observe(getViewLifecycleOwner(), this::onTopResult);
    }

    /**
     * A stored value of -1 means no time has been recorded yet. Only the first call writes the
     * current time; later calls keep it, so the 24-hour float window counts from the first float
     * ever shown.
     */
    public final void recordFirstLaunchTime() {
        long launchTime = MmkvPrefs.getLongWithContext(requireContext(), AppConfigKeys.FIRST_INIT_FLOAT_TIME);
        if (launchTime == -1) {
            launchTime = System.currentTimeMillis();
            MmkvPrefs.putLongWithContext(requireContext(), AppConfigKeys.FIRST_INIT_FLOAT_TIME, launchTime);
        }
    }

    /**
     * Registers a download receiver whose callback writes progress into the current
     * floatDownBinding's progress bar.
     */
    public final void startDownloadTracking(SingleSpreadGameBean bean, int gameId) {
        DownloadEntity entity = new DownloadEntity();
        entity.setGameId(gameId);
        entity.setUrl(bean.getDownloadUrl());
        entity.setIcon(bean.getGameIcon());
        entity.setStatus(0);
        entity.setGameName(bean.getGameName());
        entity.setMd5(bean.getMd5code());
        entity.setMd5(bean.getMd5code());
        entity.setPackageName(bean.getPackageName());

        new DownloadBroadcastReceiver(requireContext()) {
            @Override
            public void onReceiveDownloader(DownloadEntity entity) {
                if (entity == null) return;
                long progress;
                // Statuses 2 and 3 show a full bar; every other status shows the share downloaded
                // so far.
                switch (entity.getStatus()) {
                    case 2:
                    case 3:
                        progress = 100;
                        break;
                    default:
                        if (entity.getTotal() == 0){
                            progress = 0;
                            floatDownBinding.progressBar.setProgress(100);
                        }else {
                            // Multiplying before dividing keeps the whole-number percentage: 30 of
                            // 120 units gives 3000 / 120 = 25.
                            progress = entity.getOffset() * 100 / entity.getTotal();
                        }
                }
                floatDownBinding.progressBar.setProgress((int) progress);
            }

            @Override
            public void onReceiveDeleteTask(int taskId, String packageName) {
            }
        }.registerReceiver();
    }

    /**
     * 24 h x 60 min x 60 s x 1000 ms = 86,400,000 ms, the lifetime of the floating entries counted
     * from the first recorded float time.
     */
    private static final long DOWNLOAD_FLOAT_LIFE_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * Chooses the launch UI from the InitModel flags, in this order: the activity-dialog type
     * opens the stored activity URL in WebActivity, or shows LaunchGameActDialog when no URL is
     * stored; the discount type shows the discount web dialog for the spread H5 URL; anything else
     * shows LaunchGameDialog. Each shown Dialog is also passed to VdsAgent.showDialog.
     */
    public final void showLaunchDialog(SingleSpreadGameBean bean) {
        InitDataManager manager = InitDataManager.INSTANCE;
        if (manager.getInitModel().hasLaunchActDialogType()) {
            final String singleGameActUrl = MmkvPrefs.getStringWithDefault(AppConfigKeys.SINGLE_GAME_ACT_URL,
                    null);
            if (StringUtils.isNotEmpty(singleGameActUrl)) {
                TrackData trackData = createTrackData();
                WebActivity.jumpWithDown(getActivity(), singleGameActUrl, trackData);
            } else {
                Dialog dialog = new LaunchGameActDialog(getActivity(), bean);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        } else if(manager.getInitModel().hasDisCountGameType()){
            TrackData trackData = createTrackData();
            WebDisCountDialog.createAndShow(getActivity(), manager.getInitModel().getSpreadJumpH5Url(), trackData);
        }else {
            Dialog dialog = new LaunchGameDialog(getActivity(), bean);
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Builds TrackData holding only the current stack path from TrackStackHelper; the web branches
     * of showLaunchDialog pass it on.
     */
    public final TrackData createTrackData() {
        TrackData trackData = TrackData.create();
        trackData.setStack(TrackStackHelper.buildStackPath());
        return trackData;
    }

    /**
     * Shows the launch UI first, then reports the float click. gameType starts as the bean's
     * package type, is replaced by the download record's type if one exists, and becomes 2 for H5
     * games. If a spread type is set and the activity-dialog type is off, gameType becomes 1 for
     * the H5 dialog type or 4 for the discount type. openType stays 2 only when a spread type is
     * set and the activity-dialog type is on; otherwise it is 0.
     */
    private void reportGameLaunch(SingleSpreadGameBean bean, DownloadEntity entity) {
        showLaunchDialog(bean);
        int gameType = bean.getPackageType();
        if (entity != null) {
            gameType = entity.getPackageType();
        }
        int openType = 2;
        if(bean.isH5Game()){
            gameType = 2;
        }
        InitModel initModel = InitDataManager.INSTANCE.getInitModel();
        if(initModel.getSpreadType() != null){
            if (!initModel.hasLaunchActDialogType()) {
                if (initModel.hasLaunchH5GameDialogType()) {
                    gameType = 1;
                } else if (initModel.hasDisCountGameType()) {
                    gameType = 4;
                }
                openType = 0;
            }
        } else {
            openType = 0;
        }
        GGSMD.homeFloatClick(bean.getGameId(), bean.getGameName(), gameType, openType);
    }

    public final void showFloatDown(SingleSpreadGameBean bean) {
        // A new binding is inflated on every call and replaces the field, so the receivers and
        // visibility toggles act on the newest float.
        floatDownBinding = FloatDownViewBinding.inflate(getLayoutInflater());

        if (InitDataManager.INSTANCE.getInitModel().hasDisCountGameType()) {
            floatDownBinding.image.setVisibility(View.VISIBLE);
            floatDownBinding.image.setImageResource(R.drawable.discount_game_icon);
            floatDownBinding.downloadContainer.setVisibility(View.GONE);
        }else {
            // The icon view is found by id inside downloadContainer and cast to ImageView.
            Glide.with(this).load(bean.getGameIcon()).into((ImageView) floatDownBinding.downloadContainer.findViewById(R.id.iv_icon));
            floatDownBinding.image.setVisibility(View.GONE);
            floatDownBinding.downloadContainer.setVisibility(View.VISIBLE);
        }

        // The download record is looked up once, before the click listener is set, so a later
        // click reports with the record as it was here.
        DownloadEntity entity = DownloadEntityManager.getInstance(requireContext()).findByGameId(bean.getGameId());
        FloatViewUtil.Companion.getInstance().addFloatView(floatDownBinding.getRoot(), requireContext());
        FloatViewUtil.Companion.getInstance().setFloatClickListener(() -> reportGameLaunch(bean, entity));

        // A stored record sets the progress right away; with no record, a native game starts
        // tracking live progress, while an H5 game has nothing to download and shows no progress.
        if (entity != null) {
            if (entity.getStatus() == 2 || entity.getStatus() == 3) {
                floatDownBinding.progressBar.setProgress(100);
            } else {
                // As in the receiver, a stored record with total 0 shows progress 0.
                floatDownBinding.progressBar.setProgress(entity.getTotal() == 0 ? 0 : (int) (entity.getOffset() * 100 / entity.getTotal()));
            }
        } else {
            // 仅当未下载时追踪 H5游戏不需要下载进度
            if (!bean.isH5Game()){
                startDownloadTracking(bean, bean.getGameId());
            }

        }
        // The float time is recorded whichever branch ran, starting the 24-hour window that
        // showFirstDialog checks.
        recordFirstLaunchTime();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first page is requested only when the fragment is lazily loaded, not as soon as the
        // view is created.
        requestFirstPage();
    }

    @Override
    public void onGameSpread(final SingleSpreadGameBean spreadBean) {
        // The bean is stored with SpreadGameGiftHelper even when InitDataManager's gameId is 0 and
        // nothing is shown.
        SpreadGameGiftHelper.INSTANCE.setCurrentGiftBean(spreadBean);
        if (InitDataManager.INSTANCE.getGameId() != 0) {
            showFloatDown(spreadBean);

            // On the app's first open this clears IS_FIRST_OPEN_APP and sets
            // FIRST_LAUNCH_GAME_DIALOG; on every later open it resets that flag to false. Reading
            // the flag back below therefore shows the launch dialog only on the very first spread.
            if (MmkvPrefs.getBooleanWithContextDefault(
                    getActivity(),
                    AppConfigKeys.IS_FIRST_OPEN_APP, true)) {
                MmkvPrefs.putBooleanWithContext(
                        getActivity(),
                        AppConfigKeys.IS_FIRST_OPEN_APP, false);
                MmkvPrefs.putBooleanWithContext(
                        getActivity(),
                        AppConfigKeys.FIRST_LAUNCH_GAME_DIALOG, true);
            } else {
                MmkvPrefs.putBooleanWithContext(
                        getActivity(),
                        AppConfigKeys.FIRST_LAUNCH_GAME_DIALOG, false);
            }

            if (MmkvPrefs.getBooleanWithContextDefault(getActivity(), AppConfigKeys.FIRST_LAUNCH_GAME_DIALOG, false)) {
                showLaunchDialog(spreadBean);
            }
        }
    }

    /**
     * Returns the RecyclerView's computed offset, not the scrollOffset field, and 0 while the view
     * is not bound.
     */
    public int getScrollY() {
        if (binding != null)
            return binding.rvList.computeVerticalScrollOffset();
        return 0;
    }

    public boolean isAdapterReady() {
        if (adapter != null) {
            // Ready means the adapter exists and holds at least one item.
            return !adapter.getItems().isEmpty();
        }
        return false;
    }

    /**
     * Set by bindTopResult; scrollLayout moves the header background image only while it is true
     * on the first recommend tab.
     */
    public boolean hasHeader = false;

    @Override
    public void onRecommendListLoaded(RecommendListResult recommendList) {
        // Ends the pull-to-refresh animation before updating the list.
        hideLoading();

        totalPages = recommendList.getDataPage().getTotalPages();

        // An empty page or the last page sets moreStatus 2, so the list shows that no more pages
        // remain. For example, totalPages 1 with currentPage 1 sets it.
        if(recommendList.getDataPage().getResult().size() == 0){
            adapter.setMoreStatus(2);
        }

        if(currentPage >= totalPages){
            adapter.setMoreStatus(2);
        }

        if(adapter != null){
            // Passing true replaces the list's contents with this page; exposure for the first
            // screen is then scheduled after layout.
            adapter.updateData(recommendList, true);
            reportAfterLoad();
        }
    }

    @Override
    public void onMoreListLoaded(RecommendListResult recommendList) {
        if (adapter != null) {
            // Passing false appends the page; isLoading is cleared afterwards, so onScrolled may
            // request the next page.
            adapter.updateData(recommendList, false);
        }
        isLoading = false;
        // moreStatus goes back to 0 while pages remain and to 2 after the last one.
        if (currentPage >= totalPages) {
            if (adapter != null) {
                adapter.setMoreStatus(2);
            }
        } else {
            if (adapter != null) {
                adapter.setMoreStatus(0);
            }
        }
    }

    @Override
    public void onTopLoaded(RecomTopResult topResult) {
        hideLoading();

        // A null top result leaves the adapter's existing top data unchanged.
        if (topResult != null) {
            if (adapter != null)
                adapter.updateTopResult(topResult);
        }
    }

    /**
     * Shows the first-launch promotion only when all of these hold: this is the first recommend
     * tab, the init model exists and has the launch-dialog type, and either no float time is
     * stored yet or less than 24 hours have passed since it. For example, a first float recorded
     * 25 hours ago makes it return without showing anything.
     */
    public final void showFirstDialog() {
        if (!requireArguments().getBoolean("isFirstRecommend")) {
            return;
        }
        InitModel model = InitDataManager.INSTANCE.getInitModel();
        if (model == null || !model.hasLaunchDialogType()) {
            return;
        }
        long launchTime = MmkvPrefs.getLongWithContext(requireContext(), AppConfigKeys.FIRST_INIT_FLOAT_TIME);
        if (launchTime != -1 && System.currentTimeMillis() - launchTime > DOWNLOAD_FLOAT_LIFE_MILLIS) {
            return;
        }
        // A small-game model with an H5 URL shows the small-game float; the game also opens
        // automatically, but only once per install because "small_game_first_auto_open" is cleared
        // the first time. Otherwise the presenter opens the game's detail, and only for a nonzero
        // game id.
        if (model.hasSmallGameType() && StringUtils.isNotEmpty(model.getSpreadJumpH5Url())) {
            showSmallGameFloat(model.getSpreadJumpH5Url(), model.getGameId());
            if (MmkvPrefs.getBooleanWithDefault("small_game_first_auto_open", true)) {
                MmkvPrefs.putBoolean("small_game_first_auto_open", false);
                SmallGameWebActivity.Companion.jump(requireActivity(), model.getSpreadJumpH5Url());
            }
        } else {
            if (model.getGameId() != 0) presenter.openGameDetail(model.getGameId());
        }
    }

    //小游戏 单独
    public final void showSmallGameFloat(String spreadJumpH5Url, int gameId) {
        // This local binding shadows the fragment's binding field and lives only as long as the
        // float view holds it.
        FloatSmallGameBinding binding = FloatSmallGameBinding.inflate(getLayoutInflater());
        Glide.with(requireActivity()).load(R.drawable.ic_float_game).into(binding.image);
        FloatViewUtil.Companion.getInstance().addFloatView(binding.getRoot(), requireContext());
        // The float's click opens the small game and reports the click with the given game id.
        FloatViewUtil.Companion.getInstance().setFloatClickListener(() -> openSmallGame(spreadJumpH5Url, gameId));
        recordFirstLaunchTime();
        // The float time is recorded before the countdown starts, so a first-ever float counts the
        // full 24 hours down.
        startCountDown(binding.downTimeText);
    }

    /**
     * Counts down what remains of the 24 hours since the first float time, or the full 24 hours if
     * none is stored. For example, a float first shown 20 hours ago gives 4 hours; with 0 or less
     * remaining, no timer starts and the text is never updated.
     */
    public final void startCountDown(TextView textView) {
        long launchTime = MmkvPrefs.getLongWithContext(requireContext(), AppConfigKeys.FIRST_INIT_FLOAT_TIME);
        long duration = -0;
        if (launchTime != -1) {
            duration = DOWNLOAD_FLOAT_LIFE_MILLIS - (System.currentTimeMillis() - launchTime);
        } else {
            duration = DOWNLOAD_FLOAT_LIFE_MILLIS;
        }
        if (duration <= 0) {
            return;
        }
        timer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // DateUtils.splitDuration returns string parts where index 1 to 3 are hours,
                // minutes and seconds; index 0 is not shown, which is enough because the countdown
                // never exceeds 24 hours.
                String[] timeArray = DateUtils.splitDuration(millisUntilFinished, true);
                String hours = timeArray[1];
                String minutes = timeArray[2];
                String seconds = timeArray[3];
                textView.setText(hours + ":" + minutes + ":" + seconds);
            }

            @Override
            public void onFinish() {
                // When the time runs out, the float view is removed through FloatViewUtil.
                FloatViewUtil.Companion.getInstance().removeFloatView();
            }
        };
        timer.start();
    }

    private void openSmallGame(String spreadJumpH5Url, int gameId1) {
        SmallGameWebActivity.Companion.jump(requireActivity(), spreadJumpH5Url);
        // The float-ball click is reported after the small-game activity is launched.
        GGSMD.reportFloatBallClick(gameId1);
    }

    /**
     * Set by onResume and cleared by onPause; the "set_float_down_visible" subscriber shows the
     * download float only while it is true.
     */
    public boolean isVisibleToUser = true; // 页面是否可见

    @Override
    public void onRefresh() {
        // Clears the banner post state first, so banners are reported again after the refresh.
        RecommendBannerPostHelper.INSTANCE.clear();
        // The page-1 request is handed to TaskUtils.submitToSingle, not called directly.
        TaskUtils.instance.submitToSingle(this::requestFirstPage);
        if (requireArguments().getBoolean("isFirstRecommend")) {
            NewUserGiftManager.getInstance().refreshAfterGet();
        }
    }

    public void scrollPastHeader() {
        // Scrolls to the row just after the header rows. With 2 head types that is position 3,
        // placed topOffset pixels from the top, and only when the list has more items than that
        // position.
        int adjustedPosition = adapter.collectHeadTypes().size() + 1;
        if (adapter.getItemCount() > adjustedPosition) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvList.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(adjustedPosition, topOffset);
            }
        }
    }

    /**
     * Stores the tab's id and name, the navigation height and the first-tab flag as arguments, so
     * they survive fragment recreation.
     */
    public static RecommendFragment newInstance(RecomTopResult.TemplateListBean topItem, int navigationHeight, boolean isFirstRecommend) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString("id", topItem.getId());
        args.putInt("top", navigationHeight);
        args.putBoolean("isFirstRecommend", isFirstRecommend);
        args.putString("key_name", topItem.getName());
        fragment.setArguments(args);
        return fragment;
    }

    public final void scrollToTop(int data) {
        if (recommendListView != null) {
            // Asks the refresh layout to auto-refresh with no delay, the given duration and a drag
            // rate of 1; nothing happens if no layout has been set.
            recommendListView.autoRefresh(0, data, 1f, true);
        }
    }

    @Override
    public void setRefreshLayout(@NonNull RefreshLayout refreshLayout) {
        this.recommendListView = refreshLayout;
    }

    @Override
    public void onResume() {
        // Resuming shows the download float again and restarts the banner loop.
        super.onResume();
        isVisibleToUser = true;
        if (floatDownBinding != null) {
            floatDownBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // Visible-item reporting is scheduled only when isRealResume confirms a real resume.
        if (isRealResume()){
            scheduleVisibleReport();
        }

        updateBannerPlayback(false);

        // The first-launch dialog waits until the update check has finished or an update time is
        // stored. If the update dialog is still showing, this returns early and leaves
        // singleGameShown false, so a later resume or the "single_game_dialog" event can try
        // again.
        if ((UpdateChecker.INSTANCE.getChecked() || MmkvPrefs.getLongWithContextDefault(BTApp.getContext(), "updatetime", 0L) > 0L)
                && !singleGameShown) {
            if (getActivity() instanceof MainActivity) {
                Dialog updateDialog = ((MainActivity) getActivity()).getUpdateDialog();
                if (updateDialog != null && updateDialog.isShowing()) {
                    return;
                }
            }
            // The flag is set before showFirstDialog, so the promotion runs at most once per
            // fragment instance, whether it is triggered from here or from the EventBus
            // subscriber.
            singleGameShown = true;
            showFirstDialog();
        }

        updateBannerPlayback(false);
    }

    /**
     * true stops the banner loop and false starts it; nothing happens before setBannerHelper has
     * supplied a helper.
     */
    public void updateBannerPlayback(Boolean shouldStop) {
        if(bannerLoopHelper == null){
            return;
        }
        if (shouldStop) {
            bannerLoopHelper.stop();
        } else {
            bannerLoopHelper.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the download float on pause keeps it off other screens; onResume shows it again.
        isVisibleToUser = false;
        if (floatDownBinding != null) {
            floatDownBinding.getRoot().setVisibility(View.GONE);
        }
        updateBannerPlayback(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the small-game countdown so it cannot update or remove float views after the
        // view is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Shared by onResume and the "single_game_dialog" subscriber so that showFirstDialog runs
     * once.
     */
    public boolean singleGameShown = false;

    private void bindNewUserGift(NewUserGiftBean bean){
        // Gives the adapter the gift data plus a click callback that opens the claim popup when
        // the clicked gift is non-null; the callback returns null as its Object result.
        adapter.setNewUserGift(bean, new Function1<NewUserGiftBean, Object>() {
            @Override
            public Object invoke(NewUserGiftBean giftBean) {
                if(giftBean != null){
                    showNewUserGiftPopup(giftBean);
                }
                return null;
            }
        });
    }

    public final void showNewUserGiftPopup(NewUserGiftBean giftBean) {
        // A user who is not logged in is sent to login by AppSessionHelper.checkLoginOrJump, and
        // nothing is claimed.
        if (!AppSessionHelper.checkLoginOrJump(getContext())) return;
        LiveData<BaseDataModel<Object>> baseDataModelLiveData = NewUserGiftManager.getInstance().postDrawGift();
        baseDataModelLiveData.observe(getViewLifecycleOwner(), new Observer<BaseDataModel<Object>>() {
            @Override
            public void onChanged(BaseDataModel<Object> objectBaseDataModel) {
                // The observer removes itself on its first value, so one claim shows at most one
                // toast or dialog even if the LiveData emits again.
                baseDataModelLiveData.removeObserver(this);
                if (objectBaseDataModel.isFail()) {
                    showToastSafely(objectBaseDataModel.getMessage());
                    return;
                }

                // The amount shown is the big-gift total when isBig is 1, otherwise the
                // normal-gift total. The dialog's action posts "tab_welfare_center" on EventBus
                // with the same string as tag.
                Dialog dialog = new GetNewUserGiftDialog(getContext(), (
                        giftBean.isBig() == 1 ? giftBean.getBigGiftTotal() : giftBean.getNormalGiftTotal()
                ), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        EventBus.getDefault()
                                .post("tab_welfare_center", "tab_welfare_center");
                        return null;
                    }
                });
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        });
    }

    /**
     * Clears the banner post state and reloads the top data with no follow-up callback, so the
     * card list itself is not reloaded.
     */
    private void refreshBanner() {
        RecommendBannerPostHelper.INSTANCE.clear();//刷新推荐banner
        requestPage(null);
    }

    public void requestFirstPage() {
        if (presenter != null) {
            // The callback resets currentPage to 1 and requests page 1 for this tab, so the list
            // reload follows the top-data request. With no presenter yet, nothing is requested.
            requestPage(() -> {
                currentPage = 1;
                presenter.loadPage(1, requireArguments().getString("id"));
                return null;
            });
        }
    }

    public final void requestPage(@Nullable Function0<Unit> callback) {
        // Every top-data request goes through presenter.loadPageWithCallback with this tab's id;
        // the callback is null for refreshBanner and the page-1 loader for requestFirstPage.
        presenter.loadPageWithCallback(requireArguments().getString("id"), callback);
    }

    public final void scrollLayout(int newScrollOffset, int dy, RecyclerView recyclerView) {

        // 列表已回到顶部时重置偏移量
        final boolean recyclerBack = !recyclerView.canScrollVertically(-1);
        // Once the list cannot scroll up any further, both the field and the local offset are
        // reset, so any drift in the summed dy values is cleared at the top.
        if (recyclerBack) {
            scrollOffset = 0;
            newScrollOffset = 0;
        }

        updateColorBackground(newScrollOffset, dy, recyclerBack);

        // The header image follows the scroll only with a header on the first recommend tab;
        // otherwise it is hidden at the end of this method.
        if (hasHeader && requireArguments().getBoolean("isFirstRecommend")) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topBackground.getLayoutParams();
            if (params.topMargin >= 0 || recyclerBack) {
                params.topMargin = 0;
                binding.topBackground.setLayoutParams(params);
            }

            // TopicColorEvent carries 326 dp in pixels and the current offset, so subscribers of
            // "CHANGE_RECOMMEND_TOP_COLOR" can fade the top colour across that distance.
            EventBus.getDefault().post(new TopicColorEvent(DimensionUtils.intDpToPxWithContext(326, requireContext()), newScrollOffset), "CHANGE_RECOMMEND_TOP_COLOR");
            // Past 246 dp (738 px at density 3) the image is hidden. Below that, a negative top
            // margin equal to the offset moves it up with the content: an offset of 300 gives a
            // margin of -300, and an offset of 0 or less gives 0.
            if (newScrollOffset > DimensionUtils.intDpToPxWithContext(246, requireActivity())) {
                binding.topBackground.setVisibility(View.GONE);
            } else {
                binding.topBackground.setVisibility(View.VISIBLE);

                if (newScrollOffset < DimensionUtils.intDpToPxWithContext(246, requireActivity())) {//向下滑动未到标准

                    if (-newScrollOffset >= 0) {
                        params.topMargin = 0;
                    } else {
                        params.topMargin = -newScrollOffset;
                    }
                    binding.topBackground.setLayoutParams(params);
                }
            }
            return;
        }
        binding.topBackground.setVisibility(View.GONE);
    }

    public final void updateColorBackground(int newScrollOffset, int dy, boolean recyclerBack) {
        // Only the first recommend tab has this colour layer; other tabs return without posting
        // anything.
        if (!requireArguments().getBoolean("isFirstRecommend")) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.newRecommendColorBg.getLayoutParams();
        // The margin is read before the reset below, so the hide test that follows uses the margin
        // left by the previous scroll.
        int topMargin = params.topMargin;
        if (topMargin >= 0 || recyclerBack) {
            params.topMargin = 0;
            binding.newRecommendColorBg.setLayoutParams(params);
        }

        EventBus.getDefault().post(new TopicColorEvent(DimensionUtils.intDpToPxWithContext(326, requireContext()), newScrollOffset), "CHANGE_RECOMMEND_TOP_COLOR");
        // The layer is hidden only while scrolling down, past 200 dp (600 px at density 3), and
        // with a positive margin from the previous scroll. Otherwise it stays visible and, below
        // 200 dp, its top margin follows minus the offset, as for the header image.
        if (dy > 0 && newScrollOffset > DimensionUtils.intDpToPxWithContext(200, requireActivity()) && topMargin > 0) {
            binding.newRecommendColorBg.setVisibility(View.GONE);
        } else {
            binding.newRecommendColorBg.setVisibility(View.VISIBLE);

            if (newScrollOffset < DimensionUtils.intDpToPxWithContext(200, requireActivity())) {//向下滑动未到标准

                if (-newScrollOffset >= 0) {
                    params.topMargin = 0;
                } else {
                    params.topMargin = -newScrollOffset;
                }
                binding.newRecommendColorBg.setLayoutParams(params);
            }
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // The message is not shown; an error only ends the refresh animation.
        hideLoading();
    }

    public final void hideLoading() {
        // Ends a pull-to-refresh in progress; it runs on list, top and error callbacks alike.
        if (recommendListView != null)
            recommendListView.finishRefresh();
    }

    /**
     * Must be called before initViewProperty for the adapter to receive the helper; a later call
     * changes only what updateBannerPlayback starts and stops.
     */
    public void setBannerHelper(BannerLoopHelper bannerLoopHelper) {
        this.bannerLoopHelper = bannerLoopHelper;
    }

    public final void hideFloatBall() {
        if (binding != null) {
            // Hides both the activity layout and the new-user tip image; before the view is bound
            // there is nothing to hide.
            binding.newActLayout.setVisibility(View.GONE);
            binding.newTip.setVisibility(View.GONE);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "closepop")
    private void closePop(String closepop) {
        // Cancelling the float-ball countdown first keeps its onFinish from running against views
        // already hidden.
        if (mTimer != null) mTimer.cancel();
        hideFloatBall();
    }

    /**
     * Shows the float ball described by the "main_pop" event. floatBallType 2 or 0 uses the new
     * style and 1 the old style; types 1 and 2 also get a title, an icon, a click handler and a
     * countdown to the ball's end time. Type 0 gets only an icon and a click that opens the popup
     * with true. A pop without a float ball hides both styles.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "main_pop")
    private void freshPop(PopBean obj) {
        if (obj != null && obj.getData() != null) {
            PopBean.DataListBean dataListBean = obj.getData();
            int popType = dataListBean.getPopType();
            String fishUrl = dataListBean.getFloatBallUrl();
            String popUrl = dataListBean.getPopUrl();
            if (dataListBean.getHaveFloatBall() == 1) {
                int fishType = dataListBean.getFloatBallType();
                if (fishType == 2) {
                    binding.newFish.fishContainer.setVisibility(View.VISIBLE);
                    binding.oldFish.container.setVisibility(View.GONE);
                } else if (fishType == 1) {
                    binding.newFish.fishContainer.setVisibility(View.GONE);
                    binding.oldFish.container.setVisibility(View.VISIBLE);
                } else if (fishType == 0) {
                    binding.newFish.fishContainer.setVisibility(View.VISIBLE);
                    binding.oldFish.container.setVisibility(View.GONE);
                }
                if (fishType == 2 || fishType == 1) {
                    binding.oldFish.titleText.setText("" + dataListBean.getTitle());
                    Glide.with(getContext()).load(dataListBean.getFloatBallIcon()).into(binding.newFish.fishIcon);
                    Glide.with(getContext()).load(dataListBean.getFloatBallIcon()).into(binding.oldFish.icon);

                    // Both tracking events fire on every click, but the popup opens only when more
                    // than 500 ms have passed since the last opening; clicks 300 ms apart open it
                    // once.
                    View.OnClickListener clickListener = v -> {
                        GGSMD.trackRawEvent("home_newuser_voucher_window_button_click_count", "新人红包-首页浮球入口-点击数");
                        GGSMD.newtaskBallClick("首页", dataListBean.getTitle());

                        if (System.currentTimeMillis() - lastClickTime > 500) {
                            lastClickTime = System.currentTimeMillis();
                            DeepLinkRouter.showPopup(getActivity(), obj, false);
                        }

                    };
                    binding.newFish.fishContainer.setOnClickListener(clickListener);
                    binding.oldFish.container.setOnClickListener(clickListener);

                    //设置倒计时
                    if (dataListBean.getFloatBallShowEndtimeM() > System.currentTimeMillis()) {
                        // The countdown runs from now until the ball's end time; an end time
                        // already in the past hides both styles instead.
                        long length = dataListBean.getFloatBallShowEndtimeM() - System.currentTimeMillis();
                        mTimer = new CountDownTimer(length, 1000) {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (binding == null &&
                                        (binding.newFish == null && binding.newFish.fishContainer == null)
                                )
                                    return;
                                String[] split = DateUtils.splitDuration(millisUntilFinished, true);
                                int day = 0;
                                try {
                                    // A days part that is not a number is treated as 0 days.
                                    day = Integer.parseInt(split[0]);
                                } catch (Exception e) {

                                }
                                String hour = split[1];
                                String minute = split[2];
                                String second = split[3];
                                int hours = 0;
                                // Three or more days show as days and hours. One or two days fold
                                // into total hours, so 1 day 5 h 3 min 9 s shows as 29:03:09;
                                // under a day shows plain hours, minutes and seconds. The old
                                // style always shows hours, minutes and seconds without days.
                                if (day >= 3) {//三天及以上只显示天和小时
                                    binding.newFish.fishTime.setText(day + "天" + hour + "小时");
                                } else {
                                    if (day > 0) {
                                        try {
                                            hours = day * 24 + Integer.parseInt(hour);
                                            binding.newFish.fishTime.setText(hours + ":" + minute + ":" + second);
                                        } catch (Exception e) {

                                        }

                                    } else {
                                        binding.newFish.fishTime.setText(hour + ":" + minute + ":" + second);
                                    }
                                }
                                binding.oldFish.countdownText.setText(hour + ":" + minute + ":" + second);
                            }

                            @Override
                            public void onFinish() {
                                hideFloatBall();
                            }
                        };
                        mTimer.start();
                        // The page view is reported once, when the countdown starts, not on every
                        // tick.
                        GGSMD.newtaskBallPageview("首页", dataListBean.getTitle());
                    } else {
                        binding.newFish.fishContainer.setVisibility(View.GONE);
                        binding.oldFish.container.setVisibility(View.GONE);
                    }
                } else if (fishType == 0) {
                    Glide.with(getContext()).load(dataListBean.getFloatBallIcon()).into(binding.newFish.fishIcon);
                    binding.newFish.fishContainer.setOnClickListener(v -> {
                        onFloatBallIconClick(obj, v);
                    });
                }

            } else {
                binding.newFish.fishContainer.setVisibility(View.GONE);
                binding.oldFish.container.setVisibility(View.GONE);
            }
        }
    }

    private void onFloatBallIconClick(PopBean bean, View ignored) {
        // Opens the popup with true as the third argument, where the countdown styles pass false.
        DeepLinkRouter.showPopup(requireActivity(), bean, true);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_navigation_pager_select_index")
    private void getMainPagerSelectIndex(int selectIndex) {
        // Only a change of main pager page triggers reporting, and scheduleVisibleReport itself
        // does nothing unless page 0 is selected.
        if (mainPagerIndex != selectIndex) {
            mainPagerIndex = selectIndex;
            scheduleVisibleReport();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "content_card_pager_select_index")
    private void getContentPagerSelectIndex(int selectIndex) {
        // Stored for reportItemExposure, which reports the subject at this index of a topic card.
        subjectIndex = selectIndex;
    }

    public int subjectIndex = 0;
    public int mainPagerIndex = 0;

    @Subscriber(mode = ThreadMode.MAIN, tag = "set_float_down_visible")
    private void hideFloatDown(Boolean visible) {
        if (floatDownBinding != null) {
            // Showing needs both the event's true value and a resumed fragment; nothing happens
            // before a download float exists.
            if (visible && isVisibleToUser) {
                floatDownBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                floatDownBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "single_game_dialog")
    private void showSingleGameDialog(String s) {
        // The same once-only guard as in onResume, so whichever trigger comes first shows the
        // promotion.
        if (!singleGameShown) {
            singleGameShown = true;
            showFirstDialog();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_new_person_bubble")
    private void setFloatBubble(String url) {
        showFloatBubble(url);
    }

    public final void showFloatBubble(String url) {
        // Skips the load when the view is not bound, since the bubble image lives in binding.
        if (binding == null) return;
        Glide.with(this).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                binding.newTip.setVisibility(View.VISIBLE);
                binding.newTip.setImageDrawable(resource);
                // The bubble is hidden again 3000 ms after it is shown.
                TaskUtils.instance.postDelayed2(() -> {
                    hideBanner();
                }, 3000);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void hideBanner() {
        binding.newTip.setVisibility(View.GONE);
    }

    public final void reportAfterLoad() {
        // Waits 100 ms so the new page is laid out before visible positions are read; this pass
        // reports every card above the last visible one.
        binding.rvList.postDelayed(this::reportVisibleFirst, 100L);
    }

    private void reportVisibleFirst() {
        reportVisibleItemsRange(true, false);
    }

    public final void scheduleVisibleReport() {
        // Reports only while main pager page 0 is selected, after a 200 ms delay.
        if (mainPagerIndex != 0) {
            return;
        }
        TaskUtils.instance.postDelayed2(this::reportVisibleItemsLater, 200);
    }

    public final void reportVisibleItemsLater() {
        if (adapter == null) {
            return;
        }
        // Copies the map so scrolls that add or remove entries on the main thread do not change
        // the set being reported.
        final Map<Integer, Integer> snapshot = new HashMap<>(visibleItemPositions);
        TaskUtils.instance.submitToSingle(() -> reportVisibleItems(snapshot));
    }

    /**
     * Each entry's value is the card's data index; indexes beyond the current items are skipped.
     * Each reported card gets the card report, its topic exposure and a 20 ms sleep before the
     * next.
     */
    private void reportVisibleItems(Map<Integer, Integer> positions) {
        for (Map.Entry<Integer, Integer> entry : positions.entrySet()) {
            final List<Object> items = adapter.getItems();
            if (items != null && entry.getValue() < items.size()) {
                final Object item = items.get(entry.getValue());
                if (item instanceof RecommendResultBean) {
                    RecommendResultBean recommendBean = (RecommendResultBean) item;
                    GGSMD.reportRecommendCardClick(recommendBean, recommendBean.getType(), recommendBean.getTitle(), recommendBean.getKeyId());
                    reportItemExposure(entry.getKey(), entry.getValue());
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Chooses the first visible position when scrolling up, the last otherwise, and first drops
     * map entries outside the visible range. A card is reported only if that position is valid,
     * the list reports a slow scroll, and the position is not already in the map.
     */
    public final void reportVisibleItemsRange(boolean reportAll, boolean first) {
        if (layoutManager == null) {
            return;
        }
        int visibleItemPosition = -1;
        if(first){
            // 获取第一个可见项的位置
            visibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        }else{
            // 获取最后一个可见项的位置
            visibleItemPosition = layoutManager.findLastVisibleItemPosition();
        }


        Iterator<Map.Entry<Integer, Integer>> iterator = visibleItemPositions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            int key = entry.getKey();
            if (key > layoutManager.findLastVisibleItemPosition() || key < layoutManager.findFirstVisibleItemPosition()) {
                iterator.remove();
            }
        }

        // 检查这个可见项是否已经发送过打点
        if (visibleItemPosition >= 0 && binding.rvList.isSlowScroll() && !visibleItemPositions.containsKey(visibleItemPosition)) {
            int total = adapter.getItemCount(); // 数据总数

            // Header rows come before the cards, so subtracting the head-type count gives the data
            // index. With 2 head types, position 7 gives index 5.
            int cardPosition = visibleItemPosition - adapter.collectHeadTypes().size();
            List<Object> items = adapter.getItems();
            if (cardPosition < 0 || visibleItemPosition >= total || cardPosition > items.size()) {
                return;
            }

            // The load pass reports every card above the chosen position and records each one
            // under the key i + headCount + 1. For example, card 0 with 2 head types is stored
            // under key 3.
            if (reportAll) { // 逐条上报当前位置之前的所有卡片
                for (int i = 0; i < cardPosition; i++) {
                    final int adapterPosition = i + adapter.collectHeadTypes().size() + 1;

                    if(adapter.getItems().get(i) instanceof RecommendResultBean){
                        RecommendResultBean recommendBean = (RecommendResultBean) items.get(i);
                        GGSMD.reportRecommendCardClick(recommendBean, recommendBean.getType(), recommendBean.getTitle(), recommendBean.getKeyId());
                        visibleItemPositions.put(adapterPosition, i);
                    }
                    int finalI = i;
                    TaskUtils.instance.submitToSingle(
                            ()->{
                                reportItemLater(adapterPosition, finalI);
                            }
                    );

                }
            } else { // 只上报当前可见项之前的一张卡片
                // A scroll pass reports only the card just before the chosen one. With 2 head
                // types and position 7, card 4 is reported and stored under key 7.
                cardPosition--;
                if (cardPosition >= 0) {
                    if(adapter.getItems().get(cardPosition) instanceof RecommendResultBean){
                        RecommendResultBean recommendBean = (RecommendResultBean) items.get(cardPosition);
                        GGSMD.reportRecommendCardClick(recommendBean, recommendBean.getType(), recommendBean.getTitle(), recommendBean.getKeyId());
                        visibleItemPositions.put(visibleItemPosition, cardPosition);
                    }
                    int finalVisibleItemPosition = visibleItemPosition;
                    int finalCardPosition = cardPosition;
                    TaskUtils.instance.submitToSingle(
                            ()->{
                                reportPreviousItemLater(finalVisibleItemPosition, finalCardPosition);
                            }
                    );

                }
            }

        }
    }

    /**
     * Sleeps 20 ms before reporting, so the exposures queued for one pass are spaced out rather
     * than sent in a burst.
     */
    private void reportItemLater(int adapterPosition, int cardPosition) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        reportItemExposure(adapterPosition, cardPosition);
    }

    /**
     * Same 20 ms spacing as reportItemLater, for the single card reported while scrolling.
     */
    private void reportPreviousItemLater(int visibleItemPosition, int cardPosition) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        reportItemExposure(visibleItemPosition, cardPosition);
    }

    /**
     * Reports only rows whose view type is 10 or 8 and whose item is a RecommendResultBean with a
     * subject list. The subject at subjectIndex is reported with the card's title, key id and jump
     * URL; an index past the end of the list reports nothing.
     */
    public final void reportItemExposure(int adapterPosition, int cardPosition) {
        if (adapter.getItemViewType(adapterPosition) == 10 ||
                adapter.getItemViewType(adapterPosition) == 8) {
            Object object = adapter.getItems().get(cardPosition);
            if (object instanceof RecommendResultBean) {
                final RecommendResultBean activityItemBean = (RecommendResultBean) object;
                if (activityItemBean.getCardSubjectList() == null) return;
                if (subjectIndex < activityItemBean.getCardSubjectList().size()) {
                    RecommendResultBean.CardSubjectListBean info = activityItemBean.getCardSubjectList().get(subjectIndex);
                    String title = activityItemBean.getTitle();
                    String baseUrl = activityItemBean.getJumpurl();
                    String subTitle = info.getTitle();
                    int cardID = activityItemBean.getKeyId();
                    GGSMD.reportTopicCardExposure(title, cardID, baseUrl, subTitle);
                }
            }
        }
    }
}
