/*
 * Lets the user pick a community, either from an indexed list or by typing a search, and hands the
 * pick back to the caller. Data is loaded through SearchCommunityVm, and each LiveData update is
 * passed on to the child fragments as a fragment result. Tapping the hint or the clear button
 * swaps which containers are visible, and the hint tap also sends a page-state result. A selection
 * can arrive from either fragment under its own request key. Both keys lead to
 * onSelectCommunityResult, which returns the SearchCommunityBean under KEY_DATA with RESULT_OK and
 * finishes.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.databinding.ActSearchCommunityBinding
import com.dalsalor.yiyuan.main.community.viewmodel.SearchCommunityVm

class SearchCommunityActivity : BaseActivity() {

    companion object {
        /**
         * Extra key under which the chosen community is put in the result Intent, so callers read
         * the pick from there.
         */
        const val KEY_DATA = "key_data"
    }

    /**
     * Inflated on first access with no parent, so setContentView in onCreate is what attaches it.
     * Every later binding access reuses that same instance.
     */
    private val binding by lazy { ActSearchCommunityBinding.inflate(layoutInflater, null, false) }

    private val viewModel by viewModels<SearchCommunityVm>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initViewProperty() {
        GGSMD.reportPostChooseForumListView()

        binding.backButton.setOnClickListener { onBackClicked(it) }

        binding.clearButton.setOnClickListener { hideSearchEdit(it) }

        binding.vgSearchHint.setOnClickListener { showSearchEdit(it) }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit sends page state 2 with the current text and group list, so the result
            // fragment can filter that list. The list is null until communityGroupLive has
            // emitted. The clear in hideSearchEdit also triggers this with an empty keyword.
            override fun afterTextChanged(s: Editable?) {
                val b = Bundle()
                b.putInt("bundle_key_page_state", 2)
                b.putString("bundle_key_key_word", s?.toString())
                b.putParcelableArrayList("bundle_key_data", viewModel.communityGroupLive.value)
                supportFragmentManager.setFragmentResult(
                    "request_key_page_state", b
                )
            }
        })
    }

    override fun initData() {
        // One listener serves both selection keys, and onSelectCommunityResult tells them apart by
        // requestKey. Because this activity is the lifecycle owner, results are delivered only
        // while it is at least STARTED.
        val listener = FragmentResultListener { requestKey, result ->
            onSelectCommunityResult(requestKey, result)
        }
        supportFragmentManager.setFragmentResultListener(
            "CommunityWithIndexFragment.request_key_select_community", this, listener
        )
        supportFragmentManager.setFragmentResultListener(
            "CommunitySearchResultFragment.request_key_select_community", this, listener
        )

        // A fragment result is kept per key until a listener takes it, and a newer result replaces
        // an older one. So a group list that arrives before the index fragment registers is still
        // delivered, but only the latest one.
        viewModel.communityGroupLive.observe(this) {
            val b = Bundle()
            b.putParcelableArrayList("bundle_key_data", it)
            supportFragmentManager.setFragmentResult(
                "CommunityWithIndexFragment.request_key_on_get_community_group", b
            )
        }

        viewModel.communityIndexLive.observe(this) {
            val b = Bundle()
            b.putParcelableArrayList("bundle_key_data", it)
            supportFragmentManager.setFragmentResult(
                "CommunityWithIndexFragment.request_key_on_get_community_index", b
            )
        }

        // Loading starts only after the listeners and observers above are registered.
        viewModel.loadData()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Enters search mode: focuses the field, asks for the keyboard, swaps the hint for the edit
     * bar and the index list for the results. It then sends page state 1 with no keyword or data.
     */
    private fun showSearchEdit(view: View) {
        GGSMD.reportCommunityPostSearchClick()
        binding.etSearch.requestFocus()
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.show(WindowInsetsCompat.Type.ime())
        binding.vgSearchHint.visibility = View.GONE
        binding.vgSearchEdit.visibility = View.VISIBLE
        binding.vgCommunityWithIndex.visibility = View.GONE
        binding.vgCommunitySearchResult.visibility = View.VISIBLE
        supportFragmentManager.setFragmentResult(
            "request_key_page_state", bundleOf("bundle_key_page_state" to 1)
        )
    }

    /**
     * Reverses showSearchEdit. The text is passed to GGSMD before clear() because clear() empties
     * it.
     */
    private fun hideSearchEdit(view: View) {
        GGSMD.reportForumSearchClearClick(binding.etSearch.text.toString())
        binding.etSearch.text.clear()
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.ime())
        binding.vgSearchHint.visibility = View.VISIBLE
        binding.vgSearchEdit.visibility = View.GONE
        binding.vgCommunityWithIndex.visibility = View.VISIBLE
        binding.vgCommunitySearchResult.visibility = View.GONE
    }

    private fun onSelectCommunityResult(requestKey: String, result: Bundle) {
        // Both keys read the same "bundle_key_data" entry. An unknown key or a missing parcel
        // gives null, and the method then returns without reporting, setting a result or
        // finishing.
        val community = when (requestKey) {
            "CommunityWithIndexFragment.request_key_select_community" ->
                result.getParcelable<SearchCommunityBean>("bundle_key_data")

            "CommunitySearchResultFragment.request_key_select_community" ->
                result.getParcelable<SearchCommunityBean>("bundle_key_data")

            else -> null
        } ?: return
        // gameId and communityId are nullable and become strings or null. circleId is passed as it
        // is.
        GGSMD.reportCommunityForumChooseClick(
            community.gameId?.toString(),
            community.communityId?.toString(),
            community.circleId
        )

        val intent = Intent().putExtra(KEY_DATA, community)
        setResult(RESULT_OK, intent)
        finish()
    }

}
