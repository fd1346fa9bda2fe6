/*
 * Shows recommended topics as image-and-title items through BaseQuickAdapter and reports an
 * exposure event for each bound item. After binding, a posted task builds TrackData from the
 * view's surroundings. It passes that data to TrackHelper.trackExposure, adding package and OS
 * fields for link type 2 items. addItemSpacing separately sizes the gaps so that a given number of
 * 66dp items fill the screen width.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.content.Context;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class RecomTopicAdapter extends BaseQuickAdapter<RecomTopResult.SubjectListBean, BaseViewHolder> {

    public Context context;

    public RecomTopicAdapter(Context context, List<RecomTopResult.SubjectListBean> data) {
        // Every item inflates this single layout; convert only fills it in.
        super(R.layout.item_recommend_topic, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, RecomTopResult.SubjectListBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // An empty image address shows the default drawable, so a recycled view in that branch
        // does not keep a previous topic's picture.
        if (!StringUtils.isEmpty(item.getImages())) {
            Glide.with(context).load(item.getImages()).into(ivImg);
        }else {
            ivImg.setImageResource(R.drawable.classify_list_default);
        }
        helper.setText(R.id.tv_name, item.getTitle());
        // The position is looked up by item before posting, so the task reports where the item sat
        // at bind time.
        int position = getItemPosition(item);
        // Posting defers the exposure report until the view is attached and the current bind has
        // returned; the posted method records exposure, not a click.
        ivImg.post(()->onImageClick(ivImg, item, position));
    }

    private void onImageClick(ImageView view, RecomTopResult.SubjectListBean item, int position) {
        TrackData trackData = buildTrackData(view, item, position);
        String gameOs = null;
        String packageId = null;
        // Only link type 2 supplies a package id (taken from the jump URL) and a game OS; other
        // types report both as null.
        if (item.getLinkType() == 2) {
            packageId = item.getJumpurl();
            gameOs = item.getGameOs();
        }
        // No exposure is sent outside the recommend page, where buildTrackData returns null.
        if(trackData != null){
            TrackHelper.trackExposure(view,trackData,null,packageId,null,gameOs);
        }
    }

    /**
     * Hands the list to BaseQuickAdapter.setList, which replaces the data and refreshes the list.
     */
    public void replaceData(List<RecomTopResult.SubjectListBean> topicList) {
        setList(topicList);

    }


    /**
     * Example: with a 1080px screen, 4 items, 66dp at 198px and 28dp at 84px, the images take
     * 876px and leave 204px, so spaceUnit is 34. The first item gets 34 on the left, the others
     * get (int)(34*4/3f)=45 on the left, and the last also gets 34 on the right, about 203px in
     * all. Each call adds another decoration. Nothing is added when the items already fill or
     * overflow the screen.
     */
    public void addItemSpacing(RecyclerView recyclerView, int itemCount) {
        int itemWidth = DimensionUtils.intDpToPxWithContext(66, context);  // 图片宽度
        int screenWidth = DimensionUtils.getScreenWidth(context); // 屏幕宽度
        int totalImageWidth = itemWidth * itemCount + DimensionUtils.intDpToPxWithContext(28, context); // 图片总宽度
        int spacExceptFirstAndLast = 4 ; // 除首尾外的间距倍数
        int remainingSpace = screenWidth - totalImageWidth; // 剩余可用空间
        // Divides by 6 whatever itemCount is, and integer division drops the remainder.
        int spaceUnit = remainingSpace / (spacExceptFirstAndLast + 2); // 计算每个空格的间距

        if (spaceUnit >0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    if (adapter != null) {
                        int position = parent.getChildAdapterPosition(view);

                        // Compares against the adapter's live count, so the last item's right
                        // margin follows data changes while spaceUnit stays fixed from the call.
                        if (position == 0) {
                            // 第一个元素，仅左侧留一个单位间距
                            outRect.set(spaceUnit, 0, 0, 0);
                        } else if (position == adapter.getItemCount() - 1) {
                            // 最后一个元素，左侧4/3单位间距，右侧一个单位间距
                            outRect.set((int)(spaceUnit*4/3f), 0, spaceUnit, 0);
                        } else {
                            // 中间元素，仅左侧留4/3单位间距
                            outRect.set((int)(spaceUnit*4/3f), 0, 0, 0);
                        }
                    }
                }
            });
        }

    }


    /**
     * Only the recommend page produces data, carrying the topic title, index and the enclosing
     * tab's title and id; other root classes give null.
     */
    public final TrackData buildTrackData(View view, RecomTopResult.SubjectListBean topBean, int positionInList) {
        String root1 = (String)TrackHelper.findTrackValue(view, "load_source_1_name");
        String root = (String) TrackHelper.findTrackValue(view, "load_source_1_id");
        Class rootFragment = TrackSourceHelper.getRootViewClass(view);

        if (rootFragment == RecommendFragment.class) {
            return TrackData.recommend().topic()
                    .withName(topBean.getTitle())
                    .withIndex(positionInList)
                    .withTabTitle(root1)
                    .withTabId(root);
        }
        return null;
    }
}
