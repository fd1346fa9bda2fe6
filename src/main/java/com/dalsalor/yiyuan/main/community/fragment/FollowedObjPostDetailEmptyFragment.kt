/*
 * Shows an empty-feed hint for one followed-object type and, below it, recommended communities and
 * users loaded through FollowedObjPostDetailEmptyVm. The type comes from the arguments written by
 * newInstance and sets the hint text, the page code sent to the view model, and the title passed
 * to every GGSMD call. onCreateView must run first, because it sets the lateinit binding and view
 * model. Each recommendList emission rebuilds the list adapter, and follow clicks go to the view
 * model, whose follow-status LiveData then refreshes one row.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.RecommendCommunityBean
import com.dalsalor.yiyuan.bean.RecommendListBean
import com.dalsalor.yiyuan.bean.RecommendUserBean
import com.dalsalor.yiyuan.databinding.FragmentFollowedObjPostDetailEmptyBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.RecommendCommunityAdapter
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.RecommendUserAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjPostDetailEmptyVm
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.growingio.android.sdk.instrumentation.Instrumented
import com.norteria.kapaiougdt00.R

@Instrumented
class FollowedObjPostDetailEmptyFragment : Fragment() {

    /**
     * Read once, on first access; with no arguments it falls back to COMMUNITY.
     */
    private val type by lazy {
        arguments?.getParcelable<FollowedObjType>(KEY_TYPE) ?: FollowedObjType.COMMUNITY
    }

    private lateinit var binding: FragmentFollowedObjPostDetailEmptyBinding
    private lateinit var viewModel: FollowedObjPostDetailEmptyVm

    /**
     * The when has no else branch, so adding a FollowedObjType value will not compile until it
     * gets a label here.
     */
    val typeTitle: String
        get() = when (type) {
            FollowedObjType.ALL -> "全部"
            FollowedObjType.MEMBERS -> "关注的人"
            FollowedObjType.COMMUNITY -> "关注的论坛"
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFollowedObjPostDetailEmptyBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(FollowedObjPostDetailEmptyVm::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val emptyText = when (type) {
            FollowedObjType.ALL -> getString(R.string.recommend_empty_all)
            FollowedObjType.MEMBERS -> getString(R.string.recommend_empty_followed_member)
            FollowedObjType.COMMUNITY -> getString(R.string.recommend_empty_forum)
        }
        binding.hintText.text = emptyText

        // Page code passed to the view model when loading recommendations
        val sourcePage = when (type) {
            FollowedObjType.ALL -> 0
            FollowedObjType.MEMBERS -> 1
            FollowedObjType.COMMUNITY -> 2
        }
        // The load starts before the observer is attached, but LiveData still delivers its latest
        // value once the observer is active, so an early result is not lost.
        viewModel.getRecommendList(sourcePage)

        viewModel.recommendList.observe(viewLifecycleOwner) {
            // Only two empty lists hide the header; for example, 0 communities and 3 users keeps
            // it visible.
            binding.vgRecommendTitleBar.isVisible = !(it.communityList.isEmpty() && it.userList.isEmpty())
            // Impressions are logged on every emission, including reloads from the switch button,
            // with 1 for community rows and 2 for user rows.
            logRecommendItems(it)
            val communityAdapter = RecommendCommunityAdapter(it.communityList, object : RecommendCommunityAdapter.CommunityActionListener {
                override fun onCommunityClick(item: RecommendCommunityBean) {
                    GGSMD.trackFollowSortRecommendClick(typeTitle, 1, item.communityId?.toString())
                    // The click is tracked before this check, so an item without circleTid is
                    // still counted but opens nothing.
                    val circleTid = item.circleTid ?: return
                    NimEnterHelper.openGamersCircle(
                        requireActivity(),
                        JumpEnterBean.createForTid(circleTid, 1, 2, NimEnterSourceType.HOME_COMMUNITY_CIRCLE_FOLLOW),
                    )
                }

                override fun onFollowClick(item: RecommendCommunityBean) {
                    // isFocused is read before the view model call, so the event records the state
                    // the user saw: cancel if already followed, follow otherwise.
                    if (item.isFocused) {
                        GGSMD.trackFollowSortRecCancelFollowClick(typeTitle, 1, item.communityId?.toString())
                    } else {
                        GGSMD.trackFollowRecommendFollowClick(typeTitle, 1, item.communityId?.toString())
                    }
                    viewModel.followCommunity(item)
                }
            })
            val userAdapter = RecommendUserAdapter(it.userList, object : RecommendUserAdapter.UserActionListener {
                override fun onUserClick(item: RecommendUserBean) {
                    GGSMD.trackFollowSortRecommendClick(typeTitle, 2, item.username)
                    val openId = item.openid ?: return
                    PersonalCenterActivity.start(requireActivity(), openId)
                }

                override fun onFollowClick(item: RecommendUserBean) {
                    if (item.isFocused) {
                        GGSMD.trackFollowSortRecCancelFollowClick(typeTitle, 2, item.username)
                    } else {
                        GGSMD.trackFollowRecommendFollowClick(typeTitle, 2, item.username)
                    }
                    viewModel.followUser(item)
                }
            })
            // Community rows come first, then user rows; each emission replaces the whole adapter.
            val concatAdapter = ConcatAdapter(communityAdapter, userAdapter)
            binding.recommendRecyclerView.adapter = concatAdapter

            // The listener is set again on each emission and reloads with the same sourcePage; the
            // result comes back through this observer.
            binding.switchContainer.setOnClickListener {
                GGSMD.reportFollowRefreshClick(typeTitle)
                viewModel.getRecommendList(sourcePage)
            }
        }

        viewModel.communityFollowStatus.observe(viewLifecycleOwner) {
            // Does nothing before the first list is bound. The emitted value is a position inside
            // the community adapter, which ConcatAdapter maps into the combined list.
            val adapter = binding.recommendRecyclerView.adapter as? ConcatAdapter ?: return@observe
            val communityAdapter = adapter.adapters.firstOrNull { a -> a is RecommendCommunityAdapter }
                ?: return@observe
            communityAdapter.notifyItemChanged(it)
        }

        // User positions start at 0 inside RecommendUserAdapter, even though on screen its rows
        // follow the community rows.
        viewModel.userFollowStatus.observe(viewLifecycleOwner) {
            val adapter = binding.recommendRecyclerView.adapter as? ConcatAdapter ?: return@observe
            val communityAdapter = adapter.adapters.firstOrNull { a -> a is RecommendUserAdapter }
                ?: return@observe
            communityAdapter.notifyItemChanged(it)
        }

    }

    private fun logRecommendItems(bean: RecommendListBean) {
        bean.communityList.forEach {
            GGSMD.trackFollowRecommendView(typeTitle, 1, it.communityId?.toString())
        }
        bean.userList.forEach {
            GGSMD.trackFollowRecommendView(typeTitle, 2, it.username)
        }
    }

    override fun onResume() {
        super.onResume()
        // value is null until the first load finishes, so nothing is logged then; after that, each
        // resume logs the current items again.
        viewModel.recommendList.value?.let {
            logRecommendItems(it)
        }
    }

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        /**
         * The type is stored under KEY_TYPE, where the lazy type property reads it, including when
         * the fragment is rebuilt from its saved arguments.
         */
        fun newInstance(type: FollowedObjType): Fragment {
            val bundle = Bundle()
            bundle.putParcelable(KEY_TYPE, type)
            val fragment = FollowedObjPostDetailEmptyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
