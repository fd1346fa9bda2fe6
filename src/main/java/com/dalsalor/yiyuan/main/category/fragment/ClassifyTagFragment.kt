/*
 * Shows game category tags as a horizontal row above a vertical ViewPager2 with one page per tag,
 * and the user cannot swipe that pager. initData observes the view model's tag list. Each
 * non-empty result is copied to the companion's shared list, sorted by labelType into tagList,
 * pushed to both adapters, and then a selection is restored. Row clicks, the all-tags dialog,
 * restoring, selectFirstTag and outside callers all go through selectTag. selectTag marks the tag,
 * moves the pager, centers the tag in the row and then tells the child pages which one is visible.
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util3.ToastUtil
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.base.BaseFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.FragmentClassifyTagBinding
import com.dalsalor.yiyuan.dialog.classify.ClassifyAllTagDialog
import com.dalsalor.yiyuan.main.category.adapter.ClassifyTagFragmentAdapter
import com.dalsalor.yiyuan.main.category.adapter.NewClassifyTagAdapter
import com.dalsalor.yiyuan.main.category.adapter.decoration.NewClassifyTagDecoration
import com.dalsalor.yiyuan.main.category.viewmodel.TagListViewModel
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 游戏分类标签 首页
 */
class ClassifyTagFragment : BaseFragment<BasePresenter<*>>() {

    private var binding: FragmentClassifyTagBinding? = null

    /**
     * Throws if read outside the view's lifetime, for example after onDestroyView has nulled
     * binding.
     */
    private val requireBinding get() = binding!!

    private val viewModel: TagListViewModel by viewModels<TagListViewModel>()

    /**
     * Holds the sorted display order, so an index in this list is both the row position and the
     * pager page.
     */
    private var tagList = mutableListOf<GameTagBean>()

    private var tagAdapter = NewClassifyTagAdapter { bean ->
        onClickTag(bean)
    }

    private val fragmentAdapter by lazy { ClassifyTagFragmentAdapter(this) }

    /**
     * -1 means nothing is pending. selectTag sets it when called with enablePending before any
     * tags have loaded, and restoreSelectedTag consumes it.
     */
    private var pendingTagId = -1
    private var sourceType = ""

    // 是否是弹窗点击标签
    private var fromDialog: Boolean = false

    /**
     * 记录顶部标签列表是否被拖动，滑动停止后上报滑动埋点。
     */
    private var scrolling = false

    fun setSourceType(sourceTypeName: String) {
        sourceType = sourceTypeName
    }

    /**
     * 选择 tagId
     */
    private fun updateSelectedTag(tagId: Int) {
        // Marks only the matching id as selected on copies, so tagList entries are not changed.
        // Example: ids 3, 7, 9 with tagId 7 gives false, true, false. checkedTagId is later used
        // to mark the selection when the dialog opens.
        tagAdapter.submitTags(tagList.map { it.copy(isSelected = it.tagId == tagId) })
        checkedTagId = tagId
    }

    private fun onClickTag(bean: GameTagBean) {
        // selectTag returns -1 for an id that is not in tagList, so unknown tags report nothing.
        val index = selectTag(bean.tagId)
        if (index == -1) return
        AnalyticsEvents.trackClassifyLabelPageView(bean.tagName, bean.tagId, sourceType)
        // The dialog callback sets fromDialog before calling here, which skips the top-row click
        // event. The flag is then cleared so the next row click reports again.
        if (!fromDialog) {
            AnalyticsEvents.findgameClassifyLabelClick("顶部标签")
        }
        fromDialog = false
    }

