/*
 * Loads page data for one followed member or community. newInstance packs the type and the
 * optional ids into the arguments, and onViewCreated reads the ids back and hands them to the
 * fragment-scoped view model. The binding and view model are set in onCreateView, which must run
 * before onViewCreated.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.databinding.FragmentSpecificFollowedObjPostBinding
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.viewmodel.SpecificFollowedObjPostVm
import com.growingio.android.sdk.instrumentation.Instrumented

@Instrumented
class SpecificFollowedObjPostFragment : Fragment() {

    private lateinit var _binding: FragmentSpecificFollowedObjPostBinding
    private lateinit var _vm: SpecificFollowedObjPostVm
    private val viewModel get() = _vm

    companion object {
        fun newInstance(type: FollowedObjType, focusUserId: Int?, focusCommunityId: Int?): Fragment {
            val bundle = Bundle()
            bundle.putParcelable("KEY_TYPE", type)
            // Null ids are left out of the bundle rather than stored, so their keys are absent.
            focusUserId?.let { bundle.putInt("KEY_FOCUS_USER_ID", it) }
            focusCommunityId?.let { bundle.putInt("KEY_FOCUS_COMMUNITY_ID", it) }
            val fragment = SpecificFollowedObjPostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSpecificFollowedObjPostBinding.inflate(inflater, container, false)
        _vm = ViewModelProvider(this).get(SpecificFollowedObjPostVm::class.java)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = arguments?.getParcelable<FollowedObjType>("KEY_TYPE")
        // An absent key reads as -1, which takeIf turns back into null; an id actually stored as
        // -1 also becomes null.
        val memberId = arguments?.getInt("KEY_FOCUS_USER_ID", -1)?.takeIf { it != -1 }
        val communityId = arguments?.getInt("KEY_FOCUS_COMMUNITY_ID", -1)?.takeIf { it != -1 }

        // Either id may be null here; both are null when newInstance received two nulls.
        viewModel.getFollowedCommunityPageData(memberId, communityId)
    }
}
