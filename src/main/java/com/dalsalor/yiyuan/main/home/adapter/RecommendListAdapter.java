/*
 * Drives the home recommendation feed as one RecyclerView adapter whose rows are laid out as
 * optional header rows, then the feed items, then a single load-more footer. The header rows are
 * recomputed from the top result, banner visibility and new-user gift on every count, type and
 * bind call, so updateTopResult and setNewUserGift notify a full data change. updateData appends
 * server cards to items, expanding list cards into one row per game, and getDataViewType maps each
 * entry to a numeric view type that onCreateViewHolder turns into a holder and onBindViewHolder
 * fills. Video rows share YiYuanPlayerView instances cached by adapter position, which the attach,
 * detach and recycle hooks start, pause and release. Clicks go through trackExposure and the track
 * callback before deep-link routing.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.TrackCallback;
import app.util3.DeepLinkRouter;
import app.util3.SafeListAccess;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.custom.swipeview.SwipeShellHolder;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBinding;
import com.dalsalor.yiyuan.databinding.ItemGuessYouLikeBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewUserGiftBinding;
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBinding;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllImageBinding;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBinding;
import com.dalsalor.yiyuan.databinding.ItemRankCardBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListContentBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListTitleBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBinding;
import com.dalsalor.yiyuan.databinding.ItemSlideCardBinding;
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBinding;
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBinding;
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ActiveCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BottomViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ClassifyNavCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.FocusViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.FootViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GuessYouLikeViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HeadBannerViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HeadTopicViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameFuLiViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameVideoInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewUserGiftViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.OfficialChoiceViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListContentViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListTitleViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameFullVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameImageViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SlideCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SwimMoreGameViewHolder;
import com.dalsalor.yiyuan.main.home.helper.CardGameListHelper;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Positions RecyclerView passes in are adapter positions; subtracting the current header count
 * gives an index into items.
 */
