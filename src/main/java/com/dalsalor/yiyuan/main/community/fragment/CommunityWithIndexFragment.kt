/*
 * Shows a two-pane community picker: an index list on one side and a grouped community list on the
 * other, both filled from fragment results posted on the parent fragment manager. Tapping or
 * dragging over the index highlights that index and scrolls the group list to its title row, while
 * scrolling the group list highlights the index of its first visible item. Choosing a community
 * posts it back through the parent manager. The binding must be inflated in onCreateView before
 * onViewCreated wires the listeners, and index jumps need the group adapter to have arrived first.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.bean.SearchCommunityGroupTitleBean
import com.dalsalor.yiyuan.bean.SearchCommunityIndexBean
import com.dalsalor.yiyuan.databinding.FragmentCommunityWithIndexBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityGroupAdapter
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityIndexAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityWithIndexVm

class CommunityWithIndexFragment : Fragment() {

    lateinit var viewModel: CommunityWithIndexVm
    private lateinit var _binding: FragmentCommunityWithIndexBinding
    private val binding get() = _binding
    private val logTag = CommunityWithIndexFragment::class.java.simpleName

    /**
     * Collects the view holders of every adapter position that currently has one, then picks the
     * first whose top-to-bottom span contains the touch Y. The range is inclusive, so with rows
     * 120–160 and 160–200 a touch at 160 selects the upper row.
     */
    @SuppressLint("ClickableViewAccessibility") // 只做滑动，不做点击
    private val touchListener = View.OnTouchListener { _, event: MotionEvent ->
        binding.rvCommunityIndex.let { rv ->
            // 首先拿到当前所有的 VH
            val visibleVh = generateSequence(0) { it + 1 }
                .take(rv.adapter?.itemCount ?: 0)
                .mapNotNull { position -> rv.findViewHolderForAdapterPosition(position) }
                .toList()

            val lm = rv.layoutManager as LinearLayoutManager

            // 找到触摸点 Y 坐标所在的 VH
            val first = visibleVh.firstOrNull {
                IntRange(it.itemView.top, it.itemView.bottom).contains(event.y.toInt())
            } ?: return@OnTouchListener false

            // The row position comes from the layout manager, and getOrNull skips any position
            // outside the item list.
            val index = lm.getPosition(first.itemView)
            val indexAdapter = rv.adapter as CommunityIndexAdapter
            indexAdapter.items.getOrNull(index)?.content?.let {
                Log.d(logTag, "滑动选择的index: $it")
                highlightIndex(it)
                scrollGroupToIndex(it)
            }
        }
        // Returning false leaves the event to the RecyclerView's own handling, so the drag is not
        // consumed.
        return@OnTouchListener false

    }

    /**
     * 高亮传入的 Index
     */
    private fun highlightIndex(index: String) {
        // Clears the first highlighted entry and then highlights the first entry whose content
        // matches. When nothing matches, every entry ends up unhighlighted. The whole list is
        // redrawn afterwards.
        binding.rvCommunityIndex.adapter.let { it as CommunityIndexAdapter }.let { adapter ->
            val hi = adapter.items.indexOfFirst { it.highLight }.takeIf { it != -1 }
            val i = adapter.items.indexOfFirst { it.content == index }.takeIf { it != -1 }

            hi?.let {
                adapter.items[it].highLight = false
            }

            i?.let {
                adapter.items[it].highLight = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 只是做 registerResultListener 监听数据，但是初始化不在这
     */
    private fun initData() {
        // Bound to viewLifecycleOwner, so the listener is dropped with the view. Each delivery
        // replaces the index adapter, and a bundle without the list is ignored.
        parentFragmentManager.setFragmentResultListener(
            "CommunityWithIndexFragment.request_key_on_get_community_index",
            viewLifecycleOwner
        ) { _, result ->
            val data = result.getParcelableArrayList<SearchCommunityIndexBean>("bundle_key_data")
                ?: return@setFragmentResultListener
            // Stopping the group list first keeps a fling in progress from calling onScrolled and
            // re-highlighting a different index after the jump.
            binding.rvCommunityIndex.adapter = CommunityIndexAdapter(data) {
                Log.d(logTag, "点击选择的index: $it")
                GGSMD.reportPostChooseForumNavigationClick(it)
                binding.rvCommunityGroup.stopScroll()
                highlightIndex(it)
                scrollGroupToIndex(it)
            }

        }

        // The group list mixes title rows and community rows as plain Parcelables, so later code
        // tells them apart by type.
        parentFragmentManager.setFragmentResultListener(
            "CommunityWithIndexFragment.request_key_on_get_community_group",
            viewLifecycleOwner
        ) { _, result ->
            val data = result.getParcelableArrayList<Parcelable>("bundle_key_data")
                ?: return@setFragmentResultListener
            binding.rvCommunityGroup.adapter = CommunityGroupAdapter(data) {
                // A tapped community is forwarded unchanged to whoever listens on the select
                // request key.
                parentFragmentManager.setFragmentResult(
                    "CommunityWithIndexFragment.request_key_select_community",
                    bundleOf("bundle_key_data" to it)
                )
            }
        }
    }

    private fun initView() {
        binding.rvCommunityIndex.setOnTouchListener(touchListener)
        // 用来监听滑动右侧列表时同步左侧列表高亮
        binding.rvCommunityGroup.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Keeps the index highlight in step with the group list, using the index carried by
            // either kind of row at the first visible position. Any other row type leaves the
            // highlight unchanged.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = binding.rvCommunityGroup.layoutManager as LinearLayoutManager

                val adapter = binding.rvCommunityGroup.adapter as? CommunityGroupAdapter
                    ?: return

                val first = lm.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when nothing is laid out; such a position
                // finds no item and the highlight is left as it is.
                val index = when (val v = adapter.items.getOrNull(first)) {
                    is SearchCommunityGroupTitleBean -> v.index
                    is SearchCommunityBean -> v.index
                    else -> null
                } ?: return
                highlightIndex(index)
            }
        })
    }

    /**
     * Jumps only to the first title row with a matching index, and does nothing when there is no
     * match. The cast requires the group adapter to be set.
     */
    private fun scrollGroupToIndex(index: String) {
        val rv = binding.rvCommunityGroup
        val adapter = rv.adapter as CommunityGroupAdapter
        val gotoPosition =
            adapter.items.indexOfFirst { it is SearchCommunityGroupTitleBean && it.index == index }
                .takeIf { it >= 0 }

        gotoPosition?.let {
            // 滚动过去
            val lm = rv.layoutManager as LinearLayoutManager
            // Halts any ongoing fling, which would otherwise keep moving the list away from the
            // requested position.
            rv.stopScroll()

            // An offset of 0 places the title row flush with the top of the list.
            lm.scrollToPositionWithOffset(gotoPosition, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, and the binding is kept for every later view
        // access.
        _binding = FragmentCommunityWithIndexBinding.inflate(inflater)
        viewModel = ViewModelProvider(this)[CommunityWithIndexVm::class.java]
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the touch listener when the view goes away. The binding still refers to the old
        // view until onCreateView runs again.
        binding.rvCommunityIndex.setOnTouchListener(null)
    }
}
