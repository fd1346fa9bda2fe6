/*
 * Binds the topic screen header: a label bar that switches between a scrolling row and a wrapping
 * grid, the header image or video, and a pinned single-game card. The selected label index and the
 * expand flag are kept in this helper and survive each rebuild of the bar. Header images load
 * through a private Glide target that flags the topic bean when a drawable arrives.
 * Download-button touches are reported before normal click handling runs.
 */
package com.dalsalor.yiyuan.main.game.help

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ActTopicParent2Binding
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.SubjectLabelAdapter
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.bindGame
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.dueeeke.videoplayer.util.PlayerUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.norteria.kapaiougdt00.R

class GameTopicHeadHelp(private val activity: Activity, private val mBinding: ActTopicParent2Binding) {

    /**
     * Position of the selected label. It is reused on every rebuild and written by the adapter's
     * click callback.
     */
    private var selectedIndex: Int = 0

    /**
     * Read at the start of createLabelTab to pick the layout, then flipped at its end, so it names
     * the mode the next call will draw.
     */
    private var expanded: Boolean = false

    fun createLabelTab(beanX: GameTopicBean.DataBeanX,
                       list: List<GameTopicBean.DataBeanX.SubjectLabel>,
                       itemClickListener: (position:Int,
                                           label: GameTopicBean.DataBeanX.SubjectLabel) -> Unit) {
        // Resets a stale selection when the list has shrunk, e.g. index 5 with 3 labels becomes 0.
        // An empty list also lands on 0.
        if (selectedIndex > list.size - 1) {
            selectedIndex = 0
        }
        val recyclerView = mBinding.rvLabel
        val layoutManager: RecyclerView.LayoutManager = if (isExpanded()) {
            mBinding.ivLabelMore.setImageResource(R.drawable.tab_subject_label_more_up)
            mBinding.tvLabelMore.text = "收起"
            FlexboxLayoutManager(activity)
        } else {
            mBinding.ivLabelMore.setImageResource(R.drawable.tab_subject_label_more_down)
            mBinding.tvLabelMore.text = "展开"
            val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // The collapsed bar is a single horizontal row, so it scrolls to keep the selected
            // label in view.
            layoutManager.scrollToPosition(selectedIndex)
            layoutManager
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = SubjectLabelAdapter(selectedIndex, beanX, list) { position, label ->
            selectedIndex = position
            itemClickListener(position, label)
            // Picking a label in the grid redraws the bar. Because expanded was already flipped to
            // false, the redraw shows the scrolled row with the new choice.
            if (recyclerView.layoutManager is FlexboxLayoutManager) {
                createLabelTab(beanX, list, itemClickListener)
            }
        }
        // 切换标签栏的展开状态
        expanded = !expanded
    }

    fun bindHeader(dataBeanX: GameTopicBean.DataBeanX) {
        val headerCard = mBinding.includeHead
        // Type 5 topics use picExt for the header image, and all other types use pic.
        val picUrl = if(dataBeanX.type == 5) dataBeanX.picExt else dataBeanX.pic
        headerCard.headOverlay.visibility = View.GONE
        Glide.with(activity)
            .load(picUrl)
            .placeholder(R.drawable.ic_loading_placeholder)
            .error(R.drawable.ic_loading_placeholder)
            .into(HeaderImageTarget(dataBeanX, headerCard, headerCard.ivHead))
        // Video starts only for spreadType 2 and needs pic for its thumbnail. Other types show
        // just the image.
        if (dataBeanX.spreadType == 2 && dataBeanX.pic != null) {
            headerCard.videoPlayer.setThumbView(dataBeanX.pic)
            headerCard.videoPlayer.playVideo(dataBeanX.videoPath, PlayerUtils.getNetworkType(activity) != 4)
        }
    }

    fun bindSingleGameTop(
        subjectId:String,
        topicName: String,
        tabIndex:Int,
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        trackData: TrackData?) {
        val topicItem = mBinding.includeGame
        topicItem.bean = bean
        topicItem.rootLayout.setBackgroundColor(ResExpFun.getColorById(R.color.white))
        // H5 or mini games show the game view and hide the download button, and other games do the
        // reverse, so exactly one of the two is visible.
        topicItem.h5GameView.visibility = if (bean.h5Game == 1 || bean.miniGame==1) View.VISIBLE else View.GONE
        topicItem.btnDownload.visibility = if (bean.h5Game == 1 || bean.miniGame==1) View.GONE else View.VISIBLE
        topicItem.h5GameView.updateState(bean.status, bean.reserve, bean.reserveStatus, trackData, "专题页")
        val isMiniGame = if (bean.miniGame == 1) 1 else 0
        topicItem.h5GameView.bindGame(
            activity,
            H5GameInfo(bean.gameId, bean.gameName, bean.gameIcon),
            isMiniGame,
            bean.gameName,
            "专题页",
            bean.gameScreens
        )

        // Two or more tags are joined as "first | second", and a single tag is shown alone. An
        // empty list falls back to shortdesc, while a null list leaves the tag text untouched.
        bean.tagList?.let { tags->
            if (tags.size >= 2) {
                topicItem.tagView.text = String.format("%s | %s", tags[0], tags[1])
            }else if(tags.size == 1) {
                topicItem.tagView.text = tags[0]
            }else {
                topicItem.tagView.text = bean.shortdesc
            }
        }

        topicItem.btnDownload.bindGame(bean.gameId, { entity, resultCode, msg ->
        }, trackData, null, bean) {}

        // The touch listener returns false, so the button's own click handling still receives the
        // event after the report.
        topicItem.btnDownload.setOnTouchListener { view, event -> reportTouch(bean, subjectId, topicName, view, event) }
        topicItem.root.setOnClickListener {
            GameInfoActivity.jump(activity, bean.gameId, GrowingData.createSubjectData(subjectId, topicName, tabIndex), trackData)
        }
    }

    fun isExpanded() = expanded

    fun setExpanded(value: Boolean) {
        expanded = value
    }

    /**
     * 上报点击
     * @param bean 数据bean
     * @param view 触摸下载按钮的wegit
     * @param event 事件
     */
    @JvmName("reportTouch")
    private fun reportTouch(
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        subjectId: String,
        topicName: String,
        view: View,
        event: MotionEvent
    )= when (event.action) {
        // Only ACTION_DOWN reports, so a tap is counted once rather than for each move or up
        // event. subjectId must be numeric text, or toInt throws.
        MotionEvent.ACTION_DOWN -> {
            GGSMD.reportTopicGameDownloadClick(
                bean.gameId,
                bean.gameName,
                subjectId.toInt(),
                topicName
            )
            // 不影响后面View继续接收事件
            false
        }
        else -> false
    }

    /**
     * Applies the drawable itself so it can set isImgLoadingFinish. A null resource leaves both
     * the view and the flag unchanged.
     */
    private class HeaderImageTarget(private val dataBeanX: GameTopicBean.DataBeanX,
                                    private val binding: ItemGameTopicHeaderBinding,
                                    view: ImageView) : ImageViewTarget<Drawable>(view) {
        override fun setResource(resource: Drawable?) {
            if (resource != null) {
                dataBeanX.isImgLoadingFinish = true
                binding.ivHead.setImageDrawable(resource)
            }
        }
    }
}