public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Tag for the bind and lifecycle logging below; it is the runtime class's simple name, so a
     * subclass logs under its own name.
     */
    public String logTag = getClass().getSimpleName();
    public FragmentActivity activity;
    public RequestOptions requestOptions;
    /**
     * Bitmap-transform options handed to ActiveCardViewHolder.loadCover when an active card's
     * cover is bound.
     */
    public RequestOptions transformOptions;
    /**
     * Load-more state passed to the footer on bind; setMoreStatus changes it and refreshes only
     * the footer row.
     */
    public int moreStatus = 0;
    public RecomHeadBannerAdapter headBannerAdapter;
    /**
     * Feed entries in display order, mixing RecommendResultBean cards with the CardGameListBean
     * rows expanded from list cards; index 0 sits just below the last header row.
     */
    public List<Object> items = new ArrayList<>();
    public Map<Integer, RecomGameListItemAdapter> gameListAdapters = new HashMap<>();
    public BannerLoopHelper loopHelper;
    /**
     * Handed to the banner holder each time it binds; set through setHeaderView.
     */
    public View headerView;
    /**
     * Starts false and is read only when the footer binds, together with moreStatus.
     */
    public boolean footEnabled = false;
    /**
     * Set on the first attach of a topic header so its animation is scheduled only once for the
     * adapter's lifetime; nothing here resets it.
     */
    public boolean topicAnimationStarted = false;
    /**
     * Latest top-of-feed data; while it is null, collectHeadTypes yields no header rows at all,
     * not even the new-user gift.
     */
    public RecomTopResult topResult;
    public BannerIndicatorAdapter indicatorAdapter;
    public RecommendFocusAdapter focusAdapter;
    public HashMap tempMap = new HashMap<>();
    /**
     * Handed to every GuessYouLikeViewHolder created for view type 25.
     */
    public GuessYouLikeViewHolder.GameClickListener gameClickListener;
    /**
     * Players keyed by the adapter position, header rows included, they were created for, so
     * rebinding the same position reuses the player instead of building a new one.
     */
    public HashMap<Integer, YiYuanPlayerView> playerViews = new HashMap<>();

    /**
     * True when the top result carries at least one banner; collectHeadTypes reads it to decide
     * whether the banner row exists, and callers can observe it through getBannerVisibleLive.
     */
    public MutableLiveData<Boolean> bannerVisibleLive = new MutableLiveData<>();

    /**
     * The callback is kept as bindCallback and passed to the banner holder on each bind;
     * gameClickListener goes to the guess-you-like holders.
     */
    public RecommendListAdapter(FragmentActivity activity, BannerLoopHelper loopHelper, Function0 callback,
                                GuessYouLikeViewHolder.GameClickListener gameClickListener) {
        this.activity = activity;
        // Both option sets are built once here and shared by every bind that uses them.
        this.requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        this.transformOptions = RequestOptions.bitmapTransform(new transform.AppContextHolder(activity));
        this.loopHelper = loopHelper;
        this.bindCallback = callback;
        this.gameClickListener = gameClickListener;
    }

    /**
     * Forwards every card's track event to GGSMD.reportHomeCardClick, always with the constant 2 as the last
     * argument.
     */
    public TrackCallback trackCallback = (type, keyId, title, source, jumpUrl, linkType,
                                           externalLink, extra) -> {
        GGSMD.reportHomeCardClick(type, keyId, title, source, jumpUrl, linkType, externalLink, extra, 2);
    };

    /**
     * Passed unchanged to HeadBannerViewHolder.setData on each banner bind.
     */
    public Function0 bindCallback;

    /**
     * Shared item click for the holder types that don't handle clicks themselves: it reports the
     * card through trackExposure first, then, if the index is still in range and holds a
     * RecommendResultBean, routes by the card's link type with GrowingIO card data and the tab
     * source read from the clicked view.
     */
    private void onCardItemClick(RecyclerView.ViewHolder holder, int dataPosition, View v) {
        // Lets the GrowingIO SDK record a click made through a lambda listener.
        VdsAgent.lambdaOnClick(v);
        // Tracking runs before the range check because trackExposure checks the index itself.
        trackExposure(holder, dataPosition);

        // dataPosition was captured at bind time, so after the list shrinks it can point past the
        // end; returning here keeps get from throwing.
        if (SafeListAccess.at(items, dataPosition).isAbsent()) return;

        // Expanded CardGameListBean rows fail this check and are not routed here.
        if (items.get(dataPosition) instanceof RecommendResultBean) {
            RecommendResultBean item = (RecommendResultBean) items.get(dataPosition);
            TrackData trackData = buildTrackData(v, item);
            DeepLinkRouter.jumpByLinkTypeWithGrowing(
                    v.getContext(),
                    item.getLinkType(),
                    item.getJumpurl(),
                    item.getSubjectType(),
                    GrowingData.Companion.createCardData(
                            String.valueOf(item.getKeyId()),
                            item.getTitle(),
                            item.getType()
                    ),
                    trackData
            );
        }
    }
    /**
     * Builds the header view types in display order: banner (52 for banner type 1, otherwise 5)
     * when bannerVisibleLive is true, topic list 6 when the subject list is non-empty, new-user
     * gift 15 when a gift is set, and focus game 7 when a key game exists. For example, with
     * banner type 2 showing, no subjects, a gift and a key game, the result is [5, 15, 7], so
     * three header rows come before item 0.
     */
    public List<Integer> collectHeadTypes()
    {
        List<Integer> headTypes = new ArrayList<>();
        if (topResult != null) {
           // A null LiveData value counts as hidden, so there is no banner row before the first
           // value arrives.
           if ( bannerVisibleLive.getValue()!=null && bannerVisibleLive.getValue()) {
               if (topResult.getBannerType() == 1) {
                   headTypes.add(52);
               } else {
                   headTypes.add(5);
               }
           }
            if (topResult.getSubjectList() != null && topResult.getSubjectList().size() > 0)
            {
                headTypes.add(6);
            }
            // The gift row depends only on newUserGift, but it sits inside the topResult check, so
            // it never shows before top data arrives.
            if (newUserGift != null)
                headTypes.add(15);
            if (topResult.getKeygameVo() != null)
            {
                headTypes.add(7);
            }
        }
        return headTypes;
    }

    /**
     * Reports a card click for half-active, half-active video, new-game and active-card holders:
     * it sends the card-specific event where one exists and then forwards the card through
     * trackCallback. Other holder types and out-of-range indexes report nothing.
     */
    public final void trackExposure(@NonNull RecyclerView.ViewHolder holder, int dataPosition) {
        boolean isTrackExposure = holder instanceof HalfActiveViewHolder||(holder instanceof  HalfActiveVideoViewHolder)||holder instanceof NewGameCardViewHolder||(holder instanceof  ActiveCardViewHolder);

        if (isTrackExposure) {
            if(SafeListAccess.at(items,dataPosition).isPresent()) {
                // The cast is unchecked; these four holder types are only created for view types
                // that getDataViewType gives to RecommendResultBean entries.
                RecommendResultBean item = (RecommendResultBean) items.get(dataPosition);
                if(holder instanceof ActiveCardViewHolder){
                    AnalyticsEvents.reportCustomCardClick(item.getKeyId(),item.getTitle(),item.getJumpurl(),item.getJumpurl(),item.getLinkType(),item.getJumpurl());
                }else if(holder instanceof HalfActiveViewHolder){
                    GGSMD.trackHomeCardActivityClick(item.getKeyId(),item.getTitle(),item.getKeyId(),item.getJumpurl(),item.getLinkType());
                }

                // The source argument is the card's key id as text, the last argument is empty,
                // and jumpurl fills both the jump and external-link slots.
                trackCallback.onTrack(item.getType(), item.getKeyId(), item.getTitle(), String.valueOf(item.getKeyId()), item.getJumpurl(), item.getLinkType(), item.getJumpurl(), "");
            }
        }
    }

    /**
     * Reads the tab name and id that TrackHelper finds for the clicked view under the
     * load_source_1 keys and combines them with the card's title, key id and type; the index is
     * fixed at 0.
     */
    public TrackData buildTrackData(View v, RecommendResultBean item) {
        String loadSource1Name = (String) TrackHelper.findTrackValue(v, "load_source_1_name");
        String loadSource1Id = (String) TrackHelper.findTrackValue(v, "load_source_1_id");
        return TrackData.create().withName(item.getTitle())
                .withId(String.valueOf(item.getKeyId()))
                .withIndex(0)
                .withType(String.valueOf(item.getType()))
                .withTabTitle(loadSource1Name)
                .withTabId(loadSource1Id);
    }
    /**
     * Converts an adapter position to an index in items, or -1 when items is empty or the position
     * is outside 0 to getItemCount()-1. The header count is never negative, so the min always
     * picks initPosition minus that count: with 2 header rows, position 5 maps to 3, header
     * positions map to negative values and the footer position maps to items.size().
     */
    public int toDataPosition(int initPosition) {
        if (items.isEmpty()) return -1;

        int collectHeadTypesSize = collectHeadTypes().size();

        if (initPosition < 0 || initPosition >= getItemCount() ) {
            return -1;
        }

        // 计算数据索引
        return Math.min(initPosition, initPosition - collectHeadTypesSize);
    }

    /**
     * Click callback for video single-game cards; it reports the item captured at bind. Both click
     * helpers return null for their Unit result.
     */
    private Unit handleSingleGameVideoClick(RecommendResultBean item) {
        trackSingleGameClick(item);
        return null;
    }
    /**
     * Click callback for image single-game cards; unlike the video variant it reads items at click
     * time, using the index captured when the row was bound.
     */
    private Unit handleCircleAdminError(int dataPosition) {
        trackSingleGameClick((RecommendResultBean) items.get(dataPosition));
        return null;
    }
    /**
     * Sends the single-game click event only when the card carries a game, with empty strings in
     * the third and fourth arguments, the constant 2 in the fifth and the game id turned into
     * text.
     */
    public final void trackSingleGameClick(RecommendResultBean item) {
        if (item != null && item.getSingleGameVo() != null) {
            GGSMD.trackHomeCardSingleGameClick(
                    item.getKeyId(),
                    item.getTitle(),
                    "",
                    "",
                    2,
                    ""+item.getSingleGameVo().getGameId(),
                    item.getSingleGameVo().getGameName()
            );
        }
    }

    /**
     * Returns the live list itself, so changes made through it skip the adapter's notify calls.
     */
    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        int itemSize = items.size();
        int headSize = collectHeadTypes().size();
        return itemSize + 1 + headSize;
    }
    @Override
    public int getItemViewType(int initPosition) {
        int itemCount = getItemCount();
        List<Integer> headTypes = collectHeadTypes();
        int headSize = headTypes.size();
        Log.d("getItemViewType_", " initPosition:" + initPosition +",size:"+headSize+",itemCount:"+itemCount );
        // Checked first so that with no items and no headers position 0 is still the footer.
        if (initPosition + 1 >= itemCount) {
            return 0;
        }
        // 在头部区域
        if (headSize > 0 && initPosition < headSize) {
            Log.d("getItemViewType_", " headSize:" + headTypes.size());
            return headTypes.get(initPosition);
        }
        int dataPosition = initPosition - headSize;

        return getDataViewType( dataPosition);
    }
    /**
     * Type-18 cards default to the image layout 18; when the first image entry has cardType 1 the
     * card uses the video layout 19, whatever the later entries hold.
     */
    public final int getGameImageType(int dataPosition) {
        int cardType = 18;
        List<GameImageCardListBean> beans = ((RecommendResultBean) items.get(dataPosition)).getGameImageCardList();
        if (beans != null && beans.size() > 0) {
            GameImageCardListBean imageCardListBean0 = beans.get(0);
            if (imageCardListBean0.getCardType() == 1) {
                cardType = 19;
            }
        }
        return cardType;
    }

    /**
     * Reports the key-game click, then opens the game's detail page with GrowingIO key-game data
     * and the tab source found for the clicked view.
     */
    private void onFocusItemClick(View v, int dataPosition, RecomTopResult.KeygameVoBean keygameVoBean) {
        GGSMD.trackHomeKeyGameClick(keygameVoBean.getGameId(), keygameVoBean.getGameName(), keygameVoBean.getLinkType(), keygameVoBean.getJumpurl(), keygameVoBean.getJumpurl());
        TrackData trackData = buildFocusTrackData(v, keygameVoBean.getGameName());
        GameInfoActivity.jump(activity, keygameVoBean.getGameId(), GrowingData.Companion.createImportGameData(keygameVoBean.getGameId() + "", keygameVoBean.getGameName()), trackData);
    }


    /**
     * Like buildTrackData but for the focus game, carrying only its name plus the tab name and id
     * found for the view.
     */
    public TrackData buildFocusTrackData(View view, String gameName) {
        String loadSource1Name = (String) TrackHelper.findTrackValue(view, "load_source_1_name");
        String loadSource1Id = (String) TrackHelper.findTrackValue(view, "load_source_1_id");
        return TrackData.create().withName(gameName)
                .withTabTitle(loadSource1Name)
                .withTabId(loadSource1Id);
    }

    /**
     * A full data change is needed because a non-null gift adds header type 15 and shifts every
     * item position by one; the gift row only shows while topResult is set.
     */
    public void setNewUserGift(NewUserGiftBean newUserGift, Function1<NewUserGiftBean,Object> callback) {
        this.newUserGift = newUserGift;
        giftCallback = callback;
        notifyDataSetChanged();
    }
    public Function1<NewUserGiftBean,Object> giftCallback;

    public NewUserGiftBean newUserGift;

    /**
     * Replaces the top data and rebuilds the adapters it feeds. With banners, the old adapter of
     * the matching style is released before a new one is created, the indicator adapter is rebuilt
     * and visibility is posted as true; without banners only visibility is posted as false, and
     * the existing banner adapters stay in place. A key game gets a focus adapter over a
     * one-element list whose clicks go to onFocusItemClick.
     */
    public void updateTopResult(RecomTopResult topResult) {
        this.topResult = topResult;
        if (topResult != null && topResult.getBannerList() != null && topResult.getBannerList().size() > 0) {
            if (topResult.getBannerType() == 1) {
                if (newLessBannerAdapter != null)
                    newLessBannerAdapter.releaseAll();
                newLessBannerAdapter = new NewLessHeadBannerAdapter(activity, topResult.getBannerList(), this);
            } else {
                if (this.headBannerAdapter != null)
                    this.headBannerAdapter.releaseBanners();
                this.headBannerAdapter = new RecomHeadBannerAdapter(activity, topResult, this);
            }
            indicatorAdapter = new BannerIndicatorAdapter(topResult, activity);
            // postValue delivers the value on the main thread later, so the header count sees it
            // once it lands rather than at the moment of this call.
            bannerVisibleLive.postValue(true);
        } else {
            bannerVisibleLive.postValue(false);
        }

        if (topResult != null && topResult.getKeygameVo() != null) {
            List<RecomTopResult.KeygameVoBean> keygameVoBeans = new ArrayList<>();
            keygameVoBeans.add(topResult.getKeygameVo());

            focusAdapter = new RecommendFocusAdapter(activity, keygameVoBeans, this, (v, position, keygameVoBean1) -> onFocusItemClick( v, position, keygameVoBean1));
        }
        // Header rows may have appeared or vanished, so every position is refreshed.
        notifyDataSetChanged();
    }

    @Nullable
    public final YiYuanPlayerView createPlayerView(int initPosition, String thumb, String videoPath) {
        YiYuanPlayerView playerView;
        if (playerViews.containsKey(initPosition)) {
            playerView = playerViews.get(initPosition);
        } else {
            playerView = new YiYuanPlayerView(activity);
            // The shared id lets onViewDetachedFromWindow find the player inside any holder's view
            // with findViewById.
            playerView.setId(R.id.dkVideo);
            playerViews.put(initPosition, playerView);
            playerView.setThumbView(thumb);
            playerView.playVideo(videoPath, false);
            playerView.setLifecycleOwner(activity);
        }
        return playerView;
    }
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int initPosition) {
        Log.d(logTag, "onBindViewHolder: holder->" + holder.getClass() + "  initPosition->" + initPosition);
        // Computed for every holder; header rows get negative values and the footer gets
        // items.size(), and their branches below never read items.
        int dataPosition = initPosition - collectHeadTypes().size();

        // 通用点击事件处理
        boolean needClickListener = !(holder instanceof  FootViewHolder)&&  !(holder instanceof RecommendGameListTitleViewHolder)
                &&  !(holder instanceof RecommendGameListContentViewHolder)&&!(holder instanceof FocusViewHolder)&&
                !(holder instanceof HeadBannerViewHolder)&&!(holder instanceof  HeadTopicViewHolder)
                &&!(holder instanceof  BottomViewHolder)&&!(holder instanceof SingleGameViewHolder)&&!(holder instanceof SingleGameVideoViewHolder)
                &&!(holder instanceof NewGameFuLiViewHolder)&&!(holder instanceof SlideCardViewHolder)
                &&!(holder instanceof NewUserGiftViewHolder)&&!(holder instanceof NewGameInfoViewHolder)
                &&!(holder instanceof NewGameVideoInfoViewHolder)&&!(holder instanceof SwipeShellHolder)
                &&!(holder instanceof RankCardViewHolder)&&!( holder instanceof  ClassifyNavCardViewHolder);
        // Of the holders created in onCreateViewHolder, only those missing from the exclusion list
        // get the shared click: HalfActive, HalfActiveVideo, NewGameCard, ActiveCard,
        // SingleGameImage, SingleGameFullVideo, OfficialChoice, SwimMoreGame and GuessYouLike.
        if (needClickListener) {
            // The listener captures this bind's dataPosition; onCardItemClick checks it again
            // because items may change before the click.
            holder.itemView.setOnClickListener(v -> onCardItemClick(holder,dataPosition, v));
        }
        if (holder instanceof NewGameInfoViewHolder) {
            // Type-9 game rows are CardGameListBean entries that carry their parent card's id and
            // name, copied in updateData.
            RecommendResultBean.CardGameListBean dataItem = (RecommendResultBean.CardGameListBean) items.get(dataPosition);
            ((NewGameInfoViewHolder) holder).bind(dataItem,dataItem.getCardName(),dataItem.getCardId(), trackCallback);
        }else if (holder instanceof NewGameVideoInfoViewHolder) {
            RecommendResultBean.CardGameListBean dataItem = (RecommendResultBean.CardGameListBean) items.get(dataPosition);
            // Keyed by the adapter position rather than the data index, so a change in the header
            // count shifts which cached player a row receives.
            YiYuanPlayerView playerView = createPlayerView(initPosition, dataItem.getVideoPicture(), dataItem.getVideo());
            ((NewGameVideoInfoViewHolder) holder).bind(dataItem,dataItem.getCardName(),dataItem.getCardId(),playerView, trackCallback);
        } else if (holder instanceof SingleGameViewHolder) {
            // Rows without a single game are left as they were, neither rebound nor given a click
            // callback.
            if (SafeListAccess.at(items,dataPosition).isAbsent() || ((RecommendResultBean)items.get(dataPosition)).getSingleGameVo()==null) return;
            // 单个游戏
            SingleGameViewHolder singleGameViewHolder = (SingleGameViewHolder) holder;
            singleGameViewHolder.bindData((RecommendResultBean)items.get(dataPosition), trackCallback);
            singleGameViewHolder.setOnClickCallback(() -> handleCircleAdminError(dataPosition));
        }else if (holder instanceof SingleGameVideoViewHolder) {
            if (SafeListAccess.at(items,dataPosition).isAbsent() || ((RecommendResultBean)items.get(dataPosition)).getSingleGameVo()==null) return;
            // 单个游戏
            RecommendResultBean dataItem = ((RecommendResultBean)items.get(dataPosition));

            // The card's pic serves as the thumbnail and videoPath as the video source.
            YiYuanPlayerView playerView = createPlayerView(initPosition, dataItem.getPic(), dataItem.getVideoPath());
            SingleGameVideoViewHolder singleGameViewHolder = (SingleGameVideoViewHolder) holder;
            singleGameViewHolder.setSingleGameVideoVHData(dataItem,playerView, trackCallback);
            singleGameViewHolder.setOnClickCallback(() -> handleSingleGameVideoClick(dataItem));
        } else if (holder instanceof RecommendGameListTitleViewHolder) {
            // Rows expanded from type-2 cards by CardGameListHelper; getDataViewType chose the
            // title or content holder from isMediaTitle.
            RecommendResultBean.CardGameListBean dataItem = (RecommendResultBean.CardGameListBean) items.get(dataPosition);

            ((RecommendGameListTitleViewHolder) holder).bind(dataItem);
        } else if (holder instanceof RecommendGameListContentViewHolder) {
            RecommendResultBean.CardGameListBean dataItem = (RecommendResultBean.CardGameListBean) items.get(dataPosition);

            ((RecommendGameListContentViewHolder) holder).bind(dataItem);
        }else if( holder instanceof HalfActiveViewHolder){
            // Bounds are checked only in some branches; in the others the cast relies on
            // getDataViewType having produced the type from an in-range entry.
            if(SafeListAccess.at(items,dataPosition).isAbsent()){
                return;
            }
            // 半版活动
            ((HalfActiveViewHolder) holder).bind((RecommendResultBean) items.get(dataPosition));
        }else if(holder instanceof  HalfActiveVideoViewHolder){
            if(SafeListAccess.at(items,dataPosition).isAbsent()){
                return;
            }
            // 半版活动 视频
            ((HalfActiveVideoViewHolder) holder).bind((RecommendResultBean) items.get(dataPosition));
        }
        else if (holder instanceof HeadBannerViewHolder) {
            // banner 头广告
            headBannerHolder = (HeadBannerViewHolder) holder;
            // The holder is kept for scrollToTop. Both banner adapters are passed, and either may
            // be null until updateTopResult has seen that banner style.
            headBannerHolder.setData(headerView, headBannerAdapter, newLessBannerAdapter, indicatorAdapter, topResult, bindCallback);
        } else if (holder instanceof HeadTopicViewHolder) {
            // 头话题
            ((HeadTopicViewHolder) holder).setHeadTopicVHData(topResult);
        } else if (holder instanceof FocusViewHolder) {
            ((FocusViewHolder) holder).bindList(topResult, focusAdapter);
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).bindState(this.moreStatus, this.footEnabled);
        }
        else if (holder instanceof NewGameFuLiViewHolder) {
            // Type 8 and 10 cards need a game list; without one the row keeps its previous
            // content.
            if (SafeListAccess.at(items,dataPosition).isAbsent()||((RecommendResultBean)items.get(dataPosition)).getCardGameList()==null) return;
            ((NewGameFuLiViewHolder) holder).bind(dataPosition, (RecommendResultBean) items.get(dataPosition), trackCallback);
        } else if (holder instanceof NewGameCardViewHolder) {
            ((NewGameCardViewHolder) holder).bind((RecommendResultBean) items.get(dataPosition));
        } else if (holder instanceof SlideCardViewHolder) {
            ((SlideCardViewHolder) holder).bindSlideCards((RecommendResultBean)items.get(dataPosition), trackCallback);

        }else if (holder instanceof NewUserGiftViewHolder) {
            ((NewUserGiftViewHolder) holder).bind(newUserGift,giftCallback);

        }
        else if(holder instanceof ActiveCardViewHolder){
            // The cover is drawn with the bitmap-transform options built in the constructor.
            if(SafeListAccess.at(items,dataPosition).isAbsent())return;
            ((ActiveCardViewHolder) holder).loadCover((RecommendResultBean)items.get(dataPosition),transformOptions);
        } else if (holder instanceof SingleGameImageViewHolder) {
            // 一图游戏
            ((SingleGameImageViewHolder) holder).bind( (RecommendResultBean)items.get(dataPosition), trackCallback);
        }else if (holder instanceof SingleGameFullVideoViewHolder) {
            // 一游戏视频
            ((SingleGameFullVideoViewHolder) holder).bind( (RecommendResultBean)items.get(dataPosition), trackCallback);
        }
        else if (holder instanceof RankCardViewHolder) {
            // 榜单卡片
            ((RankCardViewHolder) holder).bind( (RecommendResultBean)items.get(dataPosition), trackCallback);
        }else if (holder instanceof SwipeShellHolder) {
            // 轮播卡片
            ((SwipeShellHolder) holder).bind( activity,(RecommendResultBean)items.get(dataPosition), trackCallback);
        }
        else if(holder instanceof OfficialChoiceViewHolder){
            // 官方甄选
            RecommendResultBean dataItem = (RecommendResultBean)items.get(dataPosition);

            // Official choice cards get a cached player the same way single-game video cards do.
            YiYuanPlayerView playerView = createPlayerView(initPosition, dataItem.getPic(), dataItem.getVideoPath());
            ((OfficialChoiceViewHolder) holder).bind(dataItem,playerView, trackCallback);
        }
        else if(holder instanceof SwimMoreGameViewHolder){
            // 游戏开服时间轴
            ((SwimMoreGameViewHolder) holder).bind((RecommendResultBean) items.get(dataPosition), trackCallback);

        }
       else if(holder instanceof ClassifyNavCardViewHolder){
            // 分类导航卡片
            ((ClassifyNavCardViewHolder) holder).bindData((RecommendResultBean) items.get(dataPosition), trackCallback);

        }
        else if(holder instanceof GuessYouLikeViewHolder){
            // 猜你喜欢
            ((GuessYouLikeViewHolder) holder).bindItem(initPosition,(RecommendResultBean)items.get(dataPosition));
        }
    }

    /**
     * Set by the latest banner bind and read by scrollToTop; null until a banner row has been
     * bound.
     */
    public HeadBannerViewHolder headBannerHolder;
    /**
     * Banner adapter for banner type 1, released and replaced in updateTopResult.
     */
    public NewLessHeadBannerAdapter newLessBannerAdapter;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        // Negative types are the video variants of their positive counterparts: -1 for single-game
        // cards with a video path, -3 for half-active cards.
        if (viewType == 1) {
            ItemRecommendSingleGameBinding binding = ItemRecommendSingleGameBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameViewHolder(binding);
        }else if (viewType == -1) {
            ItemRecommendSingleGameVideoBinding binding = ItemRecommendSingleGameVideoBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameVideoViewHolder(binding);
        } else if (viewType == 2000) {
            ItemRecommendGameListTitleBinding binding = ItemRecommendGameListTitleBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new RecommendGameListTitleViewHolder(binding, trackCallback);
        } else if (viewType == 2001) {
            ItemRecommendGameListContentBinding binding = ItemRecommendGameListContentBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new RecommendGameListContentViewHolder(binding, trackCallback);
        }else if(viewType == 3){
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_half_active, parent, false);
            return new HalfActiveViewHolder(itemView);
        }else if(viewType == -3){
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_half_active_video, parent, false);
            return new HalfActiveVideoViewHolder(itemView);
        }
        else if (viewType == 0) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(itemView);

        } else if (viewType == 5||viewType == 52) {
            // Type 52 is the banner-type-1 style and ends up with the new banner layout, type 5
            // keeps the header layout; both share HeadBannerViewHolder and the loop helper.
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_header, parent, false);
            if (viewType == 52) {
                itemView = LayoutInflater.from(activity).inflate(R.layout.recommend_new_banner_item, parent, false);
            }
            return new HeadBannerViewHolder(itemView, loopHelper);
        } else if (viewType == 6) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_topic_list, parent, false);
            return new HeadTopicViewHolder(itemView);
        } else if (viewType == 7) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_focus_game, parent, false);
            return new FocusViewHolder(itemView);
        } else if (viewType == 8) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_home_xyfl, parent, false);
            return new NewGameFuLiViewHolder(itemView, false);
        } else if (viewType == 9) {
            ItemNewGameCardBinding binding = ItemNewGameCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewGameCardViewHolder(binding);
        }else if (viewType == 91) {
            ItemNewGameSubCardBinding binding = ItemNewGameSubCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewGameInfoViewHolder(binding);
        }else if (viewType == 92 || viewType == 1003 || viewType == 1002 || viewType == 1001) {
            ItemNewGameVideoSubCardBinding binding = ItemNewGameVideoSubCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewGameVideoInfoViewHolder(binding);
        } else if (viewType == 10) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_home_report, parent, false);
            return new NewGameFuLiViewHolder(itemView, true);
        } else if (viewType == 13) {
            ItemSlideCardBinding binding = ItemSlideCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            // The second argument is fixed at 0 for feed slide cards.
            return new SlideCardViewHolder(binding, 0);
        } else if (viewType == 15) {
            ItemNewUserGiftBinding binding = ItemNewUserGiftBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewUserGiftViewHolder(binding);

        }else if (viewType == 14) {
            ItemRecommendActiveCardBinding binding = ItemRecommendActiveCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new ActiveCardViewHolder(binding);
        } else if (viewType == 18) {
            ItemOneGameAllImageBinding binding = ItemOneGameAllImageBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameImageViewHolder(binding);
        } else if (viewType == 19) {
            ItemOneGameAllVideoBinding binding = ItemOneGameAllVideoBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameFullVideoViewHolder(binding);
        }else if(viewType == 20){//官方甄选

            ItemOfficialChoiceCardBinding  binding = ItemOfficialChoiceCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new OfficialChoiceViewHolder(binding);
        } else if(viewType == 21){
            // 轮播卡片
            NewCardSwipeShellBinding binding = NewCardSwipeShellBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SwipeShellHolder(binding);
        } else if(viewType == 22){
            // 榜单卡片
            ItemRankCardBinding binding = ItemRankCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new RankCardViewHolder(binding);
        } else if(viewType == 23){ //游戏开服
            ItemSwimMoreGameOpenTimeBinding binding = ItemSwimMoreGameOpenTimeBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SwimMoreGameViewHolder(binding);
        } else if(viewType == 24){
            ItemClassifyNavCardLayoutBinding binding = ItemClassifyNavCardLayoutBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new ClassifyNavCardViewHolder(binding);
        }
        else if(viewType == 25){
            // 猜你喜欢
            ItemGuessYouLikeBinding binding = ItemGuessYouLikeBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new GuessYouLikeViewHolder(binding,gameClickListener);
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Log.d(logTag, "onViewAttachedToWindow: " + holder.getClass());
        if (holder instanceof HeadTopicViewHolder) {
            if (topicAnimationStarted) return;
            topicAnimationStarted = true;
            ((HeadTopicViewHolder) holder).scheduleAnimation();
        }else if(holder instanceof NewUserGiftViewHolder){
            ((NewUserGiftViewHolder) holder).startCountdown();
        }
        else if(holder instanceof SingleGameFullVideoViewHolder){
            ((SingleGameFullVideoViewHolder) holder).startPlay();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.d(logTag, "onViewDetachedFromWindow: " + holder.getClass());
        if (holder instanceof NewUserGiftViewHolder) {
            ((NewUserGiftViewHolder) holder).stopCountdown();
        }else if(holder instanceof SingleGameFullVideoViewHolder){
            ((SingleGameFullVideoViewHolder) holder).stopVideo();
        }
        // Finding the player by the shared dkVideo id covers every holder type that embeds a
        // cached YiYuanPlayerView without naming each class.
        View play = holder.itemView.findViewById(R.id.dkVideo);
        if (play instanceof YiYuanPlayerView) {
            ((YiYuanPlayerView) play).pauseIfPlaying();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        Log.d(logTag, "onViewRecycled: " + holder);
        if (holder instanceof NewUserGiftViewHolder) {
            ((NewUserGiftViewHolder) holder).stopCountdown();
        }else if(holder instanceof SingleGameFullVideoViewHolder){
            ((SingleGameFullVideoViewHolder) holder).stopVideo();
        }
        // The holder's binding position is the key, matching the adapter-position keys
        // createPlayerView stores.
        YiYuanPlayerView playerView = playerViews.remove(holder.getBindingAdapterPosition());
        if (playerView != null)
            playerView.recycleIfNotFullscreen();

    }

    /**
     * Appends one page of feed cards, or replaces the list when refresh is true. Cards failing
     * isDisplayable are dropped, a type-2 card is replaced by the rows CardGameListHelper builds,
     * and a type-9 card is added itself, followed by one row per game in its list. A null result
     * is ignored.
     */
    public void updateData(RecommendListResult recommendListResult, boolean refresh) {
        if (recommendListResult == null) return;
        if (refresh) {
            items.clear();
            playerViews.clear();
            // Clearing and notifying first leaves only headers and footer, so startCount below is
            // the header count plus one and the insert range begins right after the headers.
            notifyDataSetChanged();
        }
        int startCount = getItemCount();
        for (RecommendResultBean resultBean : recommendListResult.getDataPage().getResult()) {
            if (!isDisplayable(resultBean)) continue;
            if (resultBean.getType() == 2) {
                // 游戏列表卡片展开为多个条目
                items.addAll(CardGameListHelper.buildCardGameList(resultBean));
            } else {
                items.add(resultBean);
                // Each game row copies the parent card's key id, title and type and gets first and
                // last flags: with 3 games, row 0 is first and row 2 is last, and a single game is
                // both. getDataViewType turns video rows into 1001, 1002, 1003 or 92 from these
                // flags.
                if(resultBean.getType() == 9){
                    int size = resultBean.getCardGameList().size();
                    for (int i = 0; i < size; i++){
                        RecommendResultBean.CardGameListBean listBean = resultBean.getCardGameList().get(i);
                        listBean.setCardId(resultBean.getKeyId());
                        listBean.setCardName(resultBean.getTitle());
                        listBean.setCardType(resultBean.getType());
                        if(i == size - 1){
                            listBean.setLastCard(true);
                        }else {
                            listBean.setLastCard(false);
                        }
                        if(i == 0){
                            listBean.setFirstCard(true);
                        }else {
                            listBean.setFirstCard(false);
                        }
                        // Only the first row can be marked as having no title, when both the card
                        // title and its new-game image are blank; the flag is only ever set to
                        // true here.
                        if(i == 0 && StringUtils.isBlank(resultBean.getTitle()) && StringUtils.isBlank(resultBean.getNewGameImg())){
                            listBean.setEmptyTitle(true);
                        }
                        items.add(listBean);
                    }
                }
            }
        }
        // The appended rows go in at the old footer position, and the footer moves below them.
        // For example, with startCount 11 and 4 new items, the count becomes 15, rows 10 to 13
        // are inserted and the footer moves to 14.
        notifyItemRangeInserted(startCount- 1, getItemCount() - startCount);
    }

    /**
     * Drops slide (13), chart (22) and tag-classify (24) cards whose list is null or empty; every
     * other type passes.
     */
    public final boolean isDisplayable(RecommendResultBean resultBean) {
        if (resultBean.getType() == 13) {
            if (resultBean.getSlideCardList() == null || resultBean.getSlideCardList().isEmpty()) return false;
        }else if(resultBean.getType() == 22){
            if (resultBean.getCardChartsList() == null || resultBean.getCardChartsList().isEmpty()) return false;
        }else if(resultBean.getType() == 24){
            if (resultBean.getCardTagClassifyList() == null || resultBean.getCardTagClassifyList().isEmpty()) return false;
        }
        return true;
    }

    /**
     * Resumes the first cached card video that is on screen, so a paused card plays again once the
     * list rests near the top.
     */
    public void checkAutoPlay() {
        // HashMap iteration order is not screen order, so "first" is the first attached player the
        // map yields; the loop stops after one resume.
        for (YiYuanPlayerView playerView : playerViews.values()) {
            if (playerView.isAttachedToWindow()) {
                playerView.resumeIfPaused();
                return;
            }
        }
    }

    /**
     * Only stored; it reaches the banner holder on that holder's next bind.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setMoreStatus(int moreStatus) {
        // Same-status calls return early so the footer isn't rebound for nothing; the footer is
        // always the last position.
        if (moreStatus == this.moreStatus) return;
        Log.d(logTag, "changeMoreStatus: " + moreStatus);
        this.moreStatus = moreStatus;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Resets the banner to page 0 when a banner holder has been bound; otherwise it only logs a
     * debug line.
     */
    public void scrollToTop() {
        if (this.headBannerHolder != null) {
            this.headBannerHolder.notifyAdapterSelected(0);
        } else {
            AppLogUtil.logDebug(logTag, "当前状态下不能滚动");
        }
    }

    /**
     * Looks only at the classic banner adapter, so with banner type 1 the answer comes from
     * whatever classic adapter was built last, or false if none was.
     */
    public boolean isSingleBanner() {
        return this.headBannerAdapter != null && this.headBannerAdapter.getDataSize() == 1;
    }

    /**
     * Picks a view type for one entry of items: 0 when the index is out of range, game-row types
     * for expanded CardGameListBean rows, and the card's own type for most RecommendResultBean
     * cards. Type 7 and any type without its own branch split on videoPath into a plain and a
     * negative video type: a type-3 or type-11 card gives 3 with an empty videoPath and -3 with
     * one.
     */
    public final int getDataViewType(int dataPosition) {


        if (dataPosition >= 0 && dataPosition < items.size()) {
            Object object = items.get(dataPosition);
            if (object instanceof RecommendResultBean.CardGameListBean && ((RecommendResultBean.CardGameListBean) object).getCardType() == 9) {
                RecommendResultBean.CardGameListBean dataItem = (RecommendResultBean.CardGameListBean) items.get(dataPosition);
                // getVideo must not return null here; an empty string selects the image-only row
                // 91.
                if(dataItem.getVideo().isEmpty()) {
                    return 91;
                }else{
                    boolean lastCard = dataItem.isLastCard();
                    boolean firstCard = dataItem.isFirstCard();
                    if(lastCard&&firstCard){
                        return 92;
                    }else if(firstCard){
                        return 1001;
                    }else if (lastCard){
                        return 1003;
                    }else{
                        return 1002;
                    }
                }
            } else if (object instanceof RecommendResultBean.CardGameListBean && ((RecommendResultBean.CardGameListBean) object).getCardType() == 2) {
                RecommendResultBean.CardGameListBean dataItem = (RecommendResultBean.CardGameListBean) items.get(dataPosition);
                // Rows from a type-2 card split into a media title row (2000) and content rows
                // (2001).
                if (dataItem.getDrawInfo().isMediaTitle()) {
                    return 2000;
                } else {
                    return 2001;
                }
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 7) {
                if (TextUtils.isEmpty(((RecommendResultBean) items.get(dataPosition)).getVideoPath())) {
                    return 1;
                } else {
                    return -1;
                }
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 9) {
                return 9;
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 8) {
                return 8;
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 10) {
                return 10;
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 13) {
                return 13;
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 14) {
                return 14;
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 18) {
                // Resolves to 18 or 19 from the card's first image entry.
                return getGameImageType(dataPosition);
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 20) {
                return 20;
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 21) {
                return 21;
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 22) {
                return 22;
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 23) {
                return 23;
            } else if (((RecommendResultBean) items.get(dataPosition)).getType() == 24) {
                return 24;
            } else if(((RecommendResultBean) items.get(dataPosition)).getType() == 25){
                return 25;
            }
            else {

                if( (TextUtils.isEmpty(((RecommendResultBean) items.get(dataPosition)).getVideoPath())))
                {
                    return 3;
                }
                else{
                    return -3;
                }


            }
        }

        // Also returned for an empty list; getItemViewType maps the footer to 0 itself and never
        // calls this for it.
        return 0;
    }

    public MutableLiveData<Boolean> getBannerVisibleLive() {
        return bannerVisibleLive;
    }

    /**
     * Same routing as the card click but with the activity as context, for code that holds this
     * adapter rather than a clicked view.
     */
    public void openLinkWithGrowing(int linkType, String url, int subjectType, GrowingData growingData, TrackData trackData) {
        DeepLinkRouter.jumpByLinkTypeWithGrowing(activity, linkType, url, subjectType,
                growingData, trackData);
    }
}
