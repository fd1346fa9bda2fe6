/*
 * Feeds a RecyclerView with one topic page: a header image row, the topic's content items (web
 * text, video or game card), then a comment header, comment rows and a load-more footer.
 * getItemViewType and computeTotalCount work out each row's kind from the content and comment list
 * sizes, and onBindViewHolder subtracts the same offsets to find the item for a row. setTopic
 * fills the content and decides whether the comment header and footer are counted. appendComments,
 * removeComments, setFootState and setFootLoading change the comment and footer part and notify
 * the matching rows. Bound video players and download buttons are kept in sparse arrays so the
 * host can pause or restart all players.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.databinding.FullMessageLoadMoreBinding;
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemTopicImageBinding;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBinding;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemWebFullBinding;
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBinding;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FootFullViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageTopFullViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.WebViewHolder;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.bumptech.glide.Glide;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import org.jetbrains.annotations.Nullable;

/**
 * Rows are typed by plain ints: 0 is a game card, 1 web text, 2 video, 3 the header image, 4 a
 * comment, 5 the load-more footer and 6 the comment header. onCreateViewHolder and getItemViewType
 * must use the same numbers.
 */
public class TopicFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //头部
    public int[] headerTypes = new int[]{3};

    //头部标题
    public int[] titleTypes = new int[]{3};

    //评论头部
    public int[] messageHeaderTypes = new int[]{6};

    /**
     * Each of these one-element arrays holds a row's view type, and its length is how many rows of
     * that kind the list has. headerTypes and titleTypes both stand for the single header row but
     * are read by different methods, so their lengths must stay equal.
     */
    public int[] loadMoreTypes = new int[]{5};
    //正文
    public List<GameTopicBean.DataBeanX.ContentListBean> contentList;

    /**
     * Passed unchanged to each game card's setData, so it must be set before those rows bind.
     */
    public Triple<String, String, Integer> extraInfo;

    /**
     * The comment page currently shown. Comment i sits at adapter position i plus the header, all
     * content rows and the comment header.
     */
    public ArrayList<TopicCommentBean.DataPage.Result> comments;

    /**
     * Applied when web, video and game rows are created, not when they are bound, so it must be
     * set before those holders exist.
     */
    public String backgroundColor;

    public Context context;

    public Activity activity;

    /**
     * Given to each new game holder and read when the header image binds. While it is null the
     * header row binds nothing.
     */
    public GameTopicBean.DataBeanX topic;

    public String sortOrder;

    /**
     * When true, web rows load without a background and the header's bottom drawable keeps its
     * colour.
     */
    public boolean hideBackground;

    public String pageName;

    /**
     * topicId and pageName go into the TrackData built in buildTrackData and are also passed to
     * game and comment rows.
     */
    public String topicId;

    public GameViewHolder.OnGameItemClickListener gameListener;

    public MessageViewHolder.OnReplyActionListener commentListener;

    /**
     * Handed to the footer's updateLoadState on every bind.
     */
    public int footState = 0;

    /**
     * Video players keyed by adapter position, filled as video rows bind.
     */
    public SparseArray<YiYuanPlayerView> videoPlayers;

    /**
     * Drives the comment header's highlighted flag; setFootLoading rebinds that header row.
     */
    public boolean footLoading = false; //加载状态

    /**
     * Starts at -1 and is pre-incremented on every video bind, so the first bound video gets 0.
     * Rebinding a row hands it a new, larger number.
     */
    public int videoIndex = -1;

    /**
     * Download buttons keyed by content index (adapter position minus one); a rebind at the same
     * index overwrites the entry.
     */
    public SparseArray<DownloadButton> downloadButtons;

    /**
     * True only when the topic's openComment is 1.
     */
    public boolean showComment;

    /**
     * The content list starts empty and comments are null, so until setTopic runs the adapter
     * counts just the header row.
     */
    public TopicFullAdapter(Context context, Activity activity, boolean hideBackground, GameViewHolder.OnGameItemClickListener listener) {
        contentList = new ArrayList<>();
        this.context = context;
        this.activity = activity;
        this.hideBackground = hideBackground;
        this.gameListener = listener;
    }

    /**
     * Players are visited by key because the keys are the sparse adapter positions of the video
     * rows.
     */
    public void pauseVideos() {
        if (videoPlayers != null) {
            for (int i = 0; i < videoPlayers.size(); i++) {
                videoPlayers.get(videoPlayers.keyAt(i)).pauseIfPlaying();
            }
        }
    }

    public void setCommentListener(MessageViewHolder.OnReplyActionListener listener) {
        this.commentListener = listener;
    }

    /**
     * Replaces the adapter's comment list with the one passed in.
     */
    public void appendComments(ArrayList<TopicCommentBean.DataPage.Result> comments, boolean isReset) {
        int position = contentList == null ? 0 : contentList.size();
        // The first comment row sits below the header, the content and the comment header: with 4
        // content items a reset inserts the comments from 1 + 4 + 1 = 6. Callers append to the list
        // they passed before, so on a later page the old comment count is lost and the whole list
        // is rebound.
        position += headerTypes.length + messageHeaderTypes.length;
        this.comments = comments;
        if (isReset) notifyItemRangeInserted(position, comments.size()); else notifyDataSetChanged();
    }

    /**
     * Reads the first load-source name and id found for the parent view through TrackSourceHelper.
     * topicId becomes the type and pageName the id, so setTopicId and setPageName must run before
     * game rows are created.
     */
    public final TrackData buildTrackData(View parent) {
        String firstSourceName = (String) TrackSourceHelper.findTrackValue(parent, "load_source_1_name");
        String firstSourceId = (String) TrackSourceHelper.findTrackValue(parent, "load_source_1_id");
        return TrackData.create()
                .withType(topicId)
                .withId(pageName)
                .withTabTitle(firstSourceName)
                .withTabId(firstSourceId);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Position contentSize + 1 is the comment header, whose highlight reflects footLoading. With 4
     * content items, row 5 is rebound.
     */
    public void setFootLoading(boolean loading) {
        int position = contentList == null ? 0 : contentList.size();
        footLoading = loading;
        notifyItemChanged(position + headerTypes.length);
    }

    /**
     * Because of the single header row, position equals contentList.size() only for the last
     * content row. With 3 content items, rows 1–3 are content and row 3 gets 34dp of bottom
     * padding.
     */
    public final void applyBottomPadding(int position, RecyclerView.ViewHolder holder) {
        if (position == contentList.size() && contentList.size() > 0) {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(),
                    holder.itemView.getPaddingTop(),
                    holder.itemView.getPaddingRight(),
                    DimensionUtils.dpToPx(context, 34));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Built for every created row, but only game holders use it.
        TrackData trackData = buildTrackData(viewGroup);

        if (viewType == 1) {
            ItemWebFullBinding binding = ItemWebFullBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            binding.contentLayout.setBackgroundColor(ColorConvertUtils.getColor(backgroundColor));
            return new WebViewHolder(binding);

        } else if (viewType == 2) {
            ItemVideoTopicBinding binding = ItemVideoTopicBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            binding.videoLayout.setBackgroundColor(ColorConvertUtils.getColor(backgroundColor));
            return new VideoViewHolder(binding);

        } else if (viewType == 3) {
            ItemTopicImageBinding binding = ItemTopicImageBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new ImageViewHolder(binding);

        } else if (viewType == 4) {
            ItemTopicMessageBinding binding = ItemTopicMessageBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new MessageViewHolder(binding);

        } else if (viewType == 5) {
            FullMessageLoadMoreBinding binding = FullMessageLoadMoreBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new FootFullViewHolder(binding);
        } else if (viewType == 6) {
            TopicFullMessageHeaderBinding binding = TopicFullMessageHeaderBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new MessageTopFullViewHolder(binding);
        } else {
            // Type 0 and any type not listed above become a game card tied to the topic held at
            // creation time.
            ItemGameTopicBinding binding = ItemGameTopicBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            binding.getRoot().setBackgroundColor(ColorConvertUtils.getColor(backgroundColor));
            return new GameViewHolder(topic, binding, gameListener, trackData, true);
        }
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Removes the one-row header offset for content rows; comment rows compute their own
            // index further down.
            int index = position - titleTypes.length;
            if (holder instanceof GameViewHolder) {
                // The untyped payload is serialised to JSON and parsed back into the card's bean.
                // A null result skips the row, including its padding.
                String json = GsonUtils.Companion.toJson(contentList.get(index).getData());
                GameTopicBean.DataBeanX.ContentListBean.DataBean gameData = GsonUtils.Companion.fromJson(json, GameTopicBean.DataBeanX.ContentListBean.DataBean.class);
                if (gameData == null) {
                    return;
                }
                //设置底部间距
                gameData.setShowBottomSpace(contentList.get(index).isShowBottom());
                ((GameViewHolder) holder).setData(activity, gameData, context, sortOrder, pageName, topicId, position, extraInfo);
                if (downloadButtons == null) {
                    downloadButtons = new SparseArray<>();
                }
                downloadButtons.put(index, ((GameViewHolder) holder).getBinding().btnDownload);
            } else if (holder instanceof WebViewHolder) {
                // Web rows take the payload's toString as their content.
                String data = contentList.get(index).getData().toString();
                ((WebViewHolder) holder).loadContent(hideBackground, data, context);
            } else if (holder instanceof VideoViewHolder) {
                String json = GsonUtils.Companion.toJson(contentList.get(index).getData());
                TopicVideoBean videoData = GsonUtils.Companion.fromJson(json, TopicVideoBean.class);
                if (videoData == null) {
                    return;
                }
                //设置底部间距
                videoData.setShowBottomSpace(contentList.get(index).isShowBottom());
                ((VideoViewHolder) holder).bindVideo(videoData, topic, ++videoIndex);
                if (videoPlayers == null) {
                    videoPlayers = new SparseArray<>();
                }
                // Keyed by adapter position, so a player bound again at the same position replaces
                // the earlier entry.
                videoPlayers.put(position, ((VideoViewHolder) holder).binding.playerView);

            } else if (holder instanceof ImageViewHolder) {
                if (topic == null) {
                    return;
                }
                if (TextUtils.isEmpty(topic.getPic())) {
                    ((ImageViewHolder) holder).binding.ivTop.setVisibility(View.GONE);
                } else {
                    Glide.with(context)
                            .load(topic.getPic())
                            .into(((ImageViewHolder) holder).binding.ivTop);
                    ((ImageViewHolder) holder).binding.ivTop.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(topic.getBackgroundColor()) && !hideBackground) {
                    // The cast requires the bottom view's background to be a GradientDrawable.
                    GradientDrawable bgDrawable = (GradientDrawable) ((ImageViewHolder) holder).binding.viewBottomBg.getBackground();
                    bgDrawable.setColor(ColorConvertUtils.getColor(topic.getBackgroundColor()));
                }
            } else if (holder instanceof FootFullViewHolder) {
                ((FootFullViewHolder) holder).updateLoadState(context, footState);
                ((FootFullViewHolder) holder).binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            } else if (holder instanceof MessageTopFullViewHolder) {
                // Having no comment page yet counts as pinned, the same as an empty page.
                if (comments == null) {
                    ((MessageTopFullViewHolder) holder).getBinding().setIsPinned(true);
                    return;
                }
                ((MessageTopFullViewHolder) holder).getBinding().setIsPinned(comments.size() > 0 ? false : true);
                ((MessageTopFullViewHolder) holder).getBinding().setIsHighlighted(footLoading);

            } else if (holder instanceof MessageViewHolder) {
                // Removes the header, all content rows and the comment header. With 4 content
                // items, position 6 maps to comment 0.
                int i = position - contentList.size() - headerTypes.length - messageHeaderTypes.length;
                TopicCommentBean.DataPage.Result data = comments.get(i);
                if (data == null) {
                    return;
                }
                ((MessageViewHolder) holder).setData(data, context, commentListener, i, pageName);
            }
            // Reached by every row type that did not return early.
            applyBottomPadding(position, holder);

        } catch (Resources.NotFoundException e) {
            // Only missing-resource errors are caught and logged here; other exceptions propagate.
            AppLogUtil.logError(getClass().getSimpleName(), " error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return computeTotalCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 4 content items, 3 comments and comments open: the total is 10, row 0 is
        // the header, 1–4 content, 5 the comment header, 6–8 comments and 9 load-more. With
        // comments open but none loaded, the total is 6. Row 5 then matches the comment-header
        // test before the last-row test, so it stays type 6.
        int totalCount = computeTotalCount();
        int contentSize = contentList == null ? 0 : contentList.size();
        //头部
        if (position == 0) {
            return headerTypes[0];
        }
        //内容
        if (position >= headerTypes.length && position < contentSize + headerTypes.length) {
            if (contentList != null) {
                // Content type "text" maps to web rows and "video" to video rows; anything else
                // becomes a game card.
                String type = contentList.get(position - headerTypes.length).getType();
                switch (type) {
                    case "text":
                        return 1;
                    case "video":
                        return 2;
                    default:
                        return 0;
                }
            }
        } else if (position == headerTypes.length + contentSize) {
            return 6;
        } else if (position > headerTypes.length + contentSize && position < totalCount - 1) {
            return 4;
        } else if (position == totalCount - 1) {
            return loadMoreTypes[0];
        }
        return 0;
    }

    public void setBackgroundColor2(@Nullable String color) {
        this.backgroundColor = color;
    }

    /**
     * The topic's items are copied into the adapter's own list, so later changes to the topic's
     * list do not reach the rows until setTopic runs again.
     */
    public void setTopic(GameTopicBean.DataBeanX topic) {
        showComment = topic.getOpenComment() == 1;
        this.topic = topic;
        contentList.clear();
        contentList.addAll(topic.getContentList());
        notifyItemRangeChanged(0, topic.getContentList().size());
    }

    public void setExtraInfo(Triple<String, String, Integer> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ItemTopicImageBinding binding;

        public ImageViewHolder(@NonNull ItemTopicImageBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * The footer is always the last row, so its position is recomputed from the current total.
     */
    public void setFootState(int footState) {
        this.footState = footState;
        notifyItemChanged(computeTotalCount() - 1);
    }

    public SparseArray<YiYuanPlayerView> getVideoPlayers() {
        return videoPlayers;
    }

    /**
     * The first comment row is size + 1 header + 1 comment header. With refresh, deleteCount rows
     * are removed from there. Otherwise deleteCount is an offset to the single row removed, the
     * comment header is rebound to update its pinned state, and the following rows are refreshed.
     */
    public void removeComments(int deleteCount, boolean refresh) {
        int size = contentList == null ? 0 : contentList.size();
        int startPosition = size + headerTypes.length + 1;
        if (refresh) {
            notifyItemRangeRemoved(startPosition, deleteCount);
        } else {
            notifyItemChanged(size + headerTypes.length);
            notifyItemRangeChanged(startPosition + deleteCount, computeTotalCount() - startPosition + deleteCount);
            notifyItemRemoved(startPosition + deleteCount);
        }
    }

    /**
     * Rebinds the first contentList.size() rows, starting at the header row, so game cards bound
     * there receive the new order.
     */
    public void setSortOrder(String order) {
        sortOrder = order;
        notifyItemRangeChanged(0, contentList.size());
    }

    /**
     * Calls restartPlayback on each registered player.
     */
    public void releaseVideos() {
        if (videoPlayers != null) {
            for (int i = 0; i < videoPlayers.size(); i++) {
                videoPlayers.get(videoPlayers.keyAt(i)).restartPlayback();
            }
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Comment rows are counted even when showComment is false. Only the comment header and footer
     * depend on it, and the footer also needs at least one comment. With 4 content items, 3
     * comments and comments open: 1 + 4 + 3 + 1 + 1 = 10.
     */
    public int computeTotalCount() {
        int contentCount = contentList == null ? 0 : contentList.size();
        int commentCount = comments == null ? 0 : comments.size();
        int messageHeaderCount = 0;
        int loadMoreCount = 0;
        if (showComment) {
            messageHeaderCount = messageHeaderTypes.length;
            //是否显示加载更多
            if (comments != null && comments.size() > 0) {
                loadMoreCount = loadMoreTypes.length;
            }
        }
        return titleTypes.length + contentCount + commentCount + messageHeaderCount + loadMoreCount;
    }
}
