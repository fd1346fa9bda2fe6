/*
 * Shows a paged list of comments published by the user given as "open_id". It follows the same
 * pattern: page 1 is loaded from initData, later pages come from the list's load listener, and
 * both are appended to the comments list the adapter shares. A "sendCommentSuccess" event on the
 * "personal_comment_data_update" tag clears the list and reloads page 1. The commentSentPending
 * flag makes sure the cleared view is redrawn even when that reload returns nothing. The footer
 * state depends on viewModel.pageNo compared with the latest totalPages.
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
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.FragmentGameEvaluationBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCommentAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalPublishCommentVM
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class GameEvaluationFragment : BTBaseFragment() {

    companion object {
        fun newInstance(openId: String) = GameEvaluationFragment().apply {
            arguments = Bundle().also { it.putString("open_id", openId) }
        }
    }

    private val mBinding by lazy { FragmentGameEvaluationBinding.inflate(layoutInflater) }
    private val comments = ArrayList<PersonalPublishCommentResult>()
    private val viewModel: PersonalPublishCommentVM by viewModels()

    private var adapter: PersonalCommentAdapter? = null
    private var openId: String = ""
    private var totalPages = 0
    /**
     * Set just before the post-send reload. Only an empty response clears it, in the observer.
     */
    private var commentSentPending = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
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



    override fun showErrorMsg(msg: String?) {
        mBinding.rv.resetLoading()
        updateFooterState()
    }

    @Subscriber(tag = "personal_comment_data_update", mode = ThreadMode.MAIN)
    private fun updateComment(event: String) {
        // Any other payload on this tag is ignored.
        if (!event.equals("sendCommentSuccess")) {
            return
        }

        commentSentPending = true
        // Clearing first means page 1 replaces the old items instead of being appended after them.
        // The observer then sees an old size of 0 and does a full refresh.
        comments.clear()
        adapter?.notifyDataSetChanged()
        viewModel.loadComments(openId, 1, ::showErrorMsg)
    }


    fun initData() {
        viewModel.data.observe(viewLifecycleOwner, Observer<PageData<PersonalPublishCommentResult>>{ list ->
            totalPages = list.totalPages
            if (list.getResult().isNotEmpty()) {
                val origin = comments.size
                val count = list.getResult().size
                comments.addAll(list.getResult())
                // Becomes true once pageNo has reached totalPages. For example, page 3 of 3 gives
                // true and page 2 of 3 gives false.
                adapter?.hasMore = viewModel.pageNo >= list.totalPages
                if (origin == 0) {
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyItemRangeInserted(origin, count)
                }
            }
            // After a sent comment, an empty reload still needs this refresh, since the branch
            // above skips empty pages.
            if (list.getResult().isEmpty() && commentSentPending) {
                adapter?.notifyDataSetChanged()
                commentSentPending = false
            }
            mBinding.rv.resetLoading()
            updateFooterState()
        })
        requestPage(1)
    }

    fun updateFooterState() {
        // An empty list hides the footer, so no end marker shows under zero comments.
        if (comments.isEmpty()) {
            adapter?.setFootState(PersonalCollectAdapter.LoadState2.hidden())
            return
        }

        val state = when {
            // While more pages remain the footer stays hidden until the next load starts.
            viewModel.pageNo < totalPages -> PersonalCollectAdapter.LoadState2.hidden()
            else -> PersonalCollectAdapter.LoadState2.theEnd()
        }
        adapter?.setFootState(state)
    }

    fun initView() {
        // Uses viewLifecycleOwner, so this must run only once the view exists.
        adapter = PersonalCommentAdapter(comments, viewLifecycleOwner.lifecycleScope)
        mBinding.rv.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rv.adapter = adapter
        mBinding.rv.setOnLoadListener {
            val page   = viewModel.pageNo
            // With totalPages 4 and pageNo 4, target 5 is refused and the footer switches to the
            // end state without a request.
            val target = (page + 1).takeIf { it <= totalPages } ?: run {
                adapter?.setFootState(PersonalCollectAdapter.LoadState2.theEnd())
                return@setOnLoadListener
            }
            adapter?.setFootState(PersonalCollectAdapter.LoadState2.loading())
            requestPage(target)
        }
    }

    fun requestPage(page: Int) {
        viewModel.loadComments(openId, page, ::showErrorMsg)
    }
}
