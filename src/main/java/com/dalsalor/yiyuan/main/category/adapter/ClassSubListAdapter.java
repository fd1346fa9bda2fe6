/*
 * Shows a list of CategoryGameBean rows in one of three holder kinds, chosen once for the whole
 * adapter by the viewType given to the constructor rather than per position. onBindViewHolder
 * passes each row's bean, position, classTag and className to the holder's bind and applies the
 * data binding at once. For hot-recommendation and choiceness rows only, it then posts an exposure
 * track built by buildTrackData. buildTrackData picks a preset for one fixed class name and
 * otherwise labels the data with className and classTag.
 */
package com.dalsalor.yiyuan.main.category.adapter;

import android.annotation.SuppressLint;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBinding;
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBinding;
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBinding;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ChoicenessViewHolder;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.HotRecommViewHolder;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.SortNorMalViewHolder;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import java.util.List;
import java.util.Objects;

public class ClassSubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so changes the caller makes to this list show once it notifies the
     * adapter; it must not be null, since getItemCount reads its size.
     */
    public List<CategoryGameBean> games;

    public Activity activity;

    /**
     * Fixed for the adapter's lifetime: every row gets the same holder kind, and getItemViewType
     * is not overridden, so the framework's per-row type is always 0.
     */
    public int viewType;

    public String className;

    public String classTag;

    public ClassSubListAdapter(Activity activity, List<CategoryGameBean> data, int viewType,
                               String className, String classTag) {
        this.activity = activity;
        this.games = data;
        this.viewType = viewType;
        this.classTag = classTag;
        this.className = className;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryGameBean gameBean = games.get(position);
        if (holder instanceof HotRecommViewHolder) {
            HotRecommViewHolder holder1 = (HotRecommViewHolder) holder;
            holder1.bind(position, gameBean, classTag, className);
            // Applies the bound values now rather than on the next frame, so the row is measured
            // with this bean's data.
            holder1.getBinding().executePendingBindings();
        } else if (holder instanceof ChoicenessViewHolder) {
            ChoicenessViewHolder holder1 = (ChoicenessViewHolder) holder;
            holder1.bind(position, gameBean, classTag, className);
            holder1.getBinding().executePendingBindings();
        } else if (holder instanceof SortNorMalViewHolder) {
            SortNorMalViewHolder holder1 = (SortNorMalViewHolder) holder;
            holder1.bind(position, gameBean, classTag, className);
            holder1.getBinding().executePendingBindings();
        }

        if (holder instanceof HotRecommViewHolder || holder instanceof ChoicenessViewHolder) {
            // Posting defers tracking until the item view has been laid out; position and gameBean
            // are captured from this bind, not read again later.
            holder.itemView.post(() -> trackItemExposure(position, holder, gameBean));
        }
    }

    private void trackItemExposure(final int position, RecyclerView.ViewHolder holder, CategoryGameBean gameBean) {
        TrackData trackData = buildTrackData(position);
        TrackHelper.trackExposure(holder.itemView, trackData, null,
                gameBean.getGameId(), gameBean.getGameName(), gameBean.getGameOs());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // -1001: hot recommendation list, -1002: choiceness list, otherwise a normal class list
        if (this.viewType == -1001) {
            viewHolder = new HotRecommViewHolder(ItemSortHotRecommBinding.inflate(LayoutInflater.from(activity), parent, false));
        } else if (this.viewType == -1002) {
            viewHolder = new ChoicenessViewHolder(FragmentChoicenessItemBinding.inflate(LayoutInflater.from(activity), parent, false));
        } else {
            viewHolder = new SortNorMalViewHolder(ItemSortNormalClassLayoutBinding.inflate(LayoutInflater.from(activity), parent, false));
        }
        return viewHolder;
    }

    public List<CategoryGameBean> getGames() {
        return games;
    }

    public final TrackData buildTrackData(final int position) {
        // For the one literal class name, uses the choiceTab preset with just the index; any other
        // name builds category data with className as name and classTag as id, both keyed by the
        // row position.
        if (Objects.equals(className, "精选")) {
            return TrackData.create().choiceTab().withIndex(position);
        } else {
            return TrackData.create("", "分类").withDefaults()
                    .withName(className)
                    .withId(classTag)
                    .withIndex(position);
        }
    }
}
