/*
 * Hosts the community "followed" feed: a ViewPager2 of FollowedObjPostDetailFragment pages, a tab
 * strip tied to it, a login prompt and a create-post button. The binding is inflated in
 * onCreateView, and everything else in onViewCreated depends on it. Login and logout events from
 * EventBus, plus the initial call, go through updateLoginState, which shows either the prompt or
 * the content. Tab clicks move the pager. Page changes sync the tab back and attach a
 * follow-status observer to the visible page, which sends a report.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.FragmentFollowedObjPostBinding
import com.dalsalor.yiyuan.main.chat.helper.CommunityTrackHelper
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.community.view.CommunityTabLayout
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjPostDetailVm
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjPostVm
import com.dalsalor.yiyuan.utils.AppSessionHelper
import event.LoginEvent
import event.LogoutEvent
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Instrumented
class FollowedObjPostFragment : Fragment() {

    /**
     * Set in onCreateView; updateLoginState and both listeners read it, so they must only run
     * while a view exists.
     */
    lateinit var binding: FragmentFollowedObjPostBinding
    var viewModel: FollowedObjPostVm? = null

    companion object {
        /**
         * Attaches an empty argument Bundle, so arguments is non-null for the new instance.
         */
        fun createInstance(): Fragment {
            val fragment = FollowedObjPostFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowedObjPostBinding.inflate(inflater)
        // Scoped to this fragment, so the same instance returns after a configuration change.
        viewModel = ViewModelProvider(this)[FollowedObjPostVm::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here is paired with unregister in onDestroyView, so events only reach this
        // fragment while the binding holds a live view.
        EventBus.getDefault().register(this)
        updateLoginState()
        binding.emptyLoginView.setLoginVisible(true)
        binding.emptyLoginView.setMessage("登录后，即可查看你关注的TA发布的内容")
        // The range 0..1 yields two items with the labels for index 0 and 1; the index 2 branch is
        // not reached from this range.
        binding.tabLayout.setItems((0..1).map { CommunityTabLayout.Item(
            when(it) {
                0 -> "全部"
                1 -> "关注的人"
                2 -> "关注的论坛"
                else -> ""
            }
        ) })
        binding.tabLayout.onTabSelectedListener = tabSelectedListener
        binding.tabLayout.visibility = View.GONE
        // Passing this fragment as host makes the pages children of childFragmentManager, which is
        // where pageChangeCallback later looks them up.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> FollowedObjPostDetailFragment.newInstance(FollowedObjType.ALL)
                    1 -> FollowedObjPostDetailFragment.newInstance(FollowedObjType.MEMBERS)
                    2 -> FollowedObjPostDetailFragment.newInstance(FollowedObjType.COMMUNITY)
                    else -> Fragment()
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.btnCreatePost.setOnClickListener{
            openEditPost(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Removed together with the tab listener so neither touches the binding after the view is
        // gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.tabLayout.onTabSelectedListener = null
    }

    /**
     * Exactly one of emptyLoginView and vgContent is visible; for example, with no session the
     * prompt shows and vgContent is GONE.
     */
    fun updateLoginState() {
        val isLogin = AppSessionHelper.hasLoginSession()
        binding.emptyLoginView.visibility =
            if (isLogin) View.GONE else View.VISIBLE
        binding.vgContent.visibility =
            if (isLogin) View.VISIBLE else View.GONE
    }

    /**
     * Login and logout both just recompute visibility from the current session, so the event
     * payloads are not read.
     */
    @Subscribe
    fun onEvent(loginEvent: LoginEvent) {
        updateLoginState()
    }

    @Subscribe
    fun onEvent(logoutEvent: LogoutEvent) {
        updateLoginState()
    }

    private val tabSelectedListener: (Int) -> Unit =  {
        binding.viewPager.currentItem = it
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // FragmentStateAdapter tags its pages "f" + item id
            (childFragmentManager.findFragmentByTag("f$position") as? FollowedObjPostDetailFragment)?.apply {
                // Inside apply, this is the page fragment, so the view model comes from that
                // page's scope. The observer is bound to the host's viewLifecycleOwner and ends
                // when the host view is destroyed.
                ViewModelProvider(this)[FollowedObjPostDetailVm::class.java].followStatus.observe(
                    this@FollowedObjPostFragment.viewLifecycleOwner
                ) {
                    if (it) {
                        // Maps the page position to the same label used for its tab; any other
                        // position gives null.
                        val section = when(position) {
                            0 -> "全部"
                            1 -> "关注的人"
                            2 -> "关注的论坛"
                            else -> null
                        }
                        GGSMD.reportFollowSortClick(section, if (it) 0 else 1)
                    }
            }
            }
            // Keeps the tab highlight on the page reached by swiping as well as by tapping.
            binding.tabLayout.selectTab(position)
        }
    }

    private fun openEditPost(view: View) {
        // When the check returns false, the method stops before opening the editor or sending the
        // tracking call.
        if (!AppSessionHelper.checkLoginOrJump(requireActivity())) return
        EditPostActivity.start(requireActivity(), true)
        CommunityTrackHelper.trackPageView(null, "社区广场-关注")
    }
}
