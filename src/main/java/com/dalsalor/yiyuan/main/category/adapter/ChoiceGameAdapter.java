/*
 * Feeds a RecyclerView with recommendation cards held in one flat items list, plus a trailing
 * footer row whenever that list is non-empty. updateResults appends RecommendResultBean cards,
 * dropping type 13 cards that have no slide content and following each type 9 card with its
 * CardGameListBean entries as separate rows. getItemViewType maps each row's card type to a
 * view-type number, and for some types the number also depends on whether a video is present.
 * onCreateViewHolder turns that number into a holder, and onBindViewHolder binds the row by holder
 * class. Video players and nested game-list adapters are cached by row position in videoViews and
 * gameListAdapters, and clicks are reported through statListener.
 */
package com.dalsalor.yiyuan.main.category.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.custom.swipeview.SwipeShellHolder;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBinding;
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBinding;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllImageBinding;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBinding;
import com.dalsalor.yiyuan.databinding.ItemRankCardBinding;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBinding;
import com.dalsalor.yiyuan.databinding.ItemSlideCardBinding;
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.home.adapter.RecomGameListItemAdapter;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ActiveCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BottomViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ClassifyNavCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.FocusViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.FootViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameListViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HeadBannerViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HeadTopicViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameFuLiViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameVideoInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.OfficialChoiceViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameFullVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameImageViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SlideCardViewHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.TrackCallback;
import app.util3.DeepLinkRouter;
import app.util3.SafeListAccess;

import transform.AppContextHolder;