    /**
     * 滑行至中间
     */
    private fun scrollToCenter(position: Int) {
        val layoutManager = requireBinding.rvClassifyTag.layoutManager as? LinearLayoutManager
            ?: return
        val adapter = requireBinding.rvClassifyTag.adapter ?: return
        // Positions past the adapter's item count are ignored rather than scrolled to.
        if (position >= adapter.itemCount) {
            return
        }
        var target: View? = null
        // Only attached children are searched, so a tag that is off screen is not found here.
        for (i in 0 until requireBinding.rvClassifyTag.childCount) {
            val child = requireBinding.rvClassifyTag.getChildAt(i)
            if (child != null && requireBinding.rvClassifyTag.getChildAdapterPosition(child) == position) {
                target = child
                break
            }
        }
        if (target != null) {
            // 目标 view 已在 RV 渲染树，直接平滑滚到居中
            requireBinding.rvClassifyTag.smoothScrollToView(target)
        } else {
            // 目标 view 还未创建，先瞬间定位
            requireBinding.rvClassifyTag.scrollToPosition(position)
            // 监听 onChildAttach，View attach 后延迟 200ms 执行 smoothScroll
            requireBinding.rvClassifyTag.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                // Reacts only to the target position's view and removes itself on that first
                // match. After 200 ms it waits for any ongoing scroll to stop, then centers the
                // view using its position at that moment.
                override fun onChildViewAttachedToWindow(view: View) {
                    if (requireBinding.rvClassifyTag.getChildAdapterPosition(view) == position) {
                        requireBinding.rvClassifyTag.removeOnChildAttachStateChangeListener(this)
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(200)
                            if (requireBinding.rvClassifyTag.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                                with(BaseExpandFun) { requireBinding.rvClassifyTag.waitViewScrollStop() }
                            }
                            requireBinding.rvClassifyTag.smoothScrollToView(view)
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }
    }

    override fun initData() {
        // The observer is bound to the view lifecycle. A null or empty result only hides the
        // loading view and keeps the current tags.
        viewModel.data.observe(viewLifecycleOwner) { data ->
            requireBinding.viewLoading.visibility = View.GONE
            val list = data?.dataList
            if (list.isNullOrEmpty()) {
                return@observe
            }
            // 保存标签数据
            setSharedTags(list)
            // 重置下方viewPager及设置标签
            setTagList(list)
            // 还原已选标签
            restoreSelectedTag()
        }
        viewModel.loadTags(this)
    }

    override fun initViewProperty() {
        // 初始化ViewPager
        requireBinding.viewPager.adapter = fragmentAdapter
        // Swiping is disabled, so pages change only through selectTag.
        requireBinding.viewPager.isUserInputEnabled = false
        requireBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // 初始化顶部标签RecyclerView
        requireBinding.rvClassifyTag.adapter = tagAdapter
        requireBinding.rvClassifyTag.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The decoration gets three pixel sizes: 14 dp, 8 dp and 45 dp.
        val middleInterval = DimensionUtils.dpToPx(requireContext(), 8)
        val endInterval = DimensionUtils.dpToPx(requireContext(), 45)
        val defaultInterval = DimensionExt.dpToPx(14)
        requireBinding.rvClassifyTag.addItemDecoration(
            NewClassifyTagDecoration(
                defaultInterval,
                middleInterval,
                endInterval
            )
        )
        // 初始化所有标签弹窗
        val allTagDialog = ClassifyAllTagDialog(requireContext())
        // One dialog per view. A click while it is showing skips showTags but still reports the
        // open click.
        requireBinding.flShowMoreType.setOnClickListener {
            if (!allTagDialog.isShowing) {
                // 展示弹窗标签
                allTagDialog.showTags(tagList.map { it.copy(isSelected = it.tagId == checkedTagId) }) { bean ->
                    fromDialog = true
                    onClickTag(bean)
                    allTagDialog.dismiss()
                    AnalyticsEvents.findgameClassifyLabelClick("分类标签弹窗")
                }
            }
            AnalyticsEvents.reportFindGameLabelOpenClick()
        }
        requireBinding.rvClassifyTag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag sets the flag, and the next idle state reports one slide event.
                // smoothScrollBy from the code never drags, so it goes from settling to idle with
                // the flag still false and reports nothing.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> scrolling = true
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolling) {
                    AnalyticsEvents.reportFindGameLabelSlideClick()
                    scrolling = false
                }
            }
        })
    }

    private fun setTagList(list: List<GameTagBean>) {
        // The sort is stable, so tags with equal labelType keep the order they loaded in.
        val sortedList = list.sortedWith { t0, t1 ->
            compareValues(t0.labelType, t1.labelType)
        }
        tagList.clear()
        tagList.addAll(sortedList)
        tagAdapter.submitTags(tagList)
        fragmentAdapter.updateTags(tagList)
    }

    companion object {

        /**
         * 已加载的标签数据
         */
        private val sharedTagList: MutableList<GameTagBean> = mutableListOf()

        /**
         * Returns the same list object, so callers see later loads without fetching again.
         */
        val sharedTags: List<GameTagBean>
            get() = sharedTagList

        private fun setSharedTags(tags: List<GameTagBean>) {
            sharedTagList.clear()
            sharedTagList.addAll(tags)
        }

        fun newInstance(): ClassifyTagFragment {
            return ClassifyTagFragment()
        }
    }

    // 当前选中的标签 ID
    private var checkedTagId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClassifyTagBinding.inflate(inflater, container, false)
        // The fragment instance can outlive its view, so the per-view flags are reset for each new
        // view.
        fromDialog = false
        scrolling = false
        return bindView(requireBinding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The pager's current page maps to the tagList index. The range check covers the case
        // where no tags have loaded yet.
        val position = requireBinding.viewPager.currentItem
        if (position in tagList.indices) {
            val bean = tagList[position]
            AnalyticsEvents.trackClassifyLabelPageView(bean.tagName, bean.tagId, sourceType)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "slect_class")
    fun onSelectedClassifyTab(s: String) {
        // Reads isSelected from tagList entries as loaded, since updateSelectedTag only marks the
        // adapter's copies.
        val currentSelectedIndex = tagList.indexOfFirst { it.isSelected }
        if (currentSelectedIndex == -1) return
        val tag = tagList[currentSelectedIndex]
        // A tag with labelType -1 reposts an event under "class_select_page_view" instead of
        // tracking a page view.
        if (tag.labelType == -1) {
            EventBus.getDefault()
                .post("", "class_select_page_view")
        } else {
            AnalyticsEvents.trackClassifyLabelPageView(tag.tagName, tag.tagId, sourceType)
        }
    }

    // 将 view 平滑滚动到屏幕水平居中
    private fun RecyclerView.smoothScrollToView(view: View) {
        val screenWidth = DimensionUtils.getScreenWidth(requireActivity())
        // Computes the left edge that would center the view on the screen. Example: screen 1080,
        // width 200, left 700 gives 700 - 440 = 260, so the row scrolls 260 px.
        val dx = view.left - (screenWidth - view.width) / 2
        smoothScrollBy(dx, 0)
    }

    // 通知子 Fragment 当前是否可见
    private fun notifyChildFragments(index: Int) {
        if (isAdded) {
            // Every child ClassSubListFragment is told whether it is the page at index, and all
            // others are told false.
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment is ClassSubListFragment) {
                    // Matches the "f" + item id tag that FragmentStateAdapter gives its pages.
                    fragment.setVisibleToUser(fragment.tag == "f${fragmentAdapter.getItemId(index)}")
                }
            }
        }
    }

    // 还原已选择标签
    private fun restoreSelectedTag() {
        if (tagList.isEmpty()) return
        // A pending id is used only if it is present. Otherwise the first tag is selected and
        // pendingTagId keeps its value.
        if (pendingTagId != -1 && tagList.any { it.tagId == pendingTagId }) {
            selectTag(pendingTagId)
            pendingTagId = -1  // 重置 pendingTagId
        } else if (tagList.isNotEmpty()) {
            // 默认选择第一个 Tag
            selectTag(tagList.first().tagId)
        }
    }

    // 选择第一个标签
    fun selectFirstTag() {
        if (tagList.isEmpty()) return
        selectTag(tagList.first().tagId)
    }

    /**
     * Returns the tagList index or -1. The id is stored as pending only when no tags have loaded
     * and enablePending is true. A loaded list without the id returns -1 and stores nothing.
     */
    fun selectTag(tagId: Int, enablePending: Boolean = false): Int {
        if (tagList.isEmpty() && enablePending) {
            pendingTagId = tagId
            return -1
        }
        val index = tagList.indexOfFirst { it.tagId == tagId }
        if (index == -1) {
            return -1
        }
        updateSelectedTag(tagId)
        // false jumps without animating through the pages in between.
        requireBinding.viewPager.setCurrentItem(index, false)
        scrollToCenter(index)
        // Posted so the child notification runs on a later main-thread pass, after setCurrentItem
        // has been applied.
        requireBinding.viewPager.post {
            notifyChildFragments(index)
        }
        return index
    }

    override fun showErrorMsg(msg: String?) {
        requireBinding.viewLoading.visibility = View.GONE
        // String concatenation shows a null msg as the text "null".
        ToastUtil.show(context, "" + msg)
    }
}
