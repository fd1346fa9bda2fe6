/*
 * Final page of the binding flow. Its button closes the hosting activity. It listens to the
 * activity-scoped BindGameViewModel for the user info, so a successful result still logs the user
 * in after the select page is replaced.
 */
package com.dalsalor.yiyuan.main.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentBindGameAccountFinishBinding
import com.dalsalor.yiyuan.main.login.viewmodel.BindGameViewModel
import com.dalsalor.yiyuan.utils.AppSessionHelper

class BindGameAccountFinishFragment : BTBaseFragment() {

    private lateinit var binding: FragmentBindGameAccountFinishBinding
    companion object {

        fun newInstance(): Fragment{
            return BindGameAccountFinishFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBindGameAccountFinishBinding.inflate(inflater, container, false)
        // Finishing the activity ends the whole flow, not just this page.
        binding.finishButton.setOnClickListener {
            this.requireActivity().finish()
        }
        // The user info of the bound account, asked for by the account page this page replaced.
        ViewModelProvider(requireActivity()).get(BindGameViewModel::class.java).userBean.observe(viewLifecycleOwner) { data ->
            if (data.isSuccess) {
                // LiveData gives a new observer its latest value, so a result that arrived before
                // this view was created is still applied here.
                AppSessionHelper.onUserLogin(requireActivity(), data.data)
            }
        }
        return binding.root
    }



}
