/*
 * Lets the user pick one of the game accounts in the LoginData to bind, or skip binding, and
 * reacts to the results through the activity-scoped BindGameViewModel. bindAccount leads to
 * bindLiveData; on success that starts a getUserInfo request and, for type 1, swaps in the finish
 * page. A successful userBean then logs the user in and, for any type other than 1, closes the
 * activity.
 */
package com.dalsalor.yiyuan.main.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentSelectGameAccountBinding
import com.dalsalor.yiyuan.main.login.activity.BindGameAccountActivity
import com.dalsalor.yiyuan.main.login.adapter.UserAccountAdapter
import com.dalsalor.yiyuan.main.login.viewmodel.BindGameViewModel
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R

class SelectGameAccountFragment : BTBaseFragment() {

    /**
     * Backing list for the adapter, filled from loginData.userListData.
     */
    private lateinit var userAccounts: ArrayList<LoginData.UserAccountData>
    private lateinit var accountAdapter: UserAccountAdapter
    private lateinit var loginData: LoginData
    private lateinit var binding: FragmentSelectGameAccountBinding

    companion object {

        fun newInstance(loginData: LoginData): SelectGameAccountFragment{
            val fragment  = SelectGameAccountFragment()
            val bundle = Bundle()
            bundle.putSerializable(BindGameAccountActivity.USER_ACCOUNT_LIST, loginData)
            fragment.arguments = bundle
            return fragment

        }
    }

    private lateinit var viewModel: BindGameViewModel

    private fun userDataObserver() =
        Observer<BaseDataModel<UserData>> {
                data->
            if (data.isSuccess) {
                showToast_("登录成功")
                AppSessionHelper.onUserLogin(requireActivity(), data.data)
                // Type 1 stays open because the finish page was already swapped in. For example,
                // after skipping (type 2) a successful result reports the event and finishes the
                // activity.
                if(data.data.type != 1){
                    AnalyticsEvents.reportUnbindClick()
                    requireActivity().finish()
                }
            } else {
                showErrorMsg(data.message)
            }
        }

    private fun loginObserver() = Observer<LoginBean> { bean ->
        if (bean.code == 0) {
            // onLogin runs before getUserInfo is requested. The type passed on decides what
            // userDataObserver does with the result.
            AppSessionHelper.onLogin(requireActivity(), bean.data)
            viewModel.getUserInfo(bean.data.type)
            if (bean.data.type == 1) {
                AnalyticsEvents.trackLinkAccountTieClick()
                // Replace, not add, so this page's view and its observers go away; the custom
                // animations slide the finish page in from the right.
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.right_in,
                        R.anim.left_out,
                        R.anim.left_in,
                        R.anim.right_out
                    )
                    .replace(R.id.main_fragment, BindGameAccountFinishFragment.newInstance())
                    .commit()
            }
        } else {
            showErrorMsg(bean.message)
        }
    }

    private fun initAccountList(){
        // Starts empty so the adapter gets a list even when there are no arguments.
        userAccounts = arrayListOf()
        this.arguments?.let{
            loginData = it.getSerializable(BindGameAccountActivity.USER_ACCOUNT_LIST) as LoginData
            userAccounts.addAll(loginData.userListData)
        }

        accountAdapter = UserAccountAdapter(userAccounts)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = accountAdapter
        // The clicked position picks the account, with type 1 for binding; the skip button uses -1
        // and type 2 instead.
        accountAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.bindAccount(loginData,position,1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so the user info asked for here still reaches the finish page.
        viewModel = ViewModelProvider(requireActivity()).get(BindGameViewModel::class.java)
        // Observers are tied to viewLifecycleOwner so they stop with this view, for example when
        // it is replaced by the finish page.
        viewModel.bindLiveData.observe(viewLifecycleOwner, loginObserver())
        viewModel.userBean.observe(viewLifecycleOwner, userDataObserver())
        binding = FragmentSelectGameAccountBinding.inflate(inflater, container, false)
        binding.btnNoBind.setOnClickListener {
            viewModel.bindAccount(loginData, -1, 2)
        }
        // Runs after binding is inflated, since it sets up binding.recyclerView.
        initAccountList()
        return binding.root
    }


}
