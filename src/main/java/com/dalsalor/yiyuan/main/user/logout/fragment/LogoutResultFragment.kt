/*
 * Final step of the cancellation flow, showing a success or failure result passed in as fragment
 * arguments. create packs a status flag and an optional title and content into a Bundle.
 * onCreateView reads them back, ends the session through AppSessionHelper on success, and writes
 * the texts into the fragment's LogoutViewModel, which is then bound to the layout.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.dalsalor.yiyuan.databinding.FragmentLogoutResultBinding
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R

class LogoutResultFragment : BTBaseFragment() {

    companion object {
        /**
         * A null bean leaves out the title and content keys. For example, create(false, null) only
         * sets the failure text and a false button state, and the other view-model fields stay as
         * they were.
         */
        fun create(status: Boolean, bean: LogoutResultBean?): BTBaseFragment {
            return LogoutResultFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("status", status)
                bean?.let {
                    bundle.putString("title", it.title)
                    bundle.putString("content", it.content)
                }
                arguments = bundle
            }
        }
    }

    private val activityLazy = lazy {
        requireActivity() as LogoutMainActivity
    }

    private val logoutActivity: LogoutMainActivity
        get() = activityLazy.value

    private val viewModelLazy = viewModels<LogoutViewModel>()

    private val viewModel: LogoutViewModel
        get() = viewModelLazy.value

    private var binding: FragmentLogoutResultBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLogoutResultBinding.inflate(layoutInflater)
        // getBoolean yields a non-null value, false when the key is missing, so this block runs
        // whenever any arguments are set and is skipped only when arguments are null.
        arguments?.getBoolean("status")?.let {
            // On success, the session is ended as soon as the result view is created, before the
            // texts are filled in.
            if (it) AppSessionHelper.logout(requireContext())
            val title = arguments?.getString("title")
            val content = arguments?.getString("content")
            // The result title and content are stored in the accountInfoText and codeInput fields.
            title?.let { it1 ->
                viewModel.accountInfoText.set(it1)
            }
            content?.let { it1 ->
                viewModel.codeInput.set(it1)
            }
            // One flag sets both the button's enabled state and which result string is shown.
            viewModel.buttonEnabled.set(it)
            viewModel.logoutSuccessText.set(if (it) {
                getString(R.string.string_logout_success)
            }else{
                getString(R.string.string_logout_fail)
            })
        }
        // Attaches the view model so the layout's bindings read the fields set above.
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        logoutActivity.setTitle(getString(R.string.string_logout_result))
    }
}
