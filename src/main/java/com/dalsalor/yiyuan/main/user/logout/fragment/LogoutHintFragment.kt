/*
 * Shows the account-cancellation notice step. The user must tick the agreement icon before the
 * next button moves the host LogoutMainActivity on to LogoutConfirmFragment; if the icon is not
 * ticked, a toast asks them to agree first. The binding is held only from onCreateView to
 * onDestroyView. The host activity is looked up lazily on first use, so the handlers and onResume
 * expect the fragment to be attached to a LogoutMainActivity.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentLogoutHintBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.kapaiougdt00.R

class LogoutHintFragment : BTBaseFragment() {
    companion object {
        fun create(): BTBaseFragment {
            return LogoutHintFragment()
        }
    }

    /**
     * Resolved on first access and then cached. requireActivity throws if the fragment is
     * detached, and the cast throws if the host is another activity type.
     */
    private val activityLazy = lazy {
        requireActivity() as LogoutMainActivity
    }

    private val logoutActivity: LogoutMainActivity
        get() = activityLazy.value

    private val viewModelLazy = viewModels<LogoutViewModel>()

    private var binding: FragmentLogoutHintBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLogoutHintBinding.inflate(layoutInflater)
        this.binding = binding
        binding.agreeIcon.setOnClickListener {
            // The agreement state is kept only in the icon's selected flag, and the next button
            // reads it back from the view rather than from a field.
            binding.agreeIcon.isSelected = !binding.agreeIcon.isSelected
        }
        binding.nextText.setOnClickListener {
            if(!binding.agreeIcon.isSelected){
                showToast_(getString(R.string.string_agree_deal_first))
            }else{
                // Each accepted click passes a new confirm fragment plus a tag string to the host,
                // which decides how to show it.
                logoutActivity.toNext(LogoutConfirmFragment.newInstance(), "LogoutConfirmFragment")
            }
        }
        binding.protocolText.setOnClickListener {
            WebActivity.jump(requireContext(), "https://share.gameapp.example/protocol/accountCancel")
        }
        binding.cancelText.setOnClickListener {
            // Uses the nullable activity rather than the lazy property, so a click while detached
            // does nothing instead of throwing.
            activity?.let { it1 -> (it1 as LogoutMainActivity).clickReturn() }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so destroyed views are not kept alive; the click lambdas capture the local
        // binding, not this field.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so this step's title is set again each time the fragment comes
        // back to the foreground.
        logoutActivity.setTitle(getString(R.string.string_logout_hint))
    }
}
