/*
 * Shows a paged list of articles published by the user whose id arrives as the "open_id" argument.
 * Each loaded page is appended to the results list, which the adapter shares, so the observer only
 * needs to notify it of the new items. The latest totalPages and viewModel.pageNo decide both the
 * footer state and whether a scroll load asks for another page. lazyLoad runs initView before
 * initData so the adapter exists when the first page arrives; every adapter call is null-safe and
 * would be skipped otherwise. Tapping an article that has a circleTid opens that circle and
 * records an analytics event.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.FragmentCommunityCommentBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalPublishArticleAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalPublishArticleVM

class CommunityPostFragment : BTBaseFragment() {

    companion object {
        /**
         * The id is stored under "open_id", the key onCreate reads it back from.
         */
        fun newInstance(openId: String) = CommunityPostFragment().apply {
            arguments = Bundle().also { it.putString("open_id", openId) }
        }
    }

    /**
     * Inflated once on first use, so onCreateView hands out the same root view each time.
     */
    private val mBinding by lazy { FragmentCommunityCommentBinding.inflate(layoutInflater) }
    private val viewModel: PersonalPublishArticleVM by viewModels()

    private var adapter: PersonalPublishArticleAdapter? = null
    private var openId: String = ""
    /**
     * The adapter is built on this same list, so items added here appear after a notify call. It
     * is never cleared here, so pages accumulate.
     */
    private val results = ArrayList<PersonalPublishArticleResult>()
    /**
     * Stays 0 until the first response, so a load attempt before then is refused, because 0 + 1 >
     * 0.
     */
    private var totalPages = 0

    // Empty unless hosted by the personal center
    private val selfId: String
        get() {
            val context = mBinding.root.context as? PersonalCenterActivity
            return context?.selfString() ?: ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing argument leaves openId as an empty string.
            openId = getString("open_id", "")
        }
    }


    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }


    /**
     * The message is ignored. A failure only stops the loading indicator and recomputes the
     * footer, and items already shown stay.
     */
    override fun showErrorMsg(msg: String?) {
        mBinding.rvPublishCommunity.resetLoading()
        updateFooterState()
    }


    fun initData() {
        viewModel.data.observe(
            viewLifecycleOwner,
            Observer { list: PageData<PersonalPublishArticleResult> ->
                totalPages = list.totalPages
                // An empty page changes neither the list nor the adapter, but the footer and
                // loading state are still refreshed below.
                if (list.getResult().isNotEmpty()) {
                    val origin = results.size
                    val count = list.getResult().size
                    results.addAll(list.getResult())
                    val page  = viewModel.pageNo
                    // The last divider shows once the current page reaches the total. For example,
                    // pageNo 3 of 3 gives true.
                    adapter?.setShowLastDivider(list.totalPages <= page)
                    // The first batch triggers a full refresh. Later batches insert at the old
                    // size: with 20 items held and 10 loaded, the insert is at 20 with a count of
                    // 10.
                    if (origin == 0) {
                        adapter?.notifyDataSetChanged()
                    } else {
                        adapter?.notifyItemRangeInserted(origin, count)
                    }
                }
                updateFooterState()
                mBinding.rvPublishCommunity.resetLoading()
            })

        requestPage(1)
    }

    fun updateFooterState() {
        // With nothing loaded, the footer is hidden rather than showing an end marker under an
        // empty list.
        if (results.isEmpty()) {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.hidden())
            return
        }
        // While more pages remain the footer stays hidden until the next load starts.
        if (viewModel.pageNo < totalPages) {
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.hidden())
            return
        }
        // Reached once pageNo is at or past totalPages.
        adapter?.setFooterState(PersonalCollectAdapter.LoadState2.theEnd())
    }

    fun requestPage(page: Int) {
        viewModel.loadArticles(openId, page, ::showErrorMsg)
    }

    fun initView() {
        adapter = PersonalPublishArticleAdapter(results)

        mBinding.rvPublishCommunity.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rvPublishCommunity.adapter = adapter
        mBinding.rvPublishCommunity.setMode(1)

        mBinding.rvPublishCommunity.setOnLoadListener {
            val page   = viewModel.pageNo
            // The next page is requested only if it exists. With pageNo 2 and totalPages 2, target
            // 3 is rejected, the footer shows the end and no request is sent.
            val target = (page + 1).takeIf { it <= totalPages } ?: run {
                adapter?.setFooterState(PersonalCollectAdapter.LoadState2.theEnd())
                return@setOnLoadListener
            }
            adapter?.setFooterState(PersonalCollectAdapter.LoadState2.loading())
            requestPage(target)
        }

        adapter?.setOnItemClick { item ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                NimEnterHelper.openGamersCircle(
                    requireContext(),
                    JumpEnterBean.createForTid(
                        item.circleTid.takeIf { it.isNotEmpty() } ?: return@launchWhenResumed,
                        1,
                        2,
                        NimEnterSourceType.PERSONAL_ARTICLE
                    )
                )
                // Runs only after the open call. selfId is empty when the fragment is not hosted
                // by PersonalCenterActivity.
                AnalyticsEvents.trackCommunityEnterClick(
                    item.communityId,
                    item.communityName,
                    item.commentId,
                    item.circleId,
                    item.circleName,
                    selfId
                )
            }
        }
    }
}
