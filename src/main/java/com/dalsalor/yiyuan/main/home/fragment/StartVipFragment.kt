/*
 * Shows a membership card whose look follows the user data from UserManager and whose red-point
 * badge follows live data in InitMainViewModel. onCreateView inflates the binding and wires a
 * click that requires login, clears the badge if it is showing, then opens a web page. It also
 * observes user data and rebuilds the badge observer when the view is recreated. lazyLoad and the
 * login event both go through requestVipData, which asks for the badge only when a session exists.
 * The binding and mainViewModel fields are the state every method shares, so view updates only
 * take effect while a binding exists.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentStartVipBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class StartVipFragment : BTBaseFragment() {

    var binding: FragmentStartVipBinding? = null

    private var mainViewModel: InitMainViewModel? = null

    /**
     * Runs on the main thread for events tagged "login_result_data"; the UserData payload is
     * ignored and only triggers a new badge request.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(data: UserData) {
        requestVipData()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // After the base class work, this asks for the badge; it does nothing while logged out.
        requestVipData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false; the fragment manager adds the returned root to the
        // container, and the click listener covers the whole root.
        binding = FragmentStartVipBinding.inflate(inflater, container, false)
        binding?.root?.setOnClickListener {
            GGSMD.trackPersonalVipButtonClick()
            // When this returns false, the click ends here, so neither the badge clear nor the web
            // page happens.
            if (!AppSessionHelper.checkLoginOrJump(requireContext())) {
                return@setOnClickListener
            }
            // The badge's visibility decides whether a clear is sent, so a click with no badge
            // showing sends no clear request.
            val clearPoint = binding?.tvRedPointDes?.visibility == View.VISIBLE
            if (clearPoint) {
                // Uses the same id, 12, that requestVipData passes to getMyRedPoint.
                getMainViewModel()?.clearRedPoint(12)
            }

            WebActivity.jump(
                requireContext(),
                "https://share.vipcenter.example/vip/user/home",
                createTrackData()
            )
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed; a null value
        // gives the logged-out look in bindUserData.
        UserManager.instance.getUserDataLiveData().observe(viewLifecycleOwner) {
            bindUserData(it)
        }
        // A view model kept from an earlier view still has its badge observer tied to the old view
        // lifecycle. Clearing the field and calling getMainViewModel again attaches a fresh
        // observer to the current view, and ViewModelProvider(this) hands back the same instance.
        // On first creation the field is null, so this step is skipped.
        if (mainViewModel != null) {
            mainViewModel = null
            getMainViewModel()
        }
        return binding?.root
    }

    /**
     * Both fields get the same value, "StartVipFragment".
     */
    fun createTrackData(): TrackData{
        return TrackData.create(
            StartVipFragment::class.java.simpleName,
            StartVipFragment::class.java.simpleName
        )
    }

    fun requestVipData() {
        // Without a session nothing is requested, so the badge keeps whatever state it last had.
        if (AppSessionHelper.hasLoginSession()) {
            getMainViewModel()?.getMyRedPoint(12)
        }
    }

    fun hideRedPoint() {
        // Only the view is hidden; the view model's data is unchanged, so a later emission can
        // show the badge again.
        binding?.tvRedPointDes?.visibility = View.GONE
    }

    fun bindUserData(data: UserData?) {
        // With no user, the card gets the level 0 silver resources, a fixed title image and a
        // prompt text in place of the score.
        if (data == null) {
            binding?.apply {
                setTitleText("成长值：登录后查看")
                ivMore.setImageResource(R.drawable.more_silver)
                llRoot.setBackgroundResource(R.drawable.bg_slive)
                tvTitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6B7BA9))
                Glide.with(requireContext()).load(R.drawable.title_vip).into(binding!!.ivTitle)
            }
            return
        }
        binding?.apply {
            setTitleText("成长值：${data.score}")
            Glide.with(requireContext()).load(data.vipImage).into(binding!!.ivTitle)

            // 0 is silver, 1 is gold and 2 is diamond; any other value, for example 5 or -1, falls
            // to the black-gold resources.
            when (data.level) {
                0 -> {
                    ivMore.setImageResource(R.drawable.more_silver)
                    llRoot.setBackgroundResource(R.drawable.bg_slive)
                    tvTitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6B7BA9))
                }
                1 -> {
                    ivMore.setImageResource(R.drawable.more_gold)
                    llRoot.setBackgroundResource(R.drawable.bg_gold)
                    tvTitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_D1AB77))
                }
                2 -> {
                    ivMore.setImageResource(R.drawable.more_dimond)
                    llRoot.setBackgroundResource(R.drawable.bg_dimond)
                    tvTitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_9193BE))
                }
                else -> {
                    ivMore.setImageResource(R.drawable.more_black_gold)
                    llRoot.setBackgroundResource(R.drawable.bg_black_gold)
                    tvTitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_C6BCA7))
                }
            }
        }
    }

    /**
     * Lazily created; the observer is attached on each creation, which onCreateView repeats for a
     * recreated view, so the view model must not be created here before the view exists.
     */
    fun getMainViewModel(): InitMainViewModel? {
        if (mainViewModel == null) {
            mainViewModel = ViewModelProvider(this)[InitMainViewModel::class.java]
            // A non-null point shows its pointMsg, and null hides the badge.
            mainViewModel?.redPointData?.observe(viewLifecycleOwner) { it: RedPointBean.PointBean? ->
                if (it != null) {
                    binding?.tvRedPointDes?.visibility = View.VISIBLE
                    binding?.tvRedPointDes?.text = it.pointMsg
                } else {
                    binding?.tvRedPointDes?.visibility = View.GONE
                }
            }
        }
        return mainViewModel
    }

    companion object {
        fun newInstance(): StartVipFragment {
            return StartVipFragment()
        }
    }
}
