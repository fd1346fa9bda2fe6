/*
 * Shows a horizontal list of followed members or followed communities, chosen by the
 * FollowedObjType given to newInstance, and opens a detail screen from its "more" area.
 * newInstance stores the type in the arguments, and a lazy property reads it back. onCreateView
 * builds the binding and view model, and onViewCreated starts the matching load and observes the
 * results. Item clicks are not handled here: they are sent as a fragment result to the parent
 * fragment manager.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.databinding.FragmentFollowedObjectBinding
import com.dalsalor.yiyuan.main.community.activity.SpecificFollowedObjPostActivity
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.FocusCommunityAdapter
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.FocusUserAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjVm
import com.growingio.android.sdk.instrumentation.Instrumented

@Instrumented
class FollowedObjectFragment : Fragment() {

    companion object {

        /**
         * Stores the type under "KEY_TYPE", the key that fragmentType reads back.
         */
        fun newInstance(type: FollowedObjType): Fragment {
            val bundle = Bundle()
            bundle.putParcelable("KEY_TYPE", type)
            val fragment = FollowedObjectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val fragmentType: FollowedObjType by lazy {
        // Read once, on first access. With no arguments or no stored type it falls back to
        // COMMUNITY, so a fragment built with the bare constructor shows communities.
        arguments?.getParcelable<FollowedObjType>("KEY_TYPE") ?: FollowedObjType.COMMUNITY
    }

    /**
     * Set in onCreateView; binding and viewModel throw if they are read before that runs.
     */
    private lateinit var _binding: FragmentFollowedObjectBinding
    private val binding get() = _binding
    private lateinit var _vm: FollowedObjVm
    private val viewModel get() = _vm

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFollowedObjectBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so a configuration change returns the same
        // instance.
        _vm = ViewModelProvider(this).get(FollowedObjVm::class.java)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ALL has no branch here, so for that type no list is loaded or shown, but the "more" area
        // below still responds.
        when (fragmentType) {
            FollowedObjType.MEMBERS -> {
                viewModel.loadMembers()
                // The observer is tied to viewLifecycleOwner, so it stops when the view is
                // destroyed. Each emission replaces the layout manager and adapter with new ones
                // built from the latest list.
                viewModel.membersLive().observe(viewLifecycleOwner) { ls ->
                    binding.rvUser.visibility = View.VISIBLE
                    binding.rvUser.layoutManager = LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                    )
                    binding.rvUser.adapter = FocusUserAdapter(ls) {
                        val bundle = Bundle()
                        bundle.putParcelable("BUNDLE_KEY_DATA", it)
                        // The community branch sends the same request and bundle keys, so one
                        // listener on the parent receives both kinds of item.
                        parentFragmentManager.setFragmentResult(
                                "REQUEST_KEY_CLICK_ITEM",
                                bundle
                        )
                    }
                }
            }
            FollowedObjType.COMMUNITY -> {
                viewModel.loadCommunities()
                viewModel.communitiesLive().observe(viewLifecycleOwner) { ls ->
                    binding.rvCommunity.visibility = View.VISIBLE
                    binding.rvCommunity.layoutManager = LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                    )
                    binding.rvCommunity.adapter = FocusCommunityAdapter(ls) {
                        val bundle = Bundle()
                        bundle.putParcelable("BUNDLE_KEY_DATA", it)
                        parentFragmentManager.setFragmentResult(
                                "REQUEST_KEY_CLICK_ITEM",
                                bundle
                        )
                    }
                }
            }
            else -> {
            }
        }

        binding.moreContainer.setOnClickListener {
            // Passes the fragment's own type to the detail activity; a type not listed here makes
            // the click do nothing.
            when (fragmentType) {
                FollowedObjType.ALL -> {
                    SpecificFollowedObjPostActivity.start(requireContext(), FollowedObjType.ALL)
                }
                FollowedObjType.MEMBERS -> {
                    SpecificFollowedObjPostActivity.start(requireContext(), FollowedObjType.MEMBERS)
                }
                FollowedObjType.COMMUNITY -> {
                    SpecificFollowedObjPostActivity.start(requireContext(), FollowedObjType.COMMUNITY)
                }
            }
        }
    }
}
