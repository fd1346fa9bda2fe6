/*
 * Shows an empty spacer whose height follows the header height published by the activity-scoped
 * GameInfoHeaderVM, and passes visibility and lifecycle changes to GrowingIO's VdsAgent.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoHeaderVM
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.norteria.kapaiougdt00.R

@Instrumented
class GameInfoHeaderSpaceFragment:Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_game_info_header_space,container,false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activityViewModels shares one GameInfoHeaderVM with the host activity, so heights set
        // elsewhere reach this spacer.
        val viewModel:GameInfoHeaderVM by activityViewModels()
        // Tied to viewLifecycleOwner, updates run only while the view exists, so requireView here
        // does not throw.
        viewModel.getHeaderHeight().observe(viewLifecycleOwner){
            requireView().updateLayoutParams {
                height = it
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
}
