/*
 * Shows community search results for a parent screen that drives this fragment through fragment
 * results. The parent posts a page state; for STATE_RESULT with a keyword, the bean list and
 * keyword go to CommunitySearchResultVm.search. The view model's searchResults then switches
 * between the result and empty view groups and rebuilds the list adapter. Picking a list item, or
 * tapping the link in the empty hint built from emptyHint, sends the chosen bean back under
 * REQUEST_KEY_SELECT_COMMUNITY.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.databinding.FragmentCommunitySearchResultBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityGroupAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.CommunitySearchResultVm
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.norteria.webgame.R

/**
 * The lifecycle overrides below call super and then forward the event to VdsAgent.
 */
@Instrumented
class CommunitySearchResultFragment : Fragment() {
    companion object {
        const val STATE_EMPTY = 1
        const val STATE_RESULT = 2

        /**
         * The parent sends an int state under BUNDLE_KEY_PAGE_STATE and, for STATE_RESULT, a
         * parcelable bean list under BUNDLE_KEY_DATA and a keyword string.
         */
        const val REQUEST_KEY_PAGE_STATE = "request_key_page_state"
        const val BUNDLE_KEY_PAGE_STATE = "bundle_key_page_state"
        const val BUNDLE_KEY_KEY_WORD = "bundle_key_key_word"
        const val BUNDLE_KEY_DATA = "bundle_key_data"

        /**
         * Both list taps here and CommunityClickSpan post this key, with one SearchCommunityBean
         * under BUNDLE_KEY_DATA.
         */
        const val REQUEST_KEY_SELECT_COMMUNITY = "CommunitySearchResultFragment.request_key_select_community"
    }

    /**
     * Assigned in onCreateView, so reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentCommunitySearchResultBinding
    private val binding get() = _binding

    private lateinit var _vm: CommunitySearchResultVm
    private val viewModel get() = _vm

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCommunitySearchResultBinding.inflate(inflater)
        // Scoped to this fragment, so it outlives configuration changes but is not shared with the
        // parent.
        _vm = ViewModelProvider(this).get(CommunitySearchResultVm::class.java)
        return binding.root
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

        // Without a movement method, taps on CommunityClickSpan in this TextView never reach
        // onClick.
        binding.tvSearchResultEmptyGuide.movementMethod = LinkMovementMethod.getInstance()

        // Tied to viewLifecycleOwner, so the listener goes away with the view, and it is
        // registered only for REQUEST_KEY_PAGE_STATE.
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_PAGE_STATE, viewLifecycleOwner) { requestKey, result ->
            when (requestKey) {
                REQUEST_KEY_PAGE_STATE -> {
                    // A missing state defaults to STATE_EMPTY, and any other value leaves the
                    // views unchanged.
                    when (result.getInt(BUNDLE_KEY_PAGE_STATE, STATE_EMPTY)) {
                        STATE_EMPTY -> {
                            binding.vgSearchResult.visibility = View.VISIBLE
                            binding.vgSearchResultEmpty.visibility = View.GONE
                        }
                        STATE_RESULT -> {
                            // A missing list becomes empty, so the search still runs and lands in
                            // the empty state.
                            val data = result.getParcelableArrayList<SearchCommunityBean>(BUNDLE_KEY_DATA) ?: emptyList()
                            val keyWord = result.getString(BUNDLE_KEY_KEY_WORD)
                            // With no keyword the view model is skipped and the list is cleared
                            // with an adapter over an empty list and a no-op click.
                            if (keyWord.isNullOrEmpty()) {
                                binding.vgSearchResult.visibility = View.VISIBLE
                                binding.vgSearchResultEmpty.visibility = View.GONE
                                val resultData = emptyList<SearchCommunityBean>()
                                binding.rvSearchResult.adapter = CommunityGroupAdapter(resultData) {
                                    // do nothing
                                }
                            } else {
                                viewModel.search(data, keyWord)
                            }
                        }
                    }
                }

            }
        }

        // Each emission replaces the adapter outright; an empty list hides vgSearchResult and
        // shows vgSearchResultEmpty.
        viewModel.searchResults.observe(viewLifecycleOwner) {
            val isEmpty = it.isEmpty()
            binding.vgSearchResult.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.vgSearchResultEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.rvSearchResult.adapter = CommunityGroupAdapter(it) {
                parentFragmentManager.setFragmentResult(
                    REQUEST_KEY_SELECT_COMMUNITY, bundleOf(
                    Pair(BUNDLE_KEY_DATA, it)
                )
                )
            }
        }

        // The guide text is a fixed prefix followed by the hint community's name and ">", where
        // only the name-and-arrow part is clickable and coloured.
        viewModel.emptyHint.observe(viewLifecycleOwner) {
            val b = it != null
            binding.tvSearchResultEmptyGuide.visibility = if (b) View.VISIBLE else View.GONE
            val ssb = SpannableStringBuilder()
            ssb.append("\u8bd5\u8bd5\u53d1\u5e03\u5230")
            val spans = arrayOf(
                CommunityClickSpan(it, this),
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.appColor)),
            )
            // This records where the name starts, so both spans cover only the name and arrow:
            // with the 5-char prefix and name "Abc", they run from 5 to 9.
            val start = ssb.length
            ssb.append(it.communityName + ">")
            spans.forEach { span -> ssb.setSpan(span, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
            // SpannedString copies the builder into immutable text, spans included.
            binding.tvSearchResultEmptyGuide.text = SpannedString(ssb)
        }
        // Requested only after the observer is attached, so the first hint reaches it.
        viewModel.initEmptyHint()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
}
