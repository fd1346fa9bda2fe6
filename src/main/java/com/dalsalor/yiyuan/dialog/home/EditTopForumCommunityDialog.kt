/*
 * A bottom-anchored dialog for editing pinned forums. It copies the bean's top and recommend lists
 * into two adapters. Tapping an item moves it to the other list, and pinned items can be reordered
 * by dragging. Finish hands both current lists to commitEdit. Each tap handler reads the other
 * adapter, so onCreate must build the top list before the recommend list, and both before any
 * listener can fire.
 */
package com.dalsalor.yiyuan.dialog.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.community.ForumCommunityBean
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.DialogEditForumCommunityBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.home.adapter.EditRecommendAdapter
import com.dalsalor.yiyuan.dialog.home.adapter.EditTopCommunityAdapter
import com.dalsalor.yiyuan.main.community.adapter.impl.DragCallBack
import com.dalsalor.yiyuan.main.home.view.VerticalItemDecoration
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.setFixedSize

/**
 * 置顶论坛
 *
 */
class EditTopForumCommunityDialog(
    private val mContext: Context,
    private val forumCommunityBean: ForumCommunityBean,
    private val commitEdit: (list: List<TopCommunityBean>, recommendedList: List<TopCommunityBean>) -> Unit
) : BaseFullScreenDialog<DialogEditForumCommunityBinding>(mContext) {

    /**
     * Assigned in initTopCommunity. Its data list is mutated by both tap handlers and given to the
     * drag callback and to commitEdit.
     */
    lateinit var editTopAdapter: EditTopCommunityAdapter

    lateinit var editRecAdapter: EditRecommendAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopCommunity()
        initRecommendCommunity()
        setListener()
        //曝光量
        GGSMD.trackRawEvent("appBottomBar_community_edit_view", "APP底部栏社区-论坛页-编辑弹窗-曝光量")
    }

    override fun createBinding(): DialogEditForumCommunityBinding {
        return DialogEditForumCommunityBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun useWindowAnimation(): Boolean {
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initTopCommunity() {

        // Tap handler that moves a pinned forum to the front of the recommend list. The bounds
        // check drops positions that are no longer valid. Example: pinned [A,B,C], tap 1 gives
        // pinned [A,C], recommend [B,…] and title (2/3).
        editTopAdapter =
            EditTopCommunityAdapter(forumCommunityBean.topList.toMutableList()) { position ->
                if (position < editTopAdapter.data.size) {
                    val topCommunityBean = editTopAdapter.data[position]
                    //移除置顶论坛
                    editTopAdapter.data.removeAt(position)
                    editTopAdapter.notifyItemRemoved(position)
                    // Items after the removed one shift left, so their positions are rebound. The
                    // spacing decoration depends on whether an item is at position 0.
                    editTopAdapter.notifyItemRangeChanged(
                        position, editTopAdapter.data.size
                    )
                    //将移除的论坛添加到推荐位
                    editRecAdapter.data.add(0, topCommunityBean)
                    editRecAdapter.notifyItemInserted(0)
                    editRecAdapter.notifyItemRangeChanged(
                        0, editRecAdapter.data.size
                    )
                    (binding.rvRecommend.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)

                    updateTopCountTitle()
                    //置顶论坛-点击量
                    GGSMD.trackRawEvent("appBottomBar_community_edit_top_click", "APP底部栏社区-论坛页-编辑弹窗-置顶论坛-点击量")
                }
            }.apply {
                binding.rvTop.adapter = this
            }

        binding.rvTop.setFixedSize(true)
        //设置侧边间距
        binding.rvTop.addItemDecorationCallbacks(callInfo = { position: Int, _: Int, outRect: Rect ->

            if (position != 0) {
                // Every item except the first gets a 10dp left gap, so the row starts flush.
                outRect.set(DimensionExt.dpToPx(10), 0, 0, 0)
            }
        })

        //设置拖动排序
        val dragCallBack = DragCallBack(editTopAdapter, editTopAdapter.data, enableMoveCallBack = { _, targetViewPosition ->
            targetViewPosition >= editTopAdapter.data.size
        }) {

            //置顶论坛-排序-使用量
            GGSMD.trackRawEvent("appBottomBar_community_edit_top_press_click", "APP底部栏社区-论坛页-编辑弹窗-置顶论坛-排序-使用量")
        }

        // The drag callback reorders the same data list the adapter shows. Its move lambda returns
        // true only when the target index is at or past the list size, and its last lambda logs
        // each sort.
        ItemTouchHelper(dragCallBack).attachToRecyclerView(binding.rvTop)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecommendCommunity() {
        // Tap handler that appends a recommended forum to the end of the pinned list. The limit is
        // checked before the bounds check, so a toast shows once 3 are pinned. Example: pinned
        // [A,B], tapping D gives [A,B,D] and (3/3), and the next tap only shows the toast.
        editRecAdapter =
            EditRecommendAdapter(forumCommunityBean.recommendList.toMutableList()) { position ->
                if (editTopAdapter.data.size >= 3) {
                    StringExt.showToast("最多置顶3个论坛喔")
                    return@EditRecommendAdapter
                }

                if (position < editRecAdapter.data.size) {
                    val topCommunityBean = editRecAdapter.data[position]
                    //移除推荐项
                    editRecAdapter.data.removeAt(position)
                    editRecAdapter.notifyItemRemoved(position)
                    editRecAdapter.notifyItemRangeChanged(0, editRecAdapter.data.size)

                    //添加置顶项
                    val insertIndex = editTopAdapter.data.size
                    editTopAdapter.data.add(topCommunityBean)
                    editTopAdapter.notifyItemInserted(insertIndex)
                    editTopAdapter.notifyDataSetChanged()

                    updateTopCountTitle()

                    //推荐论坛-点击量
                    GGSMD.trackRawEvent("appBottomBar_community_edit_recommend_click", "APP底部栏社区-论坛页-编辑弹窗-推荐论坛-点击量")
                }
            }.apply {
                // Sets the initial title. This is safe before editRecAdapter is assigned because
                // updateTopCountTitle reads only editTopAdapter.
                updateTopCountTitle()
                binding.rvRecommend.adapter = this
            }

        binding.rvRecommend.addItemDecoration(VerticalItemDecoration(DimensionExt.dpToPx(11, mContext), 0, 0))

        // Five columns. This replaces any layout manager set before, and the top handler's scroll
        // relies on this type.
        val layoutManager = GridLayoutManager(mContext, 5)
        binding.rvRecommend.layoutManager = layoutManager
    }


    /**
     * The literal 3 here must match the limit in the recommend tap handler, or the title and the
     * check disagree.
     */
    private fun updateTopCountTitle() {
        val currentCount = editTopAdapter.data.size
        val maxCount = 3
        binding.tvTopTitle.text = "置顶论坛($currentCount/$maxCount)"
    }

    private fun setListener() {
        // The empty listener consumes taps on the content so they do not reach the root's dismiss
        // listener.
        binding.clContent.setOnClickListener {
            //不马上关闭
        }
        binding.root.setOnClickListener(DebounceClickListener(binding.root, 800, this))

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvFinish.setOnClickListener {
            // Pinned forums are passed in their current dragged order, and recommended forums in
            // insertion order.
            commitEdit.invoke(editTopAdapter.data, editRecAdapter.data)
            GGSMD.trackRawEvent("appBottomBar_community_edit_finish_click", "APP底部栏社区-论坛页-编辑弹窗-完成-点击量")
            dismiss()
        }
    }

    class DebounceClickListener(
        private val targetView: View, private val interval: Long, private val dialog: EditTopForumCommunityDialog
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = targetView.getLastClickTime()

            // Dismisses only if more than interval ms have passed since the time stored on the
            // view. Example: last 1000, now 1500, interval 800: 500 is not over 800, so the tap is
            // ignored. At 1900 the dialog closes. Checkable views skip the wait.
            if (currentTime - lastClickTime > interval || targetView is Checkable) {
                targetView.setLastClickTime(currentTime)
                dialog.dismiss()
            }
        }
    }

}
