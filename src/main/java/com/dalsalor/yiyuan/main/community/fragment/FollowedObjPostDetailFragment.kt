/*
 * Shows a paged, pull-to-refresh list of posts for the followed-object type taken from the
 * fragment arguments, and swaps in an empty-state child fragment when a load ends with no posts.
 * onCreateView inflates the binding and gets the view model. onViewCreated then builds the
 * adapter, wires both refresh layouts to it, registers for login events, and observes the view
 * model's page data and like results. A like tap goes through the view model, and its result is
 * written back onto the matching loaded item. Scroll offset is reported to
 * HomeCommunityToTopHelper, which can in turn make this list scroll to the top.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.FragmentFollowedObjPostDetailBinding
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.FollowedObjPostAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjPostDetailVm
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.helper.HomeCommunityToTopHelper
import com.dalsalor.yiyuan.utils.extension.StringExt
import event.LoginEvent
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.mobile.auth.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Instrumented
class FollowedObjPostDetailFragment : Fragment() {

    /**
     * Lazy so the Bundle is read on first use, after newInstance has set it; with no arguments or
     * no stored value the type is COMMUNITY.
     */
    private val typeLazy = lazy {
        arguments?.getParcelable<FollowedObjType>(KEY_TYPE) ?: FollowedObjType.COMMUNITY
    }
    private val type: FollowedObjType by typeLazy

    /**
     * Both lateinit fields are set in onCreateView, so onEvent and every listener below depend on
     * that having run.
     */
    private lateinit var binding: FragmentFollowedObjPostDetailBinding
    private lateinit var viewModel: FollowedObjPostDetailVm

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowedObjPostDetailBinding.inflate(inflater)
        viewModel = ViewModelProvider(this).get(FollowedObjPostDetailVm::class.java)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so login events stop reaching a binding
        // whose view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(loginEvent: LoginEvent) {
        // The as? cast gives null when no FollowedObjPostAdapter is attached, and the refresh is
        // then skipped.
        val adapter = (binding.rv.adapter as? FollowedObjPostAdapter)
        adapter?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        binding.vgObjContainer.visibility = View.GONE

        binding.srlContent.setColorSchemeResources(R.color.colorPrimary)
        binding.srlEmpty.setColorSchemeResources(R.color.colorPrimary)
        // The first callback handles like taps, sending the request and then the click count; the
        // second opens the post detail.
        val adapter = FollowedObjPostAdapter({ item ->
            viewModel.commentPraise(item.articleId)
            CommunityGioHelper.run {
                communityClickNum(mapSourceType(0), item.articleId.toString())
            }
        }, {
            openCommunityDetail(it.articleId)
        })
        adapter.addLoadStateListener { state ->
            if (state.source.refresh is LoadState.NotLoading){
                binding.srlContent.isRefreshing = false
                binding.srlEmpty.isRefreshing = false
            }
            // The empty view needs all three conditions; for example, a refresh that returns zero
            // posts and has no further page gives itemCount 0 and shows it.
            if ((state.source.refresh is LoadState.NotLoading
                            && state.append.endOfPaginationReached
                            && adapter.itemCount == 0)
            ) {
                binding.srlContent.visibility = View.GONE
                binding.srlEmpty.visibility = View.VISIBLE
                // commitAllowingStateLoss lets this run even if the listener fires after the
                // fragment state was saved; replace keeps a single empty fragment in the
                // container.
                childFragmentManager.beginTransaction()
                        .replace(binding.vgEmptyContainer.id, FollowedObjPostDetailEmptyFragment.newInstance(type))
                        .commitAllowingStateLoss()
            } else {
                binding.srlContent.visibility = View.VISIBLE
                binding.srlEmpty.visibility = View.GONE
            }
        }
        binding.rv.adapter = adapter

        // Both layouts refresh the same adapter, so pulling on the empty view can bring the list
        // back.
        binding.srlContent.setOnRefreshListener {
            adapter.refresh()
        }
        binding.srlEmpty.setOnRefreshListener {
            adapter.refresh()
        }

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset is recorded under key 1, the same value the observer below reacts to.
                HomeCommunityToTopHelper.recordPosition(1, recyclerView.computeVerticalScrollOffset().toLong())
            }
        })

        // Only a posted value of 1 scrolls this list; null and other values are ignored.
        HomeCommunityToTopHelper.positionLive.observe(viewLifecycleOwner){
            if (it != null) {
                if (it == 1) {
                    HomeCommunityToTopHelper.scrollToTop(binding.rv)
                }
            }
        }

        applyType()

        viewModel.getPagingData().observe(viewLifecycleOwner) { pagingData ->
            adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        viewModel.getLinkBean().observe(viewLifecycleOwner) { queryResult ->
            val link = queryResult.data
            if (queryResult.isSuccess && link != null) {
                // snapshot covers loaded items only, and null placeholders are dropped before
                // searching.
                val items = adapter.snapshot().filterNotNull()
                val item =
                        items.find { it.articleId == link.articleId }
                if (item != null) {
                    // Copies the like state and count text onto the loaded item and rebinds just
                    // that row; a post no longer loaded is left alone.
                    item.praiseSelf = link.type
                    item.likeCountStr = link.likeShowStr
                    adapter.notifyItemChanged(items.indexOf(item))
                }
            } else {
                // A failed result, or a success with null data, shows the result's message as a
                // toast.
                StringExt.showToast(queryResult.message)
            }
        }
    }

    private fun applyType() {
        viewModel.getFollowedCommunityPageData(
                when (type) {
                    // ALL and MEMBERS both request with 1, and COMMUNITY with 2.
                    FollowedObjType.ALL -> 1
                    FollowedObjType.MEMBERS -> 1
                    FollowedObjType.COMMUNITY -> 2
                }
        )
    }

    private fun openCommunityDetail(articleId: Int) {
        val currentActivity = requireActivity()
        // MainActivity gets defaults plus a name, GamersCircleActivity gets defaults only, and any
        // other host passes null.
        val parentTrackData = when(currentActivity) {
            is MainActivity -> {
                TrackData.create().withDefaults().withName("社区首页")
            }
            is GamersCircleActivity -> {
                TrackData.create().withDefaults()
            }
            else -> null
        }
        CommunityGioHelper.run {
            // The source type is computed once and used for both the start call and the click
            // count.
            val sourceType = mapSourceType(0)
            CommunityDetailActivity.start(
                requireActivity(),
                articleId.toString(),
                parentTrackData,
                clickSource = sourceType
            )
            communityClickNum(sourceType, articleId.toString())
        }
    }

    companion object{
        private const val KEY_TYPE = "KEY_TYPE"
        /**
         * Stores the type under KEY_TYPE; a fragment built without this has no arguments, so its
         * type falls back to COMMUNITY.
         */
        fun newInstance(type: FollowedObjType) : Fragment {
            return FollowedObjPostDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_TYPE, type)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

    override fun onResume() {
        // VdsAgent is called before super here, while the other lifecycle overrides call it after
        // super.
        VdsAgent.onFragmentResume(this)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }
}
