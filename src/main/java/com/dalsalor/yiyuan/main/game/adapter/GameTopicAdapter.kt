/*
 * Shows a topic's games in one layout for the whole list. Every position reports topicInfo.type as
 * its view type: type 0 gives the multi-entry swim layout, and any other value gives the
 * single-game layout. Each row casts its entry to DataBean and binds it with the topic id,
 * listeners, tracking data, and two optional values set through updateSubInfo and updateTopicData.
 * Those setters do not notify, so their values take effect on the next bind. updateItemReserve
 * writes a reservation value into one entry and refreshes only that row.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicGameInfoBean
import com.dalsalor.yiyuan.databinding.LayoutSingleTopicGameBinding
import com.dalsalor.yiyuan.databinding.LayoutSwimMoreTopicGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicSingleGameViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicSwimMoreGameViewHolder

import x0.GameClickListener
import x0.LikeClickListener

/**
 * 专题游戏列表，适配器
 *
 */
class GameTopicAdapter(activity: Activity, data: TopicGameInfoBean, mSubjectId: String, downloadTrack: TrackData?, clickListener: GameClickListener?, refreshListener: LikeClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 专题数据
     */
    private var topicData: GameTopicBean.DataBeanX? = null
    /**
     * 专题数据
     */
    private val topicInfo: TopicGameInfoBean

    /**
     * 内容类型，多入口样式
     */
    private var swimMoreViewType = 0

    /**
     * 上下文activity
     */
    private val activity: Activity = activity

    /**
     * Null until updateSubInfo is called. It is passed to each holder unchanged.
     */
    private var subInfo: Triple<String, String, Int>? = null

    /**
     * 跟踪数据
     */
    private var trackData: TrackData?

    /**
     * 游戏点击监听器
     */
    private var clickListener: GameClickListener?
    /**
     * 专题id
     */
    private val subjectId: String

    /**
     * 刷新监听器
     */
    private var refreshListener: LikeClickListener
    //修改预约状态
    fun updateItemReserve(position: Int, reserve: Int) {
        ((topicInfo.data).get(position) as GameTopicBean.DataBeanX.ContentListBean.DataBean).reserve = reserve
        // Only this row rebinds. position must index topicInfo.data, and the entry there must be a
        // DataBean, or the cast throws ClassCastException.
        notifyItemChanged(position)
    }

    /**
     * Runs in declaration order after the property initializers above. It must assign topicInfo
     * and subjectId, which are declared without initializers.
     */
    init {
        topicInfo = data
        subjectId = mSubjectId
        trackData = downloadTrack
        this.clickListener = clickListener
        this.refreshListener = refreshListener
    }



    /**
     * One row per entry in topicInfo.data.
     */
    override fun getItemCount() = topicInfo.data.size

    override fun getItemViewType(position: Int): Int {
        // The position is ignored, so all rows share one view type and one layout.
        return topicInfo.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // swimMoreViewType is 0, so a topic type of 0 selects the swim layout.
        if (viewType == swimMoreViewType) {
            val binding = LayoutSwimMoreTopicGameBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return TopicSwimMoreGameViewHolder(activity, binding)
        }
        val binding = LayoutSingleTopicGameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TopicSingleGameViewHolder(activity, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopicSingleGameViewHolder) {
            // Every entry is expected to be a DataBean. Any other element type makes this cast
            // throw.
            val data: GameTopicBean.DataBeanX.ContentListBean.DataBean = topicInfo.data[position] as GameTopicBean.DataBeanX.ContentListBean.DataBean
            holder.bind(position, data, topicData, subjectId, clickListener, trackData, subInfo, refreshListener)
             // Applies the new bindings immediately, so the row is measured with this data.
             holder.binding.executePendingBindings()
        } else if (holder is TopicSwimMoreGameViewHolder) {
            val data: GameTopicBean.DataBeanX.ContentListBean.DataBean = topicInfo.data[position] as GameTopicBean.DataBeanX.ContentListBean.DataBean
            holder.bind(position, data, topicData, subjectId, clickListener, trackData, subInfo, refreshListener)
            holder.binding.executePendingBindings()
        }
    }

    /**
     * 设置订阅信息
     */
    fun updateSubInfo(subInfo: Triple<String, String, Int>) {
        // Rows bound earlier keep the previous value until they are rebound.
        this.subInfo = subInfo
    }

    /**
     * 设置专题数据
     */
    fun updateTopicData(dataBeanX: GameTopicBean.DataBeanX) {
        // Rows bound earlier keep the previous topic data until they are rebound.
        topicData = dataBeanX
    }
}