public class ChoiceGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String tag = this.getClass().getSimpleName();
    public Context context;
    public FragmentActivity activity;
    /**
     * Footer state handed to FootViewHolder.bindState together with footerLoading; change it
     * through setFooterState so the footer row is redrawn.
     */
    public int footerState = 0;
    public List<Object> items = new ArrayList<>();
    /**
     * Nested adapters for type 2 game-list cards, keyed by row position; updateResults does not
     * clear this map, so a position that is reused after a reload gets its existing adapter
     * refilled by getGameListAdapter.
     */
    public Map<Integer, RecomGameListItemAdapter> gameListAdapters = new HashMap<>();
    public boolean footerLoading = false;
    /**
     * Data for HeadTopicViewHolder rows, bound as is without reading items.
     */
    public RecomTopResult topResult;
    /**
     * Set once the head topic animation has been scheduled, so the animation starts only on the
     * first attach of such a holder during this adapter's lifetime.
     */
    public boolean flag = false;
    public List<Integer> exposedPositions = new ArrayList<>();
    /**
     * Players keyed by row position, filled by getVideoPlayer and emptied when updateResults
     * reloads with clearexits.
     */
    public HashMap<Integer, YiYuanPlayerView> videoViews = new HashMap<>();

    public RequestOptions imageOptions, diskCacheOptions;

    /**
     * The context inflates every layout and creates the players; the activity is passed only to
     * SwipeShellHolder.
     */
    public ChoiceGameAdapter(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
        diskCacheOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide options that apply the AppContextHolder bitmap transformation; they are passed to
        // ActiveCardViewHolder.loadCover for type 14 covers.
        imageOptions = RequestOptions.bitmapTransform(new AppContextHolder(context));
    }


    @Override
    public int getItemViewType(int position) {
        // Positions past the data belong to the footer row that getItemCount adds, and they map to
        // type 0, which is FootViewHolder.
        if (position >= items.size())
            return 0;
        return resolveItemType(position);
    }

    /**
     * Maps a data row to a view type; every value returned here must have a matching branch in
     * onCreateViewHolder.
     */
    public final int resolveItemType(int position) {
        // Negative positions fall back to the footer type, as out-of-range positions do.
        if (position < 0) return 0;

        // Sub cards split out of type 9 cards
        if (items.get(position) instanceof CardGameListBean) {
            CardGameListBean card = (CardGameListBean) items.get(position);
            if (card.getCardType() == 9) {
                return card.getVideo().isEmpty() ? 91 : 92;
            }
        }

        // Every other row is cast to RecommendResultBean. Type 7 becomes 1 (SingleGameViewHolder)
        // when it has no video path and -1 (SingleGameVideoViewHolder) otherwise; for example, a
        // type 7 card with a null video path maps to 1.
        if (((RecommendResultBean) items.get(position)).getType() == 7) {
            return TextUtils.isEmpty(((RecommendResultBean) items.get(position)).getVideoPath()) ? 1 : -1;
        }
        if (((RecommendResultBean) items.get(position)).getType() == 2) {
            return 2;
        }
        if (((RecommendResultBean) items.get(position)).getType() == 9) {
            return 9;
        }
        if (((RecommendResultBean) items.get(position)).getType() == 8) {
            return 8;
        }
        if (((RecommendResultBean) items.get(position)).getType() == 10) {
            return 10;
        }
        if (((RecommendResultBean) items.get(position)).getType() == 13) {
            return 13;
        }
        if (((RecommendResultBean) items.get(position)).getType() == 14) {
            return 14;
        }
        // Type 18 splits into 18 or 19 according to its image card list; see resolveImageCardType.
        if (((RecommendResultBean) items.get(position)).getType() == 18) {
            return resolveImageCardType(position);
        }
        if (((RecommendResultBean) items.get(position)).getType() == 20) {
            return 20;
        }
        if (((RecommendResultBean) items.get(position)).getType() == 21) {
            return 21;
        }
        if (((RecommendResultBean) items.get(position)).getType() == 22) {
            return 22;
        }
        if (((RecommendResultBean) items.get(position)).getType() == 24) {
            return 24;
        }
        // Any type not listed above becomes a half-active card: 3 when it has no video path and -3
        // when it has one.
        return TextUtils.isEmpty(((RecommendResultBean) items.get(position)).getVideoPath()) ? 3 : -3;
    }



    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even the footer; otherwise one extra row at
        // index items.size() holds the footer, so 5 items give 6 rows.
        if (items.isEmpty()) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    /**
     * Builds fresh tracking data with index 0 on every click; it carries no per-row position.
     */
    public TrackData currentTrackData() {
        return TrackData.create()
                .withIndex(0);
    }

    /**
     * Forwards every card track event to AnalyticsEvents.reportHomeCardClick with a fixed last
     * argument of 1; it is handed to most holders and to the nested adapters.
     */
    public TrackCallback statListener = new TrackCallback() {
        @Override
        public void onTrack(int type, int id, String name, String shortName, String url, int linkType, String navigate, String pageId) {
            AnalyticsEvents.reportHomeCardClick(type,id,name, shortName,  url,  linkType,  navigate,  pageId, 1);
        }
    };



    /**
     * Click handler for rows that get the default listener in onBindViewHolder; i is the position
     * the row had when it was bound.
     */
    private void onItemClick(ViewHolder holder, int i, View v) {
        VdsAgent.lambdaOnClick(v);
        // Reporting runs before the bounds check below, because trackExposure checks the position
        // itself; it reports only for the half-active, new-game-card and active-card holders.
        trackExposure(holder, i);
        if (SafeListAccess.at(items, i).isAbsent())
            return;
        // Sub rows (CardGameListBean) do nothing here; only parent cards follow their link, with
        // growing data built from the card's key id, title and type.
        if (items.get(i) instanceof RecommendResultBean){
            RecommendResultBean item = (RecommendResultBean) items.get(i);
            TrackData trackData = currentTrackData();
            DeepLinkRouter.jumpByLinkTypeWithGrowing(v.getContext(),
                    item.getLinkType(),
                    item.getJumpurl(),
                    item.getSubjectType(),
                    GrowingData.Companion.createCardData("" + item.getKeyId(), item.getTitle(), item.getType()),
                    trackData);
        }
    }

    /**
     * Appends a page of cards; with clearexits the old rows and cached players are dropped first.
     * A null result changes nothing.
     */
    public void updateResults(RecommendListResult result, boolean clearexits) {
        if (result != null) {
            if (clearexits) {
                items.clear();
                // Players are keyed by position, so they must be dropped when positions restart
                // from 0.
                videoViews.clear();
                notifyDataSetChanged();
            }
            // Read after any clear, so it is 0 on a reload and the old size on an append.
            int start = items.size();

            for (RecommendResultBean o : result.getDataPage().getResult()) {
                // Validate the card first
                if (o.getType() == 13 && !isCardDataValid(o)) {
                    continue; // skip invalid data, it is not added to items
                }

                // Add the parent card first
                items.add(o);

                // Then split type 9 cards into sub cards
                if (o.getType() == 9) {
                    // Each game of a type 9 card becomes its own row right after the card. It is
                    // tagged with the card's key id, title and type so that resolveItemType yields
                    // 91 or 92 and the sub holders can show the card name. These setters change
                    // the beans inside result. Example: in an empty list, a type 9 card with 3
                    // games followed by a type 2 card gives items [card9, g0, g1, g2, card2].
                    int itemCount = o.getCardGameList().size();
                    for (int i = 0; i < itemCount; i++) {
                        CardGameListBean item = o.getCardGameList().get(i);
                        item.setCardId(o.getKeyId());
                        item.setCardName(o.getTitle());
                        item.setCardType(o.getType());
                        items.add(item);
                    }
                }
            }

            // Announces only the rows added in this call; in the example above, start is 0 and the
            // count is 5.
            notifyItemRangeInserted(start, items.size() - start);
        }
    }


    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        // Holders in this list handle their own clicks or take none. All other holders get a
        // listener that reports the click and follows the card's link through onItemClick.
        if (!(holder instanceof FootViewHolder) && !(holder instanceof GameListViewHolder)
                && !(holder instanceof FocusViewHolder) && !(holder instanceof HeadBannerViewHolder)
                && !(holder instanceof HeadTopicViewHolder) && !(holder instanceof BottomViewHolder)
                && !(holder instanceof SingleGameViewHolder) && !(holder instanceof SingleGameVideoViewHolder)
                && !(holder instanceof NewGameFuLiViewHolder) && !(holder instanceof SlideCardViewHolder)
                && !(holder instanceof NewGameInfoViewHolder) && !(holder instanceof NewGameVideoInfoViewHolder)
                && !(holder instanceof SwipeShellHolder)
                && !(holder instanceof RankCardViewHolder)
                && !(holder instanceof ClassifyNavCardViewHolder)) {
            holder.itemView.setOnClickListener(v -> onItemClick(holder, i, v));
        }

        if (holder instanceof NewGameInfoViewHolder) {
            // Rows of types 91 and 92 hold CardGameListBean rather than RecommendResultBean, so
            // they are handled first and return before the casts below.
            CardGameListBean item = (CardGameListBean) items.get(i);
            ((NewGameInfoViewHolder) holder).bind(item, item.getCardName(), item.getCardId(), statListener);
            return;
        }

        if (holder instanceof NewGameVideoInfoViewHolder) {
            CardGameListBean item = (CardGameListBean) items.get(i);
            // The player is cached by row position; see getVideoPlayer.
            YiYuanPlayerView videoView = getVideoPlayer(i, item.getVideoPicture(), item.getVideo());
            ((NewGameVideoInfoViewHolder) holder).bind(item, item.getCardName(), item.getCardId(), videoView, statListener);
            return;
        }


        if (holder instanceof SingleGameViewHolder) {
            // Binding is skipped when SafeListAccess finds no row at i or when the card lacks its
            // single game data.
            if (SafeListAccess.at(items, i).isAbsent() || ((RecommendResultBean) items.get(i)).getSingleGameVo() == null)
                return;
            ((SingleGameViewHolder) holder).bindData((RecommendResultBean) items.get(i), statListener);
        } else if (holder instanceof SingleGameVideoViewHolder) {
            if (SafeListAccess.at(items, i).isAbsent() || ((RecommendResultBean) items.get(i)).getSingleGameVo() == null)
                return;
            RecommendResultBean item = (RecommendResultBean) items.get(i);
            YiYuanPlayerView videoView = getVideoPlayer(i, item.getPic(), item.getVideoPath());
            ((SingleGameVideoViewHolder) holder).setSingleGameVideoVHData((RecommendResultBean) items.get(i), videoView, statListener);
        } else if (holder instanceof GameListViewHolder) {
            // Type 2 game list; binding is skipped when the card has no game list, and otherwise
            // the nested adapter is reused or created for this position.
            if (SafeListAccess.at(items, i).isAbsent() || ((RecommendResultBean) items.get(i)).getCardGameList() == null)
                return;
            RecommendResultBean item = (RecommendResultBean) items.get(i);
            RecomGameListItemAdapter adapter = getGameListAdapter(i);
            ((GameListViewHolder) holder).bind(item, adapter);

        } else if (holder instanceof HalfActiveViewHolder) {
            if (SafeListAccess.at(items, i).isAbsent())
                return;
            ((HalfActiveViewHolder) holder).bind((RecommendResultBean) items.get(i));
        } else if (holder instanceof HalfActiveVideoViewHolder) {
            if (SafeListAccess.at(items, i).isAbsent())
                return;
            ((HalfActiveVideoViewHolder) holder).bind((RecommendResultBean) items.get(i));
        } else if (holder instanceof HeadTopicViewHolder) {
            ((HeadTopicViewHolder) holder).setHeadTopicVHData(topResult);
        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).bindState(footerState, footerLoading);
        } else if (holder instanceof NewGameFuLiViewHolder) {
            // This holder serves both type 8 and type 10 rows, which are told apart by the flag
            // given in onCreateViewHolder; binding is skipped when the card has no game list.
            if (SafeListAccess.at(items, i).isAbsent() || ((RecommendResultBean) items.get(i)).getCardGameList() == null)
                return;
            ((NewGameFuLiViewHolder) holder).bind(i, (RecommendResultBean) items.get(i), statListener);

        } else if (holder instanceof NewGameCardViewHolder) {
            // Type 9 parent card; its games follow as separate rows, so only the card bean is
            // bound here.
            RecommendResultBean item = (RecommendResultBean) items.get(i);
            ((NewGameCardViewHolder) holder).bind(item);
        } else if (holder instanceof SlideCardViewHolder) {
            ((SlideCardViewHolder) holder).bindSlideCards((RecommendResultBean) items.get(i), statListener);
        } else if (holder instanceof ActiveCardViewHolder) {
            // The type 14 cover is loaded with the transformed imageOptions.
            if (SafeListAccess.at(items, i).isAbsent())
                return;
            ((ActiveCardViewHolder) holder).loadCover((RecommendResultBean) items.get(i), imageOptions);
        } else if (holder instanceof SingleGameImageViewHolder) {
            ((SingleGameImageViewHolder) holder).bind((RecommendResultBean) items.get(i),null);
        } else if (holder instanceof SingleGameFullVideoViewHolder) {
            ((SingleGameFullVideoViewHolder) holder).bind((RecommendResultBean) items.get(i),null);
        } else if (holder instanceof RankCardViewHolder) {
            RecommendResultBean item = (RecommendResultBean) items.get(i);
            ((RankCardViewHolder) holder).bind(item, statListener);
        } else if (holder instanceof SwipeShellHolder) {
            RecommendResultBean item = (RecommendResultBean) items.get(i);
            ((SwipeShellHolder) holder).bind(activity, item, statListener);
        } else if (holder instanceof OfficialChoiceViewHolder) {
            RecommendResultBean item = (RecommendResultBean) items.get(i);
            // Official choice cards use the same per-position player cache as single game videos.
            YiYuanPlayerView videoView = getVideoPlayer(i, item.getPic(), item.getVideoPath());
            ((OfficialChoiceViewHolder) holder).bind((RecommendResultBean) items.get(i), videoView, statListener);
        } else if(holder instanceof ClassifyNavCardViewHolder){
            ((ClassifyNavCardViewHolder) holder).bindData((RecommendResultBean) items.get(i), statListener);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each view type from resolveItemType has a branch here. Types 8 and 10 share
        // NewGameFuLiViewHolder with different layouts and flags, and type 13 passes 1 to
        // SlideCardViewHolder.
        if (i == 1) {
            ItemRecommendSingleGameBinding binding = ItemRecommendSingleGameBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new SingleGameViewHolder(binding);
        } else if (i == -1) {
            ItemRecommendSingleGameVideoBinding binding = ItemRecommendSingleGameVideoBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new SingleGameVideoViewHolder(binding);
        } else if (i == 2) {
            ItemRecomGameListBinding binding = ItemRecomGameListBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new GameListViewHolder(binding);
        } else if (i == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_half_active, viewGroup, false);
            return new HalfActiveViewHolder(view);
        } else if (i == -3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_half_active_video, viewGroup, false);
            return new HalfActiveVideoViewHolder(view);
        } else if (i == 0) {
            // Type 0 is the footer row.
            View view = LayoutInflater.from(context).inflate(R.layout.load_more, viewGroup, false);
            return new FootViewHolder(view);
        } else if (i == 8) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_xyfl, viewGroup, false);
            return new NewGameFuLiViewHolder(view, false);
        } else if (i == 9) {
            ItemNewGameCardBinding binding = ItemNewGameCardBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new NewGameCardViewHolder(binding);
        } else if (i == 91) {
            ItemNewGameSubCardBinding binding = ItemNewGameSubCardBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new NewGameInfoViewHolder(binding);
        } else if (i == 92) {
            ItemNewGameVideoSubCardBinding binding = ItemNewGameVideoSubCardBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new NewGameVideoInfoViewHolder(binding);
        } else if (i == 10) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_report, viewGroup, false);
            return new NewGameFuLiViewHolder(view, true);
        } else if (i == 13) {
            ItemSlideCardBinding binding = ItemSlideCardBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new SlideCardViewHolder(binding, 1);
        } else if (i == 14) {
            ItemRecommendActiveCardBinding binding = ItemRecommendActiveCardBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new ActiveCardViewHolder(binding);
        } else if (i == 18) {
            return new SingleGameImageViewHolder(ItemOneGameAllImageBinding.inflate(LayoutInflater.from(context), viewGroup, false));
        } else if (i == 19) {
            return new SingleGameFullVideoViewHolder(ItemOneGameAllVideoBinding.inflate(LayoutInflater.from(context), viewGroup, false));
        } else if (i == 20) {
            ItemOfficialChoiceCardBinding binding = ItemOfficialChoiceCardBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new OfficialChoiceViewHolder(binding);
        } else if (i == 21) {
            NewCardSwipeShellBinding binding = NewCardSwipeShellBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new SwipeShellHolder(binding);
        } else if (i == 22) {
            ItemRankCardBinding binding = ItemRankCardBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new RankCardViewHolder(binding);
        }else if (i == 24) {
            ItemClassifyNavCardLayoutBinding binding = ItemClassifyNavCardLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new ClassifyNavCardViewHolder(binding);
        }

        // Not reached for any type that resolveItemType or getItemViewType returns.
        return null;

    }


    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The head topic animation is scheduled only the first time such a holder attaches,
        // guarded by flag.
        if (holder instanceof HeadTopicViewHolder) {
            if (!flag) {
                flag = true;
                ((HeadTopicViewHolder) holder).scheduleAnimation();
            }
        } else if (holder instanceof SingleGameFullVideoViewHolder) {
            ((SingleGameFullVideoViewHolder) holder).startPlay();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Full-video rows start playing on attach and stop when detached, so a row that leaves the
        // window does not keep playing.
        if (holder instanceof SingleGameFullVideoViewHolder) {
            ((SingleGameFullVideoViewHolder) holder).stopVideo();
        }
    }

    /**
     * A type 18 card becomes 19 (SingleGameFullVideoViewHolder) when the first entry of its image
     * card list has card type 1, and 18 (SingleGameImageViewHolder) otherwise; a null or empty
     * list also gives 18. Only the first entry is read.
     */
    public final int resolveImageCardType(int i) {
        List<GameImageCardListBean> gameImageCardList = ((RecommendResultBean) items.get(i)).getGameImageCardList();
        if (gameImageCardList != null && gameImageCardList.size() > 0) {
            if (gameImageCardList.get(0).getCardType() == 1) {
                return 19;
            }
        }
        return 18;
    }

    /**
     * Checks that a type 13, 22 or 24 card has a non-empty list of its content;
     * cards of other types are always valid.
     */
    public final boolean isCardDataValid(RecommendResultBean info) {

        int type = info.getType();
        switch (type) {
            case 13:
                if (info.getSlideCardList() == null || info.getSlideCardList().isEmpty()) {
                    return false;
                }

                break;
            case 22:
                if (info.getCardChartsList() == null || info.getCardChartsList().isEmpty()) {
                    return false;
                }
                break;
            case 24:
                if (info.getCardTagClassifyList() == null || info.getCardTagClassifyList().isEmpty()) {
                    return false;
                }
                break;

        }

        return true;
    }
    /**
     * Returns the nested adapter cached at this position, creating it on first use. Otherwise it
     * refills the cached adapter with this card's game list, key id, picture and bean, so the
     * adapter is given the current card's data after a reload.
     */
    public final RecomGameListItemAdapter getGameListAdapter(int index) {
        RecommendResultBean item = (RecommendResultBean) items.get(index);
        // This local list shadows the field; this.items is the adapter's row list.
        List<CardGameListBean> items = ((RecommendResultBean) this.items.get(index)).getCardGameList();
        int advertType = ((RecommendResultBean) this.items.get(index)).getAdvertType();
        RecomGameListItemAdapter recomGameListItemAdapter = gameListAdapters.get(index);
        if (recomGameListItemAdapter == null) {
            recomGameListItemAdapter = new RecomGameListItemAdapter(context, items, advertType, item.getKeyId(),item.getPic(),item,statListener);
            gameListAdapters.put(index, recomGameListItemAdapter);
        } else {
            recomGameListItemAdapter.updateDataWithSource(items, item.getKeyId(),item.getPic(),item);
        }
        return recomGameListItemAdapter;
    }

    /**
     * Returns the player cached for the position, creating and initialising it on first use.
     *
     * @param index     position
     * @param imgUrl    thumbnail url
     * @param videoUrl  video url
     */
    @Nullable
    public final YiYuanPlayerView getVideoPlayer(int index, String imgUrl, String videoUrl) {
        YiYuanPlayerView videoView = null;
        // The urls matter only when the player is first created; a later call for the same
        // position returns the existing player unchanged, even with different urls.
        if (videoViews.containsKey(index)) {
            videoView = videoViews.get(index);
        } else {
            videoView = new YiYuanPlayerView(context);
            videoView.setId(R.id.dkVideo);
            videoViews.put(index, videoView);
            videoView.setThumbView(imgUrl);
            videoView.playVideo(videoUrl, false);
        }
        return videoView;
    }

    /**
     * Reports a card through statListener, using its key id both as the id and, as text, as the
     * short name, with an empty navigate and page id. Only the four listed holder types report,
     * and a position with no row reports nothing.
     */
    public final void trackExposure(@NonNull ViewHolder holder, int position) {
        if (holder instanceof HalfActiveViewHolder || holder instanceof HalfActiveVideoViewHolder || holder instanceof NewGameCardViewHolder || holder instanceof ActiveCardViewHolder) {
            if (SafeListAccess.at(items, position).isPresent()) {
                RecommendResultBean item = (RecommendResultBean) items.get(position);
                statListener.onTrack(item.getType(),item.getKeyId(),item.getTitle(),item.getKeyId() + "",
                        item.getJumpurl(),item.getLinkType(),"","");
            }
        }

    }

    /**
     * Stores a new footer state and redraws only the footer row. Setting the same state does
     * nothing, and with no items there is no footer row to notify.
     */
    public void setFooterState(int state) {
        if (state == this.footerState)
            return;

        this.footerState = state;

        // The footer sits at getItemCount() - 1, which equals items.size(); for example, with 5
        // items it is row 5.
        if (!items.isEmpty())
            notifyItemChanged(getItemCount() - 1);
    }

}
