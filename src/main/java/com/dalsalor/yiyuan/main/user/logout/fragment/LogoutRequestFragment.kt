/*
 * First step of the account-cancellation flow. Its next button hands a new LogoutHintFragment to
 * the host LogoutMainActivity. Each resume sets the activity title for this step, and the binding
 * is kept only while the view exists.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentLogoutApplyBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.norteria.kapaiougdt00.R

class LogoutRequestFragment : BTBaseFragment() {
    companion object {
        fun create(): BTBaseFragment {
            return LogoutRequestFragment()
        }
    }

    /**
     * Lazy so requireActivity is not called before attachment; the first access casts once and
     * caches the host.
     */
    private val activityLazy = lazy {
        requireActivity() as LogoutMainActivity
    }

    private val logoutActivity: LogoutMainActivity
        get() = activityLazy.value

    private val viewModelLazy = viewModels<LogoutViewModel>()

    private var binding: FragmentLogoutApplyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentLogoutApplyBinding.inflate(layoutInflater)
        this.binding = binding
        binding.nextText.setOnClickListener {
            // Builds a new hint fragment on every click, so the agreement tick on that screen
            // begins from its layout state each time.
            logoutActivity.toNext(LogoutHintFragment.create(), "LogoutHintFragment")
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep destroyed views alive.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        logoutActivity.setTitle(getString(R.string.string_request_logout))
    }
}
